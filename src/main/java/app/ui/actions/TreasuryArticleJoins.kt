package app.ui.actions

import app.treasury.viewmodel.TreasuryAddArticleViewModel
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity

// The add-article screen's members, under the names its click and result handlers use.

fun TreasuryAddArticleActivity.validateName(): Boolean = isTarafValid()

val TreasuryAddArticleViewModel.trsType get() = operationType

val TreasuryAddArticleViewModel.selectedAccount get() = operationType

val TreasuryAddArticleViewModel.party get() = tarafH

val TreasuryAddArticleViewModel.articleList get() = articles

fun TreasuryAddArticleViewModel.refreshArticles() = updateSum()
