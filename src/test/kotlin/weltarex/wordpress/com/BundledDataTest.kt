package weltarex.wordpress.com

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundled databases after the app's start: each where its readers open it, answering them. */
@RunWith(RobolectricTestRunner::class)
class BundledDataTest {
    private fun first(path: String, sql: String, vararg args: String): String? =
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, args).use { if (it.moveToFirst()) it.getString(0) else null }
        }

    @Test
    fun eachDatabaseAnswersItsReaders() {
        val main = startApp()
        val es = main.getDatabasePath("englishstudy.db").path
        val dict = main.getDatabasePath("en_vi_basic.db").path
        val own = main.filesDir.parent + "/englishstudy/"

        assertEquals("goes", first(es, "select as2 from question where lessonid = ? and right = 2", "1"))
        assertEquals("My Hometown", first(es, "select title from essay where _id = ?", "1"))
        assertEquals("went", first(es, "select verb2 from irregularverb where verb1 = ?", "go"))
        assertEquals("William Shakespeare", first(es, "select author from quotations where subjectid = ?", "2"))
        assertTrue(first(es, "select title from theory where _id = ?", "1")!!.contains("Present simple"))
        assertEquals("apple", first(dict, "select word from dictionary where word match ? and word >= ? limit 20", "app*", "app"))
        assertTrue(first(dict, "select content from en_vi_basic where word = ?", "apple")!!.contains("quả táo"))
        assertEquals("0", first(main.getDatabasePath("eradio").path, "select count(*) from sqlite_master"))
        assertEquals("6", first(own + "voca", "select count(*) from lesson where id_subject = ?", "1"))
        assertEquals("Unit 1: Greetings", first(own + "streamlineenglish", "select title from unit where subjectid = ?", "1"))
        assertEquals("Unit 1: Hello", first(own + "americanstreamline.db", "select title from unit where subjectid = ?", "1"))
    }
}
