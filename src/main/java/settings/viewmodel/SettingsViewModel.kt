/*
 * Holds invoice print settings, read once from Preferences, and the first company record as
 * LiveData that a settings screen observes and edits.
 */
package settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType

class SettingsViewModel(val pref : app.util.Preferences, val storeLogic: app.database.DatabaseHelper) : ViewModel() {

    val footer = MutableLiveData(pref.prefs.getString("FactorFooter",""))
    val showFooter = MutableLiveData(pref.prefs.getBoolean("ShouldShowFooter",true))
    val showLogo = MutableLiveData(pref.prefs.getBoolean("ShouldShowLogo",true))
    /**
     * Matches the stored defaultInvoiceId against each PageType Code; with no match, or with the
     * default 0 matching nothing, the value is null.
     */
    val defaultPageType = MutableLiveData(PageType.entries.find { it.Code == pref.prefs.getInt("defaultInvoiceId", 0) })

    val hasPremium = MutableLiveData(pref.shouldShowSeal)
    val canIssueInvoice = MutableLiveData(pref.shouldShowSignature)
    val canEditStore = MutableLiveData(pref.shouldShowInvoicePayment)
    val canEditUser = MutableLiveData(pref.shouldShowInvoiceRemained)
    val autoInvoicePrint =MutableLiveData(pref.prefs.getBoolean("shouldAutoInvoicePrint", false))

    /**
     * Loaded synchronously in the constructor; an empty company table makes get(0) throw.
     */
    val companyInfo : MutableLiveData<Gn_CompanyInfo?> = MutableLiveData(
        storeLogic.selectList(
            Gn_CompanyInfo::class.java,
            null,
            "",
            null
        ).get(0)
    )

    /**
     * These getters return the same LiveData instances as the four fields above, so setting either
     * name updates both.
     */
    val showSeal get() = hasPremium
    val showSignature get() = canIssueInvoice
    val showInvoicePayment get() = canEditStore
    val showInvoiceRemained get() = canEditUser

    fun onLogoCancel() {
        // Clears the logo on the existing object, then reassigns it so observers are notified.
        companyInfo.value = companyInfo.value?.apply { logoImage = null }
    }

    /** An unknown name selects A4Type0, the type used when none is stored. */
    fun onPageChanged(name: String) {
        defaultPageType.value = PageType.entries.find { it.name == name } ?: PageType.A4Type0
    }

}
