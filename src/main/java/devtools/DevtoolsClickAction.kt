package devtools

import android.content.Context
import android.content.Intent
import com.cyridex.gheyasintegrated.presentation.settings.DevToolsActivity

/** A click on the app info bar once the dev tools are active: opens DevToolsActivity. */
class DevtoolsClickAction(
    private val kind: Int,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, DevToolsActivity::class.java))
    }
}
