/*
 * Lets the user swipe a full-screen ViewPager2 through every PageType and see the invoice drawn in
 * that layout. The invoice and its product prices are kept in the fragment arguments. Swiping
 * makes PdfPageChangeListener write the page's type into selectedPageType. Its observer asks
 * PageTypeViewFactory for the matching printer and renders the invoice with it. onResume moves the
 * pager to the stored default type, which runs through the same path.
 */
package app.invoicing.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.CompositePageTransformer as c_2
import app.invoice.FactorHtmlRenderer as A4Type0Printer
import app.invoice.LandscapeInvoicePrinter as A5Type2HPrinter
import app.invoice.InvoicePrinter as A5Type2Printer
import app.invoice.BaseDocumentPrinter
import app.invoice.FactorHtmlPrinter
import app.invoice.FiveCmPrinter
import app.invoice.InvoiceHtmlBuilder
import app.invoice.InvoiceHtmlDocument
import app.invoice.InvoiceHtmlPrinter
import app.invoice.InvoiceHtmlPrinter2
import app.invoice.InvoiceHtmlRenderer
import app.invoice.InvoiceHtmlRenderer2
import app.invoice.LandscapeFactorPrinter
import app.pdf.PageTypeDiffCallback
import app.pdf.PdfPageAdapter
import app.ui.binding.DialogChoosePdfTypeBinding
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChoosePdfTypeDialog() : DialogFragment()
{
    // The invoice goes in the arguments, so a dialog that the system rebuilds still has it.
    constructor(factor: Factor?, productPrices: List<ProductPrice>?, selectedPageIndex: Int) : this() {
        // productPrices is copied into an ArrayList because the getter reads it back with
        // getSerializable, and a plain List is not guaranteed to be Serializable; a null list
        // stays null.
        arguments = bundleOf("factor" to factor, "productPrices" to productPrices?.let(::ArrayList), "selectedPageIndex" to selectedPageIndex)
    }
    /**
     * Each getter rereads the arguments, so calling it before the arguments are set throws
     * IllegalStateException; a dialog built without a factor yields null.
     */
    val factor get() = requireArguments().getSerializable("factor") as Factor?
    @Suppress("UNCHECKED_CAST")
    val productPrices get() = requireArguments().getSerializable("productPrices") as List<ProductPrice>?
    val selectedPageIndex get() = requireArguments().getInt("selectedPageIndex")
    lateinit var binding: DialogChoosePdfTypeBinding

    val onTypeSelected: ((PageType) -> Unit)? = null
    private lateinit var adapter : PdfPageAdapter
    /**
     * Starts at the first entry so the observer registered in onViewCreated renders a page at
     * once; within this class only the pager callback changes it afterwards.
     */
    val selectedPageType = MutableLiveData<PageType>(PageType.entries[0])

    object PageTypeViewFactory {
        // The when has no else branch, so a new PageType entry will not compile until it is mapped
        // to a printer here.
        fun createPageView(type: PageType, context: Context): BaseDocumentPrinter {
            return when (type) {
                PageType.A4Type0 -> A4Type0Printer(context)
                PageType.A4Type1 -> InvoiceHtmlPrinter(context)
                PageType.A4Type2 -> InvoiceHtmlBuilder(context)
                PageType.A4Type3 -> InvoiceHtmlRenderer(context)
                PageType.A5Type1 -> InvoiceHtmlDocument(context)
                PageType.A5Type2 -> A5Type2Printer(context)
                PageType.A5Type2H -> A5Type2HPrinter(context)
                PageType.A5Type3 -> FactorHtmlPrinter(context)
                PageType.A5Type3H -> LandscapeFactorPrinter(context)
                PageType.EightCMType1 -> InvoiceHtmlPrinter2(context)
                PageType.SixCMType1 -> InvoiceHtmlRenderer2(context)
                PageType.FiveCMType1 -> FiveCmPrinter(context)
            }
        }
    }



    // Only the PDF export of the chosen page type exists; it runs as the dialog's confirm does.
    fun selectPdfType(blankPdf: Boolean, isWord: Boolean) = presentation.invoices.profile.ViewClickListener(1, this).onClick(binding.root)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_pdf_type, container, true)
        // Binding to viewLifecycleOwner lets LiveData expressions in the layout refresh only while
        // the view exists.
        binding.setDialog(this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Show the page type that is stored as the default invoice type
        lifecycleScope.launch(Dispatchers.IO) {
            val prefs = requireContext().getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE)
            val invoiceId = prefs.getInt("defaultInvoiceId", 0)
            // An unset preference reads as 0; indexOfFirst yields -1 when no entry's Code equals
            // the stored id.
            val index = PageType.entries.indexOfFirst { it.Code == invoiceId }

            // Views may only be touched on the main thread, hence the switch back. Changing the
            // page fires PdfPageChangeListener, which updates selectedPageType and re-renders.
            // Because this runs on every resume, the pager returns to the stored default each time
            // the dialog comes back to the foreground.
            withContext(Dispatchers.Main) { binding.pager.setCurrentItem(index) }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is ready only once the dialog has started, so the size is set after
        // super.onStart; this stretches the dialog to full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = PdfPageAdapter(PageTypeDiffCallback)
        binding.pager.apply {
            // With clipping off and offscreenPageLimit 3, up to three pages on each side stay laid
            // out, so neighbours can be drawn beside the current page.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = 3
            (getChildAt(0) as RecyclerView).overScrollMode = 2

            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(c_2())
                addTransformer(PdfPageTransformer())
            })
        }
        binding.pager.adapter = adapter
        // Pages follow PageType.entries order, the same order PdfPageChangeListener and the index
        // lookup in onResume rely on, so these must stay aligned.
        adapter.submitList(PageType.entries)
        binding.pager.registerOnPageChangeCallback(PdfPageChangeListener(this@ChoosePdfTypeDialog))
        binding.closeButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener(app.ui.actions.ClickActionListener2(3, this))
        binding.previewButton.setOnClickListener {
            val type = selectedPageType.value ?: return@setOnClickListener
            val htmlPage = PageTypeViewFactory.createPageView(type, requireContext())
            htmlPage.setFactor(factor!!, productPrices!!)
            htmlPage.createPageView(
                invoiceTitle = "فاکتور فروش",
                onRendered = { }
            )
        }

        // Fires once at registration with the initial type and again on each change, building a
        // fresh printer every time; factor and productPrices must be non-null here and in the
        // preview button, or the !! throws.
        selectedPageType.observe(viewLifecycleOwner) { type ->
            val htmlPage = PageTypeViewFactory.createPageView(type, requireContext())
            htmlPage.setFactor(factor!!, productPrices!!)

            htmlPage.createPageView(
                invoiceTitle = "فاکتور فروش",
                onRendered = { }
            )
        }
    }
}
