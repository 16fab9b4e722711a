/*
 * Routes a choice made in a list dialog to the activity that opened it. The kind fixed at
 * construction decides which activity type the host must be. Kind 0 handles the image-source
 * choice for CharacterDefineActivity, kind 1 opens TreasuryAddArticleActivity from
 * CharacterDetailActivity, and any other kind handles the image-source choice for
 * ProductDefineActivity. In every case, which is the tapped item's index.
 */
package app.ui.actions;

import androidx.activity.result.PickVisualMediaRequest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.backup.BackupActivity;

import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity;
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity;
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity;
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity;

import java.io.File;
import java.io.Serializable;

import app.model.OperationType;

public final class SelectionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BackupActivity host;

    public SelectionDialogListener(BackupActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            BackupActivity host = this.host;
            switch (kind) {
                case 0:
                    // Item 0 picks from the gallery, item 1 takes a photo with the camera
                    CharacterDefineActivity characterDefineActivity = (CharacterDefineActivity) host;
                    if (which != 0) {
                        int flag = CharacterDefineActivity.DEFAULT_FLAG;
                        if (which == 1) {
                            // With CAMERA granted, createTempFile makes a new uniquely named .jpeg
                            // in the cache directory on each tap. It gets a content Uri from the
                            // FileProvider authority of package name plus ".fileprovider", is
                            // stored with setImageUri, and is then passed to
                            // getPickDocumentLauncher.
                            if (androidx.core.content.ContextCompat.checkSelfPermission(characterDefineActivity, "android.permission.CAMERA") == 0) {
                                File createTempFile = File.createTempFile("temp_file", ".jpeg", characterDefineActivity.getCacheDir());
                                Uri uri = FileProvider.getUriForFile(characterDefineActivity, characterDefineActivity.getPackageName() + ".fileprovider", createTempFile);
                                characterDefineActivity.setImageUri(uri);
                                characterDefineActivity.getPickDocumentLauncher().launch(uri, null);
                                return;
                            }
                            // Without CAMERA, the permission name goes to
                            // getRequestMultiplePermissionsLauncher and no file is created.
                            characterDefineActivity.getRequestMultiplePermissionsLauncher().launch("android.permission.CAMERA", null);
                            return;
                        }
                        // Indexes other than 0 and 1 do nothing.
                        return;
                    }
                    // Index 0 launches getRequestPermissionLauncher with a default
                    // PickVisualMediaRequest.
                    characterDefineActivity.getRequestPermissionLauncher().launch(new PickVisualMediaRequest.Builder().build(), null);
                    return;
                case 1:
                    int defaultId = CharacterDetailActivity.DEFAULT_ID;
                    CharacterDetailActivity characterDetailActivity = (CharacterDetailActivity) host;
                    Intent intent = new Intent(characterDetailActivity, TreasuryAddArticleActivity.class);
                    // The tapped index selects the entry of OperationType.TYPES, so the dialog
                    // items must be in the same order as that list.
                    intent.putExtra("noeAmaliyat", (Serializable) OperationType.TYPES.get(which));
                    // The current value of the view model's getTarafH is passed along under the
                    // key tarafH.
                    intent.putExtra("tarafH", characterDetailActivity.getViewModel().getTarafH().getValue());
                    characterDetailActivity.startActivity(intent);
                    return;
                default:
                    int zeroCode = ProductDefineActivity.ZERO_CODE;
                    ProductDefineActivity productDefineActivity = (ProductDefineActivity) host;
                    // Same index rule as kind 0: 0 launches the image picker with a default
                    // PickVisualMediaRequest, 1 calls openCamera, and anything else is ignored.
                    if (which != 0) {
                        if (which == 1) {
                            productDefineActivity.openCamera();
                            return;
                        }
                        return;
                    }
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                    productDefineActivity.getPickImageLauncher().launch(request, null);
                    return;
            }
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler treat this path as ending; sneakyThrow always
            // throws, so its return value is never produced.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from createTempFile) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown without
        // wrapping.
        throw (T) thrown;
    }
}
