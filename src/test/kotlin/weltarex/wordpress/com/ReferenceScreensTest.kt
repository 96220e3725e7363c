/*
 * Drives the reference screens through the same path the launcher uses. Each test starts the app,
 * opens a main menu entry by its id, and reads the screen's lists and web view through Robolectric
 * shadows. It then starts the app again, opens the same entry, and checks that the earlier choice
 * is restored. Lists are laid out through row before a row's text or colour is read, so their view
 * holders exist without a real screen. Results produced off the main thread are awaited with
 * waitUntil.
 */
package weltarex.wordpress.com

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import weltarex.wordpress.com.englishstudy.GrammarActivity
import weltarex.wordpress.com.englishstudy.R

/**
 * Grammar, essays, quotations and irregular verbs from the main menu: each shows its bundled
 * content, and a choice made in a drawer is still chosen when the app is started again.
 */
@RunWith(RobolectricTestRunner::class)
class ReferenceScreensTest {
    /** Starts the app again, so that its settings are read back, and opens a main menu entry. */
    private fun <T : Activity> open(menuId: Int): T = launch(startApp().openMenu(menuId))

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Returns the Robolectric shadow of the WebView, so a test can read what was last loaded
     * without rendering it.
     */
    private fun Activity.web() = shadowOf(findViewById<WebView>(R.id.web))
    private fun Activity.page() = web().lastLoadedUrl.substringAfter("android_asset/")
    /**
     * Essays arrive through loadDataWithBaseURL rather than a URL, so this returns the HTML given
     * there. It is null until such a load happens, which the essay waits depend on.
     */
    private fun Activity.essay() = web().lastLoadDataWithBaseURL?.data

    private fun RecyclerView.text(pos: Int, id: Int) = row(pos).itemView.findViewById<TextView>(id).text.toString()
    /**
     * The white text colour of tvMenu is the only sign of selection these tests check.
     */
    private fun RecyclerView.chosen(pos: Int) =
        row(pos).itemView.findViewById<TextView>(R.id.tvMenu).currentTextColor == Color.WHITE
    private fun RecyclerView.tap(pos: Int) { row(pos).itemView.performClick() }

    @Test
    fun grammarTopicAndLanguageComeBack() {
        // Menu id 8 is grammar. With no saved choice it opens the first English page, "-ing
        // forms", and lists 105 topics.
        var grammar = open<GrammarActivity>(8)
        assertEquals("grammar_en/-ingforms.html", grammar.page())
        assertTrue(grammar.assets.open(grammar.page()).reader().readText().contains("-ing"))
        assertEquals(105, grammar.list(R.id.lstMenu).adapter!!.itemCount)
        assertEquals("possessives: nouns", grammar.list(R.id.lstMenu).text(57, R.id.tvMenu))
        // Tapping row 57 must load that topic's asset page; the restart below shows the choice was
        // stored.
        grammar.list(R.id.lstMenu).tap(57)
        assertEquals("grammar_en/possessives_nouns.html", grammar.page())

        // A new start rebuilds every activity, so the page and the white row 57 can only come from
        // saved settings.
        grammar = open(8)
        assertEquals("grammar_en/possessives_nouns.html", grammar.page())
        assertTrue(grammar.list(R.id.lstMenu).chosen(57))

        // Switches to the theory set: 3 rows starting at 1.htm. Row 1 maps to 2.htm, so positions
        // are one below the file numbers.
        grammar.onOptionsItemSelected(RoboMenuItem(R.id.mnuGrammarEn))
        assertEquals("grammar_theory/1.htm", grammar.page())
        assertEquals(3, grammar.list(R.id.lstMenu).adapter!!.itemCount)
        assertTrue(grammar.list(R.id.lstMenu).text(1, R.id.tvMenu).contains("Past simple"))
        grammar.list(R.id.lstMenu).tap(1)
        assertEquals("grammar_theory/2.htm", grammar.page())
        assertTrue(grammar.assets.open(grammar.page()).reader().readText().contains("Past simple"))

        // Both the chosen set (3 rows) and its page come back, so the set is saved along with the
        // topic.
        grammar = open(8)
        assertEquals("grammar_theory/2.htm", grammar.page())
        assertEquals(3, grammar.list(R.id.lstMenu).adapter!!.itemCount)
        assertTrue(grammar.list(R.id.lstMenu).chosen(1))
    }

