/*
 * Dialog click handler that dismisses the dialog; mode 0 and every other mode end in the same
 * dismiss call, so mode does not change the outcome.
 */
package presentation.invoices.profile;

import android.content.DialogInterface;

import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.mode) {
            case 0: {
                int stateFlags = CharacterDetailActivity.STATE_FLAGS;
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
