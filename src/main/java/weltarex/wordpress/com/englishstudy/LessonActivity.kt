/*
 * loadLessons reads the current subject's lessons on an IO coroutine and copies them into data on
 * the main thread. data is the list QuizAdapter was given. A row click hands its position to
 * openQuiz, which sends that Lesson to QuizActivity through startForResult. A RESULT_OK return
 * triggers a full reload, so rates changed by the quiz appear. The subject comes from AppSettings
 * each time the query runs, which lets ToeicActivity reuse the class unchanged.
 */
package weltarex.wordpress.com.englishstudy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.QuizAdapter
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.databinding.ActivityLessonBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Lesson

/**
 * Lists the lessons of AppSettings.SubjectId under the title AppSettings.SUBJECT; a lesson opens
 * QuizActivity, and a quiz that returns RESULT_OK gives the lesson its new rate.
 */
open class LessonActivity : BaseActivity() {
    private var binding: ActivityLessonBinding? = null
    /**
     * Passed to QuizAdapter once, so loadLessons refills it in place instead of replacing it.
     */
    private val data: ArrayList<Lesson> = ArrayList()
    private var quizAdapter: QuizAdapter? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // QuizActivity has stored the rate; a recreated screen has no position to apply it to.
                loadLessons()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLessonBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.adView?.let { loadBannerAds(it) }
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = AppSettings.SUBJECT
        }
        binding?.rvLesson?.setHasFixedSize(true)
        binding?.rvLesson?.layoutManager = LinearLayoutManager(this)
        quizAdapter = QuizAdapter(this, data) { openQuiz(it) }
        binding?.rvLesson?.adapter = quizAdapter
        loadLessons()
    }

    private fun loadLessons() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // The rows are gathered here and swapped into data only on the main thread, so the
            // adapter never sees a half-filled list.
            val list = ArrayList<Lesson>()
            val con = Connection(applicationContext, AppSettings.ES_DB)
            val db = con.readableDatabase
            val cursor = db.rawQuery(
                "select _id, name, rate from lesson where subjectid = ?",
                arrayOf(AppSettings.SubjectId.toString())
            )
            while (cursor.moveToNext()) {
                // Columns are read by position: 0 is _id, 1 is name, 2 is rate; a subject with no
                // lessons leaves the list empty.
                list.add(Lesson(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)))
            }
            // The cursor is closed first, then the database, then the helper that opened it.
            cursor.close()
            db.close()
            con.close()
            withContext(Dispatchers.Main) {
                data.clear()
                data.addAll(list)
                quizAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun openQuiz(pos: Int) {
        val intent = Intent(this, QuizActivity::class.java)
        // QuizActivity reads the lesson back under the same LESSON_KEY.
        intent.putExtra(QuizActivity.LESSON_KEY, data[pos])
        startForResult.launch(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
