/*
 * Builds the texts of an empty-result view from one text variable. setText stores the word and
 * sets 0x1, and executeBindings joins it with fixed Persian fragments to make the button caption
 * and the hint label. The binding spans several root views, each tagged with this binding, and
 * takes its button, container and label by position from mapBindings. Bit 0x2, set by the
 * constructor and invalidateAll, forces a full pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;
import app.util.format.PriceFormatter;
import app.util.HtmlAppender;

public final class NoResultBinding extends DefinitionFormBinding {

    public long dirtyFlags = -1L;

    /**
     * Accepts several roots. roots[0] becomes the binding's root view.
     */
    public NoResultBinding(View[] roots) {
        this(roots, mapRootBindings(roots));
    }

    // Collects the bound views of every root into one array
    private static Object[] mapRootBindings(View[] roots) {
        // 3 slots (container at 0, label at 1, button at 2), all found by tag because no id map is
        // passed.
        return mapBindings(null, roots, 3, null, null);
    }

    private NoResultBinding(View[] roots, Object[] bindings) {
        super(roots[0], (MaterialButton) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);

        button.setTag(null);
        container.setTag(null);
        label.setTag(null);

        // Each root stores this binding under R.id.dataBinding, so a lookup from any of these
        // views finds it.
        for (View root : roots) {
            root.setTag(R.id.dataBinding, this);
        }

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // Mask 0x3 covers setText (0x1) and a full rebind (0x2).
        long dirtyFlagOr = dirtyFlags & 0x3L;
        String label1 = null;
        String label22 = null;
        if (dirtyFlagOr != 0) {
            // The caption is a fixed prefix, the text and a fixed suffix. The hint places the text
            // twice among fixed fragments, built up by appending one piece at a time.
            label1 = PriceFormatter.concat("تعریف ", text);
            label22 = PriceFormatter.concat("برای تعریف ", text);
            label1 = HtmlAppender.append(label1, " جدید");
            label22 = HtmlAppender.append(label22, " جدید، دکمه تعریف ");
            label22 = HtmlAppender.append(label22, text);
            label22 = HtmlAppender.append(label22, " جدید را لمس کنید");
        }

        if (dirtyFlagOr != 0) {
            BindingAdapters.setText(this.button, label1);
            this.label.setText(label22);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int localFieldId2) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 7 is the id that setVariable accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
