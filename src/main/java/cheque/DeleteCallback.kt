/*
 * For kind 1, closes the ChequeBookDetailActivity target with RESULT_OK for the screen that
 * started it; other kinds do nothing.
 */
package cheque

import android.app.Activity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequeBookDetailActivity

class DeleteCallback(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as ChequeBookDetailActivity).run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
