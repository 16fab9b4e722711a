/*
 * Function0 whose mode selects the action. Mode 0 treats target as a CharacterDetailActivity, sets
 * its result and dispatches a back press, returning Unit; any other mode returns a fresh iterator
 * over target as an Iterable.
 */
package presentation.invoices.profile;

import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity;

public final class ActivityFinisher implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final Object target;

    public ActivityFinisher(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                int stateFlags = CharacterDetailActivity.STATE_FLAGS;
                CharacterDetailActivity characterDetailActivity = (CharacterDetailActivity) obj;
                // -1 is Activity.RESULT_OK.
                characterDetailActivity.setResult(-1);
                characterDetailActivity.getOnBackPressedDispatcher().onBackPressed();
                return kotlin.Unit.INSTANCE;
            default:
                // A target that is not an Iterable throws ClassCastException here.
                return ((Iterable) obj).iterator();
        }
    }
}
