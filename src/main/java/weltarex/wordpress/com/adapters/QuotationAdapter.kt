/*
 * Binds each quotation's title and author into a row; rows have no click handling. data is a var,
 * so a new list can be assigned, but rows show it only after the adapter is notified.
 */
package weltarex.wordpress.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemQuotationBinding
import weltarex.wordpress.com.models.Quotation

class QuotationAdapter(var data: List<Quotation>) : RecyclerView.Adapter<QuotationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuotationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count comes from whichever list data holds at that moment.
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTitle.text = item.title
        holder.tvAuthor.text = item.author
    }

    class ViewHolder(binding: ItemQuotationBinding) : RecyclerView.ViewHolder(binding.root) {
        var tvTitle = binding.tvTitle
        var tvAuthor = binding.tvAuthor
    }
}
