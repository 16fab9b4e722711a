/*
 * Runs the store screens online: each test starts a BackendServer and opens session "s1" on it to
 * get an AppComponent. It seeds data through that component's repositories inside runBlocking,
 * drives the UI, and reads results back from the server through the same repositories. Because
 * replies come over the network, assertions use waitFor rather than a fixed number of looper
 * pumps. The private helpers build the shared fixtures: stock-moving invoices, a group and unit, a
 * filled product form, two barcoded products, and the server's product names.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.backup.AppComponent
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.onlineSession
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.storeHome
import com.example.fullmodulelist.FullModuleFragment
import app.model.FactorType
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.SelectProductsViaBarcodeScanner
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.btnBack
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyridex.sefaro.R
import stubs.backend.BackendServer
import store.ui.StoreFilter

/** The store's screens on the program's own online path, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreOnlineTest {
    private lateinit var server: BackendServer
    private lateinit var app: AppComponent

    /**
     * The local singleton is still cleared, and the session is built on the server just started,
     * so every repository call in the test goes to it.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend(); app = server.onlineSession("s1") }

    @After fun stop() = server.close()

    /**
     * Clicks a picker button, then lays out the newest FullModuleFragment's list and taps its
     * first row, pumping the looper between steps so the fragment is attached and its rows are
     * bound.
     */
    private fun pick(activity: FragmentActivity, button: View) {
        button.performClick()
        idle()
        // last() takes the most recently added fragment of that type.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<FullModuleFragment<*>>().last().recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    /** A buy (type 1) or sale (type 2) invoice on the server moving [qty] of product [code]. */
    private fun move(type: Long, date: String, code: Long, qty: Double, memo: String? = null) = runBlocking {
        // Saves one invoice for party 1 with a single line in unit 1; getOrThrow turns a server
        // error into a test failure.
        app.productRepositoryProvider.get().saveFactor(Factor().apply { dateF = date; parentState = type; tozihat = memo }, TarafH().apply { this.code = 1; name = "علی" },
            listOf(ProductPrice().apply { setCode(code); setUnitCode(1L); setCount(qty) }), emptyList()).getOrThrow()
    }

    /** A product group and a unit on the server, for the product form to pick. */
    private fun groupAndUnit() = runBlocking {
        // getOrThrow stops the test here if the server refuses either record.
        app.personRepositoryProvider.get().createProductGroup(Kala_Grp().apply { name = "ادویه" }).getOrThrow()
        app.personRepositoryProvider.get().createUnit(Kala_Unit().apply { name = "گرم" }).getOrThrow()
    }

    /** The product form opened from the store home: group and unit picked, the fields filled, submitted. */
    private fun define(home: MainStoreFragment, name: String, code: String): ProductDefineActivity {
        // The form is opened from the intent the home's add button started.
        home.binding.btnAdd.performClick()
        val define = open(ProductDefineActivity::class.java, next(home.requireActivity()))
        // Groups and units load asynchronously, so picking waits until both lists are non-empty.
        assertTrue(waitFor { define.viewModel.kalaGroups.value!!.isNotEmpty() && define.viewModel.kalaUnits.value!!.isNotEmpty() })
        // Each pick takes the first row, which is the only group and the only unit groupAndUnit
        // made.
        pick(define, define.binding.btnGroup)
        pick(define, define.binding.btnUnit)
        assertTrue(waitFor { define.viewModel.kala.value!!.shenaseh != null }) // the Id the group's count gives it
        with(define.binding) {
            // The name goes to statusDropdown and the code to nationalCodeInput; codePostiInput
            // gets "300" followed by the code, e.g. 3007 for code "7".
            statusDropdown.setText(name); nationalCodeInput.setText(code); codePostiInput.setText("300$code"); mobileInput.setText("خوراکی")
            btnSubmit.performClick()
        }
        // Returned without waiting, so a caller can check either the validation error or waitFor
        // isFinishing.
        return define
    }

    /** Milk (barcode 6260001) and yoghurt (6260002), for sale, in a group of their own, on the server. */
    private fun twoBarcodedProducts() = runBlocking {
        // Both products share this unit, group, prices and the can-sale flag; unit code 1 is used
        // as the first unit created.
        val store = app.personRepositoryProvider.get()
        store.createUnit(Kala_Unit().apply { name = "عدد" }).getOrThrow()
        val group = store.createProductGroup(Kala_Grp().apply { name = "لبنیات" }).getOrThrow()
        listOf("شیر" to "6260001", "ماست" to "6260002").forEach { (n, code) ->
            store.createProduct(Kala().apply { name = n; no_Fany = code; buyPrice = 1500.0; eshopPrice = 2000.0; code_grp = group; unit = 1L; setCanSale(true) }).getOrThrow()
        }
    }

    /**
     * Names from the first page of an unfiltered server search.
     */
    private fun names() = runBlocking { app.personRepositoryProvider.get().searchProducts(StoreFilter(), 1).getOrThrow().map { it.name } }

    @Test
    fun productDefinedOnItsFormIsFoundWithItsServerStockCard() {
        val store = app.personRepositoryProvider.get()
        groupAndUnit()
        val define = define(storeHome(), "زعفران", "7")
        // The product must exist on the server before invoices refer to code 7.
        assertTrue(waitFor { define.isFinishing })
        // A buy of 10 then a sale of 4: the stock card runs 10.0, then 6.0.
        move(1, "1405/01/05", 7, 10.0, "خرید اول")
        move(2, "1405/01/09", 7, 4.0)

        val f = StoreTestSupport.search()
        f.viewModel.filterState.value = StoreFilter(search = "زعفران")
        fun card() = f.viewModel.pagedResults.value.orEmpty().flatMap { it.orEmpty() }.map { it.i.name to it.total }
        assertTrue(waitFor { card().isNotEmpty() })
        assertEquals(listOf("زعفران" to 10.0, "زعفران" to 6.0), card())
        // The buy's memo is shown; the sale had none and comes back as an empty string.
        assertEquals(listOf("خرید اول", ""), f.viewModel.pagedResults.value.orEmpty().flatMap { it.orEmpty() }.map { it.memo })

        // The group is read back so the filter carries the server's code for it.
        val group = runBlocking { store.getProductGroups().getOrThrow().single() }
        f.viewModel.filterState.value = StoreFilter(items = listOf(group))
        // Filtering by group instead of name gives the same two rows and totals.
        assertTrue(waitFor { card() == listOf("زعفران" to 10.0, "زعفران" to 6.0) })
    }

    @Test
    fun productWithoutANameIsNotSaved() {
        groupAndUnit()
        val define = define(storeHome(), "", "7")
        // No wait precedes this, so the error is set while the submit click is handled.
        assertEquals(define.getString(R.string.field_error), define.binding.nameLayout.error)
        idle()
        // After the looper is pumped, the server still lists no products.
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun eachProductDefinedOnlineOpensItsOwnProfile() {
        groupAndUnit()
        val home = storeHome()
        // Each form must be finishing before the next is opened from the same home.
        listOf("زعفران" to "7", "زیره" to "8").forEach { (name, code) -> define(home, name, code).also { assertTrue(waitFor { it.isFinishing }) } }
        // Search lists the latest code first, so the second product comes first with shenaseh "1"
        // and the first with "0".
        assertEquals(listOf("1", "0"), runBlocking { app.personRepositoryProvider.get().searchProducts(StoreFilter(), 1).getOrThrow().map { it.shenaseh } })
        // A new store home is opened so its list loads both products from the server.
        val again = storeHome()
        val list = again.binding.recyclerView
        assertTrue(waitFor { StoreTestSupport.rows(list) == 2 })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // زیره, the latest code first
        // The profile is launched with the intent the tapped row started.
        val profile = open(ProductDescriptionActivity::class.java, next(again.requireActivity()))
        assertTrue(waitFor { profile.viewModel.selectedKala.value?.name == "زیره" })
    }

    @Test
    fun groupDefinedOnlineKeepsTheProductsTickedInThePicker() {
        val store = app.personRepositoryProvider.get()
        runBlocking {
            store.createUnit(Kala_Unit().apply { name = "بسته" }).getOrThrow()
            val group = store.createProductGroup(Kala_Grp().apply { name = "متفرقه" }).getOrThrow()
            // Two products in the group give the picker two rows.
            listOf("چای", "قهوه").forEach { store.createProduct(Kala().apply { name = it; code_grp = group; unit = 1L }).getOrThrow() }
        }
        val groups = open(ProductGroupsActivity::class.java, StoreTestSupport.definitions(1))
        groups.binding.floatBtn.performClick()
        val add = open(AddProductGroupActivity::class.java, shadowOf(groups).nextStartedActivityForResult.intent)
        add.binding.typeDropdown.setText("نوشیدنی")
        add.binding.buttonSelectProducts.performClick()
        // Here the picker is actually launched from the form's request, so its checkbox and save
        // control are exercised.
        val request = shadowOf(add).nextStartedActivityForResult.intent
        val pick = open(ChooseMultipleProductsActivity::class.java, request)
        val list = pick.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        assertTrue(waitFor { StoreTestSupport.rows(list) == 2 })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.CheckBox>(R.id.checkbox).performClick() // قهوه, the latest code first
        pick.findViewById<View>(R.id.save).performClick()
        // The picker's own result intent is handed back to the form by hand.
        shadowOf(add).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(pick).resultIntent)
        assertTrue(waitFor { add.viewModel.products.value?.map { it.name } == listOf("قهوه") })
        add.binding.buttonSave.performClick()
        assertTrue(waitFor { add.isFinishing })
        // Looked up by name because the group made during setup also exists.
        val group = runBlocking { store.getProductGroups().getOrThrow() }.single { it.name == "نوشیدنی" }
        // Only the ticked product joined the new group.
        assertEquals(listOf("قهوه"), runBlocking { store.getProductsByGroup(group.code).getOrThrow().map { it.name } })
    }

    @Test
    fun barcodeScannedOnTheStoreSearchFindsItsProductOnline() {
        twoBarcodedProducts()
        // Products 1 and 2 get 3 and 5 in stock through one buy each.
        move(1, "1405/01/05", 1, 3.0)
        move(1, "1405/01/05", 2, 5.0)
        val f = StoreTestSupport.search()
        f.binding.scan.performClick()
        val scan = shadowOf(f.requireActivity()).nextStartedActivityForResult
        // The scanner activity is not run; its reply is faked with a "barcode" extra.
        shadowOf(f.requireActivity()).receiveResult(scan.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("barcode", "6260002"))
        // Only the product whose barcode matches is listed, with its stock of 5.0.
        assertTrue(waitFor { f.viewModel.pagedResults.value.orEmpty().flatMap { it.orEmpty() }.map { it.i.name to it.total } == listOf("ماست" to 5.0) })
        // A 13-digit EAN is matched as a number too.
        runBlocking { app.personRepositoryProvider.get().createProduct(Kala().apply { name = "پنیر"; no_Fany = "6260100000017"; code_grp = 1; unit = 1L }).getOrThrow() }
        // Code 3 is taken to be the third product created, the one just added.
        move(1, "1405/01/05", 3, 2.0)
        f.binding.scan.performClick()
        shadowOf(f.requireActivity()).receiveResult(shadowOf(f.requireActivity()).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("barcode", "6260100000017"))
        // The long barcode finds its product, with its buy of 2.0.
        assertTrue(waitFor { f.viewModel.pagedResults.value.orEmpty().flatMap { it.orEmpty() }.map { it.i.name to it.total } == listOf("پنیر" to 2.0) })
    }

    @Test
    fun unitEditedOnItsFormIsRenamedOnTheServer() {
        val store = app.personRepositoryProvider.get()
        // A single unit on the server gives the list exactly one entry.
        runBlocking { store.createUnit(Kala_Unit().apply { name = "متر" }).getOrThrow() }
        val units = open(ProductUnitsActivity::class.java, StoreTestSupport.definitions(0))
        assertTrue(waitFor { units.viewModel.units.value!!.isNotEmpty() })
        // The adapter's edit callback is called directly instead of tapping a row.
        units.adapter.onEdit(units.viewModel.units.value!!.single())
        val edit = open(AddProductUnitActivity::class.java, next(units))
        assertTrue(waitFor { edit.binding.addressInput.text.toString() == "متر" }) // a unit without a decimal count loads
        edit.binding.addressInput.setText("متر مربع")
        // titleText saves the form.
        edit.binding.titleText.performClick()
        assertTrue(waitFor { edit.isFinishing })
        // Still one unit, now renamed, so the edit updated the record rather than adding one.
        assertEquals(listOf("متر مربع"), runBlocking { store.getProductUnits().getOrThrow().map { it.name } })
    }

    @Test
    fun productDeletedFromItsProfileOnlineIsGoneFromTheServer() {
        val store = app.personRepositoryProvider.get()
        runBlocking {
            val group = store.createProductGroup(Kala_Grp().apply { name = "شیرینی" }).getOrThrow()
            store.createUnit(Kala_Unit().apply { name = "بسته" }).getOrThrow()
            listOf("نبات", "قند").forEach { store.createProduct(Kala().apply { name = it; code_grp = group; unit = 1L }).getOrThrow() }
        }
        // The code is read from the server so the profile opens that exact record.
        val code = runBlocking { store.searchProducts(StoreFilter(search = "نبات"), 1).getOrThrow().single().code }
        // The profile takes the product code in the "kalaCode" extra.
        val profile = open(ProductDescriptionActivity::class.java, android.content.Intent().putExtra("kalaCode", code))
        assertTrue(waitFor { profile.viewModel.selectedKala.value?.name == "نبات" })
        // The delete button opens an AppCompat dialog, whose positive button confirms the
        // deletion.
        profile.binding.btnDelete.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the other product remains on the server.
        assertTrue(waitFor { names() == listOf("قند") })
    }

    @Test
    fun barcodeScannedOnANewInvoiceOnlinePutsItsProductInTheCart() {
        twoBarcodedProducts()
        // Camera permission is granted before the invoice screen is built.
        shadowOf(InvoicingTestKit.app).grantPermissions(android.Manifest.permission.CAMERA)
        // setup takes the activity through create, start and resume before the fragment is read.
        val invoice = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.SaleFactor)).setup().get()
        idle()
        (InvoicingTestKit.current(invoice) as FactorRegisterFragment).binding.btnBack.performClick()
        idle()
        // After back is pressed on the register fragment, the current fragment is the barcode
        // scanner.
        val scanner = InvoicingTestKit.current(invoice) as SelectProductsViaBarcodeScanner
        // Both products must be loaded before a scan can be matched.
        assertTrue(waitFor { scanner.viewModel.products.value?.size == 2 })
        // BarcodeView's private callback field is read by reflection, so results can be fed
        // without a camera.
        val camera = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        // The camera reports the same code on every frame; it is added once.
        repeat(2) {
            (camera.get(scanner.binding.barcodeView.barcodeView) as BarcodeCallback)
                .barcodeResult(BarcodeResult(com.google.zxing.Result("6260002", null, null, com.google.zxing.BarcodeFormat.QR_CODE), null))
        }
        // Two reports of the same code give one cart line with count 1.0.
        assertEquals(listOf("ماست" to 1.0), scanner.viewModel.productPrices.value!!.map { it.name to it.count })
    }
}
