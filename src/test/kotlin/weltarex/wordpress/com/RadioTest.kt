/*
 * Plays the radio screen against a local server that answers only /live.wav, with a short silent
 * WAV built in memory. Reflection on the private dtStation list points the first station at that
 * stream and the second at a port with nothing listening. playUntil moves the main looper clock
 * forward and also sleeps in real time, so the player's clock and any background work can both
 * progress. The test checks the loading state, then the playing state, and finally the error
 * dialog for the dead stream.
 */
package weltarex.wordpress.com

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.RadioActivity
import weltarex.wordpress.com.models.Station

/** Internet radio (main menu 13) against streams of a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
class RadioTest {
    /**
     * Any other path yields null.
     */
    private val server = localServer { if (it == "/live.wav") "audio/wav" to wav() else null }

    @After
    fun stop() = server.stop(0)

    /** Two seconds of 8 kHz 16-bit mono PCM in a WAV file. */
    private fun wav(): ByteArray {
        // 8000 samples per second × 2 bytes × 2 seconds = 32000 data bytes, left as zeros, so the
        // audio is silence.
        val data = 8000 * 2 * 2
        val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its own 8-byte header: 36 header bytes plus the
        // data.
        b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
        // fmt chunk: size 16, PCM format 1, one channel, 8000 Hz, byte rate 16000 (8000 × 2),
        // block align 2, 16 bits per sample.
        b.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(data)
        return b.array()
    }

    /** Runs the main looper, moving the clock on, until cond holds (the player works on its clock). */
    private fun playUntil(cond: () -> Boolean) {
        // Twenty seconds of real time cap the wait, so a condition that is never reached fails the
        // test instead of hanging it.
        val end = System.currentTimeMillis() + 20000
        while (!cond()) {
            assertTrue("condition not reached", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives threads other than the main looper time to run between steps.
            Thread.sleep(10)
        }
    }

    @Test
    fun playsLocalStreamAndShowsErrorForDeadStream() {
        // The port is closed once use returns, so connections to it are refused.
        val dead = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }

        val radio = launch<RadioActivity>(startApp().openMenu(13))
        val grid = radio.findViewById<RecyclerView>(R.id.rvStation)
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // The screen lists 16 stations.
        assertEquals(16, grid.adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST")
        val stations = RadioActivity::class.java.getDeclaredField("dtStation")
            .apply { isAccessible = true }.get(radio) as ArrayList<Station>
        stations[0].url = "${server.url}/live.wav"
        stations[1].url = "http://127.0.0.1:$dead/live.mp3"

        val play = radio.findViewById<View>(R.id.btnPlay)
        val loading = radio.findViewById<View>(R.id.pLoading)
        // Tapping play starts station 0, the local WAV stream.
        play.performClick()
        val hud = ShadowDialog.getLatestDialog()
        assertTrue(hud.isShowing)
        assertEquals(View.VISIBLE, loading.visibility)
        // Next stays disabled while a station is loading.
        assertFalse(radio.findViewById<View>(R.id.btnNext).isEnabled)
        // The play button coming back marks the end of preparation.
        playUntil { play.visibility == View.VISIBLE }
        assertFalse(hud.isShowing)
        assertEquals(View.INVISIBLE, loading.visibility)
        assertTrue(radio.findViewById<View>(R.id.btnNext).isEnabled)
        // The pause icon shows that the stream is playing.
        assertEquals(R.drawable.ic_pause_white_24dp, shadowOf((play as android.widget.ImageButton).drawable).createdFromResId)

        grid.row(1).itemView.performClick()
        // Tapping a grid row selects that station and shows its name.
        assertEquals(stations[1].name, radio.findViewById<TextView>(R.id.tvName).text.toString())
        // The refused connection ends in an InfoDialog.
        playUntil { radio.supportFragmentManager.fragments.any { it is InfoDialog } }
        assertFalse(hud.isShowing)
        assertEquals(View.VISIBLE, play.visibility)
        val dialog = radio.supportFragmentManager.fragments.first { it is InfoDialog } as InfoDialog
        // The dialog's message reports the station as temporarily unavailable.
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.contains("temporarily unavailable"))
    }
}
