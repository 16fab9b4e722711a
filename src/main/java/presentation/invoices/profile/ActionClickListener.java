/*
 * Ties a dialog button to the activity's view model. The click builds the coroutine with two
 * callbacks bound to the same activity: an ActivityFinisher in mode 0, which sets RESULT_OK and
 * navigates back, and a PosLoadObserver in mode 0.
 */
package presentation.invoices.profile;

import android.content.DialogInterface;

import app.character.viewmodel.CharacterDetailViewModel;
import app.character.viewmodel.DeleteTarafHCoroutine;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity;

/**
 * Dialog click handler that launches DeleteTarafHCoroutine on the view model's scope using the
 * IO dispatcher.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final CharacterDetailActivity activity;

    public ActionClickListener(CharacterDetailActivity characterDetailActivity) {
        this.activity = characterDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        final CharacterDetailActivity characterDetailActivity = this.activity;
        int stateFlags = CharacterDetailActivity.STATE_FLAGS;
        CharacterDetailViewModel viewModel = characterDetailActivity.getViewModel();
        // Because the scope belongs to the view model, the coroutine is cancelled when that view
        // model is cleared, not when the dialog closes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteTarafHCoroutine(viewModel, (kotlin.jvm.functions.Function0) new ActivityFinisher(0, characterDetailActivity), (kotlin.jvm.functions.Function1) new PosLoadObserver(0, characterDetailActivity)));
    }
}
