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
    private var data: ArrayList<Lesson> = ArrayList()
    private var quizAdapter: QuizAdapter? = null
    private var position = -1

    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                data[position].rate = it.data?.getIntExtra("rate", 0) ?: 0
                quizAdapter?.notifyItemChanged(position)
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
        loadLessons()
    }

    private fun loadLessons() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val list = ArrayList<Lesson>()
            val con = Connection(applicationContext, AppSettings.ES_DB)
            val db = con.readableDatabase
            val cursor = db.rawQuery(
                "select _id, name, rate from lesson where subjectid = ?",
                arrayOf(AppSettings.SubjectId.toString())
            )
            while (cursor.moveToNext()) {
                list.add(Lesson(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)))
            }
            cursor.close()
            db.close()
            con.close()
            withContext(Dispatchers.Main) {
                data = list
                binding?.rvLesson?.setHasFixedSize(true)
                binding?.rvLesson?.layoutManager = LinearLayoutManager(this@LessonActivity)
                quizAdapter = QuizAdapter(this@LessonActivity, data) { openQuiz(it) }
                binding?.rvLesson?.adapter = quizAdapter
            }
        }
    }

    private fun openQuiz(pos: Int) {
        position = pos
        val intent = Intent(this, QuizActivity::class.java)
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
