/*
 * Shows two dictionaries and lets the user choose the active one and download or delete the one
 * fetched as a zip. showData builds the list and wires two adapter callbacks: one downloads or
 * deletes a row depending on isDownload, the other saves DICT_TYPE both through AppSettings
 * storage and in its static field. A download runs on an IO coroutine: saveFile writes data.zip
 * beside filesDir, then extractZip unpacks it there. Only after both succeed is the dictionary's
 * key saved as true and the zip removed. Progress goes to a single non-cancelable ProgressDialog
 * from the Main dispatcher.
 */
package weltarex.wordpress.com.englishstudy

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.DictionaryConfigAdapter2
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityDictionarySettingBinding
import weltarex.wordpress.com.libs.Utilities
import weltarex.wordpress.com.models.Dictionary
import weltarex.wordpress.com.services.ClipboardListener
import weltarex.wordpress.com.utils.AppLog

class DictionarySettingActivity : BaseActivity() {
    /**
     * Null until onCreate inflates the layout, so every use goes through safe calls.
     */
    private var binding: ActivityDictionarySettingBinding? = null
    var dictionaryAdapter: DictionaryConfigAdapter2? = null
    /**
     * Position matters: deleteDictionary falls back to index 0, the bundled entry with id 0, when
     * the active download is removed.
     */
    var data: ArrayList<Dictionary>? = null
    /**
     * Kept only so onDestroy can dismiss a dialog left open by a running download.
     */
    private var progress: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictionarySettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar()
        showData()
    }

    /**
     * Initializes toolbar
     */
    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar?.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }


    private fun showData() {
        data = ArrayList()
        data!!.add(
            Dictionary(
                0,
                37000000,
                getString(R.string.eng_vie),
                getString(R.string.ev_count),
                "37 MB",
                "",
                false,
                true,
                "eng_vie",
                "en_vi_basic.db"
            )
        )
        // The eighth argument is read from the saved boolean under the same "eng_eng" key that
        // download and deletion later write, so the row picks up a past download after a restart.
        data?.add(
            Dictionary(
                1,
                170000000,
                getString(R.string.eng_eng),
                getString(R.string.ee_count),
                "160 MB",
                "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET.appspot.com/o/en_en.zip?alt=media&token=YOUR_TOKEN",
                true,
                AppSettings.getInstance().loadBoolKey(this, "eng_eng"),
                "eng_eng",
                "en_en.db"

            )
        )
        // The kept choice is shown checked when the screen opens.
        data!!.forEach { it.isCheck = it.id == AppSettings.DICT_TYPE }
        binding?.rvDictionary?.setHasFixedSize(true)
        // With splitting off, a second finger cannot press another row while one is already being
        // touched.
        binding?.rvDictionary?.setMotionEventSplittingEnabled(false)
        binding?.rvDictionary?.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.divider
            )!!
        )
        binding?.rvDictionary?.addItemDecoration(dividerItemDecoration)
        dictionaryAdapter =
            DictionaryConfigAdapter2(data ?: emptyList(), { i ->
                val dictionary = data!![i]
                if (dictionary.isDownload) {
                    deleteDictionary(dictionary)
                } else {
                    downloadDictionary(dictionary)
                }
            }, { id ->
                for (i in data!!.indices) {
                    // Radio-style: only the row whose id matches ends up checked, so choosing id 1
                    // clears id 0.
                    data!![i].isCheck = data!![i].id == id
                }
                dictionaryAdapter?.notifyDataSetChanged()
                AppSettings.getInstance()
                    .saveConfigValue(applicationContext, "DICT_TYPE", id)
                AppSettings.DICT_TYPE = id
                // When quick translation is on, ClipboardListener is stopped and started again so
                // it runs anew after the choice changes.
                if (AppSettings.getInstance().isQuickTranslation) {
                    stopService(Intent(applicationContext, ClipboardListener::class.java))
                    startService(Intent(applicationContext, ClipboardListener::class.java))
                }
            })
        binding?.rvDictionary?.adapter = dictionaryAdapter
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen; the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun deleteDictionary(dictionary: Dictionary) {
        val fm = supportFragmentManager
        val dialog = ConfirmDialog.newInstance(
            getString(R.string.app_name), getString(R.string.delete_dictionary)
        )
        dialog.isCancelable = false
        dialog.listener = (object : ConfirmDialog.ConfirmDialogListener {
            override fun onConfirmAction() {
                dictionary.isDownload = false
                // Removing the active dictionary moves the choice back to the bundled entry at
                // index 0, saved the same two ways as a normal selection.
                if (dictionary.isCheck) {
                    dictionary.isCheck = false
                    data!![0].isCheck = true
                    AppSettings.DICT_TYPE = 0
                    AppSettings.getInstance().saveConfigValue(
                        applicationContext,
                        "DICT_TYPE",
                        0
                    )
                }
                AppSettings.getInstance().saveConfigBoolValue(
                    applicationContext,
                    dictionary.key, false
                )
                dictionaryAdapter?.notifyDataSetChanged()
                // The file sits in the parent of filesDir, the same folder extractZip writes to,
                // so en_en.db for the second entry.
                val dbFile = File(filesDir?.parent + "/" + dictionary.filename)
                if (dbFile.exists()) {
                    dbFile.delete()
                }
            }

            override fun onDismissAction() {}
        })
        dialog.show(fm, null)
    }

    private fun downloadDictionary(dictionary: Dictionary) {
        // Offline, only an info dialog appears; no progress dialog or coroutine is started.
        if (!Utilities.getInstance().isOnline(this)) {
            val dialog = InfoDialog.newInstance(
                getString(R.string.app_name),
                getString(R.string.check_network)
            )
            dialog.show(supportFragmentManager, null)
            return
        }
        val progress = ProgressDialog(this)
        this.progress = progress
        progress.setTitle(getString(R.string.loading))
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progress.setProgress(0)
        progress.max = 100
        progress.setCancelable(false)
        progress.show()
        // Both helpers catch their own exceptions and return false. A failed step therefore skips
        // the saved flag and the zip removal and leaves data.zip in place, but still reaches the
        // dismissal below.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val storage = filesDir?.parent + "/" + "data.zip"
            if (saveFile(progress, dictionary.link, storage)) {
                if (extractZip(progress, dictionary)) {
                    AppLog.logError("Download Ending")
                    AppSettings.getInstance().saveConfigBoolValue(
                        applicationContext,
                        dictionary.key, true
                    )

                    //delete data.zip
                    val zipFile = File(filesDir?.parent + "/data.zip")
                    if (zipFile.exists()) {
                        zipFile.delete()
                    }
                }
            }
            // Dialog calls must run on the main thread, hence the switch away from the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                progress.dismiss()
            }
        }


    }

    /**
     * Streams link into storage in 2048-byte chunks and returns true only once the whole body has
     * been copied. Any exception, including one from a malformed or null link, gives false.
     */
    private suspend fun saveFile(pProgress: ProgressDialog, link: String?, storage: String): Boolean {
        return try {
            val url = URL(link)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connect()

            // total size of the download, used for the progress
            val fileLength = urlConnection.contentLength

            // A 404 returns before storage is opened, so no file is created for it.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) { // 404
                return false
            }
            val outputStream = FileOutputStream(File(storage))
            var count: Int
            var total = 0
            val buffer = ByteArray(2048)
            val input =
                urlConnection.inputStream
            while (input.read(buffer).also { count = it } != -1) {
                // Example: 17,000,000 of 170,000,000 bytes gives 1,700,000,000 / 170,000,000 = 10
                // percent. At the full size, the Int product 17,000,000,000 would pass
                // 2,147,483,647.
                total += count

                // writing data to file
                outputStream.write(buffer, 0, count)
                withContext(Dispatchers.Main) {
                    // Long math keeps large downloads from overflowing
                    pProgress.progress = (total.toLong() * 100 / fileLength).toInt()
                    // The title switches to the extracting text once the byte count reaches the
                    // reported length, which is the last pass before extractZip begins.
                    if (total == fileLength) {
                        pProgress.setTitle(getString(R.string.extracting))
                    }
                }
            }

            // close the output stream when complete //
            input.close()
            outputStream.close()
            urlConnection.disconnect()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unpacks only the first entry of data.zip into the same folder. If the archive has no entry,
     * nextEntry is null, the next access throws, and the catch makes the call return false.
     */
    private suspend fun extractZip(
        pProgress: ProgressDialog,
        dictionary: Dictionary
    ): Boolean {
        try {
            val fin =
                FileInputStream(filesDir?.parent + "/data.zip")
            val zis = ZipInputStream(fin)
            val ze = zis.nextEntry
            // The entry size can be -1 when the zip header does not record it, in which case the
            // percentage below is meaningless.
            val entrySize = ze.size
            // unzipping
            val basePath = File(filesDir?.parent + "/").canonicalPath
            val outFile = File(filesDir?.parent + "/" + ze.name)
            // Canonical paths resolve .. parts, so a name like ../x.db lands outside basePath and
            // is rejected before anything is written.
            if (!outFile.canonicalPath.startsWith(basePath + File.separator)) {
                throw IOException("Entry is outside of the target dir: " + ze.name)
            }
            val fout =
                FileOutputStream(outFile)
            val buffer = ByteArray(2048)
            var length: Int
            var unzipped: Long = 0
            while (zis.read(buffer).also { length = it } > 0) {
                unzipped += length.toLong()
                fout.write(buffer, 0, length)
                withContext(Dispatchers.Main) {
                    // Example: 50,000,000 unzipped of a 200,000,000-byte entry shows 25.
                    pProgress.progress = (unzipped * 100 / entrySize).toInt()
                }
            }
            // The item is marked as downloaded once the whole entry is written, whether or not the
            // header declared its size.
            withContext(Dispatchers.Main) {
                AppLog.logError("Extract finish...")
                // Set on the main thread together with the redraw, before the streams are closed.
                dictionary.isDownload = true
                dictionaryAdapter?.notifyDataSetChanged()
            }
            zis.closeEntry()
            // close streams
            fout.close()
            zis.close()
            return true
        } catch (ex: Exception) {
            // Failures are printed and logged, then fall through to return false.
            ex.printStackTrace()
            AppLog.logError(ex.message)
        }

        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // A download still running goes on; only its dialog is closed with this window.
        progress?.dismiss()
    }
}
