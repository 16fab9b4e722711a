/*
 * Shows a rating prompt whose title and message come from the "title" and "message" arguments. Its
 * submit button opens this app's store page, trying the market: scheme first and falling back to
 * the https page when no activity handles it. The page is launched through an activity-result
 * launcher, and the dialog dismisses itself once that activity returns, whatever its result.
 */
package app.backup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.cyridex.sefaro.R
import app.ui.binding.SubmitButtonBaseBinding as RateUsDialogBinding

class RateUsDialog : DialogFragment() {

    private lateinit var binding: RateUsDialogBinding
    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.rate_us_dialog, container, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments leave both texts null.
        view.findViewById<TextView>(R.id.rate_title).text = arguments?.getString("title")
        view.findViewById<TextView>(R.id.rate_message).text = arguments?.getString("message")
        with(binding) {
            submitButton.setOnClickListener {
                val packageName = requireContext().packageName
                try {
                    // The launcher throws ActivityNotFoundException when no installed app handles
                    // the market: URI.
                    resultLauncher.launch(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
                } catch (e: ActivityNotFoundException) {
                    resultLauncher.launch(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()))
                }
            }
        }
    }
}
