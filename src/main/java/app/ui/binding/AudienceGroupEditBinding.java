/*
 * Binds an audience-group edit screen in both directions. executeBindings copies the name and
 * summary of the group held in AudienceGroupState.audienceGroup into two text fields. Two
 * InverseBindingListener watchers write user edits back into that same group object. Change
 * tracking uses the dirtyFlags bit mask, guarded by the instance lock: bit 1 marks a LiveData
 * change reported to onFieldChange, bit 2 a new view model, and bit 4 a full invalidation from the
 * constructor or invalidateAll. Only a pass that carries bit 4 attaches the watchers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.character.viewmodel.AudienceGroupState;

import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public final class AudienceGroupEditBinding extends FormBinding {

    /**
     * Each watcher is created once per binding, so every full pass attaches the same listener
     * instance.
     */
    public final SummaryWatcher summaryWatcher = new SummaryWatcher();
    public final NameWatcher nameWatcher = new NameWatcher();

    /**
     * Starts with all bits set; the constructor replaces this with 4 before the first pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps layout view ids to slot indices in the array that mapBindings returns. Slots 0 to 2 are
     * absent here and are the views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.back, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.notifications, 6);
        viewIdMap.put(R.id.help, 7);
        viewIdMap.put(R.id.name_layout, 8);
        viewIdMap.put(R.id.description_layout, 9);
        viewIdMap.put(R.id.text, 10);
        viewIdMap.put(R.id.recycler, 11);
        viewIdMap.put(R.id.bottomButtons, 12);
        viewIdMap.put(R.id.save, 13);
        viewIdMap.put(R.id.cancel, 14);
    }

    public AudienceGroupEditBinding(View view) {
        // The array size is 15, one more than the highest mapped slot, 14.
        this(view, mapBindings(null, view, 15, null, viewIdMap));
    }

    private AudienceGroupEditBinding(View view, Object[] os) {
        // Passes slot 4 (back), slot 2 (description), slot 1 (name) and slot 13 (save) to
        // FormBinding. A slot that does not match FormBinding's parameter order fails at the cast.
        super(view, (MaterialButton) os[4],
                (TextInputEditText) os[2],
                (TextInputEditText) os[1],
                (MaterialButton) os[13]);

        MaterialButton back = (MaterialButton) os[4];
        ConstraintLayout bottomButtons = (ConstraintLayout) os[12];
        MaterialButton cancel = (MaterialButton) os[14];
        TextInputEditText descriptionEdt = (TextInputEditText) os[2];
        TextInputLayout descriptionLayout = (TextInputLayout) os[9];
        MaterialButton help = (MaterialButton) os[7];
        TextInputEditText nameEdt = (TextInputEditText) os[1];
        TextInputLayout nameLayout = (TextInputLayout) os[8];
        MaterialButton notification = (MaterialButton) os[6];
        RecyclerView recycler = (RecyclerView) os[11];
        MaterialButton save = (MaterialButton) os[13];
        TextView text = (TextView) os[10];
        TextView title = (TextView) os[5];
        ConstraintLayout toolbar = (ConstraintLayout) os[3];

        // Clears the binding tags on the mapped views once they have been resolved.
        this.descriptionEdt.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.nameEdt.setTag(null);

        // Links the root view back to this binding object.
        setRootTag(view);

        synchronized (this) {
            // A value of 4 means full invalidation, so the first pass both fills the text and
            // attaches the watchers.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes a snapshot of the flags and clears them under the lock. A bit that another thread
        // sets during the pass survives for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AudienceGroupState viewModel = this.viewModel;

        String summary = null;
        String name = null;

        // A mask of 7 matches any of the three bits. For example, flags 2 after setViewModel
        // re-registers the LiveData and reloads both texts.
        if ((flags & 7L) != 0) {
            MutableLiveData<AudienceGroup> groupData = null;
            if (viewModel != null) {
                groupData = viewModel.audienceGroup;
            }
            // Observes slot 0 on the current LiveData. Passing null, when there is no model, drops
            // the earlier registration, so an old model's changes stop reaching onFieldChange.
            updateLiveDataRegistration(0, groupData);

            AudienceGroup value = groupData != null ? groupData.getValue() : null;
            // A null model, LiveData or value leaves both strings null, and null is what gets
            // passed to setText.
            if (value != null) {
                summary = value.getSummary();
                name = value.getName();
            }
        }

        if ((flags & 7L) != 0) {
            BindingAdapters.setText(descriptionEdt, summary);
            BindingAdapters.setText(nameEdt, name);
        }

        // The text listeners are attached only on the first binding pass
        if ((flags & 4L) != 0) {
            BindingAdapters.setTextChangedListener(descriptionEdt, summaryWatcher);
            BindingAdapters.setTextChangedListener(nameEdt, nameWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {
        // Only observation slot 0 and field id 0 mark the binding dirty; every other combination
        // returns false and schedules nothing.
        if (fieldIndex != 0)
            return false;

        MutableLiveData<AudienceGroup> groupData = (MutableLiveData<AudienceGroup>) obj;
        if (fieldId != 0)
            return false;

        synchronized (this) {
            // Bit 1 makes the next pass read the LiveData value again and refresh both fields.
            dirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public final void setViewModel(AudienceGroupState viewModel) {
        // The model is assigned before the flag is set, so the pass that requestRebind triggers
        // reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 12 is the same variable id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    private class SummaryWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            AudienceGroupState state;
            // The edit is written into the existing group object in place. No new LiveData value
            // is posted, so observers of audienceGroup are not told about it.
            String summary = BindingAdapters.getTextString(descriptionEdt);
            state = viewModel;

            // A null state, LiveData or group at any step drops the edit silently.
            if (state != null) {
                LiveData liveData = state.audienceGroup;
                if (liveData != null) {
                    AudienceGroup group = (AudienceGroup) liveData.getValue();
                    if (group != null) {
                        group.setSummary(summary);
                    }
                }
            }
        }
    }

    private class NameWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            AudienceGroupState state;
            // Mirrors SummaryWatcher but writes through setName.
            String name = BindingAdapters.getTextString(nameEdt);
            state = viewModel;

            if (state != null) {
                LiveData liveData = state.audienceGroup;
                if (liveData != null) {
                    AudienceGroup group = (AudienceGroup) liveData.getValue();
                    if (group != null) {
                        group.setName(name);
                    }
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing in a bit, so the next pass rebinds the text
            // and attaches the watchers again.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view-model id is accepted; any other id returns false.
        if (12 == variableId) {
            setViewModel((AudienceGroupState) variable);
            return true;
        }
        return false;
    }
}
