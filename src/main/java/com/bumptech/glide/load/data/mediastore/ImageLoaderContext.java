/*
 * Immutable holder that bundles what is needed to read image data through a content resolver: a
 * list of image header parsers, a ThumbnailQuery, an ArrayPool and the ContentResolver itself.
 */
package com.bumptech.glide.load.data.mediastore;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class ImageLoaderContext {

    public final ArrayPool uriFetcher;
    public final ContentResolver contentResolver;

    public final List<ImageHeaderParser> parsers;

    public final ThumbnailQuery actionExecutor;

    public ImageLoaderContext(ArrayList arrayList,
                              ThumbnailQuery actionExecutor,
                              ArrayPool uriFetcher,
                              ContentResolver contentResolver) {
        this.actionExecutor = actionExecutor;
        this.uriFetcher = uriFetcher;
        this.contentResolver = contentResolver;
        // The raw list is stored as given, not copied, so later changes the caller makes to it
        // show through parsers.
        this.parsers = arrayList;

    }
}
