/*
 * Holds the views of a character filter layout: three buttons, seven check boxes and three
 * sections, each made of a LinearLayout and a MaterialTextView title, plus a
 * CharacterFilterViewModel reference for subclasses. The constructor assigns every view once and
 * gives three layouts and two titles a second field name that points at the same object.
 * Subclasses supply setViewModel and all of the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.character.viewmodel.CharacterFilterViewModel;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class CharacterFilterBinding extends ViewDataBinding {
    public CharacterFilterBinding(View view, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialCheckBox checkBox1, MaterialCheckBox checkBox2, MaterialCheckBox checkBox3, MaterialCheckBox checkBox4, MaterialCheckBox checkBox5, MaterialCheckBox checkBox6, LinearLayout sectionLayout1, MaterialTextView sectionTitle1, LinearLayout sectionLayout2, MaterialTextView sectionTitle2, LinearLayout sectionLayout3, MaterialTextView sectionTitle3, MaterialCheckBox checkBox7) {
        // The last argument reserves one local observable field slot in ViewDataBinding for
        // subclass registrations.
        super(null, view, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.sectionLayout1 = sectionLayout1;
        // remain, remainState and transactionTypes hold the same views as sectionLayout1,
        // sectionLayout2 and sectionLayout3, and remainTitle and transactionTypesHeader hold the
        // same views as sectionTitle1 and sectionTitle3; sectionTitle2 has no second name. A
        // change made through either name affects the one view.
        this.remain = sectionLayout1;
        this.sectionTitle1 = sectionTitle1;
        this.remainTitle = sectionTitle1;
        this.sectionLayout2 = sectionLayout2;
        this.remainState = sectionLayout2;
        this.sectionTitle2 = sectionTitle2;
        this.sectionLayout3 = sectionLayout3;
        this.transactionTypes = sectionLayout3;
        this.sectionTitle3 = sectionTitle3;
        this.transactionTypesHeader = sectionTitle3;
        this.checkBox7 = checkBox7;
    }

    /**
     * Left to subclasses, which decide how the view model is stored and bound.
     */
    public abstract void setViewModel(CharacterFilterViewModel viewModel);

    public final MaterialCheckBox checkBox1;
    public final MaterialCheckBox checkBox2;
    public final MaterialCheckBox checkBox3;
    public final MaterialCheckBox checkBox4;
    public final MaterialCheckBox checkBox5;
    public final MaterialCheckBox checkBox6;
    public final MaterialCheckBox checkBox7;
    public final MaterialTextView sectionTitle1;
    public final MaterialTextView remainTitle;
    public final MaterialTextView sectionTitle2;
    public final MaterialTextView sectionTitle3;
    public final MaterialTextView transactionTypesHeader;
    /**
     * Not final and not set in this class; it stays null until something such as a subclass's
     * setViewModel assigns it.
     */
    public CharacterFilterViewModel viewModel;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final LinearLayout sectionLayout1;
    public final LinearLayout remain;
    public final LinearLayout sectionLayout2;
    public final LinearLayout remainState;
    public final LinearLayout sectionLayout3;
    public final LinearLayout transactionTypes;
}
