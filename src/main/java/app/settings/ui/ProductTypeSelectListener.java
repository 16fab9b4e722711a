/*
 * Callback interface with a single method that is handed a Password.
 */
package app.settings.ui;

import com.cyridex.gheyasintegrated.presentation.settings.Password;

public interface ProductTypeSelectListener {
  void injectPassword(Password password);
}
