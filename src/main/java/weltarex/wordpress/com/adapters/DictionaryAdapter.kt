/*
 * Shows a list of words, one row each, and passes the tapped row's adapter position to the
 * optional listener.
 */
package weltarex.wordpress.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemDictionaryBinding

class DictionaryAdapter(val data: List<String>, val listener: ((Int) -> Unit)?): RecyclerView.Adapter<DictionaryAdapter.ViewHolder>() {
    class ViewHolder(binding: ItemDictionaryBinding): RecyclerView.ViewHolder(binding.root) {
        var tvWord: TextView = binding.tvWord
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDictionaryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvWord.text = data[position]
        // The listener is replaced on every bind, and the position is looked up at tap time rather
        // than captured, so it follows the holder to whatever row it currently shows.
        holder.itemView.setOnClickListener { listener?.invoke(holder.adapterPosition) }
    }
}
