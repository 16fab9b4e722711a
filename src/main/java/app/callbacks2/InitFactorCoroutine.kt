package app.callbacks2

import time.DateTimeProvider
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Fills the given factor in place with the values a new invoice starts from, then posts it to
 * factorLiveData. The number is taken from the repository, and the state and counterparty are read
 * from the view model's LiveData at call time. All other fields get fixed defaults. The factor
 * object passed in is itself the one posted.
 */
internal suspend fun CoroutineScope.initFactorCoroutine(
    factor: Factor,
    viewModel: InvoiceViewModel,
    dateHelper: DateTimeProvider,
    date: String?
){
    // A failed lookup of the next factor number falls back to 0
    val deferred:Deferred<Long> = async {
        viewModel.repository.getNextFactorNumber().getOrElse { 0L }
    }

    factor.apply {
        // Suspends until the number lookup finishes. No other work is started before this await,
        // so the lookup does not overlap with the rest of the setup.
        code=deferred.await()
        date_Reg=dateHelper.currentDate()
        // With date null both dates are today's. With a date passed, only dateF takes it and
        // date_Reg stays the current date.
        dateF=date?:dateHelper.currentDate()
        insertTime=DateTimeProvider.now()
        moneyCode= "1"
        // Null when stateLiveData has no value yet or its value has no code.
        state=viewModel.stateLiveData.value?.code?.toInt()
        stateSanad=1
        addressTahvilFactor=null
        karParDaz=null
        bazarYab=null
        mablagBazarYab=0
        picture=null
        gatee=false
        codeUserInsert=1
        codeUserUpdate=1
        codeUserGhatie=1
        codeHsSanad=0
        codeMhazineh=0
        isSanadUpdated=false
        code_Hs_Sanad_An=null
        codeAnbarMoghabel=null
        codeSandogh=0
        isEbtal=false
        seriFactor=null
        // Both counterparty fields come from the same current value and are null together when
        // none is set.
        code_Tarafh=viewModel.tarafhLiveData.value?.code
        nameTarafH=viewModel.tarafhLiveData.value?.name
        id=0
        codeUser=null
    }

    // postValue can be called off the main thread; observers get the factor on the main thread.
    viewModel.factorLiveData.postValue(factor)
}
