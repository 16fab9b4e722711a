package app.events.store;

import android.content.Context;

public final class PackageNameFactory implements D3.b_2 {
    public final k7.a_2<Context> contextProvider;

    public PackageNameFactory(k7.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
