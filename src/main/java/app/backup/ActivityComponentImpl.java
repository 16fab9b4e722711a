package app.backup;

import app.context2.ContextHolder;
import app.helpers.CollectionFactory;
import app.helpers.FixedMap;
import app.ui.binding.SmsCodeListener;
import app.viewmodel.ViewModelComponentBuilder;

import android.content.Context;

import com.cyridex.gheyasintegrated.presentation.invoicing.ShopMainActivity;
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity;
import com.cyridex.gheyasintegrated.presentation.main.SplashScreen;
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement;
import com.cyridex.gheyasintegrated.presentation.settings.Lock;
import com.cyridex.gheyasintegrated.presentation.settings.Password;
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity;
import com.cyridex.gheyasintegrated.presentation.settings.UserPasswordManagement;
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity;
import com.cyridex.gheyasintegrated.presentation.store.StoreActivity;
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryActivity;

import guards.ScopeProvider;
import inject.ProvidedValues;
import modules.CodeModule;
import providers.KeyMap;
import viewmodels.ViewModelFactories;

/**
 * Activity-level injector. No values are held here: every inject call asks the application
 * component's providers again.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
  public final AppComponent applicationComponent;

  public final ActivityModule activityModule;

  /**
   * Passed to child components so they can reach this instance.
   */
  public final ActivityComponentImpl self = this;

  public ActivityComponentImpl(
      AppComponent applicationComponent,

      ActivityModule activityModuleParam) {
    this.applicationComponent = applicationComponent;
    this.activityModule = activityModuleParam;



  }

  @Override
  public final ViewModelFactories.FactorySource getFactorySource() {
    // Each call builds a new key map and a new component builder.
    return new ViewModelFactories.FactorySource(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponent, activityModule));

  }

  @Override
  public final void injectUserPasswordManagement(UserPasswordManagement userPasswordManagement) {
    userPasswordManagement.pref = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectLock(Lock lock) {
    lock.pref = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectSplashScreen(SplashScreen splashScreen) {
    splashScreen.businessLayer = applicationComponent.bllProvider.get();
    splashScreen.preferences = applicationComponent.prefProvider.get();
    // A new SmsCodeListener on every injection, wrapping CodeModule.provide().
    splashScreen.smsCodeListener = new SmsCodeListener(CodeModule.provide());
  }

  @Override
  public final KeyMap getViewModelKeys() {
    // 72 is the number of put calls below, from "Z2.a" to the fully qualified name; keep it equal
    // when keys change.
    ScopeProvider.checkNonNegative(72, "expectedSize");
    CollectionFactory.MapBuilder builder = new CollectionFactory.MapBuilder<>(72);
    // Every value is TRUE, so only the key names carry meaning.
    Boolean value = Boolean.TRUE;
    builder.put("Z2.a", value);
    builder.put("Z2.f", value);
    builder.put("K2.c", value);
    builder.put("K2.f", value);
    builder.put("d3.b", value);
    builder.put("d3.d", value);
    builder.put("d3.g", value);
    builder.put("d3.i", value);
    builder.put("d3.j", value);
    builder.put("K2.i", value);
    builder.put("K2.k", value);
    builder.put("K2.l", value);
    builder.put("d3.m", value);
    builder.put("d3.n", value);
    builder.put("d3.r", value);
    builder.put("Z2.g", value);
    builder.put("K2.p", value);
    builder.put("Z2.h", value);
    builder.put("d3.u", value);
    builder.put("d3.v", value);
    builder.put("K2.q", value);
    builder.put("d3.x", value);
    builder.put("d3.y", value);
    builder.put("W2.a", value);
    builder.put("P2.c", value);
    builder.put("f3.a", value);
    builder.put("W2.b", value);
    builder.put("f3.f", value);
    builder.put("J2.v", value);
    builder.put("P2.g", value);
    builder.put("f3.k", value);
    builder.put("Z2.j", value);
    builder.put("P2.i", value);
    builder.put("K2.w", value);
    builder.put("N2.L", value);
    builder.put("R2.l", value);
    builder.put("d3.D", value);
    builder.put("d3.F", value);
    builder.put("d3.G", value);
    builder.put("P2.j", value);
    builder.put("P2.l", value);
    builder.put("Z2.l", value);
    builder.put("Z2.s", value);
    builder.put("P2.p", value);
    builder.put("Z2.u", value);
    builder.put("Z2.x", value);
    builder.put("P2.r", value);
    builder.put("T2.g", value);
    builder.put("S2.h", value);
    builder.put("S2.n", value);
    builder.put("K2.B", value);
    builder.put("W2.e", value);
    builder.put("f3.n", value);
    builder.put("P2.s", value);
    builder.put("P2.t", value);
    builder.put("f3.o", value);
    builder.put("W2.g", value);
    builder.put("Z2.y", value);
    builder.put("Z2.z", value);
    builder.put("Z2.A", value);
    builder.put("P2.v", value);
    builder.put("P2.x", value);
    builder.put("J2.D", value);
    builder.put("d3.J", value);
    builder.put("d3.L", value);
    builder.put("d3.M", value);
    builder.put("d3.N", value);
    builder.put("d3.T", value);
    builder.put("d3.V", value);
    builder.put("f3.r", value);
    builder.put("f3.s", value);
    builder.put("com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel", value);
    FixedMap map = builder.build();
    return new KeyMap<>(map);
  }

  @Override
  public final void injectStoreActivity(StoreActivity storeActivity) {
    storeActivity.p = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectSettingsActivity(SettingsActivity settingsActivity) {
    // Each injection wraps the same application context in a new ContextHolder.
    Context context = applicationComponent.app.context;
    ProvidedValues.checkNotNull(context);
    settingsActivity.billingManager = new ContextHolder(context);
    settingsActivity.prefManager = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectProductDescriptionActivity(ProductDescriptionActivity productDescriptionActivity) {
    // the provider is still resolved though nothing is assigned
    applicationComponent.bllProvider.get();
    // getClass() serves only as a null check: on a null activity it throws NullPointerException.
    productDescriptionActivity.getClass();
  }

  @Override
  public final void injectLandingActivity(LandingActivity landingActivity) {
    Context context = applicationComponent.app.context;
    ProvidedValues.checkNotNull(context);
    landingActivity.pendingDialog = new ContextHolder(context);
  }

  @Override
  public final void injectPassword(Password password) {
    password.p = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectShopMainActivity(ShopMainActivity shopMainActivity) {
    shopMainActivity.p = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectTreasuryActivity(TreasuryActivity treasuryActivity) {
    treasuryActivity.p = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectBackupManagement(BackupManagement backupManagement) {
    backupManagement.appDatabase = applicationComponent.bllProvider.get();
  }

  @Override
  public final ViewModelComponentBuilder viewModelComponentBuilder() {
    // Builds the same kind of builder as getFactorySource, but a separate instance on every call.
    return new ViewModelComponentBuilder(applicationComponent, activityModule);
  }

  @Override
  public final ViewModelComponentImpl fragmentComponentBuilder() {
    // Child components get this activity component so they can reach its factory source.
    return new ViewModelComponentImpl(applicationComponent, activityModule, self);
  }
}
