package app.backup;

import app.invoicing.ui.InvoiceScreenInjector;
import app.invoicing.ui.TreasuryMainFragmentViewModel;

import app.landing.LandingPageInjector;
import app.landing.LandingScreenInjector;

import app.settings.ui.ProductTypeSelectListener;
import app.settings.ui.SettingsFormInjector;
import app.settings.ui.SettingsPageInjector;
import app.settings.ui.SettingsPanelInjector;
import app.settings.ui.SettingsScreenInjector;
import app.settings.ui.SettingsViewInjector;

import app.treasury.ui.TreasuryPageInjector;
import app.treasury.ui.TreasuryScreenInjector;

import app.ui.callbacks.CallbackScreenInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import presentation.invoices.profile.ProfileScreenInjector;

import store.ui.StoreFormInjector;
import store.ui.StorePageInjector;
import store.ui.StoreScreenInjector;

/**
 * Declares no members of its own. It only gathers the interfaces an activity component must
 * satisfy. InjectableActivity casts the component to ViewBindingBase2 and looks up
 * DefaultViewModelFactories.ActivityEntryPoint, so dropping either breaks those steps at run time.
 */
public abstract class ActivityComponentBase implements ViewBindingBase2, CallbackScreenInjector,
        ProfileScreenInjector, InvoiceScreenInjector, TreasuryMainFragmentViewModel,
        LandingScreenInjector, LandingPageInjector, SettingsScreenInjector, SettingsPageInjector,
        ProductTypeSelectListener, SettingsFormInjector, SettingsPanelInjector, SettingsViewInjector,
        StoreScreenInjector, StorePageInjector, StoreFormInjector, TreasuryScreenInjector,
        TreasuryPageInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {}
