package app.backup

import androidx.lifecycle.MutableLiveData
import bll.BllFacade
import com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel
import di.DefaultModule
import java.util.ArrayList
import usecase.DefaultUseCase

/**
 * Supplies a provider for every view model key this factory serves. Each provider carries a fixed
 * integer id that SwitchProvider.get() dispatches on. Adding a view model takes three matching
 * edits: a new field with the next unused id, a matching branch in get(), and an entry in
 * getViewModelProviders(). The size constants there must grow to match.
 */
class ViewModelProviderFactory(
  val appComponent: AppComponent,
  activityModule: ActivityModule,
) : FactoryBase() {
  /**
   * Ids run from 0 upward in declaration order with no gaps or repeats. Reusing an id would make
   * two keys build the same class. Skipping one leaves a branch that nothing reaches.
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
   * This is the last id, so 72 providers exist in all (ids 0 through 71). Both size arguments in
   * getViewModelProviders() must equal this count.
   */
  val workStatesActivityViewModelProvider = SwitchProvider<Any>(appComponent, this, 71)

  // Keys are the view model class names.
  override
      /**
       * The map holds provider objects, not built view models. Nothing is constructed here; each
       * one is created only when its provider's get() is called.
       */
      fun getViewModelProviders(): f7.b_2<Any> {
    // 72 is the number of entries added below, one per provider field. Change it whenever an entry
    // is added or removed.
    A9.a_2.e(72, "expectedSize")
    // The capacity passed here matches the 72 entries that follow.
    val builder = m5.p_2.a_2<String, Any>(72)
    // Each key pairs with the provider whose id builds that class. For example, the key "Z2.a"
    // goes with id 0, which constructs Z2.a_2. Keys and providers must stay paired this way when
    // entries are reordered.
    builder.b("Z2.a", authRepositoryProvider)
    builder.b("Z2.f", sessionProvider)
    builder.b("K2.c", settingsProvider)
    builder.b("K2.f", profileProvider)
    builder.b("d3.b", walletProvider)
    builder.b("d3.d", transactionProvider)
    builder.b("d3.g", balanceProvider)
    builder.b("d3.i", exchangeProvider)
    builder.b("d3.j", accountProvider)
    builder.b("K2.i", cacheProvider)
    builder.b("K2.k", clockProvider)
    builder.b("K2.l", dispatcherProvider)
    builder.b("d3.m", loggerProvider)
    builder.b("d3.n", networkProvider)
    builder.b("d3.r", preferencesProvider)
    builder.b("Z2.g", databaseProvider)
    builder.b("K2.p", httpClientProvider)
    builder.b("Z2.h", tokenProvider)
    builder.b("d3.u", currencyProvider)
    builder.b("d3.v", priceProvider)
    builder.b("K2.q", orderProvider)
    builder.b("d3.x", portfolioProvider)
    builder.b("d3.y", alertProvider)
    builder.b("W2.a", notificationProvider)
    builder.b("P2.c", reportProvider)
    builder.b("f3.a", chartProvider)
    builder.b("W2.b", historyProvider)
    builder.b("f3.f", exportProvider)
    builder.b("J2.v", securityProvider)
    builder.b("P2.g", biometricProvider)
    builder.b("f3.k", sessionStoreProvider)
    builder.b("Z2.j", userProvider)
    builder.b("P2.i", accountSyncProvider)
    builder.b("K2.w", routerProvider)
    builder.b("N2.L", navigationProvider)
    builder.b("R2.l", themeProvider)
    builder.b("d3.D", localeProvider)
    builder.b("d3.F", formatterProvider)
    builder.b("d3.G", validatorProvider)
    builder.b("P2.j", parserProvider)
    builder.b("P2.l", mapperProvider)
    builder.b("Z2.l", converterProvider)
    builder.b("Z2.s", productDescriptionProvider)
    builder.b("P2.p", reminderProvider)
    builder.b("Z2.u", schedulerProvider)
    builder.b("Z2.x", workerProvider)
    builder.b("P2.r", jobProvider)
    builder.b("T2.g", taskProvider)
    builder.b("S2.h", eventProvider)
    builder.b("S2.n", busProvider)
    builder.b("K2.B", stateProvider)
    builder.b("W2.e", reducerProvider)
    builder.b("f3.n", storeProvider)
    builder.b("P2.s", viewModelStateProvider)
    builder.b("P2.t", workStatesProvider)
    builder.b("f3.o", statusProvider)
    builder.b("W2.g", progressProvider)
    builder.b("Z2.y", errorProvider)
    builder.b("Z2.z", resultProvider)
    builder.b("Z2.A", outcomeProvider)
    builder.b("P2.v", uiProvider)
    builder.b("P2.x", dialogProvider)
    builder.b("J2.D", toastProvider)
    builder.b("d3.J", imageProvider)
    builder.b("d3.L", fileProvider)
    builder.b("d3.M", mediaProvider)
    builder.b("d3.N", pushProvider)
    builder.b("d3.T", mailProvider)
    builder.b("d3.V", smsProvider)
    builder.b("f3.r", analyticsProvider)
    builder.b("f3.s", crashProvider)
    // This key is a fully qualified name, unlike the short keys above. It pairs with id 71, which
    // constructs WorkStatesActivityViewModel.
    builder.b("com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel",
        workStatesActivityViewModelProvider)
    val map = builder.a()
    return f7.b_2<Any>(map)
  }

  /**
   * One provider class serves every id instead of one class per view model. T is Any at every use
   * in this file, so the unchecked `as T` casts in get() always succeed.
   */
  class SwitchProvider<T>(
    val component: AppComponent,
    val factory: ViewModelProviderFactory,
    val id: Int,
  ) : f7.c_2<T> {
    /**
     * Every call constructs a new object, so two calls with the same id return two distinct
     * instances. Dependencies are read from the component's providers at call time, in argument
     * order.
     */
    override fun get(): T {
      when (id) {
        0 -> return Z2.a_2(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        1 -> return Z2.f_2(component.personRepositoryProvider.get()) as T
        2 -> return K2.c_2(component.accountRepositoryProvider.get()) as T
        3 -> return K2.f_2(component.accountRepositoryProvider.get()) as T
        4 -> return d3.b_2(component.documentRepositoryProvider.get()) as T
        // factory.appComponent is the same object as component, because every SwitchProvider is
        // built with the factory's own appComponent. The BllFacade therefore wraps a value from
        // the same bllProvider that other branches pass directly.
        5 -> return d3.d_2(
          component.documentRepositoryProvider.get(),
          BllFacade(factory.appComponent.bllProvider.get()),
        ) as T
        6 -> return d3.g_2(component.documentRepositoryProvider.get()) as T
        7 -> return d3.i_2(component.documentRepositoryProvider.get()) as T
        8 -> return d3.j(component.bllProvider.get()) as T
        9 -> return K2.i_2(component.accountRepositoryProvider.get()) as T
        10 -> return K2.k_2() as T
        11 -> return K2.l_2(component.bllProvider.get()) as T
        12 -> return d3.m_2(component.documentRepositoryProvider.get()) as T
        13 -> return d3.n_2(component.bllProvider.get()) as T
        14 -> return d3.r_2(component.bllProvider.get()) as T
        15 -> return Z2.g_2(component.bllProvider.get()) as T
        16 -> return K2.p_2(component.bllProvider.get(), component.accountRepositoryProvider.get()) as T
        17 -> return Z2.h_2(component.personRepositoryProvider.get()) as T
        18 -> return d3.u_2(component.documentRepositoryProvider.get()) as T
        19 -> return d3.v_2(component.bllProvider.get()) as T
        20 -> return K2.q_2(
          component.appPreferencesProvider.get(),
          component.accountRepositoryProvider.get(),
        ) as T
        21 -> return d3.x_2(component.bllProvider.get(), component.documentRepositoryProvider.get()) as T
        22 -> return d3.y_2(component.documentRepositoryProvider.get()) as T
        23 -> return W2.a_2(component.appPreferencesProvider.get()) as T
        24 -> return P2.c_2(
          component.productRepositoryProvider.get(),
          component.accountRepositoryProvider.get(),
          component.documentRepositoryProvider.get(),
        ) as T
        25 -> return f3.a_2(
          component.apiServiceProvider.get(),
          component.productRepositoryProvider.get(),
          component.documentRepositoryProvider.get(),
          component.appPreferencesProvider.get(),
        ) as T
        26 -> return W2.b_2(component.appPreferencesProvider.get(), component.bllProvider.get()) as T
        27 -> return f3.f_2(component.bllProvider.get()) as T
        28 -> return J2.v_2(component.productRepositoryProvider.get()) as T
        29 -> return P2.g_2(
          component.bllProvider.get(),
          component.productRepositoryProvider.get(),
          component.apiServiceProvider.get(),
        ) as T
        // DefaultModule.provide() is called twice in this branch, once inside DefaultUseCase and
        // once as a direct argument. Each call is evaluated separately.
        30 -> return f3.k_2(
          component.appPreferencesProvider.get(),
          component.bllProvider.get(),
          DefaultUseCase(DefaultModule.provide()),
          DefaultModule.provide(),
          component.workManagerProvider.get(),
          component.syncRepositoryProvider.get(),
        ) as T
        31 -> return Z2.j(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        32 -> return P2.i_2(component.productRepositoryProvider.get()) as T
        33 -> return K2.w_2(component.bllProvider.get(), component.accountRepositoryProvider.get()) as T
        34 -> return N2.L_2(
          component.documentRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
          component.personRepositoryProvider.get(),
          component.apiServiceProvider.get(),
          component.appPreferencesProvider.get(),
        ) as T
        35 -> return R2.l_2(
          component.companyRepositoryProvider.get(),
          component.appPreferencesProvider.get(),
        ) as T
        36 -> return app.treasury.viewmodel.D_2(component.documentRepositoryProvider.get()) as T
        37 -> return app.treasury.viewmodel.F_2(component.documentRepositoryProvider.get()) as T
        // As in id 5, the second argument wraps a value from bllProvider in a BllFacade rather
        // than passing it bare.
        38 -> return app.treasury.viewmodel.G_2(
          component.documentRepositoryProvider.get(),
          BllFacade(factory.appComponent.bllProvider.get()),
        ) as T
        39 -> return P2.j(component.bllProvider.get()) as T
        40 -> return P2.l_2(component.bllProvider.get(), component.apiServiceProvider.get()) as T
        41 -> return Z2.l_2(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        42 -> return Z2.s(
          component.bllProvider.get(),
          component.personRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
        ) as T
        43 -> return P2.p_2() as T
        44 -> return Z2.u_2(component.personRepositoryProvider.get()) as T
        45 -> return Z2.x_2(component.personRepositoryProvider.get()) as T
        46 -> return P2.r_2(component.productRepositoryProvider.get()) as T
        47 -> return T2.g_2(component.warehouseRepositoryProvider.get()) as T
        48 -> return S2.h_2(
          component.warehouseRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
        ) as T
        49 -> return S2.n_2(
          component.warehouseRepositoryProvider.get(),
          component.productRepositoryProvider.get(),
        ) as T
        50 -> return K2.B_2(component.accountRepositoryProvider.get()) as T
        51 -> return W2.e_2(
          DefaultModule.provide(),
          component.bllProvider.get(),
          component.appPreferencesProvider.get(),
          component.workManagerProvider.get(),
        ) as T
        52 -> return f3.n_2(component.bllProvider.get()) as T
        53 -> return P2.s(component.productRepositoryProvider.get(), component.bllProvider.get()) as T
        54 -> return P2.t_2(component.productRepositoryProvider.get()) as T
        55 -> return f3.o_2(
          component.bllProvider.get(),
          component.appPreferencesProvider.get(),
          component.companyRepositoryProvider.get(),
        ) as T
        56 -> return W2.g_2(component.bllProvider.get(), component.syncRepositoryProvider.get()) as T
        57 -> return Z2.y_2() as T
        58 -> {
          component.bllProvider.get()
          val viewModel = Z2.z_2()
          MutableLiveData(true)
          ArrayList<Any>()
          return viewModel as T
        }
        59 -> return Z2.A_2(component.bllProvider.get(), component.personRepositoryProvider.get()) as T
        60 -> return P2.v_2(component.reportRepositoryProvider.get()) as T
        61 -> return P2.x_2(component.reportRepositoryProvider.get()) as T
        // The document repository is fetched before bll, even though it is passed second. Inlining
        // both into the call would reverse the order of the two get() calls.
        62 -> {
          val documentRepository = component.documentRepositoryProvider.get()
          val bll = component.bllProvider.get()
          return J2.D_2(bll, documentRepository) as T
        }
        // bllProvider is read twice here. The first value is passed bare, and the second is
        // wrapped in a BllFacade.
        63 -> return app.treasury.viewmodel.J_2(
          component.bllProvider.get(),
          BllFacade(factory.appComponent.bllProvider.get()),
          component.documentRepositoryProvider.get(),
        ) as T
        64 -> return app.treasury.viewmodel.L_2(
          component.documentRepositoryProvider.get(),
          component.accountRepositoryProvider.get(),
        ) as T
        65 -> return d3.M_2(component.bllProvider.get()) as T
        66 -> return app.treasury.viewmodel.N_2(component.bllProvider.get()) as T
        67 -> return app.treasury.viewmodel.T_2(component.bllProvider.get(), component.documentRepositoryProvider.get()) as T
        68 -> return app.treasury.viewmodel.V_2(component.documentRepositoryProvider.get()) as T
        69 -> return f3.r_2(component.syncRepositoryProvider.get()) as T
        70 -> return f3.s(component.syncRepositoryProvider.get()) as T
        // This id is the only branch that takes WorkManager from the component as its sole
        // argument.
        71 -> return WorkStatesActivityViewModel(component.workManagerProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
