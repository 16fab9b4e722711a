/*
 * Shows a party's details in a data-bound form, with a title listing the roles the party holds.
 * The party lives in the fragment arguments and is read back through taraf, and onCreateView binds
 * it to the layout together with the computed title. The binding uses the view lifecycle as its
 * owner, so bound data follows the view rather than the fragment.
 */
package presentation.invoices.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.PartyFormBindingBase
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import androidx.fragment.app.Fragment

/**
 * The system uses this no-argument constructor when it recreates the fragment, and the saved
 * arguments then supply the party.
 */
class TarafInfoFragment() : Fragment() {
    // The party goes in the arguments, so a page that the system rebuilds still has it.
    constructor(taraf: TarafH) : this() { arguments = bundleOf("taraf" to taraf) }
    /**
     * Each read goes to the arguments; requireArguments throws if none were set, and the cast
     * fails if the "taraf" entry is missing.
     */
    val taraf get() = requireArguments().getSerializable("taraf") as TarafH
    /**
     * The binding is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PartyFormBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.character_info_fragment, group, false)
        binding.setParty(taraf)
        val title =
            buildString {
                // A party without a code gets an empty title.
                if (taraf.code != null) {
                    // Each role adds its label plus a two-character separator (a comma and a
                    // space); for a customer who is also staff the trim below removes the last two
                    // characters, leaving both labels joined by one separator, and with no role
                    // flags nothing is removed.
                    if (taraf.isCustomer) {
                        append("مشتری، ")
                    }
                    if (taraf.isSupplier) {
                        append("تامین کننده، ")
                    }
                    if (taraf.isSeller) {
                        append("واسطه، ")
                    }
                    if (taraf.isPersonel) {
                        append("کارکنان، ")
                    }
                    // Drop the trailing separator
                    if (length > 0) delete(length - 2, length)
                }
            }
        binding.setTitle(title)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Nothing is done here because all setup happens in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
