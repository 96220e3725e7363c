/*
 * Lists Dictionary entries with name, word count, size, a selection checkbox and a download or
 * delete button. The adapter hands each entry and its bound position to ViewHolder.bindView, which
 * fills the row and wires two optional callbacks, one for the checkbox and one for the button,
 * both receiving the position captured at bind time. The list is only read, so a change to an
 * entry's flags shows only after the adapter is refreshed.
 */
package weltarex.wordpress.com.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ItemDictionarySettingBinding
import weltarex.wordpress.com.models.Dictionary

class DictionaryConfigAdapter2(private val data: List<Dictionary>,
                              private val downloadListener: ((Int) -> Unit)?,
                              private val checkBoxListener: ((Int) -> Unit)?): RecyclerView.Adapter<DictionaryConfigAdapter2.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDictionarySettingBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(data[position], position, downloadListener, checkBoxListener)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(binding: ItemDictionarySettingBinding): RecyclerView.ViewHolder(binding.root) {
        private var chkSelectItem: CheckBox = binding.chkSelectItem
        private var tvName: TextView = binding.tvName
        private var tvWordCount: TextView = binding.tvWordCount
        private var tvSize: TextView = binding.tvSize
        private var btnDownload: ImageButton = binding.btnDownload

        fun bindView(item: Dictionary, position: Int, downloadListener: ((Int) -> Unit)?, checkBoxListener: ((Int) -> Unit)?) {
            tvName.text = item.name
            tvWordCount.text = item.wordcount
            tvSize.text = item.size
            chkSelectItem.isChecked = item.isCheck
            // The checkbox can be toggled only for downloaded dictionaries; it still shows isCheck
            // either way.
            chkSelectItem.isEnabled = item.isDownload
            chkSelectItem.setOnClickListener { checkBoxListener?.invoke(position) }
            // Entries that cannot be deleted hide the button but keep its space, since INVISIBLE
            // still takes part in layout; deletable ones show a delete icon when downloaded and a
            // download icon otherwise.
            if(item.isCanDelete) {
                btnDownload.setImageResource(if(item.isDownload) R.drawable.ic_delete else R.drawable.ic_download)
                btnDownload.visibility = View.VISIBLE
                btnDownload.setOnClickListener { downloadListener?.invoke(position) }
            } else {
                btnDownload.visibility = View.INVISIBLE
            }
        }
    }
}
