/*
 * Shows the ticket layout with a back button, after onAttach injects the preferences and the
 * database helper through the Hilt fragment component.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.database.DatabaseHelper
import app.ui.actions.CashDeskFieldClickListener
import app.util.Preferences
import com.cyridex.sefaro.R
import javax.inject.Inject

class TicketFragment : Fragment() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var appDb: DatabaseHelper

    /**
     * Runs on every attach, so a reattached fragment is injected again before its view is built.
     */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as app.settings.ui.SettingsDialogInjector).injectTicketFragment(this)
    }

    /**
     * Throws when read while the fragment is not attached, since it goes through requireActivity.
     */
    val backPressedDispatcher: OnBackPressedDispatcher
        get() = requireActivity().onBackPressedDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ticket, container, false)
        // requireViewById throws if the layout has no back_button.
        ViewCompat.requireViewById<ImageButton>(view, R.id.back_button).setOnClickListener(CashDeskFieldClickListener(10, this))
        return view
    }
}
