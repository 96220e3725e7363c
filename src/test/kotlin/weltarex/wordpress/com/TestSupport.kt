package weltarex.wordpress.com

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import weltarex.wordpress.com.englishstudy.MainActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.WelcomeActivity
import java.net.InetSocketAddress

/**
 * Runs the main looper until cond holds; the app's work runs on Dispatchers.IO threads and posts
 * its results back to the main looper.
 */
fun waitUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // Each pass runs posted main-looper work, then sleeps 20 ms so IO threads can get on; the
    // deadline is wall-clock time.
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(20)
    }
    fail("condition not reached in $timeoutMs ms")
}

/** The intent of the next screen the activity started, waiting for it to be started. */
fun nextStarted(activity: Activity): Intent {
    var next: Intent? = null
    // nextStartedActivity removes the intent it returns, so each started screen is seen once.
    waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** Starts the app as its launcher does: WelcomeActivity prepares the data and opens the main screen. */
fun startApp(): MainActivity {
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    // Built from the intent WelcomeActivity started, so its extras reach MainActivity.
    val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(welcome)).setup().get()
    waitUntil { (main.findViewById<RecyclerView>(R.id.rvMenu).adapter?.itemCount ?: 0) > 0 }
    return main
}

/** The menu ids in the order MainActivity lists them. */
private val MENU_ORDER = listOf(1, 2, 3, 4, 5, 15, 6, 11, 8, 9, 10, 16, 7, 12, 13, 17)

/** Taps the main menu entry with the given id and returns the intent of the screen it opens. */
fun MainActivity.openMenu(id: Int): Intent {
    // An id not in MENU_ORDER gives position -1.
    onItemClick(MENU_ORDER.indexOf(id))
    return nextStarted(this)
}

/** Creates, starts and resumes the screen an intent names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T {
    // Only explicit intents work: one without a component fails on !!.
    val cls = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(cls, intent).setup().get().also { assertNotNull(it) }
}

/** Lays a list out so that its rows exist, and returns the row at pos. */
fun RecyclerView.row(pos: Int): RecyclerView.ViewHolder {
    // 1 shl 30 is MeasureSpec.EXACTLY, so the list is exactly 1080 by 1920.
    measure(1080 or (1 shl 30), 1920 or (1 shl 30))
    // Rows exist only once laid out; scrolling first brings pos into the laid-out range, else the
    // holder is null.
    scrollToPosition(pos)
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(pos)!!
}

/**
 * Starts an HTTP server on 127.0.0.1 (a free port) that answers each path with respond(path): its
 * content type and body, or null for 404.
 */
fun localServer(respond: (String) -> Pair<String, ByteArray>?): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val page = respond(ex.requestURI.path)
            if (page == null) {
                // Length -1 sends no body.
                ex.sendResponseHeaders(404, -1)
            } else {
                ex.responseHeaders.add("Content-Type", page.first)
                // The exact byte count must be sent before the body is written.
                ex.sendResponseHeaders(200, page.second.size.toLong())
                ex.responseBody.write(page.second)
            }
            // Closing ends the exchange; until then the client waits for more.
            ex.close()
        }
        start()
    }

/** The server's base URL. */
val HttpServer.url get() = "http://127.0.0.1:${address.port}"
