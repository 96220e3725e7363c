/*
 * Shows a floating card over other apps that steps through one subject's words and meanings,
 * loaded in random order from the "voca" database. Each onStartCommand tears down the earlier card
 * and speech engine, reads the subject id, loads the words, adds a new centred panel, wires its
 * handlers and shows the first word. Dragging the panel moves the card, a short tap advances to
 * the next word, and a press of 1.5 seconds or more stops the service. Tapping the word text
 * speaks it through TextToSpeech, which onInit switches to US English when that language is
 * available. onDestroy removes the card and shuts down the engine.
 */
package weltarex.wordpress.com.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import java.util.Locale
import kotlin.math.abs
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.libs.Connection

class FloatingWordService : Service(), TextToSpeech.OnInitListener {
    private var wm: WindowManager? = null
    private var li: LayoutInflater? = null
    private var vMainLayout: View? = null
    private var params: WindowManager.LayoutParams? = null
    private var tvWord: TextView? = null
    private var tvMeaning: TextView? = null
    /**
     * Index into data; loadWord resets it to 0, and each tap advances it modulo data.size.
     */
    private var mIndex: Int = 0
    private var data: ArrayList<FloatingWord> = ArrayList()
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    /**
     * Taken from the "subjectid" extra, 0 when the extra is absent, and used to filter the lesson
     * query.
     */
    private var subjectId = 0
    private var panel: RelativeLayout? = null
    private var isMoving = false

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Every start makes a new TextToSpeech, reloads words and adds a panel, releasing the engine
     * and panel of an earlier start.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // The previous engine is released before a new one replaces it.
        tts?.shutdown()
        // wm is set only once a panel has been added, so the first start removes nothing.
        wm?.removeView(vMainLayout)
        // Initialisation is asynchronous: onInit runs later, so the engine's language is set only
        // after that callback.
        tts = TextToSpeech(this, this)

        subjectId = intent.getIntExtra("subjectid", 0)

        loadWord()

        val LAYOUT_FLAG: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE
        }

        wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        params = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
            // CENTER gravity makes x and y offsets from the screen centre, so the card starts
            // centred at (0,0).
            gravity = Gravity.CENTER
        }

        li = (this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        vMainLayout = li?.inflate(R.layout.dialog_floating_word_study, null)

        panel = vMainLayout?.findViewById(R.id.panel)
        tvWord = vMainLayout?.findViewById(R.id.tvWord)
        tvMeaning = vMainLayout?.findViewById(R.id.tvMeaning)

        wm?.addView(vMainLayout, params)

        panel?.setOnTouchListener(object : View.OnTouchListener {
            private var initialX: Int = 0
            private var initialY: Int = 0
            private var initialTouchX: Float = 0f
            private var initialTouchY: Float = 0f
            // Recorded at ACTION_DOWN so that ACTION_UP can measure how long the press lasted.
            private var startTime = 0L

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startTime = System.currentTimeMillis()
                        initialX = params!!.x
                        initialY = params!!.y

                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val Xdiff =  (event.rawX - initialTouchX)
                        val Ydiff = (event.rawY - initialTouchY)

                        // The window follows the finger's offset from where it went down, as in
                        // DictionaryService.
                        params!!.x = initialX + Xdiff.toInt()
                        params!!.y = initialY + Ydiff.toInt()

                        // Dragging further than 50px counts as a move rather than a tap
                        if(abs(params!!.x - initialX) > 50) {
                            isMoving = true
                        } else if (abs(params!!.y - initialY) > 50){
                            isMoving = true
                        }

                        wm?.updateViewLayout(vMainLayout, params)
                    }
                    MotionEvent.ACTION_UP -> {
                        if(!isMoving) {
                            // A short tap shows the next word, a long press closes the panel
                            if(System.currentTimeMillis() - startTime < 1500) {
                                if (data.isNotEmpty()) {
                                    // Example: with 3 words at index 2, (2+1) % 3 gives 0,
                                    // wrapping to the first word; the isNotEmpty check keeps the
                                    // modulo away from a zero size.
                                    mIndex = (mIndex + 1) % data.size

                                    tvWord?.text = data[mIndex].word
                                    tvMeaning?.text = data[mIndex].meaning
                                }
                            } else {
                                // stopSelf leads to onDestroy, which removes the card and releases
                                // speech.
                                stopSelf()
                            }
                        }

                        isMoving = false
                    }
                }
                return false
            }
        })

        tvWord?.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // QUEUE_FLUSH drops any speech still queued; from Android O the four-argument
                // overload is used with no params or utterance id.
                tts?.speak("${tvWord?.text}", TextToSpeech.QUEUE_FLUSH, null, null)
            } else {
                tts?.speak("${tvWord?.text}", TextToSpeech.QUEUE_FLUSH, null)
            }
        }


        // After a load mIndex is 0, so the first shuffled word shows; with no words the views keep
        // the layout's text.
        if (data.isNotEmpty()) {
            tvWord?.text = data[mIndex].word
            tvMeaning?.text = data[mIndex].meaning
        }

        // If the process is killed, the system restarts the service with the last intent, so the
        // same subject id is used again.
        return Service.START_REDELIVER_INTENT
    }

    private fun loadWord() {
        // A fresh list each time, so a restart does not keep words from the previous load, and
        // starts again at its first word.
        data = ArrayList()
        mIndex = 0

        // The database is opened under an englishstudy folder inside the app's data directory, the
        // parent of filesDir.
        val connection = Connection(applicationContext, "voca", "${this.filesDir?.parent}/englishstudy/")
        val db = connection.readableDatabase

        // SQLite's random() ordering gives a new shuffle on every load; subjectId is an Int, so
        // only a number is placed into the SQL.
        var cursor = db.rawQuery("select word, meaning from lesson where id_subject = $subjectId order by random()", null)

        while (cursor.moveToNext()) {
            data.add(FloatingWord(cursor.getString(0), cursor.getString(1)))
        }

        // Rows are copied into data first, so the cursor, database and connection can all close
        // here.
        cursor.close()
        db.close()
        connection.close()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Speech counts as ready only when US English is available (with or without its
            // country); otherwise the engine's default language stays.
            ttsReady = (tts?.isLanguageAvailable(Locale.US) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE
            if (ttsReady) {
                tts?.language = Locale.US
            }
        } else {
            Toast.makeText(this, "Sorry! Can not start Text To Speech Engine.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        wm?.removeView(vMainLayout)

        // stop cuts off any speech in progress, and then shutdown frees the engine.
        tts?.stop()
        tts?.shutdown()
    }

    /**
     * Holds one lesson row: a word and its meaning.
     */
    private class FloatingWord (var word: String, var meaning: String)
}
