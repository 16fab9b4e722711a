/*
 * Handles clicks on the multiple-type balance screen by action code. Code 0 navigates back by
 * popping the navigation back stack. Any other code submits through the view model with two
 * callbacks built around the fragment.
 */
package app.callbacks2;

import android.view.View;

import app.ui.actions.SwitchInvokeAction;
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class MultipleTypeBalanceClickListener implements View.OnClickListener {
  public final MultipleTypeBalanceFragment fragment;

  public MultipleTypeBalanceClickListener(MultipleTypeBalanceFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  public final int action;

  @Override
  public final void onClick(View view) {
    switch (action) {
    case 0:
      NavHostFragment.findNavController(fragment).popBackStack();
      break;
    default:
      // No validation guards this call, so every non-zero click submits.
      fragment.getViewModel().submit(false,
          new ActionCallback(0, fragment), new SwitchInvokeAction(4, fragment));
      break;
    }
  }
}
