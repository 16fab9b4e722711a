package presentation.invoices.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PartyFormBindingBase
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import p0.m_2

class TarafInfoFragment(
    val taraf: TarafH,
) : m_2() {
    lateinit var binding: PartyFormBindingBase

    override fun J(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        binding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.character_info_fragment, group, true)
        binding.setTaraf(taraf)
        // Roles joined by "، "; a customer and supplier gives "مشتری، تامین کننده". The title
        // stays empty when code is null.
        val title =
            buildString {
                if (taraf.code != null) {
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
                    delete(length - 2, length)
                }
            }
        binding.setTitle(title)
        binding.o(this)
        return binding.e
    }

    override fun U(view: View) {
    }
}
