/*
 * Runs the invoicing screens online. A back-end server starts in @Before and closes in @After, and
 * each test opens a session and creates its data through repositories taken from the app's
 * generated component. Each test then drives the screens and reads the results back through those
 * same repositories. The helpers build the fixture: shop() creates a unit, a group, two products
 * and a party; picked() and sell() go through the cart and register screens; saved() writes an
 * invoice straight through the repository. Server loads finish after a click returns, so checks
 * wait with waitFor instead of reading at once.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.content.Intent
import app.character.viewmodel.CharacterFilter
import app.database.DatabaseHelper
import app.filter.InvoiceFilter
import app.repository2.LocalKalaRepository
import app.invoicing.ui.ChoosePdfTypeDialog
import app.treasury.model.TreasuryArticle
import app.ui.NumberToWords
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType
import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.app
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.current
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicingTestKit.idle
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.btnBack
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.rvProducts
import com.cyridex.gheyasintegrated.presentation.main.close
import com.cyridex.gheyasintegrated.presentation.main.onlineSession
import com.cyridex.gheyasintegrated.presentation.main.prefs
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.gheyasintegrated.presentation.main.startBackend
import com.cyridex.gheyasintegrated.presentation.main.waitFor
import com.cyridex.sefaro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import time.DateTimeProvider

/** The invoicing screens on the program's own path: online, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnlineInvoicingTest {
    /**
     * A fresh server for each test, assigned in reset().
     */
    private lateinit var server: BackendServer
    /**
     * Read once for each test instance. The invoice dates written by sell() and saved() and the
     * dashboard's today rows are compared against it.
     */
    private val today = DateTimeProvider().currentDate()

    /**
     * The database singleton is cleared before the server starts, so a test inherits neither the
     * previous database instance nor the previous server.
     */
    @Before fun reset() { DatabaseHelper.instance = null; server = startBackend() }

    @After fun stop() = server.close()

    /**
     * The app's component graph cast to AppComponent, from which the tests take repository
     * providers. It is fetched on each call.
     */
    private fun graph() = app.componentManager.generatedComponent() as app.backup.AppComponent

    /** Products and a party defined through the app's remote repositories; gives the party as the server lists it. */
    private fun shop(name: String): TarafH = runBlocking {
        // The session's graph supplies the repositories used below, and signing in follows the
        // session.
        val graph = server.onlineSession(name)
        InvoicingTestKit.signIn()
        val store = graph.personRepositoryProvider.get()
        // The products below name unit 1, and this unit is created before them.
        store.createUnit(Kala_Unit().apply { setName("عدد") }).getOrThrow()
        // The created group is passed to each product's setCode_grp.
        val group = store.createProductGroup(Kala_Grp().apply { setName("نوشیدنی") }).getOrThrow()
        // The first product has sale price 1000 and buy price 500, the second 3000 and 1500. The
        // pre-invoice test relies on these two prices differing.
        store.createProduct(Kala().apply { setName("چای"); setEshopPrice(1000.0); setBuyPrice(500.0); setCanSale(true); setUnit(1L); setCode_grp(group) }).getOrThrow()
        store.createProduct(Kala().apply { setName("قهوه"); setEshopPrice(3000.0); setBuyPrice(1500.0); setCanSale(true); setUnit(1L); setCode_grp(group) }).getOrThrow()
        val parties = graph.accountRepositoryProvider.get()
        // No code is set on the new party, so it is searched for by name afterwards to get the
        // copy the server lists, with its code.
        parties.updateParty(TarafH().apply { setName("علی"); setMobileNo("09121112222") }).getOrThrow()
        // single() fails the fixture if the search finds no party or more than one.
        parties.searchParties(CharacterFilter(search = "علی"), 1).getOrThrow().single()
    }

    /**
     * Set by sell() to the first text on the after-save screen that starts with the invoice
     * prefix. The serial test reads it.
     */
    private var shown = ""

    /**
     * Collects the text of every TextView in the tree, depth first in child order. Views that are
     * neither groups nor text views add nothing.
     */
    private fun texts(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? android.widget.TextView)?.text?.toString())

    /** New invoice screen: picks products into the cart, a party, and saves with cash; gives the cart's total. */
    /** New invoice screen: picks products into the cart and goes back to the register. */
    private fun picked(type: FactorType, picks: List<Int>): NewInvoiceActivity {
        // The type reaches the screen as its bottom-sheet state, and dateF sets the invoice date
        // to today's, so the dashboard lists it.
        val intent = Intent(app, NewInvoiceActivity::class.java)
            .putExtra("bottomSheetState", type.toBottomSheetState(app)).putExtra("dateF", today)
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, intent).setup().get()
        idle()
        (current(activity) as FactorRegisterFragment).binding.bottomLayout.performClick()
        idle()
        val cart = current(activity) as AddToCartFragment
        val rows = cart.binding.rvProducts
        // The products come from the server, so the list is awaited until both of shop()'s
        // products are there.
        assertTrue(waitFor { rows.adapter!!.itemCount == 2 })
        // Measuring and laying out creates the row views that getChildAt reads.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Each entry is a row position in the list, not a product code, and picking one index
        // twice taps that row twice.
        picks.forEach { rows.getChildAt(it).performClick() }
        cart.binding.btnBack.performClick()
        idle()
        return activity
    }

    /**
     * By default both products are picked once each.
     */
    private fun sell(party: TarafH, type: FactorType = FactorType.SaleFactor, picks: List<Int> = listOf(0, 1)): Double {
        val activity = picked(type, picks)
        val register = current(activity) as FactorRegisterFragment
        register.viewModel.tarafH.value = party
        register.binding.txtCashPayment.performClick()
        // Saving online reaches the after-save screen only after the server answers, so that
        // screen is awaited.
        assertTrue(waitFor { current(activity) is FactorInsertedFragment })
        // first() throws if no text starts with the prefix.
        shown = texts((current(activity) as FactorInsertedFragment).requireView()).first { it.startsWith("فاکتور ") }
        // The total is the sum of the register's line sums, read after saving. The dashboard test
        // expects it to equal the stored invoice total.
        return register.viewModel.productPrices.value!!.sumOf { it.sumPrice }
    }

    /** A sale saved online is listed on today's dashboard (older ones are not) with its total, and its detail shows lines and party. */
    @Test
    fun saleSavedOnlineShowsOnTheDashboardAndInItsDetail() {
        val party = shop("r1")
        // The dashboard the program opens first keeps the server's company info for printing.
        Robolectric.buildActivity(com.cyridex.gheyasintegrated.presentation.main.LandingActivity::class.java).setup()
        // Waiting here makes sure the company info exists before the PDF is rendered at the end of
        // the test.
        assertTrue(waitFor { InvoicingTestKit.db.selectList(Gn_CompanyInfo::class.java, null, null, null).isNotEmpty() })
        // Converted to Long because the dashboard's v_SumMablagh is compared as a whole number.
        val total = sell(party).toLong()
        // An old-dated sale for the same party. The dashboard count of 1 below shows that only
        // today's invoices are listed.
        saved(party, FactorType.SaleFactor, "1390/01/01", 1.0)
        val main = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        val dashboard = current(main, R.id.shop_container) as InvoicesFragment
        assertTrue(waitFor { dashboard.adapter.itemCount == 1 })
        val sale = dashboard.adapter.currentList.single()
        // Checks the party name, today's date and the total, joined by spaces.
        assertEquals("علی $today $total", "${sale.nameTarafH} ${sale.dateF} ${sale.v_SumMablagh}")

        val rows = dashboard.binding.itemList
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // findViewHolderForAdapterPosition needs the layout above, and the item click starts the
        // detail screen.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FactorDetailActivity::class.java.name, next.component?.className)
        val detail = Robolectric.buildActivity(FactorDetailActivity::class.java, next).setup().get()
        val vm = detail.viewModel
        // The items and the party load separately, so both are awaited.
        assertTrue(waitFor { vm.items.value?.size == 2 && vm.taraf.value != null })
        assertEquals(setOf("چای" to 1.0, "قهوه" to 1.0), vm.items.value!!.map { it.name to it.count }.toSet())
        // A quantity of 2 is the two lines of one each. The total is compared as a double, as the
        // view model holds it.
        assertEquals("2 ${total.toDouble()} علی", "${vm.quantity.value} ${vm.total.value} ${vm.taraf.value?.name}")

        // The PDF dialog opened from the detail renders the invoice as the server gave it.
        detail.binding.paymentButton.performClick()
        idle()
        // single() fails if no PDF dialog is attached to the detail, or more than one.
        val pdf = detail.supportFragmentManager.fragments.filterIsInstance<ChoosePdfTypeDialog>().single()
        var html = ""
        // An A4 page view is given the dialog's invoice and lines, and the callback of
        // createPageView stores the HTML it produces.
        ChoosePdfTypeDialog.PageTypeViewFactory.createPageView(PageType.A4Type0, detail)
            .apply { setFactor(pdf.factor!!, pdf.productPrices!!) }.createPageView("فاکتور فروش") { html = it }
        // The total written out in words, expected in the rendered page.
        val words = NumberToWords.toWords(java.math.BigDecimal(total), 0)
        // filterNot keeps only the expected pieces that are missing from the HTML, so a failure
        // names exactly which ones are absent.
        assertEquals(emptyList<String>(), listOf("چای", "قهوه", today, words).filterNot(html::contains))
    }

    /** The register screen hands the invoice type to the price filter: a pre-invoice's cart is priced at the sale price online, and locally the same filter prices alike. */
    @Test
    fun aPreInvoiceCartIsPricedAtTheSalePrice() {
        val graph = server.onlineSession("r9")
        InvoicingTestKit.signIn()
        // Only one product is created this time, so the cart waits for a single row.
        runBlocking {
            val store = graph.personRepositoryProvider.get()
            store.createUnit(Kala_Unit().apply { setName("عدد") }).getOrThrow()
            val group = store.createProductGroup(Kala_Grp().apply { setName("نوشیدنی") }).getOrThrow()
            store.createProduct(Kala().apply { setName("چای"); setEshopPrice(1000.0); setBuyPrice(500.0); setCanSale(true); setUnit(1L); setCode_grp(group) }).getOrThrow()
        }
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, InvoicingTestKit.newInvoiceIntent(FactorType.PreFactor)).setup().get()
        idle()
        val register = current(activity) as FactorRegisterFragment
        register.binding.bottomLayout.performClick()
        idle()
        val rows = (current(activity) as AddToCartFragment).binding.rvProducts
        assertTrue(waitFor { rows.adapter!!.itemCount == 1 })
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).performClick()
        // The price filter the register holds for this invoice type.
        val filter = register.viewModel.priceFilter.value!!
        // 1000 is the product's sale price, while its buy price is 500.
        assertEquals(listOf(1000.0), register.viewModel.productPrices.value!!.map { it.price })
        // A local product with code 11, for running the same filter against the local repository.
        InvoicingTestKit.product(11, "نبات", 1000)
        // copy changes only Search, so the local query keeps the document type code from the
        // online filter.
        val local = runBlocking { LocalKalaRepository(InvoicingTestKit.db).getProductPrices(filter.copy(Search = "نبات")).getOrThrow() }
        // Checks the type code carried for a pre-invoice, and that the local price equals the sale
        // price.
        assertEquals("17 1000.0", "${filter.DocumentTypeCode} ${local.single().price}")
    }

    /** The after-save screen names the invoice by the serial the server gave it, as the lists do. */
    @Test
    fun theSavedInvoiceIsShownByItsServerSerial() {
        val party = shop("r10")
        // Two invoices are saved first, so the one sold through the screen is the server's third.
        saved(party, FactorType.SaleFactor, today, 1.0)
        saved(party, FactorType.SaleFactor, today, 1.0)
        sell(party)
        // shown is passed as the message, so a failure reports what the screen displayed.
        assertTrue(shown, shown.startsWith("فاکتور 3 "))
    }

    /** Online: the detail's edit button reopens the invoice; a new count saved updates it on the server (same serial), not a second one. */
    @Test
    fun editingAnInvoiceOnlineUpdatesItOnTheServer() {
        val party = shop("r11")
        // One product picked once, so the invoice has a single line at count 1.
        sell(party, picks = listOf(0))
        // Builds a fresh main activity on each call, so the second call lists what the server
        // holds after the edit.
        fun dashboard() = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get().let { it to current(it, R.id.shop_container) as InvoicesFragment }
        val (main, list) = dashboard()
        assertTrue(waitFor { list.adapter.itemCount == 1 })
        // The serial is kept to check that the edit does not create a new invoice.
        val serial = list.adapter.currentList.single().code
        list.binding.itemList.run { measure(0, 0); layout(0, 0, 1000, 2000); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        val detail = Robolectric.buildActivity(FactorDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(waitFor { detail.viewModel.items.value?.size == 1 && detail.viewModel.taraf.value != null })
        detail.binding.savePosButton.performClick()
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val register = current(activity) as FactorRegisterFragment
        // The invoice's line is loaded from the server into the register before it can be edited.
        assertTrue(waitFor { register.viewModel.productPrices.value?.size == 1 })
        val line = register.viewModel.productPrices.value!!.single()
        // Calling the adapter's price handler opens the line screen without tapping the row.
        register.adapter.onPriceClick(line)
        idle()
        (current(activity) as EditProductFragment).run { viewModel.productPrice.value!!.count = 4.0; binding.buttonThree.performClick() }
        idle()
        (current(activity) as FactorRegisterFragment).binding.txtCashPayment.performClick()
        // The edited invoice is saved with the same button as a new one, and its save is awaited.
        assertTrue(waitFor { current(activity) is FactorInsertedFragment })
        val after = dashboard().second
        assertTrue(waitFor { after.adapter.itemCount == 1 })
        // The serial is unchanged, and the total is the line's price times the new count of 4.
        assertEquals("$serial ${(4 * line.price).toLong()}", after.adapter.currentList.single().let { "${it.code} ${it.v_SumMablagh}" })
    }

    /** The register screen lists the cart's line; its price and discount are changed on the line screen; saving before the phone is registered opens the SMS registration, after it the invoice is saved with that line. */
    @Test
    fun aLineEditedOnTheRegisterScreenIsSavedOnceThePhoneIsRegistered() {
        val party = shop("r12")
        // Removing WebUserID leaves no registered web user, and the save below then starts SMS
        // registration.
        prefs().editor.remove("WebUserID").commit()
        val activity = picked(FactorType.SaleFactor, listOf(0))
        val lines = (current(activity) as FactorRegisterFragment).binding.vendorItemsGridView
        lines.measure(0, 0); lines.layout(0, 0, 1000, 2000)
        // The row's more icon opens the line screen for that line.
        lines.getChildAt(0).findViewById<android.view.View>(R.id.shop_item_more_img).performClick()
        idle()
        (current(activity) as EditProductFragment).binding.run { inputPrice.setText("1200"); inputOne.setText("."); inputOne.setText("100"); buttonThree.performClick() }
        idle()
        val register = current(activity) as FactorRegisterFragment
        register.viewModel.tarafH.value = party
        register.binding.txtCashPayment.performClick()
        idle()
        // With no web user, the save starts the registration screen and no invoice is shown as
        // inserted.
        assertEquals(SmsRegistrationMainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        InvoicingTestKit.signIn() // the web user the registration keeps
        // The same button now goes through to the save.
        register.binding.txtCashPayment.performClick()
        assertTrue(waitFor { current(activity) is FactorInsertedFragment })
        // The result is read back from the server through the invoice repository rather than from
        // the screen.
        val invoices = graph().productRepositoryProvider.get()
        val sale = runBlocking { invoices.searchFactors(null, null).getOrThrow().single() }
        val line = runBlocking { invoices.getInvoiceWithArticles(sale.code, sale.salMali).getOrThrow().Artikles.single().toProductPrice() }
        // Price 1200 and discount 100 from the line screen, with the count still 1.
        assertEquals("1200.0 100.0 1.0", "${line.price} ${line.discount} ${line.count}")
    }

    /** Edit: the product of an invoice reopened for editing, tapped again, adds to its line; the invoice keeps its payment once. */
    @Test
    fun editingAnInvoiceAddsToItsLineAndKeepsItsPaymentOnce() {
        val party = shop("r13")
        // One line of product 1 at count 1, with a single payment of 400.
        saved(party, FactorType.SaleFactor, today, 1.0, paid = listOf(400.0))
        val invoices = graph().productRepositoryProvider.get()
        val sale = runBlocking { invoices.searchFactors(null, null).getOrThrow().single() }
        // The detail opens with the invoice as the server lists it.
        val detail = Robolectric.buildActivity(FactorDetailActivity::class.java, Intent(app, FactorDetailActivity::class.java).putExtra("factor", sale)).setup().get()
        assertTrue(waitFor { detail.viewModel.taraf.value != null })
        detail.binding.savePosButton.performClick()
        val activity = Robolectric.buildActivity(NewInvoiceActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val register = current(activity) as FactorRegisterFragment
        // Both the line and the payment must be loaded into the register before the edit starts.
        assertTrue(waitFor { register.viewModel.productPrices.value?.size == 1 && register.viewModel.receipts.value?.size == 1 })
        register.binding.bottomLayout.performClick()
        idle()
        val cart = current(activity) as AddToCartFragment
        val rows = cart.binding.rvProducts
        assertTrue(waitFor { rows.adapter!!.itemCount == 2 })
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The row index is looked up by product code in the adapter's snapshot, so the tap lands
        // on product 1 wherever it sits.
        rows.getChildAt(cart.productAdapter.snapshot().items.indexOfFirst { it.code == 1L }).performClick()
        cart.binding.btnBack.performClick()
        idle()
        (current(activity) as FactorRegisterFragment).binding.submitButton.performClick()
        assertTrue(waitFor { current(activity) is FactorInsertedFragment })
        // The existing line grows from 1 to 2 instead of a second line being added.
        assertEquals(listOf(1L to 2.0), runBlocking { invoices.getFactorLines(sale).getOrThrow() }.map { it.code_kala to it.qty })
        // The edit's save keeps the single payment of 400 rather than adding it again.
        assertEquals(listOf(400.0), runBlocking { invoices.getFactorTransactions(sale.code, sale.salMali).getOrThrow() }.map { it.rizsanad?.mablagh })
    }

    /** Saves an invoice of [type] for [party] through the app's remote repository: one line of product 1. */
    private fun saved(party: TarafH, type: FactorType, date: String, qty: Double, paid: List<Double> = emptyList()) = runBlocking {
        // A new repository handle on each call, so invoices can be saved after the session has
        // changed.
        val invoices = graph().productRepositoryProvider.get()
        // The sum is set as qty times 1000, so a quantity of 2.0 gives 2000.
        val line = ProductPrice().apply { setCode(1L); setUnitCode(1L); setCount(qty); setPrice(1000.0); setSumPrice(qty * 1000); setDiscount(0.0) }
        // state and parentState come from the type, so one helper saves sales and buys alike. Each
        // paid amount becomes a TreasuryArticle holding one Trs_Rizsanad.
        invoices.saveFactor(Factor().apply { dateF = date; insertTime = "10:00"; state = type.state; parentState = type.parentStateCode },
            party, listOf(line), paid.map { TreasuryArticle(rizsanad = Trs_Rizsanad().apply { mablagh = it }) }).getOrThrow()
    }

    /** The manage screen lists the year's invoices from the server, filters them by type, searches by party and deletes. */
    @Test
    fun manageScreenFiltersSearchesAndDeletesOnline() {
        val ali = shop("r2")
        // A second party, created without a mobile number and found again by name.
        val reza = runBlocking {
            val parties = graph().accountRepositoryProvider.get()
            parties.updateParty(TarafH().apply { setName("رضا") }).getOrThrow()
            parties.searchParties(CharacterFilter(search = "رضا"), 1).getOrThrow().single()
        }
        // Three invoices: a sale and a buy dated today, and an old sale that the manage screen
        // leaves out.
        saved(ali, FactorType.SaleFactor, today, 2.0)
        saved(reza, FactorType.BuyFactor, today, 5.0)
        saved(reza, FactorType.SaleFactor, "1390/01/01", 1.0)
        val main = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        idle()
        (current(main, R.id.shop_container) as InvoicesFragment).binding.iconThree.performClick()
        idle()
        val manage = current(main, R.id.shop_container) as ManageInvoicesFragment
        val adapter = manage.binding.invoiceList.adapter as app.ui.shop.InvoiceListAdapter
        // Names are sorted so the comparison does not depend on list order.
        fun names() = adapter.snapshot().items.map { it.nameTarafH }.sortedBy { it }
        // The old sale is missing, so each party appears once.
        assertTrue(waitFor { names() == listOf("رضا", "علی") })

        manage.binding.imgFilter.performClick()
        // The filter screen is launched for a result, and its intent carries the current filter.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(ShopFilterActivity::class.java.name, picker.intent.component?.className)
        // The screen's own filter comes back with only the type changed to buy.
        val filter = (picker.intent.getSerializableExtra("filter") as InvoiceFilter).apply { type = FactorType.BuyFactor }
        // receiveResult delivers the result that Robolectric would not send itself.
        shadowOf(main).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().putExtra("filter", filter))
        assertTrue(waitFor { names() == listOf("رضا") })

        // The type is cleared on the view model before searching, so the search runs over all
        // types.
        manage.viewModel.factorType = null
        manage.binding.edtSearch.setText("علی")
        assertTrue(waitFor { names() == listOf("علی") })

        val rows = manage.binding.invoiceList
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.img_delete).performClick()
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // The delete item is found by its title rather than its position.
        val delete = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == main.getString(R.string.delete) }
        // The shadow's listener is called directly to act as the menu tap.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(delete)
        assertTrue(waitFor { names().isEmpty() })
        // Both invoices of the second party remain on the server: the buy and the old sale, which
        // the screen never showed.
        val left = runBlocking { graph().productRepositoryProvider.get().searchFactors(null, null).getOrThrow() }
        assertEquals(listOf("رضا", "رضا"), left.map { it.nameTarafH })
    }

    /** A sale saved online is offered on the sale-return list and refunded as a sale-return for its party with its lines. */
    @Test
    fun refundingASaleOnlineRecordsASaleReturn() {
        val ali = shop("r3")
        saved(ali, FactorType.SaleFactor, today, 2.0)
        // A buy for the same party. The sale-return list shows one row because it offers only the
        // sale.
        saved(ali, FactorType.BuyFactor, today, 4.0)
        val listIntent = Intent(app, RefundFactorListActivity::class.java)
            .putExtra("invoiceType", FactorType.SaleRefund.toBottomSheetState(app))
        val list = Robolectric.buildActivity(RefundFactorListActivity::class.java, listIntent).setup().get()
        val rows = list.binding.recycler
        assertTrue(waitFor { rows.adapter?.itemCount == 1 }) // the adapter comes with the first list
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        val activity = Robolectric.buildActivity(RefundAnInvoiceActivity::class.java, intent).setup().get()
        // The refund screen loads the sale's single line.
        assertTrue(waitFor { activity.viewModel.refundItems.value?.size == 1 })
        activity.binding.refundButton.performClick()
        val invoices = graph().productRepositoryProvider.get()
        // Refunds are fetched afresh on each call, so waitFor sees the new one once it is written.
        fun refunds() = runBlocking { invoices.getFilteredFactors(InvoiceFilter(type = FactorType.SaleRefund)).getOrThrow() }
        assertTrue(waitFor { refunds().size == 1 })
        val refund = refunds().single()
        // Party name, party code and total: 2 of product 1 at 1000 gives 2000.
        assertEquals("علی ${ali.code} 2000", "${refund.nameTarafH} ${refund.code_Tarafh} ${refund.v_SumMablagh}")
        val lines = runBlocking { invoices.getFactorLines(refund).getOrThrow() }
        assertEquals(listOf(Triple(1L, 2.0, 2000.0)), lines.map { Triple(it.code_kala, it.qty, it.sumMablagh) })
    }

    /** The payments saved with an online invoice come back with it, and its detail shows what remains. */
    @Test
    fun detailOfAnOnlineInvoiceShowsWhatRemainsAfterItsPayments() {
        val ali = shop("r4")
        // Three of product 1 at 1000 makes 3000, with payments of 500 and 1000.
        saved(ali, FactorType.SaleFactor, today, 3.0, paid = listOf(500.0, 1000.0))
        val main = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        val dashboard = current(main, R.id.shop_container) as InvoicesFragment
        assertTrue(waitFor { dashboard.adapter.itemCount == 1 })
        val intent = Intent(app, FactorDetailActivity::class.java).putExtra("factor", dashboard.adapter.currentList.single())
        val vm = Robolectric.buildActivity(FactorDetailActivity::class.java, intent).setup().get().viewModel
        assertTrue(waitFor { vm.rizsanadList.value?.size == 2 && vm.remained.value != null })
        // Payable is 3000, and what remains is 3000 − 500 − 1000 = 1500.
        assertEquals("3000.0 1500.0", "${vm.payable.value} ${vm.remained.value}")
    }

    /** The detail of the one invoice the dashboard lists today. */
    private fun detailOfToday() = detailControllerOfToday().get()

    /**
     * Opens the dashboard, waits for its single invoice and builds the detail with it. The
     * controller is returned so a caller can recreate the screen.
     */
    private fun detailControllerOfToday(): org.robolectric.android.controller.ActivityController<FactorDetailActivity> {
        val main = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        val dashboard = current(main, R.id.shop_container) as InvoicesFragment
        assertTrue(waitFor { dashboard.adapter.itemCount == 1 })
        val intent = Intent(app, FactorDetailActivity::class.java).putExtra("factor", dashboard.adapter.currentList.single())
        return Robolectric.buildActivity(FactorDetailActivity::class.java, intent).setup()
    }

    /** A sale paid in cash online comes back with its cash desk, and the detail's payments tab shows its cash row. */
    @Test
    fun paymentsTabShowsTheCashPaymentOnline() {
        // The total from sell() is the cash amount expected on the detail.
        val total = sell(shop("r12"))
        val detail = detailOfToday()
        assertTrue(waitFor { detail.viewModel.rizsanadList.value != null })
        // A single cash row at desk 1 for the whole total.
        assertEquals(listOf(1L to total), detail.viewModel.rizsanadList.value!!.map { it.codeSandog to it.mablagh })
        // Exact measure specs let the pager lay out the payments page, so its fragment and rows
        // exist.
        detail.binding.viewPager.run { currentItem = 2; measure(exactly(1000), exactly(2000)); layout(0, 0, 1000, 2000) }
        idle()
        val tab = detail.supportFragmentManager.fragments.filterIsInstance<app.invoicing.ui.FactorBalanceFragment>().single()
        // The cash row holds exactly one child.
        assertEquals(1, tab.binding.fourthRow.childCount)
    }

    /**
     * An exact MeasureSpec, unlike measure(0, 0) on the lists, which passes an unspecified spec of
     * size 0.
     */
    private fun exactly(px: Int) = android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY)

    /** The PDF dialog, rebuilt with its screen, still confirms the chosen page's export, and a sale prints titled as a sale. */
    @Test
    fun pdfDialogConfirmExportsASaleTitledAsASale() {
        val party = shop("r13")
        Robolectric.buildActivity(com.cyridex.gheyasintegrated.presentation.main.LandingActivity::class.java).setup()
        assertTrue(waitFor { InvoicingTestKit.db.selectList(Gn_CompanyInfo::class.java, null, null, null).isNotEmpty() })
        sell(party, picks = listOf(0))
        val controller = detailControllerOfToday()
        // The items and the invoice itself are awaited before the dialog is opened.
        assertTrue(waitFor { controller.get().viewModel.items.value?.size == 1 && controller.get().viewModel.factor.value != null })
        controller.get().binding.paymentButton.performClick()
        idle()
        // A turn of the device rebuilds the screen and the open dialog with the same invoice.
        val detail = controller.recreate().get()
        idle()
        // The dialog found after recreation is the restored one.
        val pdf = detail.supportFragmentManager.fragments.filterIsInstance<ChoosePdfTypeDialog>().single()
        var html = ""
        // Built with the dialog's selected page type and an empty title, so any sale title in the
        // HTML comes from the invoice.
        ChoosePdfTypeDialog.PageTypeViewFactory.createPageView(pdf.selectedPageType.value!!, detail)
            .apply { setFactor(pdf.factor!!, pdf.productPrices!!) }.createPageView("") { html = it }
        // The HTML has the sale title and not the buy title.
        assertEquals("true false", "${html.contains("فاکتور فروش")} ${html.contains("فاکتور خرید")}")
        pdf.binding.confirmButton.performClick()
        idle()
        // Confirming leaves a temp folder in the cache directory and closes the dialog.
        assertTrue(java.io.File(detail.cacheDir, "temp").isDirectory)
        assertTrue(detail.supportFragmentManager.fragments.none { it is ChoosePdfTypeDialog })
    }

    /** Online the tax list keeps its rates on the device: the back end has no tax calls. */
    @Test
    fun taxListWorksOnline() {
        // The session's tax repository, whose class is checked on the next line.
        val taxes = server.onlineSession("tax").reportRepositoryProvider.get()
        assertEquals(api.TaxRepositoryStub::class.java, taxes.javaClass)
        // A rate is inserted through the repository and then expected in the list screen's
        // adapter.
        taxes.insertTax(com.cyridex.gheyasintegrated.data.source.local.db.model.Tax().apply { setSalMali("1404"); setPercentMaliat("9") })
        val list = Robolectric.buildActivity(TaxListActivity::class.java).setup().get()
        // The list loads asynchronously, so the inserted rate is awaited.
        assertTrue(waitFor { list.adapter.currentList.any { it.salMali == "1404" && it.percentMaliat == "9" } })
    }
}
