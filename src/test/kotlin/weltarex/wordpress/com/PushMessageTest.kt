/*
 * Feeds data messages straight into the messaging service's onMessageReceived and checks what
 * reaches the Room database, the system notifications, the main screen's bell, the notification
 * centre and the message page. The Before hook closes and clears AppDatabase's private singleton,
 * so each test opens the database in its own application's files. db runs DAO calls on
 * Dispatchers.IO under runBlocking and returns their result. Tests poll with waitUntil rather than
 * reading once after a push. The migration test writes a version-1 schema by hand before Room
 * opens the file for the first time.
 */
package weltarex.wordpress.com

import android.app.NotificationManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import weltarex.wordpress.com.englishstudy.NotificationCenterActivity
import weltarex.wordpress.com.englishstudy.PushContentActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.WelcomeActivity
import weltarex.wordpress.com.englishstudy.pronunciation.PronunciationActivity
import weltarex.wordpress.com.fcm.MyFirebaseMessagingService
import weltarex.wordpress.com.repository.AppDatabase
import weltarex.wordpress.com.repository.Pronunciation
import weltarex.wordpress.com.repository.WordDay
import java.util.Locale

/**
 * Push messages (news, word of the day), the bell and notification centre, the message page,
 * pronunciation history and the Room migrations.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The Room singleton outlives a test's application here; each test opens its own files. */
    @Before
    fun freshDatabase() {
        // Closing the old instance releases its files, and clearing the field makes getInstance
        // build a new one for this test's application.
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /**
     * Runs off the main thread, where Room by default refuses queries, and blocks until the result
     * is back.
     */
    private fun <T> db(block: AppDatabase.() -> T): T =
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).block() }

    /**
     * Each call builds and creates a new service instance, then hands it one message whose data
     * holds the given pairs.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf(*data)))

    /**
     * Every notification posted so far, in this test's application.
     */
    private fun posted() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun newsIsStoredNotifiedListedOpenedAndRead() {
        // An older message, already opened from its system notification, which marks its own row read.
        push("clickAction" to "news", "title" to "Old news", "content" to "<p>Old</p>", "category" to "2")
        waitUntil { db { notificationDao().getAll() }.size == 1 }
        // The notification's content intent targets the message page.
        val old = shadowOf(posted().single().contentIntent).savedIntent
        assertEquals(PushContentActivity::class.java.name, old.component!!.className)
        // Opening the page marks this row read, so the unread count drops to zero.
        launch<PushContentActivity>(old)
        waitUntil { db { notificationDao().getTotalUnreadNotification() } == 0 }

        push("clickAction" to "news", "title" to "Big news", "content" to "<p>Story</p>",
            "category" to "1", "interest" to "0")
        // The new message is stored as a second row, unread.
        waitUntil { db { notificationDao().getAll() }.size == 2 }
        assertTrue(posted().any {
            // The notification text is a prefix followed by the title.
            it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() == "\uD83C\uDF10  Big news" })
        // Both pushes share one channel.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).notificationChannels.size)

        val main = startApp()
        val dot = main.findViewById<View>(R.id.indicator)
        // The dot appears because one stored message is unread.
        waitUntil { dot.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.bellPanel).performClick()
        val bell = nextStarted(main)
        val centre = launch<NotificationCenterActivity>(bell)
        val list = centre.findViewById<RecyclerView>(R.id.rvNotification)
        waitUntil { list.adapter?.itemCount == 2 }
        val oldTitle = list.row(1).itemView.findViewById<TextView>(R.id.tvTitle)
        assertEquals("Old news", oldTitle.text.toString())
        // The already read message is drawn in the normal typeface.
        assertEquals(Typeface.DEFAULT, oldTitle.typeface)
        val row = list.row(0).itemView
        val title = row.findViewById<TextView>(R.id.tvTitle)
        assertEquals("Big news", title.text.toString())
        // Row 0 is the newer, unread message, drawn in bold.
        assertEquals(Typeface.DEFAULT_BOLD, title.typeface)

        row.performClick()
        val page = launch<PushContentActivity>(nextStarted(centre))
        // The page shows the pushed content as HTML.
        assertEquals("<p>Story</p>", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
        // Opening from the centre also marks the message read.
        waitUntil { db { notificationDao().getTotalUnreadNotification() } == 0 }

        centre.finish()
        // Delivering the centre's result to the main screen makes it recheck the unread count and
        // hide the dot.
        shadowOf(main).receiveResult(bell, shadowOf(centre).resultCode, null)
        waitUntil { dot.visibility == View.INVISIBLE }
    }

    @Test
    fun newestWordOfTheDayShowsOnMainCard() {
        push("clickAction" to "wordoftheday", "word" to "early", "ipa" to "ˈɜːli", "meaning" to "sớm",
            "example" to "Come early.")
        waitUntil { db { wordDayDao().getAll() }.size == 1 }
        push("clickAction" to "wordoftheday", "word" to "serendipity", "ipa" to "ˌserənˈdɪpəti",
            "meaning" to "sự tình cờ may mắn", "example" to "It was pure serendipity.")
        // Each word of the day is stored as its own row.
        waitUntil { db { wordDayDao().getAll() }.size == 2 }

        val main = startApp()
        val word = main.findViewById<TextView>(R.id.tvWord)
        // The main card shows the newer of the two words.
        waitUntil { word.text.toString() == "serendipity" }
        // The IPA is shown wrapped in slashes.
        assertEquals("/ˌserənˈdɪpəti/", main.findViewById<TextView>(R.id.tvIPA).text.toString())
        assertEquals("sự tình cờ may mắn", main.findViewById<TextView>(R.id.tvMeaning).text.toString())
        assertEquals("It was pure serendipity.", main.findViewById<TextView>(R.id.tvExample).text.toString())
    }

    @Test
    fun pronouncedWordIsKeptSpokenAgainAndDeleted() {
        val screen = launch<PronunciationActivity>(startApp().openMenu(17))
        val edit = screen.findViewById<EditText>(R.id.edtWord)
        // The British choice sets the UK locale for speech.
        screen.findViewById<View>(R.id.radBritish).performClick()
        edit.setText("schedule")
        screen.findViewById<View>(R.id.btnPronounce).performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("schedule", tts.lastSpokenText)
        assertEquals(Locale.UK, tts.currentLanguage)
        // The field is cleared after the word is spoken.
        assertEquals("", edit.text.toString())

        val list = screen.findViewById<RecyclerView>(R.id.rvWord)
        // Each pronounced word is kept as one history row.
        waitUntil { list.adapter?.itemCount == 1 }
        val row = list.row(0).itemView
        assertEquals("schedule", row.findViewById<TextView>(R.id.tvWord).text.toString())
        screen.findViewById<View>(R.id.radAmerican).performClick()
        tts.clearLastSpokenText()
        row.performClick()
        assertEquals("schedule", tts.lastSpokenText)
        // Tapping a history row speaks the word again in the language selected now, US after the
        // switch.
        assertEquals(Locale.US, tts.currentLanguage)

        row.findViewById<View>(R.id.btnDelete).performClick()
        // The row's delete button removes it from the history.
        waitUntil { list.adapter?.itemCount == 0 }
    }

    @Test
    fun versionOneDatabaseMigratesToThree() {
        // Builds the version-1 file by hand: only the notification table, keyed by time, holding
        // one row.
        val file = app.getDatabasePath(AppDatabase.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`title` TEXT NOT NULL, `category` TEXT, " +
                "`content` TEXT, `adsType` TEXT, `time` INTEGER NOT NULL, `receiveTimeDisplay` TEXT, " +
                "`isRead` INTEGER NOT NULL, PRIMARY KEY(`time`))")
            it.execSQL("INSERT INTO notification VALUES ('Old', '1', '<p>x</p>', '0', 5, 'then', 0)")
            it.version = 1
        }

        // Opening through Room migrates the file to version 3.
        assertEquals(3, db { openHelper.readableDatabase.version })
        // The old row survives the migration.
        assertEquals("Old", db { notificationDao().getAll() }.single().title)
        // The word and pronunciation tables added by later versions accept writes and reads.
        db { wordDayDao().insert(WordDay(0, "w", "m", "/i/", "e")) }
        assertEquals("w", db { wordDayDao().getFirstWord().word })
        db { pronunciationDao().insert(Pronunciation("p", 1)); pronunciationDao().deleteWord("p") }
    }

    @Test
    fun unknownActionStoresNothingAndUntitledNewsStillOpens() {
        push("clickAction" to "promo", "title" to "x", "word" to "x")
        // Neither a push with an unknown action nor one with no action stores or posts anything.
        push("title" to "no action")
        push("clickAction" to "news", "content" to "<b>Hi</b>", "category" to "4")
        waitUntil { db { notificationDao().getAll() }.size == 1 }
        // News without a title is still stored, with an empty title.
        assertEquals("", db { notificationDao().getAll() }.single().title)
        assertEquals(0, db { wordDayDao().getAll() }.size)
        val notice = posted().single()
        // The text is the prefix for category 4 followed by the empty title.
        assertEquals("\uD83C\uDF93  ", notice.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        val page = launch<PushContentActivity>(shadowOf(notice.contentIntent).savedIntent)
        // The page stays open even though the message has no title.
        assertFalse(page.isFinishing)
        assertEquals("<b>Hi</b>", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
        waitUntil { db { notificationDao().getTotalUnreadNotification() } == 0 }

        val empty = Robolectric.buildActivity(PushContentActivity::class.java).setup().get()
        // With no extras, the page finishes at once and starts WelcomeActivity instead.
        assertTrue(empty.isFinishing)
        assertEquals(WelcomeActivity::class.java.name, nextStarted(empty).component!!.className)
    }
}
