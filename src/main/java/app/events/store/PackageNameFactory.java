/*
 * Dagger factory that supplies the application's package name, read from the injected Context each
 * time get is called.
 */
package app.events.store;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageNameFactory implements Factory {
    public final Provider<Context> contextProvider;

    public PackageNameFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        String packageName = this.contextProvider.get().getPackageName();
        // A null package name fails here with NullPointerException, because a non-nullable
        // provider must not return null.
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
