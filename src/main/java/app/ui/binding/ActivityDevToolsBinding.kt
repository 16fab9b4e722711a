/*
 * Binds a developer-tools screen to a PrefViewModel. The view model's prefValue LiveData fills the
 * input field, and text typed there flows back into prefValue through TextSyncListener. The button
 * gets a UserIdSaveListener that stores the current value in the model's preferences. Changes are
 * recorded as bits in mDirtyFlags: 0x1 when prefValue changes, 0x2 when a view model is set, and
 * 0x4 for a full rebind. executeBindings takes and clears those bits under the object lock and
 * updates only what they cover.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import app.ui.binding.adapters.BindingAdapters
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import settings.viewmodel.PrefViewModel

/**
 * The superclass receives the slot views in the order 5, 3, 6, 7, 4, so these indexes must agree
 * with sViewsWithIds; changing one side hands the wrong TextView to a superclass field.
 */
class ActivityDevToolsBinding private constructor(view: View, bindings: Array<Any?>) : SummaryBinding(
    view,
    bindings[5] as TextView,
    bindings[3] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[4] as TextView
) {
    companion object {
        /**
         * Maps each view id to its slot in the array that mapBindings fills; slots 3 to 7 are the
         * views passed to the superclass.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.database_manager, 3)
            sViewsWithIds.put(R.id.work_states, 4)
            sViewsWithIds.put(R.id.calculate_app_signature_hash, 5)
            sViewsWithIds.put(R.id.revoke_premium, 6)
            sViewsWithIds.put(R.id.revoke_walkthrough, 7)
        }
    }

    /**
     * Created once by executeBindings and then reused; later passes only repoint its viewModel
     * field.
     */
    @JvmField
    var listener: UserIdSaveListener? = null

    @JvmField
    val textSyncListener = TextSyncListener()

    inner class TextSyncListener : InverseBindingListener {
        // This is the inverse direction: it copies the input field's text into
        // viewModel.prefValue. If there is no view model or no prefValue, the edit is dropped.
        override fun onChange() {
            val inputFieldInputfield = BindingAdapters.getTextString(inputField)
            val viewModel = this@ActivityDevToolsBinding.mViewModel
            if (viewModel != null) {
                val viewModelPrefValue = viewModel.prefValue
                if (viewModelPrefValue != null) {
                    viewModelPrefValue.value = inputFieldInputfield
                }
            }
        }
    }

    /**
     * Saves the entered value as the web user id.
     */
    class UserIdSaveListener : View.OnClickListener {
        @JvmField
        var viewModel: PrefViewModel? = null

        /**
         * A null viewModel throws here; executeBindings assigns it before attaching this listener.
         * prefValue is read at click time, so the latest text is saved under "WebUserID".
         */
        override fun onClick(view: View) {
            val viewModel = viewModel!!
            val viewModelPrefValueValue = viewModel.prefValue.value

            val editor = viewModel.pref.editor

            editor.putString("WebUserID", viewModelPrefValueValue)
            editor.commit()
        }
    }

    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val inputField: TextInputEditText

    @JvmField
    val actionButton: MaterialButton

    constructor(view: View) : this(view, mapBindings(null, view, 8, null, sViewsWithIds))

    /**
     * Tags on the root, input and button are cleared after mapping, and the first rebind is queued
     * with only 0x4 set.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null)
        inputField = bindings[1] as TextInputEditText
        this.inputField.setTag(null)
        actionButton = bindings[2] as MaterialButton
        this.actionButton.setTag(null)
        setRootTag(view)
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Any remaining bit means executeBindings still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only local field 0 (the prefValue LiveData registered in executeBindings) with property
        // id 0 sets bit 0x1; anything else reports no change and causes no rebind.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setViewModel(variable: PrefViewModel?) {
        this.mViewModel = variable
        // Bit 0x2 makes the next pass re-read prefValue and repoint the click listener. Id 12 is
        // the same id that setVariable accepts.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun executeBindings() {
        // The bits are read and cleared in one locked step, so a change that arrives while the
        // views update sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        var viewModelPrefValueGetValue: String? = null
        var listenerValue: UserIdSaveListener? = null
        val viewModel = this.mViewModel

        if (dirtyFlags and 0x7L != 0L) {
            // read viewModel.prefValue
            val viewModelGetPrefValue: androidx.lifecycle.MutableLiveData<String?>? = viewModel?.prefValue
            // Registering slot 0 again on every pass makes the binding observe the current view
            // model's LiveData after a swap.
            updateLiveDataRegistration(0, viewModelGetPrefValue)

            // read viewModel.prefValue's value
            viewModelPrefValueGetValue = viewModelGetPrefValue?.value

            // Only a new view model or a full rebind touches the listener; a plain value change
            // (0x1) leaves the button alone. With no view model, listenerValue stays null and the
            // button's click listener is cleared.
            if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
                // reuse the click listener and point it at the current view model
                var cachedListener = listener
                if (cachedListener == null) {
                    cachedListener = UserIdSaveListener()
                    listener = cachedListener
                }
                cachedListener.viewModel = viewModel
                listenerValue = cachedListener
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            BindingAdapters.setTextIfChanged(this.inputField, viewModelPrefValueGetValue)
        }
        // The watcher is installed only on a full rebind, not on each value or view-model change.
        if (dirtyFlags and 0x4L != 0L) {
            BindingAdapters.setTextWatcher(this.inputField, this.textSyncListener)
        }
        // Example: the first bind after setViewModel carries 0x4|0x2 = 0x6, so the text, the
        // watcher and the listener are all set.
        if (dirtyFlags and 0x6L != 0L) {
            actionButton.setOnClickListener(listenerValue)
        }
    }

    /**
     * Replaces the bits instead of ORing them; 0x4 alone already enters every branch of
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returning false tells the caller that this variable id does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 12) {
            setViewModel(variable as PrefViewModel?)
            return true
        }
        return false
    }
}
