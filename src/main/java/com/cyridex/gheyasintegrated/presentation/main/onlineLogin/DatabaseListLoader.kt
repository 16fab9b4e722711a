/*
 * Feeds the online login screen's database list from the view model's state flow for as long as
 * the calling coroutine collects it.
 */
package com.cyridex.gheyasintegrated.presentation.main.onlineLogin

import android.content.Context
import android.widget.Toast
import app.onlinelogin.DatabasesState
import app.onlinelogin.OnlineLoginViewModel
import com.cyridex.sefaro.R
import onlinelogin.DbListAdapter

/**
 * Shows the user's databases as they load; a failed load is reported in a toast.
 */
suspend fun loadDatabases(viewModel: OnlineLoginViewModel, adapter: DbListAdapter, context: Context?) {
    viewModel.databasesState.collect { state ->
        when (state) {
            is DatabasesState.Loaded -> adapter.items = state.users
            is DatabasesState.Error -> if (context != null)
                // An error with no message shows the generic error string. A null context skips
                // the toast entirely.
                Toast.makeText(context, state.message ?: context.getString(R.string.error), Toast.LENGTH_LONG).show()
            DatabasesState.Idle -> {}
        }
    }
}
