/*
 * Lists the units of one listening course, read from a local SQLite database, with a drawer for
 * switching between the American and English course families and their courses. Whether the UK
 * family is active, the course id and the recent unit are kept in static AppSettings fields, which
 * are also saved as config values. Picking a course in the drawer writes those fields and reposts
 * mTask, which retitles the bar and reloads the units. One unit callback downloads a unit's parts
 * on an IO coroutine through saveFile, or after confirmation removes them via deleteFile; both
 * paths set the unit's offline flag in the database and in memory. The other unit callback records
 * the unit and opens UnitActivity.
 */
package weltarex.wordpress.com.englishstudy

import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.GroupListeningAdapter2
import weltarex.wordpress.com.adapters.UnitAdapter2
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityListeningBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.libs.Utilities
import weltarex.wordpress.com.models.Model
import weltarex.wordpress.com.models.Unit

class ListeningActivity : BaseActivity() {
    private var mDrawerToggle: ActionBarDrawerToggle? = null
    internal var unitAdapter: UnitAdapter2? = null
    private var mGroupAdapter: GroupListeningAdapter2? = null
    private var data = ArrayList<Model>()
    /**
     * Holds the units of the current course. loadUnits clears and refills this same list in place,
     * and both UnitAdapter2 callbacks index it by position.
     */
    private val dataUnit = ArrayList<Unit>()
    private var mHandler: Handler? = null
    /**
     * Retitles the bar and reloads units. It is posted at startup and again after each course
     * choice in the drawer.
     */
    private var mTask: Runnable? = null
    private var binding: ActivityListeningBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityListeningBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.adView?.let { loadBannerAds(it) }

        // The drawer list and unit adapter are built before loadData posts mTask, so loadUnits
        // finds unitAdapter already set when it runs.
        loadMenu()
        showUnits()

        mTask = Runnable {
            setTitle()
            loadUnits()
        }

        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so mTask runs there.
        mHandler = Handler()

        //loaddata
        loadData()

