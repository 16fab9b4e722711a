/*
 * Gives short names to ListViewModel's LiveData and settings, to the SharedPreferences inside
 * Preferences, and to views of the list, scanner and invoice-created bindings. It also adds the
 * helpers addProduct and searchTask. Some names share one field: sheetState and invoiceInfo are
 * both parentInfo, and selectedProductsList and prices are both productPrices. Writing through
 * either name therefore changes the same LiveData.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import android.content.SharedPreferences
import android.text.Editable
import app.callbacks2.ProductSearchCoroutine
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.ui.binding.ListScreenBinding
import app.ui.binding.ActivityFactorInsertedBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ListViewModel
import app.state.BottomSheetState
import app.ui.binding.BarcodeScannerBaseBinding
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

val ListViewModel.sheetState: MutableLiveData<BottomSheetState> get() = parentInfo
/**
 * Unlike the two aliases of productPrices, this reads pagedProductPrices, a stream of PagingData.
 */
val ListViewModel.pendingCartChanges: LiveData<PagingData<ProductPrice>> get() = pagedProductPrices
val ListViewModel.selectedProductsList: MutableLiveData<MutableList<ProductPrice>> get() = productPrices
val ListViewModel.settings: Preferences get() = pref
val Preferences.sharedPrefs: SharedPreferences get() = prefs

val BarcodeScannerBaseBinding.list1: RecyclerView get() = recyclerView

/** Narrows the product list to the typed text once typing pauses. */
suspend fun searchTask(fragment: AddToCartFragment, text: Editable?) = ProductSearchCoroutine(fragment, text).update()

val ListViewModel.prices: MutableLiveData<MutableList<ProductPrice>> get() = productPrices
val ListViewModel.selectedPrice: MutableLiveData<ProductPrice> get() = productPrice

val ListScreenBinding.btnBack: AppCompatImageView get() = searchTxtClose
val ListScreenBinding.btnCashDesk: LinearLayoutCompat get() = toolbarLeft
val ListScreenBinding.btnFilter: LinearLayoutCompat get() = toolbarRightMenu
val ListScreenBinding.btnSwitch: ConstraintLayout get() = vendorListHeader
val ListScreenBinding.rvProducts: RecyclerView get() = vendorList
val ListScreenBinding.btnAddToCart: LinearLayout get() = vendorListFooter
val ListScreenBinding.btnCart: ImageView get() = ivSrcIcon
val ListScreenBinding.edtSearch: TextInputEditText get() = searchTxt

val ActivityFactorInsertedBinding.closeButton: AppCompatImageView get() = logoView
val ActivityFactorInsertedBinding.returnButton: MaterialButton get() = thirdButton
val ActivityFactorInsertedBinding.publishButton: MaterialButton get() = secondButton
val ActivityFactorInsertedBinding.addButton: MaterialButton get() = firstButton

val ListViewModel.invoiceInfo: MutableLiveData<BottomSheetState> get() = parentInfo

/** Puts the product on the invoice, or raises its count by one when it is already there. */
fun ListViewModel.addProduct(item: ProductPrice) {
    // The list must already be set, because a null value throws here.
    val list = productPrices.value!!
    // Lines match by code, and only the first match counts. For example, if A is at count 2.0,
    // adding A gives 3.0, while adding B appends B at 1.0.
    val line = list.firstOrNull { it.code == item.code }
    if (line == null) {
        // The given object itself goes into the list, so whatever count it held is overwritten
        // with 1.0.
        item.count = 1.0
        list.add(item)
    } else {
        line.count = line.count + 1
    }
    // Setting the same list back is what notifies observers; changing its items alone notifies no
    // one. As a setValue, this must run on the main thread.
    productPrices.value = list
}

val ListViewModel.balance get() = articles
