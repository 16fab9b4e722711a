/*
 * Decodes a one- or two-dimensional code from a picked image with ZXing's MultiFormatReader. It
 * finishes within onCreate and shows no screen of its own.
 */
package com.cyridex.gheyasintegrated.presentation.store

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

// Reads the code in the picked image (the "data" extra holds the gallery result) and returns its
// text under "data".
class CropImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure becomes null through runCatching, such as a missing extra, an unreadable
        // image or no code found.
        val text = runCatching {
            val uri = (intent.getParcelableExtra<Intent>("data"))!!.data!!
            val bitmap = contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
            // Holds one ARGB int per pixel, row by row; a 100 by 50 image gives 5000 entries.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
            ).text
        }.getOrNull()
        // A decoded text goes back under "barcode" with RESULT_OK; otherwise the caller gets
        // RESULT_CANCELED with no data.
        if (text != null) setResult(RESULT_OK, Intent().putExtra("barcode", text)) else setResult(RESULT_CANCELED)
        finish()
    }
}
