/*
 * Shows the subjects stored in a local SQLite database as a two-column grid, each with its number
 * of lessons, and lets the user add, rename and delete subjects. onCreate wires the adapter to
 * mData and calls loadData, which queries on an IO coroutine and refills mData on the main thread.
 * The dialog callbacks write through the same db handle off the main thread, then either reload or
 * patch mData in place. A RESULT_OK from a launched screen triggers a reload, and the handle is
 * closed in onDestroy.
 */
package weltarex.wordpress.com.englishstudy

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.WordPerDayAdapter
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.LessonDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityWordStudyBinding
import weltarex.wordpress.com.models.WordPerDay
import weltarex.wordpress.com.utils.hide
import weltarex.wordpress.com.utils.show

class WordStudyActivity : BaseActivity(), LessonDialog.LessonDialogListener {

    /**
     * Opened by the first loadData and then shared by every insert, update and delete. While it is
     * still null, the safe calls skip any write.
     */
    var db: SQLiteDatabase? = null
    var mAdapter: WordPerDayAdapter? = null
    /**
     * This is the list the adapter is built over. After onCreate it is only changed in place
     * (clear, addAll, removeAt), because assigning a new list would leave the adapter showing the
     * old one.
     */
    var mData: ArrayList<WordPerDay> = ArrayList()
    var binding: ActivityWordStudyBinding? = null

    private var mActionbar: ActionBar? = null
    /**
     * Holds the id of the subject most recently opened from the grid.
     */
    private var id = 0

