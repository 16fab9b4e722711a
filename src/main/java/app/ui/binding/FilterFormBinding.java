/*
 * Base class that stores a filter form's four check boxes and eleven text fields, in the order the
 * constructor receives them. It holds no view model and no binding logic of its own. As an
 * abstract ViewDataBinding, it leaves executeBindings, the dirty-flag handling and variable
 * setting to subclasses.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

public abstract class FilterFormBinding extends ViewDataBinding {

    /**
     * firstCheck to fourthCheck receive the first four constructor arguments in order.
     */
    public final MaterialCheckBox firstCheck;
    public final MaterialCheckBox secondCheck;
    public final MaterialCheckBox thirdCheck;
    public final MaterialCheckBox fourthCheck;
    /**
     * firstField to eleventhField receive firstT to eleventhT in order, and no argument is checked
     * for null.
     */
    public final TextInputEditText firstField;
    public final TextInputEditText secondField;
    public final TextInputEditText thirdField;
    public final TextInputEditText fourthField;
    public final TextInputEditText fifthField;
    public final TextInputEditText sixthField;
    public final TextInputEditText seventhField;
    public final TextInputEditText eighthField;
    public final TextInputEditText ninthField;
    public final TextInputEditText tenthField;
    public final TextInputEditText eleventhField;

    public FilterFormBinding(View view, MaterialCheckBox first, MaterialCheckBox second,
                                MaterialCheckBox third, MaterialCheckBox fourth,
                                TextInputEditText firstT, TextInputEditText secondT,
                                TextInputEditText thirdT, TextInputEditText fourthT,
                                TextInputEditText fifthT, TextInputEditText sixthT,
                                TextInputEditText seventhT, TextInputEditText eighthT,
                                TextInputEditText ninthT, TextInputEditText tenthT,
                                TextInputEditText eleventhT) {
        // The 1 reserves one observable slot, which subclasses may register through the base
        // class's registration calls.
        super(null, view, 1);
        this.firstCheck = first;
        this.secondCheck = second;
        this.thirdCheck = third;
        this.fourthCheck = fourth;
        this.firstField = firstT;
        this.secondField = secondT;
        this.thirdField = thirdT;
        this.fourthField = fourthT;
        this.fifthField = fifthT;
        this.sixthField = sixthT;
        this.seventhField = seventhT;
        this.eighthField = eighthT;
        this.ninthField = ninthT;
        this.tenthField = tenthT;
        this.eleventhField = eleventhT;
    }

}
