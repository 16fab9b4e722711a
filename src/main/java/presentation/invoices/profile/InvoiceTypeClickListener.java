/*
 * Opens NewInvoiceActivity for the clicked FactorType. It passes the type's bottom-sheet state,
 * the view model's current tarafH value and the current date as extras.
 */
package presentation.invoices.profile;

import android.content.DialogInterface;
import android.content.Intent;

import time.DateTimeProvider;

import app.model.FactorType;

import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity;
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity;

public final class InvoiceTypeClickListener implements DialogInterface.OnClickListener {
    public final CharacterDetailActivity activity;

    public InvoiceTypeClickListener(CharacterDetailActivity characterDetailActivity) {
        this.activity = characterDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        CharacterDetailActivity characterDetailActivity = this.activity;
        int stateFlags = CharacterDetailActivity.STATE_FLAGS;
        Intent intent = new Intent(characterDetailActivity, NewInvoiceActivity.class);
        // The clicked index i is used directly as an index into FactorType.TYPES, so the dialog
        // items must be in the same order as that collection.
        intent.putExtra("bottomSheetState", ((FactorType) FactorType.TYPES.get(i)).getBottomSheetState(characterDetailActivity));
        intent.putExtra("tarafH", characterDetailActivity.getViewModel().getTarafH().getValue());
        // The date is taken at click time, not when the listener is created.
        intent.putExtra("dateF", new DateTimeProvider().currentDate());
        characterDetailActivity.startActivity(intent);
    }
}
