/*
 * Renders a numbered multiple-choice quiz with four answers per question. Each choice is stored on
 * the Question as userChoose: 0 for none, 1 to 4 for answers A to D. Every bind restores the radio
 * buttons from that value, so answers stay right as rows scroll and holders are reused.
 */
package weltarex.wordpress.com.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import weltarex.wordpress.com.englishstudy.databinding.ItemQuestionBinding
import weltarex.wordpress.com.models.Question

class QuestionAdapter2(val data: List<Question>) : RecyclerView.Adapter<QuestionAdapter2.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(data[position], position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(binding: ItemQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        private val tvQuestion = binding.tvQuestion
        private val radGroup = binding.radGroup
        private val radA = binding.radA
        private val radB = binding.radB
        private val radC = binding.radC
        private val radD = binding.radD
        fun bindView(item: Question, position: Int) {
            // Numbers start at 1, so position 0 shows as "1. ".
            val number = "${position + 1}. "
            val text = "$number ${item.ques}"
            // The question text is parsed as HTML, so markup in ques is rendered rather than shown
            // as literal tags.
            tvQuestion.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            radA.text = item.ans1
            radB.text = item.ans2
            radC.text = item.ans3
            radD.text = item.ans4

            // Listeners are set again on every bind, so a recycled holder writes to the question
            // it now shows and not to the one it showed before.
            radA.setOnClickListener {
                item.userChoose = 1
            }
            radB.setOnClickListener {
                item.userChoose = 2
            }
            radC.setOnClickListener {
                item.userChoose = 3
            }
            radD.setOnClickListener {
                item.userChoose = 4
            }

            when (item.userChoose) {
                // Clearing is needed for an unanswered question, since a reused holder may still
                // have a button checked. Setting isChecked here does not fire the click listeners,
                // so userChoose is left unchanged. A value outside 0 to 4 leaves the buttons as
                // they are.
                0 -> radGroup.clearCheck()
                1 -> radA.isChecked = true
                2 -> radB.isChecked = true
                3 -> radC.isChecked = true
                4 -> radD.isChecked = true
            }
        }
    }
}
