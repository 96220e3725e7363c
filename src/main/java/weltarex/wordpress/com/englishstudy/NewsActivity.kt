/*
 * Shows a drawer of fixed news groups and, in the main pane, the articles of the picked group,
 * fetched as RSS-style XML on an IO coroutine and parsed with Jsoup. onCreate sets up the toolbar
 * and drawer toggle, fills the group list, then loads the first group. Tapping a group calls
 * loadArticles, retitles the action bar and closes the drawer. loadingUrl is read when each fetch
 * finishes so that only the latest pick reaches the list, and tapping an article starts
 * DetailNewsActivity with its link and title as extras.
 */
package weltarex.wordpress.com.englishstudy

import android.content.res.Configuration
import android.os.Bundle
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.parser.Parser
import weltarex.wordpress.com.adapters.ArticleAdapter
import weltarex.wordpress.com.adapters.NewsAdapter
import weltarex.wordpress.com.englishstudy.databinding.ActivityNewsBinding
import weltarex.wordpress.com.models.Article
import weltarex.wordpress.com.models.NewsGroup

class NewsActivity : BaseActivity() {
    /**
     * Filled by loadGroup. onCreate reads index 0 right after, so loadGroup must run before the
     * first loadArticles call.
     */
    private var dtGroup: ArrayList<NewsGroup> = ArrayList()
    /**
     * Set to an empty list when a load starts and replaced on the main thread when the matching
     * fetch finishes. The article click handler reads this field, not the adapter's own list.
     */
    var dtArticle: List<Article>? = null
    private var mNewsAdapter: NewsAdapter? = null
    var mArticleAdapter: ArticleAdapter? = null
    /**
     * URL of the most recent loadArticles call. A finished fetch whose URL differs from it is
     * dropped.
     */
    private var loadingUrl: String? = null

