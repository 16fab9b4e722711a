/*
 * Case 0 opens CharacterDetailActivity for a TarafH picked in SearchCharacterFragment, passing its
 * code as the Long extra "tarafHId"; other cases do nothing.
 */
package app.ui.actions

import android.content.Intent
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity

class SearchCaseFunction(private val caseIndex: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                val tarafH = param as TarafH
                val fragment = target as SearchCharacterFragment
                // requireContext throws IllegalStateException once the fragment is detached, so
                // this must run while the fragment is attached.
                fragment.startActivity(
                    Intent(fragment.requireContext(), CharacterDetailActivity::class.java)
                        .putExtra("tarafHId", tarafH.code.toLong())
                )
            }
        }
    }
}
