/*
 * Shows an essay from the bundled englishstudy.db in a WebView, next to a navigation drawer
 * listing every essay title. onCreate builds the layout and drawer toggle, then starts loadMenu
 * and loadEssay, and they run at the same time. Each reads the database on an IO coroutine and
 * switches to the main thread before touching views, and errors in either go to exceptionHandler.
 * The current essay id is held in AppSettings.ESSAYID. A drawer tap changes that id, saves it and
 * reloads the essay.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import weltarex.wordpress.com.adapters.MenuQuotationAdapter
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.databinding.ActivityEssayBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Subject

class EssayActivity : BaseActivity() {
    internal var binding: ActivityEssayBinding? = null
    internal var mMenuAdapter: MenuQuotationAdapter? = null
    private var mDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Set by loadMenu on the IO thread and stays null until that query ends. Adapter position i
     * maps to dataSubject[i].
     */
    internal var dataSubject: List<Subject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEssayBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar()
        binding?.adView?.let { loadBannerAds(it) }
        // No toolbar is passed, so the toggle drives the action bar that setupToolbar installed.
        mDrawerToggle = object : ActionBarDrawerToggle(
            this,
            binding?.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
        }
        loadMenu()
        // Shows the id that AppSettings held when the activity opened.
        loadEssay(AppSettings.ESSAYID)
        binding?.drawerLayout?.addDrawerListener(mDrawerToggle!!)
    }

    private fun loadMenu() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val data = ArrayList<Subject>()
            val con = Connection(this@EssayActivity, "englishstudy.db")
            val db = con.readableDatabase
            val sql = "select _id, title from essay"
            val cur = db.rawQuery(sql, null)
            // Rows become Subject(id, title) in the query's order, which sets the drawer order.
            while (cur.moveToNext()) {
                val id = cur.getInt(0)
                val title = cur.getString(1)
                data.add(Subject(id, title))
            }
            cur.close()
            db.close()
            con.close()
            // Assigned before the switch to the main thread, so the click lambda below can index
            // it.
            dataSubject = data
            withContext(Dispatchers.Main) {
                binding?.lstMenu?.setHasFixedSize(true)
                binding?.lstMenu?.setMotionEventSplittingEnabled(false)
                binding?.lstMenu?.layoutManager =
                    LinearLayoutManager(
                        this@EssayActivity,
                        LinearLayoutManager.VERTICAL, false
                    )
                // A tap saves the chosen id under "ESSAY_ID" in the app's preferences,
                // reloads the essay and closes the drawer.
                mMenuAdapter = MenuQuotationAdapter(dataSubject ?: emptyList()) { i ->
                    AppSettings.ESSAYID = dataSubject!![i].id
                    val shared = getSharedPreferences(AppSettings.PREF_NAME, Context.MODE_PRIVATE)
                    val editor = shared.edit()
                    editor.putInt("ESSAY_ID", AppSettings.ESSAYID)
                    editor.apply()
                    loadEssay(AppSettings.ESSAYID)
                    // setSelectedItem gets the essay id, not the tapped position i.
                    mMenuAdapter?.setSelectedItem(AppSettings.ESSAYID)
                    binding?.drawerLayout?.closeDrawer(binding!!.lstMenu)
                }
                val divider =
                    DividerItemDecoration(
                        this@EssayActivity,
                        LinearLayoutManager.VERTICAL
                    )
                divider.setDrawable(
                    ContextCompat.getDrawable(
                        this@EssayActivity,
                        R.drawable.divider
                    )!!
                )
                binding?.lstMenu?.addItemDecoration(divider)
                binding?.lstMenu?.adapter = mMenuAdapter
                // Marks the essay that was current when the list was first built.
                mMenuAdapter?.setSelectedItem(AppSettings.ESSAYID)
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar?.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    internal fun loadEssay(id: Int) {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val con = Connection(this@EssayActivity, "englishstudy.db")
            val db = con.readableDatabase
            // Column 0 is content and column 1 is title. The HTML below reads them in the opposite
            // order.
            var sql = "select content,title from essay where _id=$id"
            val cur = db.rawQuery(sql, null)
            // The result of moveToFirst is not checked. If no row has this id, the getString calls
            // below throw, and the error goes to exceptionHandler.
            cur.moveToFirst()
            // The title is placed in an h3 heading above the stored HTML body. For example, a row
            // titled Travel gives the Travel heading followed by its content.
            var content = "<h3><span style='color: rgb(0, 0, 0);'>" +
                    cur.getString(1) +
                    "</h3>" +
                    cur.getString(0)
            cur.close()
            db.close()
            con.close()
            withContext(Dispatchers.Main) {
                binding?.web?.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called after state restore so the drawer icon matches whether the drawer is open.
        mDrawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home button to open or close the drawer, and other items go to
        // super. The !! relies on onCreate having created the toggle.
        return mDrawerToggle!!.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads AppSettings from this context each time the activity comes back to the
        // foreground.
        AppSettings.getInstance().loadConfig(this)
    }

}
