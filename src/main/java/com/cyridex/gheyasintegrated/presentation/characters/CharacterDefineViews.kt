package com.cyridex.gheyasintegrated.presentation.characters

import app.ui.binding.CharacterDefineBinding

// The define screen's views under the names CharacterDefineActivity uses (ids in TarafFormBinding).
val CharacterDefineBinding.backButton get() = addName
val CharacterDefineBinding.addImageLayout get() = addInvoiceItemContainer
val CharacterDefineBinding.imageLayout get() = linDetailedGroup
val CharacterDefineBinding.characterImage get() = img
val CharacterDefineBinding.fullImageButton get() = adlItemName
val CharacterDefineBinding.galleryButton get() = clearNameTemp
val CharacterDefineBinding.realPersonButton get() = textView3
val CharacterDefineBinding.realCheckmark get() = telNum
val CharacterDefineBinding.legalPersonButton get() = textView2
val CharacterDefineBinding.legalCheckmark get() = mobileNum
val CharacterDefineBinding.financialSettingButton get() = linearLayout
val CharacterDefineBinding.contactLayout get() = linearLayout9
val CharacterDefineBinding.nationalCodeLayout get() = linearLayout13
val CharacterDefineBinding.saveButton get() = textView
val CharacterDefineBinding.financialDialogButton get() = addressDefinedItem
