/*
 * Opens the settings screen and closes the current activity when a dialog button is pressed. The
 * button index is ignored, so every button does the same thing.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment;
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
  public final FactorRegisterFragment fragment;

  public SettingsDialogClickListener(FactorRegisterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // requireContext throws IllegalStateException if the fragment is no longer attached when the
    // button is pressed.
    Intent intent = new Intent(fragment.requireContext(), SettingsActivity.class);
    fragment.startActivity(intent);
    // Finishes the host activity after the settings launch is requested, so the settings screen
    // replaces it.
    fragment.requireActivity().finish();
  }
}
