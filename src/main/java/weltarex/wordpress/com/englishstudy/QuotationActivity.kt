/*
 * Shows quotations for one subject in a list, with a navigation drawer that lists 25 subjects to
 * switch between. On create, the toolbar and drawer toggle are set up, the subject menu is built
 * on an IO coroutine and attached on the main thread, and the quotations for
 * AppSettings.QUOTATIONID are read from the local SQLite database. Choosing a drawer item updates
 * the title and stores the new id in AppSettings.QUOTATIONID and in the persisted settings. It
 * then reloads the quotation list and closes the drawer. The drawer toggle is kept in step through
 * onPostCreate, onConfigurationChanged and onOptionsItemSelected.
 */
package weltarex.wordpress.com.englishstudy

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
import weltarex.wordpress.com.adapters.QuotationAdapter
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.databinding.ActivityQuotationBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Quotation
import weltarex.wordpress.com.models.Subject

class QuotationActivity : BaseActivity() {
    private lateinit var binding: ActivityQuotationBinding
    private lateinit var mDrawerToggle: ActionBarDrawerToggle

    private lateinit var dataQuotation: List<Quotation>
    /**
     * Filled once by loadSubject; the click callback indexes it by adapter position, while each
     * Subject carries its own id.
     */
    private var dataSubject = mutableListOf<Subject>()
    private lateinit var mQuotationAdapter: QuotationAdapter
    private lateinit var mMenuAdapter: MenuQuotationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuotationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        loadBannerAds(binding.adView)
        // The anonymous subclass adds no overrides; the toggle is registered as a drawer listener
        // only after both loads have been launched.
        mDrawerToggle =
            object : ActionBarDrawerToggle(this, binding.drawerLayout, R.string.drawer_open, R.string.drawer_close) {}
        // Both loads start background coroutines and return at once, so the menu and the list are
        // filled later, in whichever order their coroutines finish.
        loadSubject()
        loadQuotations(AppSettings.QUOTATIONID)
        binding.drawerLayout.addDrawerListener(mDrawerToggle)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.life))
    }

    private fun loadSubject() {
        // Only the string lookups and list building run on IO; all view work is switched to Main
        // below.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // Each id is the list position plus one, e.g. position 0 holds id 1 (life) and
            // position 24 holds id 25 (health).
            dataSubject.add(Subject(1, getString(R.string.life)))
            dataSubject.add(Subject(2, getString(R.string.love)))
            dataSubject.add(Subject(3, getString(R.string.friendship)))
            dataSubject.add(Subject(4, getString(R.string.kindness)))
            dataSubject.add(Subject(5, getString(R.string.trouble)))
            dataSubject.add(Subject(6, getString(R.string.humor)))
            dataSubject.add(Subject(7, getString(R.string.success)))
            dataSubject.add(Subject(8, getString(R.string.work)))
            dataSubject.add(Subject(9, getString(R.string.time1)))
            dataSubject.add(Subject(10, getString(R.string.truth)))
            dataSubject.add(Subject(11, getString(R.string.tolerance)))
            dataSubject.add(Subject(12, getString(R.string.tax)))
            dataSubject.add(Subject(13, getString(R.string.bank)))
            dataSubject.add(Subject(14, getString(R.string.lawyer)))
            dataSubject.add(Subject(15, getString(R.string.happyness)))
            dataSubject.add(Subject(16, getString(R.string.wish)))
            dataSubject.add(Subject(17, getString(R.string.family)))
            dataSubject.add(Subject(18, getString(R.string.charm)))
            dataSubject.add(Subject(19, getString(R.string.ability)))
            dataSubject.add(Subject(20, getString(R.string.change)))
            dataSubject.add(Subject(21, getString(R.string.education)))
            dataSubject.add(Subject(22, getString(R.string.money)))
            dataSubject.add(Subject(23, getString(R.string.intelligence)))
            dataSubject.add(Subject(24, getString(R.string.emotion)))
            dataSubject.add(Subject(25, getString(R.string.health)))
            withContext(Dispatchers.Main) {
                binding.lstMenu.setHasFixedSize(true)
                binding.lstMenu.isMotionEventSplittingEnabled = false
                binding.lstMenu.setLayoutManager(LinearLayoutManager(this@QuotationActivity))
                // The callback gets the adapter position, e.g. position 6 gives Subject(7,
                // success), so the title becomes success, 7 is stored in both settings objects and
                // quotations with subjectid 7 are loaded.
                mMenuAdapter = MenuQuotationAdapter(dataSubject) { position ->
                    supportActionBar?.setTitle(dataSubject[position].name)
                    AppSettings.QUOTATIONID = dataSubject[position].id
                    weltarex.wordpress.com.libs.AppSettings.getInstance(applicationContext)
                        .setQuotationKey(AppSettings.QUOTATIONID)
                    loadQuotations(AppSettings.QUOTATIONID)
                    binding.drawerLayout.closeDrawer(binding.lstMenu)
                    // Selection is marked by subject id, not position, matching the id used for
                    // the initial highlight below.
                    mMenuAdapter.setSelectedItem(AppSettings.QUOTATIONID)
                }
                val itemDecoration = DividerItemDecoration(this@QuotationActivity, DividerItemDecoration.VERTICAL)
                val drawable = ContextCompat.getDrawable(this@QuotationActivity, R.drawable.divider)!!
                itemDecoration.setDrawable(drawable)
                binding.lstMenu.addItemDecoration(itemDecoration)
                binding.lstMenu.adapter = mMenuAdapter
                mMenuAdapter.setSelectedItem(AppSettings.QUOTATIONID)
                // If the stored id matches none of 1..25, find returns null and the title stays at
                // the life string set in setupToolbar.
                dataSubject.find { it.id == AppSettings.QUOTATIONID }?.let { supportActionBar?.setTitle(it.name) }
            }
        }
    }

    //tạo data quotation
    fun loadQuotations(subjectId: Int) {
        // Runs at startup and on each drawer selection; every call opens its own connection and
        // builds a new adapter in place of the previous one.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val list = mutableListOf<Quotation>()
            val connection = Connection(applicationContext, "englishstudy.db")
            val db = connection.readableDatabase
            // The subject id is written into the SQL text, and the four selected columns are read
            // by index 0..3 below; an id with no rows yields an empty list.
            val cursor =
                db.rawQuery("select _id, title, meaning, author from quotations where subjectid =$subjectId", null)

            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val title = cursor.getString(1)
                val meaning = cursor.getString(2)
                val author = cursor.getString(3)
                val quotation = Quotation(id, title, meaning, author)
                list.add(quotation)
            }

            // Cursor, database and helper are closed before switching to Main, so the adapter only
            // holds the plain Quotation objects.
            cursor.close()
            db.close()
            connection.close()

            dataQuotation = list

            withContext(Dispatchers.Main) {
                // The list is passed as a whole to a fresh adapter rather than updating the old
                // one.
                mQuotationAdapter = QuotationAdapter(dataQuotation)
                binding.lstMain.setHasFixedSize(true)
                binding.lstMain.isMotionEventSplittingEnabled = false
                binding.lstMain.setLayoutManager(LinearLayoutManager(this@QuotationActivity))
                binding.lstMain.adapter = mQuotationAdapter
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called after state restore so the toolbar indicator matches whether the drawer is open.
        mDrawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the toggle can adjust to the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home taps are consumed by the toggle, which opens or closes the drawer; any other item
        // goes to the base class.
        return if (mDrawerToggle.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }
}
