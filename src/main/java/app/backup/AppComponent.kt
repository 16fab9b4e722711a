package app.backup

import retrofit2.Retrofit
import listener.ProductTypeSelectListener
import android.content.Context
import androidx.work.WorkerParameters
import app.remote.AuthInterceptor
import app.remote.NoticeApi
import api.WebApi
import calendar.DateTimeProvider
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.presentation.settings.AbraLogWorker
import androidx.work.WorkManager
import app.database.DatabaseHelper
import factor.FactorUtils
import local.LocalCompanyRepository
import local.LocalFactorRepository
import local.LocalPartyRepository
import local.LocalProductRepository
import app.repository2.LocalReportRepository
import app.repository2.LocalTaxRepository
import app.repository2.LocalTreasuryRepository
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import module.AuthApiModule
import module.LogApiModule
import okhttp3.OkHttpClient
import dagger.internal.Preconditions
import app.util.Preferences
import remote.RemoteCloudRepository
import remote.RemoteCompanyRepository
import remote.RemoteFactorRepository
import remote.RemotePartyRepository
import remote.RemoteProductRepository
import remote.RemoteReportRepository
import remote.RemoteTaxRepository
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

class AppComponent(val app: c7.a_2) : ComponentBase() {

    val self = this

    val bllProvider: f7.c_2<DatabaseHelper> = f7.a_2.a(ServiceProvider(this, 1))

    val prefProvider: f7.c_2<Preferences> = f7.a_2.a(ServiceProvider(this, 2))

    // Caches the worker factory unless the provider already caches its instance.
    val loggerProvider: f7.c_2<Any> = run {
        var provider: f7.c_2<Any> = ServiceProvider(this, 0)
        if (provider !is f7.d_2<*> && provider !is f7.a_2<*>) {
            val singleCheck = f7.d_2<Any>()
            singleCheck.b = f7.d_2.c
            singleCheck.a = provider
            provider = singleCheck
        }
        provider
    }

    val cacheRepository: f7.c_2<CloudRepository> = f7.a_2.a(ServiceProvider(this, 3))

    val settingsRepository: f7.c_2<ProductRepository> = f7.a_2.a(ServiceProvider(this, 4))

    val syncRepository: f7.c_2<PartyRepository> = f7.a_2.a(ServiceProvider(this, 5))

    val treasuryRepository: f7.c_2<TreasuryRepository> = f7.a_2.a(ServiceProvider(this, 6))

    /**
     * Declared before storageRepository, because the index 7 branch reads this provider.
     */
    val factorUtils: f7.c_2<FactorUtils> = f7.a_2.a(ServiceProvider(this, 8))

    val storageRepository: f7.c_2<FactorRepository> = f7.a_2.a(ServiceProvider(this, 7))

    val calendarProvider: f7.c_2<WorkManager> = f7.a_2.a(ServiceProvider(this, 9))

    val notificationRepository: f7.c_2<CompanyRepository> = f7.a_2.a(ServiceProvider(this, 10))

    /**
     * Declared before reminderRepository, because the index 11 branch reads this provider.
     */
    val calendarTool: f7.c_2<DateTimeProvider> = f7.a_2.a(ServiceProvider(this, 12))

    val reminderRepository: f7.c_2<ReportRepository> = f7.a_2.a(ServiceProvider(this, 11))

    val accountRepository: f7.c_2<TaxRepository> = f7.a_2.a(ServiceProvider(this, 13))

    override fun logLevel(): ImmutableSet<*> {
        val emptySize = ImmutableMap.of<Any, Any>()
        return ImmutableSet.of<Boolean>()
    }

