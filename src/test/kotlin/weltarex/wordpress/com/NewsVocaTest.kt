/*
 * Writes twelve news documents as JSON to firestore/news.json in filesDir, starts the app, and
 * follows the main screen's news carousel into the article, its vocabulary list, text to speech
 * and flashcards. The days are shuffled, so the expected order can only come from the app sorting
 * by createdDate with the newest first and keeping ten. Each document carries two words, and the
 * first word is tagged with the day, so its text shows which article the detail and flashcards
 * loaded.
 */
package weltarex.wordpress.com

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import weltarex.wordpress.com.englishstudy.FlashcardActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.kotlin.news_vocas.DetailNewsVocaActivity
import weltarex.wordpress.com.kotlin.news_vocas.NewsVocaAdapter
import weltarex.wordpress.com.kotlin.news_vocas.NewsVocasFragment
import weltarex.wordpress.com.kotlin.news_vocas.VocabularyFragment

/** The main screen's news carousel over the Firestore collection "news" stored on the device. */
@RunWith(RobolectricTestRunner::class)
class NewsVocaTest {
    @Test
    fun carouselShowsNewestTenAndOpensArticleWordsAndFlashcards() {
        val docs = JSONArray()
        // The shuffled order rules out insertion order as the source of the result; days 1 and 2
        // are the oldest and must fall off, leaving 12 down to 3.
        for (day in listOf(3, 12, 7, 1, 10, 5, 9, 2, 11, 4, 8, 6)) {
            val words = JSONArray()
                .put(JSONObject().put("word", "harbour$day").put("meaning", "bến cảng").put("ipa", "ˈhɑːbə"))
                .put(JSONObject().put("word", "tide").put("meaning", "thủy triều"))
            // "vacabularies" is the key the app reads, spelled as it stands; %02d pads the day to
            // two digits, so 3 becomes 03.
            docs.put(JSONObject().put("title", "News $day").put("author", "Author $day")
                .put("createdDate", "2024-03-%02d 08:00".format(day)).put("content", "<p>Story $day</p>")
                .put("source", "Local").put("vacabularies", words))
        }
        // Written before startApp, so the first load of the main screen finds it.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "firestore/news.json")
        file.parentFile!!.mkdirs()
        file.writeText(docs.toString())

        val main = startApp()
        val cards = main.findViewById<RecyclerView>(R.id.rvNews)
        waitUntil { cards.adapter != null }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.newsTitle).visibility)
        // Ten titles, newest first: News 12 down to News 3.
        assertEquals((12 downTo 3).map { "News $it" }, (cards.adapter as NewsVocaAdapter).data.map { it.title })
        // Row 0 is the newest article, day 12.
        assertEquals("Author 12", cards.row(0).itemView.findViewById<TextView>(R.id.tvAuthor).text.toString())
        cards.row(0).itemView.performClick()

        val detail = launch<DetailNewsVocaActivity>(nextStarted(main))
        assertEquals("News 12", detail.supportActionBar!!.title)
        // The detail screen hosts two fragments, the article and its words, which are attached
        // after launch.
        waitUntil { detail.supportFragmentManager.fragments.size == 2 }
        val fragments = detail.supportFragmentManager.fragments
        val article = fragments.first { it is NewsVocasFragment }.requireView().findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(article).lastLoadDataWithBaseURL.data.contains("<p>Story 12</p>"))
        val words = fragments.first { it is VocabularyFragment }.requireView()
        val row = words.findViewById<RecyclerView>(R.id.rvVocabulary).row(0).itemView
        // The IPA is shown wrapped in slashes.
        assertEquals("/ˈhɑːbə/", row.findViewById<TextView>(R.id.tvIpa).text.toString())
        row.findViewById<View>(R.id.btnSpeak).performClick()
        // The speak button sends the word itself to text to speech.
        assertEquals("harbour12", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        words.findViewById<View>(R.id.btnFlashCard).performClick()
        val flashcards = launch<FlashcardActivity>(nextStarted(detail))
        val pager = flashcards.findViewById<ViewPager>(R.id.viewPager)
        waitUntil { (pager.adapter?.count ?: 0) > 0 }
        // Two cards, one for each word of the article.
        assertEquals(2, pager.adapter!!.count)
        // The first card shows the first word, confirming the flashcards came from article 12.
        waitUntil { flashcards.findViewById<TextView>(R.id.tvWord)?.text == "harbour12" }
    }
}
