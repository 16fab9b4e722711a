package presentation.invoices.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** LiveData.getValue under its short name; like the Java getter the result is not null-checked. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.d(): T = value as T

/** MutableLiveData.setValue under its short name. */
fun <T> MutableLiveData<T>.k(value: T?) {
    this.value = value
}
