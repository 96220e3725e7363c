/*
 * Shows Station items as rows, each with a name and an avatar image loaded through Glide, and
 * reports row taps to an optional callback by position. The adapter reads `data` directly, so the
 * caller must notify it after changing that list.
 */
package weltarex.wordpress.com.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemRadioStationBinding
import weltarex.wordpress.com.models.Station

class StationAdapter(
    val data: ArrayList<Station>,
    val context: Context,
    val listener: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<StationAdapter.ViewHolder>() {
    class ViewHolder(binding: ItemRadioStationBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvName = binding.tvName
        val imvAvatar = binding.imvAvatar
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationAdapter.ViewHolder {
        val binding = ItemRadioStationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: StationAdapter.ViewHolder, position: Int) {
        val station = data[position]

        holder.tvName.text = station.name
        // The placeholder is used both while loading and on failure, so a missing or bad avatar
        // still fills the image slot.
        Glide.with(context)
            .load(station.avatar)
            .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder))
            .error(ContextCompat.getDrawable(context, R.drawable.placeholder))
            .into(holder.imvAvatar)

        holder.itemView.setOnClickListener {
            // adapterPosition is read at tap time, so the index follows the row even after items
            // shift.
            listener?.invoke(holder.adapterPosition)
        }
    }
}
