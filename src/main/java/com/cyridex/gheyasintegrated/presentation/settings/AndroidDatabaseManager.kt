/*
 * Builds a screen in code: a spinner of every table name read from sqlite_master, above a
 * scrolling, selectable text view. Picking a table runs SELECT * on it through executeQuery and
 * prints the header and rows as pipe-separated text. When no cursor comes back, the second result
 * is read for a message instead.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import app.backup.BackupActivity
import app.database.DatabaseHelper

/**
 * Developer view of the app database: pick a table and see its rows.
 */
class AndroidDatabaseManager : BackupActivity() {

    private lateinit var rowsText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val db = DatabaseHelper.getInstance(this)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Kept left-to-right so the columns read in the same order in right-to-left locales.
            layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        val tables = ArrayList<String>()
        val tableCursor = db.executeQuery("SELECT name FROM sqlite_master WHERE type='table' ORDER BY name")[0]
        if (tableCursor != null) {
            // The current row is read before moving, so the first name comes from wherever
            // executeQuery left the cursor.
            do {
                tables.add(tableCursor.getString(0))
            } while (tableCursor.moveToNext())
            tableCursor.close()
        }
        val spinner = Spinner(this)
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tables)
        rowsText = TextView(this).apply { setTextIsSelectable(true) }
        val scroll = ScrollView(this).apply { addView(rowsText) }
        layout.addView(spinner, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A height of 0 with weight 1 gives the scroll view all the space left under the spinner.
        layout.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(layout)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showTable(db, tables[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun showTable(db: DatabaseHelper, table: String) {
        // Embedded double quotes are doubled and the name is wrapped in them, so a table named a"b
        // is queried as "a""b".
        val result = db.executeQuery("SELECT * FROM \"" + table.replace("\"", "\"\"") + "\"")
        val cursor: Cursor? = result[0]
        val text = StringBuilder()
        if (cursor == null) {
            val message = result[1]
            // Only the first column of the message cursor's first row is shown.
            if (message != null && message.moveToFirst()) {
                text.append(message.getString(0))
            }
        } else {
            text.append(cursor.columnNames.joinToString(" | ")).append('\n')
            do {
                for (i in 0 until cursor.columnCount) {
                    if (i > 0) text.append(" | ")
                    // A blob is shown only by its size, so a 16-byte value prints as [16 bytes].
                    text.append(if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) "[${cursor.getBlob(i).size} bytes]" else cursor.getString(i))
                }
                text.append('\n')
            } while (cursor.moveToNext())
            cursor.close()
        }
        rowsText.text = text
    }
}
