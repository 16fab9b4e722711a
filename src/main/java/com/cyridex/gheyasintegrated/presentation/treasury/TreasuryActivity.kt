/*
 * Hosts the treasury screens: the container's NavHostFragment supplies a navigation controller,
 * and the bottom bar is bound to it so each tab navigates to its destination.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.util.Preferences
import com.cyridex.sefaro.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class TreasuryActivity : TreasuryBaseActivity() {
    lateinit var p: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_treasury)
        // setContentView must run first so the container fragment exists; if container holds
        // anything but a NavHostFragment, the cast throws.
        val navController = (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
        requireViewById<BottomNavigationView>(R.id.bottom_nav).setupWithNavController(navController)
    }
}
