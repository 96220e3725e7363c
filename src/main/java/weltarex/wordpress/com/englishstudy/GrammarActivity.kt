/*
 * Shows grammar lessons in a WebView, with a side drawer listing the topics, in either a
 * Vietnamese or an English mode chosen by the global AppSettings.ISENGRAMMAR flag. In Vietnamese
 * mode the topic list comes from the theory table of the bundled SQLite database, and a lesson is
 * an asset page named by its id. In English mode the list is a fixed table of 105 titles, and the
 * page is named from the title. Each menu builder creates a fresh adapter over dataSubject whose
 * click handler saves the choice, marks it selected, loads the page and closes the drawer. The
 * toolbar button flips the mode, rebuilds the menu and page, and saves the flag.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import weltarex.wordpress.com.adapters.MenuQuotationAdapter
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.databinding.ActivityGrammarBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Subject

class GrammarActivity : BaseActivity() {
    /**
     * Set in onCreate; every view in this class is reached through it, so nothing touches views
     * before inflate.
     */
    private var binding: ActivityGrammarBinding? = null

    /**
     * Opened on englishstudy.db in onCreate; loadMenu reads through db, and both are closed in
     * onDestroy.
     */
    private var conn: Connection? = null
    private var db: SQLiteDatabase? = null
    /**
     * Topics shown in the drawer, replaced by each loadMenu or loadMenuEn call; click handlers
     * read this field when tapped, so a position indexes whichever list was loaded last.
     */
    private var dataSubject = ArrayList<Subject>()
    /**
     * Created in onCreate and dereferenced with !! in onOptionsItemSelected, so that method relies
     * on onCreate having run.
     */
    private var mDrawerToggle: ActionBarDrawerToggle? = null
    /**
     * Rebuilt by each menu load; click handlers reach the current adapter through this field to
     * mark the new selection.
     */
    private var mMenuAdapter: MenuQuotationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGrammarBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding?.adView?.let { loadBannerAds(it) }
        conn = Connection(this, "englishstudy.db")
        db = conn?.readableDatabase
        // Lets asset pages that declare no charset be decoded as UTF-8.
        binding?.web?.settings?.defaultTextEncodingName = "utf-8"

        // The empty subclass adds no behaviour; it links the home button to the drawer, and it is
        // registered as a drawer listener only after the menu and first page are loaded.
        mDrawerToggle = object : ActionBarDrawerToggle(
            this,
            binding?.drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        ) {}
        // The saved flag picks the first menu and page: Vietnamese mode opens the saved id,
        // English mode the saved title.
        if (!AppSettings.ISENGRAMMAR) {
            loadMenu()
            loadGrammar(AppSettings.GRAMMARID)
        } else {
            loadMenuEn()
            loadGrammarEn(AppSettings.GRAMMAR_TITLE_EN)
        }
        binding?.drawerLayout?.addDrawerListener(mDrawerToggle!!)
    }

    private fun loadMenu() {
        try {
            dataSubject = ArrayList()
            // The query has no ORDER BY, so rows come in the order SQLite returns them; column 0
            // becomes the id and column 1 the title.
            val cur = db?.rawQuery("select _id, title from theory", null)
            // On a null or empty cursor no adapter is built, so the drawer keeps whatever adapter
            // it already had.
            if (cur != null && cur.count > 0) {
                while (cur.moveToNext()) {
                    dataSubject.add(Subject(cur.getInt(0), cur.getString(1)))
                }

                // The language check runs when an item is tapped, not when the adapter is built.
                mMenuAdapter = MenuQuotationAdapter(dataSubject) { position ->
                    if (!AppSettings.ISENGRAMMAR) {
                        AppSettings.GRAMMARID = dataSubject[position].id
                        // The Vietnamese id is saved under GRAMMAR_ID so the same lesson opens on
                        // the next start.
                        AppSettings.getInstance().saveConfigValue(
                            this, "GRAMMAR_ID",
                            AppSettings.GRAMMARID
                        )
                        // setSelectedItem is given the topic id, not the list position.
                        mMenuAdapter?.setSelectedItem(AppSettings.GRAMMARID)
                        loadGrammar(AppSettings.GRAMMARID)
                    } else {
                        AppSettings.GRAMMARID_EN = dataSubject[position].id
                        AppSettings.GRAMMAR_TITLE_EN = dataSubject[position].name
                        // The English choice is written to the app's preferences directly,
                        // while the Vietnamese id goes through saveConfigValue. Both the id and
                        // the title are stored, because the title alone picks the page on the next
                        // start.
                        val settings = getSharedPreferences(AppSettings.PREF_NAME, Context.MODE_PRIVATE)
                        val editor = settings.edit()
                        editor.putInt("GRAMMAR_ID_EN", AppSettings.GRAMMARID_EN)
                        editor.putString("GRAMMAR_TITLE_EN", AppSettings.GRAMMAR_TITLE_EN)
                        editor.apply()
                        mMenuAdapter?.setSelectedItem(AppSettings.GRAMMARID_EN)
                        loadGrammarEn(dataSubject[position].name)
                    }
                    // lstMenu is the drawer's own view, so passing it closes that drawer after
                    // each pick.
                    binding?.drawerLayout?.closeDrawer(binding?.lstMenu!!)
                }
                binding?.lstMenu?.adapter = mMenuAdapter
                // The first highlight uses the saved Vietnamese id.
                mMenuAdapter?.setSelectedItem(AppSettings.GRAMMARID)
            }
            cur?.close()
        } catch (ex: Exception) {
            // Any exception while reading, not only a SQLite error, clears the database key
            // through the libs AppSettings, a different class from the config AppSettings used
            // elsewhere here.
            weltarex.wordpress.com.libs.AppSettings.getInstance(applicationContext).setDatabaseKey(false)
            // The dialog's only button finishes the activity, so the user leaves this screen after
            // a read failure.
            AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
                .setMessage("Can not read database.\nPlease restart to fix this issue.")
                .setPositiveButton(getString(R.string.ok)) { dialog, which -> finish() }.create()
                .show()
        }

    }

    /**
     * Each title must match an asset file name after the replacements in loadGrammarEn, so editing
     * a title here also changes which file is opened.
     */
    private fun loadMenuEn() {

        // Ids run 1 to 105 in list order, so position p holds id p + 1, and the saved
        // GRAMMAR_ID_EN highlights the same row on the next build.
        dataSubject = ArrayList()
        dataSubject.add(Subject(1, "-ing forms"))
        dataSubject.add(Subject(2, "ability, permission, requests and advice"))
        dataSubject.add(Subject(3, "active and passive voice"))
        dataSubject.add(Subject(4, "Adjectives"))
        dataSubject.add(Subject(5, "adjectives: -ed and -ing"))
        dataSubject.add(Subject(6, "Adverbials"))
        dataSubject.add(Subject(7, "adverbials of direction"))
        dataSubject.add(Subject(8, "adverbials of distance"))
        dataSubject.add(Subject(9, "adverbials of location"))
        dataSubject.add(Subject(10, "adverbials of place"))
        dataSubject.add(Subject(11, "adverbials of probability"))
        dataSubject.add(Subject(12, "adverbials of time"))
        dataSubject.add(Subject(13, "adverbs of manner"))
        dataSubject.add(Subject(14, "already, still, yet and no longer"))
        dataSubject.add(Subject(15, "can or could"))
        dataSubject.add(Subject(16, "can, could and could have"))
        dataSubject.add(Subject(17, "certain, probable or possible"))
        dataSubject.add(Subject(18, "clause structure"))
        dataSubject.add(Subject(19, "Clause, phrase and sentence"))
        dataSubject.add(Subject(20, "clauses: short forms"))
        dataSubject.add(Subject(21, "common problems with count/uncount nouns"))
        dataSubject.add(Subject(22, "comparative adverbs"))
        dataSubject.add(Subject(23, "comparative and superlative adjectives"))
        dataSubject.add(Subject(24, "continuous aspect"))
        dataSubject.add(Subject(25, "count nouns"))
        dataSubject.add(Subject(26, "definite article: the"))
        dataSubject.add(Subject(27, "delexical verbs like have, take, make and give"))
        dataSubject.add(Subject(28, "Determiners and quantifiers"))
        dataSubject.add(Subject(29, "double object verbs"))
        dataSubject.add(Subject(30, "how long"))
        dataSubject.add(Subject(31, "how often"))
        dataSubject.add(Subject(32, "how we make adverbials"))
        dataSubject.add(Subject(33, "indefinite article: a and an"))
        dataSubject.add(Subject(34, "indefinite pronouns"))
        dataSubject.add(Subject(35, "intensifiers"))
        dataSubject.add(Subject(36, "interrogative determiners: which and what"))
        dataSubject.add(Subject(37, "intransitive verbs"))
        dataSubject.add(Subject(38, "irregular verbs"))
        dataSubject.add(Subject(39, "it and there"))
        dataSubject.add(Subject(40, "link verbs"))
        dataSubject.add(Subject(41, "may, might, may have and might have"))
        dataSubject.add(Subject(42, "mitigators"))
        dataSubject.add(Subject(43, "Modal verbs"))
        dataSubject.add(Subject(44, "modals + have"))
        dataSubject.add(Subject(45, "noun modifiers"))
        dataSubject.add(Subject(46, "noun phrase"))
        dataSubject.add(Subject(47, "Nouns"))
        dataSubject.add(Subject(48, "one and ones"))
        dataSubject.add(Subject(49, "order of adjectives"))
        dataSubject.add(Subject(50, "past continuous"))
        dataSubject.add(Subject(51, "past perfect"))
        dataSubject.add(Subject(52, "past simple"))
        dataSubject.add(Subject(53, "past tense"))
        dataSubject.add(Subject(54, "perfective aspect"))
        dataSubject.add(Subject(55, "phrasal verbs"))
        dataSubject.add(Subject(56, "Possessives"))
        dataSubject.add(Subject(57, "possessives: adjectives"))
        dataSubject.add(Subject(58, "possessives: nouns"))
        dataSubject.add(Subject(59, "possessives: pronouns"))
        dataSubject.add(Subject(60, "possessives: questions"))
        dataSubject.add(Subject(61, "prepositional phrases"))
        dataSubject.add(Subject(62, "present continuous"))
        dataSubject.add(Subject(63, "present perfect"))
        dataSubject.add(Subject(64, "present simple"))
        dataSubject.add(Subject(65, "present tense"))
        dataSubject.add(Subject(66, "Pronouns"))
        dataSubject.add(Subject(67, "proper nouns"))
        dataSubject.add(Subject(68, "quantifiers"))
        dataSubject.add(Subject(69, "question forms"))
        dataSubject.add(Subject(70, "questions"))
        dataSubject.add(Subject(71, "reciprocal pronouns: each other and one another"))
        dataSubject.add(Subject(72, "reflexive and ergative verbs"))
        dataSubject.add(Subject(73, "reflexive pronouns"))
        dataSubject.add(Subject(74, "relative clauses"))
        dataSubject.add(Subject(75, "relative pronouns"))
        dataSubject.add(Subject(76, "reporting verbs with that, wh- and if clauses"))
        dataSubject.add(Subject(77, "reporting: reports and summaries"))
        dataSubject.add(Subject(78, "sentence structure"))
        dataSubject.add(Subject(79, "superlative adverbs"))
        dataSubject.add(Subject(80, "talking about the future"))
        dataSubject.add(Subject(81, "talking about the past"))
        dataSubject.add(Subject(82, "talking about the present"))
        dataSubject.add(Subject(83, "the verb be"))
        dataSubject.add(Subject(84, "time and dates"))
        dataSubject.add(Subject(85, "to + infinitive"))
        dataSubject.add(Subject(86, "transitive verbs"))
        dataSubject.add(Subject(87, "two- and three-part verbs"))
        dataSubject.add(Subject(88, "uncount nouns"))
        dataSubject.add(Subject(89, "verb patterns"))
        dataSubject.add(Subject(90, "verb patterns - adverbials"))
        dataSubject.add(Subject(91, "verb phrases"))
        dataSubject.add(Subject(92, "Verbs"))
        dataSubject.add(Subject(93, "verbs - questions and negatives"))
        dataSubject.add(Subject(94, "verbs followed by -ing clauses"))
        dataSubject.add(Subject(95, "verbs followed by that clause"))
        dataSubject.add(Subject(96, "verbs followed by to + infinitive"))
        dataSubject.add(Subject(97, "verbs in time clauses and if clauses"))
        dataSubject.add(Subject(98, "verbs with -ing forms"))
        dataSubject.add(Subject(99, "verbs with to + infinitive"))
        dataSubject.add(Subject(100, "wh- clauses"))
        dataSubject.add(Subject(101, "where they go in a sentence"))
        dataSubject.add(Subject(102, "will have or would have"))
        dataSubject.add(Subject(103, "will or would"))
        dataSubject.add(Subject(104, "wishes and hypotheses"))
        dataSubject.add(Subject(105, "you and they"))
        binding?.lstMenu?.setHasFixedSize(true)
        // With splitting off, touches are not split across several rows, so two fingers cannot
        // pick two topics at once.
        binding?.lstMenu?.isMotionEventSplittingEnabled = false
        binding?.lstMenu?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Same handler as the one built in loadMenu; a change to either must be made in both.
        mMenuAdapter = MenuQuotationAdapter(dataSubject) { position ->
            if (!AppSettings.ISENGRAMMAR) {
                AppSettings.GRAMMARID = dataSubject[position].id
                AppSettings.getInstance().saveConfigValue(this, "GRAMMAR_ID", AppSettings.GRAMMARID)
                mMenuAdapter?.setSelectedItem(AppSettings.GRAMMARID)
                loadGrammar(AppSettings.GRAMMARID)
            } else {
                AppSettings.GRAMMARID_EN = dataSubject[position].id
                AppSettings.GRAMMAR_TITLE_EN = dataSubject[position].name
                val settings = getSharedPreferences(AppSettings.PREF_NAME, Context.MODE_PRIVATE)
                val editor = settings.edit()
                editor.putInt("GRAMMAR_ID_EN", AppSettings.GRAMMARID_EN)
                editor.putString("GRAMMAR_TITLE_EN", AppSettings.GRAMMAR_TITLE_EN)
                editor.apply()
                mMenuAdapter?.setSelectedItem(AppSettings.GRAMMARID_EN)
                loadGrammarEn(dataSubject[position].name)
            }
            binding?.drawerLayout?.closeDrawer(binding?.lstMenu!!)
        }

        // The divider is added only once, so switching to English again does not stack them.
        var dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val unwrappedDrawable = ContextCompat.getDrawable(this, R.drawable.divider)
        // R.drawable.divider must resolve, or the !! throws.
        dividerItemDecoration.setDrawable(unwrappedDrawable!!)
        if (binding?.lstMenu?.itemDecorationCount == 0) binding?.lstMenu?.addItemDecoration(dividerItemDecoration)

        binding?.lstMenu?.adapter = mMenuAdapter
        // The first highlight uses the saved English id.
        mMenuAdapter?.setSelectedItem(AppSettings.GRAMMARID_EN)
    }

    private fun loadGrammarEn(title: String) {
        // Example: "adjectives: -ed and -ing" becomes "adjectives_-edand-ing" and "common problems
        // with count/uncount nouns" becomes "commonproblemswithcount_uncountnouns"; letter case is
        // kept, so "Adjectives" maps to Adjectives.html.
        val fileName = title.replace(":", "_").replace("/", "_").replace(" ", "")
        binding?.web?.loadUrl("file:///android_asset/grammar_en/" + fileName + ".html")
    }

    private fun loadGrammar(id: Int) {

        // Example: id 12 opens grammar_theory/12.htm; ids come from the theory table's _id column.
        binding?.web?.loadUrl("file:///android_asset/grammar_theory/" + id + ".htm")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Run after state restore so the toolbar indicator matches whether the drawer is open.
        mDrawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle takes the home button first; when it handles the tap nothing else runs.
        if (mDrawerToggle!!.onOptionsItemSelected(item))
            return true
        when (item.getItemId()) {
            R.id.mnuGrammarEn -> {
                // The icon shows the language the next tap switches to: the Vietnamese flag while
                // English is shown, the US flag while Vietnamese is shown.
                AppSettings.ISENGRAMMAR = !AppSettings.ISENGRAMMAR
                if (AppSettings.ISENGRAMMAR) {
                    item.setIcon(R.drawable.ic_vietnam)
                    loadMenuEn()
                    loadGrammarEn(AppSettings.GRAMMAR_TITLE_EN)
                } else {
                    item.setIcon(R.drawable.ic_us)
                    loadMenu()
                    loadGrammar(AppSettings.GRAMMARID)
                }
                // The flag is saved under the key ISENGGRAMMAR, spelled as it stands; reading it
                // back needs the same spelling.
                AppSettings.getInstance()
                    .saveConfigBoolValue(applicationContext, "ISENGGRAMMAR", AppSettings.ISENGRAMMAR)
            }
        }
        // Reached for every item the toggle did not handle, including after the language switch
        // above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_grammar, menu)
        // Repeats the icon rule from the switch, so a rebuilt menu shows the same flag.
        menu.findItem(R.id.mnuGrammarEn)!!.setIcon(
            if (AppSettings.ISENGRAMMAR)
                R.drawable.ic_vietnam
            else R.drawable.ic_us
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // A null English title is taken to mean the saved settings are not loaded yet, so they are
        // read again; a title that is already set is left as it is.
        if (AppSettings.GRAMMAR_TITLE_EN == null)
            AppSettings.getInstance().loadConfig(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the helper and the database handle are closed; either may be null if onCreate did
        // not reach them.
        conn?.close()
        db?.close()
    }
}
