/*
 * Draws a row of three star bitmaps, painting the first rate stars yellow and the rest black. Each
 * constructor calls init to load the bitmap and both paints. onMeasure sizes the view from the
 * bitmap, and setRate stores the count and triggers a redraw.
 */
package weltarex.wordpress.com.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import weltarex.wordpress.com.englishstudy.R

class RatingStar : View {


    private var rate: Int = 0
    private var wStar : Int = 0
    private var hStar : Int = 0
    private lateinit var bmpStar : Bitmap
    private lateinit var paintBad : Paint
    private lateinit var paintGood : Paint

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        bmpStar = BitmapFactory.decodeResource(resources, R.drawable.ic_star_white_24dp)
        wStar = bmpStar.width
        hStar = bmpStar.height

        paintBad = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_ATOP keeps the star's transparent outline and recolours only its opaque pixels.
        paintBad.colorFilter = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP)

        paintGood = Paint(Paint.ANTI_ALIAS_FLAG)
        paintGood.colorFilter = PorterDuffColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until star){
            // Each star is offset by i star widths plus i gaps; a 24-pixel bitmap puts stars at 0,
            // 34 and 68, yellow while i is below rate.
            canvas.drawBitmap(bmpStar, i*wStar+i*span.toFloat(), 0f, if (i < rate) paintGood else paintBad)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width covers three stars plus two gaps, e.g. 3*24+2*10 = 92, ending at the last star's
        // right edge; the parent's specs are ignored.
        setMeasuredDimension(star*wStar+span*2, hStar)
    }

    fun setRate(rate : Int) {
        this.rate = rate
        invalidate()
    }

    companion object {
        private const val star = 3
        private const val span = 10
    }
}
