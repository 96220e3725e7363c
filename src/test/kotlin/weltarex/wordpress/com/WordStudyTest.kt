/*
 * Exercises word study against the app's SQLite database "voca", found under the files directory's
 * parent in englishstudy. The tests open it read-only to check what the screens wrote, and
 * read-write once to insert a row. Every test boots through startApp, which provides two bundled
 * subjects; subject 1, "Family", holds six words. The family property reads those words as a
 * word-to-meaning map, and the flashcard, quiz and floating panel checks compare against it.
 * Dialogs come from fragment managers through shown, and list rows through row.
 */
package weltarex.wordpress.com

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWindowManagerImpl
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.LessonDialog
import weltarex.wordpress.com.dialogs.LessonPickerDialog
import weltarex.wordpress.com.dialogs.WordDialog
import weltarex.wordpress.com.englishstudy.DictionaryActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.WordEverydayActivity
import weltarex.wordpress.com.englishstudy.WordStudyActivity
import weltarex.wordpress.com.services.FloatingWordService

/** Word study (main menu 12): lessons, their words, flashcards, matching quiz, floating panel. */
@RunWith(RobolectricTestRunner::class)
class WordStudyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Allows overlays before every test; the floating panel test later finds its panel among the
     * window manager's views.
     */
    @Before
    fun overlayAllowed() = ShadowSettings.setCanDrawOverlays(true)

    /** Rows of a query on the user's voca database, columns joined by "|". */
    private fun voca(sql: String): List<String> =
        SQLiteDatabase.openDatabase("${app.filesDir.parent}/englishstudy/voca", null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
            }
        }

    /**
     * Waits for the last fragment of type T that already has a view. A dialog that is added but
     * not yet created is skipped, and the newest one wins when an older one of the same type
     * remains.
     */
    private inline fun <reified T : Fragment> FragmentManager.shown(): T {
        var f: T? = null
        waitUntil { f = fragments.filterIsInstance<T>().lastOrNull { it.view != null }; f != null }
        return f!!
    }

    private fun Fragment.text(id: Int, value: String) = requireView().findViewById<EditText>(id).setText(value)
    private fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun RecyclerView.text(pos: Int, id: Int) = row(pos).itemView.findViewById<TextView>(id).text.toString()

    /**
     * Menu id 12 opens WordStudyActivity; the wait ends once its grid lists the two bundled
     * lessons.
     */
    private fun openStudy(): WordStudyActivity {
        val study = launch<WordStudyActivity>(startApp().openMenu(12))
        waitUntil { study.findViewById<RecyclerView>(R.id.rvWord).adapter?.itemCount == 2 }
        return study
    }

    /** Opens the bundled lesson "Family" (id 1, second in the newest-first grid). */
    private fun openFamily(study: WordStudyActivity = openStudy()): Pair<Intent, WordEverydayActivity> {
        // The grid is newest first, so Family (id 1) sits at position 1. Its click must start
        // WordEverydayActivity with subjectid 1. The intent is returned so a result can later be
        // delivered to the study screen.
        study.findViewById<RecyclerView>(R.id.rvWord).row(1).itemView.performClick()
        val intent = nextStarted(study)
        assertEquals(1, intent.getIntExtra("subjectid", 0))
        val words = launch<WordEverydayActivity>(intent)
        waitUntil { words.findViewById<RecyclerView>(R.id.rvWord).adapter?.itemCount == 6 }
        return intent to words
    }

    /**
     * Re-queried on every read, so each use sees the database as it is at that moment. Each
     * "word|meaning" row becomes one map entry.
     */
    private val family get() = voca("select word, meaning from lesson where id_subject = 1").associate { it.split("|").let { (w, m) -> w to m } }

    @Test
    fun lessonsAddedRenamedDeleted() {
        val study = openStudy()
        val grid = study.findViewById<RecyclerView>(R.id.rvWord)
        study.onOptionsItemSelected(RoboMenuItem(R.id.mnuAdd))
        val add = study.supportFragmentManager.shown<LessonDialog>()
        // A name of spaces only is refused. Idling runs any posted work, then the dialog must
        // still be added, show an error, and leave the subject table at 2 rows.
        add.text(R.id.txtWord, "   ")
        add.tap(R.id.btnYes)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.isAdded)
        assertNotNull(add.requireView().findViewById<EditText>(R.id.txtWord).error)
        assertEquals(2, voca("select id from subject").size)

        // " Travel " is stored trimmed as "Travel" under id 3. Being newest, it shows first in the
        // grid's tvDate.
        add.text(R.id.txtWord, " Travel ")
        add.tap(R.id.btnYes)
        waitUntil { grid.adapter?.itemCount == 3 }
        assertEquals("Travel", grid.text(0, R.id.tvDate))
        assertEquals(listOf("3|Travel"), voca("select id, name from subject where id > 2"))

        // Renaming row 0 opens the same dialog filled with the current name. The new name must
        // reach both the grid and subject 3.
        study.onSubjectUpdateWord(0)
        val rename = study.supportFragmentManager.shown<LessonDialog>()
        assertEquals("Travel", rename.requireView().findViewById<EditText>(R.id.txtWord).text.toString())
        rename.text(R.id.txtWord, "Trips")
        rename.tap(R.id.btnYes)
        waitUntil { grid.text(0, R.id.tvDate) == "Trips" }
        assertEquals(listOf("Trips"), voca("select name from subject where id = 3"))

        // After Travel was added the grid reads Travel, the other bundled lesson, Family, so row 2
        // is Family.
        study.onSubjectDeleteWord(2)
        study.supportFragmentManager.shown<ConfirmDialog>().tap(R.id.btnYes)
        // the grid's list changes on the main thread only, with its notice
        val end = System.currentTimeMillis() + 5000
        // Polls the database directly, without idling the main looper, until subject 1 is gone or
        // 5 s pass. The extra sleep leaves time for the background side to post its change.
        while (voca("select id from subject where id = 1").isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)
        // Because the main looper has not run, the grid must still show 3. It drops to 2 only once
        // waitUntil idles the looper. Family's lesson rows must go as well.
        assertEquals(3, grid.adapter?.itemCount)
        waitUntil { grid.adapter?.itemCount == 2 }
        assertEquals(listOf("2", "3"), voca("select id from subject order by id"))
        assertEquals(listOf("0"), voca("select count(*) from lesson where id_subject = 1"))
    }

    @Test
    fun lessonWordsAddedEditedDeleted() {
        val study = openStudy()
        val (intent, words) = openFamily(study)
        val list = words.findViewById<RecyclerView>(R.id.rvWord)
        // In this dialog txtKhmer takes the word and txtViet the meaning. The new word appears as
        // row 6 and is stored under subject 1.
        words.onOptionsItemSelected(RoboMenuItem(R.id.mnuAdd))
        val add = words.supportFragmentManager.shown<WordDialog>()
        add.text(R.id.txtKhmer, "uncle")
        add.text(R.id.txtViet, "chú")
        add.tap(R.id.btnYes)
        waitUntil { list.adapter?.itemCount == 7 }
        assertEquals(listOf("1"), voca("select id_subject from lesson where word = 'uncle'"))

        list.row(6).itemView.findViewById<View>(R.id.btnEdit).performClick()
        val edit = words.supportFragmentManager.shown<WordDialog>()
        // When editing, the word field is disabled, so only the meaning can change; the change
        // must reach both the row and the database.
        assertFalse(edit.requireView().findViewById<EditText>(R.id.txtKhmer).isEnabled)
        edit.text(R.id.txtViet, "chú, bác")
        edit.tap(R.id.btnYes)
        waitUntil { list.text(6, R.id.tvMeaning) == "chú, bác" }
        assertEquals("chú, bác", family["uncle"])

        // The grid's word count follows when the word screen returns.
        shadowOf(study).receiveResult(intent, shadowOf(words).resultCode, null)
        // Passes the word screen's result code back with the intent that started it. Grid row 1's
        // word count must become 7.
        waitUntil { study.findViewById<RecyclerView>(R.id.rvWord).text(1, R.id.tvTotalWord) == "7" }

        // The Cambridge button starts DictionaryActivity, which must fill txtWord with row 0's
        // word.
        list.row(0).itemView.findViewById<View>(R.id.btnCambridge).performClick()
        val look = nextStarted(words)
        assertEquals(DictionaryActivity::class.java.name, look.component?.className)
        val dict = launch<DictionaryActivity>(look)
        waitUntil { dict.findViewById<EditText>(R.id.txtWord).text.toString() == list.text(0, R.id.tvWord) }

        // Confirmed delete removes "uncle": the list returns to 6 rows and the word leaves the
        // lesson table.
        list.row(6).itemView.findViewById<View>(R.id.btnDelete).performClick()
        words.supportFragmentManager.shown<ConfirmDialog>().tap(R.id.btnYes)
        waitUntil { list.adapter?.itemCount == 6 }
        assertFalse("uncle" in family)
    }

    @Test
    fun flashcardsPageThroughLessonWords() {
        // Registers US English with the shadow engine before the flashcard screen creates its
        // engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        val words = openFamily().second
        words.findViewById<View>(R.id.btnFlashcard).performClick()
        val intent = nextStarted(words)
        // wordcount carries the lesson size, 6, which also becomes the pager's page count.
        assertEquals(6, intent.getIntExtra("wordcount", 0))
        val cards = launch<Activity>(intent)
        val pager = cards.findViewById<ViewPager>(R.id.viewPager)
        waitUntil { pager.adapter?.count == 6 }
        // The pager is measured and laid out at 1080×1600 so its page fragments get views.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1600)
        val seen = HashMap<String, String>()
        for (i in 0 until 6) {
            // For each page, instantiateItem returns that position's fragment. Its word and
            // meaning are recorded, and the progress bar must show the page number counted from 1.
            pager.currentItem = i
            shadowOf(Looper.getMainLooper()).idle()
            val card = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, i) as Fragment
            seen[card.requireView().findViewById<TextView>(R.id.tvWord).text.toString()] =
                card.requireView().findViewById<TextView>(R.id.tvMeaning).text.toString()
            assertEquals(i + 1, cards.findViewById<ProgressBar>(R.id.progressBar).progress)
        }
        // The six cards together must hold exactly the lesson's word-meaning pairs.
        assertEquals(family, seen)
        // the engine starts and has US English for the country
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Delivers init success to the listener the screen registered; afterwards the engine's
        // language must be US.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(Locale.US, tts.currentLanguage)
    }

    @Test
    fun matchingCountsRightAnswerAndMarksWrong() {
        val words = openFamily().second
        words.findViewById<View>(R.id.btnMatching).performClick()
        val quiz = launch<Activity>(nextStarted(words))
        val tvWord = quiz.findViewById<TextView>(R.id.tvWord)
        // Waits until the quiz shows one of the lesson's words.
        waitUntil { tvWord.text.toString() in family }
        val word = tvWord.text.toString()
        val options = listOf(R.id.lA, R.id.lB, R.id.lC, R.id.lD).map { quiz.findViewById<View>(it) }
        val contents = listOf(R.id.tvContentA, R.id.tvContentB, R.id.tvContentC, R.id.tvContentD)
            .map { quiz.findViewById<TextView>(it).text.toString() }
        val status = listOf(R.id.imgStatusA, R.id.imgStatusB, R.id.imgStatusC, R.id.imgStatusD).map { quiz.findViewById<ImageView>(it) }
        // right is the option holding the word's meaning; wrong is the next slot, wrapping around,
        // so right 3 gives wrong 0.
        val right = contents.indexOf(family[word])
        val wrong = (right + 1) % 4
        val progress = quiz.findViewById<TextView>(R.id.tvProgress)

        // A wrong pick shows ic_x on its status, leaves progress at 0% and keeps the same word.
        options[wrong].performClick()
        assertEquals(View.VISIBLE, status[wrong].visibility)
        assertEquals(ContextCompat.getDrawable(quiz, R.drawable.ic_x)!!.constantState, status[wrong].drawable.constantState)
        assertEquals("0%", progress.text.toString())
        assertEquals(word, tvWord.text.toString())

        options[right].performClick()
        assertEquals(ContextCompat.getDrawable(quiz, R.drawable.ic_right)!!.constantState, status[right].drawable.constantState)
        // One right answer of 5 rounds over 6 words.
        assertEquals("3%", progress.text.toString())
        // The quiz then moves to another word from the lesson, which is awaited rather than
        // expected at once.
        waitUntil { tvWord.text.toString() != word }
        assertTrue(tvWord.text.toString() in family)
    }

    @Test
    fun floatingPanelShowsLessonWordAndNextOnTap() {
        // Booting the app first creates the database the service reads lesson 1 from.
        startApp()
        val service = Robolectric.buildService(FloatingWordService::class.java, Intent(app, FloatingWordService::class.java).putExtra("subjectid", 1))
            .create().startCommand(0, 1).get()
        val wm = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // Exactly one added window view may contain the panel, and it must show a lesson word with
        // its meaning.
        val panel = wm.views.mapNotNull { it.findViewById<View>(R.id.panel) }.single()
        val tvWord = panel.findViewById<TextView>(R.id.tvWord)
        val first = tvWord.text.toString()
        assertEquals(family[first], panel.findViewById<TextView>(R.id.tvMeaning).text.toString())

        // A DOWN then UP at the same point counts as a tap, which advances to a different word
        // with its matching meaning.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        }
        val next = tvWord.text.toString()
        assertNotEquals(first, next)
        assertEquals(family[next], panel.findViewById<TextView>(R.id.tvMeaning).text.toString())

        // Dragging left is a move, not a tap.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            // The pointer moves from x 200 to 100 before lifting, so the word must stay the same.
            panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertEquals(next, tvWord.text.toString())

        // An engine with US English by country speaks it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        // The service itself serves as the engine's init listener, so success is delivered to it
        // directly.
        service.onInit(TextToSpeech.SUCCESS)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(Locale.US, tts.currentLanguage)

        // A start for a one-word lesson replaces the panel and engine and shows that word.
        SQLiteDatabase.openDatabase("${app.filesDir.parent}/englishstudy/voca", null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("insert into lesson values('uncle', 'chú', 3)") }
        // A second start (startId 2) for subject 3 must shut down the old engine and leave one
        // panel showing "uncle".
        service.onStartCommand(Intent(app, FloatingWordService::class.java).putExtra("subjectid", 3), 0, 2)
        assertTrue(tts.isShutdown)
        assertEquals("uncle", wm.views.mapNotNull { it.findViewById<View>(R.id.panel) }.single()
            .findViewById<TextView>(R.id.tvWord).text.toString())
    }

    @Test
    fun oldVocabularyDatabaseMoved() {
        // Creates an old "vocabulary" database in the same directory, with a wordstudy table of
        // words and dates.
        val old = File("${app.filesDir.parent}/englishstudy/vocabulary")
        old.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(old, null).use {
            it.execSQL("create table wordstudy(word text, meaning text, date text)")
            it.execSQL("insert into wordstudy values('apple', 'quả táo', '2020-01-02'), ('pear', 'quả lê', '2020-01-02'), ('cat', 'con mèo', '2020-01-03')")
        }
        startApp()
        // After the start the old file must be gone. Its words are regrouped into new subjects
        // named by date, above id 2, in date order: 2020-01-02 gets apple and pear, 2020-01-03
        // gets cat. Family keeps its 6 words.
        assertFalse(old.exists())
        assertEquals(listOf("2020-01-02|apple", "2020-01-02|pear", "2020-01-03|cat"),
            voca("select s.name, l.word from lesson l join subject s on s.id = l.id_subject where s.id > 2 order by s.id, l.word"))
        assertEquals(6, family.size)
    }

    @Test
    fun dictionaryAddsWordThroughLessonDialogsOnce() {
        val main = startApp()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Menu id 10 opens the dictionary, with the storage write permission granted beforehand.
        val dict = launch<DictionaryActivity>(main.openMenu(10))
        // Adds apple with the dialog the dictionary opens; choose picks its lesson.
        fun addApple(choose: (WordDialog) -> Unit) {
            // btnWordStudy opens a WordDialog whose lesson starts as "Food and drink", which is
            // awaited before fields are filled.
            dict.findViewById<View>(R.id.btnWordStudy).performClick()
            val dialog = dict.supportFragmentManager.shown<WordDialog>()
            waitUntil { dialog.requireView().findViewById<TextView>(R.id.tvSubject).text.toString() == "Food and drink" }
            dialog.text(R.id.txtKhmer, "apple")
            dialog.text(R.id.txtViet, "quả táo")
            choose(dialog)
            dialog.tap(R.id.btnYes)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Opens the lesson picker in the dialog's child fragment manager and taps row 1, which
        // must select Family.
        val pickFamily = { d: WordDialog ->
            d.tap(R.id.tvSubject)
            d.childFragmentManager.shown<LessonPickerDialog>().requireView()
                .findViewById<RecyclerView>(R.id.lsSubject).row(1).itemView.performClick()
            assertEquals("Family", d.requireView().findViewById<TextView>(R.id.tvSubject).text.toString())
        }
        addApple(pickFamily)
        waitUntil { voca("select id_subject from lesson where word = 'apple'") == listOf("1") }
        // Adding apple to Family a second time must leave a single lesson row for it.
        addApple(pickFamily)
        assertEquals(listOf("1"), voca("select id_subject from lesson where word = 'apple'"))

        // The third add creates lesson "Fruit" from the dialog. The new lesson becomes the chosen
        // one, so apple ends up in both Family and Fruit, in subject id order.
        addApple { d ->
            d.tap(R.id.btnAddSubject)
            val lesson = d.childFragmentManager.shown<LessonDialog>()
            lesson.text(R.id.txtWord, "Fruit")
            lesson.tap(R.id.btnYes)
            waitUntil { d.requireView().findViewById<TextView>(R.id.tvSubject).text.toString() == "Fruit" }
        }
        waitUntil { voca("select s.name from lesson l join subject s on s.id = l.id_subject where word = 'apple' order by s.id") == listOf("Family", "Fruit") }
    }
}
