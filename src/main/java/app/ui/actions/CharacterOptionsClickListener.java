package app.ui.actions;

import R8.s0;

import android.view.View;

import app.character.viewmodel.CorrespondentGroupsJob;
import app.character.viewmodel.DefineCharacterViewModel;
import app.ui.callbacks.MultiCaseHandler;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity;

/**
 * Action 0 opens the gallery/camera chooser. Any other action starts the correspondent groups job.
 */
public final class CharacterOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final CharacterDefineActivity activity;

    public CharacterOptionsClickListener(CharacterDefineActivity characterDefineActivity, int action) {
        this.action = action;
        this.activity = characterDefineActivity;
    }

    @Override
    public final void onClick(View view) {
        CharacterDefineActivity activity = this.activity;
        switch (action) {
            case 0: {
                int flag = CharacterDefineActivity.DEFAULT_FLAG;
                // Order matters here: SelectionDialogListener kind 0 treats index 0 as gallery and
                // index 1 as camera.
                String[] options = {"گالری", "دوربین"};
                O4.b_2 alertDialogBuilder = new O4.b_2(activity);
                alertDialogBuilder.c((CharSequence[]) options, new SelectionDialogListener(activity, 0));
                alertDialogBuilder.b();
                return;
            }
            default: {
                int flag = CharacterDefineActivity.DEFAULT_FLAG;
                // Loading is switched on before the job starts, so it already shows while the job
                // runs. The job is given both handlers, each built around this activity.
                activity.setLoading(true);
                DefineCharacterViewModel viewModel = activity.getViewModel();
                UiStateHandler uiStateHandler = new UiStateHandler(0, activity);
                MultiCaseHandler multiCaseHandler = new MultiCaseHandler(1, activity);
                s0.b(A9.a_2.l(viewModel), R8.T_2.b, null, new CorrespondentGroupsJob(viewModel, uiStateHandler, multiCaseHandler, null), 2);
                return;
            }
        }
    }
}
