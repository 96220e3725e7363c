/*
 * Binds a fixed list of Menu items, each an icon resource and a name, to RecyclerView rows. Row
 * taps go to an optional callback as the tapped position, and the caller maps that position back
 * to its own list.
 */
package weltarex.wordpress.com.kotlin.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemMenuBinding
import weltarex.wordpress.com.models.Menu

class MainMenuAdapter(val data: List<Menu>, val listener: ((pos: Int) -> Unit)?) :
    RecyclerView.Adapter<MainMenuAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = data[position]
        holder.imvIcon.setImageResource(menu.image)
        holder.tvName.text = menu.name
        // The position is read from holder.adapterPosition at tap time, not captured while
        // binding, so it stays current after rebinding. It can be -1 while the row is being
        // removed. With a null listener, taps do nothing.
        holder.itemView.setOnClickListener  {
            listener?.invoke(holder.adapterPosition)
        }
    }

    class ViewHolder(binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        val imvIcon: ImageView = binding.imvIcon
        val tvName: TextView = binding.tvMenuText
    }
}
