/*
 * Lists Vocabulary entries in a RecyclerView, showing each row's word, IPA, meaning and example.
 * Pressing a row's speak button hands that row's Vocabulary to onSpeakAction, which the owner
 * assigns after construction.
 */
package weltarex.wordpress.com.kotlin.news_vocas

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemVocabularyNewsBinding

class VocabularyAdapter(
    val data: List<Vocabulary>,
    val context: Context,
    val listener: ((pos:Int)->Unit)?
)
    : RecyclerView.Adapter<VocabularyAdapter.ViewHolder>() {

    /**
     * While this is null, speak presses do nothing; it is read at click time, so it may be
     * assigned after rows are bound.
     */
    var onSpeakAction: ((vocabulary: Vocabulary) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VocabularyAdapter.ViewHolder {
        val binding = ItemVocabularyNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VocabularyAdapter.ViewHolder, position: Int) {
        val item = data[position]
        holder.tvWord.text = item.word
        // The IPA is wrapped in slashes, so ipa "ab" shows as /ab/; the meaning and example get a
        // bullet prefix.
        holder.tvIpa.text = "/${item.ipa}/"
        holder.tvMeaning.text = "\u2022 ${item.meaning}"
        holder.tvExample.text = "\u2022 ${item.example}"
        holder.btnSpeak.setOnClickListener {
            onSpeakAction?.invoke(item)
        }
    }

    override fun getItemCount() = data.size

    class ViewHolder(binding: ItemVocabularyNewsBinding) :RecyclerView.ViewHolder(binding.root) {
        val tvWord = binding.tvWord
        val tvIpa = binding.tvIpa
        val tvMeaning = binding.tvMeaning
        val tvExample = binding.tvExample
        val btnSpeak = binding.btnSpeak
    }
}
