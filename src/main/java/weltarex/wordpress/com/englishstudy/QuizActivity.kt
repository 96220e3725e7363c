/*
 * Runs a quiz for one lesson: it loads that lesson's questions from the local SQLite database in
 * random order, lists them, and when the done menu item is chosen, scores the answers and shows a
 * result view. The Lesson comes from the launching intent in onCreate before anything else uses
 * it. loadTest fills data on a background thread, and finishQuiz and calculateScore later read it.
 * Scoring needs every question answered and a confirmed dialog. It keeps only the best score per
 * lesson and reports the star rate back through the activity result.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Intent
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
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityQuizBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Lesson
import weltarex.wordpress.com.models.Question
import weltarex.wordpress.com.utils.hide
import weltarex.wordpress.com.utils.show

class QuizActivity : BaseActivity() {
    private var lesson: Lesson? = null
    private var data: ArrayList<Question>? = null
    private var questionAdapter: QuestionAdapter2? = null
    private var mnuDone: MenuItem? = null
    private var binding: ActivityQuizBinding? = null
    /**
     * Star rate from the latest scoring, set by calculateScore through starRate and then written
     * to the lesson table, the result intent and the rating view.
     */
    private var rate = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Must run before setupToolbar and loadTest, because the toolbar title and the question
        // query both read lesson.
        lesson = intent.getParcelableExtra(LESSON_KEY)
        setupToolbar()
        loadFullAds()
        loadTest()
    }

    private fun finishQuiz() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // position of the first unanswered question, or -1 when all are answered
            val pos = data?.indexOfFirst {
                it.userChoose == 0
            } ?: -1
            // The dialog and the scroll touch views, so this block switches back to the main
            // thread after the search runs on IO.
            withContext(Dispatchers.Main) {
                if (pos >= 0) {
                    val dialog = InfoDialog.newInstance(
                        getString(R.string.app_name),
                        getString(R.string.ask_finish)
                    )
                    dialog.show(supportFragmentManager, null)
                    binding?.rvQuestion?.scrollToPosition(pos)
                } else {
                    calculateScore()
                }
            }
        }
    }

    /**
     * Shows a non-cancelable confirm dialog. Only the confirm callback scores the quiz; dismissing
     * it leaves the quiz open and unchanged.
     */
    private fun calculateScore() {
        val confirmDialog = ConfirmDialog.newInstance(
            title = getString(R.string.app_name),
            message = getString(R.string.ask_confirm_finish)
        )
        confirmDialog.apply {
            setCancelable(false)
            listener = (object : ConfirmDialog.ConfirmDialogListener {
                override fun onConfirmAction() {
                    interstitial?.show(this@QuizActivity)
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        // A question counts as right when the user's choice equals its rightAns,
                        // for example 7 of 10 matching gives right = 7.
                        val right =
                            data?.count {
                                it.rightAns == it.userChoose
                            } ?: 0
                        val con = Connection(applicationContext, "englishstudy.db")
                        val db = con.writableDatabase
                        val c = db.rawQuery(
                            "select score, time from result where lessonid =?",
                            arrayOf(lesson?.id.toString())
                        )
                        rate = starRate(right, data!!.count())
                        // A result row already exists for this lesson. It is overwritten only when
                        // the new right count beats the stored score, so the table keeps the best
                        // attempt. Only then are the lesson rate and the activity result updated;
                        // otherwise no result is set.
                        if (c.count > 0) {
                            c.moveToFirst()
                            if (c.getInt(0) < right) {
                                db.execSQL(
                                    "update result set score = "
                                            + right +
                                            ",time = '10:00' where lessonid=" +
                                            lesson?.id.toString()
                                )
                                db.execSQL(
                                    "update lesson set rate = $rate where _id=" +
                                            lesson?.id.toString()
                                )
                                // Returns both rate and right to the caller on an improved score.
                                val intent = Intent()
                                intent.putExtra("rate", rate)
                                intent.putExtra("right", right)
                                setResult(RESULT_OK, intent)
                            }
                        } else {
                            // First attempt for this lesson: inserts the question count, right
                            // count and lesson id in the result table's column order, then stores
                            // the rate on the lesson.
                            db.execSQL(
                                "insert into result values(null,"
                                        + data?.count() + ","
                                        + right + ","
                                        + lesson?.id + ",'10:00')"
                            )
                            db.execSQL("update lesson set rate = $rate where _id=" +
                                    lesson?.id.toString())
                            // The first-attempt result carries only rate, not right.
                            val intent = Intent()
                            intent.putExtra("rate", rate)
                            setResult(RESULT_OK, intent)
                        }
                        // The cursor is closed only after its score was read above, and the
                        // database and connection are closed after all writes.
                        c.close()
                        db.close()
                        con.close()
                        // Switches the screen to results. Hiding the done item keeps the quiz from
                        // being scored again, and wrong is total minus right, so 10 questions with
                        // 7 right shows 3.
                        withContext(Dispatchers.Main) {
                            mnuDone?.isVisible = false
                            binding?.rvQuestion?.hide()
                            binding?.lResult?.show()
                            binding?.tvTotal?.text = data?.count().toString()
                            binding?.tvRight?.text = right.toString()
                            binding?.tvWrong?.text =
                                (data!!.count() - right).toString()
                            binding?.imgRate?.setRate(rate)
                            // Gets the same data list, so it shows the user's choices next to the
                            // right answers.
                            val resultAdapter =
                                TestResultAdapter2(data ?: emptyList(), this@QuizActivity)
                            binding?.rvResult?.setHasFixedSize(true)
                            binding?.rvResult?.layoutManager = LinearLayoutManager(this@QuizActivity)
                            binding?.rvResult?.adapter = resultAdapter
                        }
                    }
                }

                override fun onDismissAction() {

                }

            })
            show(supportFragmentManager, null)
        }
    }

    private fun setupToolbar() {
        // The title comes from the lesson read in onCreate.
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = lesson?.name
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both branches still fall through to the superclass call and its return value.
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.mnuDone -> finishQuiz()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads the lesson's questions with the lesson id as a bound argument. "order by random()"
     * gives a new order each time the quiz opens. Columns map by position into Question: the
     * question text, four answer texts and the right answer as an int.
     */
    private fun loadTest() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val list = ArrayList<Question>()
            val con = Connection(applicationContext, "englishstudy.db")
            val database = con.writableDatabase
            val cursor = database.rawQuery(
                "select question,as1,as2,as3,as4,right from question " +
                        "where lessonid=? order by random()",
                arrayOf(lesson!!.id.toString())
            )
            while (cursor.moveToNext()) {
                list.add(Question(
                        cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getInt(5)
                ))
            }
            cursor.close()
            database.close()
            con.close()
            // Assigned on the IO thread before the adapter is built, so the main-thread block
            // below sees the filled list.
            data = list
            withContext(Dispatchers.Main) {
                binding?.rvQuestion?.setHasFixedSize(true)
                binding?.rvQuestion?.layoutManager = LinearLayoutManager(this@QuizActivity)
                questionAdapter = QuestionAdapter2(data ?: emptyList())
                binding?.rvQuestion?.adapter = questionAdapter
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quiz_done, menu)
        // Kept so calculateScore can hide the done item once results are shown.
        mnuDone = menu.findItem(R.id.mnuDone)
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        /**
         * Intent extra key under which the launching screen passes the Lesson parcelable.
         */
        const val LESSON_KEY = "id.key"

        /**
         * The star rate of right answers out of total, shared with ReadingActivity.
         */
        fun starRate(right: Int, total: Int): Int {
            // Integer division truncates, so 11 right of 13 gives 84 and rates 2, not 3. total
            // must be greater than zero, since integer division by zero throws. Other examples:
            // 7/10 gives 70 and rates 2, 6/10 gives 60 and rates 1, 4/10 gives 40 and returns -1,
            // and 17/20 gives 85 and rates 3.
            val percent = right * 100 / total
            return when (percent) {
                in 0..49 -> -1
                in 50..69 -> 1
                in 70..84 -> 2
                else -> 3
            }
        }
    }
}
