/*
 * Exercises the parties' screens on the online path, with a BackendServer started and an online
 * session opened for "c1" before each test. The session's AppComponent supplies the repositories
 * used to set up parties, groups, vouchers and invoices on the server. Screens load from the
 * server, so assertions poll with waitFor rather than relying on a fixed number of looper rounds.
 * Forms, profiles and the hub are each built from the intent the screen before them recorded,
 * which follows one party from its definition to listing, search, profile and edit.
 */
package com.cyridex.gheyasintegrated.presentation.characters

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.backup.AppComponent
import app.character.viewmodel.CharacterFilter
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import com.cyridex.gheyasintegrated.presentation.characters.CharactersKit.rows
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.onlineSession
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import com.example.fullmodulelist.FullModuleFragment
import com.cyridex.sefaro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import presentation.invoices.profile.TransactionsFragment
import stubs.backend.BackendServer

/** The parties' screens on the program's own online path, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class CharactersOnlineTest {
    /**
     * The server is started and closed around each test.
     */
    private lateinit var server: BackendServer
    /**
     * The session's component, whose providers hand out the repositories the tests write through.
     */
    private lateinit var app: AppComponent

    /**
     * Order matters: the database instance is cleared first, then the server is started, and the
     * session is opened on that running server.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend(); app = server.onlineSession("c1") }

    @After fun stop() = server.close()

    /**
     * Unlike the offline hub helper, this one does not pump the looper. Callers wait for the list
     * counts they expect instead.
     */
    private fun latest(): Pair<CharactersActivity, NavHostFragment> {
        val hub = Robolectric.buildActivity(CharactersActivity::class.java).setup().get()
        return hub to hub.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
    }

    /**
     * A saved form finishes itself, so the wait fails the test if saving never completes.
     */
    private fun save(form: CharacterDefineActivity) {
        form.binding.saveButton.performClick()
        assertTrue(waitFor { form.isFinishing })
    }

    @Test
    fun partyDefinedOnItsFormIsListedSearchedShownAndEdited() {
        // The form needs a group, so one group is put on the server before the form opens.
        runBlocking { app.accountRepositoryProvider.get().insertAudienceGroup(AudienceGroup(Name = "همکاران")).getOrThrow() }
        val form = Robolectric.buildActivity(CharacterDefineActivity::class.java).setup().get()
        // On this form the party's name is typed into mediatorAmountInput.
        form.binding.mediatorAmountInput.setText("سارا احمدی")
        // The financial settings button shows a FullModuleFragment listing groups, and single()
        // requires that exactly one is attached.
        form.binding.financialSettingButton.performClick()
        CharactersKit.idle()
        val groups = form.supportFragmentManager.fragments.filterIsInstance<FullModuleFragment<*>>().single()
        assertTrue(waitFor { groups.recyclerView.adapter?.itemCount == 1 })
        // Tapping the only row, once it has loaded, picks that group for the party.
        rows(groups.recyclerView).single().performClick()
        CharactersKit.idle()
        save(form)

        val (hub, host) = latest()
        val list = host.childFragmentManager.primaryNavigationFragment as NewCharacterFragment
        // A hub built after the save lists the new party as its only row.
        assertTrue(waitFor { list.adapter.itemCount == 1 })
        val row = rows(list.binding.findCharacterList).single()
        assertEquals("سارا احمدی", row.findViewById<TextView>(R.id.name).text.toString())
        row.performClick()
        val profile = Robolectric.buildActivity(CharacterDetailActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        // The profile loads the party from the server, so its name is awaited on the view model.
        assertTrue(waitFor { profile.viewModel.tarafH.value?.name == "سارا احمدی" })

        // a party read back from the server keeps its group, which the form requires
        profile.binding.thirdTabButton.performClick()
        // The profile's third tab button opens the same form in edit mode.
        val edit = Robolectric.buildActivity(CharacterDefineActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // accountBalanceInput shows the group's name once the party has been read back.
        assertTrue(waitFor { edit.binding.accountBalanceInput.text.toString() == "همکاران" })
        edit.binding.mediatorAmountInput.setText("سارا محمدی")
        save(edit)

        hub.binding.bottomNav.selectedItemId = R.id.search_character
        CharactersKit.idle()
        val search = host.childFragmentManager.primaryNavigationFragment as SearchCharacterFragment
        val input = generateSequence(listOf(search.binding.root)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first()
        // "محمد" is part of the new name "سارا محمدی" but not of the old "سارا احمدی". A result
        // holding only the new name shows that the edit changed the party rather than adding
        // another.
        input.setText("محمد")
        assertTrue(waitFor { search.adapter.snapshot().items.map { it.name } == listOf("سارا محمدی") })
    }

    @Test
    fun aPartysTransactionsTabListsOnlyItsOwnVouchersOnline() {
        val treasury = app.documentRepositoryProvider.get()
        runBlocking {
            // Creates parties 1 and 2 on the server.
            for (n in listOf("علی", "رضا")) app.accountRepositoryProvider.get().updateParty(TarafH().apply { name = n }).getOrThrow()
            // Voucher n is saved with one line whose codeTarafHesab is n, so each party has
            // exactly one voucher: party 1 has voucher 1 and party 2 has voucher 2.
            for (party in 1L..2L) treasury.saveVoucher(Trs_SanadS().apply { code = party; date = "1405/09/25" },
                listOf(Trs_Rizsanad().apply { codeNoeAmaliyat = 1; codeTarafHesab = party; codeSandog = 1; mablagh = 100.0 })).getOrThrow()
        }
        val profile = Robolectric.buildActivity(CharacterDetailActivity::class.java, Intent().putExtra("tarafHId", 2L)).setup().get()
        // The pager's adapter is awaited because it only appears once the party has loaded.
        assertTrue(waitFor { profile.binding.viewPager.adapter != null })
        // Page index 2 is the transactions tab.
        profile.binding.viewPager.currentItem = 2
        CharactersKit.idle()
        val tab = profile.supportFragmentManager.fragments.filterIsInstance<TransactionsFragment>().single()
        assertTrue(waitFor { tab.adapter.itemCount > 0 })
        // Profile 2 must show voucher 2 alone. Seeing voucher 1 as well would mean the tab is not
        // filtered by party.
        assertEquals(listOf(2L), tab.adapter.snapshot().items.map { it.sanadCode })
    }

    @Test
    fun theServerRefusesToDeleteAPartyWithInvoices() {
        val parties = app.accountRepositoryProvider.get()
        runBlocking {
            for (n in listOf("علی", "رضا")) parties.updateParty(TarafH().apply { name = n }).getOrThrow()
            // Records an invoice for party 1, so the server has a reason to refuse that party's
            // delete.
            app.productRepositoryProvider.get().saveFactor(Factor().apply { dateF = "1405/09/25"; parentState = 1L },
                TarafH().apply { code = 1; name = "علی" }, emptyList(), emptyList()).getOrThrow()
        }
        val (_, host) = latest()
        val list = host.childFragmentManager.primaryNavigationFragment as NewCharacterFragment
        assertTrue(waitFor { list.adapter.itemCount == 2 })
        // Picks the row by its name text rather than by position, then goes through the more menu
        // and confirms the dialog.
        fun delete(name: String) {
            rows(list.binding.findCharacterList).first { it.findViewById<TextView>(R.id.name).text == name }
                .findViewById<TextView>(R.id.more).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick((0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "حذف" })
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        delete("علی")
        delete("رضا")
        // Neither delete pumps the looper, so this wait covers both: "علی" is refused and "رضا" is
        // removed.
        assertTrue(waitFor { list.adapter.currentList.map { it.name } == listOf("علی") })
        // Reads the parties back through the repository with a default filter, which checks the
        // server's own list and not only the screen.
        assertEquals(listOf("علی"), runBlocking { parties.searchParties(CharacterFilter(), null).getOrThrow().map { it.name } })
    }
}
