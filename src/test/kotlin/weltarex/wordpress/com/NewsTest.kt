/*
 * Runs the news list and article screens against a local HTTP server that answers from a fixed map
 * of paths. The feed's item links embed the server's own URL, so the server is built first and the
 * map is read only when a request arrives. showGroup uses reflection to rewrite the link of a
 * drawer group in the private dtGroup list, taps the group, and waits for the progress bar to
 * hide. content waits the same way on the article screen and returns the HTML last given to its
 * WebView.
 */
package weltarex.wordpress.com

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import weltarex.wordpress.com.englishstudy.DetailNewsActivity
import weltarex.wordpress.com.englishstudy.NewsActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.models.NewsGroup

/** English news (main menu 16) against a feed and article pages of a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * The lambda reads pages only while handling a request, after all initialisers below have run;
     * a path missing from the map yields null.
     */
    private val server = localServer { path -> pages[path]?.let { it.first to it.second.toByteArray() } }
    /**
     * Read during construction, right after server, so feed can embed links to this server.
     */
    private val base = server.url
    /** path to (content type, body) */
    private val feed = """<?xml version="1.0" encoding="UTF-8"?><rss version="2.0"><channel>
            <item><title>Rivers of Europe</title><link>$base/article</link><pubDate>Mon, 04 Mar 2024</pubDate></item>
            <item><title>A quiet page</title><link>$base/plain</link></item></channel></rss>"""
    /**
     * /feed.html sends the same RSS text labelled text/html, so the list can be checked for a feed
     * sent with the wrong type.
     */
    private val pages: Map<String, Pair<String, String>> = mapOf(
        "/feed" to ("application/rss+xml" to feed),
        "/feed.html" to ("text/html" to feed),
        "/article" to ("text/html" to
            "<html><body><div class='wsw'><p>Rivers carry water.</p><a href='/audio/river.mp3'>MP3</a></div></body></html>"),
        "/plain" to ("text/html" to "<html><body><div class='wsw'><p>No sound here.</p></div></body></html>"),
    )

    @After
    fun stop() = server.stop(0)

    /** Points drawer group pos at url (after the first load ended) and taps it. */
    private fun NewsActivity.showGroup(pos: Int, url: String) {
        // Waiting for the first load to finish keeps it from overwriting the list that the tapped
        // group loads.
        waitUntil { binding!!.lstMain.adapter != null }
        @Suppress("UNCHECKED_CAST")
        val groups = NewsActivity::class.java.getDeclaredField("dtGroup")
            .apply { isAccessible = true }.get(this) as ArrayList<NewsGroup>
        // The link is changed in place in the activity's own list, so the tap loads this URL.
        groups[pos].link = url
        binding!!.lstMenu.row(pos).itemView.performClick()
        // The progress bar turning GONE marks the end of the load, whether it succeeded or failed.
        waitUntil { binding!!.pBar.visibility == View.GONE }
    }

    private fun DetailNewsActivity.content(): String {
        waitUntil { findViewById<View>(R.id.pBar).visibility == View.GONE }
        return shadowOf(findViewById<WebView>(R.id.webContent)).lastLoadDataWithBaseURL.data
    }

    @Test
    fun feedListsArticlesAndArticlePlaysAudio() {
        val news = launch<NewsActivity>(startApp().openMenu(16))
        news.showGroup(0, "$base/feed")
        val list = news.binding!!.lstMain
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.row(0).itemView
        assertEquals("Rivers of Europe", row.findViewById<TextView>(R.id.tvTitle).text.toString())
        row.performClick()
        val open = nextStarted(news)
        // The row passes its article link to the detail screen as the "link" extra.
        assertEquals("$base/article", open.getStringExtra("link"))

        // Registered before the page opens: the article's relative href /audio/river.mp3 resolves
        // against base to this URL, with 125000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("$base/audio/river.mp3"),
            ShadowMediaPlayer.MediaInfo(125000, 0))
        val page = launch<DetailNewsActivity>(open)
        assertTrue(page.content().contains("Rivers carry water."))
        assertEquals("Rivers of Europe", page.supportActionBar!!.title)
        // The player shows because the article contains an MP3 link.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutPlayer).visibility)
        page.findViewById<View>(R.id.btnPlay).performClick()
        // 125000 ms shows as 02:05.
        waitUntil { page.findViewById<TextView>(R.id.tvTotalTime).text == "02:05" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds of clock give 00:02.
        assertEquals("00:02", page.findViewById<TextView>(R.id.tvCurrentTime).text.toString())
        assertEquals(20, page.findViewById<SeekBar>(R.id.sbTimer).progress)
    }

    @Test
    fun failedFeedEmptiesListAndPageWithoutAudioHidesPlayer() {
        // Built directly rather than from the main menu.
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        news.showGroup(1, "$base/feed")
        assertEquals(2, news.binding!!.lstMain.adapter!!.itemCount)
        // A feed sent as HTML keeps its links.
        news.showGroup(3, "$base/feed.html")
        news.binding!!.lstMain.row(0).itemView.performClick()
        assertEquals("$base/article", nextStarted(news).getStringExtra("link"))
        // /missing is not in the map, so the load fails and the list ends with no rows.
        news.showGroup(2, "$base/missing")
        assertEquals(0, news.binding!!.lstMain.adapter!!.itemCount)

        // Carries the same extras a row tap would send.
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailNewsActivity::class.java)
            .putExtra("link", "$base/plain").putExtra("title", "A quiet page")
        val page = launch<DetailNewsActivity>(intent)
        assertTrue(page.content().contains("No sound here."))
        // With no MP3 link in the article, the player stays hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.layoutPlayer).visibility)
    }
}
