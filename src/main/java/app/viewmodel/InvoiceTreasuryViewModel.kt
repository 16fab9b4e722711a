/*
 * Declares a view model built from a tax calculator, invoice and treasury repositories and
 * preferences; only the two repositories are kept as properties.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.FactorRepository
import app.repository.TreasuryRepository
import app.ui.TaxCalculator
import app.util.Preferences

class InvoiceTreasuryViewModel(
    factorUtils: TaxCalculator,
    private val invoiceRepo: FactorRepository,
    private val treasuryRepo: TreasuryRepository,
    pref: Preferences
) : ViewModel()
