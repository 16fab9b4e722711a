/*
 * Drives the party screens under Robolectric through the CharactersKit helpers and their shared
 * db. Each test clears the DatabaseHelper singleton, opens an activity, acts on its binding views,
 * and checks the result it returns and the rows it leaves in TarafH or AudienceGroup. When one
 * screen starts another, the test takes the intent the shadow captured and builds the next
 * activity from it. A result is passed back to the caller with receiveResult.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.character.viewmodel.CharacterFilter
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.count
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.idle
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.party
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.rows
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.seed
import com.example.fullmodulelist.FullModuleFragment
import com.cyridex.sefaro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The parties' own screens: filter, define or edit, pick and contact groups. */
@RunWith(RobolectricTestRunner::class)
class CharacterFormsTest {
    @Before
    fun reset() {
        DatabaseHelper.instance = null
    }

    @Test
    fun filterShowsTheGivenFilterAndReturnsTheTickedOne() {
        // The filter is passed in with customer and creditor ticked and a search text; the screen
        // must tick exactly those two boxes.
        val given = CharacterFilter(isCustomer = true, isCreditor = true, search = "ali")
        val activity = Robolectric.buildActivity(CharacterFilterActivity::class.java, Intent().putExtra("filter", given)).setup().get()
        idle()
        // The seven boxes are told apart by their label text, not their ids.
        val ticked = with(activity.binding) { listOf(checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7) }
        assertEquals(setOf("مشتری", "بستانکار"), ticked.filter { it.isChecked }.map { it.text.toString() }.toSet())
        // Ticking one box and unticking creditor should return a filter that keeps isCustomer and
        // the search text, drops isCreditor and sets withoutDebt, compared with equals.
        ticked.first { it.text == "بی حساب" }.isChecked = true
        ticked.first { it.text == "بستانکار" }.isChecked = false
        // Apply finishes the activity with RESULT_OK and the filter in the "filter" extra.
        activity.findViewById<android.view.View>(R.id.apply).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getSerializableExtra("filter") as CharacterFilter
        assertEquals(CharacterFilter(isCustomer = true, withoutDebt = true, search = "ali"), result)
    }

    /**
     * Clicking financialSettingButton opens a FullModuleFragment listing the groups; exactly one
     * must be showing.
     */
    private fun groupList(activity: CharacterDefineActivity): FullModuleFragment<*> {
        activity.binding.financialSettingButton.performClick()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<FullModuleFragment<*>>().single()
    }

    @Test
    fun defineSavesANewPartyInItsGroupAndEditUpdatesIt() {
        // One AudienceGroup with code 1, so the group list shows a single row.
        CharactersKit.db.writableDatabase.execSQL("INSERT INTO AudienceGroup (Code, Name) VALUES (1, 'همکاران')")
        val define = Robolectric.buildActivity(CharacterDefineActivity::class.java).setup().get()
        idle()
        // Back closes the list without a choice, and the fragment must be gone afterwards.
        groupList(define).backButton.performClick()
        idle()
        assertTrue(define.supportFragmentManager.fragments.none { it is FullModuleFragment<*> })

        define.binding.mediatorAmountInput.setText("سارا احمدی")
        define.binding.realPersonButton.performClick()
        // Saving with a name and the real-person button but no group keeps the activity open and
        // puts an error on groupLayout.
        define.binding.saveButton.performClick()
        assertNotNull(define.binding.groupLayout.error)

        // Picking the only row writes the group's name into accountBalanceInput.
        rows(groupList(define).recyclerView).single().performClick()
        idle()
        assertEquals("همکاران", define.binding.accountBalanceInput.text.toString())
        define.binding.saveButton.performClick()
        idle()
        assertTrue(define.isFinishing)
        // The first saved party gets code 1, group 1, and getIsHaghighi true from the real-person
        // button.
        val saved = party(1)!!
        assertEquals("سارا احمدی", saved.name)
        assertEquals(1L, saved.codeGrp)
        assertTrue(saved.getIsHaghighi())

        // Opening with tarafHId 1 loads that party for editing and pre-fills its name.
        val edit = Robolectric.buildActivity(CharacterDefineActivity::class.java, Intent().putExtra("tarafHId", 1L)).setup().get()
        idle()
        assertEquals("سارا احمدی", edit.binding.mediatorAmountInput.text.toString())
        edit.binding.mediatorAmountInput.setText("سارا محمدی")
        edit.binding.saveButton.performClick()
        idle()
        assertTrue(edit.isFinishing)
        assertEquals("سارا محمدی", party(1)!!.name)
        // The edit updates the row in place: TarafH still holds exactly one row.
        assertEquals(1L, count("SELECT COUNT(*) FROM TarafH"))
    }

