/*
 * Drives the dictionary features through their screens: typing into DictionaryFragment's search
 * box, tapping rows and buttons, and reading the HTML last handed to its WebView. Other tests
 * start DictionaryActivity from a process-text intent, download and delete a zipped dictionary
 * from a local server, and toggle quick translation from SettingsActivity. They also run
 * ClipboardListener and DictionaryService directly against the shadow window manager. Results are
 * read back from the learner01 preferences and from files in the app's data directory.
 */
package weltarex.wordpress.com

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWindowManagerImpl
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.WordDialog
import weltarex.wordpress.com.englishstudy.DictionaryActivity
import weltarex.wordpress.com.englishstudy.DictionarySettingActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.SettingsActivity
import weltarex.wordpress.com.englishstudy.databinding.FragmentDictionaryBinding
import weltarex.wordpress.com.englishstudy.dictionary.DictionaryFragment
import weltarex.wordpress.com.services.ClipboardListener
import weltarex.wordpress.com.services.DictionaryService
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Dictionary look-up, dictionary settings, the settings screen and quick translation. */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    /**
     * Position of the dictionary row in the main menu, passed to openMenu.
     */
    private val MENU_DICTIONARY = 10

    /**
     * Starts the app, opens the dictionary from the main menu and returns the activity with its
     * fragment's binding.
     */
    private fun openDictionary(): Pair<DictionaryActivity, FragmentDictionaryBinding> {
        val dict = launch<DictionaryActivity>(startApp().openMenu(MENU_DICTIONARY))
        return dict to fragmentOf(dict)
    }

    private fun fragmentOf(dict: DictionaryActivity) =
        (dict.supportFragmentManager.findFragmentById(R.id.main) as DictionaryFragment).binding!!

    /**
     * The HTML last loaded with a base URL, or an empty string before any load, so contains checks
     * read false while waiting.
     */
    private fun entry(b: FragmentDictionaryBinding) =
        shadowOf(b.webContent).lastLoadDataWithBaseURL?.data ?: ""

    /**
     * The preferences file from which eng_eng, DICT_TYPE and QUICKTRANSLATION are read back.
     */
    private fun prefs(c: Context) = c.getSharedPreferences("learner01", Context.MODE_PRIVATE)

    @Test
    fun prefixListsWordsAndWordShowsEntry() {
        val (_, b) = openDictionary()
        // An engine with US English speaks it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        // The init callback is fired by hand with SUCCESS; the fragment must then choose US
        // English, which the engine reports as available.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(Locale.US, tts.currentLanguage)
        // One match opens its entry at once.
        b.txtWord.setText("Hello")
        // "Hello" has a single match, so the entry opens and its Vietnamese text appears without
        // any tap.
        waitUntil { entry(b).contains("xin chào") && b.layoutWord.visibility == View.VISIBLE }
        b.txtWord.setText("app")
        // "app" matches two words, so the list is shown and the entry pane hidden; row 0 is apple
        // and row 1 apply.
        waitUntil { b.rvDictionary.visibility == View.VISIBLE && b.layoutWord.visibility == View.GONE }
        assertEquals(2, b.rvDictionary.adapter!!.itemCount)
        val row = b.rvDictionary.row(1).itemView
        assertEquals("apply", row.findViewById<TextView>(R.id.tvWord).text.toString())
        row.performClick()
        waitUntil { entry(b).contains("nộp đơn") }
        assertEquals(View.VISIBLE, b.layoutWord.visibility)
        // The speak button speaks the word shown, not the text typed.
        b.btnSpeak.performClick()
        assertEquals("apply", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // No match shows "not found"; a row tapped while that search runs still opens.
        b.txtWord.setText("app")
        waitUntil { b.rvDictionary.visibility == View.VISIBLE }
        b.txtWord.setText("xyz")
        // The pause lets the "xyz" search begin before the stale row is tapped; whatever that tap
        // does, the screen must end on not found with the list and the entry both hidden.
        Thread.sleep(300)
        b.rvDictionary.row(1).itemView.performClick()
        waitUntil { b.tvNotfound.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.layoutWord.visibility)
        assertEquals(View.GONE, b.rvDictionary.visibility)
    }

    @Test
    fun wordAddedToLessonLandsInVoca() {
        val (dict, b) = openDictionary()
        b.txtWord.setText("book")
        waitUntil { entry(b).contains("quyển sách") }
        shadowOf(dict.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        b.btnWordStudy.performClick()
        lateinit var dialog: WordDialog
        // The dialog and its subject label may appear later, so the check keeps the dialog it
        // finds and waits for the label to read Food and drink.
        waitUntil {
            dict.supportFragmentManager.fragments.filterIsInstance<WordDialog>().firstOrNull()
                ?.also { dialog = it }?.view?.findViewById<TextView>(R.id.tvSubject)?.text == "Food and drink"
        }
        val v = dialog.requireView()
        assertEquals("book", v.findViewById<EditText>(R.id.txtKhmer).text.toString())
        v.findViewById<EditText>(R.id.txtViet).setText("quyển sách")
        v.findViewById<View>(R.id.btnYes).performClick()
        val voca = File(dict.filesDir.parent, "englishstudy/voca").path
        // The saved row is read from the voca file, and its subject id 2 matches the subject the
        // dialog showed.
        waitUntil {
            SQLiteDatabase.openDatabase(voca, null, SQLiteDatabase.OPEN_READONLY).use {
                it.rawQuery("select meaning from lesson where word='book' and id_subject=2", null)
                    .use { c -> c.moveToFirst() && c.getString(0) == "quyển sách" }
            }
        }
    }

    @Test
    fun processTextIsLookedUp() {
        val app = startApp()
        val send = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        // single() fails unless exactly one activity takes plain text for ACTION_PROCESS_TEXT.
        val target = app.packageManager.queryIntentActivities(send, 0).single().activityInfo.name
        assertEquals(DictionaryActivity::class.java.name, target)
        // Several matches: text from another app opens the first one at once.
        send.setClassName(app, target).putExtra(Intent.EXTRA_PROCESS_TEXT, " App\n")
        val b = fragmentOf(launch(send))
        waitUntil { entry(b).contains("quả táo") }
        assertEquals(View.VISIBLE, b.layoutWord.visibility)
    }

    /**
     * Builds a minimal English-English database with an fts4 word index and a content table
     * holding only apple, then wraps its bytes in a zip with one entry named en_en.db; the
     * temporary file is deleted.
     */
    private fun enEnZip(dir: File): ByteArray {
        val db = File(dir, "built_en_en.db")
        SQLiteDatabase.openOrCreateDatabase(db, null).use {
            it.execSQL("create virtual table dictionary using fts4(word)")
            it.execSQL("create table en_en(word text primary key, content text)")
            it.execSQL("insert into en_en values('apple', 'the round fruit of a tree')")
            it.execSQL("insert into dictionary(word) values('apple')")
        }
        val bytes = db.readBytes()
        db.delete()
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            z.putNextEntry(ZipEntry("en_en.db").apply {
                // A STORED entry needs its size and CRC-32 set before writing, otherwise
                // ZipOutputStream rejects it.
                method = ZipEntry.STORED
                size = bytes.size.toLong()
                crc = CRC32().apply { update(bytes) }.value
            })
            z.write(bytes)
            z.closeEntry()
        }
        return out.toByteArray()
    }

    /**
     * The configure menu item starts the settings screen, which is then launched from the intent
     * it recorded.
     */
    private fun openDictSettings(dict: DictionaryActivity): DictionarySettingActivity {
        dict.onOptionsItemSelected(RoboMenuItem(R.id.mnuConfigureDict))
        return launch(nextStarted(dict))
    }

    /**
     * Serves body as a zip on 200 and nothing otherwise. Points row 1's link at that server before
     * tapping its download button, then waits for the latest dialog to close. The server is
     * stopped even if the wait fails.
     */
    private fun download(s: DictionarySettingActivity, code: Int, body: ByteArray) {
        val server = localServer { if (code == 200) "application/zip" to body else null }
        try {
            s.data!![1].link = "${server.url}/en_en.zip"
            s.findViewById<RecyclerView>(R.id.rvDictionary).row(1).itemView
                .findViewById<View>(R.id.btnDownload).performClick()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun englishDictionaryDownloadsIsChosenAndDeleted() {
        val (dict, _) = openDictionary()
        val s = openDictSettings(dict)
        val file = File(s.filesDir.parent, "en_en.db")
        download(s, 200, enEnZip(s.cacheDir))
        // The file lands in the data directory beside files, the row and eng_eng are marked
        // downloaded, and data.zip is gone after extraction.
        assertTrue(s.data!![1].isDownload && file.exists())
        assertTrue(prefs(s).getBoolean("eng_eng", false))
        assertFalse(File(s.filesDir.parent, "data.zip").exists())

        // Choosing it is kept and the dictionary reads it.
        val chk = s.findViewById<RecyclerView>(R.id.rvDictionary).row(1).itemView.findViewById<CheckBox>(R.id.chkSelectItem)
        assertTrue(chk.isEnabled)
        chk.performClick()
        // DICT_TYPE 1 is this dictionary, 0 the basic one.
        assertEquals(1, prefs(s).getInt("DICT_TYPE", 0))
        // A new DictionaryActivity reads the downloaded file: apple returns its English
        // definition.
        val b = fragmentOf(launch(Intent(s, DictionaryActivity::class.java)))
        b.txtWord.setText("apple")
        waitUntil { entry(b).contains("round fruit") }

        // Deleting the chosen dictionary falls back to the basic one.
        val again = openDictSettings(dict)
        val rows = again.findViewById<RecyclerView>(R.id.rvDictionary)
        assertTrue(rows.row(1).itemView.findViewById<CheckBox>(R.id.chkSelectItem).isChecked)
        // On a downloaded row the same button asks before deleting; idling the main looper lets
        // the ConfirmDialog be added.
        rows.row(1).itemView.findViewById<View>(R.id.btnDownload).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = again.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        confirm.requireView().findViewById<View>(R.id.btnYes).performClick()
        assertFalse(file.exists())
        // After deletion the choice falls back to 0 and the check moves to row 0.
        assertEquals(0, prefs(s).getInt("DICT_TYPE", -1))
        assertFalse(prefs(s).getBoolean("eng_eng", true))
        assertTrue(rows.row(0).itemView.findViewById<CheckBox>(R.id.chkSelectItem).isChecked)
    }

    @Test
    fun failedDownloadLeavesDictionaryAbsent() {
        val (dict, _) = openDictionary()
        val s = openDictSettings(dict)
        // A 404 with no body must leave no file, no downloaded flag and no preference.
        download(s, 404, ByteArray(0))
        assertFalse(s.data!![1].isDownload)
        assertFalse(prefs(s).getBoolean("eng_eng", false))
        assertFalse(File(s.filesDir.parent, "en_en.db").exists())
    }

    @Test
    fun settingsRowStartsAndStopsQuickTranslation() {
        val main = startApp()
        main.findViewById<View>(R.id.imvSettings).performClick()
        val settings = launch<SettingsActivity>(nextStarted(main))
        val rv = settings.findViewById<RecyclerView>(R.id.rvSetting)
        val app = shadowOf(settings.application)

        // Without the overlay permission the system screen asks for it first.
        rv.row(0).itemView.performClick()
        val ask = shadowOf(settings).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        assertNull(app.nextStartedService)
        ShadowSettings.setCanDrawOverlays(true)
        // The result comes back cancelled, yet with the permission now granted the listener
        // service must start, the flag turn on and the row's subtitle change.
        shadowOf(settings).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertEquals(ClipboardListener::class.java.name, app.nextStartedService.component!!.className)
        assertTrue(prefs(settings).getBoolean("QUICKTRANSLATION", false))
        assertEquals(settings.getString(R.string.quick_translation_on),
            rv.row(0).itemView.findViewById<TextView>(R.id.tvSubTitle).text.toString())

        // The second tap clears the flag and sends another intent to the service; run in a fresh
        // service, that intent makes it stop itself.
        rv.row(0).itemView.performClick()
        val stop = app.nextStartedService
        assertFalse(prefs(settings).getBoolean("QUICKTRANSLATION", true))
        val service = Robolectric.buildService(ClipboardListener::class.java, stop).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).isStoppedBySelf)

        rv.row(1).itemView.performClick()
        assertEquals(DictionarySettingActivity::class.java.name, nextStarted(settings).component!!.className)
    }

    @Test
    fun copiedWordShowsEntryInOverlay() {
        startApp()
        ShadowSettings.setCanDrawOverlays(true)
        // The service adds its overlay to the window manager at once but keeps it hidden until
        // something is copied.
        val controller = Robolectric.buildService(ClipboardListener::class.java, Intent()).create().startCommand(0, 1)
        val service = controller.get()
        val wm = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val overlay = wm.views.single { it.findViewById<View>(R.id.web) != null }
        assertEquals(View.GONE, overlay.visibility)
        val clipboard = service.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copied text with spaces around it is looked up, and the overlay shows the entry for
        // water.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", " Water "))
        waitUntil { overlay.visibility == View.VISIBLE }
        assertTrue(shadowOf(overlay.findViewById<WebView>(R.id.web)).lastLoadDataWithBaseURL.data.contains("tưới nước"))
        overlay.findViewById<View>(R.id.btnClose).performClick()
        assertEquals(View.GONE, overlay.visibility)

        // The stop action ends the service; destroying it must also remove the overlay window.
        service.onStartCommand(Intent("quick.dictionary.com.stop"), 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        assertFalse(overlay in wm.views)
    }

    @Test
    fun draggedDictionaryIconOpensNothing() {
        val service = Robolectric.buildService(DictionaryService::class.java).create().get()
        val icon = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views.single()
        // A press at x=300, moved to x=200 and released, is a drag of 100 pixels and must start no
        // activity.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)) {
            icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertNull(shadowOf(service.application).nextStartedActivity)
    }
}
