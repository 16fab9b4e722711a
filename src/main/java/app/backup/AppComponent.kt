/*
 * Wires the app's objects together by hand, in the manner of a Dagger/Hilt component. Each field
 * is a provider, and ServiceProvider builds its value by switching on an integer index.
 * DoubleCheck wraps most of these providers, so each builds once and then returns the same
 * instance. The database helper, preferences and context sit at the bottom. Each repository reads
 * them and picks a local database or remote HTTP implementation from the preferences' online mode
 * when it is first requested. inject() hands the application a worker factory keyed by class name
 * and a notice client, while webApi() builds an authorized client on every call.
 */
package app.backup

import retrofit2.Retrofit
import listener.ProductTypeSelectListener
import android.content.Context
import androidx.work.WorkerParameters
import app.remote.AuthInterceptor
import app.remote.NoticeApi
import app.remote.ServerUrls
import app.remote.RemoteService as WebApi
import api.RemoteCloudRepository
import time.DateTimeProvider
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.settings.AbraLogWorker
import androidx.work.WorkManager
import app.database.DatabaseHelper
import app.ui.TaxCalculator as FactorUtils
import app.repository2.LocalUserRepository as LocalCompanyRepository
import app.repository2.LocalInvoiceRepository as LocalFactorRepository
import app.repository2.SqlPartyRepository as LocalPartyRepository
import app.repository2.LocalKalaRepository as LocalProductRepository
import app.repository2.LocalReportRepository
import app.repository2.LocalTaxRepository
import app.repository2.LocalTreasuryRepository
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import module.AuthApiModule
import module.LogApiModule
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import app.util.Preferences
import api.RemoteUserRepository as RemoteCompanyRepository
import api.RemoteInvoiceRepository as RemoteFactorRepository
import api.RemoteCharactersRepository as RemotePartyRepository
import api.RemoteStoreRepository as RemoteProductRepository
import api.RemoteReportRepository
import api.TaxRepositoryStub as RemoteTaxRepository
import api.RemoteTreasuryRepository
import app.repository.CloudRepository
import app.repository.CompanyRepository
import app.repository.FactorRepository
import app.repository.PartyRepository
import app.repository.ProductRepository
import app.repository.ReportRepository
import app.repository.TaxRepository
import app.repository.TreasuryRepository
import app.accounting.UpsertAbraUser
import app.accounting.VoucherSaver

/**
 * Reads the application Context out of the Hilt context module; every branch below that needs a
 * Context goes through this and then null-checks it.
 */
val ApplicationContextModule.a: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * The index passed to each ServiceProvider ties a field to its branch in ServiceProvider.get(), so
 * a new dependency needs both a field and a branch with the same index.
 */
class AppComponent(@JvmField val app: ApplicationContextModule) : ComponentBase() {

    // Alias of this, handed to retainedComponentBuilder().
    val self = this

    // Index 1: one DatabaseHelper shared by every repository below, since DoubleCheck returns the
    // first built instance on each later get().
    @JvmField
    val bllProvider: Provider<DatabaseHelper> = DoubleCheck.provider(ServiceProvider(this, 1))

    // Index 2: one Preferences instance whose isOnlineMode() decides between local and remote for
    // indices 4–7, 10, 11 and 13.
    @JvmField
    val prefProvider: Provider<Preferences> = DoubleCheck.provider(ServiceProvider(this, 2))

    // Caches the worker factory unless the provider already caches its instance.
    val loggerProvider: Provider<Any> = SingleCheck.provider(ServiceProvider<Any>(this, 0))

    // Index 3: always the remote cloud repository, with no online-mode check.
    @JvmField
    val companyRepositoryProvider: Provider<CloudRepository> = DoubleCheck.provider(ServiceProvider(this, 3))

    // Index 4. The mode is read only on the first get(), so switching online mode later does not
    // swap the cached repository held by this component; the same holds for every mode-dependent
    // provider here.
    val personRepositoryProvider: Provider<ProductRepository> = DoubleCheck.provider(ServiceProvider(this, 4))

