/*
 * Declares the method that injects dependencies into a SplashScreen.
 */
package app.landing;

import com.cyridex.gheyasintegrated.presentation.main.SplashScreen;

public interface LandingPageInjector {
  void injectSplashScreen(SplashScreen splashScreen);
}
