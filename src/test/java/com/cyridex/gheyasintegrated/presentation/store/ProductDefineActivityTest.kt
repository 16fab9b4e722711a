/*
 * Adds a product through the store home's add button. The define screen must refuse an incomplete
 * form, show the typed buy price with grouping while keeping its decimals, and store the product
 * in the local database once the required fields are filled.
 */
package com.cyridex.gheyasintegrated.presentation.store

import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.idle
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.kalaNames
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.next
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.open
import com.cyridex.gheyasintegrated.presentation.store.StoreTestSupport.storeHome
import org.junit.Assert.assertEquals
import org.junit.Before
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.sefaro.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDefineActivityTest {
    @Before fun reset() { DatabaseHelper.instance = null }

    @Test
    fun newProductIsSaved() {
        val home = storeHome()
        home.binding.btnAdd.performClick()
        // The define screen is started from the intent that the home's activity launched.
        val define = open(ProductDefineActivity::class.java, next(home.requireActivity()))
        with(define.binding) {
            btnSubmit.performClick() // group, unit, name and code are required
            assertEquals(define.getString(R.string.field_error), addressLayout.error)
            // The refused submit must not have written any product.
            assertEquals(emptyList<String>(), kalaNames())
            statusDropdown.setText("زعفران"); nationalCodeInput.setText("7"); codePostiInput.setText("3001")
            addressInput.setText("ادویه"); economyCodeInput.setText("گرم"); mobileInput.setText("خوراکی")
            etName.setText("1500.0") // a buy price whose decimals are being typed keeps them
            assertEquals("1,500.0", etName.text.toString())
            // Two decimals must survive all the way to the saved buyPrice, 1500.05.
            etName.setText("1500.05")
            btnSubmit.performClick()
        }
        idle(40)
        val saved = StoreTestSupport.db.selectList(Kala::class.java, null, "", null).single()
        // The single saved row ties statusDropdown's text to name, codePostiInput's to no_Fany and
        // etName's to buyPrice.
        assertEquals(listOf("زعفران", "3001", 1500.05), listOf(saved.name, saved.no_Fany, saved.buyPrice))
    }
}