    /**
     * Both the overlay permission screen and WordEverydayActivity go through this launcher. Any
     * RESULT_OK reloads the grid, so lesson totals changed on the subject screen are refreshed.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordStudyBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.adView?.let { loadBannerAds(it) }
        setSupportActionBar(binding?.toolbar?.toolbar)
        mActionbar = supportActionBar
        mActionbar?.setDisplayHomeAsUpEnabled(true)
        mActionbar?.setTitle(getString(R.string.word_study))
        requestDrawOverlaysPermission()
        // Reassigning here is harmless only because the adapter is created on the next line, after
        // it.
        mData = ArrayList<WordPerDay>()
        mAdapter = WordPerDayAdapter(
            this,
            mData,
            object : WordPerDayAdapter.SubjectListener {
                override fun onSubjectUpdate(pos: Int) {
                    onSubjectUpdateWord(pos)
                }

                override fun onSubjectDelete(pos: Int) {
                    onSubjectDeleteWord(pos)
                }

                override fun onItemClicked(pos: Int) {
                    val intent = Intent(this@WordStudyActivity, WordEverydayActivity::class.java)
                    // The subject's id and name travel to the next screen as the "subjectid" and
                    // "subjectname" extras.
                    id = mData[pos].id
                    intent.putExtra("subjectid", id)
                    intent.putExtra("subjectname", mData[pos].name)
                    startForResult.launch(intent)
                }
            })
        binding?.rvWord?.setHasFixedSize(true)
        // With splitting off, a second finger cannot start a touch on another cell while the first
        // is still down.
        binding?.rvWord?.setMotionEventSplittingEnabled(false)
        binding?.rvWord?.layoutManager = GridLayoutManager(this, 2)
        binding?.rvWord?.adapter = mAdapter
        loadData()
        binding?.tvIntro?.setOnClickListener { onAddLessonClick() }
    }

    // Opens the system screen for the overlay permission when it has not been granted yet
    private fun requestDrawOverlaysPermission() {
        // The settings screen is opened only when permission is missing. Its result also lands in
        // startForResult.
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            startForResult.launch(intent)
        }
    }

    fun onAddLessonClick() {
        val dialog = LessonDialog()
        dialog.listener = this
        dialog.show(supportFragmentManager, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.mnuAdd -> onAddLessonClick()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add, menu)
        return super.onCreateOptionsMenu(menu)
    }

    internal fun loadData() {
        // Failures inside the coroutine go to exceptionHandler rather than crashing the caller.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // Rows are read into a new list; the shown list is emptied and refilled from it on the
            // main thread, so a reload after an insert or a returning result never leaves duplicate
            // rows.
            val rows = ArrayList<WordPerDay>()
            // The database file sits beside the app's files directory, under englishstudy/voca,
            // and is opened read-write once so later reloads, inserts, updates and deletes reuse the
            // same handle.
            val databasePath = "${this@WordStudyActivity.filesDir?.parent}/englishstudy/voca"
            db = db ?: SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE)
            // The third column is a correlated count of lesson rows whose id_subject matches, so a
            // subject with no lessons gets 0. Rows come back newest first by descending id.
            val cursor =
                db?.rawQuery(
                    "select id, name, (select count(*) from lesson " +
                            "where id_subject = subject.id) from subject order by id desc",
                    null
                )
            cursor?.apply {
                while (moveToNext()) {
                    rows.add(
                        WordPerDay(
                            id = getInt(0),
                            name = getString(1),
                            total = getInt(2)
                        )
                    )
                }
            }
            cursor?.close()
            withContext(Dispatchers.Main) {
                mData.clear()
                mData.addAll(rows)
                mAdapter?.notifyDataSetChanged()

                // The intro text replaces the empty grid, and since tvIntro also opens the add
                // dialog, the empty state invites a first subject.
                if (mData.size > 0) {
                    binding?.rvWord?.show()
                    binding?.tvIntro?.hide()
                } else {
                    binding?.rvWord?.hide()
                    binding?.tvIntro?.show()
                }
            }

        }

    }

    fun onSubjectUpdateWord(pos: Int) {
        // The position goes into the dialog and comes back through onUpdateLesson, so it must
        // still point at the same row when the dialog is confirmed.
        val dialog = LessonDialog.newInstance(pos, mData[pos].name, 1)
        dialog.listener = this
        dialog.show(supportFragmentManager, null)
    }

    fun onSubjectDeleteWord(pos: Int) {
        val dialog = ConfirmDialog.newInstance(
            getString(R.string.delete_lesson),
            getString(R.string.ask_delete_lesson)
        )
        dialog.listener = (object : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirmAction() {

                CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                    // Lessons are removed before their subject, so no lesson row is left pointing
                    // at the deleted id.
                    db?.execSQL("delete from lesson where id_subject=${mData[pos].id}")
                    db?.execSQL("delete from subject where id=${mData[pos].id}")
                    withContext(Dispatchers.Main) {
                        // The row is dropped by position instead of reloading, so pos must still
                        // match the row that was deleted from the database.
                        mData.removeAt(pos)
                        mAdapter?.notifyDataSetChanged()
                        if (mData.size > 0) {
                            binding?.rvWord?.show()
                            binding?.tvIntro?.hide()
                        } else {
                            binding?.rvWord?.hide()
                            binding?.tvIntro?.show()
                        }
                    }
                }
            }

            override fun onDismissAction() {

            }

        })
        dialog.show(supportFragmentManager, null)
    }

    override fun onAddLesson(name: String?) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // The name is passed as a bound argument. The database assigns the id, which is why
            // the code reloads instead of inserting locally: the new subject then appears first,
            // with a total of 0.
            db?.execSQL("insert into subject(name) values(?)", arrayOf(name))
            withContext(Dispatchers.Main) {
                loadData()
            }
        }
    }

    /**
     * Only the database name changes here. The total is left as it was, since renaming does not
     * touch lessons.
     */
    override fun onUpdateLesson(pos: Int, name: String?) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            db?.execSQL(
                "update subject set name = ? where id = ?",
                arrayOf(name, mData[pos].id.toString())
            )
            // The row is captured on the IO thread so the main-thread change hits the same object.
            // A null name is stored in memory as an empty string.
            val day = mData[pos]
            withContext(Dispatchers.Main) {
                day.name = name ?: ""
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the handle shared by every database call in this activity.
        db?.close()
    }
}
