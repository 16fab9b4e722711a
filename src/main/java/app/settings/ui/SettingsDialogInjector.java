/*
 * Declares the component's injection call for a TicketFragment instance.
 */
package app.settings.ui;

import com.cyridex.gheyasintegrated.presentation.settings.TicketFragment;

public interface SettingsDialogInjector {
  void injectTicketFragment(TicketFragment ticketFragment);
}
