/*
 * loadReading picks one reading at random on an IO coroutine. It keeps that reading's text in
 * content for ContentDialog, and fills data with the reading's questions before setting the title
 * and adapter on the main thread. The done menu item runs finishQuiz, which either scrolls to the
 * first unanswered question or asks for confirmation and then calls showResult. showResult hides
 * the questions, shows the totals and star rate, and lists the answers. content and data are
 * written by the IO coroutine, so they are empty until it finishes.
 */
package weltarex.wordpress.com.englishstudy

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.QuestionAdapter2
import weltarex.wordpress.com.adapters.TestResultAdapter2
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.ContentDialog
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityQuizReadingBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Question
import weltarex.wordpress.com.utils.hide
import weltarex.wordpress.com.utils.show

/**
 * One reading passage, shown in ContentDialog by btnShow, and its questions, scored as QuizActivity
 * scores a lesson; reading results are not stored.
 */
class ReadingActivity : BaseActivity() {
    private var binding: ActivityQuizReadingBinding? = null
    /**
     * A userChoose of 0 marks a question as unanswered, which finishQuiz relies on.
     */
    private var data: ArrayList<Question> = ArrayList()
    /**
     * Null until the load finishes, so a dialog opened before then gets null.
     */
    private var content: String? = null
    /**
     * Kept so showResult can hide the item after scoring.
     */
    private var mnuDone: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizReadingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.adView?.let { loadBannerAds(it) }
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.btnShow?.setOnClickListener {
            ContentDialog.newInstance(content).show(supportFragmentManager, null)
        }
        loadReading()
    }

    private fun loadReading() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val list = ArrayList<Question>()
            val con = Connection(applicationContext, AppSettings.ES_DB)
            val db = con.readableDatabase
            // Each opening of the screen draws one random reading.
            val cursor = db.rawQuery("select _id, title, content from reading order by random() limit 1", null)
            cursor.moveToFirst()
            // The reading's id links it to its questions through readingid.
            val id = cursor.getInt(0)
            val title = cursor.getString(1)
            content = cursor.getString(2)
            cursor.close()
            val c = db.rawQuery(
                "select question,as1,as2,as3,as4,right from reading_question where readingid = ?",
                arrayOf(id.toString())
            )
            while (c.moveToNext()) {
                list.add(
                    Question(
                        c.getString(0), c.getString(1), c.getString(2),
                        c.getString(3), c.getString(4), c.getInt(5)
                    )
                )
            }
            c.close()
            db.close()
            con.close()
            withContext(Dispatchers.Main) {
                // The list is replaced, not refilled, and the adapter is only created here, so the
                // question list stays empty until the load ends.
                data = list
                supportActionBar?.title = title
                binding?.rvQuestion?.setHasFixedSize(true)
                binding?.rvQuestion?.layoutManager = LinearLayoutManager(this@ReadingActivity)
                binding?.rvQuestion?.adapter = QuestionAdapter2(data)
            }
        }
    }

    private fun finishQuiz() {
        // As in QuizActivity: the first unanswered question is pointed out instead of scoring.
        val pos = data.indexOfFirst { it.userChoose == 0 }
        if (pos >= 0) {
            InfoDialog.newInstance(getString(R.string.app_name), getString(R.string.ask_finish))
                .show(supportFragmentManager, null)
            binding?.rvQuestion?.scrollToPosition(pos)
        } else {
            val confirmDialog = ConfirmDialog.newInstance(
                getString(R.string.app_name), getString(R.string.ask_confirm_finish)
            )
            // Not cancelable, so only the dialog's own buttons close it.
            confirmDialog.setCancelable(false)
            confirmDialog.listener = object : ConfirmDialog.ConfirmDialogListener {
                override fun onConfirmAction() {
                    showResult()
                }

                // Dismissing leaves the questions open for more answering.
                override fun onDismissAction() {
                }
            }
            confirmDialog.show(supportFragmentManager, null)
        }
    }

    private fun showResult() {
        // For 10 questions with 7 matching choices, right is 7 and the wrong count shown is 3.
        val right = data.count { it.rightAns == it.userChoose }
        // Hiding the item keeps a finished reading from being scored twice.
        mnuDone?.isVisible = false
        binding?.layoutA?.hide()
        binding?.info?.show()
        binding?.tvTotal?.text = data.count().toString()
        binding?.tvRight?.text = right.toString()
        binding?.tvWrong?.text = (data.count() - right).toString()
        // The star rate comes from QuizActivity's starRate, so both screens rate a score the same
        // way.
        binding?.imgRate?.setRate(QuizActivity.starRate(right, data.count()))
        binding?.rvResult?.setHasFixedSize(true)
        binding?.rvResult?.layoutManager = LinearLayoutManager(this)
        binding?.rvResult?.adapter = TestResultAdapter2(data, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.mnuDone -> finishQuiz()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quiz_done, menu)
        mnuDone = menu.findItem(R.id.mnuDone)
        return super.onCreateOptionsMenu(menu)
    }
}
