/*
 * Shows a footer row below a paged list that follows the paging LoadState: a progress indicator
 * while loading, otherwise a retry button and the error text. Setting NotLoading in init means no
 * footer row exists until paging reports Loading or Error, because by default LoadStateAdapter
 * shows an item only for those states. A retry tap calls onRetry, and its result is ignored.
 */
package app.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R
import com.google.android.material.loadingindicator.LoadingIndicator

class LoadStateFooterAdapter(val onRetry: () -> Any?) : LoadStateAdapter<LoadStateFooterAdapter.LoadStateViewHolder>() {

    init {
        loadState = LoadState.NotLoading(false)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.btnRetry.isVisible = loadState !is LoadState.Loading
        holder.txtErrorMessage.isVisible = loadState !is LoadState.Loading
        holder.progress.isVisible = loadState is LoadState.Loading
        // The text is replaced only for Error, so other states keep whatever message the holder
        // last showed.
        if (loadState is LoadState.Error) {
            holder.txtErrorMessage.text = loadState.error.localizedMessage
        }
        holder.btnRetry.setOnClickListener {
            onRetry()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.load_state_layout, parent, false)
        return LoadStateViewHolder(view)
    }

    class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val progress = view.findViewById<LoadingIndicator>(R.id.load_state_progress)
        val btnRetry = view.findViewById<Button>(R.id.load_state_retry)
        val txtErrorMessage = view.findViewById<TextView>(R.id.load_state_errorMessage)
    }
}
