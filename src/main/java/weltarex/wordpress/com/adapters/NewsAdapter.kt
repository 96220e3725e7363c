/*
 * Shows news group names as a single-choice menu in which one row at a time is drawn with a blue
 * background and white text. The selected index is kept in the adapter. A row click or a call to
 * setSelectedItem changes it and rebinds every row, which clears the old highlight.
 */
package weltarex.wordpress.com.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemNewsSlidingBinding
import weltarex.wordpress.com.models.NewsGroup

class NewsAdapter(val data: ArrayList<NewsGroup>, val context: Context, val listener: ((Int) -> Unit)?) : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {
    class ViewHolder(binding: ItemNewsSlidingBinding) : RecyclerView.ViewHolder(binding.root) {
        val tv = binding.tvMenu
    }

    /**
     * Index of the highlighted row. It starts at 0, so the first group is highlighted before any
     * click.
     */
    private var selectedItem: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewsSlidingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener {
                // The listener gets the clicked position before the highlight moves. The whole
                // list is then rebound because both the old and the new row change.
                listener?.invoke(holder.adapterPosition)
                selectedItem = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectedItem == position) {
            holder.tv.setBackgroundColor(Color.parseColor("#3498DB"))
            holder.tv.setTextColor(Color.WHITE)
        } else {
            // Unselected rows get the selector drawable and black text back, because a recycled
            // holder may still carry the blue background from an earlier bind.
            holder.tv.setBackgroundResource(R.drawable.bg_list_selector)
            holder.tv.setTextColor(Color.BLACK)
        }
        holder.tv.text = data[position].name
    }

    /**
     * Lets outside code move the highlight without a click. This does not call the listener.
     */
    fun setSelectedItem(selectedItem: Int) {
        this.selectedItem = selectedItem
        notifyDataSetChanged()
    }
}
