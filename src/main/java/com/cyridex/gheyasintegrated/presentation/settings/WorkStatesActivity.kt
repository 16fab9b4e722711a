/*
 * Shows a list of work states and two buttons that add work, building the whole view tree in code
 * instead of from a layout resource. viewModel.workStates feeds the adapter through submitList,
 * and an adapter data observer registered at construction scrolls to any inserted range. That
 * observer touches recycler, which is only assigned in onCreate, so the recycler must exist before
 * the first list is submitted, and the order of steps in onCreate ensures this.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.backup.BackupActivity
import app.ui.actions.ClickActionListener2
import app.settings.ui.WorkInfoAdapter
import app.settings.ui.WorkInfoDiffCallback
import com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel
import com.google.android.material.button.MaterialButton

class WorkStatesActivity  : BackupActivity() {
    private lateinit var layout: LinearLayout
    private lateinit var recycler: RecyclerView
    val viewModel by viewModels<WorkStatesActivityViewModel>()

    /**
     * Created at construction so the init block can attach its observer before any data arrives.
     */
    val adapter: WorkInfoAdapter = WorkInfoAdapter(WorkInfoDiffCallback)
    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(position: Int, count: Int) {
                // Jumps to the first inserted position so that new work states come into view.
                recycler.scrollToPosition(position)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = LinearLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            // Forces left-to-right, so the two buttons keep their order even under a right-to-left
            // locale.
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        val buttonLayout = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            orientation = LinearLayout.HORIZONTAL
        }

        val addButton = MaterialButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1F
            ).apply {
                // setMargins takes pixels, so the gap changes with screen density.
                this.setMargins(24, 24, 24, 24)
            }
            text = "Add success"
            setOnClickListener {
                ClickActionListener2(11, this@WorkStatesActivity).onClick(it)
            }
        }

        val addButtonFau = MaterialButton(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1F
            ).apply {
                this.setMargins(24, 24, 24, 24)
            }
            text = "Add failure"
            setOnClickListener {
                // Enqueues the failing test worker class through the view model.
                viewModel.enqueue(WorkStatesActivityViewModel.TestWorkFail::class.java)
            }
        }

        buttonLayout.addView(addButton)
        buttonLayout.addView(addButtonFau)
        layout.addView(buttonLayout)

        recycler = RecyclerView(this).apply {
            // Weights 1 for the button row and 25 here split the vertical space; for example, on
            // 2600 px the row gets 100 px and the list 2500 px.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,   // ارتفاع صفر، فقط وزن استفاده می‌شود
                25f
            )
            val layoutManager = LinearLayoutManager(context)
            layoutManager.assertNotInLayoutOrScroll(null)
            // A new LinearLayoutManager starts with stackFromEnd false, so this branch always runs
            // here.
            if (!layoutManager.stackFromEnd) {
                layoutManager.stackFromEnd = true
                layoutManager.requestLayout()
            }
            // With reverseLayout, the first adapter item is laid out at the bottom and later items
            // stack upward.
            layoutManager.reverseLayout = true
            this.layoutManager = layoutManager
            adapter = this@WorkStatesActivity.adapter
        }

        layout.addView(recycler)

        // ست کردن root layout به عنوان محتوای Activity
        setContentView(layout)
        // Each emission replaces the whole list; if the adapter reports inserted ranges, the
        // init-block observer scrolls to them.
        viewModel.workStates.observe(this) { adapter.submitList(it) }
    }
}
