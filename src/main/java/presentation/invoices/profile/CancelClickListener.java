/*
 * Dismisses the dialog on any button click, ignoring which button was pressed.
 */
package presentation.invoices.profile;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
