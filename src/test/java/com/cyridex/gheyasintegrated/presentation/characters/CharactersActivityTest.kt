/*
 * Drives the parties hub under Robolectric and checks what its tabs list and where their rows and
 * buttons lead. hub() builds CharactersActivity, pumps the main looper and returns the nav host,
 * whose primary fragment is the tab on screen. Parties are seeded with CharactersKit before the
 * hub is built, because the tabs load their lists as they start. Tabs are switched through the
 * bottom navigation's selectedItemId, with an idle after each switch so the new fragment becomes
 * primary. Screens opened from a tab are checked through the intent Robolectric records, and
 * deletes are checked with SQL counts on the database.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.count
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.idle
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.rows
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.seed
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The people hub, its latest parties and its search tab, as the dashboard opens them. */
@RunWith(RobolectricTestRunner::class)
class CharactersActivityTest {
    /**
     * Clears DatabaseHelper's shared instance before each test, so the next getInstance call does
     * not return a helper left there by an earlier test.
     */
    @Before
    fun reset() {
        DatabaseHelper.instance = null
    }

    private fun hub(): Pair<CharactersActivity, NavHostFragment> {
        // setup() takes the activity through its start-up callbacks, so the nav host and its start
        // tab already exist when it returns.
        val activity = Robolectric.buildActivity(CharactersActivity::class.java).setup().get()
        // The tabs load on a background dispatcher and post their results back, so the looper must
        // be pumped before any list is read.
        idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
    }

    /**
     * The !! makes a lookup fail at once if navigation has not yet set a primary fragment.
     */
    private val NavHostFragment.shown get() = childFragmentManager.primaryNavigationFragment!!

    @Test
    fun hubSwitchesTabsAndOpensContactGroups() {
        val (activity, host) = hub()
        assertTrue(host.shown is NewCharacterFragment)
        activity.binding.bottomNav.selectedItemId = R.id.search_character
        idle()
        assertTrue(host.shown is SearchCharacterFragment)
        activity.binding.bottomNav.selectedItemId = R.id.character_definitions
        idle()
        val definitions = host.shown as CharacterDefinitionsFragment
        // rows() measures and lays out the list first, because a RecyclerView has no child views
        // until it is laid out.
        rows(definitions.binding.recyclerView).first().performClick()
        assertEquals(AudienceGroupsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun latestPartiesShowTenAndOpenTheFormAndTheProfile() {
        // Seeds twelve parties named from "طرف 1" to "طرف 12", in that order.
        seed(*Array(12) { "طرف ${it + 1}" })
        val (activity, host) = hub()
        val latest = host.shown as NewCharacterFragment
        // The latest tab caps its list at ten rows: twelve parties are seeded and the adapter
        // holds 10.
        assertEquals(10, latest.adapter.itemCount)
        val first = rows(latest.binding.findCharacterList).first()
        assertEquals("طرف 1", first.findViewById<TextView>(R.id.name).text.toString())

        first.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(CharacterDetailActivity::class.java.name, profile.component!!.className)
        // The first seeded party gets code 1, and the row passes that code as tarafHId. The
        // default of 0 would make a missing extra fail the check.
        assertEquals(1L, profile.getLongExtra("tarafHId", 0))

        latest.binding.addSaveButton.performClick()
        assertEquals(CharacterDefineActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Deletes the first row the way a user would: the row's more menu, its delete entry, then the
     * confirmation dialog.
     */
    private fun deleteFirstRow(latest: NewCharacterFragment) {
        rows(latest.binding.findCharacterList).first().findViewById<TextView>(R.id.more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // first throws if the menu has no item with that title, which fails the test.
        val delete = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "حذف" }
        // The listener is called through the shadow, since the popup is never drawn on a window
        // here.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete runs off the main thread, so the list is only refreshed after the looper is
        // pumped.
        idle()
    }

    @Test
    fun deleteAfterConfirmationIsRefusedForAPartyWithInvoices() {
        seed("علی", "رضا")
        // A Factor row whose Code_Tarafh is 1 ties an invoice to the first seeded party.
        CharactersKit.invoice(party = 1)
        val (_, host) = hub()
        val latest = host.shown as NewCharacterFragment

        deleteFirstRow(latest)
        // A refused delete changes nothing: both rows stay listed and party 1 stays in TarafH.
        assertEquals(2, latest.adapter.itemCount)
        assertEquals(1L, count("SELECT COUNT(*) FROM TarafH WHERE Code = 1"))

        // Removing every invoice takes the block away, so the same delete on the same fragment now
        // goes through.
        CharactersKit.db.writableDatabase.execSQL("DELETE FROM Factor")
        deleteFirstRow(latest)
        assertEquals(listOf("رضا"), latest.adapter.currentList.map { it.name })
        assertEquals(0L, count("SELECT COUNT(*) FROM TarafH WHERE Code = 1"))
    }

    @Test
    fun searchTabFindsPartiesByTypedName() {
        seed("علی رضایی", "رضا", "مریم")
        val (activity, host) = hub()
        activity.binding.bottomNav.selectedItemId = R.id.search_character
        idle()
        val search = host.shown as SearchCharacterFragment
        assertEquals(3, search.adapter.itemCount)
        // Walks the view tree one level at a time, breadth first. ifEmpty returns null once a
        // level has no children, which ends the sequence, and the first EditText found is the
        // search box.
        val input = generateSequence(listOf(search.binding.root)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first()
        input.setText("رضا")
        idle()
        // Typed text matches anywhere in a name: "رضا" matches "رضا" and "علی رضایی" but not
        // "مریم". The names are sorted because the order of results is not what is checked.
        assertEquals(listOf("رضا", "علی رضایی"), search.adapter.snapshot().items.map { it.name }.sorted())
        assertEquals(android.view.View.GONE, search.binding.noResultView.visibility)
        // A query that matches no party brings up noResultView.
        input.setText("ناشناس")
        idle()
        assertEquals(android.view.View.VISIBLE, search.binding.noResultView.visibility)
        // The query is set back, so the filter step below narrows a known result of two.
        input.setText("رضا")
        idle()

        // Turns "رضا" into a supplier only, so that the filter can tell the two matching parties
        // apart.
        CharactersKit.db.writableDatabase.execSQL("UPDATE TarafH SET IsCustomer = 0, IsSupplier = 1 WHERE Name = 'رضا'")
        search.binding.searchSaveFollow.performClick()
        // The hub opens the filter for a result, so its intent is read from the for-result record.
        val request = shadowOf(activity).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(CharacterFilterActivity::class.java, request.intent).setup().get()
        // With checkBox3 checked, the applied filter leaves out the party that was just made
        // supplier-only.
        filter.binding.checkBox3.isChecked = true
        filter.findViewById<android.view.View>(R.id.apply).performClick()
        // Activities built on their own here are not linked, so the filter's result code and
        // intent are handed to the hub by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        idle()
        assertEquals(listOf("علی رضایی"), search.adapter.snapshot().items.map { it.name })
    }
}
