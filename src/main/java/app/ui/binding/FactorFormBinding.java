/*
 * Abstract binding base holding the views of a form with four buttons, five text inputs, two
 * images beside the second input and three titles, plus a ListViewModel that subclasses bind
 * through setViewModel. The constructor stores the views it is handed and looks up one more text
 * view by id from the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.callbacks2.ListViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FactorFormBinding extends androidx.databinding.ViewDataBinding {
    public final MaterialButton buttonFour;
    public final MaterialButton buttonOne;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonTwo;
    public final TextInputEditText inputDiscount;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputPrice;
    public final TextInputEditText inputTotal;
    public final TextInputEditText inputTwo;
    public final AppCompatImageView inputTwoLeftImg;
    public final AppCompatImageView inputTwoRightImg;
    public final AppCompatImageView imgStoreDetail;
    public final LinearLayoutCompat layoutExtras;
    public final MaterialTextView tvInputOneTitle;
    public final MaterialTextView tvInputTwoTitle;
    public final MaterialTextView tvTitle;
    public final android.widget.TextView labelTwo;
    public ListViewModel viewModel;

    /**
     * Passes no binding component and one local observable slot, so a subclass can register
     * LiveData under local id 0 only.
     */
    public FactorFormBinding(View view, MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, MaterialButton buttonFour, TextInputEditText inputOne, TextInputEditText inputTwo, TextInputEditText inputTotal, TextInputEditText inputDiscount, TextInputEditText inputPrice, LinearLayoutCompat layoutExtras, AppCompatImageView inputTwoLeftImg, AppCompatImageView inputTwoRightImg, MaterialTextView tvInputOneTitle, MaterialTextView tvInputTwoTitle, MaterialTextView tvTitle) {
        super(null, view, 1);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputTotal = inputTotal;
        this.inputDiscount = inputDiscount;
        this.inputPrice = inputPrice;
        this.layoutExtras = layoutExtras;
        this.inputTwoLeftImg = inputTwoLeftImg;
        this.inputTwoRightImg = inputTwoRightImg;
        // imgStoreDetail is the same view object as inputTwoRightImg, so changes through either
        // field affect one view.
        this.imgStoreDetail = inputTwoRightImg;
        this.tvInputOneTitle = tvInputOneTitle;
        this.tvInputTwoTitle = tvInputTwoTitle;
        this.tvTitle = tvTitle;
        // findViewById returns null when the root has no view with that id, so labelTwo can be
        // null and needs a check before use.
        this.labelTwo = view.findViewById(com.cyridex.sefaro.R.id.txt_store_stock);
    }

    /**
     * Left to subclasses; this class never assigns the viewModel field itself.
     */
    public abstract void setViewModel(ListViewModel listViewModel);
}