    val accountRepositoryProvider: Provider<PartyRepository> = DoubleCheck.provider(ServiceProvider(this, 5))

    // Index 6: the same treasury instance is also handed to the local factor repository built at
    // index 7.
    val documentRepositoryProvider: Provider<TreasuryRepository> = DoubleCheck.provider(ServiceProvider(this, 6))

    /**
     * Declared before productRepositoryProvider, because the index 7 branch reads this provider.
     */
    val apiServiceProvider: Provider<FactorUtils> = DoubleCheck.provider(ServiceProvider(this, 8))

    // Index 7: depends on indices 6 and 8.
    val productRepositoryProvider: Provider<FactorRepository> = DoubleCheck.provider(ServiceProvider(this, 7))

    val workManagerProvider: Provider<WorkManager> = DoubleCheck.provider(ServiceProvider(this, 9))

    val syncRepositoryProvider: Provider<CompanyRepository> = DoubleCheck.provider(ServiceProvider(this, 10))

    /**
     * Declared before warehouseRepositoryProvider, because the index 11 branch reads this provider.
     */
    val calendarTool: Provider<DateTimeProvider> = DoubleCheck.provider(ServiceProvider(this, 12))

    // Index 11: depends on index 12 and the context.
    val warehouseRepositoryProvider: Provider<ReportRepository> = DoubleCheck.provider(ServiceProvider(this, 11))

    val reportRepositoryProvider: Provider<TaxRepository> = DoubleCheck.provider(ServiceProvider(this, 13))

