/*
 * Abstract data-binding base holding four buttons and a SectionViewModel field, which subclasses
 * fill through setViewModel. The 0 passed to ViewDataBinding means no local fields are observed.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.invoicing.SectionViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class TarafActionsBaseBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton transactionsButton;

    /**
     * Null until a subclass's setViewModel stores a value.
     */
    public SectionViewModel viewModel;

    public TarafActionsBaseBinding(View root, MaterialButton primaryButton, MaterialButton secondaryButton,
            MaterialButton tertiaryButton, MaterialButton transactionsButton) {
        super(null, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.transactionsButton = transactionsButton;
    }

    public abstract void setViewModel(SectionViewModel viewModel);
}
