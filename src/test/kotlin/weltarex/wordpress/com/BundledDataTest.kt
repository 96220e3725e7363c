/*
 * Checks the data the app prepares on start by opening each database file read-only at the path
 * its readers use and running one known query. englishstudy.db and the basic dictionary live in
 * the databases directory; voca and the two streamline course files live in a directory beside
 * filesDir. A second test clicks every grammar title and requires an <h3> in the asset page shown.
 * It also requires a quotation for each of topics 1 to 25 and a unit for every course. The third
 * test runs Connection directly.
 */
package weltarex.wordpress.com

import android.database.sqlite.SQLiteDatabase
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weltarex.wordpress.com.englishstudy.GrammarActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.libs.Connection

/**
 * The bundled data after the app's start: each database where its readers open it, answering them,
 * and content behind every grammar title, quotation topic and listening course that a list shows.
 */
@RunWith(RobolectricTestRunner::class)
class BundledDataTest {
    /**
     * Returns column 0 of the first row, or null when the query finds nothing; both the cursor and
     * the database are closed by use.
     */
    private fun first(path: String, sql: String, vararg args: String): String? =
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, args).use { if (it.moveToFirst()) it.getString(0) else null }
        }

    @Test
    fun eachDatabaseAnswersItsReaders() {
        val main = startApp()
        val es = main.getDatabasePath("englishstudy.db").path
        val dict = main.getDatabasePath("en_vi_basic.db").path
        // The app's own directory sits next to files under the data directory, not inside
        // databases.
        val own = main.filesDir.parent + "/englishstudy/"

        assertEquals("goes", first(es, "select as2 from question where lessonid = ? and right = 2", "1"))
        assertEquals("My Hometown", first(es, "select title from essay where _id = ?", "1"))
        assertEquals("went", first(es, "select verb2 from irregularverb where verb1 = ?", "go"))
        assertEquals("William Shakespeare", first(es, "select author from quotations where subjectid = ?", "2"))
        assertTrue(first(es, "select title from theory where _id = ?", "1")!!.contains("Present simple"))
        // An FTS prefix match narrowed to words at or after "app"; the first of up to 20 must be
        // apple.
        assertEquals("apple", first(dict, "select word from dictionary where word match ? and word >= ? limit 20", "app*", "app"))
        assertTrue(first(dict, "select content from en_vi_basic where word = ?", "apple")!!.contains("quả táo"))
        // eradio must exist but hold no schema objects at all.
        assertEquals("0", first(main.getDatabasePath("eradio").path, "select count(*) from sqlite_master"))
        assertEquals("6", first(own + "voca", "select count(*) from lesson where id_subject = ?", "1"))
        assertEquals("Unit 1: Greetings", first(own + "streamlineenglish", "select title from unit where subjectid = ?", "1"))
        assertEquals("Unit 1: Hello", first(own + "americanstreamline.db", "select title from unit where subjectid = ?", "1"))
    }

    @Test
    fun everyListedItemHasContent() {
        val main = startApp()
        val grammar = launch<GrammarActivity>(main.openMenu(8))
        val menu = grammar.findViewById<RecyclerView>(R.id.lstMenu)
        for (i in 0 until menu.adapter!!.itemCount) {
            menu.row(i).itemView.performClick()
            // The WebView's last URL is cut after android_asset/ to give a path that
            // AssetManager.open accepts.
            val page = shadowOf(grammar.findViewById<WebView>(R.id.web)).lastLoadedUrl.substringAfter("android_asset/")
            assertTrue(page, grammar.assets.open(page).reader().readText().contains("<h3>"))
        }
        val es = main.getDatabasePath("englishstudy.db").path
        for (topic in 1..25) assertNotNull("topic $topic", first(es, "select title from quotations where subjectid = ?", "$topic"))
        // the listening menu's courses: English Streamline 1-4, American Streamline 1-3
        val own = main.filesDir.parent + "/englishstudy/"
        // Course counts per file; the two file names differ in their .db suffix.
        for ((db, courses) in listOf("streamlineenglish" to 4, "americanstreamline.db" to 3)) {
            for (course in 1..courses) assertNotNull("$db $course", first(own + db, "select title from unit where subjectid = ?", "$course"))
        }
    }

    @Test
    fun connectionCopiesItsAssetOrLeavesNoFile() {
        val app = RuntimeEnvironment.getApplication()
        // createDatabase copies the bundled asset into the databases directory, and the copy must
        // then answer a query.
        val conn = Connection(app, "englishstudy.db").apply { createDatabase() }
        assertEquals("My Hometown", conn.readableDatabase.rawQuery("select title from essay where _id = ?", arrayOf("1"))
            .use { if (it.moveToFirst()) it.getString(0) else null })
        conn.close()
        // No such asset: no empty file stays that would count as copied.
        Connection(app, "none.db").createDatabase()
        assertFalse(app.getDatabasePath("none.db").exists())
    }
}
