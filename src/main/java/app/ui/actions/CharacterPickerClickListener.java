/*
 * Click handler for CharacterDefineActivity. Action 0 shows the same two-item picker dialog routed
 * to SelectionDialogListener kind 0, and any other action code calls setPersonType(true).
 */
package app.ui.actions;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.view.View;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity;

public final class CharacterPickerClickListener implements View.OnClickListener {
    public final int action;
    public final CharacterDefineActivity activity;

    public CharacterPickerClickListener(CharacterDefineActivity characterDefineActivity, int action) {
        this.action = action;
        this.activity = characterDefineActivity;
    }

    @Override
    public final void onClick(View view) {
        CharacterDefineActivity activity = this.activity;
        switch (action) {
            case 0: {
                int flag = CharacterDefineActivity.DEFAULT_FLAG;
                // The tapped position, not the label, decides the branch in
                // SelectionDialogListener, so the two entries must keep this order.
                String[] options = {"گالری", "دوربین"};
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                alertDialogBuilder.setItems((CharSequence[]) options, new SelectionDialogListener(activity, 0));
                alertDialogBuilder.show();
                return;
            }
            default: {
                int flag = CharacterDefineActivity.DEFAULT_FLAG;
                // The value is always true here; this listener never passes false.
                activity.setPersonType(true);
                return;
            }
        }
    }
}
