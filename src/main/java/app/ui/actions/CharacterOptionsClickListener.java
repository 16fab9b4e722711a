/*
 * Click handler for CharacterDefineActivity with two behaviors picked by the constructor's action
 * code. Action 0 opens a two-item Material dialog whose choices go to SelectionDialogListener kind
 * 0. Any other code shows the loading state and starts CorrespondentGroupsJob in a coroutine.
 */
package app.ui.actions;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlinx.coroutines.BuildersKt;

import android.view.View;

import app.character.viewmodel.CorrespondentGroupsJob;
import app.character.viewmodel.DefineCharacterViewModel;
import app.ui.callbacks.MultiCaseHandler;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity;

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
                // Item order matters: SelectionDialogListener acts on the tapped index, so
                // reordering these strings changes which branch each choice runs.
                String[] options = {"گالری", "دوربین"};
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity);
                alertDialogBuilder.setItems((CharSequence[]) options, new SelectionDialogListener(activity, 0));
                alertDialogBuilder.show();
                return;
            }
            default: {
                int flag = CharacterDefineActivity.DEFAULT_FLAG;
                // Loading is shown on the calling thread before the job is launched onto another
                // dispatcher.
                activity.showLoading(true);
                DefineCharacterViewModel viewModel = activity.getViewModel();
                UiStateHandler uiStateHandler = new UiStateHandler(0, activity);
                MultiCaseHandler multiCaseHandler = new MultiCaseHandler(1, activity);
                // The coroutine runs in the ViewModel's scope on Dispatchers.IO, so its lifetime
                // follows that ViewModel rather than this click. CoroutineStart.DEFAULT schedules
                // it at once, and both handlers are built with the activity, using case codes 0
                // and 1.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CorrespondentGroupsJob(viewModel, uiStateHandler, multiCaseHandler).run(continuation));
                return;
            }
        }
    }
}
