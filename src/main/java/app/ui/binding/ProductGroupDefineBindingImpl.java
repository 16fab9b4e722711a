/*
 * Binds a product group definition screen to a ProductCategoryViewModel in both directions.
 * executeBindings reads the selected category's name from the view model's LiveData into
 * productGroupName, and ProductGroupNameListener writes edited text back through setName. Bits in
 * mDirtyFlags record what is pending: 0x1 when the observed LiveData changes, 0x2 when a view
 * model is set, and 0x4 for a full rebind that also installs the text watcher. setViewModel,
 * onFieldChange and invalidateAll set bits and request a rebind, and executeBindings takes and
 * clears them under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.sefaro.R;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;

public final class ProductGroupDefineBindingImpl extends ProductGroupDefineBinding {

  /**
   * Maps layout ids with no binding expression to their slots in the array that mapBindings fills.
   * Slots 0 to 2 are left for the root and the two bound text fields.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.product_group_define_close_img, 4);
    sViewsWithIds.put(R.id.fields, 5);
    sViewsWithIds.put(R.id.product_group_define_name_layout, 6);
    sViewsWithIds.put(R.id.lay_description, 7);
    sViewsWithIds.put(R.id.edt_super_group, 8);
    sViewsWithIds.put(R.id.text_chosen_product_list, 9);
    sViewsWithIds.put(R.id.btn_add_product, 10);
    sViewsWithIds.put(R.id.recycler, 11);
    sViewsWithIds.put(R.id.bottom_bar, 12);
    sViewsWithIds.put(R.id.save, 13);
    sViewsWithIds.put(R.id.cancel, 14);
  }

  @NonNull
  public final ProductGroupNameListener groupNameListener;

  public long mDirtyFlags = -1L;

  public ProductGroupDefineBindingImpl(@NonNull View root) {
    // Allocates 15 slots, one past the highest index in sViewsWithIds.
    this(root, mapBindings(null, root, 15, null, sViewsWithIds));
  }

  private ProductGroupDefineBindingImpl(@NonNull View root, @NonNull Object[] bindings) {
    // Each slot is cast to the type the base constructor expects, in that constructor's parameter
    // order. By id, slot 10 is btn_add_product, 14 cancel, 8 edt_super_group, 4 the close image, 6
    // the name layout, 11 recycler and 13 save.
    super(root, (com.google.android.material.button.MaterialButton) bindings[10], (com.google.android.material.button.MaterialButton) bindings[14], (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[11], (com.google.android.material.button.MaterialButton) bindings[13]);
    this.groupNameListener = new ProductGroupNameListener();
    this.editProductGroupName.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.productGroupName.setTag(null);
    setRootTag(root);

    synchronized(this) {
        mDirtyFlags = 0x4;
    }
    // With only 0x4 pending, the first pass reads the view model, sets both texts and attaches the
    // watcher.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Marks 0x2 and schedules a rebind. The new view model's LiveData is subscribed only when
   * executeBindings next runs.
   */
  @Override
  public final void setViewModel(@Nullable app.invoicing.ProductCategoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2;
    }
    // 12 is the id of the viewModel variable
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  /**
   * Slot 0 is the selectedGroup LiveData registered by updateLiveDataRegistration(0, ...), and
   * fieldId 0 means its whole value changed. That case marks 0x1 and returns true so a rebind
   * follows; any other slot or field id returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // viewModel.selectedGroup changed as a whole
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing the flags in one locked step means a change arriving while views
    // are written sets a fresh bit for another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGroupGetValueName = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGroupGetValueParentDesc = null;
    androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category> viewModelSelectedGroup = null;
    com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category ViewModelSelectedGroupGetValue = null;
    app.invoicing.ProductCategoryViewModel viewModel = mViewModel;

    // 0x7 covers every bit, so any pending change re-reads the whole chain. A null view model,
    // LiveData or value leaves the name null.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.selectedGroup
        viewModelSelectedGroup = viewModel.getSelectedCategory();
      }
      // Also called with null, which drops the subscription to a previously observed LiveData, for
      // example after setViewModel(null).
      updateLiveDataRegistration(0, viewModelSelectedGroup);


      if (viewModelSelectedGroup != null) {
        // read viewModel.selectedGroup.getValue()
        ViewModelSelectedGroupGetValue = viewModelSelectedGroup.getValue();
      }


      if (ViewModelSelectedGroupGetValue != null) {
        // read viewModel.selectedGroup.getValue().name
        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGroupGetValueName = ViewModelSelectedGroupGetValue.getName();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      BindingAdapters.setTextIfChanged(this.editProductGroupName, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGroupGetValueParentDesc);
      BindingAdapters.setTextIfChanged(this.productGroupName, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGroupGetValueName);
    }
    // Only the 0x4 bit installs the watcher. Example: right after setViewModel the flags are 0x6,
    // so the texts are set and the watcher is attached. A later LiveData change leaves only 0x1,
    // and 0x1 & 0x4 is 0, so the texts refresh without the watcher being added again.
    if ((dirtyFlags & 0x4L) != 0) {

      BindingAdapters.setTextWatcher(this.productGroupName, groupNameListener);
    }
  }
  // Listener Stub Implementations
  public class ProductGroupNameListener implements InverseBindingListener{
        /**
         * Reads productGroupName's current text and stores it with setName on the category the
         * LiveData holds at that moment. Nothing is written when the view model, the LiveData or
         * its value is null.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedGroup.getValue().name
            //         is viewModel.selectedGroup.getValue().setName(text)
            java.lang.String textAttrChanged1 = BindingAdapters.textOf(productGroupName);
            // localize variables for thread safety
            // viewModel
            app.invoicing.ProductCategoryViewModel viewModel = mViewModel;
            // viewModel.selectedGroup.getValue()
            com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category ViewModelSelectedGroupGetValue = null;
            // viewModel.selectedGroup
            androidx.lifecycle.MutableLiveData<com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category> viewModelSelectedGroup = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedGroup = viewModel.getSelectedCategory();



                if (viewModelSelectedGroup != null) {
                    // read viewModel.selectedGroup.getValue()
                    ViewModelSelectedGroupGetValue = viewModelSelectedGroup.getValue();
                }


                if (ViewModelSelectedGroupGetValue != null) {
                    // read viewModel.selectedGroup.getValue() != null
                    // read viewModel.selectedGroup.getValue()
                    // read viewModel.selectedGroup.getValue().setName(text)
                    ViewModelSelectedGroupGetValue.setName(textAttrChanged1);
                }
            }
        }
    }

    /**
     * Replaces all flags with 0x4 rather than adding it. Because 0x4 lies inside the 0x7 mask, the
     * chain is re-read and the watcher set again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so a view model reaches this binding only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
