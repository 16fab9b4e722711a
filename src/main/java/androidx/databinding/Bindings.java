package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/** Opens ViewDataBinding's protected helpers to the app's mapper, which wires some bindings itself. */
public final class Bindings {
    private Bindings() {
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void requestRebind(ViewDataBinding binding) {
        binding.requestRebind();
    }
}
