/*
 * Implements a single Function0 whose behaviour is picked by an integer kind, so one class can
 * serve as several no-argument callbacks. The constructor stores the kind and a target object, and
 * invoke casts the target to the type that kind expects. Kinds 0 to 3 act on a screen and return
 * Unit, while any other kind runs a BANK query on a FormViewModel and returns its result.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;

import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK;
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers;
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupDefineActivity;
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity;
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment;
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity;
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity;

import app.treasury.viewmodel.FormViewModel;

public final class ActionInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts to, or invoke throws
     * ClassCastException; for example kind 1 needs a SearchCharacterFragment and kind 2 a
     * UserEditActivity.
     */
    public final Object target;

    public ActionInvoker(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        LUsers lUsers = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = AudienceGroupDefineActivity.DEFAULT_VALUE;
                ((AudienceGroupDefineActivity) obj).finish();
                return kotlin.Unit.INSTANCE;
            case 1:
                SearchCharacterFragment searchCharacterFragment = (SearchCharacterFragment) obj;
                Context context = searchCharacterFragment.requireContext();
                searchCharacterFragment.startActivity(new Intent(context, CharacterDefineActivity.class));
                return kotlin.Unit.INSTANCE;
            case 2:
                int i2 = UserEditActivity.DEFAULT_VALUE;
                UserEditActivity userEditActivity = (UserEditActivity) obj;
                // Kind 2 clears the current user's signature image and writes the same object back
                // through setValue, so LiveData observers are notified even though the reference
                // is unchanged; when the current value is null, null is written back.
                androidx.lifecycle.MutableLiveData<LUsers> userLiveData = userEditActivity.getViewModel().getUsersLiveData();
                LUsers lUsers2 = userEditActivity.getViewModel().getUsersLiveData().getValue();
                if (lUsers2 != null) {
                    lUsers2.setSignatureImage(null);
                    lUsers = lUsers2;
                }
                userLiveData.setValue(lUsers);
                return kotlin.Unit.INSTANCE;
            case 3:
                int i3 = ProductDescriptionActivity.ZERO_CODE;
                ((ProductDescriptionActivity) obj).finish();
                return kotlin.Unit.INSTANCE;
            default:
                // Every kind other than 0 to 3 lands here: the repository is asked for BANK rows
                // with the selection text "ParentCode = 0" and the two other arguments null, and
                // that result is what invoke returns.
                return ((FormViewModel) obj).getRepository().query(BANK.class, null, "ParentCode = 0", null);
        }
    }
}
