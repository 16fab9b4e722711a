/*
 * Builds the treasury definitions screen: the fragment inflates its data-bound layout, lets the
 * header image close the whole host activity, and fills a vertical RecyclerView with five fixed
 * entries. Row clicks go through an ActionHandler built with case 11 and this fragment. The
 * binding is assigned in onCreateView and only used afterwards in onViewCreated, so that call
 * order must hold.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import app.ui.shop.ClassicAdapter
import app.ui.shop.ClassicAdapterItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyridex.sefaro.R
import treasuryui.TreasuryBaseFragment
import app.ui.binding.ImageListBindingBase
import app.treasury.viewmodel.SandoghViewModel
import app.ui.actions.ActionHandler

class TreasuryDefinitionsFragment : TreasuryBaseFragment() {

    /**
     * Assigned only in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ImageListBindingBase
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: SandoghViewModel by viewModels()

    init {
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_treasury_definitions, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // finish() closes the entire host activity rather than popping this fragment.
        binding.imageView.setOnClickListener{
            requireActivity().finish()
        }

        // Setup RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // List order is display order, and each title is what ActionHandler case 11 matches on when
        // the row is clicked.
        val list = listOf(
            ClassicAdapterItem(
                title = getString(R.string.define_bank),
                description = getString(R.string.define_bank_description),
                image = R.drawable.bank
            ),
            ClassicAdapterItem(
                title = getString(R.string.define_pos),
                description = getString(R.string.define_your_pos),
                image = R.drawable.pos
            ),
            ClassicAdapterItem(title = getString(R.string.define_chest), description = getString(R.string.define_chest_description), image = null),
            ClassicAdapterItem(title = getString(R.string.define_chequebook), description = getString(R.string.define_chequebook_description), image = null),
            ClassicAdapterItem(
                title = "کیف پول ها",
                description = "تعریف و مشاهده لیست صندوق های تعریف شده",
                image = R.drawable.wallet
            )
        )
        // A title that case 11 does not recognise does nothing.
        val adapter = ClassicAdapter(list, ActionHandler(11, this))
        // The adapter gets the list once and nothing here replaces it later. Entries with a null
        // image carry no drawable. The last entry's title is an inline literal rather than a
        // string resource, so case 11 has to match that exact text.
        binding.recyclerView.adapter = adapter
    }

}
