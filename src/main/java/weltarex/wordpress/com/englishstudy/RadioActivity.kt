/*
 * Plays internet radio streams picked from a fixed station list held in memory. loadRadioStation
 * fills dtStation on an IO coroutine and then switches to the main thread for showStation, which
 * must come after the fill because the adapter and the first-name lookup read that list. Tapping a
 * row, pressing play, or stepping with back and next changes currentChannel. startPlayMedia then
 * passes that station's url to playStream, which builds a fresh ExoPlayer whose listener restores
 * the controls once the stream is ready or has failed. isPlaying and currentChannel are shared by
 * every handler and decide whether a tap starts playback again.
 */
package weltarex.wordpress.com.englishstudy

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.StationAdapter
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityRadioBinding
import weltarex.wordpress.com.models.Station
import weltarex.wordpress.com.utils.AppLog

class RadioActivity : BaseActivity() {
    /**
     * Nullable binding; every view access goes through safe calls, so a missing view is skipped
     * rather than throwing.
     */
    private var binding: ActivityRadioBinding? = null
    private var pProgress: KProgressHUD? = null
    /**
     * Filled once off the main thread and then read by index; it stays empty until loading
     * finishes, which is why the handlers check isNotEmpty.
     */
    private val dtStation = ArrayList<Station>()
    /**
     * Set to true only when the listener reports STATE_READY, and reset to false on pause, on a
     * back or next step, and on error.
     */
    private var isPlaying = false
    /**
     * Index into dtStation; the back and next bounds keep it within 0 until size - 1.
     */
    private var currentChannel = 0
    private var exoPlayer: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.adView?.let { loadBannerAds(it) }
        loadRadioStation()
        setEvent()
    }

    // Replaces any previous player with a new one streaming the given url
    private fun playStream(url: String) {
        // Stopping and releasing first keeps two streams from playing at once; on the first call
        // exoPlayer is null and both calls do nothing.
        exoPlayer?.stop()
        exoPlayer?.release()
        showLoading()
        val item: MediaItem = MediaItem.fromUri(url)
        exoPlayer = SimpleExoPlayer.Builder(this).build().apply {
            addListener(object : Player.Listener {
                // Fires on every state change, but only READY is handled, so the HUD set up by
                // showLoading stays up through buffering until the stream is ready or fails.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_READY) {
                        hideLoading()
                        // The qualifier is needed because inside apply the player is an implicit
                        // receiver with its own isPlaying, which would otherwise shadow the
                        // activity field.
                        this@RadioActivity.isPlaying = true
                        binding?.btnBack?.isEnabled = true
                        binding?.btnNext?.isEnabled = true
                        binding?.btnPlay?.visibility = View.VISIBLE
                        binding?.pLoading?.visibility = View.INVISIBLE
                        binding?.btnPlay?.setImageResource(R.drawable.ic_pause_white_24dp)
                        // Output starts here, after READY, because playWhenReady is never set
                        // before prepare.
                        exoPlayer?.play()
                    }
                }

                // Failure path: it logs the error, drops the HUD and lets showErrorMessage restore
                // the controls that startPlayMedia disabled.
                override fun onPlayerError(error: PlaybackException) {
                    error.printStackTrace()
                    AppLog.logError(error.message)
                    hideLoading()
                    showErrorMessage()
                }
            })
            // The media item must be set before prepare, which begins loading it.
            setMediaItem(item)
            prepare()
        }
    }

    private fun loadRadioStation() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            dtStation.addAll(listOf(
                    Station("VOA Learning English","https://stream.radiojar.com/ycff5hcs92quv","https://cdn.onlineradiobox.com/img/logo/0/83670.png"),
                    Station("NPR Radio","https://npr-ice.streamguys1.com/live.mp3","https://cdn.onlineradiobox.com/img/logo/3/6233.v5.png"),
                    Station("FOX News Talk","https://streaming-ent.shoutcast.com/foxnews","https://cdn.onlineradiobox.com/img/logo/3/11853.v5.png"),
                    Station("BBC World Service","http://bbcwssc.ic.llnwd.net/stream/bbcwssc_mp1_ws-einws","https://cdn.onlineradiobox.com/img/logo/3/1183.v5.png"),
                    Station("BBC Radio 4","http://bbcmedia.ic.llnwd.net/stream/bbcmedia_radio4fm_mf_p","https://cdn.onlineradiobox.com/img/logo/0/1190.v5.png"),
                    Station("LBC","https://media-ssl.musicradio.com/LBCLondon","https://cdn.onlineradiobox.com/img/logo/4/994.v4.png"),
                    Station(".977 Country","https://playerservices.streamtheworld.com/api/livestream-redirect/977_COUNTRY_SC","https://cdn.onlineradiobox.com/img/logo/0/6230.v2.png"),
                    Station("Voice of America Global","https://voa-28.akacast.akamaistream.net/7/54/322040/v1/ibb.akacast.akamaistream.net/voa-28","https://cdn.onlineradiobox.com/img/logo/1/7271.png"),
                    Station("TalkRADIO","https://radio.talkradio.co.uk/stream","https://cdn.onlineradiobox.com/img/logo/5/41755.v4.png"),
                    Station("Smooth Radio","https://media-ssl.musicradio.com/SmoothLondonMP3","https://cdn.onlineradiobox.com/img/logo/4/964.v9.png"),
                    Station("Heart FM","https://media-ssl.musicradio.com/HeartUK","https://cdn.onlineradiobox.com/img/logo/7/1047.v17.png"),
                    Station("Fun Kids","https://edge-ads-03-gos2.sharp-stream.com/funkids.mp3","https://cdn.onlineradiobox.com/img/logo/1/1331.v6.png"),
                    Station("Classic Country 1630","http://198.105.216.204:8194/stream","https://cdn.onlineradiobox.com/img/logo/8/5928.v1.png"),
                    Station(".977 Today's Hits","https://playerservices.streamtheworld.com/api/livestream-redirect/977_HITSAAC_SC","https://cdn.onlineradiobox.com/img/logo/2/6222.v16.png"),
                    Station("Greatest Hits Radio","https://n06.radiojar.com/6pz06e8nv4zuv","https://cdn.onlineradiobox.com/img/logo/7/30537.v8.png"),
                    Station("Bitter Sweet Music UK","https://sonicssl.namehost.ro/8520/live.uk","https://cdn.onlineradiobox.com/img/logo/2/82882.v6.png"),
                    ))
            // Back on Main because showStation touches views.
            withContext(Dispatchers.Main) {
                showStation()
            }
        }
    }

    fun showStation(){
        binding?.rvStation?.setHasFixedSize(true)
        binding?.rvStation?.setMotionEventSplittingEnabled(false)
        binding?.rvStation?.layoutManager = GridLayoutManager(this, 1)
        binding?.rvStation?.adapter =
            StationAdapter(dtStation, this) {
                // The callback receives the tapped row index. For example, with channel 2 playing,
                // tapping row 2 does nothing; tapping it while stopped restarts it; tapping row 5
                // switches to that station.
                if (currentChannel != it || !isPlaying) {
                    currentChannel = it
                    binding?.tvName?.text = dtStation[it].name
                    startPlayMedia()
                }
            }
        // On an empty list firstOrNull yields null, so the name is cleared instead of throwing.
        binding?.tvName?.text = dtStation.firstOrNull()?.name
    }

    private fun setEvent(){
        binding?.btnBack?.setOnClickListener {
            // At index 0 nothing happens. A step only selects the station and stops the old
            // stream; the user must press play to start the new one.
            if (currentChannel > 0 && dtStation.isNotEmpty()) {
                currentChannel -= 1
                isPlaying = false
                binding?.tvName?.text = dtStation.getOrNull(currentChannel)?.name
                binding?.btnPlay?.setImageResource(R.drawable.ic_play_arrow_white_24dp)
                exoPlayer?.release()
            }
        }
        binding?.btnNext?.setOnClickListener {
            // With the sixteen listed stations, index 15 is the last one, so pressing next there
            // is ignored.
            if (currentChannel < dtStation.size - 1 && dtStation.isNotEmpty()) {
                currentChannel += 1
                isPlaying = false
                binding?.tvName?.text = dtStation.getOrNull(currentChannel)?.name
                binding?.btnPlay?.setImageResource(R.drawable.ic_play_arrow_white_24dp)
                exoPlayer?.release()
            }
        }
        binding?.btnPlay?.setOnClickListener {
            // Acts as a toggle: when playing, the player is released rather than paused, so
            // resuming builds a new player through startPlayMedia.
            if (isPlaying) {
                exoPlayer?.release()
                isPlaying = false
                binding?.btnPlay?.setImageResource(R.drawable.ic_play_arrow_white_24dp)
            } else {
                startPlayMedia()
            }
        }
    }

    private fun showLoading() {
        // The HUD is created once and then reused; later calls only show it again.
        if (pProgress == null) {
            pProgress = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Loading...")
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.3f)
                    .show()
        }
        pProgress?.show()
    }

    private fun hideLoading() {
        // Safe to call before any HUD exists, as happens in onDestroy when nothing was ever
        // loaded.
        pProgress?.dismiss()
    }

    /**
     * Resets to the stopped state so play can retry the same currentChannel, then tells the user
     * in a dialog.
     */
    private fun showErrorMessage() {
        isPlaying = false
        binding?.btnBack?.isEnabled = true
        binding?.btnNext?.isEnabled = true
        binding?.pLoading?.visibility = View.INVISIBLE
        binding?.btnPlay?.visibility = View.VISIBLE
        binding?.btnPlay?.setImageResource(R.drawable.ic_play_arrow_white_24dp)
        val dialog = InfoDialog.newInstance("Radio Station", "Radio Station is temporarily unavailable. Please try again later.")
        dialog.show(this.supportFragmentManager, null)

    }

    /**
     * Back and next stay disabled while loading, so currentChannel cannot change until the READY
     * or error callback re-enables them.
     */
    private fun startPlayMedia() {
        if (dtStation.isNotEmpty()) {
            showLoading()
            binding?.btnBack?.isEnabled = false
            binding?.btnNext?.isEnabled = false
            binding?.pLoading?.visibility = View.VISIBLE
            binding?.btnPlay?.visibility = View.INVISIBLE
            playStream(dtStation[currentChannel].url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Maps the toolbar's up arrow to the normal back behavior.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here stops the stream outliving the activity; the listener would otherwise
        // keep updating a destroyed view binding. A loading HUD still shown goes with the window.
        exoPlayer?.stop()
        exoPlayer?.release()
        hideLoading()
    }
}
