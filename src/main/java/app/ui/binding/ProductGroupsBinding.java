/*
 * Abstract data-binding base for a searchable list screen. It holds the search field and its
 * layout, back and search images, an extended floating action button and the list, each under
 * exactly one name. It has no view model, and the 0 passed to ViewDataBinding means no local
 * fields are observed.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ProductGroupsBinding extends ViewDataBinding {
    public final TextInputEditText edtSearch;
    public final ExtendedFloatingActionButton floatBtn;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgSearch;
    public final TextInputLayout laySearch;
    public final RecyclerView recycler;

    public ProductGroupsBinding(View root, TextInputEditText edtSearch, ExtendedFloatingActionButton floatBtn, AppCompatImageView imgBack, AppCompatImageView imgSearch, TextInputLayout laySearch, RecyclerView recycler) {
        super(null, root, 0);
        this.edtSearch = edtSearch;
        this.floatBtn = floatBtn;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.laySearch = laySearch;
        this.recycler = recycler;
    }
}