    override fun configure(application: CyridexShopApplication) {
        val entries = arrayOfNulls<Any>(2)
        // The key is the worker's fully qualified class name written as a literal, so renaming or
        // moving AbraLogWorker means changing this string and the one below as well.
        entries[0] = "com.cyridex.gheyasintegrated.presentation.settings.AbraLogWorker"
        entries[1] = loggerProvider
        Preconditions.checkNotNull(entries[1])
        val workerFactories = ImmutableMap.of(entries[0], entries[1])
        application.hiltWorkerFactory = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories as Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<out androidx.work.ListenableWorker>>>)

        val retrofitBuilder = Retrofit.Builder()
        // This client has no AuthInterceptor, unlike the one built in webApi().
        retrofitBuilder.baseUrl("https://service.example/")
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        val noticeApi: NoticeApi = retrofitBuilder.build().create(NoticeApi::class.java)
        application.startupInitializer = noticeApi
    }

    override fun factory(): ProductTypeSelectListener {
        return ProductTypeSelectListener(self)
    }

    /**
     * Builds a new OkHttpClient and service on every call; its requests pass through an
     * AuthInterceptor that is given the Preferences from prefProvider.
     */
    fun webApi(): WebApi {
        val context = app.a
        Preconditions.checkNotNullFromProvides(context)
        val pref = prefProvider.get()
        val authApi = AuthApiModule.provide()
        val client = OkHttpClient()
        val clientBuilder = client.newBuilder()
        clientBuilder.addInterceptor(AuthInterceptor(context, authApi, pref))
        val authorizedClient = clientBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl("https://portal.example/")
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        // Assigned after the base URL, so the built service uses the client carrying the
        // interceptor.
        retrofitBuilder.client(authorizedClient)
        return retrofitBuilder.build().create(WebApi::class.java)
    }

    /**
     * Each field above passes the index of its own type; get() picks the branch by that index, and
     * an index with no branch throws AssertionError.
     */
    class ServiceProvider<T>(
        val component: AppComponent,
        val index: Int
    ) : f7.c_2<T> {
        // Online mode picks the remote repositories, otherwise the local database ones.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The online mode is read each time get() runs, not once when the component is built.
            return when (index) {
                // Each worker gets a new UpsertAbraUser and log API, with DatabaseHelper and
                // Preferences taken from the component's providers.
                0 -> object : androidx.hilt.work.WorkerAssistedFactory<AbraLogWorker> {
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

                // The cloud repository is always remote, whatever the online mode.
                3 -> {
                    val pref = component.prefProvider.get()
                    val authApi = AuthApiModule.provide()
                    val bll = component.bllProvider.get()
                    RemoteCloudRepository(authApi, pref, bll) as T
                }

                4 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    // webApi() runs before the mode check, so a client and service are built even
                    // when the local repository is returned.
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
                        true -> RemoteTreasuryRepository(webApi)
                    } as T
                }

                7 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    // The treasury repository passes through its own mode check, so it matches the
                    // mode chosen here.
                    val treasuryRepository = component.treasuryRepository.get()
                    val webApi = component.webApi()
                    val factorUtils = component.factorUtils.get()
                    when (pref.isOnlineMode()) {
                        // A new VoucherSaver is created on each get() in offline mode.
                        false -> LocalFactorRepository(bll, treasuryRepository, factorUtils, VoucherSaver(bll))
                        // The remote factor repository still takes the local database helper.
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
                        true -> RemoteCompanyRepository(webApi, pref, bll)
                    } as T
                }

                11 -> {
                    val pref = component.prefProvider.get()
                    val bll = component.bllProvider.get()
                    val calendarTool = component.calendarTool.get()
                    val webApi = component.webApi()
                    val context = component.app.a
                    // The context is only needed by the local report repository, but it is fetched
                    // in both modes.
                    Preconditions.checkNotNullFromProvides(context)
                    when (pref.isOnlineMode()) {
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
                        // RemoteTaxRepository takes no web API, unlike the other remote
                        // repositories.
                        true -> RemoteTaxRepository()
                    } as T
                }

                else -> throw AssertionError(index)
            }
        }
    }
}
