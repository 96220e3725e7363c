/*
 * Lists notifications along with their read state. An isRead value of 0 shows the indicator and a
 * bold title, and any other value hides the indicator and uses the normal typeface. Clicking a row
 * reports its position, marks that notification as read in the shared list and rebinds only that
 * row.
 */
package weltarex.wordpress.com.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemNotificationCenterBinding
import weltarex.wordpress.com.models.Notification

class NotificationCenterAdapter(val data: List<Notification>, val listener: ((Int) -> Unit)? = null) : RecyclerView.Adapter<NotificationCenterAdapter.ViewHolder>() {

    class ViewHolder(binding: ItemNotificationCenterBinding) : RecyclerView.ViewHolder(binding.root) {
        val indicator = binding.indicator
        val tvTitle = binding.tvTitle
        val tvTime = binding.tvTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNotificationCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding).also { holder ->
            holder.itemView.setOnClickListener {
                listener?.invoke(holder.adapterPosition)
                // The flag is written onto the model itself, so it survives view recycling and is
                // picked up by onBindViewHolder on the rebind that follows.
                data[holder.adapterPosition].isRead = 1
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // INVISIBLE rather than GONE keeps the space the indicator takes in the layout.
        holder.indicator.visibility = if (item.isRead == 0) View.VISIBLE else View.INVISIBLE
        if (item.isRead == 0) {
            holder.tvTitle.typeface = Typeface.DEFAULT_BOLD
        } else
            holder.tvTitle.typeface = Typeface.DEFAULT
        holder.tvTitle.text = item.title
        holder.tvTime.text = item.receiveTimeDisplay
    }
}
