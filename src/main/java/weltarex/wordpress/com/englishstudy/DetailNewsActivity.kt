/*
 * The screen's work runs in three stages. First, onCreate builds the one mTimer runnable that
 * every later step posts or removes, wires the listeners, and starts loadArticle. loadArticle
 * fetches the page on an IO coroutine and hands its HTML and audio URL back to the main thread.
 * The play button then steps through three states held in isPlay and isPause: the first press runs
 * playSound, which prepares a MediaPlayer asynchronously and, once it is ready, wraps it in
 * PlayerProcess and creates mHandler to drive the refresh loop. Seek-bar drags suspend that loop,
 * and onDestroy stops it before releasing the player.
 */
package weltarex.wordpress.com.englishstudy

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import weltarex.wordpress.com.englishstudy.databinding.ActivityDetailNewsBinding
import weltarex.wordpress.com.models.PlayerProcess

/**
 * One article of NewsActivity: the page at the "link" extra is fetched with Jsoup, its text is
 * shown in webContent and its audio file, if the page links one, plays in the player row.
 */
class DetailNewsActivity : BaseActivity() {
    private var binding: ActivityDetailNewsBinding? = null
    /**
     * Stays null until the fetch finishes, and also when the page has no mp3 link; the player row,
     * and so the play button, is only shown once this is non-empty.
     */
    private var soundUrl: String? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var playerProcess: PlayerProcess? = null
    /**
     * Null until the player is prepared, so every mHandler?. call made before that is skipped.
     */
    private var mHandler: Handler? = null
    private var mTimer: Runnable? = null
    /**
     * With isPlay the state is read as: both false means never started, only isPlay means playing,
     * only isPause means paused.
     */
    private var isPause = false
    private var isPlay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailNewsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("title")
        // Refreshes the elapsed time and seek bar once per second while playing
        mTimer = Runnable {
            binding?.tvCurrentTime?.text = playerProcess?.getCurrent()
            binding?.sbTimer?.progress = playerProcess?.getPercent() ?: 0
            // The runnable reposts itself, so the loop keeps running until removeCallbacks is
            // called; the first post comes from the prepared listener.
            mHandler?.postDelayed(mTimer!!, 1000)
        }
        setEvent()
        // A missing extra becomes an empty URL rather than null.
        loadArticle(intent.getStringExtra("link") ?: "")
    }

    private fun loadArticle(url: String) {
        binding?.pBar?.visibility = View.VISIBLE
        // The row is hidden until the fetch tells whether the page has audio at all.
        binding?.layoutPlayer?.visibility = View.GONE
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // These defaults survive an IOException, so a failed fetch shows an empty page with no
            // player row.
            var content = ""
            var sound: String? = null
            try {
                val doc = Jsoup.connect(url).get()
                // The article text; a page without that block shows its whole body.
                content = (doc.selectFirst("div.wsw") ?: doc.body()).html()
                // The first link to an mp3 file is the article's audio.
                sound = doc.selectFirst("a[href$=.mp3]")?.absUrl("href")
            } catch (e: IOException) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                binding?.pBar?.visibility = View.GONE
                // The page URL is passed as the base, so relative links and images in the HTML
                // resolve against the article.
                binding?.webContent?.loadDataWithBaseURL(url, content, "text/html", "utf-8", null)
                soundUrl = sound
                // Without an audio file the player row stays hidden.
                if (!sound.isNullOrEmpty()) {
                    binding?.layoutPlayer?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setEvent() {
        binding?.sbTimer?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The loop is stopped while dragging so its one-second ticks do not move the thumb
                // away from the user's finger.
                mHandler?.removeCallbacks(mTimer!!)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Before the first play there is no player, so a drag only moves the bar and the
                // loop is not restarted.
                mMediaPlayer?.let {
                    // Progress is in parts per thousand of the track.
                    val current = (binding?.sbTimer?.progress ?: 0) * it.duration / 1000
                    // For a 200000 ms track, progress 250 seeks to 250 * 200000 / 1000 = 50000 ms.
                    it.seekTo(current)
                    mHandler?.postDelayed(mTimer!!, 1000)
                }
            }

        })
        binding?.btnPlay?.setOnClickListener {
            // Never started creates the player, playing pauses it, and paused resumes it.
            if (!isPlay && !isPause) {
                this.playSound()
                binding?.btnPlay?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_circle_outline))
                isPlay = true
            } else if (isPlay && !isPause) {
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

    private fun playSound() {
        try {
            // The play button stays hidden until the player is prepared.
            binding?.btnPlay?.visibility = View.INVISIBLE
            binding?.pLoading?.visibility = View.VISIBLE
            // Disabled until preparation ends, so no seek reaches a player that has no duration
            // yet.
            binding?.sbTimer?.isEnabled = false
            mMediaPlayer = MediaPlayer().apply {
                setAudioStreamType(AudioManager.STREAM_MUSIC)
            }
            mMediaPlayer?.setDataSource(soundUrl)
            // prepareAsync returns at once; playback starts in the prepared listener set below.
            mMediaPlayer?.prepareAsync()
            mMediaPlayer?.setOnPreparedListener {
                binding?.btnPlay?.visibility = View.VISIBLE
                binding?.pLoading?.visibility = View.INVISIBLE
                binding?.sbTimer?.isEnabled = true
                it.start()
                // The refresh loop reads its time texts and bar position from this wrapper, so it
                // must exist before the first tick.
                playerProcess = PlayerProcess(it)
                binding?.tvTotalTime?.text = playerProcess?.getDuration()
                mHandler = Handler()
                // The first refresh comes after half a second, and each later one every second.
                mHandler?.postDelayed(mTimer!!, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back key.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            // The loop is stopped before release so no later tick reads a released player.
            mHandler?.removeCallbacks(mTimer!!)
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }
}
