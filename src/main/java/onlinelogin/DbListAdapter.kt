/*
 * Binds each CloudUser to a row with a name and a check icon; assigning items redraws the whole
 * list. A row click rewrites every item's selected flag, stores the pick in the view model, calls
 * onPick and redraws, so the check follows the last click.
 */
package onlinelogin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.onlinelogin.OnlineLoginViewModel
import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import com.cyridex.sefaro.R

/**
 * The company databases of the signed-in user. A click selects that database: it becomes the view
 * model's cloudUser and is the only one marked as selected.
 */
class DbListAdapter(private val viewModel: () -> OnlineLoginViewModel) :
    RecyclerView.Adapter<DbListAdapter.Holder>() {

    /** Told of each database the user picks. */
    var onPick: (CloudUser) -> Unit = {}

    /**
     * Assigning a list leaves each item's own selected flag in charge of its check; nothing is
     * reset.
     */
    var items: List<CloudUser> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val check: ImageView = view.findViewById(R.id.general_show_chb_img)
        val name: TextView = view.findViewById(R.id.general_show_name_chb_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.online_item_general_show_chb, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // companyName is shown when set, otherwise nameTarafH.
        holder.name.text = item.companyName ?: item.nameTarafH
        holder.check.setImageResource(R.drawable.check_circle)
        // INVISIBLE keeps the icon's space, so names line up whether or not a row is checked.
        holder.check.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // Identity, not equals, decides the match, so of two equal entries only the clicked
            // one is selected; the view model is fetched through the lambda at click time.
            items.forEach { it.selected = it === item }
            viewModel().cloudUser = item
            onPick(item)
            // A full refresh is needed because the previously checked row, anywhere in the list,
            // must lose its check.
            notifyDataSetChanged()
        }
    }
}