    @Test
    fun essayChoiceComesBack() {
        // Menu id 7 is essays. The essay text and the two-entry list both arrive asynchronously,
        // so the test waits for both before checking.
        var essay = open<Activity>(7)
        waitUntil { essay.essay() != null && essay.list(R.id.lstMenu).adapter?.itemCount == 2 }
        assertTrue(essay.essay()!!.contains("My Hometown"))
        assertTrue(essay.essay()!!.contains("a small town near the sea"))
        assertEquals("The Benefits of Reading", essay.list(R.id.lstMenu).text(1, R.id.tvMenu))
        essay.list(R.id.lstMenu).tap(1)
        // The tap is only seen once the loaded HTML changes to the second essay.
        waitUntil { essay.essay()!!.contains("The Benefits of Reading") }
        assertTrue(essay.list(R.id.lstMenu).chosen(1))

        essay = open(7)
        waitUntil { essay.essay() != null && essay.list(R.id.lstMenu).adapter?.itemCount == 2 }
        assertTrue(essay.essay()!!.contains("The Benefits of Reading"))
        assertTrue(essay.list(R.id.lstMenu).chosen(1))
    }

    @Test
    fun quotationTopicComesBack() {
        // Menu id 11 is quotations: lstMenu holds 25 topics, and lstMain holds the 3 quotes of the
        // first topic.
        var quotes = open<Activity>(11)
        waitUntil { quotes.list(R.id.lstMenu).adapter != null && quotes.list(R.id.lstMain).adapter != null }
        assertEquals(25, quotes.list(R.id.lstMenu).adapter!!.itemCount)
        assertEquals(3, quotes.list(R.id.lstMain).adapter!!.itemCount)
        assertEquals("John Lennon", quotes.list(R.id.lstMain).text(0, R.id.tvAuthor))
        // The wait below takes a different adapter instance as the sign that the tapped topic's
        // quotes have been shown.
        val before = quotes.list(R.id.lstMain).adapter
        quotes.list(R.id.lstMenu).tap(1)
        waitUntil { quotes.list(R.id.lstMain).adapter !== before }
        assertEquals("Love all, trust a few, do wrong to none.", quotes.list(R.id.lstMain).text(0, R.id.tvTitle))

        quotes = open(11)
        waitUntil { quotes.list(R.id.lstMenu).adapter != null && quotes.list(R.id.lstMain).adapter != null }
        // After the restart, the toolbar title names the chosen topic.
        assertEquals("Love", (quotes as AppCompatActivity).supportActionBar?.title)
        assertEquals("Love all, trust a few, do wrong to none.", quotes.list(R.id.lstMain).text(0, R.id.tvTitle))
        assertTrue(quotes.list(R.id.lstMenu).chosen(1))
    }

    @Test
    fun verbSearchNarrowsAndClears() {
        // Menu id 9 lists 16 verbs in rvVerb when no filter is set.
        val verbs = open<Activity>(9)
        val list = verbs.list(R.id.rvVerb)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(16, list.adapter!!.itemCount)
        // The view with id toolbar is a ViewGroup whose first child is the Toolbar. Its search
        // item is awaited because the menu may not be filled yet.
        val toolbar = verbs.findViewById<ViewGroup>(R.id.toolbar).getChildAt(0) as Toolbar
        waitUntil { toolbar.menu.findItem(R.id.mnuSearch) != null }
        val search = toolbar.menu.findItem(R.id.mnuSearch).actionView as SearchView

        // The query is set without submitting. "br" narrows the list to "break" and "bring" in
        // that order, and an empty query brings back all 16. Counts are awaited rather than read
        // at once.
        search.setQuery("br", false)
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("break", "bring"), (0..1).map { list.text(it, R.id.tv1) })
        search.setQuery("", false)
        waitUntil { list.adapter!!.itemCount == 16 }
    }
}
