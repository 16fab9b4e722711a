package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.repository.FactorRepository
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category

/**
 * مدل ویوی فعالیت توصیف کالا حاوی داده‌های تعریف کالا
 *
 * @param bll ارتباط با پایگاه داده
 */
class ProductDescriptionViewModel(
    bll: DatabaseHelper,
    val repo: ProductRepository,
    val invoiceRepo: FactorRepository
) :
    ViewModel() {
    /**
     * انتخاب تعریف کالا
     */
    val selectedKala: MutableLiveData<Kala> = MutableLiveData(Kala())


    private val kalaObserver: KalaObserver = KalaObserver()

    /**
     * دسته بندی کالا
     */
    val categories: MutableLiveData<Kala_Category?> = MutableLiveData(Kala_Category())

    /**
     * The counter starts at 0 and may also hold null.
     */
    val counter: MutableLiveData<Int?> = MutableLiveData(0)

    init {
        // دو MutableLiveData با لیست خالی ساخته می‌شوند ولی نگه داشته نمی‌شوند
        MutableLiveData(emptyList<Any>())
        MutableLiveData(emptyList<Any>())
        // observeForever has no lifecycle owner. The observer stays registered until onCleared
        // removes it.
        selectedKala.observeForever(kalaObserver)
    }

    suspend fun updateKala(code: Long, name: String?) = UpdateKalaSuspend(this, code, name.orEmpty()).invokeSuspend()

    override fun onCleared() {
        // This removes the same instance added in init. A different instance would leave the
        // original observer attached.
        selectedKala.removeObserver(kalaObserver)
    }

}
