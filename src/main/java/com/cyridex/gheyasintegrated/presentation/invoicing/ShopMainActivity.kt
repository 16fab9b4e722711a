package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.backup.BackupActivity
import app.invoicing.ui.InvoiceScreenInjector
import app.util.Preferences
import com.cyridex.sefaro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

/**
 * Host of the invoicing fragments (shop_nav): today's invoices, invoice management, shop
 * definitions, and the report screen from the bottom menu.
 */
class ShopMainActivity : BackupActivity() {

    @Inject
    lateinit var p: Preferences

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as InvoiceScreenInjector).injectShopMainActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_main)

        // The host fragment is asked directly: its view, where findNavController looks, is not
        // created yet in onCreate.
        val navHost = supportFragmentManager.findFragmentById(R.id.shop_container) as NavHostFragment
        val navController = navHost.navController
        ActivityCompat.requireViewById<BottomNavigationView>(this, R.id.shop_bottom_nav)
            .setupWithNavController(navController)
    }
}
