/*
 * Searches a read-only SQLite dictionary as the user types and shows one of three views: a list of
 * matches, a "not found" message, or the HTML entry for one word. Each edit goes from a
 * TextWatcher to onWordChanged, and then to searchWord, which runs lookup on the IO dispatcher.
 * The number of matches decides the view, and a single match, or text passed in from another app's
 * text selection, goes straight to goToDetail. The configured dictionary type picks both the
 * database file and the table that entry content is read from. The shown word can be spoken
 * through text-to-speech or saved to a study subject in a separate database.
 */
package weltarex.wordpress.com.englishstudy.dictionary

import android.Manifest
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import weltarex.wordpress.com.adapters.DictionaryAdapter
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.dialogs.WordDialog
import weltarex.wordpress.com.englishstudy.BaseFragment
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.FragmentDictionaryBinding
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.utils.hide
import weltarex.wordpress.com.utils.invisible
import weltarex.wordpress.com.utils.show

/**
 * Acts as its own TextToSpeech init listener, so onInit runs some time after onCreateView creates
 * the engine.
 */
class DictionaryFragment : BaseFragment(), TextToSpeech.OnInitListener {

    /**
     * Every view access in this class uses safe calls, so a call made while binding is null does
     * nothing.
     */
    var binding: FragmentDictionaryBinding? = null

    /**
     * Holds the word whose entry is shown. It is set by a single-match search or a list tap, and
     * read by the speak and study actions.
     */
    var mWord: String? = null
    private var tts: TextToSpeech? = null
    private var ttsReady: Boolean = false
    /**
     * Stays null until initDictionary opens a file, and also if the open fails or the type is
     * unknown; in those cases lookup tries to open it again on each search.
     */
    private var dbConn: SQLiteDatabase? = null
    /**
     * Table that entry content is read from, chosen together with the file in initDictionary.
     * lookup always queries a table named dictionary.
     */
    private var DBTABLE: String? = null
    private var dicttype: Int = 0
    /**
     * Set when the text came from another app. It makes searchWord open the first match directly
     * even when several words match.
     */
    var isOutside = false
    /**
     * Lowercased text of the most recent non-empty edit. searchWord compares its own input against
     * this to discard results from outdated searches.
     */
    private var latestWord = ""

