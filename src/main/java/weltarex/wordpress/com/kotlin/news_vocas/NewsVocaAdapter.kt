/*
 * Shows a list of NewsVoca items in a RecyclerView, with one row per item holding its title,
 * author and an avatar image loaded by Glide. A row click passes the row's adapter position to the
 * optional listener, so the caller looks up the item in the same list.
 */
package weltarex.wordpress.com.kotlin.news_vocas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemNewsVocaBinding

class NewsVocaAdapter(
    val data: List<NewsVoca>,
    val context: Context,
    val listener: ((pos:Int)->Unit)?
) : RecyclerView.Adapter<NewsVocaAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewsVocaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        holder.tvAuthor.text = item.author
        // Glide loads the avatar asynchronously into the row's image view, showing the placeholder
        // drawable while loading and also when loading fails.
        Glide.with(context)
            .load(item.avatar)
            .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder))
            .error(ContextCompat.getDrawable(context, R.drawable.placeholder))
            .into(holder.imvAvatar)
        // The listener is nullable; when it is null, a click does nothing.
        holder.itemView.setOnClickListener {
            listener?.invoke(position)
        }
    }

    override fun getItemCount() = data.size

    class ViewHolder(binding: ItemNewsVocaBinding) : RecyclerView.ViewHolder(binding.root) {
        val imvAvatar = binding.imvAvatar
        val tvTitle = binding.tvTitle
        val tvAuthor = binding.tvAuthor
    }
}
