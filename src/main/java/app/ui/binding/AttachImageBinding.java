/*
 * Binds an image picker that is laid out as several root views. It builds a hint from the path
 * held in the base class's username field and hides the hint when that path is null. In
 * dirtyFlags, bit 1 marks a new path and bit 4 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.sefaro.R;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;
import app.util.format.PriceFormatter;
import app.util.HtmlAppender;

public final class AttachImageBinding extends ImagePickerBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(R.id.icon, 4);
    }


    public long dirtyFlags = -1;

    public AttachImageBinding(View[] views) {
        // bindAll runs before the chained constructor, since its array supplies the base
        // constructor's views.
        this(views, bindAll(views));
    }

    private AttachImageBinding(View[] views, Object[] objArr) {
        super(views[0], (LinearLayout) objArr[0], (MaterialCardView) objArr[3], (ImageView) objArr[4], (ImageView) objArr[2], (TextView) objArr[1]);
        this.pickerLayout.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.deleteIcon.setTag((Object) null);
        this.hintText.setTag((Object) null);
        // Every root gets an R.id.dataBinding tag pointing at this binding, so the binding can be
        // looked up from any of those views.
        for (View setTag : views) {
            setTag.setTag(R.id.dataBinding, this);
        }
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private static Object[] bindAll(View[] viewArr) {
        // Five slots: 0 to 3 are the bound views, and slot 4 is the icon found by id.
        return mapBindings(null, viewArr, 5, null, idMap);
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean imagePath;
        String str;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str3 = this.username;
        int i = 0;
        // 5 is bits 1 and 4.
        long j2 = j & 5;
        if (j2 != 0) {
            str = PriceFormatter.concat("دریافت تصویر ", str3);
            // Example: setImagePath(null) sets bit 1, imagePath becomes true and i becomes 8,
            // which is View.GONE, so the hint is hidden. A non-null path leaves i at 0, which is
            // View.VISIBLE.
            imagePath = str3 == null;
            if (j2 != 0) {
                j |= imagePath ? 16 : 8;
            }
            // The hint is the fixed prefix joined to the path by concat, followed by the list of
            // formats.
            str2 = HtmlAppender.append(str, " (PNG,JPG)");
            if (imagePath) {
                i = 8;
            }
        } else {
            str2 = null;
        }
        if ((j & 5) != 0) {
            BindingAdapters.setText(this.hintText, str2);
            this.hintText.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setImagePath(String str) {
        this.username = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 11 is the variable id that setVariable accepts.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            setImagePath((String) variable);
            return true;
        }
        return false;
    }
}