    @Test
    fun chooseSearchesAndReturnsThePickedParty() {
        seed("علی", "رضا", "مریم")
        val activity = Robolectric.buildActivity(ChooseCharacterActivity::class.java).setup().get()
        idle()
        // All three seeded parties are listed before any search.
        assertEquals(3, activity.adapter.itemCount)
        activity.binding.search.setText("رض")
        // Advances the main looper clock by 450 ms, so work the search field posts with a delay
        // has time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
        idle()
        val shown = rows(activity.binding.recyclerView)
        assertEquals(1, shown.size)
        shown.single().performClick()
        assertTrue(activity.isFinishing)
        // The picked party comes back in the "tarafH" extra.
        assertEquals("رضا", (shadowOf(activity).resultIntent.getSerializableExtra("tarafH") as TarafH).name)
    }

    @Test
    fun chooseReturnsAPartyDefinedFromIt() {
        CharactersKit.db.writableDatabase.execSQL("INSERT INTO AudienceGroup (Code, Name) VALUES (1, 'همکاران')")
        val choose = Robolectric.buildActivity(ChooseCharacterActivity::class.java).setup().get()
        // secondButton starts CharacterDefineActivity for a result; the test builds that activity
        // from the captured request intent.
        choose.binding.secondButton.performClick()
        val request = shadowOf(choose).nextStartedActivityForResult
        val define = Robolectric.buildActivity(CharacterDefineActivity::class.java, request.intent).setup().get()
        idle()
        define.binding.mediatorAmountInput.setText("نیما")
        rows(groupList(define).recyclerView).single().performClick()
        idle()
        define.binding.saveButton.performClick()
        idle()
        // Feeds the define screen's result back to the chooser, which should then finish and
        // return the newly defined party.
        shadowOf(choose).receiveResult(request.intent, shadowOf(define).resultCode, shadowOf(define).resultIntent)
        idle()
        assertTrue(choose.isFinishing)
        assertEquals("نیما", (shadowOf(choose).resultIntent.getSerializableExtra("tarafH") as TarafH).name)
    }

    @Test
    fun contactGroupsAreDefinedEditedListedAndDeleted() {
        // The controller is kept so the list can later be paused and resumed.
        val list = Robolectric.buildActivity(AudienceGroupsActivity::class.java).setup()
        idle()
        // The fab starts AudienceGroupDefineActivity for a new group.
        list.get().binding.fab.performClick()
        val newGroup = shadowOf(list.get()).nextStartedActivity
        assertEquals(AudienceGroupDefineActivity::class.java.name, newGroup.component!!.className)

        val define = Robolectric.buildActivity(AudienceGroupDefineActivity::class.java, newGroup).setup().get()
        define.binding.nameEdt.setText("مشتریان ویژه")
        define.binding.saveButton.performClick()
        idle()
        assertTrue(define.isFinishing)

        // Pausing and resuming lets the list pick up the saved group; the test expects the list to
        // reload on resume.
        list.pause().resume()
        idle()
        val row = rows(list.get().binding.recyclerView).single()
        row.performClick()
        val editGroup = shadowOf(list.get()).nextStartedActivity
        // A row click starts the edit screen with the group's code, 1, in the "code" extra.
        assertEquals(1L, editGroup.getLongExtra("code", 0))
        val edit = Robolectric.buildActivity(AudienceGroupDefineActivity::class.java, editGroup).setup().get()
        idle()
        assertEquals("مشتریان ویژه", edit.binding.nameEdt.text.toString())
        edit.binding.nameEdt.setText("مشتریان")
        edit.binding.saveButton.performClick()
        idle()
        // Renaming updates the existing row, so exactly one group now has the new name.
        assertEquals(1L, count("SELECT COUNT(*) FROM AudienceGroup WHERE Name = 'مشتریان'"))

        list.pause().resume()
        idle()
        // The delete icon on the only row removes the group, leaving AudienceGroup empty.
        rows(list.get().binding.recyclerView).single().findViewById<android.view.View>(R.id.img_delete).performClick()
        idle()
        assertEquals(0L, count("SELECT COUNT(*) FROM AudienceGroup"))
    }
}
