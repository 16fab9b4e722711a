/*
 * Reacts to a dialog button according to the action code given to the constructor: 0 and 2 dismiss
 * the dialog, 3 ends the whole process with exit status 0, and other codes take no action here.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement;
import com.cyridex.gheyasintegrated.presentation.settings.Password;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int action;

    public DialogButtonListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0, 2:
                dialogInterface.dismiss();
                break;
            case 1:
                break;
            case 3:
                int i2 = BackupManagement.DEFAULT_VALUE;
                // System.exit stops the JVM, so nothing after it runs, including the break.
                System.exit(0);
                break;
            default:
                int i3 = Password.DEFAULT_VALUE;
                break;
        }
    }

    private void onDialogAction(DialogInterface dialogInterface, int i) {

    }
}
