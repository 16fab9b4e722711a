/*
 * One callback object that acts on several screens for barcode scans, activity results, clicks and
 * Play services task failures. kind and target are fixed at construction, and only
 * onActivityResult branches on kind. Every other callback casts target to one fixed type, so a
 * wrong pairing throws ClassCastException. Results are written into view-model LiveData by
 * changing the current value and setting it again, so that observers refresh.
 */
package app.ui.callbacks

import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import app.viewmodel.FactorListViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.BarcodeScannerActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.settings.FactorSettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity

class ResultHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : BarcodeCallback,
    ActivityResultCallback<Any?>,
    callback.ItemCallback,
    com.google.android.gms.tasks.OnFailureListener {

    /**
     * Logs under the view model's tag, then clears the loading flag so the list no longer shows
     * progress after the failed query.
     */
    override fun onFailure(e: Exception) {
        val b = target as FactorListViewModel
        Log.e(b.tag, "Unable to query files.", e)
        b.loading.setValue(false)
    }

    /**
     * Ignores kind and the click argument, and always opens the commercial-document settings
     * screen.
     */
    override fun onClick(o: Any?) {
        val b = target as SettingsActivity
        b.startActivity(Intent(b, FactorSettingsActivity::class.java)) // تنظیمات سند تجاری
    }

    // Dispatches on kind to the result this instance was registered for.
    override fun onActivityResult(o: Any?) {
        val b: Any? = target
        when (kind) {
            // Kind 2 receives a picked contact URI. A null URI leaves the party untouched.
            // Otherwise it fills name, mobile, email and photo from the contacts provider.
            2 -> {
                val uri = o as Uri?
                if (uri != null) {
                    val activity = b as CharacterDefineActivity
                    // The !! requires the view model to hold a party already. Its fields are
                    // overwritten in place.
                    val tarafH = activity.viewModel.tarafH.value!!
                    // An empty cursor skips all field updates, but the party is still set again
                    // further down.
                    activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            tarafH.name = cursor.getString(cursor.getColumnIndex("display_name"))
                            // The contact's _id is the key for the phone, email and photo lookups
                            // that follow.
                            val contactId = cursor.getString(cursor.getColumnIndex("_id"))
                            activity.contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                "contact_id = ?",
                                arrayOf(contactId),
                                null,
                            )?.use { phones ->
                                if (phones.moveToFirst()) {
                                    // Only the first phone row is used. For example, "+98 912 345
                                    // 6789" becomes "+989123456789" and then "09123456789".
                                    val number = phones.getString(phones.getColumnIndex("data1"))
                                    // Strip spaces and turn the +98 prefix into a leading 0
                                    tarafH.mobileNo = if (number != null) {
                                        number.replace(" ", "").replace("+98", "0")
                                    } else {
                                        null
                                    }
                                }
                            }
                            activity.contentResolver.query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                null,
                                "contact_id = ?",
                                arrayOf(contactId),
                                null,
                            )?.use { emails ->
                                if (emails.moveToFirst()) {
                                    // Only the first email row is used. A contact with no email
                                    // keeps the previous value.
                                    tarafH.email = emails.getString(emails.getColumnIndex("data1"))
                                }
                            }
                            // The _id string is parsed to a Long to build the contact URI. The !!
                            // throws if the column was null.
                            val stream = ContactsContract.Contacts.openContactPhotoInputStream(
                                activity.contentResolver,
                                ContentUris.withAppendedId(
                                    ContactsContract.Contacts.CONTENT_URI,
                                    contactId!!.toLong(),
                                ),
                            )
                            // A contact without a photo gives a null stream and keeps the existing
                            // thumbnail.
                            if (stream != null) {
                                tarafH.picThumb = stream.readBytes()
                            }
                        }
                    }
                    // Re-posts the same mutated object so observers redraw with the contact data.
                    activity.viewModel.tarafH.setValue(tarafH)
                }
            }
            // Kind 4 handles a scan. Null contents mean no code was read, and then nothing
            // changes.
            4 -> {
                val result = o as com.journeyapps.barcodescanner.ScanIntentResult
                val contents = result.contents
                if (contents != null) {
                    val activity = b as ProductDefineActivity
                    val kalaData = activity.viewModel.kala
                    val kala = activity.viewModel.kala.value
                    // If no product is loaded, the safe call skips the assignment, but the null
                    // value is still set back.
                    kala?.no_Fany = contents
                    kalaData.setValue(kala)
                }
            }
            else -> {
                // Every other kind expects an ActivityResult from the treasury screen's picker.
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val tarafH = (b as TreasuryAddArticleActivity).viewModel.tarafH
                    val data = result.data
                    // On RESULT_OK the returned Intent must carry a TarafH under "tarafH".
                    // Otherwise the non-null cast throws.
                    tarafH.setValue(data?.getSerializableExtra("tarafH") as TarafH)
                }
            }
        }
    }

    /**
     * Called with each decoded barcode. It returns the text to the launching activity as "barcode"
     * with RESULT_OK and closes the scanner.
     */
    override fun barcodeResult(result: BarcodeResult) {
        val intent = Intent()
        intent.putExtra(
            "barcode",
            result.text,
        ) // Put the scanned barcode value as an extra
        val b = target as BarcodeScannerActivity
        b.setResult(
            Activity.RESULT_OK,
            intent,
        ) // Set the result with an Intent containing the scanned barcode data
        b.finish() // Finish this activity
    }
}
