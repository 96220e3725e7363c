/*
 * Shows Subject names as a menu in which one entry, picked by its Subject id, is drawn
 * highlighted. setSelectedItem stores that id and rebinds every row, and onBindViewHolder compares
 * each item's id with it. Taps report the adapter position, not the id, so a caller that wants to
 * highlight the tapped row reads the id from data at that position.
 */
package weltarex.wordpress.com.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemQuotationSlidingBinding
import weltarex.wordpress.com.models.Subject

class MenuQuotationAdapter(val data: List<Subject>, val listener: ((Int) -> Unit)?): RecyclerView.Adapter<MenuQuotationAdapter.ViewHolder>() {
    class ViewHolder(binding: ItemQuotationSlidingBinding): RecyclerView.ViewHolder(binding.root) {
        var tvName: TextView = binding.tvMenu
        var lMain: RelativeLayout = binding.lMain
    }

    /**
     * Starts at 0, so a Subject with id 0 is highlighted until setSelectedItem is called.
     */
    private var selecteditem = 0

    fun setSelectedItem(subjectId: Int) {
        selecteditem = subjectId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemQuotationSlidingBinding.inflate(inflater, parent, false)
        val holder = ViewHolder(binding)
        holder.itemView.setOnClickListener { listener?.invoke(holder.adapterPosition) }
        return holder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Both branches set the background and the text color, so a recycled row never keeps the
        // highlight of its previous item.
        if (item.id == selecteditem) {
            holder.lMain.setBackgroundColor(Color.parseColor("#3498DB"))
            holder.tvName.setTextColor(Color.WHITE)
        } else {
            holder.lMain.setBackgroundResource(R.drawable.bg_list_selector)
            holder.tvName.setTextColor(Color.BLACK)
        }
        holder.tvName.text = item.name
    }

}
