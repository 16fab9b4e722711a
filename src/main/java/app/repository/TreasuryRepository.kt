/*
 * Declares treasury operations in three groups. Vouchers are Trs_SanadS headers with Trs_Rizsanad
 * articles, listed page by page through DataParams as TreasuryListItem rows, numbered and checked
 * before deletion. BANK records cover lookup by id or code, name and id checks, insert, update,
 * POS update, delete and choosing a default, optionally per salMali. The last group is voucher
 * print data. Most calls suspend and return Result.
 */
package app.repository

import app.treasury.params.DataParams
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem
import java.io.Serializable
import java.util.ArrayList

interface TreasuryRepository {

    // Vouchers
    suspend fun getTreasuryList(filter: DataParams, page: Int): Result<List<TreasuryListItem>>
    /**
     * This function and the next two, like getBankCount and getNextBankCode below, do not suspend
     * and so run synchronously on the calling thread.
     */
    fun getVoucherCount(voucherType: Long): Result<DASTACHAK?>
    fun getVoucherSum(voucherType: Long): Result<Unit>
    fun getNextTreasuryCode(): Result<Long>
    suspend fun getNextVoucherNumber(): Result<Long>
    suspend fun isVoucherDeletable(voucherCode: Long): Result<Boolean>
    suspend fun getVoucherByNumber(number: Long): Result<Trs_SanadS?>
    /**
     * A voucher header is saved together with its Trs_Rizsanad article rows in a single call.
     */
    suspend fun saveVoucher(voucher: Trs_SanadS, articles: List<Trs_Rizsanad>): Result<Unit>
    suspend fun getVoucherItems(voucher: Trs_SanadS): Result<List<Trs_Rizsanad>>

    // Banks
    suspend fun getAllBanks(): Result<List<BANK>>
    suspend fun getActiveBanks(): Result<List<BANK>>
    suspend fun getBankById(bankId: Long): Result<BANK?>
    suspend fun getBankByCode(code: Long): Result<BANK?>
    suspend fun isBankIdExists(bankId: Long): Result<Boolean>
    suspend fun isBankNameTaken(bank: BANK): Result<Boolean>
    suspend fun updateBank(bank: BANK): Result<Boolean>
    suspend fun updatePos(bank: BANK): Result<Boolean>
    suspend fun insertBank(bank: BANK): Result<Long>
    suspend fun insertBankBranch(bank: BANK): Result<Long>
    suspend fun deleteBankById(bankId: Long): Result<Unit>
    suspend fun setDefaultBank(bankId: Long, salMali: Long? = null): Result<Unit>
    fun getBankCount(bankId: Long): Result<Unit>
    fun getNextBankCode(): Result<List<Khz_Sandogh>>

    // Print
    suspend fun getVoucherPrintData(voucher: Long, salMali: Long? = null): Result<Trs_SanadS>
}
