/*
 * Runs lessons and quizzes through their screens. A helper taps radio buttons to answer the
 * questions on screen; Done is then chosen from the menu and confirmed, and the result panel and
 * the result table in englishstudy.db are read. Lists are checked through the lesson titles of
 * their rows. Scoring is checked end to end on lesson 2, and directly through
 * QuizActivity.starRate at the band edges.
 */
package weltarex.wordpress.com

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import weltarex.wordpress.com.adapters.QuestionAdapter2
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.ContentDialog
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.LessonActivity
import weltarex.wordpress.com.englishstudy.QuizActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.ReadingActivity
import weltarex.wordpress.com.englishstudy.ToeicActivity
import weltarex.wordpress.com.models.Lesson

/** Lessons of levels A-C, TOEFL and TOEIC with their quiz, and the reading quiz. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonQuizTest {
    /**
     * Option ids in answer order: choice 1 is A, choice 4 is D.
     */
    private val radios = intArrayOf(R.id.radA, R.id.radB, R.id.radC, R.id.radD)

    /** Answers the first `answered` questions on screen, the first `right` of them rightly. */
    private fun answer(activity: Activity, right: Int, answered: Int = Int.MAX_VALUE): List<Int> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvQuestion)
        // The question list's adapter may be set after the activity starts, so the test waits for
        // it.
        waitUntil { rv.adapter != null }
        val questions = (rv.adapter as QuestionAdapter2).data
        for (i in 0 until minOf(answered, questions.size)) {
            val q = questions[i]
            // A wrong pick is the next option round the four: right answer 2 gives 3, right answer
            // 4 gives 1, so it never equals the right one.
            val choice = if (i < right) q.rightAns else q.rightAns % 4 + 1
            rv.row(i).itemView.findViewById<RadioButton>(radios[choice - 1]).performClick()
        }
        // Right answers of every question, including any left unanswered.
        return questions.map { it.rightAns }
    }

    /**
     * Done must add a dialog fragment; a growing fragment count shows that it did.
     */
    private fun AppCompatActivity.done() {
        val before = supportFragmentManager.fragments.size
        onOptionsItemSelected(RoboMenuItem(R.id.mnuDone))
        waitUntil { supportFragmentManager.fragments.size > before }
    }

    private fun AppCompatActivity.confirm() {
        done()
        // The dialog just added must be the confirmation; tapping yes scores the quiz.
        val dialog = supportFragmentManager.fragments.last() as ConfirmDialog
        dialog.requireView().findViewById<View>(R.id.btnYes).performClick()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The first row of a query on the app's englishstudy.db, as numbers. */
    private fun query(sql: String): List<Int> {
        val path = RuntimeEnvironment.getApplication().getDatabasePath("englishstudy.db").path
        // Returning inside use still closes the cursor and the database; an empty list means no
        // row matched.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                return if (c.moveToFirst()) (0 until c.columnCount).map { c.getInt(it) } else emptyList()
            }
        }
    }

    private fun names(rv: RecyclerView): List<String> {
        waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        return (0 until rv.adapter!!.itemCount).map {
            rv.row(it).itemView.findViewById<TextView>(R.id.tvLesson).text.toString()
        }
    }

    @Test
    fun levelLessonIsAnsweredScoredAndRated() {
        val main = startApp()
        // The controller is kept so the lesson list can be recreated later, as on a rotation.
        val screen = Robolectric.buildActivity(LessonActivity::class.java, main.openMenu(1)).setup()
        assertEquals("Level A", screen.get().supportActionBar?.title)
        assertEquals(listOf("Test 1: Present simple", "Test 2: Articles and plurals"), names(screen.get().findViewById(R.id.rvLesson)))

        screen.get().findViewById<RecyclerView>(R.id.rvLesson).row(0).itemView.performClick()
        // The request is kept so the quiz's result can be handed back to the recreated list.
        val request = nextStarted(screen.get())
        val quiz = launch<QuizActivity>(request)
        // Lesson 1 holds five questions: four answered rightly and one wrongly.
        answer(quiz, right = 4)
        quiz.confirm()
        waitUntil { quiz.findViewById<View>(R.id.lResult).visibility == View.VISIBLE }
        assertEquals(listOf("5", "4", "1"), listOf(R.id.tvTotal, R.id.tvRight, R.id.tvWrong).map { text(quiz, it) })
        // 4 of 5 is 80 %: two stars, stored with the result
        assertEquals(listOf(5, 4, 2), query("select total, score, rate from result, lesson where lessonid = 1 and _id = 1"))

        // the phone was turned during the quiz: the list, with its toolbar, is made anew
        val lessons = screen.recreate().get()
        assertEquals("Level A", lessons.supportActionBar?.title)
        // The finished quiz's code and data are delivered to the new list as if they came back
        // from the activity it started.
        shadowOf(lessons).receiveResult(request, shadowOf(quiz).resultCode, shadowOf(quiz).resultIntent)
        val rv = lessons.findViewById<RecyclerView>(R.id.rvLesson)
        // Row 0's icon must become the two-star drawable; the bitmaps are compared pixel by pixel.
        val rated = BitmapFactory.decodeResource(lessons.resources, R.drawable.ic_lesson2)
        waitUntil { ((rv.row(0).itemView.findViewById<ImageView>(R.id.img).drawable as BitmapDrawable).bitmap.sameAs(rated)) }
    }

    @Test
    fun toeicAndToeflListTheirOwnSubjects() {
        val main = startApp()
        val toeic = launch<ToeicActivity>(main.openMenu(15))
        assertEquals("TOEIC", toeic.supportActionBar?.title)
        val rv = toeic.findViewById<RecyclerView>(R.id.rvLesson)
        assertEquals(listOf("TOEIC Part 5: Test 1", "TOEIC Part 5: Test 2"), names(rv))
        rv.row(1).itemView.performClick()
        // Row 1 of TOEIC starts the quiz with lesson id 10 in its extra.
        assertEquals(10, nextStarted(toeic).getParcelableExtra<Lesson>(QuizActivity.LESSON_KEY)?.id)

        // TOEFL uses the general lesson screen, opened from menu row 4.
        val toefl = launch<LessonActivity>(main.openMenu(4))
        assertEquals("TOEFL 1: Structure", names(toefl.findViewById(R.id.rvLesson))[0])
    }

    @Test
    fun readingIsAnsweredAndScored() {
        val main = startApp()
        val reading = launch<ReadingActivity>(main.openMenu(5))
        // Nothing is tapped here; the call only returns the right answers, one per question.
        val rights = answer(reading, right = 0, answered = 0)
        // The reading shown is found by its toolbar title, and its question count must match the
        // list.
        val id = query("select _id from reading where title = '${reading.supportActionBar?.title}'")[0]
        assertEquals(query("select count(*) from reading_question where readingid = $id")[0], rights.size)

        // no ad: the banner is gone, and Show stays at the bottom, clear of the toolbar's Done
        waitUntil { reading.findViewById<View>(R.id.btnShow).top > reading.findViewById<View>(R.id.toolbar).bottom }
        reading.findViewById<View>(R.id.btnShow).performClick()
        waitUntil { reading.supportFragmentManager.fragments.any { it is ContentDialog } }
        val shown = reading.supportFragmentManager.fragments.filterIsInstance<ContentDialog>()[0]
        assertTrue(shown.requireArguments().getString("content")!!.contains("<p>"))

        // nothing answered yet: pointed out, not scored
        reading.done()
        assertTrue(reading.supportFragmentManager.fragments.last() is InfoDialog)
        assertEquals(View.GONE, reading.findViewById<View>(R.id.info).visibility)

        // All but the last question are answered rightly, so the result shows one wrong.
        answer(reading, right = rights.size - 1)
        reading.confirm()
        waitUntil { reading.findViewById<View>(R.id.info).visibility == View.VISIBLE }
        assertEquals(View.GONE, reading.findViewById<View>(R.id.layoutA).visibility)
        assertEquals("${rights.size - 1}", text(reading, R.id.tvRight))
        assertEquals("1", text(reading, R.id.tvWrong))
        // After scoring, the answer area is hidden and the result list has one row per question.
        assertEquals(rights.size, reading.findViewById<RecyclerView>(R.id.rvResult).adapter?.itemCount)
    }

    /** One attempt at lesson 2: the activity result and the stored score and rate. */
    private fun attempt(right: Int): Triple<Int, Intent?, List<Int>> {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java)
            .putExtra(QuizActivity.LESSON_KEY, Lesson(2, "Test 2", 0))
        val quiz = launch<QuizActivity>(intent)
        answer(quiz, right)
        quiz.confirm()
        waitUntil { quiz.findViewById<View>(R.id.lResult).visibility == View.VISIBLE }
        return Triple(shadowOf(quiz).resultCode, shadowOf(quiz).resultIntent,
            query("select score, rate from result, lesson where lessonid = 2 and _id = 2"))
    }

    @Test
    fun scoringRules() {
        startApp()
        // an unanswered question: pointed out, nothing scored or stored
        val quiz = launch<QuizActivity>(Intent(RuntimeEnvironment.getApplication(), QuizActivity::class.java)
            .putExtra(QuizActivity.LESSON_KEY, Lesson(2, "Test 2", 0)))
        // Four of five answered: Done shows an info dialog, and nothing is shown or stored.
        answer(quiz, right = 4, answered = 4)
        quiz.done()
        assertTrue(quiz.supportFragmentManager.fragments.last() is InfoDialog)
        assertEquals(View.GONE, quiz.findViewById<View>(R.id.lResult).visibility)
        assertEquals(emptyList<Int>(), query("select score from result where lessonid = 2"))

        // first try, 40 %: failed (-1), stored, rate sent without "right"
        val (code1, data1, row1) = attempt(2)
        assertEquals(Activity.RESULT_OK, code1)
        assertEquals(-1, data1!!.getIntExtra("rate", 0))
        assertFalse(data1.hasExtra("right"))
        assertEquals(listOf(2, -1), row1)
        // better, 60 %: one star, with "right"
        val (_, data2, row2) = attempt(3)
        assertEquals(3, data2!!.getIntExtra("right", 0))
        assertEquals(listOf(3, 1), row2)
        // worse: nothing changes, no result
        val (code3, _, row3) = attempt(1)
        assertEquals(Activity.RESULT_CANCELED, code3)
        assertEquals(listOf(3, 1), row3)
        // 80 % two stars, 100 % three
        assertEquals(listOf(4, 2), attempt(4).third)
        assertEquals(listOf(5, 3), attempt(5).third)
        // the band edges: 50, 70 and 85 %, and 7 of 9 truncated to 77 %
        assertEquals(listOf(-1, 1, 1, 2, 2, 3, 2),
            listOf(49 to 100, 1 to 2, 69 to 100, 7 to 10, 84 to 100, 17 to 20, 7 to 9).map { QuizActivity.starRate(it.first, it.second) })
    }
}
