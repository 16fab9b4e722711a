/*
 * Binds a list of CloudFile entries to tinted two-line RecyclerView rows showing a name, a
 * creation date, an icon and a menu button. onCreateViewHolder inflates each row, caches its views
 * in a FileViewHolder and stores the parent's Context in the shared context field.
 * onBindViewHolder fills a holder from the file at its position and attaches a FileClickListener
 * for row taps and a FileMenuClickListener for the menu button. Both listeners receive this
 * adapter, and the menu builds its popup from context, so a holder must exist before any menu
 * opens. The CloudFileActions getters hand out the stored callbacks.
 */
package app.ui;

import callbacks.ItemCallback;
import app.ui.actions.ResultDispatcher;
import app.ui.actions.CallbackRouter;
import app.callbacks3.CallbackAdapter;
import share.ShareHandler;
import app.onlinelogin.FileClickListener;
import helpers.ImageDecoder;
import helpers.ResourceHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile;
import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class FileListAdapter extends RecyclerView.Adapter implements CloudFileActions {
    /**
     * Null until the first onCreateViewHolder call; each later creation overwrites it, and both
     * binding and FileMenuClickListener read it.
     */
    public Context context;
    /**
     * Stored as passed in rather than copied, so getItemCount and binding read the caller's list
     * directly.
     */
    public final List<CloudFile> files;
    public final ItemCallback clickListener;
    public final ItemCallback deleteListener;
    public final ItemCallback shareListener;
    public final ItemCallback restoreListener;


    public FileListAdapter(
            ArrayList<CloudFile> files,
            ResultDispatcher clickListener,
            ShareHandler shareListener,
            CallbackAdapter deleteListener,
            CallbackRouter restoreListener) {
        this.files = files;
        // Three of the listeners wrap one method of the given object as an ItemCallback, while
        // shareListener stores the ShareHandler itself, so ShareHandler has to be an ItemCallback.
        this.clickListener = clickListener::onItemSelected;
        this.shareListener = shareListener;
        this.deleteListener = deleteListener::onItemClick;
        this.restoreListener = restoreListener::onResult;
    }

    // BackupManagement passes its restore action as deleteListener and its delete action as
    // restoreListener; the menu takes each by what it does.
    @Override
    public final ItemCallback getOnDocsFragment() {
        return deleteListener;
    }

    @Override
    public final ItemCallback getOnRestore2() {
        return shareListener;
    }

    @Override
    public final ItemCallback getOnThirdOption() {
        return restoreListener;
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds FileViewHolder instances.
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        CloudFile file = this.files.get(position);
        fileViewHolder.nameView.setText(file.getName());
        long createdDate = file.getCreatedDate();
        Utils.getInstance().getClass();
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The created date is taken as seconds and multiplied by 1000 to get milliseconds, so
        // 86400 becomes 86400000; it is then shown as day-month-year with dashes.
        calendar.setTimeInMillis(createdDate * ((long) 1000));
        String dateStr = DateFormat.format("dd-MM-yyyy", calendar).toString();
        fileViewHolder.dateView.setText(dateStr);
        // New listeners are made on every bind, so a recycled row never keeps acting on the file
        // it showed earlier.
        FileClickListener fileClickListener = new FileClickListener(2, this, file);
        fileViewHolder.itemView.setOnClickListener(fileClickListener);
        FileMenuClickListener fileMenuClickListener = new FileMenuClickListener(this, file);
        fileViewHolder.deleteButton.setOnClickListener(fileMenuClickListener);
        ImageDecoder.getInstance().getClass();
        // Colors cycle through a 15-entry palette, indexed from 1
        int colorIndex = position + 1;
        // Only values above 15 are reduced: position 14 gives 15 and stays, position 15 gives 16
        // and wraps to 1, and position 29 gives 30, which becomes 0 and takes the default tint.
        if (colorIndex > 15) {
            colorIndex %= 15;
        }
        ColorStateList backgroundTintList;
        // Index 6 has no case, so it and 0 both get the default tint.
        switch (colorIndex) {
            case 1:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#B71C1C"));
                break;
            case 2:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#880E4F"));
                break;
            case 3:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#4A148C"));
                break;
            case 4:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#311B92"));
                break;
            case 5:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A237E"));
                break;
            case 7:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#006064"));
                break;
            case 8:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#004D40"));
                break;
            case 9:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1B5E20"));
                break;
            case 10:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#827717"));
                break;
            case 11:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF6F00"));
                break;
            case 12:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E65100"));
                break;
            case 13:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#BF360C"));
                break;
            case 14:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3E2723"));
                break;
            case 15:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#263238"));
                break;
            default:
                backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0D47A1"));
                break;
        }

        // The tint is set on every bind, so a recycled row takes the color of its new position.
        fileViewHolder.backgroundView.setBackgroundTintList(backgroundTintList);
        ResourceHelper.getInstance().getClass();
        Context context = this.context;
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.sd_card);
        if (drawable != null) {
            // The sd_card drawable is tinted with the md_white_1000 color over its own pixels
            // (SRC_ATOP); a null drawable just clears the icon.
            drawable.setColorFilter(context.getResources().getColor(R.color.md_white_1000), PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable = null;
        }

        fileViewHolder.iconView.setImageDrawable(drawable);
        int dimensionPixelSize;
        ResourceHelper.getInstance().getClass();
        AppCompatImageView appCompatImageView = fileViewHolder.iconView;
        dimensionPixelSize = appCompatImageView.getContext().getResources().getDimensionPixelSize(R.dimen.dp8);
        // Equal dp8 padding on all four sides insets the icon inside its view.
        appCompatImageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int index) {
        this.context = recyclerView.getContext();
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        @LayoutRes int layoutId = R.layout.item_two_line;
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so the root's layout parameters apply.
        View inflate = from.inflate(layoutId, recyclerView, false);
        // The layout's root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
        FileViewHolder viewHolder = new FileViewHolder(linearLayoutCompat);
        @IdRes int txtName = R.id.txt_name;
        // Each child is looked up once here and cached in the holder so binds skip findViewById;
        // each id must exist in item_two_line with the cast type.
        MaterialTextView textView  = (MaterialTextView) linearLayoutCompat.findViewById(txtName);
        viewHolder.nameView = textView ;
        @IdRes int txtDate = R.id.txt_date;
        textView = (MaterialTextView) linearLayoutCompat.findViewById(txtDate);
        viewHolder.dateView = textView ;
        @IdRes int imgFile = R.id.img_file;
        AppCompatImageView imageView = (AppCompatImageView) linearLayoutCompat.findViewById(imgFile);
        viewHolder.iconView = imageView;
        @IdRes int imgDelete = R.id.img_delete;
        imageView = (AppCompatImageView) linearLayoutCompat.findViewById(imgDelete);
        viewHolder.deleteButton = imageView ;
        @IdRes int linBackground = R.id.lin_background;
        LinearLayout backgroundView = (LinearLayout) linearLayoutCompat.findViewById(linBackground);
        viewHolder.backgroundView = backgroundView;
        return viewHolder;
    }


}
