/*
 * Wraps startPurchase on the settings activity as a suspend function of a coroutine scope, so it
 * can be launched as a coroutine block.
 */
package settings

import app.settings.ui.startPurchase
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SettingsResultTask(
    private val target: SettingsActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startPurchase(target)
}
