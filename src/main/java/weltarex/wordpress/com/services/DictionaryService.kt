/*
 * Shows a draggable dictionary icon floating over other apps, and a tap on it opens
 * DictionaryActivity with the clipboard text as the word. onCreate builds the icon, adds it to the
 * window manager near the top-left corner and attaches a touch listener. The listener moves the
 * window while the finger drags. On release it launches the activity only if the gesture was not a
 * drag and the activity is not already on top of a task. The isMoving field carries the drag state
 * from ACTION_MOVE to ACTION_UP, and onDestroy removes the icon.
 */
package weltarex.wordpress.com.services

import android.app.ActivityManager
import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import kotlin.math.abs
import weltarex.wordpress.com.englishstudy.DictionaryActivity
import weltarex.wordpress.com.englishstudy.R

class DictionaryService : Service() {
    private var params: WindowManager.LayoutParams? = null
    private var windowManager: WindowManager? = null
    private var imgEye: ImageView? = null
    /**
     * Set during ACTION_MOVE once the drag passes the threshold, then read and cleared at
     * ACTION_UP so each new gesture starts as a tap.
     */
    private var isMoving: Boolean = false

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        imgEye = ImageView(this).apply {
            setImageResource(R.drawable.ic_dictionary)
        }

        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before it.
        val LAYOUT_FLAG: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE
        }

        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, and TRANSLUCENT lets the
        // icon's transparent pixels show through.
        params = WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.LEFT
        }

        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner, so the
        // icon starts 150px from the left edge at the top.
        params?.x = 150
        params?.y = 0

        windowManager?.addView(imgEye, params)

        imgEye?.setOnTouchListener(object: View.OnTouchListener {
            private var initialX: Int = 0
            private var initialY: Int = 0
            private var initialTouchX: Float = 0f
            private var initialTouchY: Float = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = params!!.x
                        initialY = params!!.y

                        // Raw coordinates are screen-based, so they do not shift as the window
                        // moves under the finger.
                        initialTouchX = event.rawX

                        initialTouchY = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {

                        val Xdiff = event.rawX - initialTouchX
                        val Ydiff = event.rawY - initialTouchY

                        // Example: down at raw (300,400) with the window at (150,0), then a move
                        // to (360,420), puts the window at (210,20); x moved 60 > 50, so the
                        // gesture is a drag.
                        params!!.x = initialX + Xdiff.toInt()
                        params!!.y = initialY + Ydiff.toInt()

                        // Dragging further than 50px counts as a move rather than a tap
                        if (abs(params!!.x - initialX) > 50) {
                            isMoving = true

                        } else if (abs(params!!.y - initialY) > 50) {
                            isMoving = true
                        }

                        windowManager?.updateViewLayout(imgEye, params)
                    }
                    MotionEvent.ACTION_UP -> {
                        if(!isMoving && !isActivityRunning(DictionaryActivity::class.java.name)) {
                            val intent = Intent(this@DictionaryService, DictionaryActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("isServiceCall", true)
                                // The word extra is the clipboard text, or an empty string when
                                // there is none.
                                putExtra("word", copyClipboard())
                            }

                            startActivity(intent)
                        }

                        isMoving = false
                    }
                }
                return false
            }
        })


    }

    /**
     * Only the first item of the primary clip is read.
     */
    private fun copyClipboard(): String {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.primaryClip != null) {
            val item = clipboard.primaryClip?.getItemAt(0)
            // A first item without text, such as a URI, gives an empty string.
            return "${item?.text ?: ""}"
        }
        return ""
    }

    private fun isActivityRunning(activityName: String?): Boolean {
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE asks for as many running tasks as the call will return.
        val tasks = activityManager.getRunningTasks(Integer.MAX_VALUE)
        for (task in tasks) {
            // Matches when any task's top activity has exactly this class name.
            if (activityName == task.topActivity?.className)
                return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        windowManager?.removeView(imgEye)
    }
}
