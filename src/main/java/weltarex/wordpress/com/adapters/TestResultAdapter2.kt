/*
 * Renders each answered Question as a read-only result row. A row shows the numbered question text
 * and four options, colors the correct option, and marks the user's wrong pick red with
 * strike-through. Its button opens an email chooser prefilled with that question's details. All
 * drawing happens in ViewHolder.bindView, which first resets colors and strike-through so a
 * recycled row keeps nothing from its previous question.
 */
package weltarex.wordpress.com.adapters

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import weltarex.wordpress.com.englishstudy.databinding.ItemResultBinding
import weltarex.wordpress.com.models.Question

class TestResultAdapter2(private val data: List<Question>, private val context: Context) :
    RecyclerView.Adapter<TestResultAdapter2.ViewHolder>() {
    class ViewHolder(binding: ItemResultBinding) : RecyclerView.ViewHolder(binding.root) {
        private val btnFeedback = binding.btnFeedback
        private val tvContent = binding.tvContent
        private val radGroup = binding.radGroup
        private val radA = binding.radA
        private val radB = binding.radB
        private val radC = binding.radC
        private val radD = binding.radD

        @SuppressLint("ResourceAsColor")
        fun bindView(context: Context, position: Int, question: Question) {
            radA.setTextColor(Color.BLACK)
            radB.setTextColor(Color.BLACK)
            radC.setTextColor(Color.BLACK)
            radD.setTextColor(Color.BLACK)

            // Position is shown 1-based, so position 0 displays as "[1]", and the question text is
            // parsed as HTML so markup in it is rendered.
            tvContent.text = Html.fromHtml("[${position + 1}] ${question.ques}", Html.FROM_HTML_MODE_COMPACT)
            radA.text = question.ans1
            radB.text = question.ans2
            radC.text = question.ans3
            radD.text = question.ans4

            // rightAns and userChoose use 1..4 for options A..D; any other value marks nothing, and
            // a userChoose of 0 clears a check left in a recycled row.
            when (question.rightAns) {
                1 -> radA.setTextColor(Color.parseColor("#117100"))
                2 -> radB.setTextColor(Color.parseColor("#117100"))
                3 -> radC.setTextColor(Color.parseColor("#117100"))
                4 -> radD.setTextColor(Color.parseColor("#117100"))
            }
            when (question.userChoose) {
                0 -> radGroup.clearCheck()
                1 -> radA.isChecked = true
                2 -> radB.isChecked = true
                3 -> radC.isChecked = true
                4 -> radD.isChecked = true
            }
            // remove paintflag
            radA.paintFlags = radA.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            radB.paintFlags = radB.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            radC.paintFlags = radC.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            radD.paintFlags = radD.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            // A correct pick leaves the right-answer color in place. For example, rightAns 2 with
            // userChoose 3 keeps B in the right-answer color and turns C red and struck through.
            if (question.userChoose != question.rightAns) {
                when (question.userChoose) {
                    1 -> {
                        radA.setTextColor(Color.RED)
                        radA.paintFlags = radA.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    2 -> {
                        radB.setTextColor(Color.RED)
                        radB.paintFlags = radB.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    3 -> {
                        radC.setTextColor(Color.RED)
                        radC.paintFlags = radC.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    4 -> {
                        radD.setTextColor(Color.RED)
                        radD.paintFlags = radD.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
            }

            // The listener captures this bind's question, and each rebind replaces it, so feedback
            // describes the question currently shown in the row.
            btnFeedback.setOnClickListener {
                // version stays empty when the package lookup throws or versionName is null, and
                // the exception is swallowed so feedback can still be sent.
                var version = ""
                try {
                    val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    if (pInfo.versionName != null) version = pInfo.versionName
                } catch (e: Exception) {
                }

                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "[ERROR] English Study (TOEFL Preparation)")
                // Builds HTML lines for the question, all four answers, the correct index, the
                // chosen index and the version, each ending in a break tag.
                var content = ""
                content += " - <i>Q: </i>${question.ques}<br/>"
                content += " - <i>A1: </i>${question.ans1}<br/>"
                content += " - <i>A2: </i>${question.ans2}<br/>"
                content += " - <i>A3: </i>${question.ans3}<br/>"
                content += " - <i>A4: </i>${question.ans4}<br/>"
                content += " - <i>R: </i>${question.rightAns}<br/>"
                content += " - <i>I chose: </i>${question.userChoose}<br/>"
                content += " - <i>App Version: </i>$version<br/>"

                // The body opens with an empty feedback heading above the question details and is
                // converted from HTML to styled text before being attached.
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<b><u>* Your feedback here: </u></b><br/>" + "<br/><br/>" + "<b><u>* Question: </u></b><br/>$content"))
                // The message/rfc822 type asks the chooser for apps that handle email messages.
                intent.type = "message/rfc822"
                try {
                    context.startActivity(Intent.createChooser(intent, "Send feedback"))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
                }
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestResultAdapter2.ViewHolder {
        val binding = ItemResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TestResultAdapter2.ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TestResultAdapter2.ViewHolder, position: Int) {
        // The adapter's context is passed to each row because the feedback button needs it to read
        // package info and start the chooser.
        holder.bindView(context, position, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
