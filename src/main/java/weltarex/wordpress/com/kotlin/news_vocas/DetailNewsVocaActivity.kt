/*
 * Shows one NewsVoca in two swipeable tabs. open() puts the item in an Intent under KEY, and
 * onCreate reads it back, uses its title for the toolbar and builds the pager. showViewPager
 * creates both fragments up front and hands them to NewsVocasPagerAdapter, whose tab titles come
 * from string resources in the same order. The toolbar menu offers the up button and a shortcut to
 * the dictionary screen.
 */
package weltarex.wordpress.com.kotlin.news_vocas

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import weltarex.wordpress.com.englishstudy.BaseActivity
import weltarex.wordpress.com.englishstudy.BaseFragment
import weltarex.wordpress.com.englishstudy.DictionaryActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ActivityDetailNewsVocaBinding

class DetailNewsVocaActivity : BaseActivity() {

    private var binding: ActivityDetailNewsVocaBinding? = null
    /**
     * This is kept so that showViewPager can pass the same item to both tabs. It stays null if the
     * Intent had no extra.
     */
    private var news: NewsVoca? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailNewsVocaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The banner loads only when the inflated layout has an adView.
        binding?.adView?.let {
            loadBannerAds(it)
        }
        val newsVoca = intent.getParcelableExtra<NewsVoca>(KEY)
        this.news = newsVoca
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = newsVoca?.title
        showViewPager()
    }

    private fun showViewPager() {
        val data = ArrayList<BaseFragment>()
        data.add(NewsVocasFragment.newInstance(this.news))
        data.add(VocabularyFragment.newInstance(this.news))
        val adapter = NewsVocasPagerAdapter(this, data, supportFragmentManager)
        binding?.viewPager?.adapter = adapter
        // This runs after the adapter is set, so the tabs are built from its page titles right
        // away.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts the same as the Back button.
            android.R.id.home -> onBackPressed()
            R.id.actionDictionary -> {
                val intent = Intent(applicationContext, DictionaryActivity::class.java).apply {
                    putExtra("showAds", false)
                }
                startActivity(intent)
            }

        }
        // Both handled items still fall through to the superclass result instead of returning
        // true.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.push_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        const val KEY = "news"

        fun open(context: Context, news: NewsVoca?) {
            val intent = Intent(context, DetailNewsVocaActivity::class.java).apply {
                putExtra(KEY, news)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The pages are the fragment instances built in showViewPager. Titles are matched to data by
     * index, so position 0 is news and position 1 is vocabulary. A third fragment without a third
     * title would make getPageTitle throw IndexOutOfBoundsException.
     */
    class NewsVocasPagerAdapter(
        val context: Context,
        val data: ArrayList<BaseFragment>,
        fm: FragmentManager
    ) :
        FragmentStatePagerAdapter(
            fm,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

        private val titles: ArrayList<String> = arrayListOf(
            context.getString(R.string.tab_news),
            context.getString(R.string.tab_vocabulary)
        )

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
