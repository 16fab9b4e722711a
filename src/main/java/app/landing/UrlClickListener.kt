/*
 * When kind is 0, opens the given URL with ACTION_VIEW in whichever app handles it; any other kind
 * makes the click do nothing.
 */
package app.landing

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity

class UrlClickListener(
    private val activity: LandingActivity,
    private val url: String,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
