/*
 * Base binding for three image views exposed under six field names. addImage and fieldView share
 * the first view, editImage and actionButton the second, and statusView and changeImage the third.
 * The super call reserves one observer slot, and subclasses store the ChequeBookDetailViewModel
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.treasury.viewmodel.ChequeBookDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding {

    public final AppCompatImageView addImage;

    public final AppCompatImageView fieldView;

    public final AppCompatImageView editImage;

    public final AppCompatImageView statusView;

    public final AppCompatImageView changeImage;

    public final AppCompatImageView actionButton;

    /**
     * Assigned by the subclass's setViewModel.
     */
    public ChequeBookDetailViewModel viewModel;

    public ImageButtonsBinding(View obj, AppCompatImageView add, AppCompatImageView edit, AppCompatImageView change) {
        super(null, obj, 1);
        this.addImage = add;
        this.fieldView = addImage;
        this.editImage = edit;
        this.statusView = change;
        this.changeImage = change;
        this.actionButton = edit;
    }

    public abstract void setViewModel(ChequeBookDetailViewModel chequeBookDetailViewModel);
}
