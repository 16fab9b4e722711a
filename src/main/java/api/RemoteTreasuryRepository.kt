/*
 * Implements TreasuryRepository against RemoteService for banks, POS devices and treasury
 * documents, returning every outcome as a Result. Next bank codes, voucher counts, voucher sums
 * and bank counts come from a LocalTreasuryRepository built over the same DatabaseHelper. Most
 * remote calls go through safeV2ApiCall or safeV2ApiCallMapped, which take a service lambda and,
 * for the mapped form, a mapper for the body. The remaining methods check isSuccessful themselves
 * and catch exceptions into Result.failure. getBankById chains two lookups: the bank endpoint
 * first, then the POS lookup.
 */
package api

import app.model.OperationType

import app.treasury.params.DataParams

import app.invoicing.ui.TreasuryResponseMapper
import app.repository.TreasuryRepository
import app.database.DatabaseHelper
import app.repository2.LocalTreasuryRepository
import app.remote.RemoteService
import app.ui.actions.DocumentItemMapper

import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetTrsSanadsBody
import com.cyridex.cyridexLongegrated.data.source.remote.obj.GetTrsSanadsResponse
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.data.source.remote.obj.CreateTransactionBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetBankBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetBanksBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetFactorTrsBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetPosBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetPosDevicesBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.GetTrsArticlesBody
import com.cyridex.gheyasintegrated.data.source.remote.obj.RemoteBank
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem

/**
 * localDataSource is not kept as a field; it is used only to build local.
 */
class RemoteTreasuryRepository(private val api: RemoteService, localDataSource: DatabaseHelper) : TreasuryRepository {

    // Cash desks and cheque books are kept on the device in either mode
    private val local = LocalTreasuryRepository(localDataSource)

    override fun getNextTreasuryCode(): Result<Nothing> = TODO("Not yet implemented")

    /**
     * The BANK is converted with toRemoteBank before sending; the return type is whatever
     * safeV2ApiCall yields for createBank.
     */
    override suspend fun insertBank(bank: BANK) = safeV2ApiCall {
        api.createBank(bank.toRemoteBank())
    }


    override suspend fun updateBank(bank: BANK): Result<Boolean> = safeV2ApiCall {
        api.updateBank(bank.toRemoteBank())
    }

    /**
     * Sends the BANK as a POS record through toRemotePos, the same conversion insertBankBranch
     * uses when creating one.
     */
    override suspend fun updatePos(bank: BANK): Result<Boolean> = safeV2ApiCall {
        api.updatePos(bank.toRemotePos())
    }

    /**
     * Fetches the full bank list and checks it on the device. A bank with the same name and the
     * same code is the one being edited and does not count. For example, name "A" with code 5
     * against a server entry "A"/5 gives false, but against "A"/7 gives true. A null result is
     * treated as an empty list, giving false.
     */
    override suspend fun isBankNameTaken(bank: BANK): Result<Boolean> = safeV2ApiCallMapped({
        api.getBankList(GetBanksBody())
    }, { banks -> banks.result.orEmpty().any { it.Name == bank.name && it.Code != bank.code } })

    override fun getNextBankCode() = local.getNextBankCode()

    /**
     * The mapper ignores the body, so success carries only Unit.
     */
    override suspend fun deleteBankById(id: Long): Result<Unit> = safeV2ApiCallMapped({
        api.deleteDocument(GetTrsArticlesBody(TrsDocumentSerial = id))
    }, { })

