package app.ui.actions

import app.store.viewmodel.ProductDefineActivityViewModel

// The product form's members, under the names its click and result handlers use.

val ProductDefineActivityViewModel.product get() = kala

val ProductDefineActivityViewModel.productLiveData get() = kala

val ProductDefineActivityViewModel.selectedKala get() = kala

val ProductDefineActivityViewModel.selectedUnit get() = kalaUnit

val ProductDefineActivityViewModel.productGroups get() = kalaGroups

val ProductDefineActivityViewModel.categories get() = kalaCategories
