/*
 * Runs as a foreground service that watches the clipboard and shows an overlay with the dictionary
 * entry for each copied word. onCreate opens the database chosen by AppSettings.DICT_TYPE,
 * attaches the hidden overlay and registers the clipboard listener, which trims and lowercases
 * copied text and hands it to lookUp. lookUp queries on the IO dispatcher, then on the main thread
 * loads the entry as HTML into the WebView and reveals the overlay. The isLooking flag, shared by
 * the listener, lookUp and the close button, blocks new lookups until a lookup misses or the
 * overlay is closed.
 */
package weltarex.wordpress.com.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.DictionaryActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.libs.Connection
import weltarex.wordpress.com.utils.hide
import weltarex.wordpress.com.utils.show

class ClipboardListener : Service(), TextToSpeech.OnInitListener {

    /**
     * Root of the overlay; it is added to the window once in onCreate, then toggled through show()
     * and hide() until onDestroy removes it.
     */
    private var vMainLayout: View? = null
    private var web: WebView? = null
    private var conn: Connection? = null
    private var db: SQLiteDatabase? = null
    /**
     * Cursor of the latest lookup, kept in a field and closed inside lookUp on both the hit and
     * the miss path.
     */
    private var result: Cursor? = null
    /**
     * True from the start of a lookup until it finds nothing or the close button is pressed; while
     * it is true, the clipboard listener ignores new copies.
     */
    private var isLooking: Boolean = false
    /**
     * Last copied text after trimming and lowercasing; the sound button speaks it.
     */
    private var word: String? = null
    private var wm: WindowManager? = null
    private var li: LayoutInflater? = null
    private var params: WindowManager.LayoutParams? = null
    /**
     * Table name set by initDictionary and spliced into the lookup SQL, because a bound parameter
     * cannot stand for a table name.
     */
    private var DBTABLE: String? = null
    private var tts: TextToSpeech? = null
    private var btnClose: AppCompatImageButton? = null
    private var btnSound: AppCompatImageButton? = null
    private var clipboard: ClipboardManager? = null
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    /**
     * Receives failures from the lookup coroutine, which runs in a new scope with no parent, and
     * only prints them so they do not reach the thread's default handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // The stop action ends the service; any other intent, including one with no action, keeps
        // it in the foreground.
        if (intent.action != null && intent.action == "quick.dictionary.com.stop") {
            stopForeground(true)
            stopSelf()
        } else {
            // Tapping the notification opens DictionaryActivity with its own action; CLEAR_TOP
            // with SINGLE_TOP reuses an instance already at the top of its task instead of
            // stacking a new one.
            val notificationIntent = Intent(this, DictionaryActivity::class.java).apply {
                action = "quick.dict.translate"
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
            // passed there; older versions get FLAG_UPDATE_CURRENT.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

            val channelId = "quickdict channel"
            // From Android 8 the channel must exist before a notification is posted to it;
            // registering the same id again on later start commands adds no second channel.
            createNotificationChannel(channelId)
            val notification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(applicationContext.getString(R.string.quick_translation))
                .setContentText(application.getString(R.string.copy_word))
                .setContentIntent(pendingIntent).setOngoing(true).build()
            // From Android 14 the foreground service type is passed explicitly, here data sync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    1,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            } else {
                startForeground(6868, notification)
            }
        }

        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the non-null intent parameter still gets a value.
        return START_REDELIVER_INTENT
    }

    private fun createNotificationChannel(channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "quickdict"
            val description = "quickdict description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The engine initialises asynchronously and reports back through onInit, where the
        // language is set.
        tts = TextToSpeech(this, this)
        initDictionary(AppSettings.DICT_TYPE)
        // From Android 8, TYPE_PHONE is no longer allowed for app overlays, and
        // TYPE_APPLICATION_OVERLAY takes its place.
        val windowType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE

        wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // The overlay is full width. FLAG_NOT_FOCUSABLE leaves input focus and the keyboard with
        // the app underneath, and TRANSLUCENT allows transparent pixels.
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT, windowType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )

        // get the metrics of the screen in device
        val metrics = DisplayMetrics()
        wm?.defaultDisplay?.getMetrics(metrics)
        // The height set below is half the screen minus 50 px; a 2400 px display, for example,
        // gives 2400 / 2 - 50 = 1150 px.
        val height = metrics.heightPixels
        // assign the height value
        // the height will be half of the screen
        params?.height = height / 2 - 50
        // set the position of the dialog
        params?.gravity = Gravity.TOP or Gravity.LEFT
        // inflate the layout that 'll be
        // appearing on dialog(clipboard)
        li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // It is inflated with no parent because the window manager becomes its parent when addView
        // runs.
        vMainLayout = li?.inflate(R.layout.dialog_quick_translation, null)
        // It starts hidden, so it appears only after a lookup finds an entry.
        vMainLayout?.hide()

        btnClose = vMainLayout?.findViewById(R.id.btnClose)
        btnSound = vMainLayout?.findViewById(R.id.btnSound)
        web = vMainLayout?.findViewById(R.id.web)
        // The overlay is attached once; later lookups change only its visibility and WebView
        // content instead of adding a window for each copy.
        wm?.addView(vMainLayout, params)

        // Closing hides the overlay, drops the old entry from the WebView and clears isLooking, so
        // the next copy is looked up.
        btnClose?.setOnClickListener {
            vMainLayout?.hide()
            web?.loadUrl("about:blank")
            isLooking = false
        }
        btnSound?.setOnClickListener {
            // QUEUE_FLUSH cuts off anything still being spoken and speaks the current word at
            // once.
            tts?.speak(word, TextToSpeech.QUEUE_FLUSH, null)
        }
        // gets the clipboard service
        clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Called on every primary clip change, including changes made by other apps.
        clipListener = ClipboardManager.OnPrimaryClipChangedListener {
            // return if dialog is
            // in front of screen
            if (isLooking) return@OnPrimaryClipChangedListener
            // ensures that it just captures the text which is copied
            if (clipboard?.primaryClip?.getItemAt(0)?.text != null
                && clipboard?.primaryClip?.getItemAt(0)?.text!!.isNotEmpty()
            ) {
                // The trim drops leading and trailing characters up to and including the space
                // character, which covers line breaks and other control characters; lowercasing
                // with a fixed English locale avoids locale-specific case rules. For example, "
                // Apple\n" becomes "apple".
                word = clipboard?.primaryClip?.getItemAt(0)?.text.toString().trim { it <= ' ' }.lowercase(
                    Locale.ENGLISH
                )
                lookUp(word!!)
            }
        }
        clipboard?.addPrimaryClipChangedListener(clipListener)

    }

    private fun lookUp(word: String) {
        // The flag is set before the query starts, so clip changes during the background lookup
        // are ignored.
        isLooking = true
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // Only the content column of the first matching row is used.
            result = db?.rawQuery("select content from $DBTABLE where word = ?", arrayOf(word))
            // A hit wraps the stored entry in a page whose CSS colours .title and .type and makes
            // links inert through pointer-events. The cursor is closed once the string is built,
            // and a miss yields an empty string.
            val data = if (result != null && result!!.moveToFirst()) {
                "<html><head><style>" +
                        ".title{color:red;} " +
                        ".type{color:#038000;}" +
                        "a{color:#285afd; text-decoration:none;pointer-events: none;cursor: default;}" +
                        "</style></head><body>${
                            result?.getString(0)
                        }</body></html>".also { result?.close() }
            } else {
                result?.close()
                // A miss clears isLooking at once because no overlay will be shown that would need
                // closing.
                isLooking = false
                ""
            }

            // Views may be touched only on the main thread, hence the switch back for the WebView
            // and the overlay.
            withContext(Dispatchers.Main) {
                if (data.isNotEmpty()) {
                    // Both replaces target the two characters backslash and n, not a newline. The
                    // first removes the word followed by them, and the second removes every
                    // remaining pair. For the word "cat", "cat\nnoun" with a literal backslash-n
                    // becomes "noun".
                    web?.loadDataWithBaseURL(
                        null,
                        data.replace(word + "\\n", "").replace("\\n", ""),
                        "text/html",
                        "utf-8",
                        null
                    )
                    vMainLayout?.show()
                }
            }
        }
    }

    /**
     * Chooses the database file and table for the dictionary type, then opens the database for
     * reading.
     */
    private fun initDictionary(dictType: Int) {
        // any other type leaves the connection unset
        when (dictType) {
            0 -> {
                // Type 0 passes only the file name to Connection; types 1 to 3 also pass the app
                // data directory, the parent of filesDir, with a trailing slash.
                conn = Connection(this.applicationContext, "en_vi_basic.db")
                DBTABLE = "en_vi_basic"
            }

            1 -> {
                conn = Connection(
                    this.applicationContext, "en_en.db",
                    application.filesDir?.parent + "/"
                )
                DBTABLE = "en_en"
            }

            // Types 2 and 3 differ only in file name, and both read a table named dictionary.
            2 -> {
                conn = Connection(
                    this.applicationContext, "en_in",
                    application.filesDir?.parent + "/"
                )
                DBTABLE = "dictionary"
            }

            3 -> {
                conn = Connection(
                    this.applicationContext, "en_ar",
                    application.filesDir?.parent + "/"
                )
                DBTABLE = "dictionary"
            }
        }
        // Lookups only read, so a readable handle is enough; onDestroy closes it together with the
        // connection.
        db = conn!!.readableDatabase
    }

    /**
     * Returning null means clients cannot bind to the service; it can only be started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // On success the engine speaks US English; on failure the service only shows a toast.
            tts?.language = Locale.US
        } else {
            Toast.makeText(applicationContext, "Sorry! Text To Speech fail.", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * The TTS engine has to be shut down, or the service leaks its binding; the overlay and the
     * clipboard listener go with the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        clipboard?.removePrimaryClipChangedListener(clipListener)
        wm?.removeView(vMainLayout)
        tts?.stop()
        tts?.shutdown()
        // The database handle is closed before the Connection that opened it.
        db?.close()
        conn?.close()
    }
}
