package com.cyridex.gheyasintegrated.presentation.store

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.backup.BackupActivity
import app.store.viewmodel.ProductGroupsViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.sefaro.R
import store.ui.StoreFilter

/**
 * Lets the user pick one product group from a searchable list. It returns the StoreFilter it was
 * given with that group appended. Groups come from the view model's LiveData, and each change of
 * the data or of the search text rebuilds the list.
 */
class GroupSearchActivity : BackupActivity() {
    private val viewModel: ProductGroupsViewModel by viewModels()
    /**
     * Holds the rows as last shown, so a tapped position maps to the same group the list displays.
     */
    private var shown: List<Kala_Grp> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_search)
        // Throws when the extra is missing or is not a StoreFilter.
        val filter = intent.getSerializableExtra("filter") as StoreFilter
        val search = requireViewById<EditText>(R.id.group_search_input)
        val list = requireViewById<ListView>(R.id.group_search_list)

        fun show() {
            val text = search.text.toString()
            // Uses a case-sensitive substring match. Empty text matches every group that has a
            // name, and groups with a null name never show.
            shown = viewModel.groups.value.orEmpty().filter { it.name?.contains(text) ?: false }
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, shown.map { it.name })
        }
        viewModel.groups.observe(this) { show() }
        search.doAfterTextChanged { show() }
        // The picked group joins the filter's items and the filter goes back under "filter".
        list.setOnItemClickListener { _, _, position, _ ->
            filter.items = filter.items + shown[position]
            setResult(RESULT_OK, Intent().putExtra("filter", filter))
            finish()
        }
        // Called after both observers are set up, so the loaded groups are shown.
        viewModel.refresh()
    }
}
