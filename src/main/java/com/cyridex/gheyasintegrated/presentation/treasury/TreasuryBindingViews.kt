package com.cyridex.gheyasintegrated.presentation.treasury

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArticleListBindingBase
import app.ui.binding.BankAccountBaseBinding
import app.ui.binding.ChequeEditBindingBase
import app.ui.binding.DashboardShimmerBinding
import app.ui.binding.DefineBankAccountBinding
import app.ui.binding.DefineCashDeskBinding
import app.ui.binding.DefineChequeBookBinding
import app.ui.binding.FabListBinding
import app.ui.binding.FactorChartBindingBase
import app.ui.binding.ImageButtonsBinding
import app.ui.binding.PartyListBindingBase
import app.ui.binding.ResultListBinding
import app.ui.binding.ShimmerListBinding
import app.ui.binding.TreasuryAddArticleBinding
import com.cyridex.gheyasintegrated.component.NoResult
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

fun NoResult.setOnButtonClick(action: () -> Any?) {
    onButtonClick = { action() }
}

// activity_treasury_add_article
val TreasuryAddArticleBinding.tarafNameLayout: TextInputLayout get() = inputLayout
val TreasuryAddArticleBinding.dateText: TextInputEditText get() = nameInput
val TreasuryAddArticleBinding.btnDatePicker: AppCompatImageView get() = avatarView
val TreasuryAddArticleBinding.btnTaraf: AutoCompleteTextView get() = cityDropdown
val TreasuryAddArticleBinding.btnAddArticle: MaterialButton get() = fifthButton
val TreasuryAddArticleBinding.btnAddCash: MaterialButton get() = secondButton
val TreasuryAddArticleBinding.btnAddBank: MaterialButton get() = firstButton
val TreasuryAddArticleBinding.btnAddPos: MaterialButton get() = fourthButton
val TreasuryAddArticleBinding.btnAddCheque: MaterialButton get() = thirdButton
val TreasuryAddArticleBinding.btnSaveCheque: MaterialButton get() = saveButton
val TreasuryAddArticleBinding.btnSavePos: LinearLayout get() = rightPanel
val TreasuryAddArticleBinding.btnSendAll: MaterialButton get() = saveButton
val TreasuryAddArticleBinding.recyclerCash: RecyclerView get() = gridView
val TreasuryAddArticleBinding.recyclerPos: RecyclerView get() = tagList
val TreasuryAddArticleBinding.recyclerBank: RecyclerView get() = listView
val TreasuryAddArticleBinding.recyclerCheque: RecyclerView get() = chipList

// activity_bank_detail
val BankAccountBaseBinding.editButton: AppCompatImageView get() = editImg
val BankAccountBaseBinding.deleteButton: AppCompatImageView get() = deleteImg
val BankAccountBaseBinding.backButton: AppCompatImageView get() = closeImg

// activity_property_list
val ResultListBinding.recyclerView: RecyclerView get() = recycler
val ResultListBinding.toolbar: NoResult get() = emptyView
val ResultListBinding.headerView: NoResult get() = emptyView
val ResultListBinding.addButton: View get() = fab
val ResultListBinding.saveButton: MaterialButton get() = backButton

// activity_cash_desks
val FabListBinding.addButton: View get() = fab
val FabListBinding.backButton: MaterialButton get() = actionButton
val FabListBinding.toolbar: NoResult get() = noResultView

// activity_cash_payment
val FactorChartBindingBase.remainderFromInvoice: CardView get() = chartCard
val FactorChartBindingBase.remainderFromPerson: CardView get() = listCard

// activity_cheque_detail
val ImageButtonsBinding.fieldView: AppCompatImageView get() = addImage
val ImageButtonsBinding.statusView: AppCompatImageView get() = editImage
val ImageButtonsBinding.actionButton: AppCompatImageView get() = changeImage

// activity_cheque_payment
val ChequeEditBindingBase.remainedFromInvoice: CardView get() = topCard
val ChequeEditBindingBase.remainedFromPerson: CardView get() = bottomCard
val ChequeEditBindingBase.listButton: AppCompatImageView get() = closeImage
val ChequeEditBindingBase.amountInput: TextInputEditText get() = descriptionInput
val ChequeEditBindingBase.primaryButton: MaterialButton get() = submitButton
val ChequeEditBindingBase.confirmButton: MaterialButton get() = actionButton
val ChequeEditBindingBase.bankAutoComplete: AutoCompleteTextView get() = typeDropdown
val ChequeEditBindingBase.loadingView: TextInputEditText get() = priceInput
val ChequeEditBindingBase.chequeBookList: AutoCompleteTextView get() = categoryDropdown

// activity_define_bank_account
val DefineBankAccountBinding.bankSelector: AutoCompleteTextView get() = bankDropdown
val DefineBankAccountBinding.backButton: MaterialButton get() = saveButton

// activity_define_cashdesk
val DefineCashDeskBinding.backButton: MaterialButton get() = submitButton
val DefineCashDeskBinding.saveButton: MaterialButton get() = cancelButton
val DefineCashDeskBinding.inputField: TextInputEditText get() = nameInput

// activity_define_cheque_book
val DefineChequeBookBinding.bankSelector: AutoCompleteTextView get() = bankName
val DefineChequeBookBinding.saveButton: MaterialButton get() = submitButton
val DefineChequeBookBinding.issueDateField: MaterialButton get() = closeButton
val DefineChequeBookBinding.deleteButton: MaterialButton get() = cancelButton

// activity_bank_payment
val PartyListBindingBase.input: AutoCompleteTextView get() = bankSelectButton

// activity_treasury_article_detail_new
val ShimmerListBinding.btnAddArticle: MaterialButton get() = actionButton
val ShimmerListBinding.btnEditArticle: LinearLayout get() = bottomContainer

// fragment_treasury_main_new
val DashboardShimmerBinding.recentTransactions: LinearLayout get() = contentLayout

// fragment_treasury_manager
val ArticleListBindingBase.addButton: MaterialButton get() = filter
val ArticleListBindingBase.list: RecyclerView get() = recyclerTrsArticle
val ArticleListBindingBase.pager: NoResult get() = noResult
val ArticleListBindingBase.saveButton: AppCompatImageView get() = home
