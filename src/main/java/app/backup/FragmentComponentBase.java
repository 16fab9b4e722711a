/*
 * Gathers, as one abstract base, the fragment-level injector interfaces from the action, profile,
 * invoicing, callback, report, settings, store and treasury packages, together with Hilt's
 * fragment component interfaces. FragmentComponentImpl extends it and supplies the method bodies.
 * ViewModelComponentImpl.build returns that implementation typed as a FragmentComponent.
 */
package app.backup;

import app.ui.actions.ActionPageInjector;
import app.ui.actions.ActionScreenInjector;

import presentation.invoices.profile.ProfileFormInjector;
import presentation.invoices.profile.ProfilePageInjector;

import app.invoicing.ui.InvoiceFormInjector;
import app.invoicing.ui.InvoiceListInjector;
import app.invoicing.ui.InvoicePageInjector;
import app.invoicing.ui.InvoicePanelInjector;

import app.callbacks2.CallbackDialogInjector;
import app.callbacks2.CallbackFormInjector;
import app.callbacks2.CallbackListInjector;
import app.callbacks2.CallbackPageInjector;
import app.callbacks2.CallbackPanelInjector;
import app.callbacks2.CallbackViewInjector;

import app.report.ReportPageInjector;
import app.report.ReportScreenInjector;

import app.settings.ui.SettingsDialogInjector;
import app.settings.ui.SettingsListInjector;

import store.ui.StoreListInjector;
import store.ui.StorePanelInjector;

import app.treasury.ui.TreasuryFormInjector;
import app.treasury.ui.TreasuryListInjector;
import app.treasury.ui.TreasuryPanelInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * DefaultViewModelFactories.FragmentEntryPoint declares getHiltInternalFactoryFactory, which
 * FragmentComponentImpl overrides. Removing that interface would leave that override with nothing
 * to override.
 */
public abstract class FragmentComponentBase implements ActionScreenInjector,
        ActionPageInjector, ProfilePageInjector, ProfileFormInjector, InvoicePageInjector,
        InvoiceListInjector, InvoiceFormInjector, InvoicePanelInjector, CallbackPageInjector,
        CallbackFormInjector, CallbackPanelInjector, CallbackListInjector, CallbackViewInjector,
        CallbackDialogInjector, ReportScreenInjector, ReportPageInjector, SettingsListInjector,
        SettingsDialogInjector, StorePanelInjector, StoreListInjector, TreasuryFormInjector,
        TreasuryPanelInjector, TreasuryListInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {}
