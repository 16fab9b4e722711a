/*
 * Declares the method that injects dependencies into a LandingActivity.
 */
package app.landing;

import com.cyridex.gheyasintegrated.presentation.main.LandingActivity;

public interface LandingScreenInjector {
  void injectLandingActivity(LandingActivity landingActivity);
}
