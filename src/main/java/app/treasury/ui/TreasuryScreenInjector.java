/*
 * Declares the component's injection call for a TreasuryActivity instance.
 */
package app.treasury.ui;

import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryActivity;

public interface TreasuryScreenInjector {
  void injectTreasuryActivity(TreasuryActivity treasuryActivity);
}
