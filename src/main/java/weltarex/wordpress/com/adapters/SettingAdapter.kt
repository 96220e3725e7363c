/*
 * Lists setting entries, each with a title, a subtitle taken from desc and an icon given as a
 * drawable resource id. The position of a clicked row is reported to an optional listener.
 */
package weltarex.wordpress.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemSettingBinding
import weltarex.wordpress.com.models.SettingItem

class SettingAdapter(val data: ArrayList<SettingItem>, val listener: ((Int) -> Unit)?) : RecyclerView.Adapter<SettingAdapter.ViewHolder>() {

    class ViewHolder(binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvTitle = binding.tvTitle
        val tvDesc = binding.tvSubTitle
        val imvIcon = binding.img
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        holder.tvDesc.text = item.desc
        // image holds a resource id, so it goes through setImageResource rather than being a
        // bitmap.
        holder.imvIcon.setImageResource(item.image)

        // The listener is set on each bind and reads adapterPosition when clicked. When the
        // listener is null, a click does nothing.
        holder.itemView.setOnClickListener {
            listener?.invoke(holder.adapterPosition)
        }
    }
}
