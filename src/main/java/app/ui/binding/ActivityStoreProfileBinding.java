/*
 * Shows a store's company profile by reading the Gn_CompanyInfo LiveData exposed by the
 * StoreProfileActivity variable and writing its fields into text views and the seal view.
 * setActivity marks bit 2, a LiveData change arriving through onFieldChange marks bit 1, and
 * construction or invalidateAll marks bit 4. Any of the three (mask 7) makes executeBindings
 * re-read everything. executeBindings takes and clears dirtyFlags under the lock, re-registers the
 * LiveData observer, replaces each missing text except the name with a dash, and Base64-encodes
 * the seal bytes for the seal view. setVariable accepts nothing, so the activity can only arrive
 * through setActivity.
 */
package app.ui.binding;

import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo;
import com.cyridex.gheyasintegrated.presentation.settings.StoreProfileActivity;
import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityStoreProfileBinding extends StoreProfileBindingBase {

  /**
   * Maps ids to slots 10 to 15; slots 1 to 9 are not listed, so they come from the views' binding
   * tags, which the constructor then clears with setTag(null).
   */
  public static final SparseIntArray idsToViews = new SparseIntArray();

  // views
  public final TextView codeMelliText;

  public final TextView codeEghtesadiText;

  public final TextView telNoText;

  public final TextView emailText;

  public final TextView urlText;

  public final TextView postalCodeText;

  public final TextView addressText;

  public final AttachView sealView;

  // status bit map
  public long dirtyFlags = -1L;

  static {
    idsToViews.put(R.id.toolbar, 10);
    idsToViews.put(R.id.back, 11);
    idsToViews.put(R.id.title, 12);
    idsToViews.put(R.id.edit, 13);
    idsToViews.put(R.id.logo, 14);
    idsToViews.put(R.id.first_card, 15);
  }

  public ActivityStoreProfileBinding(final View rootView) {
    // Sixteen slots: 0 is the root, 1 to 9 are the tagged views and 10 to 15 are the id-mapped
    // views above.
    this(rootView, mapBindings(null, rootView, 16, null, idsToViews));
  }

  private ActivityStoreProfileBinding(final View rootView, final Object[] bindings) {
    // Slots 11, 13 and 14 are the back, edit and logo views by id; slot 1 is a tagged TextView.
    super(rootView,
        (MaterialButton) bindings[11],
        (MaterialButton) bindings[13],
        (ShapeableImageView) bindings[14],
        (TextView) bindings[1]
    );

    // views
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.codeMelliText = (TextView) bindings[2];
    this.codeMelliText.setTag(null);
    this.codeEghtesadiText = (TextView) bindings[3];
    this.codeEghtesadiText.setTag(null);
    this.telNoText = (TextView) bindings[4];
    this.telNoText.setTag(null);
    this.emailText = (TextView) bindings[5];
    this.emailText.setTag(null);
    this.urlText = (TextView) bindings[6];
    this.urlText.setTag(null);
    this.postalCodeText = (TextView) bindings[7];
    this.postalCodeText.setTag(null);
    this.addressText = (TextView) bindings[8];
    this.addressText.setTag(null);
    this.sealView = (AttachView) bindings[9];
    this.sealView.setTag(null);
    this.nameText.setTag(null);
    setRootTag(rootView);

    synchronized (this) {
      // Bit 4 alone passes the mask 7 in executeBindings, so the first pass reads and writes
      // everything.
      this.dirtyFlags = 4L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {
    String urlLocal;
    String telNoLocal;
    String emailSherkatLocal;
    String postalCodeLocal;
    String codeMelliLocal;
    String codeEghtesadiLocal;
    String addressSherkatLocal;
    String nameLocal;
    byte[] sealLocal;
    boolean urlMissing;
    boolean telNoMissing;
    boolean emailSherkatMissing;
    boolean codeMelliMissing;
    boolean sealPresent;
    boolean codeEghtesadiMissing;
    boolean addressSherkatMissing;
    boolean postalCodeMissing;
    long dirtyFlags;

    synchronized (this) {
      // Taking a copy and clearing under the lock means a flag set by another thread during this
      // pass starts a new pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final StoreProfileActivity activity = this.activity;
    // Bits 1 (LiveData value changed), 2 (activity replaced) and 4 (invalidate) all require
    // reading the company info again.
    if ((dirtyFlags & 7L) != 0L) {
      androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> activityCompanyInfo = null;
      if (activity != null) {
        activityCompanyInfo = activity.getCompanyInfo();
      }
      // Runs on every such pass so that a new activity or replaced LiveData is the one observed in
      // slot 0; passing null drops the previous observer.
      updateCompanyInfoRegistration(activityCompanyInfo);

      Gn_CompanyInfo activityCompanyInfoValue = null;
      if (activityCompanyInfo != null) {
        activityCompanyInfoValue = activityCompanyInfo.getValue();
      }

      // A null value, or no LiveData at all, sets every local to null, so every text except the
      // name ends as a dash.
      if (activityCompanyInfoValue != null) {
        urlLocal = activityCompanyInfoValue.getURL();
        telNoLocal = activityCompanyInfoValue.getTelNo();
        emailSherkatLocal = activityCompanyInfoValue.getEmailSherkat();
        codeMelliLocal = activityCompanyInfoValue.getCodeMelli();
        nameLocal = activityCompanyInfoValue.getSoftWareName();
        sealLocal = activityCompanyInfoValue.getSealImage();
        codeEghtesadiLocal = activityCompanyInfoValue.getCodeEghtesadi();
        addressSherkatLocal = activityCompanyInfoValue.getAddressSherkat();
        postalCodeLocal = activityCompanyInfoValue.getPostalCode();
      } else {
        postalCodeLocal = null;
        urlLocal = null;
        telNoLocal = null;
        emailSherkatLocal = null;
        codeMelliLocal = null;
        nameLocal = null;
        sealLocal = null;
        codeEghtesadiLocal = null;
        addressSherkatLocal = null;
      }

      urlMissing = urlLocal == null;
      telNoMissing = telNoLocal == null;
      emailSherkatMissing = emailSherkatLocal == null;
      codeMelliMissing = codeMelliLocal == null;
      sealPresent = sealLocal != null;
      codeEghtesadiMissing = codeEghtesadiLocal == null;
      addressSherkatMissing = addressSherkatLocal == null;
      postalCodeMissing = postalCodeLocal == null;

      // one bit per null check, marking which branch is taken
      dirtyFlags |= urlMissing ? 262144L : 131072L;
      // Example: a null telephone number sets bit 16 and telNoMissing, while a present one sets
      // bit 8; of these branch bits only the seal bit 0x10000 is read again below.
      dirtyFlags |= telNoMissing ? 16L : 8L;
      dirtyFlags |= emailSherkatMissing ? 1024L : 512L;
      dirtyFlags |= codeMelliMissing ? 4096L : 2048L;
      dirtyFlags |= sealPresent ? 0x10000L : 0x8000L;
      dirtyFlags |= codeEghtesadiMissing ? 64L : 32L;
      dirtyFlags |= addressSherkatMissing ? 16384L : 8192L;
      dirtyFlags |= postalCodeMissing ? 256L : 128L;
    } else {
      // No relevant bit is set, so no view is written and these values go unused.
      urlMissing = false;
      telNoMissing = false;
      emailSherkatMissing = false;
      codeMelliMissing = false;
      sealPresent = false;
      codeEghtesadiMissing = false;
      addressSherkatMissing = false;
      postalCodeMissing = false;
      postalCodeLocal = null;
      nameLocal = null;
      sealLocal = null;
      urlLocal = null;
      telNoLocal = null;
      emailSherkatLocal = null;
      codeMelliLocal = null;
      codeEghtesadiLocal = null;
      addressSherkatLocal = null;
    }

    // Same mask as above; every view write below also requires it, so the null fallback here never
    // reaches a view.
    final long bindingFlags = dirtyFlags & 7L;
    if (bindingFlags != 0L) {
      // missing values are shown as a dash
      if (telNoMissing) {
        telNoLocal = "-";
      }
      if (codeEghtesadiMissing) {
        codeEghtesadiLocal = "-";
      }
      if (postalCodeMissing) {
        postalCodeLocal = "-";
      }
      if (emailSherkatMissing) {
        emailSherkatLocal = "-";
      }
      if (codeMelliMissing) {
        codeMelliLocal = "-";
      }
      if (addressSherkatMissing) {
        addressSherkatLocal = "-";
      }
      if (urlMissing) {
        urlLocal = "-";
      }
    } else {
      postalCodeLocal = null;
      codeMelliLocal = null;
      urlLocal = null;
      telNoLocal = null;
      emailSherkatLocal = null;
      codeEghtesadiLocal = null;
      addressSherkatLocal = null;
    }

    // Encodes only when this pass set the seal-present bit, so null seal bytes never reach Base64;
    // flag 0 is Base64.DEFAULT.
    final String encodedSeal = (dirtyFlags & 0x10000L) != 0L ? Base64.encodeToString(sealLocal, 0) : null;
    // With no seal, or no relevant bit, sealData is null and setImageData receives null.
    final String sealData = bindingFlags != 0L && sealPresent ? encodedSeal : null;

    if (bindingFlags != 0L) {
      // All views are rewritten together whenever any of bits 1, 2 or 4 was set, even if only one
      // field changed.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeMelliText, codeMelliLocal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEghtesadiText, codeEghtesadiLocal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telNoText, telNoLocal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, emailSherkatLocal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlText, urlLocal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeText, postalCodeLocal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, addressSherkatLocal);
      this.sealView.setImageData(sealData);
      // The name gets no dash, so a missing software name reaches setText as null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameLocal);
    }
  }

  /**
   * Slot 0 is the localFieldId that onFieldChange checks; the call replaces whatever was
   * registered in that slot before.
   */
  private void updateCompanyInfoRegistration(final androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> activityCompanyInfo) {
    updateLiveDataRegistration(0, activityCompanyInfo);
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
  public final void setActivity(final StoreProfileActivity activity) {
    // Bit 2 makes the next executeBindings fetch this activity's LiveData and move the observer to
    // it.
    this.activity = activity;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Only slot 0, the company info LiveData, is ever registered.
    switch (localFieldId) {
      case 0: {
        return companyInfo((androidx.lifecycle.MutableLiveData<Gn_CompanyInfo>) object, fieldId);
      }
    }
    return false;
  }

  private boolean companyInfo(final androidx.lifecycle.MutableLiveData<Gn_CompanyInfo> companyInfo_, final int fieldId) {
    // LiveData changes are reported with fieldId 0; returning true lets the base class schedule a
    // rebind.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 4 only, dropping other pending bits, which is enough because bit 4
            // alone passes the mask 7.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
