/*
 * Drives the listening course screens end to end under Robolectric: helpers pick drawer rows, read
 * unit titles and download-button icons, and open the copied course databases directly to read a
 * unit's offline flag or repoint its four URLs. The download tests must call serve and then point
 * before clicking, because the unit's stored URLs decide what the app fetches. The server field is
 * shared by serve and the After hook, so each test's server is stopped once the test ends. Unit
 * screens are checked through each pager page's image source and through a media player shadow
 * given a fixed duration.
 */
package weltarex.wordpress.com

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.englishstudy.ListeningActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.UnitActivity
import weltarex.wordpress.com.kotlin.listening.ListeningFragment

/** Listening course (main menu 6): courses, units, download and delete, the unit screen. */
@RunWith(RobolectricTestRunner::class)
class ListeningTest {
    /**
     * Set only by serve; in tests that never serve it stays null and stop does nothing.
     */
    private var server: HttpServer? = null

    @After
    fun stop() {
        // A zero delay stops the server without waiting for exchanges still in progress.
        server?.stop(0)
    }

    private fun open(): ListeningActivity = launch(startApp().openMenu(6))

    /**
     * The course databases and downloaded unit files sit in an englishstudy folder next to
     * filesDir, in the app's data directory rather than inside files.
     */
    private val Activity.base get() = File(filesDir.parent, "englishstudy")

    private fun ListeningActivity.units() = findViewById<RecyclerView>(R.id.rvUnit)

