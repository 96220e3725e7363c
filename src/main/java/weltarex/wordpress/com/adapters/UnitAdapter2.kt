/*
 * Lists Unit items as rows with an order number, a title and a download or delete button. The row
 * whose unit id matches selectedItem is highlighted. Button taps go to listener and row taps go to
 * parentListener, each with the row position. setData swaps the whole list and redraws every row.
 */
package weltarex.wordpress.com.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemUnitBinding
import weltarex.wordpress.com.models.Unit

class UnitAdapter2(private var data: List<Unit>, private val listener: ((position: Int) -> kotlin.Unit)?, private val parentListener: ((position: Int) -> kotlin.Unit)?) : RecyclerView.Adapter<UnitAdapter2.ViewHolder>() {
    /**
     * Holds a unit id, not a list position, because rows compare it against item.id; it starts at
     * 0.
     */
    private var selectedItem = 0

    fun setData(data: List<Unit>) {
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(binding: ItemUnitBinding) : RecyclerView.ViewHolder(binding.root) {
        private val tvOrder = binding.tvOrder
        private val tvTitle = binding.tvUnitTitle
        private val btnDownload = binding.btnDownload
        private val mainLayout = binding.lMain

        fun bindView(item: Unit, position: Int, selectedItem: Int, listener: ((position: Int) -> kotlin.Unit)?, parentListener: ((position: Int) -> kotlin.Unit)?) {
            // Both branches set background and title color on every bind, so a recycled row never
            // keeps an earlier highlight.
            if (item.id == selectedItem) {
                mainLayout.setBackgroundColor(Color.parseColor("#3498DB"))
                tvTitle.setTextColor(Color.WHITE)
            } else {
                mainLayout.setBackgroundResource(R.drawable.bg_list_selector)
                tvTitle.setTextColor(Color.BLACK)
            }

            // An offline value of 1 shows the delete icon, and any other value shows the download
            // icon.
            if (item.offline == 1) btnDownload.setImageResource(R.drawable.ic_delete)
            else btnDownload.setImageResource(R.drawable.ic_download)

            tvOrder.text = item.unitorder
            tvTitle.text = item.title

            // Both listeners receive the position captured when the row was bound.
            btnDownload.setOnClickListener {
                listener?.invoke(position)
            }
            itemView.setOnClickListener {
                parentListener?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(data[position], position, selectedItem, listener, parentListener)
    }

    /**
     * Set selected item
     * @param unitId is selected item
     */
    fun setSelectedItem(unitId: Int) {
        // This only stores the id, and rows pick it up the next time they are bound.
        this.selectedItem = unitId
    }
}
