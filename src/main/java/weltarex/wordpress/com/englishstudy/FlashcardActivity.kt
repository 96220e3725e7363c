/*
 * Shows a list of words as swipeable flashcards, with a progress bar that follows the current page
 * and text-to-speech for pronunciation. onCreate starts the speech engine, reads the intent extras
 * and calls loadWords. loadWords builds Word objects on the IO dispatcher, either from the lesson
 * table or from the passed NewsVoca. It then switches to the main thread, refills lsWord and calls
 * showWord to attach a fresh pager adapter. The random and refresh buttons rerun that same path,
 * in shuffled or stored order.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityFlashcardBinding
import weltarex.wordpress.com.kotlin.news_vocas.NewsVoca
import weltarex.wordpress.com.kotlin.wordstudy.FlashcardFragment
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.Word

class FlashcardActivity : BaseActivity(), TextToSpeech.OnInitListener {

	/**
	 * QUEUE_FLUSH cuts off anything still being spoken. API 26 and up use the overload that takes
	 * an utterance id, passed as null here; older versions use the HashMap overload.
	 */
	fun speak(word: String?) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			tts?.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)
		} else {
			tts?.speak(word, TextToSpeech.QUEUE_FLUSH, null)
		}
	}

	override fun onInit(status: Int) {
		when (status) {
			TextToSpeech.SUCCESS -> {
				// ttsReady is true when the engine reports US English as available, for the language
				// or the country; otherwise the engine's default language is left in place.
				ttsReady = (tts?.isLanguageAvailable(Locale.US) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE
				if (ttsReady) {
					tts?.language = Locale.US
				}
			}
			// Only ERROR shows a dialog; any other status is ignored and leaves ttsReady false.
			TextToSpeech.ERROR -> {
				val dialog = InfoDialog.newInstance(
					getString(R.string.app_name),
					"Sorry! Can not start Text To Speech"
				)
				dialog.show(supportFragmentManager, null)
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()

		// The engine created in onCreate is stopped and then shut down so it releases its
		// resources when the activity goes away.
		tts?.stop()
		tts?.shutdown()
	}

	private var tts: TextToSpeech? = null
	private var ttsReady = false

	private var adapter: WordViewPagerAdapter? = null
	private var mCount: Int = 0
	/**
	 * The adapter holds this same list object, so loadWords refills it in place before showWord
	 * builds a new adapter over it.
	 */
	internal var lsWord = ArrayList<Word>()
	internal var mIndex: Int = 0

	private var subjectid: Int = 0
	private var subjectname: String? = null

	internal var binding: ActivityFlashcardBinding? = null
	internal var news: NewsVoca? = null

	class WordViewPagerAdapter(
		private val data: ArrayList<Word>,
		fm: FragmentManager
	) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

		override fun getItem(position: Int): Fragment {
			return FlashcardFragment.newInstance(data[position])
		}

		override fun getCount(): Int {
			return data.size
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		tts = TextToSpeech(this, this)

		binding = ActivityFlashcardBinding.inflate(layoutInflater)
		setContentView(binding!!.root)

		binding?.adView?.let { loadBannerAds(it) }

		// news is null unless the activity was opened with a news item, and that null selects the
		// database path in loadWords.
		news = intent.getParcelableExtra(KEY)

		subjectid = intent.getIntExtra("subjectid", 0)
		subjectname = intent.getStringExtra("subjectname")

		mCount = intent.getIntExtra("wordcount", 0)

		loadWords(false)

		setEvent()
	}

	private fun setEvent() {
		binding?.btnBack?.setOnClickListener { finish() }

		binding?.btnFirstPage?.setOnClickListener { binding?.viewPager?.currentItem = 0 }

		binding?.btnRandom?.setOnClickListener { loadWords(true) }

		binding?.btnRefresh?.setOnClickListener { loadWords(false) }
	}

	internal fun showWord() {
		adapter = WordViewPagerAdapter(lsWord, supportFragmentManager)
		binding?.viewPager?.adapter = adapter
		binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {
			}

			override fun onPageSelected(position: Int) {
				// Progress counts from 1: with 10 words, position 0 shows 1 and the last position,
				// 9, shows 10, matching the max set in loadWords.
				binding?.progressBar?.progress = position + 1
			}

			override fun onPageScrollStateChanged(state: Int) {}
		})
	}

	// Words come from the local subject database unless a news vocabulary list was passed in.
	private fun loadWords(isRandom: Boolean) {
		if (news == null) {
			CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
				val con = Connection(
					this@FlashcardActivity,
					"voca",
					"${this@FlashcardActivity.filesDir?.parent}/englishstudy/"
				)
				val db = con.readableDatabase
				// SQLite's random() ordering gives a new order on each tap of the random button.
				val cursor =
					if (isRandom) db.rawQuery(
						"select word, meaning from lesson where id_subject = ? order by random()",
						arrayOf(subjectid.toString())
					)
					else
						db.rawQuery(
							"select word, meaning from lesson where id_subject = ?",
							arrayOf(subjectid.toString())
						)

				val wordList = ArrayList<Word>()
				while (cursor.moveToNext())
					// Column 0 is word and column 1 is meaning, following the select list; the id
					// is always 0.
					wordList.add(Word(0, cursor.getString(0), cursor.getString(1)))

				cursor.close()
				db.close()
				con.close()

				// lsWord and the views are only touched on the main thread, after the database
				// work is finished.
				withContext(Dispatchers.Main) {
					lsWord.clear()
					lsWord.addAll(wordList)
					binding?.progressBar?.max = lsWord.size
					binding?.progressBar?.progress = 1
					showWord()
					mIndex = 0
				}
			}
		} else {
			CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
				val vocabularies =
					if (isRandom) news?.vacabularies?.shuffled()!!
					else
						news?.vacabularies!!


				val wordList = ArrayList<Word>()

				for (vocabulary in vocabularies) wordList.add(
					Word(
						0,
						vocabulary.word,
						vocabulary.meaning
					)
				)

				withContext(Dispatchers.Main) {
					lsWord.clear()
					lsWord.addAll(wordList)
					binding?.progressBar?.max = lsWord.size
					binding?.progressBar?.progress = 1
					showWord()
					mIndex = 0
				}
			}
		}

	}

	companion object {
		fun open(context: Context, news: NewsVoca?) {
			val intent = Intent(context, FlashcardActivity::class.java)
			// The news item goes in under KEY, the same key onCreate reads back with
			// getParcelableExtra.
			intent.putExtra(KEY, news)
			context.startActivity(intent)
		}

		const val KEY = "news"
	}
}
