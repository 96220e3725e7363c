/*
 * Shows a searchable list of irregular verbs read from a local database. onCreate binds the
 * layout, sets up the toolbar with an up arrow, starts ad loading and calls loadVerb, which reads
 * the rows on an IO coroutine and then builds the adapter on the main thread. Each change in the
 * menu's search box is passed to the adapter's filter, but verbAdapter stays null until loading
 * ends, so earlier typing filters nothing.
 */
package weltarex.wordpress.com.englishstudy

import android.app.SearchManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.VerbAdapter2
import weltarex.wordpress.com.englishstudy.databinding.ActivityIrregularverbBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Verb
import java.util.ArrayList
import java.util.Locale

class IrregularVerbActivity : BaseActivity(), SearchView.OnQueryTextListener {

    private var binding: ActivityIrregularverbBinding? = null
    private var data: List<Verb>? = null
    private var verbAdapter: VerbAdapter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIrregularverbBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        loadFullAds()

        val toolbar = binding?.toolbar?.toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadVerb()
    }

    // Reads the verbs from the database in the background, then fills the list on the main thread.
    private fun loadVerb() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val verbs = ArrayList<Verb>()
            val con = Connection(applicationContext, "englishstudy.db")
            val db = con.readableDatabase
            // Columns are read by position, so the select order verb1, verb2, verb3 decides which
            // form goes to each Verb constructor argument.
            val cursor = db.rawQuery("select verb1,verb2,verb3 from irregularverb", null)
            while (cursor.moveToNext()) {
                verbs.add(
                    Verb(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
            // These closes run only when the loop finishes; if the query throws, the exception
            // goes to exceptionHandler and they are skipped.
            cursor.close()
            db.close()
            con.close()
            data = verbs

            // RecyclerView and adapter setup must run on the main thread.
            withContext(Dispatchers.Main) {
                binding?.rvVerb?.setHasFixedSize(true)
                binding?.rvVerb?.layoutManager = LinearLayoutManager(this@IrregularVerbActivity)
                verbAdapter = VerbAdapter2(data ?: emptyList())
                binding?.rvVerb?.adapter = verbAdapter
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_verbs, menu)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.mnuSearch)
        val searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it shows the interstitial just as the
            // system back key does.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        interstitial?.show(this)
    }

    /**
     * Returning false leaves submit to the SearchView's default handling, since filtering already
     * happens on each change.
     */
    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        // The query is lowercased with the device locale before filtering, so "WENT" reaches the
        // filter as "went".
        verbAdapter?.filter?.filter(newText.lowercase(Locale.getDefault()))
        return false
    }
}
