/*
 * Click handler for CharacterDefineActivity whose behavior is chosen by the action code passed at
 * construction.
 */
package app.ui.actions;

import android.view.View;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity;

public final class CharacterActionClickListener implements View.OnClickListener {
    public final int action;
    public final CharacterDefineActivity activity;

    public CharacterActionClickListener(CharacterDefineActivity characterDefineActivity, int action) {
        this.action = action;
        this.activity = characterDefineActivity;
    }

    @Override
    public final void onClick(View view) {
        CharacterDefineActivity activity = this.activity;
        // Action 0 checks READ_CONTACTS. When checkSelfPermission returns 0 (PERMISSION_GRANTED),
        // it launches getTakePictureLauncher with a null input; otherwise it launches
        // getPickImageLauncher with the permission name. Any other action code acts like the back
        // button through the activity's OnBackPressedDispatcher.
        switch (action) {
            case 0: {
                int flag = CharacterDefineActivity.DEFAULT_FLAG;
                if (activity.checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
                    activity.getTakePictureLauncher().launch(null, null);
                    return;
                } else {
                    activity.getPickImageLauncher().launch("android.permission.READ_CONTACTS", null);
                    return;
                }
            }
            default: {
                int flag = CharacterDefineActivity.DEFAULT_FLAG;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
