package com.cyridex.gheyasintegrated.presentation.characters

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import app.repository2.SqlPartyRepository
import com.cyridex.gheyasintegrated.CyridexShopApplication
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CharactersJobsTest {
    @Before
    fun reset() {
        DatabaseHelper.instance = null
    }

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun seed(vararg names: String) {
        val db = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<CyridexShopApplication>())
        val repo = SqlPartyRepository(db)
        runBlocking { for (n in names) repo.updateParty(TarafH().apply { name = n; isCustomer = true }).getOrThrow() }
    }

    private fun tryRun(name: String, block: () -> Unit) {
        println("===== $name")
        try { block() } catch (e: Throwable) { println("FAIL $name: $e"); e.stackTrace.take(12).forEach { println("   at $it") }; var c = e.cause; while (c != null) { println(" caused by $c"); c.stackTrace.take(6).forEach { println("   at $it") }; c = c.cause } }
    }

    @Test
    fun explore() {
        seed(*Array(12) { "طرف $it" })
        tryRun("hub") {
            val a = Robolectric.buildActivity(CharactersActivity::class.java).setup().get()
            idle()
            val host = a.supportFragmentManager.findFragmentById(com.cyridex.sefaro.R.id.container) as NavHostFragment
            val f = host.childFragmentManager.primaryNavigationFragment as NewCharacterFragment
            println("rows ${f.adapter.itemCount}")
            start.dump(a.window.decorView, "")
            f.binding.addSaveButton.performClick(); idle()
            println("add -> ${shadowOf(a).nextStartedActivity}")
            val rv = f.binding.findCharacterList
            rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000); idle()
            println("children ${rv.childCount}")
            rv.getChildAt(0)?.performClick(); idle()
            println("row -> ${shadowOf(a).nextStartedActivity?.extras}")
            a.binding.bottomNav.selectedItemId = com.cyridex.sefaro.R.id.search_character; idle()
            val s = host.childFragmentManager.primaryNavigationFragment as SearchCharacterFragment
            s.viewModel.searchQuery.value = "طرف 1"; idle(); Thread.sleep(500); idle()
            println("search rows ${s.adapter.itemCount}")
            start.dump(s.requireView(), "")
            a.binding.bottomNav.selectedItemId = com.cyridex.sefaro.R.id.character_definitions; idle()
            start.dump(host.requireView(), "")
        }
        tryRun("define") {
            val a = Robolectric.buildActivity(CharacterDefineActivity::class.java).setup().get()
            idle()
            start.dump(a.window.decorView, "")
        }
        tryRun("edit") {
            val a = Robolectric.buildActivity(CharacterDefineActivity::class.java, Intent().putExtra("tarafHId", 2L)).setup().get()
            idle()
            start.dump(a.window.decorView, "")
        }
        tryRun("filter") {
            val a = Robolectric.buildActivity(CharacterFilterActivity::class.java).setup().get()
            idle()
            start.dump(a.window.decorView, "")
        }
        tryRun("choose") {
            val a = Robolectric.buildActivity(ChooseCharacterActivity::class.java).setup().get()
            idle()
            start.dump(a.window.decorView, "")
        }
        tryRun("detail") {
            val a = Robolectric.buildActivity(CharacterDetailActivity::class.java, Intent().putExtra("tarafHId", 2L)).setup().get()
            idle()
            start.dump(a.window.decorView, "")
        }
        tryRun("groups") {
            val a = Robolectric.buildActivity(AudienceGroupsActivity::class.java).setup().get()
            idle()
            start.dump(a.window.decorView, "")
        }
        tryRun("groupdefine") {
            val a = Robolectric.buildActivity(AudienceGroupDefineActivity::class.java).setup().get()
            idle()
            start.dump(a.window.decorView, "")
        }
    }
}