    /**
     * Only Code from the first element of the response is copied into a fresh Trs_SanadS. An empty
     * list or a null body throws inside the try and becomes a failure.
     */
    override suspend fun getVoucherPrintData(id: Long, salMali: Long?): Result<Trs_SanadS> {
        return try {
            val response = api.getFactorTrs(GetFactorTrsBody(id))
            if (response.isSuccessful) {
                val voucher = Trs_SanadS()
                val result = response.body()!!.first()
                voucher.code = result.Code
                Result.success(voucher)
            } else
                Result.failure(Exception(response.errorBody()?.string()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun insertBankBranch(bank: BANK) = safeV2ApiCall {
        api.createPos(bank.toRemotePos())
    }

    /**
     * Each non-null clause has the form field^value^operator^1, and the clauses are joined with ^.
     * For example, searchTerm " 12 " with operationType code 2 gives
     * "Serial^12^contains^1^TrsOperationTypeCode^2^=^1". The search term is trimmed before the
     * emptiness check, so a blank term adds no clause, and with no clauses at all Filter is null.
     */
    override suspend fun getTreasuryList(params: DataParams, page: Int): Result<List<TreasuryListItem>> {
        return try {
            val response = api.getDocumentList(
                GetTrsSanadsBody(
                    PageNo = page,
                    Filter = listOfNotNull(
                        params.searchTerm.trim().takeIf { it.isNotEmpty() }?.let { "Serial^$it^contains^1" },
                        params.tarafHesabCode?.let { "CorrespondentCode^$it^=^1" },
                        params.operationType?.let { "TrsOperationTypeCode^${it.code}^=^1" },
                    ).joinToString("^").ifEmpty { null }
                )
            )
            if (response.isSuccessful) {
                // A null body, a null result or a data payload of another type throws here and
                // becomes a failure through the catch.
                val result = (response.body()!!.data as GetTrsSanadsResponse)
                    .result!!
                    .map {
                        it.toTreasuryListItem()
                    }
                Result.success(result)
            } else
                Result.failure(Exception(response.errorBody()?.string()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Voucher and bank counts and sums are read from the local database, not the server.
     */
    override fun getVoucherCount(id: Long) = local.getVoucherCount(id)

    override fun getVoucherSum(id: Long) = local.getVoucherSum(id)

    override fun getBankCount(id: Long) = local.getBankCount(id)

    /**
     * The id is looked up through the POS endpoint, and the POS record is turned into a BANK by
     * PosToBankMapper.
     */
    override suspend fun getBankByCode(id: Long): Result<BANK?> = safeV2ApiCallMapped({
        api.getPos(GetPosBody(id))
    }, mapper = PosToBankMapper())

    override suspend fun setDefaultBank(id: Long, salMali: Long?): Result<Unit> = TODO("Not yet implemented")

    override suspend fun getAllBanks(): Result<List<BANK>> = safeV2ApiCallMapped({
        api.getBankList(GetBanksBody())
    }, BankListMapper())

    override suspend fun getActiveBanks(): Result<List<BANK>> = safeV2ApiCallMapped({
        api.getPosList(GetPosDevicesBody())
    }, PosDevicesMapper())

    override suspend fun getVoucherItems(
        voucher: Trs_SanadS,
    ): Result<List<Trs_Rizsanad>> = safeV2ApiCallMapped(
        {
            // The voucher's code is sent as the document serial, so items are fetched by code, not
            // by any local id.
            api.getDocumentItemList(
                GetTrsArticlesBody(
                    TrsDocumentSerial = voucher.code.toLong(),
                )
            )
        },
        mapper = DocumentItemMapper(voucher)
    )

    // An article's bank code names a bank account or a POS device (the device's BANK table holds both).
    override suspend fun getBankById(id: Long): Result<BANK?> = safeV2ApiCallMapped<RemoteBank, BANK?>({
        // If the bank lookup fails, the same id is retried through getBankByCode, and that second
        // Result is returned as is, including its failure.
        api.getBank(GetBankBody(id))
    }, mapper = UnitBankMapper(1)).let { bank -> if (bank.isSuccess) bank else getBankByCode(id) }

    override suspend fun isBankIdExists(id: Long): Result<Boolean> = safeV2ApiCall {
        api.deletePos(GetPosBody(id))
    }

    override suspend fun isVoucherDeletable(id: Long)= safeV2ApiCall {
        api.deleteBank(GetBankBody(id))
    }

    override suspend fun getVoucherByNumber(
        voucherNumber: Long,
    ): Result<Trs_SanadS?> = safeV2ApiCallMapped(
        service = {
            api.getDocumentList(
                // Server-side filter expression on the Serial field
                GetTrsSanadsBody(
                    Filter = "Serial^" + voucherNumber + "^contains^1"
                )
            )
        },
        mapper = TreasuryResponseMapper(3)
    )

    /**
     * The data field of the body is returned directly. A non-successful response yields an
     * Exception with no message, unlike the methods that pass on the error body.
     */
    override suspend fun getNextVoucherNumber(): Result<Long> =
        try {
            val response = api.getMaxDocumentNumber()
            if (response.isSuccessful)
                Result.success(response.body()!!.data)
            else Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun saveVoucher(
        voucher: Trs_SanadS,
        list: List<Trs_Rizsanad>,
    ): Result<Unit> {
        return try {
            // The operation type comes from the first item only, and the whole list is then mapped
            // for that type. An empty list, or a code that matches no OperationType, throws here
            // and becomes a failure.
            val operationType = OperationType.entries.first { it.code == list.first().codeNoeAmaliyat }
            val remoteId = voucher.code.toString()
            val time = voucher.date
            // The when covers Pay and Receive; both send the same body shape and differ only in
            // endpoint and item mapper.
            val response = when (operationType) {
                OperationType.Pay -> api.createShopPayment(
                    CreateTransactionBody(
                        number = remoteId,
                        dateLocal = time,
                        items = list.map { it.toPaymentItem() }
                    )
                )

                OperationType.Receive -> api.createShopReceipt(
                    CreateTransactionBody(
                        number = remoteId,
                        dateLocal = time,
                        items = list.map { it.toReceiptItem() }
                    )
                )
            }
            // A non-successful response is reported without its error body.
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
