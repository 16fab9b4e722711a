/*
 * Supplies every view model to a Hilt-style lookup. Each of the 72 SwitchProvider fields carries
 * an integer id, and getHiltViewModelMap pairs that field with the fully qualified name of the
 * class its id builds. When a view model is requested, the lazily keyed map turns the class into
 * its provider. The provider's get() switches on the id and constructs the view model from
 * dependencies taken out of the shared AppComponent. The field ids, the when branches and the map
 * entries must agree three ways, or a lookup returns an object of the wrong class; no assisted
 * view models are registered.
 */
package app.backup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.accounting.VoucherSaver as BllFacade
import com.google.common.collect.ImmutableMap
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel
import di.DefaultModule
import java.util.ArrayList

/**
 * Holds the component and one provider per view model. Nothing here keeps a built view model, so
 * each lookup through a provider makes a new instance. appComponent is a primary-constructor
 * property, so it is assigned before any field initializer below runs. That means each provider
 * that receives this can later read factory.appComponent and find it set.
 */
class ViewModelProviderFactory(
  val appComponent: AppComponent,
  activityModule: ActivityModule,
) : FactoryBase() {
  /**
   * The field name says nothing about the result; only the id decides it. Id 0 builds
   * AddProductGroupViewModel, and the map entry below pairs this field with that class name. Each
   * field is created once per factory and holds only its id and two references, never a view
   * model.
   */
  val authRepositoryProvider = SwitchProvider<Any>(appComponent, this, 0)

  val sessionProvider = SwitchProvider<Any>(appComponent, this, 1)

  val settingsProvider = SwitchProvider<Any>(appComponent, this, 2)

  val profileProvider = SwitchProvider<Any>(appComponent, this, 3)

  val walletProvider = SwitchProvider<Any>(appComponent, this, 4)

  val transactionProvider = SwitchProvider<Any>(appComponent, this, 5)

  val balanceProvider = SwitchProvider<Any>(appComponent, this, 6)

  val exchangeProvider = SwitchProvider<Any>(appComponent, this, 7)

  val accountProvider = SwitchProvider<Any>(appComponent, this, 8)

  val cacheProvider = SwitchProvider<Any>(appComponent, this, 9)

  val clockProvider = SwitchProvider<Any>(appComponent, this, 10)

  val dispatcherProvider = SwitchProvider<Any>(appComponent, this, 11)

  val loggerProvider = SwitchProvider<Any>(appComponent, this, 12)

  val networkProvider = SwitchProvider<Any>(appComponent, this, 13)

  val preferencesProvider = SwitchProvider<Any>(appComponent, this, 14)

  val databaseProvider = SwitchProvider<Any>(appComponent, this, 15)

  val httpClientProvider = SwitchProvider<Any>(appComponent, this, 16)

  val tokenProvider = SwitchProvider<Any>(appComponent, this, 17)

  val currencyProvider = SwitchProvider<Any>(appComponent, this, 18)

  val priceProvider = SwitchProvider<Any>(appComponent, this, 19)

  val orderProvider = SwitchProvider<Any>(appComponent, this, 20)

  val portfolioProvider = SwitchProvider<Any>(appComponent, this, 21)

  val alertProvider = SwitchProvider<Any>(appComponent, this, 22)

  val notificationProvider = SwitchProvider<Any>(appComponent, this, 23)

  val reportProvider = SwitchProvider<Any>(appComponent, this, 24)

  val chartProvider = SwitchProvider<Any>(appComponent, this, 25)

  val historyProvider = SwitchProvider<Any>(appComponent, this, 26)

  val exportProvider = SwitchProvider<Any>(appComponent, this, 27)

  val securityProvider = SwitchProvider<Any>(appComponent, this, 28)

  val biometricProvider = SwitchProvider<Any>(appComponent, this, 29)

  val sessionStoreProvider = SwitchProvider<Any>(appComponent, this, 30)

  val userProvider = SwitchProvider<Any>(appComponent, this, 31)

  val accountSyncProvider = SwitchProvider<Any>(appComponent, this, 32)

  val routerProvider = SwitchProvider<Any>(appComponent, this, 33)

  val navigationProvider = SwitchProvider<Any>(appComponent, this, 34)

  val themeProvider = SwitchProvider<Any>(appComponent, this, 35)

  val localeProvider = SwitchProvider<Any>(appComponent, this, 36)

  val formatterProvider = SwitchProvider<Any>(appComponent, this, 37)

  val validatorProvider = SwitchProvider<Any>(appComponent, this, 38)

  val parserProvider = SwitchProvider<Any>(appComponent, this, 39)

  val mapperProvider = SwitchProvider<Any>(appComponent, this, 40)

  val converterProvider = SwitchProvider<Any>(appComponent, this, 41)

  /**
   * Id 42 builds ProductDescriptionViewModel from three dependencies: bll, the person repository
   * and the product repository.
   */
  val productDescriptionProvider = SwitchProvider<Any>(appComponent, this, 42)

  val reminderProvider = SwitchProvider<Any>(appComponent, this, 43)

  val schedulerProvider = SwitchProvider<Any>(appComponent, this, 44)

  val workerProvider = SwitchProvider<Any>(appComponent, this, 45)

  val jobProvider = SwitchProvider<Any>(appComponent, this, 46)

  val taskProvider = SwitchProvider<Any>(appComponent, this, 47)

  val eventProvider = SwitchProvider<Any>(appComponent, this, 48)

  val busProvider = SwitchProvider<Any>(appComponent, this, 49)

  val stateProvider = SwitchProvider<Any>(appComponent, this, 50)

  val reducerProvider = SwitchProvider<Any>(appComponent, this, 51)

  val storeProvider = SwitchProvider<Any>(appComponent, this, 52)

  val viewModelStateProvider = SwitchProvider<Any>(appComponent, this, 53)

  /**
   * Despite its name, id 54 builds RefundFactorListViewModel. WorkStatesActivityViewModel is built
   * by id 71, the last field.
   */
  val workStatesProvider = SwitchProvider<Any>(appComponent, this, 54)

  val statusProvider = SwitchProvider<Any>(appComponent, this, 55)

  val progressProvider = SwitchProvider<Any>(appComponent, this, 56)

  val errorProvider = SwitchProvider<Any>(appComponent, this, 57)

  val resultProvider = SwitchProvider<Any>(appComponent, this, 58)

  val outcomeProvider = SwitchProvider<Any>(appComponent, this, 59)

  val uiProvider = SwitchProvider<Any>(appComponent, this, 60)

  val dialogProvider = SwitchProvider<Any>(appComponent, this, 61)

  val toastProvider = SwitchProvider<Any>(appComponent, this, 62)

  val imageProvider = SwitchProvider<Any>(appComponent, this, 63)

  val fileProvider = SwitchProvider<Any>(appComponent, this, 64)

  val mediaProvider = SwitchProvider<Any>(appComponent, this, 65)

  val pushProvider = SwitchProvider<Any>(appComponent, this, 66)

  val mailProvider = SwitchProvider<Any>(appComponent, this, 67)

  val smsProvider = SwitchProvider<Any>(appComponent, this, 68)

  val analyticsProvider = SwitchProvider<Any>(appComponent, this, 69)

  val crashProvider = SwitchProvider<Any>(appComponent, this, 70)

  /**
   * Highest id in use. Adding a view model means four changes: a new field with the next id, a
   * matching branch in SwitchProvider.get(), a map entry pairing its class name with that field,
   * and a larger expected size.
   */
  val workStatesActivityViewModelProvider = SwitchProvider<Any>(appComponent, this, 71)

  // Keys are the view model class names.
  override
      /**
       * Builds a fresh immutable map on every call and stores nothing. The keys are plain strings,
       * so building the map does not load any view model class. LazyClassKeyMap then answers
       * lookups made by Class through the class name.
       */
      fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
    // 72 is the number of entries added below, one per provider field. Change it whenever an entry
    // is added or removed.
    // The capacity passed here matches the 72 entries that follow.
    val builder = ImmutableMap.builderWithExpectedSize<String, Any>(72)
    // Each key pairs with the provider whose id builds that class. For example, the key
    // "app.store.viewmodel.AddProductGroupViewModel" goes with id 0, which constructs that class. Keys and providers must stay paired this way when
    // entries are reordered.
    builder.put("app.store.viewmodel.AddProductGroupViewModel", authRepositoryProvider)
    // Worked lookup: a request for AddProductUnitViewModel matches this key and yields
    // sessionProvider, whose id is 1. Its get() takes branch 1 and returns a new
    // AddProductUnitViewModel built from the person repository.
    builder.put("app.store.viewmodel.AddProductUnitViewModel", sessionProvider)
    builder.put("app.character.viewmodel.AudienceGroupViewModel", settingsProvider)
    builder.put("app.character.viewmodel.AudienceGroupsViewModel", profileProvider)
    builder.put("app.treasury.viewmodel.BankDetailViewModel", walletProvider)
    builder.put("app.treasury.viewmodel.BankPaymentViewModel", transactionProvider)
    builder.put("app.treasury.viewmodel.BanksViewModel", balanceProvider)
    builder.put("app.treasury.viewmodel.CashDesksViewModel", exchangeProvider)
    builder.put("app.treasury.viewmodel.ChequebookViewModel", accountProvider)
    builder.put("app.character.viewmodel.CharacterDetailViewModel", cacheProvider)
    builder.put("app.character.viewmodel.CharacterFilterViewModel", clockProvider)
    builder.put("app.character.viewmodel.TarafHListViewModel", dispatcherProvider)
    builder.put("app.treasury.viewmodel.ChequeBookDetailViewModel", loggerProvider)
    builder.put("app.treasury.viewmodel.DefineSandoghViewModel", networkProvider)
    builder.put("app.treasury.viewmodel.FormViewModel", preferencesProvider)
    builder.put("app.store.viewmodel.ProductGroupListViewModel", databaseProvider)
    builder.put("app.character.viewmodel.ChooseCharacterViewModel", httpClientProvider)
    builder.put("app.store.viewmodel.ProductGroupsViewModel", tokenProvider)
    builder.put("app.treasury.viewmodel.DefineBankAccountViewModel", currencyProvider)
    builder.put("app.treasury.viewmodel.PaymentFormViewModel", priceProvider)
    builder.put("app.character.viewmodel.DefineCharacterViewModel", orderProvider)
    builder.put("app.treasury.viewmodel.DefineChequeBookViewModel", portfolioProvider)
    builder.put("app.treasury.viewmodel.DefinePosViewModel", alertProvider)
    builder.put("settings.viewmodel.PrefViewModel", notificationProvider)
    builder.put("app.invoicing.SectionViewModel", reportProvider)
    builder.put("app.viewmodel.InvoiceTreasuryViewModel", chartProvider)
    builder.put("settings.viewmodel.SettingsViewModel", historyProvider)
    builder.put("app.viewmodel.FactorListViewModel", exportProvider)
    // Two keys here end in InvoicesViewModel, one under presentation.invoices.profile and one
    // under app.invoicing. They stay distinct only because the full package is part of the key.
    // Keys must be unique, since build() below rejects a repeated key.
    builder.put("presentation.invoices.profile.InvoicesViewModel", securityProvider)
    builder.put("app.invoicing.InvoicesViewModel", biometricProvider)
    // Navigator is registered the same way as the view models, and id 30 constructs it.
    builder.put("app.viewmodel.Navigator", sessionStoreProvider)
    builder.put("app.store.viewmodel.MainStoreFragmentViewModel", userProvider)
    builder.put("app.invoicing.ManageInvoicesViewModel", accountSyncProvider)
    builder.put("app.character.viewmodel.NewCharacterViewModel", routerProvider)
    builder.put("app.callbacks2.ListViewModel", navigationProvider)
    builder.put("app.onlinelogin.OnlineLoginViewModel", themeProvider)
    builder.put("app.treasury.viewmodel.PosDetailViewModel", localeProvider)
    builder.put("app.treasury.viewmodel.PosDevicesViewModel", formatterProvider)
    builder.put("app.treasury.viewmodel.PosPaymentViewModel", validatorProvider)
    builder.put("app.invoicing.ProductCategoriesViewModel", parserProvider)
    builder.put("app.invoicing.ProductCategoryViewModel", mapperProvider)
    builder.put("app.store.viewmodel.ProductDefineActivityViewModel", converterProvider)
    builder.put("app.store.viewmodel.ProductDescriptionViewModel", productDescriptionProvider)
    builder.put("app.invoicing.PriceDiscountViewModel", reminderProvider)
    builder.put("app.store.viewmodel.ProductListViewModel", schedulerProvider)
    builder.put("app.store.viewmodel.ProductUnitsViewModel", workerProvider)
    builder.put("app.invoicing.RefundInvoiceViewModel", jobProvider)
    builder.put("app.report.remote.RemoteReportViewModel", taskProvider)
    builder.put("app.report.CharacterEditViewModel", eventProvider)
    builder.put("app.report.SummaryViewModel", busProvider)
    builder.put("app.character.viewmodel.SearchCharacterViewModel", stateProvider)
    builder.put("settings.viewmodel.SettingsActivityViewModel", reducerProvider)
    builder.put("app.viewmodel.KalaCategoryViewModel", storeProvider)
    builder.put("app.invoicing.PartyViewModel", viewModelStateProvider)
    // This entry pairs RefundFactorListViewModel with workStatesProvider (id 54), so pair entries
    // by id, not by field name.
    builder.put("app.invoicing.RefundFactorListViewModel", workStatesProvider)
    builder.put("app.viewmodel.LandingViewModel", statusProvider)
    builder.put("settings.viewmodel.StoreEditViewModel", progressProvider)
    builder.put("app.invoicing.ShopFilterViewModel", errorProvider)
    builder.put("app.store.viewmodel.StoreFilterViewModel", resultProvider)
    builder.put("app.store.viewmodel.StoreSearchViewModel", outcomeProvider)
    builder.put("app.invoicing.TaxListViewModel", uiProvider)
    builder.put("app.invoicing.TaxViewModel", dialogProvider)
    builder.put("presentation.invoices.profile.TransactionSummaryViewModel", toastProvider)
    builder.put("app.treasury.viewmodel.TreasuryAddArticleViewModel", imageProvider)
    builder.put("app.treasury.viewmodel.TreasuryArticleDetailViewModel", fileProvider)
    // SandoghViewModel is built by id 65 from bll alone.
    builder.put("app.treasury.viewmodel.SandoghViewModel", mediaProvider)
    builder.put("app.treasury.viewmodel.TransactionViewModel", pushProvider)
    builder.put("app.treasury.viewmodel.TreasuryMainViewModel", mailProvider)
    builder.put("app.treasury.viewmodel.TreasuryManagerViewModel", smsProvider)
    builder.put("app.viewmodel.UserDetailViewModel", analyticsProvider)
    builder.put("app.viewmodel.UserEditViewModel", crashProvider)
    // Like the keys above, this is a fully qualified class name. It pairs with id 71, which
    // constructs WorkStatesActivityViewModel.
    builder.put("com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel",
        workStatesActivityViewModelProvider)
    // Guava's build() throws IllegalArgumentException if any key was put twice. A duplicated line
    // therefore fails on each call rather than quietly keeping one provider. The expected size
    // passed above only sizes the builder and does not limit how many entries it accepts.
    val map = builder.build()
    // The cast is unchecked: the values are SwitchProvider<Any> held as Any, and nothing here
    // checks that they yield ViewModel instances. Each lookup is correct only if the branch in
    // get() for that provider's id constructs a ViewModel subclass.
    @Suppress("UNCHECKED_CAST")
    return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
  }

  /**
   * An empty map: no view model here takes assisted parameters, so every one is created through
   * the map above.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

  /**
   * Implements Dagger's Provider with one class for all view models, where the id picks the
   * branch. component supplies most dependencies. factory is read only in ids 5, 38 and 63, to
   * reach its appComponent, which is the same object passed as component because every field is
   * built with appComponent.
   */
  class SwitchProvider<T>(
    val component: AppComponent,
    val factory: ViewModelProviderFactory,
    val id: Int,
  ) : Provider<T> {
    // Each call constructs a new object and casts it, unchecked, to T. T is Any for every field
    // declared above, so the cast itself cannot fail there. Each call also runs the dependency
    // getters again, in argument order, left to right.
    override fun get(): T {
      // Branches 0 through 71 mirror the field ids one to one. Any other id reaches the else
      // branch, which throws an AssertionError carrying the id, so a field created with a new id
      // but no branch fails on its first get().
      when (id) {
        // Shows the common pattern: each constructor argument comes straight from a component
        // provider, fetched during this construction rather than held by the provider.
        0 -> return app.store.viewmodel.AddProductGroupViewModel(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        1 -> return app.store.viewmodel.AddProductUnitViewModel(component.personRepositoryProvider.get()) as T
        2 -> return app.character.viewmodel.AudienceGroupViewModel(component.accountRepositoryProvider.get()) as T
        3 -> return app.character.viewmodel.AudienceGroupsViewModel(component.accountRepositoryProvider.get()) as T
        4 -> return app.treasury.viewmodel.BankDetailViewModel(component.documentRepositoryProvider.get()) as T
        // BllFacade is the import alias for VoucherSaver. Here it wraps the bll object reached
        // through factory.appComponent, the same component used for the first argument. Ids 38 and
        // 63 build their wrapper the same way.
        5 -> return app.treasury.viewmodel.BankPaymentViewModel(
          component.documentRepositoryProvider.get(),
          BllFacade(factory.appComponent.bllProvider.get()),
        ) as T
        6 -> return app.treasury.viewmodel.BanksViewModel(component.documentRepositoryProvider.get()) as T
        7 -> return app.treasury.viewmodel.CashDesksViewModel(component.documentRepositoryProvider.get()) as T
        8 -> return app.treasury.viewmodel.ChequebookViewModel(component.bllProvider.get()) as T
        9 -> return app.character.viewmodel.CharacterDetailViewModel(component.accountRepositoryProvider.get()) as T
        // Takes no dependencies, like ids 43 and 57, so this branch reads nothing from the
        // component.
        10 -> return app.character.viewmodel.CharacterFilterViewModel() as T
        11 -> return app.character.viewmodel.TarafHListViewModel(component.bllProvider.get()) as T
        12 -> return app.treasury.viewmodel.ChequeBookDetailViewModel(component.documentRepositoryProvider.get()) as T
        13 -> return app.treasury.viewmodel.DefineSandoghViewModel(component.bllProvider.get()) as T
        14 -> return app.treasury.viewmodel.FormViewModel(component.bllProvider.get()) as T
        15 -> return app.store.viewmodel.ProductGroupListViewModel(component.bllProvider.get()) as T
        16 -> return app.character.viewmodel.ChooseCharacterViewModel(component.bllProvider.get(), component.accountRepositoryProvider.get()) as T
        17 -> return app.store.viewmodel.ProductGroupsViewModel(component.personRepositoryProvider.get()) as T
        18 -> return app.treasury.viewmodel.DefineBankAccountViewModel(component.documentRepositoryProvider.get()) as T
        19 -> return app.treasury.viewmodel.PaymentFormViewModel(component.bllProvider.get()) as T
        20 -> return app.character.viewmodel.DefineCharacterViewModel(
          component.prefProvider.get(),
          component.accountRepositoryProvider.get(),
        ) as T
        21 -> return app.treasury.viewmodel.DefineChequeBookViewModel(component.bllProvider.get(), component.documentRepositoryProvider.get()) as T
        22 -> return app.treasury.viewmodel.DefinePosViewModel(component.documentRepositoryProvider.get()) as T
        23 -> return settings.viewmodel.PrefViewModel(component.prefProvider.get()) as T
        24 -> return app.invoicing.SectionViewModel(
          component.productRepositoryProvider.get(),
          component.accountRepositoryProvider.get(),
        ) as T
        // Needs four dependencies, fetched in this order: the API service, the product repository,
        // the document repository and preferences.
        25 -> return app.viewmodel.InvoiceTreasuryViewModel(
          component.apiServiceProvider.get(),
          component.productRepositoryProvider.get(),
          component.documentRepositoryProvider.get(),
          component.prefProvider.get(),
        ) as T
        26 -> return settings.viewmodel.SettingsViewModel(component.prefProvider.get(), component.bllProvider.get()) as T
        27 -> return app.viewmodel.FactorListViewModel(component.bllProvider.get()) as T
        28 -> return presentation.invoices.profile.InvoicesViewModel(component.productRepositoryProvider.get()) as T
        29 -> return app.invoicing.InvoicesViewModel(
          component.bllProvider.get(),
          component.productRepositoryProvider.get(),
          component.apiServiceProvider.get(),
        ) as T
        // DefaultModule.provide() is called once per argument, twice here, and the shown code
        // passes each call's result separately rather than sharing one.
        30 -> return app.viewmodel.Navigator(
          component.prefProvider.get(),
          component.bllProvider.get(),
          DefaultModule.provide(),
          DefaultModule.provide(),
          component.workManagerProvider.get(),
          component.syncRepositoryProvider.get(),
        ) as T
        31 -> return app.store.viewmodel.MainStoreFragmentViewModel(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        32 -> return app.invoicing.ManageInvoicesViewModel(component.productRepositoryProvider.get()) as T
        33 -> return app.character.viewmodel.NewCharacterViewModel(component.bllProvider.get(), component.accountRepositoryProvider.get()) as T
        // Has the longest dependency list, five providers, which are read in the order the
        // constructor's parameters expect.
        34 -> return app.callbacks2.ListViewModel(
          component.documentRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
          component.personRepositoryProvider.get(),
          component.apiServiceProvider.get(),
          component.prefProvider.get(),
        ) as T
        35 -> return app.onlinelogin.OnlineLoginViewModel(
          component.companyRepositoryProvider.get(),
          component.prefProvider.get(),
        ) as T
        36 -> return app.treasury.viewmodel.PosDetailViewModel(component.documentRepositoryProvider.get()) as T
        37 -> return app.treasury.viewmodel.PosDevicesViewModel(component.documentRepositoryProvider.get()) as T
        // Follows the same shape as id 5: the document repository first, then a new BllFacade over
        // bll.
        38 -> return app.treasury.viewmodel.PosPaymentViewModel(
          component.documentRepositoryProvider.get(),
          BllFacade(factory.appComponent.bllProvider.get()),
        ) as T
        39 -> return app.invoicing.ProductCategoriesViewModel(component.bllProvider.get()) as T
        40 -> return app.invoicing.ProductCategoryViewModel(component.bllProvider.get(), component.apiServiceProvider.get()) as T
        41 -> return app.store.viewmodel.ProductDefineActivityViewModel(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        42 -> return app.store.viewmodel.ProductDescriptionViewModel(
          component.bllProvider.get(),
          component.personRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
        ) as T
        43 -> return app.invoicing.PriceDiscountViewModel() as T
        44 -> return app.store.viewmodel.ProductListViewModel(component.personRepositoryProvider.get()) as T
        45 -> return app.store.viewmodel.ProductUnitsViewModel(component.personRepositoryProvider.get()) as T
        46 -> return app.invoicing.RefundInvoiceViewModel(component.productRepositoryProvider.get()) as T
        // Ids 47, 48 and 49 all depend on the warehouse repository; 48 and 49 also take the
        // product repository, in the same order.
        47 -> return app.report.remote.RemoteReportViewModel(component.warehouseRepositoryProvider.get()) as T
        48 -> return app.report.CharacterEditViewModel(
          component.warehouseRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
        ) as T
        49 -> return app.report.SummaryViewModel(
          component.warehouseRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
        ) as T
        50 -> return app.character.viewmodel.SearchCharacterViewModel(component.accountRepositoryProvider.get()) as T
        // Calls DefaultModule.provide() once, as the first argument, ahead of bll, preferences and
        // the work manager.
        51 -> return settings.viewmodel.SettingsActivityViewModel(
          DefaultModule.provide(),
          component.bllProvider.get(),
          component.prefProvider.get(),
          component.workManagerProvider.get(),
        ) as T
        52 -> return app.viewmodel.KalaCategoryViewModel(component.bllProvider.get()) as T
        // Passes the product repository before bll, which is the reverse of the order most
        // branches use.
        53 -> return app.invoicing.PartyViewModel(component.productRepositoryProvider.get(), component.bllProvider.get()) as T
        54 -> return app.invoicing.RefundFactorListViewModel(component.productRepositoryProvider.get()) as T
        55 -> return app.viewmodel.LandingViewModel(
          component.bllProvider.get(),
          component.prefProvider.get(),
          component.companyRepositoryProvider.get(),
        ) as T
        56 -> return settings.viewmodel.StoreEditViewModel(component.bllProvider.get(), component.syncRepositoryProvider.get()) as T
        57 -> return app.invoicing.ShopFilterViewModel() as T
        58 -> {
          component.bllProvider.get()
          val viewModel = app.store.viewmodel.StoreFilterViewModel()
          MutableLiveData(true)
          ArrayList<Any>()
          return viewModel as T
        }
        59 -> return app.store.viewmodel.StoreSearchViewModel(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        // Ids 60 and 61 are the only branches that use the report repository.
        60 -> return app.invoicing.TaxListViewModel(component.reportRepositoryProvider.get()) as T
        61 -> return app.invoicing.TaxViewModel(component.reportRepositoryProvider.get()) as T
        // Fetches the document repository before bll but passes them in the reverse order, bll
        // first. The locals fix only the order in which the two get() calls run.
        62 -> {
          val documentRepository = component.documentRepositoryProvider.get()
          val bll = component.bllProvider.get()
          return presentation.invoices.profile.TransactionSummaryViewModel(bll, documentRepository) as T
        }
        // Receives bll twice: once directly as the first argument and once wrapped in a new
        // BllFacade. Both come from the same component.
        63 -> return app.treasury.viewmodel.TreasuryAddArticleViewModel(
          component.bllProvider.get(),
          BllFacade(factory.appComponent.bllProvider.get()),
          component.documentRepositoryProvider.get(),
        ) as T
        64 -> return app.treasury.viewmodel.TreasuryArticleDetailViewModel(
          component.documentRepositoryProvider.get(),
          component.accountRepositoryProvider.get(),
        ) as T
        65 -> return app.treasury.viewmodel.SandoghViewModel(component.bllProvider.get()) as T
        66 -> return app.treasury.viewmodel.TransactionViewModel(component.bllProvider.get()) as T
        // Passes bll first and the document repository second, the same order id 62 passes them.
        67 -> return app.treasury.viewmodel.TreasuryMainViewModel(component.bllProvider.get(), component.documentRepositoryProvider.get()) as T
        68 -> return app.treasury.viewmodel.TreasuryManagerViewModel(component.documentRepositoryProvider.get()) as T
        // Ids 69 and 70 each take only the sync repository, which id 56 also uses.
        69 -> return app.viewmodel.UserDetailViewModel(component.syncRepositoryProvider.get()) as T
        70 -> return app.viewmodel.UserEditViewModel(component.syncRepositoryProvider.get()) as T
        // Highest id handled before the else branch. WorkStatesActivityViewModel is imported by
        // name, so this branch needs no package prefix. It depends only on the work manager, which
        // ids 30 and 51 also use.
        71 -> return WorkStatesActivityViewModel(component.workManagerProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
