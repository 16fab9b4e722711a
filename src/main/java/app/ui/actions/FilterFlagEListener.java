/*
 * Copies the checked state of a compound button on the character filter screen into the debtor
 * flag of the view model's current CharacterFilter.
 */
package app.ui.actions;

import android.widget.CompoundButton;

import app.character.viewmodel.CharacterFilter;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity;

public final class FilterFlagEListener implements CompoundButton.OnCheckedChangeListener {
    public final CharacterFilterActivity activity;

    public FilterFlagEListener(CharacterFilterActivity characterFilterActivity) {
        this.activity = characterFilterActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = CharacterFilterActivity.DEFAULT_VALUE;
        // The filter object is edited in place without setValue, so observers see no change event;
        // with a null filter, nothing is stored.
        CharacterFilter value = activity.getViewModel().getFilter().getValue();
        if (value != null) {
            value.setDebtor(isChecked);
        }
    }
}
