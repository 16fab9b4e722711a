/*
 * Serves as the activity-level Hilt component. Each inject method fills an activity's fields from
 * the application component's providers. getViewModelKeys lists the view model class names that
 * the injected view model factory may serve. The last two methods build the view-model and
 * fragment component builders. Every builder made here gets the same applicationComponent and
 * activityModule, and the fragment builder also gets this component through self, so fragment
 * components can delegate back to it. A component holds no per-activity state beyond these
 * references, so repeated calls build fresh maps and builders each time.
 */
package app.backup;

import app.context2.ContextHolder;
import app.viewmodel.ViewModelComponentBuilder;

import android.content.Context;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import modules.CodeModule;

public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Every field that the inject methods fill is read from this component's providers, such as
   * prefProvider, bllProvider and companyRepositoryProvider. It is also passed unchanged to each
   * builder created here.
   */
  public final AppComponent applicationComponent;

  /**
   * Is read only to pass along to the builders created below.
   */
  public final ActivityModule activityModule;

  /**
   * Refers to this same object. fragmentComponentBuilder passes it so that fragment components can
   * call back into this activity component.
   */
  public final ActivityComponentImpl self = this;

  public ActivityComponentImpl(
      AppComponent applicationComponent,

      ActivityModule activityModuleParam) {
    this.applicationComponent = applicationComponent;
    this.activityModule = activityModuleParam;



  }

  /**
   * Combines the key map from getViewModelKeys with a new ViewModelComponentBuilder. Each call
   * rebuilds both. FragmentComponentImpl delegates to this method, so fragments and activities see
   * the same key set.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponent, activityModule));

  }

  @Override
  public final void injectUserPasswordManagement(UserPasswordManagement userPasswordManagement) {
    // Each injection calls get() on the provider, so whether instances are shared depends on how
    // prefProvider is bound.
    userPasswordManagement.pref = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectLock(Lock lock) {
    lock.pref = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectSplashScreen(SplashScreen splashScreen) {
    // The splash screen receives the bll and pref values from the application providers, plus a
    // remote repository that is not taken from any provider.
    splashScreen.bll = applicationComponent.bllProvider.get();
    splashScreen.pref = applicationComponent.prefProvider.get();
    // A new OfflineApi on every injection, from CodeModule.provide().
    splashScreen.remoteRepo = CodeModule.provide();
  }

  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // 72 is the number of put calls below, one per view model class name; keep it equal
    // when keys change.
    ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(72);
    // Every key maps to TRUE, so the map is used only as a set of the view model class names that
    // are allowed.
    Boolean value = Boolean.TRUE;
    // Keys are fully qualified names, so two simple names can coexist when their packages differ,
    // for example app.invoicing.InvoicesViewModel and
    // presentation.invoices.profile.InvoicesViewModel.
    builder.put("app.store.viewmodel.AddProductGroupViewModel", value);
    builder.put("app.store.viewmodel.AddProductUnitViewModel", value);
    builder.put("app.character.viewmodel.AudienceGroupViewModel", value);
    builder.put("app.character.viewmodel.AudienceGroupsViewModel", value);
    builder.put("app.treasury.viewmodel.BankDetailViewModel", value);
    builder.put("app.treasury.viewmodel.BankPaymentViewModel", value);
    builder.put("app.treasury.viewmodel.BanksViewModel", value);
    builder.put("app.treasury.viewmodel.CashDesksViewModel", value);
    builder.put("app.treasury.viewmodel.ChequebookViewModel", value);
    builder.put("app.character.viewmodel.CharacterDetailViewModel", value);
    builder.put("app.character.viewmodel.CharacterFilterViewModel", value);
    builder.put("app.character.viewmodel.TarafHListViewModel", value);
    builder.put("app.treasury.viewmodel.ChequeBookDetailViewModel", value);
    builder.put("app.treasury.viewmodel.DefineSandoghViewModel", value);
    builder.put("app.treasury.viewmodel.FormViewModel", value);
    builder.put("app.store.viewmodel.ProductGroupListViewModel", value);
    builder.put("app.character.viewmodel.ChooseCharacterViewModel", value);
    builder.put("app.store.viewmodel.ProductGroupsViewModel", value);
    builder.put("app.treasury.viewmodel.DefineBankAccountViewModel", value);
    builder.put("app.treasury.viewmodel.PaymentFormViewModel", value);
    builder.put("app.character.viewmodel.DefineCharacterViewModel", value);
    builder.put("app.treasury.viewmodel.DefineChequeBookViewModel", value);
    builder.put("app.treasury.viewmodel.DefinePosViewModel", value);
    builder.put("settings.viewmodel.PrefViewModel", value);
    builder.put("app.invoicing.SectionViewModel", value);
    builder.put("app.viewmodel.InvoiceTreasuryViewModel", value);
    builder.put("settings.viewmodel.SettingsViewModel", value);
    builder.put("app.viewmodel.FactorListViewModel", value);
    builder.put("presentation.invoices.profile.InvoicesViewModel", value);
    builder.put("app.invoicing.InvoicesViewModel", value);
    builder.put("app.viewmodel.Navigator", value);
    builder.put("app.store.viewmodel.MainStoreFragmentViewModel", value);
    builder.put("app.invoicing.ManageInvoicesViewModel", value);
    builder.put("app.character.viewmodel.NewCharacterViewModel", value);
    builder.put("app.callbacks2.ListViewModel", value);
    builder.put("app.onlinelogin.OnlineLoginViewModel", value);
    builder.put("app.treasury.viewmodel.PosDetailViewModel", value);
    builder.put("app.treasury.viewmodel.PosDevicesViewModel", value);
    builder.put("app.treasury.viewmodel.PosPaymentViewModel", value);
    builder.put("app.invoicing.ProductCategoriesViewModel", value);
    builder.put("app.invoicing.ProductCategoryViewModel", value);
    builder.put("app.store.viewmodel.ProductDefineActivityViewModel", value);
    builder.put("app.store.viewmodel.ProductDescriptionViewModel", value);
    builder.put("app.invoicing.PriceDiscountViewModel", value);
    builder.put("app.store.viewmodel.ProductListViewModel", value);
    builder.put("app.store.viewmodel.ProductUnitsViewModel", value);
    builder.put("app.invoicing.RefundInvoiceViewModel", value);
    builder.put("app.invoicing.TaxListViewModel", value);
    builder.put("app.report.CharacterEditViewModel", value);
    builder.put("app.report.SummaryViewModel", value);
    builder.put("app.character.viewmodel.SearchCharacterViewModel", value);
    builder.put("settings.viewmodel.SettingsActivityViewModel", value);
    builder.put("app.viewmodel.KalaCategoryViewModel", value);
    builder.put("app.invoicing.PartyViewModel", value);
    builder.put("app.invoicing.RefundFactorListViewModel", value);
    builder.put("app.viewmodel.LandingViewModel", value);
    builder.put("settings.viewmodel.StoreEditViewModel", value);
    builder.put("app.invoicing.ShopFilterViewModel", value);
    builder.put("app.store.viewmodel.StoreFilterViewModel", value);
    builder.put("app.store.viewmodel.StoreSearchViewModel", value);
    builder.put("app.report.remote.RemoteReportViewModel", value);
    builder.put("app.invoicing.TaxViewModel", value);
    builder.put("presentation.invoices.profile.TransactionSummaryViewModel", value);
    builder.put("app.treasury.viewmodel.TreasuryAddArticleViewModel", value);
    builder.put("app.treasury.viewmodel.TreasuryArticleDetailViewModel", value);
    builder.put("app.treasury.viewmodel.SandoghViewModel", value);
    builder.put("app.treasury.viewmodel.TransactionViewModel", value);
    builder.put("app.treasury.viewmodel.TreasuryMainViewModel", value);
    builder.put("app.treasury.viewmodel.TreasuryManagerViewModel", value);
    builder.put("app.viewmodel.UserDetailViewModel", value);
    builder.put("app.viewmodel.UserEditViewModel", value);
    builder.put("com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel", value);
    // ImmutableMap.Builder.build throws IllegalArgumentException if the same name was put twice,
    // so each key added must be new.
    Map<String, Boolean> map = builder.build();
    // Wraps the name-keyed map so it can be returned as the Map<Class<?>, Boolean> that the
    // override requires.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public final void injectStoreActivity(StoreActivity storeActivity) {
    // StoreActivity gets only the preferences value.
    storeActivity.pref = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectSettingsActivity(SettingsActivity settingsActivity) {
    // Takes the context from the application held by the application component rather than from
    // the activity. checkNotNullFromProvides then fails fast if that context is null.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.app);
    Preconditions.checkNotNullFromProvides(context);
    // A new ContextHolder is created on every injection and is stored in the field named
    // billingManager.
    settingsActivity.billingManager = new ContextHolder(context);
    // SettingsActivity keeps the preferences in a field named prefManager, unlike the pref field
    // used by the other activities.
    settingsActivity.prefManager = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectProductDescriptionActivity(ProductDescriptionActivity productDescriptionActivity) {
    // the provider is still resolved though nothing is assigned
    applicationComponent.bllProvider.get();
    // getClass() throws NullPointerException when the argument is null, so a null activity still
    // fails at injection time.
    productDescriptionActivity.getClass();
  }

  @Override
  public final void injectLandingActivity(LandingActivity landingActivity) {
    // Uses the same application-context lookup and null check as injectSettingsActivity.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.app);
    Preconditions.checkNotNullFromProvides(context);
    // Each injection gives the landing activity its own new ContextHolder.
    landingActivity.billingManager = new ContextHolder(context);
  }

  @Override
  public final void injectPassword(Password password) {
    // Password stores the preferences value in a field named preferences.
    password.preferences = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectShopMainActivity(ShopMainActivity shopMainActivity) {
    // ShopMainActivity receives the preferences value in its field p.
    shopMainActivity.p = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectTreasuryActivity(TreasuryActivity treasuryActivity) {
    // TreasuryActivity receives the preferences value in its field p.
    treasuryActivity.p = applicationComponent.prefProvider.get();
  }

  @Override
  public final void injectBackupManagement(BackupManagement backupManagement) {
    // BackupManagement receives the bll provider's value in its field dbHelper.
    backupManagement.dbHelper = applicationComponent.bllProvider.get();
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Returns a new builder on every call, built from the same two references as the one inside
    // getHiltInternalFactoryFactory.
    return new ViewModelComponentBuilder(applicationComponent, activityModule);
  }

  @Override
  public final ViewModelComponentImpl fragmentComponentBuilder() {
    // ViewModelComponentImpl is the fragment component builder here. Callers set a fragment on it
    // and then call build to get a FragmentComponentImpl tied to this activity component.
    return new ViewModelComponentImpl(applicationComponent, activityModule, self);
  }
}
