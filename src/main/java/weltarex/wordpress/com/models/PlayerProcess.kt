/*
 * Formats a MediaPlayer's duration and current position, both in milliseconds, as mm:ss text and
 * as a progress value.
 */
package weltarex.wordpress.com.models

import android.media.MediaPlayer
import java.util.Locale
import java.util.concurrent.TimeUnit

class PlayerProcess(private val player: MediaPlayer) {
    fun getDuration() :String{
        val duration = player.duration.toLong()
        val minute = TimeUnit.MILLISECONDS.toMinutes(duration)
        // Takes the seconds left after whole minutes, so 125000 ms gives 2 minutes and 5 seconds,
        // shown as 02:05.
        val second = TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        return String.format(Locale.ENGLISH,"%02d:%02d",minute,second)
    }

    fun getCurrent():String{
        val current= player.currentPosition.toLong()
        val minute = TimeUnit.MILLISECONDS.toMinutes(current)
        val second = TimeUnit.MILLISECONDS.toSeconds(current) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(current))
        return String.format(Locale.ENGLISH,"%02d:%02d",minute,second)
    }

    // Progress in tenths of a percent (0..1000)
    fun getPercent() :Int{
        // Returns 0 when the duration is 0; widening to Long keeps position*1000 from overflowing
        // Int, so 30000 of 120000 ms gives 250.
        return if (player.duration==0)0 else (player.currentPosition.toLong()*1000/player.duration).toInt()
    }
}