        // Ties the home button to the drawer. syncState in onPostCreate and the forwarding in
        // onConfigurationChanged and onOptionsItemSelected keep its icon and clicks in step.
        mDrawerToggle = object : ActionBarDrawerToggle(this, binding?.drawerLayout, R.string.drawer_open, R.string.drawer_close) {

        }
        binding?.drawerLayout?.addDrawerListener(mDrawerToggle!!)
    }

    private fun loadData() {
        // Posting defers the database read until after onCreate returns. mTask must already be set
        // here, or the !! throws.
        mHandler?.post(mTask!!)
    }

    private fun showUnits() {
        binding?.rvUnit?.setHasFixedSize(true)
        binding?.rvUnit?.layoutManager = LinearLayoutManager(this)
        binding?.rvUnit?.setMotionEventSplittingEnabled(false)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider)!!)
        binding?.rvUnit?.addItemDecoration(dividerItemDecoration)

        // The first callback decides by the offline flag. With offline 0 it downloads if the
        // device is online and otherwise shows a notice; with any other value it asks before
        // deleting the unit's files.
        unitAdapter = UnitAdapter2(dataUnit, { i ->
            val model = dataUnit[i]
            if(model.offline == 0){
                if (Utilities.getInstance().isOnline(this@ListeningActivity)) {
                    downloadFile(dataUnit[i])
                } else {
                    val infoDialog = InfoDialog.newInstance(getString(R.string.app_name),
                        getString(R.string.check_network))
                    infoDialog.show(supportFragmentManager, null)
                }
            } else {
                ConfirmDialog.newInstance(getString(R.string.app_name), getString(R.string.delete_unit)).apply {
                    isCancelable = false
                    listener = (object : ConfirmDialog.ConfirmDialogListener{
                        override fun onDismissAction() {

                        }

                        override fun onConfirmAction() {
                            // deleteFile rewrites only the database row. The in-memory flag is
                            // reset here so that the row redraws without a reload.
                            deleteFile(model.unitorder, model.id)
                            model.offline = 0
                            unitAdapter?.notifyDataSetChanged()
                        }

                    })
                }.show(supportFragmentManager, null)

            }

        }, { i ->
            if (dataUnit[i].offline == 0 && !Utilities.getInstance().isOnline(this)) {
                // A unit with offline 0 cannot be opened without a connection, so only the notice
                // is shown. Downloaded units open regardless of the network.
                val infoDialog = InfoDialog.newInstance(getString(R.string.app_name),
                    getString(R.string.check_network))
                infoDialog.show(supportFragmentManager, null)
                return@UnitAdapter2
            }

            val subid: Int = if (AppSettings.LISTENING_UK) {
                AppSettings.LISTENINGID
            } else {
                AppSettings.LISTENINGID_US
            }

            // Maps the course id to its folder, e.g. 3 gives "destinations". Ids outside 1 to 4
            // pass an empty name.
            val dirName: String = when (subid) {
                1 -> "departure"
                2 -> "connections"
                3 -> "destinations"
                4 -> "directions"
                else -> ""
            }

            val pushUnit = Intent(this@ListeningActivity, UnitActivity::class.java)
            val itemID = dataUnit[i].id
            if(AppSettings.LISTENING_UK){
                // The recent unit is kept per family, in its own static field and config key, so
                // loadUnits can reselect it after a reload.
                AppSettings.UNITID = itemID
                AppSettings.getInstance().saveConfigValue(this, "UNIT_ID", AppSettings.UNITID)
            } else {
                AppSettings.UNITID_US = itemID
                AppSettings.getInstance().saveConfigValue(this, "UNIT_ID_US", AppSettings.UNITID_US)
            }
            pushUnit.putExtra("sendDirectory", dirName)
            pushUnit.putExtra("sendOffline", dataUnit[i].offline)
            // Highlights the tapped row before leaving, so it is already marked when the user
            // returns.
            unitAdapter?.setSelectedItem(itemID)
            unitAdapter?.notifyDataSetChanged()

            startActivity(pushUnit)
        })
        binding?.rvUnit?.adapter = unitAdapter
    }

    private fun setTitle() {
        supportActionBar?.title = if (AppSettings.LISTENING_UK) {
            "English Streamline"
        } else {
            "American Streamline"
        }
    }

    /**
     * Picks the database file, course id and recent unit by family, then reads that course's
     * units. On any error the stack trace is printed and the rows read so far remain.
     */
    private fun loadUnits() {
        val subid: Int
        //Get recent unit
        val unitId: Int
        val strDbname: String

        if (AppSettings.LISTENING_UK) {
            unitId = AppSettings.UNITID
            subid = AppSettings.LISTENINGID
            strDbname = "streamlineenglish"
        } else {
            unitId = AppSettings.UNITID_US
            subid = AppSettings.LISTENINGID_US
            strDbname = "americanstreamline.db"
        }

        // Cleared before the read so that the previous course's units never mix with the new ones.
        dataUnit.clear()

        // The databases sit in an englishstudy folder beside filesDir, under its parent directory.
        val parent = filesDir.parent
        val strQuery = "select _id,title,unitorder,offline from unit where subjectid=$subid"
        val dbPath = parent + "/englishstudy/" + strDbname
        try {
            val mDb = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
            val mCursor = mDb.rawQuery(strQuery, null)

            // Column 0 is the id, 1 the title, 2 the unit order (kept as a string, later used in
            // file names) and 3 the offline flag.
            while (mCursor.moveToNext()) {
                dataUnit.add(Unit(mCursor.getInt(0), mCursor.getString(1), mCursor.getString(2), mCursor.getInt(3)))
            }
            unitAdapter?.setData(dataUnit)

            // Marks the unit last opened in this family, taken from AppSettings.
            unitAdapter?.setSelectedItem(unitId)
            mCursor.close()
            mDb.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun loadMenu() {
        // Headers and course entries share one flat list. The click handler ignores entries whose
        // isGroup is set and uses the id and isUK of the others.
        data = ArrayList()
        data.add(Model(0, "American Streamline", R.drawable.ic_us, false, true))
        data.add(Model(1, "» Depature 1", -1, false, false))
        data.add(Model(2, "» Connections 2", -1, false, false))
        data.add(Model(3, "» Destinations 3", -1, false, false))

        data.add(Model(1, "English Streamline", R.drawable.ic_uk, true, true))
        data.add(Model(1, "» Depature 1", -1, true, false))
        data.add(Model(2, "» Connections 2", -1, true, false))
        data.add(Model(3, "» Destinations 3", -1, true, false))
        data.add(Model(4, "» Directions 4", -1, true, false))

        binding?.rvMenu?.setHasFixedSize(true)
        binding?.rvMenu?.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider)!!)
        binding?.rvMenu?.addItemDecoration(dividerItemDecoration)

        mGroupAdapter = GroupListeningAdapter2(data, { i ->
            if (!data[i].isGroup) {
                AppSettings.LISTENING_UK = data[i].isUK
                if(AppSettings.LISTENING_UK){
                    AppSettings.LISTENINGID = data[i].id
                    AppSettings.getInstance().saveConfigValue(this, "LISTENING_ID", AppSettings.LISTENINGID)
                } else {
                    AppSettings.LISTENINGID_US = data[i].id
                    AppSettings.getInstance().saveConfigValue(this, "LISTENING_ID_US", AppSettings.LISTENINGID_US)
                }
                AppSettings.getInstance().saveConfigBoolValue(this, "LISTENING_UK", AppSettings.LISTENING_UK)
                //Reload
                mHandler?.post(mTask!!)
                // Redraws the drawer rows after the settings change.
                mGroupAdapter?.notifyDataSetChanged()

                // rvMenu is the drawer's view, so closing it closes the drawer.
                binding?.rvMenu?.let { binding?.drawerLayout?.closeDrawer(it) }
            }
        })
        binding?.rvMenu?.adapter = mGroupAdapter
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
        // Relies on onCreate having set the toggle.
        if (mDrawerToggle!!.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the AppSettings fields from saved config each time the screen returns. mTask is
        // not reposted here.
        AppSettings.getInstance().loadConfig(this)
    }

    /**
     * order must parse as an integer when the English Destinations branch applies, since it calls
     * toInt. Files that do not exist are skipped, and the database row is reset to offline 0
     * either way.
     */
    internal fun deleteFile(order: String, unitId: Int) {
        val subjectId: Int
        val strDbname: String
        val filePrefix: String
        if (AppSettings.LISTENING_UK) {
            subjectId = AppSettings.LISTENINGID
            strDbname = "streamlineenglish"
            filePrefix = "/"
        } else {
            subjectId = AppSettings.LISTENINGID_US
            strDbname = "americanstreamline.db"
            filePrefix = "/_"
        }

        val dirName: String = when (subjectId) {
            1 -> "departure"
            2 -> "connections"
            3 -> "destinations"
            4 -> "directions"
            else -> "departure"
        }

        // These names match what downloadFile stores and UnitActivity reads: the unit order followed
        // by a, b or c for images and nothing for audio, with "/_" as the US prefix. In the English
        // Destinations course unit 11 is split in two, so units 11 and 12 use 11a and 11b and later
        // units the order minus one.
        val part = if (AppSettings.LISTENING_UK && subjectId == 3 && order.toInt() >= 11) {
            when (order.toInt()) { 11 -> "11a"; 12 -> "11b"; else -> "${order.toInt() - 1}" }
        } else order
        // For example, in English Destinations, order "13" gives part "12", so the first path ends
        // in destinations/12a.jpeg. In US Departure, order "5" gives departure/_5a.jpeg.
        val fileImageA = File(filesDir.parent + "/englishstudy/" + dirName + filePrefix + part + "a.jpeg")
        val fileImageB = File(filesDir.parent + "/englishstudy/" + dirName + filePrefix + part + "b.jpeg")
        val fileImageC = File(filesDir.parent + "/englishstudy/" + dirName + filePrefix + part + "c.jpeg")
        val fileAudio = File(filesDir.parent + "/englishstudy/" + dirName + filePrefix + part + ".mp3")
        if (fileImageA.exists()) fileImageA.delete()
        if (fileImageB.exists()) fileImageB.delete()
        if (fileImageC.exists()) fileImageC.delete()
        if (fileAudio.exists()) fileAudio.delete()

        //update database
        val connection = Connection(this, strDbname, filesDir.parent + "/englishstudy/")
        val db = connection.writableDatabase
        val sqlUpdate = "update unit set offline=0 where _id=" + unitId
        db.execSQL(sqlUpdate)
        db.close()
        connection.close()
    }

    private fun downloadFile(unit: Unit) {
        // Not cancelable, so the dialog stays up until the coroutine dismisses it. A max of 100
        // matches the percentage that saveFile computes.
        val pDialog = ProgressDialog(this)
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        pDialog.max = 100
        pDialog.setTitle(getString(R.string.loading) + " 1/4")
        pDialog.setCancelable(false)
        pDialog.show()

        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val subjectId: Int
            val strDbname: String
            val filePrefix: String
            if (AppSettings.LISTENING_UK) {
                subjectId = AppSettings.LISTENINGID
                strDbname = "streamlineenglish"
                filePrefix = "/"
            } else {
                subjectId = AppSettings.LISTENINGID_US
                strDbname = "americanstreamline.db"
                filePrefix = "/_"
            }

            val dirName: String = when (subjectId) {
                1 -> "departure"
                2 -> "connections"
                3 -> "destinations"
                4 -> "directions"
                else -> "departure"
            }

            val connection = Connection(this@ListeningActivity, strDbname, filesDir.parent + "/englishstudy/")
            val db = connection.writableDatabase
            // Reads the four part URLs of the unit. moveToFirst's result is not checked, so the
            // row must exist.
            val cursor = db.rawQuery("select grammar, vocabulary, conversation, sound from unit where _id=${unit.id}", null)
            cursor.moveToFirst()
            val grammar = cursor.getString(0).replace("http://1.", "http://").replace("http://2.", "http://")
            val vocabulary = cursor.getString(1).replace("http://1.", "http://").replace("http://2.", "http://")
            val conversation = cursor.getString(2).replace("http://1.", "http://").replace("http://2.", "http://")
            val sound = cursor.getString(3).replace("http://1.", "http://").replace("http://2.", "http://")
            // The stored file name is the URL text after its last slash. For example,
            // ".../5a.jpeg" with the US prefix in Departure is written to
            // englishstudy/departure/_5a.jpeg.
            val grammarName = grammar.substring(grammar.lastIndexOf("/") + 1)
            val vocabularyName = vocabulary.substring(vocabulary.lastIndexOf("/") + 1)
            val conversationName = conversation.substring(conversation.lastIndexOf("/") + 1)
            // A part that fails stops the download, and the unit is then not marked offline.
            var saved = saveFile(pDialog, "1/4", grammar, filesDir.parent + "/englishstudy/$dirName$filePrefix$grammarName")
            saved = saved && saveFile(pDialog, "2/4", vocabulary, filesDir.parent + "/englishstudy/$dirName$filePrefix$vocabularyName")
            saved = saved && saveFile(pDialog, "3/4", conversation, filesDir.parent + "/englishstudy/$dirName$filePrefix$conversationName")
            // A sound value of "404" means the unit has no audio, so only three parts are fetched
            // and the unit can still be marked offline.
            if (saved && sound != "404") {
                val soundName = sound.substring(sound.lastIndexOf("/") + 1)
                saved = saveFile(pDialog, "4/4", sound, filesDir.parent + "/englishstudy/$dirName$filePrefix$soundName")
            }

            //update database
            if (saved) db.execSQL("update unit set offline = 1 where _id = ?", arrayOf("${unit.id}"))
            cursor.close()
            db.close()
            connection.close()

            // Views can only be touched on the main thread. unit is the same object held in
            // dataUnit, so setting its flag changes the row that the notify redraws.
            withContext(Dispatchers.Main) {
                pDialog.dismiss()
                if (saved) unit.offline = 1
                unitAdapter?.notifyDataSetChanged()
            }
        }
    }

    /** Returns false when the part could not be fetched or written. */
    private suspend fun saveFile(pDialog: ProgressDialog, part: String, url: String, storage: String): Boolean {
        // Shows which of the parts, e.g. "2/4", is loading.
        withContext(Dispatchers.Main) {
            pDialog.setTitle(this@ListeningActivity.getString(R.string.loading) + " " + part)
        }
        try {
            val mURL = URL(url)
            val mConnection = mURL.openConnection() as HttpURLConnection
            mConnection.connect()
            // The size from the response header is the divisor for progress. For example, with
            // 512000 bytes, progress reads 50 after 256000 bytes.
            val fileSize = mConnection.contentLength

            // A missing part writes no file but returns true, so the download continues and may
            // still mark the unit offline.
            if (mConnection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                return true
            }

            val mFile = File(storage)
            // An existing file at this path is truncated and overwritten.
            val fos = FileOutputStream(mFile)

            var totalDownload = 0
            val buffer = ByteArray(1024)
            var count: Int
            val input = mConnection.inputStream
            count = input.read(buffer)
            while (count != -1) {
                totalDownload += count
                fos.write(buffer, 0, count)
                // Switches to the main thread after every chunk of up to 1024 bytes to move the
                // bar.
                withContext(Dispatchers.Main) {
                    pDialog.progress = totalDownload * 100 / fileSize
                }
                count = input.read(buffer)
            }
            input.close()
            fos.close()
            mConnection.disconnect()
        } catch (e: Exception) {
            // Any failure while connecting, reading or writing returns false. downloadFile then
            // skips the later parts and leaves the unit not offline.
            e.printStackTrace()
            return false
        }
        return true
    }
}
