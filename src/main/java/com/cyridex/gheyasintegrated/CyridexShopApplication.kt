/*
 * Starts the app's analytics and push services when the process starts, and gives WorkManager a
 * worker factory built by Hilt so that workers can receive injected dependencies. Hilt fills the
 * injected fields during super.onCreate(), so they are usable only after that call returns.
 */
package com.cyridex.gheyasintegrated

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.backup.InjectableApplication
import app.remote.NoticeApi
import dagger.hilt.android.HiltAndroidApp
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.push.AppMetricaPush
import javax.inject.Inject

@HiltAndroidApp
class CyridexShopApplication : InjectableApplication() , Configuration.Provider {
    @Inject
    lateinit var startupInitializer: NoticeApi
    override fun onCreate() {
        super.onCreate()
        val config = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        AppMetrica.activate(this, config)
        AppMetrica.enableActivityAutoTracking(this)
        AppMetricaPush.activate(applicationContext)
    }

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    /**
     * A new Configuration is built on each read, and it reads hiltWorkerFactory, so WorkManager
     * must not ask for it before injection has run.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory) // Use the injected factory
            .build()
}
