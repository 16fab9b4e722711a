/*
 * Tests LocalKalaRepository over a freshly opened DatabaseHelper. Three products are created in
 * group 7 across categories 3 and 4. The test then checks searchProducts under several StoreFilter
 * combinations, counts group 7, and expects the group-reference check to fail while products still
 * use the group.
 */
package app.repository2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import store.ui.StoreFilter

/** The products' local repository, as the app's graph builds it offline, on the shipped schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalKalaRepositoryTest {
    @Test
    fun productsAreFoundByNameTechnicalNumberAndCategoryAndGuardTheirGroup() = runBlocking {
        // Clears the singleton so getInstance builds a new helper for this test's application.
        DatabaseHelper.instance = null
        val repo = LocalKalaRepository(DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<Application>()))
        // Every product gets Code_grp 7, which getProductCount(7) later counts as 3.
        fun kala(name: String, noFany: String, category: Long) = Kala().apply {
            setName(name); setNo_Fany(noFany); setParentCode(category); setCode_grp(7L)
        }
        repo.createProduct(kala("چای سبز", "1001", 3)).getOrThrow()
        repo.createProduct(kala("چای سیاه", "1002", 4)).getOrThrow()
        repo.createProduct(kala("قهوه", "2001", 3)).getOrThrow()
        // Searches page 1 and keeps only the names, in the order the repository returns them.
        fun names(filter: StoreFilter) = runBlocking { repo.searchProducts(filter, 1) }.getOrThrow().map { it.name }

        assertEquals(listOf("قهوه", "چای سبز", "چای سیاه"), names(StoreFilter())) // by name, as SQLite compares text
        assertEquals(listOf("چای سبز", "چای سیاه"), names(StoreFilter(search = "چای")))
        // "2001" appears in no name, only in one product's technical number, so the search also
        // matches No_Fany.
        assertEquals(listOf("قهوه"), names(StoreFilter(search = "2001")))
        assertEquals(listOf("قهوه", "چای سبز"), names(StoreFilter(categories = intArrayOf(3))))
        // The search text and the category must both hold: the other tea is in category 4 and
        // drops out.
        assertEquals(listOf("چای سبز"), names(StoreFilter(search = "چای", categories = intArrayOf(3))))

        assertEquals(3L, repo.getProductCount(7).getOrThrow())
        // Group 7 is still used by three products, so the check is expected to come back as a
        // failed Result.
        assertTrue(repo.isProductGroupReferenced(7).isFailure)
    }
}
