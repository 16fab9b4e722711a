/*
 * Holds the two-line item binding for one product group row.
 */
package store.ui

import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.databinding.DefineItemTwoLinesBinding

class KalaGroupViewHolder(val binding: DefineItemTwoLinesBinding) : RecyclerView.ViewHolder(binding.root)
