/*
 * Gives generated binding classes the view names the treasury screens use, each property returning
 * an existing binding field, and adapts NoResult's click callback to any action.
 */
package com.cyridex.gheyasintegrated.presentation.treasury

import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.DefineChequeBookBinding
import app.ui.binding.PartyListBindingBase
import app.ui.binding.ShimmerListBinding
import app.ui.binding.TreasuryAddArticleBinding
import com.cyridex.gheyasintegrated.component.NoResult
import com.google.android.material.button.MaterialButton

/**
 * Wraps action in a new lambda assigned to onButtonClick, replacing any earlier handler; the
 * action runs on each click.
 */
fun NoResult.setOnButtonClick(action: () -> Any?) {
    onButtonClick = { action() }
}

// activity_treasury_add_article
val TreasuryAddArticleBinding.btnDatePicker: AppCompatImageView get() = avatarView
val TreasuryAddArticleBinding.btnSaveCheque: MaterialButton get() = saveButton
/**
 * Typed as LinearLayout, so this save action is a click on the whole panel, not a button.
 */
val TreasuryAddArticleBinding.btnSavePos: LinearLayout get() = rightPanel

// activity_define_cheque_book
val DefineChequeBookBinding.issueDateField: MaterialButton get() = closeButton

// activity_bank_payment
val PartyListBindingBase.input: AutoCompleteTextView get() = bankSelectButton

// activity_treasury_article_detail_new
val ShimmerListBinding.btnAddArticle: MaterialButton get() = actionButton
/**
 * Each getter returns the same field on every read, so a listener set through either name lands on
 * that one view.
 */
val ShimmerListBinding.btnEditArticle: LinearLayout get() = bottomContainer
