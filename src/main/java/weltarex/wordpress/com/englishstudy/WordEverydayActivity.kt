/*
 * loadData reads the lesson's words from the voca database on an IO coroutine and refills mData on
 * the main thread. Every add, update and delete goes through change. change writes on IO, sets
 * RESULT_OK, then calls loadData. The adapter's callbacks hand positions into mData. An edit
 * stores its position in mPos, because the dialog's onUpdateWord callback returns only the new
 * meaning. The flashcard and matching screens receive the lesson's id, name and current word
 * count.
 */
package weltarex.wordpress.com.englishstudy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.WordAdapter
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.WordDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityWordEverydayBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Word

/**
 * The words of one word-study lesson (extras subjectid and subjectname): add, edit the meaning,
 * delete, look a word up in the dictionary, and open the lesson's flashcards and matching quiz.
 */
class WordEverydayActivity : BaseActivity(), WordDialog.WordDialogListener {

    private var binding: ActivityWordEverydayBinding? = null
    private var mAdapter: WordAdapter? = null
    private val mData: ArrayList<Word> = ArrayList()
    /**
     * 0 when the extra is missing.
     */
    private var subjectid = 0
    private var subjectname: String? = null
    // Row whose meaning the update dialog is editing
    private var mPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordEverydayBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        subjectid = intent.getIntExtra("subjectid", 0)
        subjectname = intent.getStringExtra("subjectname")
        supportActionBar?.title = subjectname

        mAdapter = WordAdapter(mData, object : WordAdapter.WordStudyListener {
            // A plain row tap does nothing; edit, delete and lookup have their own callbacks.
            override fun onItemClicked(pos: Int) {}

            override fun onUpdateWordStudy(pos: Int) {
                onUpdateWordClick(pos)
            }

            override fun onDeleteWordStudy(pos: Int) {
                onDeleteWordClick(pos)
            }

            override fun onOpenDictionary(pos: Int) {
                val intent = Intent(this@WordEverydayActivity, DictionaryActivity::class.java)
                // The word travels under EXTRA_PROCESS_TEXT, the extra Android uses for
                // text-selection actions.
                intent.putExtra(Intent.EXTRA_PROCESS_TEXT, mData[pos].word)
                startActivity(intent)
            }
        })
        binding?.rvWord?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.rvWord?.adapter = mAdapter
        binding?.btnFlashcard?.setOnClickListener { openLesson(FlashcardActivity::class.java) }
        binding?.btnMatching?.setOnClickListener { openLesson(MatchingActivity::class.java) }
        loadData()
    }

    private fun openLesson(screen: Class<out Activity>) {
        val intent = Intent(this, screen)
        intent.putExtra("subjectid", subjectid)
        intent.putExtra("subjectname", subjectname)
        // The count of words currently loaded, so it is 0 if a button is pressed before loadData
        // finishes.
        intent.putExtra("wordcount", mData.size)
        startActivity(intent)
    }

    /**
     * Opens the voca database in the englishstudy folder inside the app's data directory, the
     * parent of filesDir; each call makes a new helper, which the caller closes.
     */
    private fun connection() = Connection(this, "voca", "${filesDir?.parent}/englishstudy/")

    private fun loadData() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val words = ArrayList<Word>()
            val con = connection()
            val db = con.readableDatabase
            val cursor = db.rawQuery(
                "select word, meaning from lesson where id_subject = ?",
                arrayOf(subjectid.toString())
            )
            while (cursor.moveToNext())
                // Every word gets id 0 because the query selects no id; the SQL in this class
                // identifies a row by word and id_subject instead.
                words.add(Word(0, cursor.getString(0), cursor.getString(1)))
            cursor.close()
            db.close()
            con.close()
            withContext(Dispatchers.Main) {
                mData.clear()
                mData.addAll(words)
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    // Runs a change on the lesson's words, then reloads them; the word-study screen is told to
    // reload its word counts.
    private fun change(sql: String, args: Array<String?>) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val con = connection()
            val db = con.writableDatabase
            // The args bind to the ? marks in order; a null entry binds SQL NULL, so a null
            // meaning is stored as NULL.
            db.execSQL(sql, args)
            db.close()
            con.close()
            withContext(Dispatchers.Main) {
                // Once any change succeeds the result stays RESULT_OK for the rest of the screen's
                // life.
                setResult(Activity.RESULT_OK)
                loadData()
            }
        }
    }

    private fun onAddWordClick() {
        // Empty fields and false open the dialog for a new word.
        val dialog = WordDialog.newInstance("", "", false, subjectid)
        dialog.setListener(this)
        dialog.show(supportFragmentManager, null)
    }

    private fun onUpdateWordClick(pos: Int) {
        // Remembered because onUpdateWord receives only the meaning, not the row.
        mPos = pos
        // A word with no meaning opens with an empty field.
        val dialog = WordDialog.newInstance(mData[pos].word, mData[pos].meaning ?: "", true, subjectid)
        dialog.setListener(this)
        dialog.show(supportFragmentManager, null)
    }

    private fun onDeleteWordClick(pos: Int) {
        // The word is captured now, so the delete targets it even if mData is reloaded before the
        // user confirms.
        val word = mData[pos].word
        val dialog = ConfirmDialog.newInstance(
            getString(R.string.delete_word),
            getString(R.string.ask_delete_word)
        )
        dialog.listener = object : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirmAction() {
                // Removes every row with this word in this lesson, not just the tapped one.
                change(
                    "delete from lesson where word = ? and id_subject = ?",
                    arrayOf(word, subjectid.toString())
                )
            }

            override fun onDismissAction() {}
        }
        dialog.show(supportFragmentManager, null)
    }

    // The dialog hides its lesson row for this screen, so the word goes to this screen's lesson.
    override fun onAddWord(subjectid: Int, word: String?, meaning: String?) {
        // As in the dictionary, a word already in the lesson is not stored again.
        if (mData.none { it.word == word }) {
            // The duplicate check compares exactly, so "Apple" is still stored when "apple" is
            // already in the lesson.
            change(
                "insert into lesson(word, meaning, id_subject) values(?, ?, ?)",
                arrayOf(word, meaning, this.subjectid.toString())
            )
        }
    }

    override fun onUpdateWord(meaning: String?) {
        // The row comes from mPos, set when the dialog was opened, and every row with that word in
        // the lesson gets the new meaning.
        change(
            "update lesson set meaning = ? where word = ? and id_subject = ?",
            arrayOf(meaning, mData[mPos].word, subjectid.toString())
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // mnuAdd is the item inflated from R.menu.add below.
            R.id.mnuAdd -> onAddWordClick()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
