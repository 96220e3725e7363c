/*
 * Runs a four-choice vocabulary quiz for one subject. loadQuestion reads words and meanings from a
 * local SQLite database on an IO coroutine. It builds one Question per word with the right meaning
 * in a random slot, then publishes the list on the main thread, where init shows the current
 * question. Each tap disables that option and goes through checkAnswer; a right answer advances
 * mIndex and, after a short delay, init shows the next word, spoken through TextToSpeech unless
 * the mute box is checked. data, mIndex and mLoop are shared by these steps, and data must be
 * loaded before any tap reads it.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityMatchingBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Question

/**
 * The activity is its own TextToSpeech init listener, so onInit runs once the engine it creates in
 * onCreate is ready.
 */
class MatchingActivity : BaseActivity(), TextToSpeech.OnInitListener {

    private var binding: ActivityMatchingBinding? = null
    private var tts: TextToSpeech? = null
    private var subjectname: String? = null
    private var falseIcon: Drawable? = null
    private var trueIcon: Drawable? = null
    /**
     * Stays null until loadQuestion finishes; onWordClick, setPercent, checkAnswer and init all
     * read it with !!, so they throw if reached before then.
     */
    private var data: MutableList<Question>? = null
    private var subjectid = 0
    /**
     * mIndex is the position of the shown question, mLoop counts completed passes and mCount is
     * the pass length, taken from the "wordcount" extra.
     */
    private var mIndex = 0
    private var mLoop = 0
    private var mCount = 0
    /**
     * Number of passes before the continue dialog appears.
     */
    private val mTimes = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        val context: Context = this
        // The engine starts asynchronously and reports its status to onInit.
        tts = TextToSpeech(context, this)
        setSupportActionBar(binding?.toolbar?.toolbar)
        trueIcon = ContextCompat.getDrawable(context, R.drawable.ic_right)
        falseIcon = ContextCompat.getDrawable(context, R.drawable.ic_x)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadFullAds()
        subjectid = intent.getIntExtra("subjectid", 0)
        subjectname = intent.getStringExtra("subjectname")
        // mCount is 0 when the extra is missing.
        mCount = intent.getIntExtra("wordcount", 0)
        supportActionBar?.title = subjectname

