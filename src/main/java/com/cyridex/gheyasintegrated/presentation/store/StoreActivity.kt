/*
 * Hosts the store's navigation graph behind a bottom navigation bar and uses a stored flag to
 * decide whether the walkthrough should show.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.util.Preferences
import com.cyridex.sefaro.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import storeui.BaseStoreActivity

class StoreActivity : BaseStoreActivity() {
    lateinit var pref: Preferences

    /**
     * Observers read from this whether to show the walkthrough.
     */
    val showWalkthrough = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)
        val navController = (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
        requireViewById<BottomNavigationView>(R.id.bottom_nav).setupWithNavController(navController)
        // Stays true until "store-walkthrough" is stored as true; a missing key reads as false, so
        // the walkthrough shows.
        showWalkthrough.value = !pref.prefs.getBoolean("store-walkthrough", false)
    }
}
