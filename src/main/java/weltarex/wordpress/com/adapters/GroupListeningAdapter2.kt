/*
 * Shows a mixed list of listening groups and subjects from one list of Model items.
 * getItemViewType uses each item's isGroup flag to pick one of two layout IDs, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder's class. Group
 * headers show an icon and a title and take no taps. Subject rows show a title, turn bold when
 * they match the selected listening subject in AppSettings, and report taps to the optional
 * listener.
 */
package weltarex.wordpress.com.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemGroupListeningBinding
import weltarex.wordpress.com.englishstudy.databinding.ItemSubjectListeningBinding
import weltarex.wordpress.com.models.Model

class GroupListeningAdapter2 (private val data: List<Model>, private val listener: ((Int) -> Unit)?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The layout IDs also serve as view type values, so they only need to differ from each other.
     */
    private val normalItem = R.layout.item_subject_listening
    private val groupItem = R.layout.item_group_listening
    override fun getItemViewType(position: Int): Int = if (data[position].isGroup) groupItem else normalItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than normalItem gets a group header.
        if(viewType == normalItem) {
            val binding = ItemSubjectListeningBinding.inflate(inflater, parent, false)
            holder = ItemViewHolder(binding)
        } else {
            val binding = ItemGroupListeningBinding.inflate(inflater, parent, false)
            holder = GroupViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is GroupViewHolder) {
            holder.bindView(data[position])
        } else if(holder is ItemViewHolder) {
            holder.bindView(data[position], position, listener)
        }
    }

    override fun getItemCount(): Int = data.size

    class GroupViewHolder(binding: ItemGroupListeningBinding): RecyclerView.ViewHolder(binding.root) {
        private val imvIcon: ImageView = binding.img
        private val tvName: TextView = binding.tv

        fun bindView(item:Model) {
            imvIcon.setImageResource(item.icon)
            tvName.text = item.title
        }
    }

    class ItemViewHolder(binding: ItemSubjectListeningBinding): RecyclerView.ViewHolder(binding.root) {
        private val tvName: TextView = binding.tvSubject

        fun bindView(item: Model, position: Int, listener: ((Int) -> Unit)?) {
            tvName.text = item.title
            // Picks the UK or US selected ID by LISTENING_UK; a row is bold only when both its id
            // and its isUK match, e.g. with LISTENING_UK true and LISTENINGID 5, a UK item with id
            // 5 is bold and a US item with id 5 is not. The NORMAL branch resets recycled rows.
            val selectedId = if(AppSettings.LISTENING_UK) AppSettings.LISTENINGID else AppSettings.LISTENINGID_US
            if(item.id==selectedId && item.isUK==AppSettings.LISTENING_UK) {
                tvName.setTypeface(null, Typeface.BOLD)
            } else {
                tvName.setTypeface(null, Typeface.NORMAL)
            }

            itemView.setOnClickListener { listener?.invoke(position) }
        }
    }
}
