/*
 * Holds the title and file-id text views of one Drive file row, looked up once per created row;
 * the !! fails if the layout lacks either view.
 */
package app.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R

class DriveFileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById<ImageView>(R.id.image).let {
        view.findViewById<TextView>(R.id.title)!!
    }
    val fileIdView: TextView = view.findViewById<TextView>(R.id.file_id)!!
}