    var dicAdapter: DictionaryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentDictionaryBinding.inflate(layoutInflater, container, false)
        tts = TextToSpeech(context, this)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.txtWord?.requestFocus()
        showWords()
        setEvent()
    }

    /**
     * Backs the adapter and is refilled only on the main thread in searchWord; onItemClick indexes
     * into it with the tapped position.
     */
    val data: ArrayList<String> = ArrayList()
    private fun showWords() {

        // The adapter reports a tapped row as an Int position into data.
        dicAdapter = DictionaryAdapter(data) {
            onItemClick(it)
        }

        binding?.rvDictionary?.apply {
            this.setHasFixedSize(true)
            // Turning off split motion events keeps two fingers from tapping two rows at the same
            // time.
            this.isMotionEventSplittingEnabled = false
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = dicAdapter
        }
    }

    /**
     * Runs on every onResume, so the same selected text is written into the field again each time
     * the screen resumes, and the TextWatcher searches it again.
     */
    private fun goTranslate() {
        val textIn = requireActivity().intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
        if (textIn != null) {
            if (textIn.isNotEmpty()) {
                // Trims spaces and control characters at both ends, e.g. "  Hello \n" becomes
                // "Hello", which onWordChanged later lowercases to "hello".
                val selectedText = textIn.toString().trim { it <= ' ' }
                isOutside = true
                binding?.txtWord?.setText(selectedText)
            }
        }
    }

    /**
     * Only prints the failure, so a search or detail load that throws leaves the views as they
     * were.
     */
    private val exceptionHandlerDetail = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Empty text hides the delete button but starts no search, so the previous results and view
     * stay on screen.
     */
    private fun onWordChanged(s: CharSequence?) {
        if (s.isNullOrEmpty()) {
            binding?.btnDelete?.invisible()
            return
        }
        binding?.btnDelete?.show()
        // A fixed English locale keeps lowercasing independent of the device language, e.g.
        // "Apple" is searched as "apple" everywhere.
        val strWord = s.toString().lowercase(Locale.ENGLISH)
        latestWord = strWord
        searchWord(strWord)
    }

    /**
     * Goes back from the entry view to the current list without searching again.
     */
    private fun onPreviousClick() {
        binding?.layoutWord?.hide()
        binding?.tvNotfound?.hide()
        binding?.rvDictionary?.show()
    }

    /**
     * When storage permission is missing, this only requests it (request code 10); the dialog
     * opens on a later tap once permission is granted.
     */
    private fun onWordStudyClick() {
        val state = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (state != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                10
            )
        } else {
            val dialogFrg: WordDialog = WordDialog.newInstance(mWord, "", false, 0)
            dialogFrg.setListener(object : WordDialog.WordDialogListener {
                override fun onAddWord(subjectid: Int, word: String?, meaning: String?) {
                    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        throwable.printStackTrace()
                    }
                    // Each added word opens the study database in an englishstudy folder beside
                    // filesDir, and then closes the cursor, the connection and the helper in that
                    // order.
                    CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
                        val connection =
                            Connection(
                                context,
                                "voca",
                                context?.filesDir?.parent + "/englishstudy/"
                            )
                        val conn = connection.writableDatabase
                        val cursor = conn.rawQuery(
                            "select word from lesson where id_subject=? and word=?",
                            arrayOf("$subjectid", word)
                        )
                        // Only insert the word if the subject doesn't already contain it
                        if (cursor.count == 0) {
                            conn.execSQL(
                                "insert into lesson(word,meaning,id_subject) values(?,?,?)",
                                arrayOf(word, meaning, "$subjectid")
                            )
                        }
                        cursor.close()
                        conn.close()
                        connection.close()
                    }
                }

                // Updates from the dialog are ignored here; this screen only adds words.
                override fun onUpdateWord(meaning: String?) {}
            })
            dialogFrg.show(requireFragmentManager(), null)
        }
    }

    /**
     * QUEUE_FLUSH drops speech still in the queue, so repeated taps restart the word. Nothing is
     * spoken while tts is null.
     */
    private fun onSpeakClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tts?.speak(mWord, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            tts?.speak(mWord, TextToSpeech.QUEUE_FLUSH, null)
        }
    }

    private fun onDeleteClick() {
        // Clearing the field fires afterTextChanged with empty text, which hides the delete button
        // but keeps the last results.
        binding?.txtWord?.setText("")
        binding?.txtWord?.requestFocus()
    }

    private fun setEvent() {
        binding?.txtWord?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onWordChanged(s.toString())
            }
        })

        binding?.btnPrevious?.setOnClickListener {
            onPreviousClick()
        }

        binding?.btnWordStudy?.setOnClickListener {
            onWordStudyClick()
        }

        binding?.btnSpeak?.setOnClickListener {
            onSpeakClick()
        }

        binding?.btnDelete?.setOnClickListener {
            onDeleteClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // The database is opened on the first resume, or again while earlier attempts have failed;
        // settings are reloaded first so the current dictionary type is used.
        if (dbConn == null) {
            AppSettings.getInstance().loadConfig(requireContext())
            dicttype = AppSettings.DICT_TYPE
            initDictionary(dicttype)
        }
        goTranslate()
    }

    private fun searchWord(strWord: String) {
        // Lookup runs on the IO dispatcher; the shared data list is refilled on Main, where the
        // adapter reads it, and only for the latest typed text, so a search overtaken by typing
        // drops its results. The adapter is notified only after the view state is chosen, so the
        // list and its visibility change together.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandlerDetail) {
            // If lookup had to open the database during this call, it returns an empty list, so
            // that search shows "not found" and the next edit finds words.
            val words = lookup(strWord)
            withContext(Dispatchers.Main) {
                if (strWord != latestWord) return@withContext
                data.clear()
                data.addAll(words)
                // No matches shows "not found", one match opens its entry, and more than one shows
                // the list unless the text came from another app.
                when (data.size) {
                    0 -> {
                        binding?.tvNotfound?.show()
                        binding?.rvDictionary?.hide()
                        binding?.layoutWord?.hide()
                    }
                    1 -> {
                        mWord = data[0]
                        binding?.layoutWord?.show()
                        binding?.tvNotfound?.hide()
                        binding?.rvDictionary?.hide()
                        // The entry is loaded in a separate coroutine, so the word layout appears
                        // before its content arrives.
                        goToDetail(mWord)
                    }
                    else -> {
                        if (isOutside) {
                            mWord = data[0]
                            binding?.layoutWord?.show()
                            binding?.tvNotfound?.hide()
                            binding?.rvDictionary?.hide()
                            goToDetail(mWord)
                        } else {
                            binding?.rvDictionary?.show()
                            binding?.tvNotfound?.hide()
                            binding?.layoutWord?.hide()
                        }
                    }
                }
                dicAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Maps the type to a file and table: 0 uses en_vi_basic.db from the app's database path with
     * table en_vi_basic; 1 uses en_en.db beside filesDir with table en_en; 2 and 3 use en_in and
     * en_ar (no .db suffix) with table dictionary. Any other value opens nothing.
     */
    private fun initDictionary(dicttype: Int) {
        val strFile = if (dicttype == 0) {
            DBTABLE = "en_vi_basic"
            ContextWrapper(context).getDatabasePath("en_vi_basic.db").absolutePath
        } else if (dicttype == 1) {
            DBTABLE = "en_en"
            "${context?.filesDir?.parent}/en_en.db"
        } else if (dicttype == 2) {
            DBTABLE = "dictionary"
            "${context?.filesDir?.parent}/en_in"
        } else if (dicttype == 3) {
            DBTABLE = "dictionary"
            "${context?.filesDir?.parent}/en_ar"
        } else null

        if (strFile != null) {
            try {
                dbConn = SQLiteDatabase.openDatabase(strFile, null, SQLiteDatabase.OPEN_READONLY)
            } catch (e: Exception) {
                // On failure this clears the dictionaryKey flag of the libs AppSettings and shows
                // the error with a restart hint; dbConn stays null.
                weltarex.wordpress.com.libs.AppSettings.getInstance(context).dictionaryKey = false
                val textMsg = e.message + "\nPlease restart to fix this issue."
                val dicDialog =
                    InfoDialog.newInstance(getString(R.string.app_name), textMsg)
                dicDialog.show(childFragmentManager, null)
            }
        }
    }

    private fun lookup(word: String): ArrayList<String> {
        val words = arrayListOf<String>()
        if (dbConn == null) {
            AppSettings.getInstance().loadConfig(requireContext())
            dicttype = AppSettings.DICT_TYPE
            initDictionary(dicttype)
        } else {
            // Full-text prefix match plus a lower bound, e.g. "app" runs MATCH 'app*' with word >=
            // 'app' and returns at most 20 rows.
            val strSQL = "select word from dictionary where word match ? and word >=? limit 20"
            val resultLookUp = dbConn?.rawQuery(strSQL, arrayOf(word + "*", word))
            if (resultLookUp != null) {
                while (resultLookUp.moveToNext()) {
                    // A null word column is kept as an empty string, so the row count still
                    // matches the query.
                    words.add(resultLookUp.getString(0) ?: "")
                }
            }
            resultLookUp?.close()
        }
        return words
    }

    fun goToDetail(word: String?) {
        // Reads the entry on the IO dispatcher. With no database or no matching row, content stays
        // empty and the web view shows a blank page.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandlerDetail) {
            var cursor: Cursor? = null
            if (dbConn != null) {
                val strSQL = "select content from $DBTABLE where word=?"
                cursor = dbConn?.rawQuery(strSQL, arrayOf(word))
            }
            var content = ""
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Colours the .title and .type classes and makes links look like plain text
                    // that cannot be clicked.
                    val cssStyle =
                        ".title{color:red;} .type{color:#038000;}a{color:#285afd; text-decoration:none;pointer-events: none;cursor: default;}"
                    content =
                        "<html><head><style>$cssStyle</style></head><body>" + cursor.getString(0) + "</body></html>"
                }
            }
            cursor?.close()

            // For example, for the word apple, stored text "apple\nnoun\n..." with literal
            // backslash-n sequences becomes "noun...".
            withContext(Dispatchers.Main) {
                // Strip the leading headword line and literal "\n" sequences from the stored content
                binding?.webContent?.loadDataWithBaseURL(
                    null, content.replace("$word\\n", "").replace("\\n", ""), "text/html",
                    "utf-8", null
                )
            }
        }
    }

    /**
     * Stops and shuts down the speech engine and closes the dictionary when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        tts?.stop()
        tts?.shutdown()
        dbConn?.close()
    }

    override fun onInit(status: Int) {
        when (status) {
            TextToSpeech.SUCCESS -> {
                // The language is set when US English is available, whether for the language
                // alone or down to its country; otherwise the engine keeps its default language.
                ttsReady = (tts?.isLanguageAvailable(Locale.US) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE
                if (ttsReady) {
                    tts?.language = Locale.US
                }
            }
            // Only the ERROR status shows a message; other statuses are ignored.
            TextToSpeech.ERROR -> Toast.makeText(
                context,
                "Sorry! Can not start Text To Speech",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The position indexes data, the same list the adapter was built on, so it matches the rows
     * currently shown.
     */
    fun onItemClick(position: Int) {
        binding?.layoutWord?.show()
        binding?.rvDictionary?.hide()
        binding?.tvNotfound?.hide()
        mWord = data[position]
        goToDetail(mWord)
    }
}
