package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageLoaderContext {

    public final K1.b_2 uriFetcher;
    public final ContentResolver contentResolver;

    public final List<ImageHeaderParser> parsers;

    public final ActionExecutor actionExecutor;

    public ImageLoaderContext(ArrayList arrayList,
                              ActionExecutor actionExecutor,
                              K1.b_2 uriFetcher,
                              ContentResolver contentResolver) {
        this.actionExecutor = actionExecutor;
        this.uriFetcher = uriFetcher;
        this.contentResolver = contentResolver;
        // Stores the caller's list itself as parsers, so any later change the caller makes to that
        // list shows through this context.
        this.parsers = arrayList;

    }
}
