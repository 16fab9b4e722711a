package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for an item binding with two text views and a WorkInfo. Subclasses implement
 * setWorkInfo, and the 0 given to ViewDataBinding reserves no observable slots.
 */
public abstract class SingleItemBinding extends ViewDataBinding {
    public final TextView idView;
    public final TextView levelView;
    public WorkInfo sessionInfo;
    public abstract void setWorkInfo(WorkInfo sessionInfo);

    public SingleItemBinding(View root, TextView idView, TextView levelView) {
        super(null, root, 0);
        this.idView = idView;
        this.levelView = levelView;
    }

}
