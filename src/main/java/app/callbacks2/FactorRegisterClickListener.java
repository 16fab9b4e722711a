/*
 * Dispatches clicks on the invoice registration screen by action code. Code 0 requests camera
 * permission through the fragment's launcher. Any other code submits through the view model, but
 * only when the form validates.
 */
package app.callbacks2;

import android.Manifest;
import android.view.View;

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment;

public final class FactorRegisterClickListener implements View.OnClickListener {
  public final FactorRegisterFragment fragment;

  public FactorRegisterClickListener(FactorRegisterFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  public final int action;

  @Override
  public final void onClick(View view) {
    switch (action) {
    case 0:
      fragment.getCameraPermissionLauncher().launch(Manifest.permission.CAMERA, null);
      break;
    default:
      // An invalid form makes the click do nothing.
      if (fragment.isFormValid()) {
        fragment.getViewModel().submit(true, new ScreenActions(1, fragment), new ResultObserver(1, fragment));
      }
      break;
    }
  }
}
