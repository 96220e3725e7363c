/*
 * Shows a list of Word entries in a RecyclerView, with each row showing the word and its meaning
 * plus edit, delete and dictionary buttons. Every click is passed to the optional
 * WordStudyListener as a row position, so the listener's owner handles any data change or
 * navigation.
 */
package weltarex.wordpress.com.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.WordStudyItemBinding
import weltarex.wordpress.com.models.Word

class WordAdapter(private val data: List<Word>, private val listener: WordStudyListener?) :
    RecyclerView.Adapter<WordAdapter.ViewHolder>() {
    /**
     * Callbacks receive only the row's adapter position, so the owner must index the same list it
     * passed in to find the Word.
     */
    interface WordStudyListener {
        fun onItemClicked(pos: Int)
        fun onUpdateWordStudy(pos: Int)
        fun onDeleteWordStudy(pos: Int)
        fun onOpenDictionary(pos: Int)
    }

    class ViewHolder(binding: WordStudyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var tvWord: TextView = binding.tvWord
        var tvMeaning: TextView = binding.tvMeaning
        val btnEdit: ImageButton = binding.btnEdit
        val btnDelete: ImageButton = binding.btnDelete
        val btnCambridge: ImageButton = binding.btnCambridge
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            WordStudyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val word = data[position]
        holder.tvWord.text = word.word
        holder.tvMeaning.text = word.meaning
        // Listeners read holder.adapterPosition when clicked, so they report the row's current
        // position rather than one captured at bind; with a null listener, clicks do nothing.
        holder.btnEdit.setOnClickListener { listener?.onUpdateWordStudy(holder.adapterPosition) }
        holder.btnDelete.setOnClickListener { listener?.onDeleteWordStudy(holder.adapterPosition) }
        holder.btnCambridge.setOnClickListener { listener?.onOpenDictionary(holder.adapterPosition) }
        holder.itemView.setOnClickListener { listener?.onItemClicked(holder.adapterPosition) }
    }
}
