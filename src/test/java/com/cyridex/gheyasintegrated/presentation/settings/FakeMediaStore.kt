/*
 * Stands in for the media store provider: insert adds an in-memory row, backs it with a file named
 * by its id, and hooks the shadow content resolver so opening a stream on the returned item Uri
 * reads or writes that file. query lists the rows, optionally filtered by relative path, and
 * delete drops the row whose id ends the Uri. Rows and files live only as long as this provider
 * instance.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** The platform's media store (shared Documents folder), which Robolectric does not provide: rows kept in memory, files in a temp folder. */
class FakeMediaStore : ContentProvider() {
    /**
     * One inserted item: its id, display name, relative path and the file holding its bytes.
     */
    private class Row(val id: Long, val name: String, val path: String, val file: File)
    private val rows = ArrayList<Row>()
    /**
     * Created on first use because a provider's context is only set once it is attached; the
     * folder is made if absent.
     */
    private val dir by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids follow the row count, so the first insert gets 1 and the second gets 2.
        val id = rows.size + 1L
        val row = Row(id, values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH), File(dir, "$id"))
        rows += row
        val item = ContentUris.withAppendedId(uri, id)
        // Streams go straight to the file: a ParcelFileDescriptor can't be closed on this JVM.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(row.file) }
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(item) { FileInputStream(row.file) }
        return item
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED))
        // With no selection args every row is listed, otherwise only rows whose path equals the
        // first arg; the id is also reported as DATE_ADDED, so later inserts read as newer.
        rows.filter { args == null || it.path == args[0] }.forEach { cursor.addRow(arrayOf(it.id, it.name, it.id)) }
        return cursor
    }

    /**
     * Reports 1 when a row with the Uri's trailing id was removed and 0 otherwise; only the row
     * goes, not its file.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (rows.removeIf { it.id == ContentUris.parseId(uri) }) 1 else 0
    /**
     * Updates change nothing and report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