    /** Picks a drawer row (0 US header, 1-3 US courses, 4 UK header, 5-8 UK courses). */
    private fun ListeningActivity.pick(row: Int) {
        findViewById<RecyclerView>(R.id.rvMenu).row(row).itemView.performClick()
        // Idling the main looper runs the work the click posted, so the caller sees the updated
        // title and list.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads every row the adapter reports; row(it) must bind each position, or the title lookup
     * fails.
     */
    private fun ListeningActivity.titles() = (0 until units().adapter!!.itemCount)
        .map { units().row(it).itemView.findViewById<TextView>(R.id.tvUnitTitle).text.toString() }

    private fun ListeningActivity.button(pos: Int) =
        units().row(pos).itemView.findViewById<ImageButton>(R.id.btnDownload)

    /**
     * The shadow's createdFromResId tells which drawable resource the button shows, so callers can
     * compare it with ic_download or ic_delete.
     */
    private fun ListeningActivity.icon(pos: Int) = shadowOf(button(pos).drawable).createdFromResId

    private fun offline(a: Activity, db: String, id: Int): Int =
        SQLiteDatabase.openDatabase(File(a.base, db).path, null, SQLiteDatabase.OPEN_READONLY).use {
            // The result of moveToFirst is not checked, so an id with no row fails at getInt
            // instead of returning a value.
            it.rawQuery("select offline from unit where _id=?", arrayOf("$id")).use { c -> c.moveToFirst(); c.getInt(0) }
        }

    /** Serves every path with its own text as the body; returns the server's base URL. */
    private fun serve(): String {
        // The handler answers each path with its own path as text, so a download of /1a.jpeg
        // stores the bytes "/1a.jpeg", which is what the test later compares.
        val s = localServer { "text/plain" to it.toByteArray() }
        // Kept in the field so the After hook stops it.
        server = s
        return s.url
    }

    /** Points the unit's four URLs in the copied database at url + the given names. */
    private fun point(a: Activity, db: String, id: Int, url: String, vararg names: String) {
        SQLiteDatabase.openDatabase(File(a.base, db).path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // The four URLs fill grammar, vocabulary, conversation and sound in that order, and id
            // fills the last placeholder, so callers must pass exactly four names to match the
            // five placeholders.
            it.execSQL("update unit set grammar=?, vocabulary=?, conversation=?, sound=? where _id=?",
                arrayOf<Any>(*names.map { n -> "$url/$n" }.toTypedArray(), id))
        }
    }

    private fun ListeningActivity.download(pos: Int, db: String, id: Int) {
        button(pos).performClick()
        // Both conditions are needed: the stored flag shows the files were recorded, and the
        // delete icon shows the list row was redrawn.
        waitUntil { offline(this, db, id) == 1 && icon(pos) == R.drawable.ic_delete }
    }

    private fun ListeningActivity.delete(pos: Int) {
        // On a downloaded unit the same button asks for confirmation instead of downloading.
        button(pos).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one ConfirmDialog is attached, so a missing or doubled
        // prompt breaks the test here.
        val dialog = supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        dialog.requireView().findViewById<TextView>(R.id.btnYes).performClick()
        // Idling after Yes lets the deletion and the row refresh run before the caller checks the
        // files and the icon.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the unit at pos as a tap does. */
    private fun ListeningActivity.openUnit(pos: Int): UnitActivity {
        units().row(pos).itemView.performClick()
        // nextStarted yields the intent the tap started, and launch turns it into a live
        // UnitActivity; the idle lets its pages load.
        return launch<UnitActivity>(nextStarted(this)).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The image each page shows, in tab order (dialog, grammar, vocabulary). */
    private fun UnitActivity.pages(): List<String> {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        return (0 until pager.adapter!!.count).map { i ->
            val f = pager.adapter!!.instantiateItem(pager, i) as ListeningFragment
            // instantiateItem returns each page's fragment, and its WebView keeps the last HTML
            // passed to loadDataWithBaseURL.
            val html = shadowOf(f.requireView() as WebView).lastLoadDataWithBaseURL.data
            // The capture takes the text after "src=' " up to the next single quote; the !! fails
            // when a page has no such image.
            Regex("src=' ([^']*)'").find(html)!!.groupValues[1]
        }
    }

    /** Gives the sound at source a 125 s duration, taps play and returns the total time shown. */
    private fun UnitActivity.play(source: String): String {
        // MediaInfo takes the duration and the preparation delay in milliseconds: 125000 ms is 2
        // min 5 s, shown as 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(125000, 100))
        findViewById<ImageButton>(R.id.btnPlay).performClick()
        // After the 100 ms preparation, about 2.6 s of playback elapse in 2700 ms, so the current
        // time reads 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700))
        return findViewById<TextView>(R.id.tvTotalTime).text.toString()
    }

    @Test
    fun choosingACourseListsItsUnits() {
        val listening = open()
        // The screen opens on the American course by default.
        assertEquals("American Streamline", listening.supportActionBar!!.title)
        assertEquals(listOf("Unit 1: Hello", "Unit 2: My family"), listening.titles())

        // Row 6 is the second UK course; row 2 below is the second US course, each with its own
        // unit titles.
        listening.pick(6)
        assertEquals("English Streamline", listening.supportActionBar!!.title)
        assertEquals(listOf("Unit 1: At the airport", "Unit 2: Shopping"), listening.titles())
        listening.pick(2)
        assertEquals(listOf("Unit 1: At the hotel", "Unit 2: Asking the way"), listening.titles())
        // Ends on the UK course, so this is the choice a new screen must restore.
        listening.pick(6)

        // The choice is kept in the preferences: a new screen starts on it.
        weltarex.wordpress.com.config.AppSettings.LISTENING_UK = false
        // The in-memory flag was just cleared, so the UK titles can only come from the stored
        // preference.
        val again = launch<ListeningActivity>(listening.intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Unit 1: At the airport", "Unit 2: Shopping"), again.titles())
    }

    @Test
    fun downloadStoresTheUnitAndDeleteRemovesIt() {
        val listening = open()
        val url = serve()
        // A part the server cannot be reached for leaves the unit to download.
        val dead = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        // The port was free a moment ago and is closed now, so every part fails to connect.
        point(listening, "streamlineenglish", 1, "http://127.0.0.1:$dead", "1a.jpeg", "1b.jpeg", "1c.jpeg", "1.mp3")
        listening.pick(5)
        // The click is used directly instead of download(), which would wait forever for an
        // offline flag that never becomes 1.
        listening.button(0).performClick()
        // The progress dialog closing marks the end of the failed attempt.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals(0, offline(listening, "streamlineenglish", 1))
        assertEquals(R.drawable.ic_download, listening.icon(0))

        // The same unit now points at the live server, so the same click succeeds.
        point(listening, "streamlineenglish", 1, url, "1a.jpeg", "1b.jpeg", "1c.jpeg", "1.mp3")

        listening.download(0, "streamlineenglish", 1)
        val names = listOf("1a.jpeg", "1b.jpeg", "1c.jpeg", "1.mp3")
        // Each stored file holds its own request path, which proves each of the four parts was
        // saved under the departure folder under its own name.
        for (n in names) assertEquals("/$n", File(listening.base, "departure/$n").readText())

        listening.delete(0)
        for (n in names) assertFalse(File(listening.base, "departure/$n").exists())
        // Deleting resets the offline flag as well as removing the files.
        assertEquals(0, offline(listening, "streamlineenglish", 1))
        assertEquals(R.drawable.ic_download, listening.icon(0))
    }

    @Test
    fun unitShowsItsPagesAndPlaysItsSound() {
        // Position 1 is the second unit, hence the title Unit 2.
        val unit = open().openUnit(1)
        assertEquals("Unit 2", unit.supportActionBar!!.title)
        val pager = unit.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(listOf("Dialogue", "Grammar", "Vocabulary"), (0..2).map { pager.adapter!!.getPageTitle(it) })
        val site = "https://example.org/americanstreamline/departure/2"
        // Pages appear as dialogue, grammar, vocabulary, but show the c, a and b images in that
        // order.
        assertEquals(listOf("${site}c.jpeg", "${site}a.jpeg", "${site}b.jpeg"), unit.pages())

        assertEquals("02:05", unit.play("$site.mp3"))
        assertEquals("00:02", unit.findViewById<TextView>(R.id.tvCurrentTime).text.toString())
        // A second tap pauses playback.
        unit.findViewById<ImageButton>(R.id.btnPlay).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        // Three more seconds pass while paused, and the position stays at 00:02.
        assertEquals("00:02", unit.findViewById<TextView>(R.id.tvCurrentTime).text.toString())
    }

    @Test
    fun downloadedFilesAreTheOnesTheUnitReadsOffline() {
        val listening = open()
        val url = serve()
        // American course: files carry a "_" prefix in the course folder.
        point(listening, "americanstreamline.db", 4, url, "2a.jpeg", "2b.jpeg", "2c.jpeg", "2.mp3")
        listening.pick(2)
        listening.download(1, "americanstreamline.db", 4)
        val us = File(listening.base, "connections").path
        assertEquals(listOf("_2c.jpeg", "_2a.jpeg", "_2b.jpeg").map { "file://$us/$it" },
            listening.openUnit(1).pages())
        assertEquals("02:05", listening.openUnit(1).play("$us/_2.mp3"))

        // English Destinations, after its bundled units 1 and 2: unit 11 is split in two (11a, 11b),
        // so unit 12 reads 11b files and unit 13 reads those named 12.
        SQLiteDatabase.openDatabase(File(listening.base, "streamlineenglish").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Rows get ids 101 to 103, titles Unit 11 to Unit 13 and order 11 to 13.
            for (order in 11..13) it.execSQL("insert into unit values (?, ?, ?, 0, 3, '', '', '', '')",
                arrayOf<Any>(90 + order, "Unit $order", order))
        }
        // Each unit's server files are named after the part it reads, so a wrong mapping would
        // download or display the wrong files.
        val parts = mapOf(11 to "11a", 12 to "11b", 13 to "12")
        for ((order, p) in parts) point(listening, "streamlineenglish", 90 + order, url, "${p}a.jpeg", "${p}b.jpeg", "${p}c.jpeg", "$p.mp3")
        listening.pick(7)
        // Positions 2 to 4 follow the two bundled units and match ids 101 to 103.
        for (pos in 0..2) listening.download(pos + 2, "streamlineenglish", 101 + pos)
        val uk = File(listening.base, "destinations").path
        // Position 3 is unit 12, which must read the 11b files.
        assertEquals(listOf("11bc.jpeg", "11ba.jpeg", "11bb.jpeg").map { "file://$uk/$it" },
            listening.openUnit(3).pages())
        assertEquals("02:05", listening.openUnit(3).play("$uk/11b.mp3"))

        // Deleting a unit removes its own files only, for both courses.
        listening.delete(3)
        // Unit 12's 11b files are gone, while unit 13's files named 12 remain.
        for (s in listOf("a.jpeg", "b.jpeg", "c.jpeg", ".mp3")) {
            assertFalse(File(uk, "11b$s").exists())
            assertTrue(File(uk, "12$s").exists())
        }
        listening.pick(2)
        listening.delete(1)
        // The US folder held only the unit deleted here, so it must be empty afterwards.
        assertTrue(File(us).list()!!.isEmpty())
    }
}