    var binding: ActivityNewsBinding? = null
    private var mDrawerToggle: ActionBarDrawerToggle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar()
        // The toggle ties the home button to the drawer. It relies on syncState in onPostCreate
        // and the configuration forwarding below to keep its icon in step with the drawer state.
        mDrawerToggle = object : ActionBarDrawerToggle(
                this,   // host Activity
                binding?.drawerLayout,   // DrawerLayout object
                R.string.drawer_open,   // "open drawer" description
                R.string.drawer_close // "close drawer" description
        ) {}
        binding?.drawerLayout?.addDrawerListener(mDrawerToggle!!)
        loadGroup()
        // Starts on the first group, which matches the "All zones" title set just below.
        loadArticles(dtGroup[0].link)
        if (supportActionBar != null)
        supportActionBar!!.title = "All zones"
    }

    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mDrawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle != null) {
            // When the toggle consumes the home tap, it opens or closes the drawer and the event
            // goes no further.
            if (mDrawerToggle!!.onOptionsItemSelected(item)) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A local val lets the null check smart-cast for the call below.
        val interstitial = interstitial
        if (interstitial != null) {
            interstitial.show(this)
        }
    }

    private fun loadGroup() {
        // A fresh list on each call keeps repeat calls from appending duplicate groups.
        dtGroup = ArrayList()
        // Each group pairs a drawer label with the feed URL that loadArticles fetches. The label's
        // leading marker is stripped when it is used as the title.
        dtGroup.add(NewsGroup("» All zones", "https://learningenglish.voanews.com/api/epiqq"))
        dtGroup.add(NewsGroup("» World", "https://learningenglish.voanews.com/api/zymppeq\$pp"))
        dtGroup.add(NewsGroup("» USA", "https://learningenglish.voanews.com/api/zvmpmeo\$pm"))
        dtGroup.add(NewsGroup("» Business", "https://learningenglish.voanews.com/api/z_mpier\$pi"))
        dtGroup.add(NewsGroup("» Education", "https://learningenglish.voanews.com/api/ztmp_ei\$p_"))
        dtGroup.add(NewsGroup("» Everyday Grammar", "https://learningenglish.voanews.com/api/zoroqqegtoqq"))
        dtGroup.add(NewsGroup("» Health & Lifestyle", "https://learningenglish.voanews.com/api/zmmpqe\$-po"))
        dtGroup.add(NewsGroup("» Entertainment", "https://learningenglish.voanews.com/api/z\$mpoet\$pi"))
        dtGroup.add(NewsGroup("» Science & Technology", "https://learningenglish.voanews.com/api/zpmpre--pq"))
        dtGroup.add(NewsGroup("» As It Is", "https://learningenglish.voanews.com/api/zkm-qem\$-o"))
        dtGroup.add(NewsGroup("» American Mosaic", "https://learningenglish.voanews.com/api/zpyp_e-rm_"))
        dtGroup.add(NewsGroup("» In the News", "https://learningenglish.voanews.com/api/zig_oejmyo"))
        dtGroup.add(NewsGroup("» The Making of a Nation", "https://learningenglish.voanews.com/api/zj_pveyrmv"))
        dtGroup.add(NewsGroup("» Science in the News", "https://learningenglish.voanews.com/api/zmg_pe\$myp"))
        dtGroup.add(NewsGroup("» This Is America", "https://learningenglish.voanews.com/api/z_g_mer_ym"))
        dtGroup.add(NewsGroup("» Words and Their Stories", "https://learningenglish.voanews.com/api/zmypye\$rmy"))
        dtGroup.add(NewsGroup("» American Stories", "https://learningenglish.voanews.com/api/zyg__eq_y_"))
        binding?.lstMenu?.setHasFixedSize(true)
        // With splitting off, touches are not dispatched to two rows at once, so two groups can't
        // be picked by one multi-finger tap.
        binding?.lstMenu?.isMotionEventSplittingEnabled = false
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.lstMenu?.layoutManager = layoutManager
        // The callback gets the adapter position as an index into dtGroup. For example, position 2
        // loads the third feed and sets the title to " USA", keeping the leading space because
        // only the marker character is removed.
        mNewsAdapter = NewsAdapter(dtGroup, applicationContext) { position: Int ->
            loadArticles(dtGroup[position].link)
            if (supportActionBar != null)
            supportActionBar!!.title = dtGroup[position].name.replace("»", "")
            binding?.drawerLayout?.closeDrawer(binding?.lstMenu!!)
        }
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // Throws if the divider drawable can't be resolved.
        val mDivider = ContextCompat.getDrawable(this, R.drawable.divider)!!
        dividerItemDecoration.setDrawable(mDivider)

        binding?.lstMenu?.addItemDecoration(dividerItemDecoration)
        binding?.lstMenu?.adapter = mNewsAdapter

    }

    @Suppress("SameParameterValue")
    private fun parseXMLJsoup(urlLink: String): List<Article> {
        val articles = arrayListOf<Article>()
        try {
            val content = Jsoup.connect(urlLink).parser(Parser.xmlParser()).get().toString()
            // The page is fetched and parsed again with the XML parser whatever content type the
            // server sends. The HTML parser treats <link> as a void element, so each item's link
            // text would come back mixed with the text after it.
            val soup = Jsoup.parse(content, "", Parser.xmlParser())
            // Each item element becomes one Article. A missing child tag gives empty text or an
            // empty attribute rather than null.
            val allEntries = soup.getElementsByTag("item")
            for (entry in allEntries) {
                val article = Article()
                article.title = entry.getElementsByTag("title").text()
                article.link = entry.getElementsByTag("link").text()
                var image = entry.getElementsByTag("enclosure").attr("url")
                // Swaps the size segment of the enclosure URL. For example, "a_w800_h450.jpg"
                // becomes "a_w300.jpg", and URLs without that segment stay unchanged.
                image = image.replace("w800_h450", "w300")
                article.image = image
                article.date = entry.getElementsByTag("pubDate").text()
                articles.add(article)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return articles
    }

    private fun loadArticles(url: String) {
        // Shows the progress bar in place of the list until the fetch for this URL lands.
        binding?.pBar?.visibility = View.VISIBLE
        binding?.lstMain?.visibility = View.INVISIBLE
        dtArticle = ArrayList()
        loadingUrl = url
        // The fetch runs off the main thread, and the UI work is switched back to Dispatchers.Main
        // below.
        CoroutineScope(Dispatchers.IO).launch ((exceptionHandler)) {
            val articles = parseXMLJsoup(url);
            withContext(Dispatchers.Main) {
                // A load overtaken by a later pick drops its articles.
                if (url != loadingUrl) return@withContext
                // Only the current load reaches here, so the progress bar is hidden only when the
                // latest group's articles arrive.
                binding?.pBar?.visibility = View.GONE
                binding?.lstMain?.visibility = View.VISIBLE
                binding?.lstMain?.setHasFixedSize(true)
                binding?.lstMain?.isMotionEventSplittingEnabled = false
                val layoutManager = LinearLayoutManager(this@NewsActivity, LinearLayoutManager.VERTICAL, false)
                binding?.lstMain?.layoutManager = layoutManager
                dtArticle = articles
                // Each load builds a new adapter. Its click handler opens the detail screen with
                // the tapped article's link and title.
                mArticleAdapter = ArticleAdapter(dtArticle ?: emptyList()) { position: Int ->
                    val intent = Intent(applicationContext, DetailNewsActivity::class.java)
                    intent.putExtra("link", dtArticle!![position].link)
                    intent.putExtra("title", dtArticle!![position].title)
                    startActivity(intent)
                }
                val dividerItemDecoration = DividerItemDecoration(this@NewsActivity, DividerItemDecoration.VERTICAL)
                val mDivider = ContextCompat.getDrawable(this@NewsActivity, R.drawable.divider)!!
                dividerItemDecoration.setDrawable(mDivider)
                // Add the divider only once; the list is reloaded for every group
                if (binding?.lstMain?.itemDecorationCount == 0) {
                    binding?.lstMain?.addItemDecoration(dividerItemDecoration);
                }
                // Setting the new adapter replaces the previous group's rows in one step.
                binding?.lstMain?.adapter = mArticleAdapter

            }
        }

    }
}
