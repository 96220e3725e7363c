/*
 * Shows one study unit as three tabbed pages with an optional audio player. It reads the unit's
 * page addresses and sound source from one of two local SQLite databases, chosen by
 * AppSettings.LISTENING_UK. It uses the stored web addresses, or builds file paths under the app's
 * englishstudy folder when the "sendOffline" extra is nonzero. The addresses go into a pager of
 * ListeningFragment pages in conversation, grammar, vocabulary order. A play button drives a
 * MediaPlayer through a not-started, playing, paused cycle, and a self-reposting Runnable keeps
 * the seek bar and elapsed time current.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.databinding.ActivityUnitBinding
import weltarex.wordpress.com.kotlin.listening.ListeningFragment
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.models.PlayerProcess

class UnitActivity : BaseActivity() {
    private var binding: ActivityUnitBinding? = null
    private var soundUrl: String? = null
    private var vocabularyUrl: String? = null
    private var conversationUrl: String? = null
    private var grammarUrl: String? = null
    private var mDirectory: String? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var playerProcess: PlayerProcess? = null
    private var mHandler: Handler? = null
    private var mTimer: Runnable? = null
    /**
     * isPlay and isPause together hold the player state: both false means no player has been
     * started, isPlay alone means playing, isPause alone means paused, and the click handler never
     * sets both.
     */
    private var isPause = false
    private var isPlay = false
    /**
     * Cleared only when the unit's sound column is exactly "404"; onCreate then hides the whole
     * player layout.
     */
    private var isSound = true
    /**
     * Filled only by loadData, while strUnitOrder is filled only by loadAmericanStreamline, so
     * each title branch reads the field its own loader set.
     */
    private var mUnitOrder = 0
    /**
     * 0 keeps the database addresses; any other value switches both loaders to local file paths.
     */
    private var mOffline = 0
    /**
     * Position matters: the adapter's fixed titles map index 0 to dialog, 1 to grammar and 2 to
     * vocabulary.
     */
    private val data = ArrayList<String?>()
    private var strUnitOrder: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        loadFullAds()
        mOffline = intent.getIntExtra("sendOffline", 0)
        mDirectory = intent.getStringExtra("sendDirectory")
        setupToolbar()
        if (AppSettings.LISTENING_UK) {
            loadData()
            supportActionBar?.title = "${resources.getString(R.string.unit)} $mUnitOrder"
        } else {
            loadAmericanStreamline()
            supportActionBar?.title = "${resources.getString(R.string.unit)} $strUnitOrder"
        }
        // Added only after a loader ran; a field the loader left unset goes in as null, and the
        // pager still gets three pages.
        data.add(conversationUrl)
        data.add(grammarUrl)
        data.add(vocabularyUrl)
        val adapter = ListeningPagerAdapter(data, this, supportFragmentManager)
        // With only three pages, a limit of 3 keeps both neighbours of the current tab alive.
        binding?.viewPager?.offscreenPageLimit = 3
        binding?.viewPager?.adapter = adapter
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        if (!isSound) {
            binding?.layoutPlayer?.visibility = View.GONE
        }
        // Refreshes the elapsed time and seek bar once per second while playing
        mTimer = Runnable {
            binding?.tvCurrentTime?.text = playerProcess?.getCurrent()
            binding?.sbTimer?.progress = playerProcess?.getPercent() ?: 0
            // Reposting from inside the Runnable keeps the loop going until removeCallbacks; the
            // first post comes from the prepared listener.
            mHandler?.postDelayed(mTimer!!, 1000)
        }
        setEvent()
    }

    private fun setEvent() {
        binding?.sbTimer?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops the updates while the thumb is dragged, so the timer cannot move it back
                // under the user's finger.
                mHandler?.removeCallbacks(mTimer!!)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mMediaPlayer?.let {
                    // The formula reads progress as parts per thousand of the duration: progress
                    // 250 with a 200000 ms track seeks to 250 * 200000 / 1000 = 50000 ms.
                    val current = (binding?.sbTimer?.progress ?: 0) * it.duration / 1000
                    it.seekTo(current)
                    mHandler?.postDelayed(mTimer!!, 1000)
                }
            }

        })
        binding?.btnPlay?.setOnClickListener {
            // The first tap only prepares; playSound keeps the button invisible until the player
            // is ready, so no second tap arrives during loading.
            if (!isPlay && !isPause) {
                binding?.btnPlay?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_circle_outline))
                isPlay = true
                this.playSound()
            } else if (isPlay && !isPause) {
                // The update Runnable is left posted, so it keeps firing and shows the frozen
                // position while paused.
                mMediaPlayer?.pause()
                binding?.btnPlay?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_circle_outline))
                isPause = true
                isPlay = false
            } else if (!isPlay && isPause) {
                mMediaPlayer?.start()
                binding?.btnPlay?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_circle_outline))
                isPause = false
                isPlay = true
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed so the interstitial is shown the
            // same way as for the back key.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // interstitial comes from BaseActivity via loadFullAds; the ?. call does nothing while it
        // is still null.
        interstitial?.show(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The Handler exists only after a player was prepared; its callbacks are removed before
        // release because the Runnable reads the player through playerProcess.
        if (mMediaPlayer != null) {
            mHandler?.removeCallbacks(mTimer!!)
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    private fun playSound() {
        try {
            // Hiding the button and disabling the seek bar until onPrepared keeps taps and seeks
            // away from a player that is still preparing.
            binding?.btnPlay?.visibility = View.INVISIBLE
            binding?.pLoading?.visibility = View.VISIBLE
            binding?.sbTimer?.isEnabled = false
            mMediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
            // Online this is a web address; offline it is a plain file path without a scheme.
            mMediaPlayer?.setDataSource(soundUrl)
            mMediaPlayer?.prepareAsync()
            mMediaPlayer?.setOnPreparedListener {
                binding?.btnPlay?.visibility = View.VISIBLE
                binding?.pLoading?.visibility = View.INVISIBLE
                binding?.sbTimer?.isEnabled = true
                it.start()
                // PlayerProcess wraps the started player to give the duration and current-time
                // text; the first display update comes 500 ms later, then every second.
                playerProcess = PlayerProcess(it)
                binding?.tvTotalTime?.text = playerProcess?.getDuration()
                mHandler = Handler()
                mHandler?.postDelayed(mTimer!!, 500)
            }
            // Loop the track
            mMediaPlayer?.setOnCompletionListener {
                it.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The source could not be set: back to the never-started state, so a tap tries again.
            mMediaPlayer?.release()
            mMediaPlayer = null
            isPlay = false
            binding?.btnPlay?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_circle_outline))
            binding?.btnPlay?.visibility = View.VISIBLE
            binding?.pLoading?.visibility = View.INVISIBLE
        }

    }

    private fun loadAmericanStreamline() {
        // The database and the offline media share the englishstudy folder under the app's data
        // directory.
        val databaseDir = filesDir?.parent + "/englishstudy/"
        val connection = Connection(this, "americanstreamline.db", databaseDir)
        val db = connection.readableDatabase
        val cursor =
            db.rawQuery("select grammar, vocabulary, conversation, sound,unitorder from unit where _id= ${AppSettings.UNITID_US}", null)
        if (cursor.moveToFirst()) {
            strUnitOrder = cursor.getString(4)
            // The "404" check runs on the value after the prefix replacement and before any
            // offline path replaces it, so the column alone decides whether the player is shown.
            soundUrl = cursor.getString(3).replace("http://1.", "http://")
            if (soundUrl == "404")
                isSound = false

            if (mOffline == 0) {
                grammarUrl = cursor.getString(0).replace("http://1.", "http://")
                vocabularyUrl = cursor.getString(1).replace("http://1.", "http://")
                conversationUrl =
                    cursor.getString(2).replace("http://1.", "http://")
            } else {

                // Offline names take an underscore, the unit order and a letter: unit order "5"
                // gives _5a.jpeg, _5b.jpeg, _5c.jpeg and _5.mp3.
                grammarUrl =
                    "file://${filesDir?.parent}/englishstudy/$mDirectory/_${cursor.getString(4)}a.jpeg"
                vocabularyUrl =
                    "file://${filesDir?.parent}/englishstudy/$mDirectory/_${cursor.getString(4)}b.jpeg"
                conversationUrl =
                    "file://${filesDir?.parent}/englishstudy/$mDirectory/_${cursor.getString(4)}c.jpeg"
                soundUrl = "${filesDir?.parent}/englishstudy/$mDirectory/_${cursor.getString(4)}.mp3"
            }
        }
        cursor.close()
        db.close()
        connection.close()
    }

    private fun loadData() {

        val databaseDir = filesDir?.parent + "/englishstudy/"
        // Same path layout as the other loader, but this database name has no .db extension and
        // the unit order is read as an integer.
        val connection = Connection(this, "streamlineenglish", databaseDir)
        val db = connection.readableDatabase
        val cursor =
            db.rawQuery("select grammar, vocabulary, conversation, sound,unitorder from unit where _id=${AppSettings.UNITID}", null)
        if (cursor.moveToFirst()) {
            mUnitOrder = cursor.getInt(4)
            soundUrl = cursor.getString(3).replace("http://2.", "http://")
            if (soundUrl == "404")
                isSound = false

            val unitOrder = cursor.getInt(4)
            if (mOffline == 0) {
                grammarUrl = cursor.getString(0).replace("http://2.", "http://")
                vocabularyUrl = cursor.getString(1).replace("http://2.", "http://")
                conversationUrl =
                    cursor.getString(2).replace("http://2.", "http://")
            } else {
                // Same scheme as the other loader without the underscore: unit 7 gives 7a.jpeg,
                // 7b.jpeg, 7c.jpeg and 7.mp3.
                grammarUrl = "file://${filesDir?.parent}/englishstudy/$mDirectory/${unitOrder}a.jpeg"
                vocabularyUrl = "file://${filesDir?.parent}/englishstudy/$mDirectory/${unitOrder}b.jpeg"
                conversationUrl =
                    "file://${filesDir?.parent}/englishstudy/$mDirectory/${unitOrder}c.jpeg"
                soundUrl = "${filesDir?.parent}/englishstudy/$mDirectory/$unitOrder.mp3"
                // In this course unit 11 is split into two parts, so later files are shifted by one
                if (AppSettings.LISTENINGID == 3) {
                    // Branch order matters because 11 and 12 need their own names before the
                    // general shift; unit 14, for example, reads 13a.jpeg to 13c.jpeg and 13.mp3.
                    if (unitOrder == 11) {
                        grammarUrl = "file://${filesDir?.parent}/englishstudy/" +
                                "$mDirectory/11aa.jpeg"
                        vocabularyUrl =
                            "file://${filesDir?.parent}/englishstudy/$mDirectory/11ab.jpeg"
                        conversationUrl =
                            "file://${filesDir?.parent}/englishstudy/$mDirectory/11ac.jpeg"
                        soundUrl =
                            "${filesDir?.parent}/englishstudy/$mDirectory/11a.mp3"
                    } else if (unitOrder == 12) {
                        grammarUrl = "file://${filesDir?.parent}/englishstudy/" +
                                "$mDirectory/11ba.jpeg"
                        vocabularyUrl =
                            "file://${filesDir?.parent}/englishstudy/$mDirectory/11bb.jpeg"
                        conversationUrl =
                            "file://${filesDir?.parent}/englishstudy/$mDirectory/11bc.jpeg"
                        soundUrl =
                            "${filesDir?.parent}/englishstudy/$mDirectory/11b.mp3"
                    } else if (unitOrder > 12) {
                        grammarUrl = "file://${filesDir?.parent}/englishstudy/" +
                                "$mDirectory/${unitOrder - 1}a.jpeg"
                        vocabularyUrl =
                            "file://${filesDir?.parent}/englishstudy/$mDirectory/${unitOrder - 1}b.jpeg"
                        conversationUrl =
                            "file://${filesDir?.parent}/englishstudy/$mDirectory/${unitOrder - 1}c.jpeg"
                        soundUrl =
                            "${filesDir?.parent}/englishstudy/$mDirectory/${unitOrder - 1}.mp3"
                    }
                }
            }
        }
        // Closed in reverse order of opening, so nothing stays open once onCreate has copied the
        // values.
        cursor.close()
        db.close()
        connection.close()
    }


    /**
     * Turns the address list into one ListeningFragment per entry, titled from three fixed strings
     * that match the three addresses onCreate adds.
     */
    class ListeningPagerAdapter(
        val data: ArrayList<String?>,
        val context: Context,
        fragmentManager: FragmentManager
    ) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val titles = arrayOf(
            context.getString(R.string.dialog),
            context.getString(R.string.grammar),
            context.getString(R.string.voca)
        )

        override fun getItem(position: Int): Fragment {
            // A new fragment is built each time the pager asks; the state adapter saves and
            // restores the state of pages it removes.
            return ListeningFragment.newInstance(data[position])
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }


    }


}
