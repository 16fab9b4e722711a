/*
 * Checks that once a cloud session is stored in preferences, each provider in the app's generated
 * component hands out a remote repository class. It also checks that what each repository saves
 * through the HTTP back end comes back from its list or search call. Each test gets a fresh
 * back-end server on a free port and a cleared DatabaseHelper. Each test also signs in its own
 * user through onlineSession, which writes the session to preferences before the component is
 * read. Results are unwrapped with getOrThrow, so any failed call fails the test with its
 * exception.
 */
package com.cyridex.gheyasintegrated.presentation.main

import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Online mode: the repositories the app's graph hands out save on the back end and list from it. */
@RunWith(RobolectricTestRunner::class)
class OnlineModeTest {
    private lateinit var server: BackendServer

    /**
     * Clearing the singleton makes the next getInstance open a new database. startBackend also
     * points the app's base URL property at the new server, so it must run before any repository
     * makes a call.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend() }

    /**
     * close stops the server and clears the URL property, so nothing later is sent to a closed
     * port.
     */
    @After fun stop() = server.close()

    @Test
    fun partyAndContactGroupDefinedOnlineAreListedOnline() = runBlocking {
        // The provider is asserted to give the remote party repository before anything is saved,
        // so a locally backed repository fails here instead of passing on local data.
        val parties = server.onlineSession("p1").accountRepositoryProvider.get()
        assertEquals(api.RemoteCharactersRepository::class.java, parties.javaClass)
        parties.insertAudienceGroup(AudienceGroup(Name = "wholesale")).getOrThrow()
        assertEquals(listOf("wholesale"), parties.getAllAudienceGroups().getOrThrow().map { it.Name })
        // Two parties are saved so that the search has one to leave out: only the party whose name
        // contains the search text may come back, with its mobile number intact.
        parties.updateParty(TarafH().apply { name = "Bahram"; mobileNo = "09125556666" }).getOrThrow()
        parties.updateParty(TarafH().apply { name = "Kaveh" }).getOrThrow()
        val found = parties.searchParties(app.character.viewmodel.CharacterFilter(search = "Bah"), 1).getOrThrow()
        assertEquals(listOf("Bahram" to "09125556666"), found.map { it.name to it.mobileNo })
    }

    @Test
    fun productGroupDefinedOnlineIsListedOnline() = runBlocking {
        val store = server.onlineSession("s1").personRepositoryProvider.get()
        assertEquals(api.RemoteStoreRepository::class.java, store.javaClass)
        store.createProductGroup(Kala_Grp().apply { name = "drinks" }).getOrThrow()
        assertEquals(listOf("drinks"), store.getProductGroups().getOrThrow().map { it.name })
    }

    @Test
    fun bankAccountDefinedOnlineIsListedOnline() = runBlocking {
        val treasury = server.onlineSession("t1").documentRepositoryProvider.get()
        assertEquals(api.RemoteTreasuryRepository::class.java, treasury.javaClass)
        treasury.insertBank(BANK().apply { name = "Melli"; address = "Tehran" }).getOrThrow()
        assertEquals(listOf("Melli" to "Tehran"), treasury.getAllBanks().getOrThrow().map { it.name to it.address })
    }

    @Test
    fun invoiceSavedOnlineIsListedOnline() = runBlocking {
        val invoices = server.onlineSession("i1").productRepositoryProvider.get()
        assertEquals(api.RemoteInvoiceRepository::class.java, invoices.javaClass)
        // The party given to saveFactor carries code 1, and the invoice is saved with two empty
        // lists.
        val party = TarafH().apply { code = 1; name = "Bahram" }
        val factor = com.cyridex.gheyasintegrated.data.source.local.db.model.Factor().apply {
            dateF = "1405/09/25"; insertTime = "10:00"; parentState = 2L; tozihat = "first sale"
        }
        invoices.saveFactor(factor, party, emptyList(), emptyList()).getOrThrow()
        // The saved sale invoice must be listed under SaleFactor and nothing under BuyFactor, so
        // the type passed to searchFactors filters what the server returns.
        val listed = invoices.searchFactors(null, app.model.FactorType.SaleFactor).getOrThrow()
        assertEquals(listOf("1405/09/25"), listed.map { it.dateF })
        assertEquals(emptyList<Any>(), invoices.searchFactors(null, app.model.FactorType.BuyFactor).getOrThrow())
    }
}
