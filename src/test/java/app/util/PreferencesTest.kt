/*
 * Checks that a new Preferences reports isPremium false until setPremium is called. After that, a
 * separately constructed Preferences on the same context reports true, so the flag outlives the
 * instance that set it.
 */
package app.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {
    @Test
    fun premiumOnlyAfterTheServerSetsIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertFalse(Preferences(context).isPremium)
        Preferences(context).setPremium()
        assertTrue(Preferences(context).isPremium)
    }
}
