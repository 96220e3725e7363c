/*
 * Shows saved pronunciation words as list rows and forwards row taps and delete taps to callbacks
 * set by the owning screen. setData replaces the whole list and redraws every row. Each bound row
 * reports the item at its position.
 */
package weltarex.wordpress.com.englishstudy.pronunciation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemPronunciationWordBinding
import weltarex.wordpress.com.repository.Pronunciation

class PronunciationWordAdapter : RecyclerView.Adapter<PronunciationWordAdapter.ViewHolder>() {
    private val data:ArrayList<Pronunciation> = ArrayList()
    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list do
     * not show until setData is called again.
     */
    fun setData(data:List<Pronunciation>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPronunciationWordBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private var onDeleteAction:((Pronunciation)->Unit)? = null
    private var onSpeakAction:((Pronunciation)->Unit)? = null
    fun getOnDeleteAction():((Pronunciation)->Unit)? {
        return onDeleteAction
    }
    fun setOnDeleteAction(action:((Pronunciation)->Unit)?){
        this.onDeleteAction = action
    }
    fun getOnSpeakAction():((Pronunciation)->Unit)? {
        return onSpeakAction
    }
    fun setOnSpeakAction(action:((Pronunciation)->Unit)?){
        this.onSpeakAction = action
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Listeners are set again on each bind. With no action set, a tap does nothing.
        holder.binding.rlParent.setOnClickListener {
            onSpeakAction?.invoke(data[position])
        }
        holder.binding.btnDelete.setOnClickListener {
            onDeleteAction?.invoke(data[position])
        }
        holder.bindView(data[position])
    }
    class ViewHolder(val binding: ItemPronunciationWordBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindView(item:Pronunciation){
            binding.tvWord.text = item.word
        }
    }
}
