/*
 * Shows a list of Article items as numbered rows with a title, and reports a tapped row to the
 * optional listener as its adapter position; the list is only read here.
 */
package weltarex.wordpress.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemArticleBinding
import weltarex.wordpress.com.models.Article

class ArticleAdapter(val data: List<Article>, val listener: ((Int) -> Unit)?): RecyclerView.Adapter<ArticleAdapter.ViewHolder>() {

    class ViewHolder(binding: ItemArticleBinding): RecyclerView.ViewHolder(binding.root) {
        val tvOrder: TextView = binding.tvOrder
        val tvTitle: TextView = binding.tvTitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemArticleBinding.inflate(inflater, parent, false)
        val viewHolder = ViewHolder(binding)
        // Set once per holder; the position is read when the tap happens, so a recycled holder
        // reports the row it currently shows.
        viewHolder.itemView.setOnClickListener { listener?.invoke(viewHolder.adapterPosition) }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: ArticleAdapter.ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        // Numbering is one-based: the row at position 0 shows 1.
        holder.tvOrder.text = (position+1).toString()
    }
}
