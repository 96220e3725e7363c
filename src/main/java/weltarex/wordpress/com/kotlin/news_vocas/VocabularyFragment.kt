/*
 * Shows a NewsVoca's vocabulary list and reads words aloud with TextToSpeech. onCreate reads the
 * item and starts the engine, which reports readiness through onInit; onViewCreated builds the
 * list and wires the flashcard button. onDestroy stops and releases the engine.
 */
package weltarex.wordpress.com.kotlin.news_vocas

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import weltarex.wordpress.com.englishstudy.BaseFragment
import weltarex.wordpress.com.englishstudy.FlashcardActivity
import weltarex.wordpress.com.englishstudy.databinding.FragmentVocabularyBinding
import java.util.Locale

 class VocabularyFragment : BaseFragment(), TextToSpeech.OnInitListener {
    private var binding: FragmentVocabularyBinding? = null

    private var news: NewsVoca? = null
    private var tts: TextToSpeech? = null

    companion object {
        const val KEY = "vocas"

        fun newInstance(
            newsVoca: NewsVoca?
        ) =
            VocabularyFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY, newsVoca)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The item is read in onCreate, so news is set before onViewCreated uses it for the list
        // and the flashcard button.
        news = arguments?.getParcelable(KEY)
        // Initialisation is asynchronous, and this fragment receives the result in onInit.
        tts = TextToSpeech(requireContext(), this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVocabularyBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showVocabulary()

        binding?.btnFlashCard?.setOnClickListener {
            FlashcardActivity.open(requireContext(), news)
        }
    }

    private fun showVocabulary() {
        // When the list is null, the RecyclerView gets no adapter and stays empty.
        val vacabularies = news?.vacabularies
        if (vacabularies != null) {
            // Item clicks are ignored; only the speak button reacts
            val adapter = VocabularyAdapter(vacabularies, requireContext()) {

            }
            // QUEUE_FLUSH drops any word still being spoken, so the latest press wins.
            adapter.onSpeakAction = {
                tts?.speak(it.word, TextToSpeech.QUEUE_FLUSH, null, null)
            }
            binding?.rvVocabulary?.apply {
                setHasFixedSize(true)
                // Turning off touch splitting means two rows cannot receive separate touches at
                // once.
                setMotionEventSplittingEnabled(false)
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }
        }

    }

    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(requireContext(), "Can not init Text To Speech", Toast.LENGTH_SHORT).show()
        } else {
            tts?.language = Locale.US
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Speech in progress is stopped before shutdown frees the engine that was created in
        // onCreate.
        tts?.stop()
        tts?.shutdown()
    }
}
