/*
 * Copies the checked state of a compound button on the character filter screen into the
 * without-debt flag of the view model's current CharacterFilter.
 */
package app.ui.actions;

import android.widget.CompoundButton;

import app.character.viewmodel.CharacterFilter;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity;

public final class FilterFlagGListener implements CompoundButton.OnCheckedChangeListener {
    public final CharacterFilterActivity activity;

    public FilterFlagGListener(CharacterFilterActivity characterFilterActivity) {
        this.activity = characterFilterActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = CharacterFilterActivity.DEFAULT_VALUE;
        // The filter is changed in place without setValue, so LiveData observers are not notified;
        // when no filter value exists yet, the change is dropped.
        CharacterFilter value = activity.getViewModel().getFilter().getValue();
        if (value != null) {
            value.setWithoutDebt(isChecked);
        }
    }
}
