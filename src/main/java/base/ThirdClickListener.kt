package base

import android.content.Intent
import android.view.View
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.report.ReportActivity
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity

/**
 * Handles the landing screen's settings and reports buttons. Type 0 opens SettingsActivity, and
 * any other value opens ReportActivity.
 */
class ThirdClickListener(private val activity: LandingActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            when (type) {
                0 -> startActivity(Intent(this, SettingsActivity::class.java))
                else -> startActivity(Intent(this, ReportActivity::class.java))
            }
        }
    }
}
