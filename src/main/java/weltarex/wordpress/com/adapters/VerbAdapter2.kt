/*
 * Shows verbs as three-column rows with alternating backgrounds and supports text search through
 * getFilter. data keeps the full list, while filterData holds what is shown. The filter builds a
 * new list from data off the main thread, then publishResults swaps it into filterData and
 * redraws.
 */
package weltarex.wordpress.com.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import weltarex.wordpress.com.englishstudy.databinding.ItemVerbBinding
import weltarex.wordpress.com.models.Verb

class VerbAdapter2(val data: List<Verb>) : RecyclerView.Adapter<VerbAdapter2.ViewHolder>(), Filterable {
    /**
     * Starts as the full list, and getItemCount and onBindViewHolder read only this field.
     */
    private var filterData = data

    class ViewHolder(binding: ItemVerbBinding) : RecyclerView.ViewHolder(binding.root) {
        private val panelParent = binding.parent
        private val tv1 = binding.tv1
        private val tv2 = binding.tv2
        private val tv3 = binding.tv3

        fun bindView(position: Int, verb: Verb) {
            // Even positions in the shown list are white and odd ones grey, so rows 0 and 2 are
            // white and row 1 is grey.
            if (position % 2 == 0) panelParent.setBackgroundColor(Color.WHITE)
            else panelParent.setBackgroundColor(Color.parseColor("#DEDEDE"))

            tv1.text = verb.v1
            tv2.text = verb.v2
            tv3.text = verb.v3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVerbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = filterData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position, filterData[position])
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val content = constraint.toString()
                // Runs on a worker thread, so the shown list is left alone until publishResults.
                val filtered = if (content.isEmpty()) data
                else {
                    val list = arrayListOf<Verb>()
                    data.forEach {
                        // A verb matches when any of its three forms contains the query,
                        // case-sensitively, with null forms skipped. For example, "wen" matches a
                        // verb whose second form is "went".
                        if (it.v1?.contains(content) == true || it.v2?.contains(content) == true || it.v3?.contains(content) == true) list.add(it)
                    }

                    list
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults

            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null results become an empty list, so the view shows no rows instead of casting
                // null.
                filterData = if (results?.values == null) arrayListOf()
                else results.values as List<Verb>

                notifyDataSetChanged()
            }

        }
    }
}
