/*
 * Binds a layout holding one WebView, passed to WebBaseBinding from slot 1 of a two-slot array
 * that mapBindings fills by id; slot 0 is the root ConstraintLayout. Nothing is observed and
 * setVariable accepts no variable, so the dirty state is one bit. The constructor and
 * invalidateAll set it to 1, and executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.sefaro.R;

public final class ActivityGeneralWebViewBinding extends WebBaseBinding {

  public static final SparseIntArray idsToViews = new SparseIntArray();

  // status bit map
  public long dirtyFlags = -1L;

  static {
    idsToViews.put(R.id.web_view, 1);
  }

  public ActivityGeneralWebViewBinding(final View rootView) {
    this(rootView, mapBindings(null, rootView, 2, null, idsToViews));
  }

  private ActivityGeneralWebViewBinding(final View rootView, final Object[] bindings) {
    super(rootView,
        (WebView) bindings[1]
    );

    // views
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(rootView);

    synchronized (this) {
      this.dirtyFlags = 1L;
    }

    // Asks for a later executeBindings pass, which here only clears the flag.
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
