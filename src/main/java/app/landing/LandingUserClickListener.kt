/*
 * Handles clicks on the landing screen's user area. Type 0 opens UserDetailActivity for the
 * current user with a shared-element transition, and any other type opens CharactersActivity.
 */
package app.landing

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.cyridex.gheyasintegrated.presentation.characters.CharactersActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserDetailActivity

class LandingUserClickListener(private val activity: LandingActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.apply {
            when (type) {
                0 -> {
                    // Images are cleared on the current user before it is passed on
                    val cu = viewModel.usersLiveData.value?.apply {
                        picThumb = null
                        v_FileImage = null
                        signatureImage = null
                    }
                    intentLauncher.launch(
                        Intent(this, UserDetailActivity::class.java)
                            .putExtra("user", cu),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this,
                            Pair<View, String>(binding.avatarImage, "userpic"),
                            Pair<View, String>(binding.labelSeven, "username")
                        )
                    )
                }
                else -> {
                    startActivity(Intent(this, CharactersActivity::class.java))
                }
            }
        }
    }
}
