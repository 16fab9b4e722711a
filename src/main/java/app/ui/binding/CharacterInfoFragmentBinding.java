package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one party's details and a title into fixed text views. dirtyFlags is read and written only
 * under the instance lock.
 */
public final class CharacterInfoFragmentBinding extends DetailBindingBase {
  // 0x1: title changed, 0x2: party changed
  public long dirtyFlags = -1;

  public final TextView addressText;

  public final TextView codeText;

  public final TextView economicCodeText;

  public final TextView emailText;

  public final TextView nationalIdText;

  public final TextView phoneText;

  public final TextView postalCodeText;

  public final TextView typeText;

  /**
   * The bindings array has 10 slots. Slot 0 is the root scroll view, slot 3 goes to the base as
   * the title view, and the other slots are the detail views.
   */
  public CharacterInfoFragmentBinding(View view) {
    this(view, mapBindings(null, view, 10, null, null));
  }

  private CharacterInfoFragmentBinding(View view, Object[] bindings) {
    super(view, (TextView) bindings[3]);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.typeText = (TextView) bindings[1];
    this.typeText.setTag(null);
    this.codeText = (TextView) bindings[2];
    this.codeText.setTag(null);
    this.nationalIdText = (TextView) bindings[4];
    this.nationalIdText.setTag(null);
    this.economicCodeText = (TextView) bindings[5];
    this.economicCodeText.setTag(null);
    this.phoneText = (TextView) bindings[6];
    this.phoneText.setTag(null);
    this.emailText = (TextView) bindings[7];
    this.emailText.setTag(null);
    this.postalCodeText = (TextView) bindings[8];
    this.postalCodeText.setTag(null);
    this.addressText = (TextView) bindings[9];
    this.addressText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(view);
    synchronized(this) {
      // Bit 0x4 marks the first full bind and replaces the -1 from the field initializer. It lies
      // inside both the 0x6 party mask and the 0x5 title mask, so the first pass of e() writes
      // every view even while title and party are still null.
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setTitle(String title) {
    // The field is assigned before its bit is set, so a pass that sees bit 0x1 also sees the new
    // title.
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void setParty(TarafH party) {
    this.party = party;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String title = this.title;
    TarafH party = this.party;
    String partyCodePosti;
    String partyMobileNo;
    String partyEmail;
    String partyEconomicCode;
    String partyNationalId;
    boolean partyMobileNoNull;
    boolean partyEmailNull;
    String addressLine;
    boolean partyEconomicCodeNull;
    boolean partyNationalIdNull;
    boolean addressLineNull;
    String partyTypeName;
    String partyCodeText;
    if ((dirtyFlags & 0x6L) != 0L) {
      Long partyType;
      Long partyCode;
      String partyAddressTahvilKala;
      // A null party yields null for every field, so email, economic code and national ID fall
      // back to "---".
      if (party != null) {
        partyCodePosti = party.getCodePosti();
        partyType = party.getNoeeTarafH();
        partyMobileNo = party.getMobileNo();
        partyEmail = party.getEmail();
        partyAddressTahvilKala = party.getAddressTahvilKala();
        partyEconomicCode = party.getCodeEgtesadi();
        partyNationalId = party.getCodeMelli();
        partyCode = party.getCode();
      } else {
        partyCodePosti = null;
        partyAddressTahvilKala = null;
        partyType = null;
        partyMobileNo = null;
        partyEmail = null;
        partyEconomicCode = null;
        partyNationalId = null;
        partyCode = null;
      }
      long partyTypeValue = safeUnbox(partyType);
      partyMobileNoNull = partyMobileNo == null;
      partyEmailNull = partyEmail == null;
      addressLine = "آدرس: " + partyAddressTahvilKala;
      partyEconomicCodeNull = partyEconomicCode == null;
      partyNationalIdNull = partyNationalId == null;
      long partyCodeValue = safeUnbox(partyCode);
      // Bits 0x80 and 0x100 record whether the mobile number was present (0x80) or null (0x100).
      // The landline is read below only under 0x100.
      if ((dirtyFlags & 0xeL) != 0L) {
        if (partyMobileNoNull) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0L) {
        dirtyFlags |= partyEmailNull ? 0x10000L : 0x8000L;
      }
      if ((dirtyFlags & 0x6L) != 0L) {
        dirtyFlags |= partyEconomicCodeNull ? 0x1000L : 0x800L;
      }
      if ((dirtyFlags & 0x6L) != 0L) {
        dirtyFlags |= partyNationalIdNull ? 0x4000L : 0x2000L;
      }
      // Only a type value of exactly 1 selects the first label. Any other value, including one
      // from a null party, selects the second.
      boolean naturalPerson = partyTypeValue == 1L;
      addressLineNull = addressLine == null;
      partyCodeText = String.valueOf(partyCodeValue);
      if ((dirtyFlags & 0x6L) != 0L) {
        dirtyFlags |= naturalPerson ? 0x400L : 0x200L;
      }
      if ((dirtyFlags & 0x6L) != 0L) {
        dirtyFlags |= addressLineNull ? 0x40L : 0x20L;
      }
      partyTypeName = naturalPerson ? "حقیقی" : "حقوقی";
    } else {
      partyCodePosti = null;
      addressLine = null;
      partyMobileNo = null;
      partyEmail = null;
      partyEconomicCode = null;
      partyNationalId = null;
      partyTypeName = null;
      partyCodeText = null;
      partyEconomicCodeNull = false;
      partyMobileNoNull = false;
      addressLineNull = false;
      partyEmailNull = false;
      partyNationalIdNull = false;
    }
    long partyDirtyFlags = dirtyFlags & 0x6L;
    String emailValue;
    String economicCodeValue;
    String nationalIdValue;
    if (partyDirtyFlags != 0L) {
      // Missing values display as "---". The postal code is passed through without a placeholder.
      if (addressLineNull) {
        addressLine = "---";
      }
      emailValue = partyEmailNull ? "---" : partyEmail;
      economicCodeValue = partyEconomicCodeNull ? "---" : partyEconomicCode;
      nationalIdValue = partyNationalIdNull ? "---" : partyNationalId;
    } else {
      addressLine = null;
      emailValue = null;
      economicCodeValue = null;
      nationalIdValue = null;
    }
    String partyTelPhone;
    if ((dirtyFlags & 0x180L) != 0L) {
      if ((0x80L & dirtyFlags) != 0L && party != null) {
        partyMobileNo = party.getMobileNo();
      }
      if ((dirtyFlags & 0x100L) != 0L && party != null) {
        partyTelPhone = party.getTelPhone();
      } else {
        partyTelPhone = null;
      }
    } else {
      partyTelPhone = null;
    }
    boolean phoneNull;
    if (partyDirtyFlags != 0L) {
      // the landline is shown only when no mobile number is set
      if (!partyMobileNoNull) {
        partyTelPhone = partyMobileNo;
      }
      phoneNull = partyTelPhone == null;
      if (partyDirtyFlags != 0L) {
        dirtyFlags |= phoneNull ? 0x10L : 0x8L;
      }
    } else {
      partyTelPhone = null;
      phoneNull = false;
    }
    long finalPartyDirtyFlags = 0x6L & dirtyFlags;
    // The phone view shows the mobile number if present, else the landline, else "---".
    String phoneValue = finalPartyDirtyFlags != 0L ? phoneNull ? "---" : partyTelPhone : null;
    // Party views are written only under bit 0x2 or the initial 0x4. The title is written only
    // under 0x1 or 0x4.
    if (finalPartyDirtyFlags != 0L) {
      TextViewBindingAdapter.setText(this.typeText, partyTypeName);
      TextViewBindingAdapter.setText(this.codeText, partyCodeText);
      TextViewBindingAdapter.setText(this.nationalIdText, nationalIdValue);
      TextViewBindingAdapter.setText(this.economicCodeText, economicCodeValue);
      TextViewBindingAdapter.setText(this.phoneText, phoneValue);
      TextViewBindingAdapter.setText(this.emailText, emailValue);
      TextViewBindingAdapter.setText(this.postalCodeText, partyCodePosti);
      TextViewBindingAdapter.setText(this.addressText, addressLine);
    }
    if ((dirtyFlags & 0x5L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
