/*
 * Robolectric test that a freshly built DatabaseHelper starts with no users, saves one LUsers row,
 * and reads it back by code with its name, phone and active flag unchanged.
 */
package app.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseHelperTest {
    @Test
    fun savesARowOnTheShippedSchemaAndReadsItBack() {
        // Clears the singleton so that getInstance builds a new helper on this test's application
        // context.
        DatabaseHelper.instance = null
        val db = DatabaseHelper.getInstance(ApplicationProvider.getApplicationContext<Application>())
        assertEquals(0, db.selectList(LUsers::class.java, null, "", null)!!.size)

        val user = LUsers().apply { userCode = 1; userName = "مدیر"; setIsActiveUser(true); userTelNo = "09120000000" }
        // If save returns false, lastError becomes the failure message.
        assertTrue(db.lastError ?: "", db.save(user, null))

        // single() fails unless exactly one row matches code 1.
        val back = db.selectList(LUsers::class.java, null, "UserCode = 1", null)!!.single()
        assertEquals("مدیر", back.userName)
        assertEquals("09120000000", back.userTelNo)
        assertTrue(back.getIsActiveUser())
    }
}