    // Returns an empty set, so this component contributes no value for that flag.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return ImmutableSet.of()
    }

    // The worker map has a single entry, so only AbraLogWorker can be built through this Hilt
    // worker factory.
    override fun inject(application: CyridexShopApplication) {
        val entries = arrayOfNulls<Any>(2)
        // The key is the worker's fully qualified class name, which is how the Hilt worker factory
        // looks up the assisted factory.
        entries[0] = "com.cyridex.gheyasintegrated.presentation.settings.AbraLogWorker"
        entries[1] = loggerProvider
        @Suppress("UNCHECKED_CAST")
        val workerFactories = ImmutableMap.of(entries[0] as String, entries[1] as javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>)
        application.hiltWorkerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories)

        // A plain client with no AuthInterceptor and the service base URL, unlike webApi(), which
        // uses the portal URL and authorization.
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(ServerUrls.service())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val noticeApi: NoticeApi = retrofitBuilder.build().create(NoticeApi::class.java)
        // A new NoticeApi is built on each inject call and stored on the application.
        application.startupInitializer = noticeApi
    }

    override fun retainedComponentBuilder(): ProductTypeSelectListener {
        return ProductTypeSelectListener(self)
    }

    // Not cached: each call creates a new OkHttpClient and Retrofit instance. The first get() of
    // indices 4–7, 10 and 11 each calls it, whichever branch the mode then selects.
    fun webApi(): WebApi {
        val context = app.a
        // Throws if the context module produced null, instead of passing null into
        // AuthInterceptor.
        Preconditions.checkNotNullFromProvides(context)
        val pref = prefProvider.get()
        val authApi = AuthApiModule.provide()
        val client = OkHttpClient()
        val clientBuilder = client.newBuilder()
        // Every request made through the returned API passes through AuthInterceptor, which holds
        // the context, the auth API and the shared preferences.
        clientBuilder.addInterceptor(AuthInterceptor(context, authApi, pref))
        val authorizedClient = clientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(ServerUrls.portal())
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.client(authorizedClient)
        return retrofitBuilder.build().create(WebApi::class.java)
    }

    // Builds a new object for its index on every get(); any caching comes from the DoubleCheck or
    // SingleCheck wrapper around it.
    class ServiceProvider<T>(
        val component: AppComponent,
        val index: Int
    ) : Provider<T> {
        // Online mode picks the remote repositories, otherwise the local database ones.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Indices 0–13 match the fields above; any other index reaches else and throws
            // AssertionError carrying that index.
            return when (index) {
                // Index 0 returns a factory rather than a worker. Each create() call builds a
                // fresh UpsertAbraUser and AbraLogWorker and reuses the shared DatabaseHelper and
                // Preferences.
                0 -> object : WorkerAssistedFactory<AbraLogWorker> {
                    override fun create(context: Context, parameters: WorkerParameters): AbraLogWorker {
                        val owner = component
                        val logApi = LogApiModule.provide()
                        val bll = owner.bllProvider.get()
                        val pref = owner.prefProvider.get()
                        val upsertAbraUser = UpsertAbraUser(logApi, bll, pref)
                        return AbraLogWorker(context, parameters, upsertAbraUser)
                    }
                } as T

                1 -> {
                    val context = component.app.a
                    Preconditions.checkNotNullFromProvides(context)
                    DatabaseHelper.getInstance(context) as T
                }

                2 -> {
                    val context = component.app.a
                    Preconditions.checkNotNullFromProvides(context)
                    Preferences(context) as T
                }

                3 -> {
                    val pref = component.prefProvider.get()
                    val authApi = AuthApiModule.provide()
                    val bll = component.bllProvider.get()
                    RemoteCloudRepository(authApi, pref, bll) as T
                }

                4 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    // webApi() runs before the mode check, so a client is built here even when the
                    // local branch is chosen.
                    val webApi = component.webApi()
                    when (pref.isOnlineMode()) {
                        false -> LocalProductRepository(bll)
                        true -> RemoteProductRepository(webApi)
                    } as T
                }

                5 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    val webApi = component.webApi()
                    when (pref.isOnlineMode()) {
                        false -> LocalPartyRepository(bll)
                        true -> RemotePartyRepository(webApi)
                    } as T
                }

                6 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    val webApi = component.webApi()
                    when (pref.isOnlineMode()) {
                        false -> LocalTreasuryRepository(bll)
                        // Unlike the remote product and party repositories, the remote treasury
                        // repository also receives the database helper.
                        true -> RemoteTreasuryRepository(webApi, bll)
                    } as T
                }

                7 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    // Read through the provider, so this is the same treasury repository instance
                    // that index 6 hands out.
                    val treasuryRepository = component.documentRepositoryProvider.get()
                    val webApi = component.webApi()
                    val factorUtils = component.apiServiceProvider.get()
                    when (pref.isOnlineMode()) {
                        // The local factor repository gets its own VoucherSaver built on the
                        // shared database helper.
                        false -> LocalFactorRepository(bll, treasuryRepository, factorUtils, VoucherSaver(bll))
                        // The remote branch uses neither the treasury repository nor the tax
                        // calculator obtained above.
                        true -> RemoteFactorRepository(webApi, bll)
                    } as T
                }

                8 -> {
                    val context = component.app.a
                    Preconditions.checkNotNullFromProvides(context)
                    FactorUtils(context) as T
                }

                9 -> {
                    val context = component.app.a
                    Preconditions.checkNotNullFromProvides(context)
                    WorkManager.getInstance(context) as T
                }

                10 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    val webApi = component.webApi()
                    when (pref.isOnlineMode()) {
                        false -> LocalCompanyRepository(bll)
                        // The remote company repository also takes the preferences and database
                        // helper.
                        true -> RemoteCompanyRepository(webApi, pref, bll)
                    } as T
                }

                11 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    val calendarTool = component.calendarTool.get()
                    val webApi = component.webApi()
                    val context = component.app.a
                    Preconditions.checkNotNullFromProvides(context)
                    when (pref.isOnlineMode()) {
                        // Only the local report repository uses the date-time provider and
                        // context, yet both are obtained in online mode too.
                        false -> LocalReportRepository(bll, calendarTool, context)
                        true -> RemoteReportRepository(webApi)
                    } as T
                }

                12 -> {
                    DateTimeProvider() as T
                }

                13 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    when (pref.isOnlineMode()) {
                        false -> LocalTaxRepository(bll)
                        // Even online, the tax repository is built around a LocalTaxRepository on
                        // the same database helper, so both modes need the database.
                        true -> RemoteTaxRepository(LocalTaxRepository(bll))
                    } as T
                }

                else -> throw AssertionError(index)
            }
        }
    }
}
