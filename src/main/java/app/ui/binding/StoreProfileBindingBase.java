/*
 * Declares the view fields and variables shared by store profile bindings. The constructor
 * supplies two buttons, an image and a name text, and the class also holds a Gn_CompanyInfo and a
 * StoreProfileActivity for subclasses to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.cyridex.gheyasintegrated.presentation.settings.StoreProfileActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public abstract class StoreProfileBindingBase extends ViewDataBinding {
    public com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo companyInfo;

    public com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    /**
     * Replacing companyInfo calls invalidateAll, so the subclass's next pass rebinds every view;
     * changes inside the object itself are not tracked.
     */
    public void setCompanyInfo(com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
        invalidateAll();
    }

  public StoreProfileActivity activity;
  public final MaterialButton leftButton;
  public final MaterialButton rightButton;
  public final ShapeableImageView avatarImage;
  public final ShapeableImageView logoImageView;
  public final TextView nameText;

  public StoreProfileBindingBase(View _root,
      MaterialButton editNewsButton, MaterialButton shareButton, ShapeableImageView storeImage,
      TextView storeName) {
    // Passes no binding component and one observer slot to ViewDataBinding.
    super(null, _root, 1);
    this.leftButton = editNewsButton;
    this.rightButton = shareButton;
    this.avatarImage = storeImage;
    this.logoImageView = storeImage;
    this.nameText = storeName;
  }

  /**
   * Abstract, so each concrete binding decides how a new activity is stored and rebound.
   */
  public abstract void setActivity(StoreProfileActivity activity);
}
