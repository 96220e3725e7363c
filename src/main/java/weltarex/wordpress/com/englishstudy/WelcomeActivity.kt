/*
 * Shows a welcome screen while a background coroutine prepares the app's local data, then opens
 * MainActivity. onCreate calls loadData, which copies three bundled database files into the
 * databases directory unless a stored flag says an earlier copy succeeded. It then calls
 * listeningSettings, which creates folders under the app's data directory, copies more bundled
 * files and migrates an old vocabulary database if one is still present. Only after all of this
 * does it switch to the main thread and start MainActivity with the task cleared.
 */
package weltarex.wordpress.com.englishstudy

import android.content.ContextWrapper
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import weltarex.wordpress.com.libs.AppSettings
import weltarex.wordpress.com.libs.Utilities

class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        loadData()

    }

    private fun loadData() {
        // Copying runs on Dispatchers.IO so it does not block the UI; an exception here goes to
        // exceptionHandler, and the later steps, including opening MainActivity, do not run.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val cw = ContextWrapper(applicationContext)
            val dbPath = cw.getDatabasePath("app")
            // The "app" path is used only to find the databases directory, so the copies below
            // have a folder to write into.
            if (!dbPath.parentFile.exists()) {
                dbPath.parentFile.mkdirs()
            }
            // Each flag is set to whatever copyFile returns, so a copy that reports failure is
            // tried again on the next launch, while a successful one is skipped.
            if (!AppSettings.getInstance(applicationContext).getDatabaseKey()) {
                val result = Utilities.getInstance().copyFile(applicationContext, "englishstudy.db", cw.getDatabasePath("englishstudy.db").absolutePath)
                AppSettings.getInstance(applicationContext).setDatabaseKey(result)
            }
            if (!AppSettings.getInstance(applicationContext).getDictionaryKey()) {
                val result = Utilities.getInstance().copyFile(applicationContext, "en_vi_basic.db", cw.getDatabasePath("en_vi_basic.db").absolutePath)
                AppSettings.getInstance(applicationContext).setDictionaryKey(result)
            }
            if (!AppSettings.getInstance(applicationContext).getRadioKey()) {
                val result = Utilities.getInstance().copyFile(applicationContext, "eradio", cw.getDatabasePath("eradio").absolutePath)
                AppSettings.getInstance(applicationContext).setRadioKey(result)
            }
            // This runs after the three database copies and still on the IO thread, before
            // navigation.
            listeningSettings()
            withContext(Dispatchers.Main) {
                val intent = Intent(applicationContext, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes this screen from the back stack, so
                // pressing back in MainActivity does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }

    }

    // Creates the listening folders and copies the bundled listening data when missing
    private fun listeningSettings() {
        val departurefolder = File(filesDir?.parent + "/englishstudy/departure")
        val connectionsfolder = File(filesDir?.parent + "/englishstudy/connections")
        val destinationfolder = File(filesDir?.parent + "/englishstudy/destinations")
        val directionfolder = File(filesDir?.parent + "/englishstudy/directions")
        val strealineEnglishPath = File(filesDir?.parent + "/englishstudy/streamlineenglish")
        val vocabulary = File(filesDir?.parent + "/englishstudy/vocabulary")
        val vocabularyPath = File(filesDir?.parent + "/englishstudy/voca")
        val americanstreamlineFile = File(filesDir?.parent + "/englishstudy/americanstreamline.db")
        if (!departurefolder.exists()) {
            departurefolder.mkdirs()
        }
        if (!connectionsfolder.exists()) {
            connectionsfolder.mkdirs()
        }
        if (!destinationfolder.exists()) {
            destinationfolder.mkdirs()
        }
        if (!directionfolder.exists()) {
            directionfolder.mkdirs()
        }
        // These copies are guarded only by whether the target exists, and their results are not
        // stored; the voca copy must come before the migration below, which writes into it.
        if (!vocabularyPath.exists()) {
            Utilities.getInstance().copyFile(applicationContext, "voca", filesDir?.parent + "/englishstudy/voca")
        }

        if (!strealineEnglishPath.exists()) {
            Utilities.getInstance().copyFile(applicationContext, "streamlineenglish", filesDir?.parent + "/englishstudy/streamlineenglish")
        }
        // The old vocabulary file is deleted after it is migrated, so the migration runs at most
        // once per file.
        if (vocabulary.exists()) {
            vocabularyMigration()
            vocabulary.delete()
        }

        if (!americanstreamlineFile.exists()) {
            Utilities.getInstance().copyFile(applicationContext, "americanstreamline.db", filesDir?.parent + "/englishstudy/americanstreamline.db")
        }

    }

    // Moves words from the old vocabulary database into the voca database, one subject per study date
    private fun vocabularyMigration() {
        // Both databases are opened read-write; the voca file is expected to exist because
        // listeningSettings copies it before calling this.
        val db = SQLiteDatabase.openDatabase(filesDir?.parent + "/englishstudy/vocabulary", null, SQLiteDatabase.OPEN_READWRITE)
        val wordDate = db.rawQuery("select distinct date from wordstudy", null)
        val vocaDb = SQLiteDatabase.openDatabase(filesDir?.parent + "/englishstudy/voca", null, SQLiteDatabase.OPEN_READWRITE)

        var subjectId = 0
        while (wordDate.moveToNext()) {
            vocaDb.execSQL("insert into subject(name) values(?)", arrayOf(wordDate.getString(0)))
            // The date's words are written under the id the new subject has just received.
            subjectId = DatabaseUtils.longForQuery(vocaDb, "select max(id) from subject", null).toInt()
            // For example, if the highest subject id was 5 before the insert, this date's words
            // are stored with id_subject "6".
            val word = db.rawQuery("select word,meaning from wordstudy where date = ?", arrayOf(wordDate.getString(0)))
            while (word.moveToNext()) {
                vocaDb.execSQL("insert into lesson(word,meaning,id_subject) values(?,?,?)",
                        arrayOf(word.getString(0), word.getString(1), "" + subjectId))
            }

            // Each date's word cursor is closed before the next date is read; the date cursor and
            // both databases are closed once the loop ends.
            word.close()
        }

        wordDate.close()
        vocaDb.close()
        db.close()
    }
}
