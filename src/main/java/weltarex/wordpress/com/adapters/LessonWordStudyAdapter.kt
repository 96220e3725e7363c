/*
 * Shows a list of Subject names, one row each, and sends the tapped row's adapter position to the
 * optional listener.
 */
package weltarex.wordpress.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemSubjectWordStudyBinding
import weltarex.wordpress.com.models.Subject

class LessonWordStudyAdapter(private val data: List<Subject>, private val listener: ((Int) -> Unit)?): RecyclerView.Adapter<LessonWordStudyAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSubjectWordStudyBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = data[position].name
        // Re-set on every bind; reading adapterPosition inside the lambda gives the row the holder
        // shows when tapped, which indexes the same data list this adapter holds.
        holder.itemView.setOnClickListener { listener?.invoke(holder.adapterPosition) }
    }

    class ViewHolder(binding: ItemSubjectWordStudyBinding): RecyclerView.ViewHolder(binding.root) {
        var tvName: TextView = binding.tvName
    }
}
