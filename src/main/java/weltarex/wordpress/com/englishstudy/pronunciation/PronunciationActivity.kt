/*
 * Lets the user type an English word, hear it spoken by Android text-to-speech in a US or UK
 * accent, and keep a list of words already spoken in the database. Pressing the button speaks the
 * typed word and inserts it. The list is filled from the DAO's observed query. Tapping a row
 * speaks that word again, and its delete button removes the word on a background thread.
 */
package weltarex.wordpress.com.englishstudy.pronunciation

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.BaseActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.databinding.ActivityPronunciationBinding
import weltarex.wordpress.com.repository.AppDatabase
import weltarex.wordpress.com.repository.Pronunciation
import weltarex.wordpress.com.repository.dao.PronunciationDao
import java.util.Locale

class PronunciationActivity : BaseActivity(), TextToSpeech.OnInitListener {
    private var binding: ActivityPronunciationBinding? = null
    /**
     * Set in onCreate with this activity as its init listener, so onInit reports whether the
     * engine started. It is stopped and shut down in onDestroy.
     */
    private var tts: TextToSpeech? = null
    var pronunciationDao: PronunciationDao? = null
    private var pronunciationAdapter:PronunciationWordAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPronunciationBinding.inflate(
            layoutInflater
        )
        setContentView(binding?.root)
        tts = TextToSpeech(this, this)
        pronunciationDao = AppDatabase.getInstance(this).pronunciationDao()
        setupToolbar()
        binding?.adView?.let { loadBannerAds(it) }
        setupView()
        setEvent()
        showWords()
        // Runs after showWords, so the adapter exists by the time the observer is attached. Each
        // list the query emits replaces the adapter's whole contents.
        addObserver()
    }

    private fun addObserver(){
        pronunciationDao?.getAll()?.observe(this){
            pronunciationAdapter?.setData(it)
        }
    }
    private fun showWords() {
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider)!!)
        pronunciationAdapter = PronunciationWordAdapter()
        pronunciationAdapter?.setOnSpeakAction {
            // The radio choice is read on every tap, so a change of accent applies to the next
            // word spoken. Any state other than American checked falls back to UK English.
            if (binding?.radAmerican?.isChecked == true) tts?.language =
                Locale.US else tts?.language = Locale.UK
            // QUEUE_FLUSH drops whatever is still being spoken, so only the tapped word plays.
            tts?.speak(it.word, TextToSpeech.QUEUE_FLUSH, null, null)
        }
        pronunciationAdapter?.setOnDeleteAction {
            // Deletes on an IO coroutine, away from the main thread, matching rows by word text.
            // Nothing here touches the adapter; the list changes only through addObserver.
            CoroutineScope(Dispatchers.IO).launch {
                pronunciationDao?.deleteWord(it.word)
            }
        }
        binding?.rvWord?.let {
            it.setHasFixedSize(true)
            it.setMotionEventSplittingEnabled(false)
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = pronunciationAdapter
            it.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun setupView() {
        binding?.edtWord?.requestFocus()
    }

    private fun setEvent() {
        binding?.btnPronounce?.setOnClickListener {
            if (binding?.radAmerican?.isChecked == true) tts?.language =
                Locale.US else tts?.language = Locale.UK
            val word: String = binding?.edtWord?.text.toString()
            // An empty field is neither spoken nor saved, but the field is still cleared below.
            if (word.isNotEmpty()) {
                tts?.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)

                // The insert also goes to the IO dispatcher and never adds to the adapter
                // directly.
                CoroutineScope(Dispatchers.IO).launch {
                    AppDatabase.getInstance(this@PronunciationActivity).pronunciationDao()
                        .insert(
                            Pronunciation(
                                word,
                                System.currentTimeMillis().toInt()
                            )
                        )
                }
            }
            binding?.edtWord?.setText(null)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = AppSettings.SUBJECT
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow closes the screen, and the item is still passed to the
            // superclass.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(this, "Can not init Text To Speech", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Shutdown TTS
        tts?.stop()
        tts?.shutdown()
    }
}
