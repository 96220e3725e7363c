/*
 * Starts the app, reads each row label of MainActivity's menu list through its view holder, prints
 * them and expects 16 with Level A first. It then lays out the window's decor view at 1080×1920,
 * draws it into a bitmap with native graphics and writes it as a PNG.
 */
package weltarex.wordpress.com

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import weltarex.wordpress.com.englishstudy.R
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
        val main = startApp()
        val root = main.window.decorView
        val menu = main.findViewById<RecyclerView>(R.id.rvMenu)
        val names = (0 until menu.adapter!!.itemCount).map {
            menu.row(it).itemView.findViewById<TextView>(R.id.tvMenuText).text.toString()
        }
        println("Main menu: " + names.joinToString(" | "))
        assertEquals(16, names.size)
        assertEquals("Level A", names[0])

        // Back at the top, so the picture shows the first rows.
        menu.scrollToPosition(0)
        // Measuring and laying out at a fixed size gives every view bounds that match the bitmap
        // before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