        // Questions load in the background while setEvent attaches listeners at once, so a tap can
        // arrive before data is set.
        loadQuestion()
        setEvent()
    }

    private fun setEvent() {
        binding?.let {binding ->
            binding.lA.setOnClickListener { onAnswerAClick() }
            binding.lB.setOnClickListener { onAnswerBClick() }
            binding.lC.setOnClickListener { onAnswerCClick() }
            binding.lD.setOnClickListener { onAnswerDClick() }
            binding.tvWord.setOnClickListener { onWordClick() }
        }
    }

    private fun onAnswerAClick() {
        // Disabling the tapped option stops repeat taps on a wrong answer from re-running
        // checkAnswer; init re-enables all four.
        binding?.lA?.isClickable = false
        checkAnswer(0, binding?.imgStatusA)
    }

    private fun onAnswerBClick() {
        binding?.lB?.isClickable = false
        checkAnswer(1, binding?.imgStatusB)
    }

    private fun onAnswerCClick() {
        binding?.lC?.isClickable = false
        checkAnswer(2, binding?.imgStatusC)
    }

    private fun onAnswerDClick() {
        binding?.lD?.isClickable = false
        checkAnswer(3, binding?.imgStatusD)
    }

    private fun onWordClick() {
        binding?.chkMute?.let {
            if (!it.isChecked)
                tts?.speak(data!![mIndex].ques, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    private fun setPercent(correctCount: Int) {
        // Integer percentage of all right answers needed over mTimes passes. For example, with 10
        // questions and mTimes 5 the denominator is 50, so 12 right answers give 24%.
        val percent = correctCount * 100 / (mTimes * data!!.size)
        binding?.tvProgress?.text = "$percent%"
    }

    /**
     * selected is the 0-based slot (A=0 to D=3) compared with rightAns; status is the icon beside
     * the tapped option.
     */
    private fun checkAnswer(selected: Int, status: ImageView?) {
        status?.visibility = View.VISIBLE
        if (data!![mIndex].rightAns == selected) {
            status?.setImageDrawable(trueIcon)
            // mIndex + mLoop * mCount is the total of right answers so far. For example, with
            // mCount 10 and mLoop 2, mIndex becoming 4 reports 24.
            if (mIndex < mCount) {
                ++mIndex
                setPercent(mIndex + mLoop * mCount)
            }
            // At the end of a pass mIndex wraps to 0 and mLoop grows, so the next init shows the
            // first question again.
            if (mIndex == mCount) {
                mIndex = 0
                ++mLoop
                // After mTimes passes the interstitial is shown if present. A non-cancelable
                // dialog then either finishes the activity or resets mLoop and the progress text
                // and reloads the questions in a fresh random order.
                if (mLoop == mTimes) {
                    interstitial?.show(this)
                    val dialog = ConfirmDialog.newInstance(getResources().getString(R.string.app_name), getResources().getString(R.string.ask_continue_learning))
                    dialog.isCancelable = false
                    dialog.listener = (object : ConfirmDialog.ConfirmDialogListener {
                        override fun onDismissAction() {
                            finish()
                        }

                        override fun onConfirmAction() {
                            mLoop = 0
                            binding?.tvProgress?.text = "0%"
                            loadQuestion()
                        }
                    })
                    dialog.show(supportFragmentManager, null)
                }
            }
            // The 150 ms pause keeps the tick visible briefly before init hides it; init is
            // switched to Main because it touches views.
            CoroutineScope(Dispatchers.IO).launch {
                delay(150L)
                withContext(Dispatchers.Main) {
                    init()
                }
            }

        } else {
            // On a wrong answer only the cross shows; mIndex is unchanged and the other options
            // stay clickable.
            status?.setImageDrawable(falseIcon)
        }
    }

    /**
     * Shows data[mIndex], makes all four options clickable with their icons hidden, and speaks the
     * word unless muted.
     */
    private fun init() {
        val question = data!![mIndex]
        binding?.tvWord?.text = question.ques
        binding?.lA?.isClickable = true
        binding?.lB?.isClickable = true
        binding?.lC?.isClickable = true
        binding?.lD?.isClickable = true
        binding?.imgStatusA?.visibility = View.INVISIBLE
        binding?.imgStatusB?.visibility = View.INVISIBLE
        binding?.imgStatusC?.visibility = View.INVISIBLE
        binding?.imgStatusD?.visibility = View.INVISIBLE
        binding?.tvContentA?.text = question.ans1
        binding?.tvContentB?.text = question.ans2
        binding?.tvContentC?.text = question.ans3
        binding?.tvContentD?.text = question.ans4
        binding?.chkMute?.let {
            if (!it.isChecked)
                tts?.speak(question.ques, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    private fun loadQuestion() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val questions = ArrayList<Question>()
            // Opens the "voca" database in an englishstudy folder under the parent of filesDir.
            val helper = Connection(this@MatchingActivity, "voca", "${filesDir?.parent}/englishstudy/")
            val db = helper.readableDatabase
            // order by random() shuffles the words on every load, so a restart from the dialog
            // gives a new order.
            var cursor = db.rawQuery("select word, meaning from lesson where id_subject=? order by random()", arrayOf("" + subjectid))
            while (cursor.moveToNext()) {
                val word = cursor.getString(0)
                val rightMean = cursor.getString(1)
                // Picks up to three other meanings from the same subject, in random order; "not
                // in" leaves out any row whose meaning equals the right one, so it is never
                // offered as a wrong option.
                val wrongCursor = db.rawQuery("select meaning from lesson where id_subject= ? and meaning not in (?) order by random() limit 3", arrayOf("" + subjectid, rightMean))
                val random = Random()
                // rightSlot is 0 to 3 and becomes rightAns. For example, 2 puts the right meaning
                // in ans3 and the three wrong ones in ans1, ans2 and ans4, in cursor order.
                var rightSlot = random.nextInt(4)
                val model = Question()
                model.ques = word
                model.rightAns = rightSlot
                // the right meaning goes to rightSlot, the three other meanings fill the remaining slots
                when (rightSlot) {
                    0 -> {
                        model.ans1 = rightMean
                        wrongCursor.moveToPosition(0)
                        model.ans2 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(1)
                        model.ans3 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(2)
                        model.ans4 = wrongCursor.getString(0)
                    }
                    1 -> {
                        model.ans2 = rightMean
                        wrongCursor.moveToPosition(0)
                        model.ans1 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(1)
                        model.ans3 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(2)
                        model.ans4 = wrongCursor.getString(0)
                    }
                    2 -> {
                        model.ans3 = rightMean
                        wrongCursor.moveToPosition(0)
                        model.ans1 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(1)
                        model.ans2 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(2)
                        model.ans4 = wrongCursor.getString(0)
                    }
                    3 -> {
                        model.ans4 = rightMean
                        wrongCursor.moveToPosition(0)
                        model.ans1 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(1)
                        model.ans2 = wrongCursor.getString(0)
                        wrongCursor.moveToPosition(2)
                        model.ans3 = wrongCursor.getString(0)
                    }
                }
                questions.add(model)
                wrongCursor.close()
            }
            cursor.close()
            db.close()
            helper.close()

            // The whole list replaces data on the main thread, where taps and init() read it.
            withContext(Dispatchers.Main) {
                data = questions
                init()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button closes the quiz.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping and shutting down releases the speech engine held since onCreate.
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
    }

    override fun onInit(status: Int) {
        // US English is set only when the engine reports success; otherwise the language is left
        // unset.
        if (status == TextToSpeech.SUCCESS) tts?.language = Locale.US
    }
}
