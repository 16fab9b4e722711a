/*
 * Handles clicks on the add-to-cart screen using an action code fixed at construction. Code 0 asks
 * for camera permission, and every other code navigates back.
 */
package app.callbacks2;

import android.Manifest;
import android.view.View;

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class AddToCartClickListener implements View.OnClickListener {
  public final AddToCartFragment fragment;

  public AddToCartClickListener(AddToCartFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  /**
   * Only 0 is tested, so codes such as 1 or -1 both pop the back stack.
   */
  public final int action;

  @Override
  public final void onClick(View view) {
    switch (action) {
    case 0:
      fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null);
      break;
    default:
      NavHostFragment.findNavController(fragment).popBackStack();
      break;
    }
  }
}
