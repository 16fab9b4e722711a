/*
 * Drives the product-group screens through Robolectric against the local database: the group list
 * reached from the store definitions tab, its new-group form, a faked reply from the product
 * picker, and deletion from a row's popup menu. Each test clears the DatabaseHelper singleton,
 * seeds products with the support helpers, and then clicks through the screens. After each click
 * it pumps the main looper with idle(40), so that saves and list reloads land before assertions
 * read the database or an adapter. The form is the activity the list's floating button starts for
 * result, launched on its own so results can be delivered to it.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.app.Activity
import android.content.Intent
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.db
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.definitions
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kala
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.rows
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import android.content.DialogInterface
import com.cyridex.sefaro.R

@RunWith(RobolectricTestRunner::class)
class ProductGroupsActivityTest {
    /**
     * Clearing the singleton makes the next StoreTestSupport.db read build a new helper instead of
     * reusing the previous test's instance.
     */
    @Before fun reset() { DatabaseHelper.instance = null }

    /**
     * Clicks the floating button and launches the intent it started for result, returning the live
     * form so later results can be sent to it.
     */
    private fun newGroupForm(groups: ProductGroupsActivity): AddProductGroupActivity {
        groups.binding.floatBtn.performClick()
        return open(AddProductGroupActivity::class.java, shadowOf(groups).nextStartedActivityForResult.intent)
    }

    @Test
    fun newGroupIsSavedWithItsChosenProducts() {
        kala(1, "چای"); kala(2, "قهوه")
        val groups = open(ProductGroupsActivity::class.java, definitions(1))
        val add = newGroupForm(groups)
        // This first save runs before any name is typed, so the form's validation puts field_error
        // on the input layout.
        add.binding.buttonSave.performClick() // a group needs a name
        assertEquals(add.getString(com.cyridex.sefaro.R.string.field_error), add.binding.inputLayout.error)

        add.binding.typeDropdown.setText("نوشیدنی")
        add.binding.buttonSelectProducts.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(ChooseMultipleProductsActivity::class.java.name, pick.intent.component?.className)
        // The picker is never run; its reply is faked as RESULT_OK with a "selected" long array
        // holding product code 2.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("selected", longArrayOf(2)))
        idle(40)
        add.binding.buttonSave.performClick()
        idle(40)
        // single() proves exactly one group row exists, so the rejected first save wrote nothing.
        val group = db.selectList(Kala_Grp::class.java, null, "", null).single()
        assertEquals("نوشیدنی", group.name)
        // Products join a group through Code_grp; only code 2 was chosen, so only its name comes
        // back.
        assertEquals(listOf("قهوه"), db.selectList(Kala::class.java, null, "Code_grp = ?", null, group.code.toString()).map { it.name })

        // The list does not see the form's save by itself, so it is reloaded through the view
        // model and the looper is pumped again.
        groups.viewModel.refresh(); idle(40)
        assertEquals(1, rows(groups.binding.recycler))
    }

    /** A chosen product tapped in the group form leaves the group. */
    @Test
    fun aProductTappedInTheGroupFormIsLeftOut() {
        kala(1, "چای"); kala(2, "قهوه")
        val add = newGroupForm(open(ProductGroupsActivity::class.java, definitions(1)))
        add.binding.typeDropdown.setText("نوشیدنی")
        add.binding.buttonSelectProducts.performClick()
        // Both product codes are returned this time, giving the form two rows.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("selected", longArrayOf(1, 2)))
        idle(40)
        // rows lays the list out so that the holder at position 0 exists before it is tapped.
        rows(add.binding.rvProducts)
        // Tapping the first chosen product drops it, leaving one of the two in the saved group.
        add.binding.rvProducts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(40)
        add.binding.buttonSave.performClick()
        idle(40)
        val group = db.selectList(Kala_Grp::class.java, null, "", null).single()
        assertEquals(1, db.selectList(Kala::class.java, null, "Code_grp = ?", null, group.code.toString()).size)
    }

    @Test
    fun onlyGroupsWithoutProductsAreDeleted() {
        // Groups 1 and 2 are saved directly, and only group 1 then gets a product.
        listOf(1L to "نوشیدنی", 2L to "خوراکی").forEach { (c, n) -> db.save(Kala_Grp().apply { code = c; name = n }, null) }
        kala(1, "چای", group = 1)
        val groups = open(ProductGroupsActivity::class.java, definitions(1))
        // Finds the row whose name matches, opens its overflow popup, picks the item titled with
        // the delete string and confirms the dialog's positive button.
        fun delete(name: String) {
            val list = groups.binding.recycler
            rows(list)
            // Every adapter position is turned into a holder, which needs the layout done by rows
            // just above; the cast fails on any other holder type.
            val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as store.ui.KalaGroupViewHolder }
                .first { it.binding.txtName.text == name }
            row.binding.imgMore.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == groups.getString(R.string.delete) }
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle(40)
        }
        delete("نوشیدنی")
        delete("خوراکی")
        // The group that holds a product survives both attempts, and the empty group is removed.
        assertEquals(listOf("نوشیدنی"), db.selectList(Kala_Grp::class.java, null, "", null).map { it.name })
    }
}
