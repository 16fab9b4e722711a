/*
 * Opens a product's profile from the store home list and drives each of its buttons. The share and
 * print buttons each start NewInvoiceActivity with the product's code. Edit reopens the define
 * screen filled with the product and renames it in place. Delete removes the product once the
 * dialog's positive button is pressed. Product names are read back after each step to show what
 * changed.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kala
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kalaNames
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.storeHome
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity

@RunWith(RobolectricTestRunner::class)
class ProductDescriptionActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun profileShowsTheProductAndDeletesIt() {
        kala(1, "چای", "1001"); kala(2, "قهوه", "2001")
        val home = storeHome()
        val list = home.binding.recyclerView
        // Laying out at 1000 by 5000 binds the rows, so position 1 has a holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = next(home.requireActivity())
        // The row at position 1 is product 1, چای.
        assertEquals(1L, intent.getLongExtra("kalaCode", 0))
        val profile = open(ProductDescriptionActivity::class.java, intent)
        assertEquals("چای", profile.viewModel.selectedKala.value?.name)

        profile.binding.btnShare.performClick() // a sale invoice for the product
        profile.binding.btnPrint.performClick() // a buy invoice for it
        // Both started intents must name NewInvoiceActivity and carry productCode 1.
        listOf(next(profile), next(profile)).forEach {
            assertEquals(NewInvoiceActivity::class.java.name to 1L, it.component?.className to it.getLongExtra("productCode", 0))
        }

        profile.binding.btnEdit.performClick()
        // Edit asks for a result, so its intent comes from nextStartedActivityForResult.
        val edit = open(ProductDefineActivity::class.java, shadowOf(profile).nextStartedActivityForResult.intent)
        idle(40)
        with(edit.binding) {
            // The define screen already shows the existing name, so it loaded product 1 before the
            // rename.
            assertEquals("چای", statusDropdown.text.toString())
            statusDropdown.setText("چای سبز")
            addressInput.setText("نوشیدنی"); economyCodeInput.setText("بسته"); mobileInput.setText("خوراکی")
            btnSubmit.performClick()
        }
        idle(40)
        // The rename updates product 1 in place: there are still two products, now چای سبز and
        // قهوه.
        assertEquals(listOf("چای سبز", "قهوه"), kalaNames())

        // Delete asks first; only the dialog's positive button removes the product.
        profile.binding.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(40)
        // Only قهوه remains.
        assertEquals(listOf("قهوه"), kalaNames())
    }
}
