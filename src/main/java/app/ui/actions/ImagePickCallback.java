/*
 * Handles activity results for the character definition screen, with one class serving two
 * launchers chosen by kind. Kind 0 takes a Boolean result and, when it is true, starts the
 * activity's take-picture launcher. Any other kind takes a Uri, reads the referenced content fully
 * into memory and has Glide decode it into a bitmap for an AddImageThumbnailTarget bound to the
 * activity. Any exception is rethrown unchanged, checked or not.
 */
package app.ui.actions;

import androidx.activity.result.ActivityResultCallback;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity;
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity.AddImageThumbnailTarget;

import java.io.InputStream;

public final class ImagePickCallback implements ActivityResultCallback {
    public final int kind;
    public final CharacterDefineActivity activity;

    public ImagePickCallback(CharacterDefineActivity characterDefineActivity, int i2) {
        this.kind = i2;
        this.activity = characterDefineActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        try {
            CharacterDefineActivity characterDefineActivity;
            Boolean bool;
            switch (this.kind) {
                case 0:
                    characterDefineActivity = this.activity;
                    bool = (Boolean) obj;
                    int i = CharacterDefineActivity.DEFAULT_FLAG;
                    if (bool.booleanValue()) {
                        // Both launch arguments are null; when the result is false, the callback
                        // returns without doing anything.
                        characterDefineActivity.getTakePictureLauncher().launch(null, null);
                        return;
                    }

                    return;
                default:
                    Uri uri = (Uri) obj;
                    int i5 = CharacterDefineActivity.DEFAULT_FLAG;
                    characterDefineActivity = this.activity;
                    // A null Uri leaves the screen unchanged.
                    if (uri != null) {
                        try (InputStream openInputStream = characterDefineActivity.getContentResolver().openInputStream(uri)) {
                        if (openInputStream != null) {
                            // The stream opened above is handed to ByteStreamsKt.readBytes and is closed when
                            // the enclosing try block ends.
                            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(characterDefineActivity).asBitmap().load(kotlin.io.ByteStreamsKt.readBytes(openInputStream)).apply(new com.bumptech.glide.request.RequestOptions().override(800, 800)).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE));
                            // The byte array, not the Uri, is the model Glide loads. With disk
                            // caching set to NONE, the decoded image is not written to Glide's
                            // disk cache, and the 800 by 800 override bounds the decoded size.
                            requestBuilder.into(new AddImageThumbnailTarget(characterDefineActivity));

                        }
                        }
                    }

                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw here lets the compiler see that this path
            // ends, and because T is inferred as an unchecked type, the original exception reaches
            // the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from openInputStream) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the same object is thrown.
        throw (T) thrown;
    }
}
