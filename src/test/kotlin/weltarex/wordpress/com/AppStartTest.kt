package weltarex.wordpress.com

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import weltarex.wordpress.com.englishstudy.MainActivity
import weltarex.wordpress.com.englishstudy.R
import weltarex.wordpress.com.englishstudy.WelcomeActivity
import java.io.File

/**
 * The app's start as its host runs it: WelcomeActivity prepares the data and opens MainActivity,
 * whose menu is printed and whose screen is saved to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun welcomeOpensMainMenu() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitUntil { shadowOf(welcome).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        val menu = main.findViewById<RecyclerView>(R.id.rvMenu)
        waitUntil { (menu.adapter?.itemCount ?: 0) > 0 }
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        val names = (0 until menu.adapter!!.itemCount).map { pos ->
            menu.scrollToPosition(pos)
            root.layout(0, 0, 1080, 1920)
            menu.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.tvMenuText).text.toString()
        }
        menu.scrollToPosition(0)
        root.layout(0, 0, 1080, 1920)
        println("Main menu: " + names.joinToString(" | "))
        assertEquals(16, names.size)
        assertEquals("Level A", names[0])

        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private var next: android.content.Intent? = null
}
