/*
 * Flips between two views by turning about the horizontal axis, hiding fromView and showing toView
 * from the halfway point, when the turn is edge-on. initialize records the centre and creates the
 * Camera that applyTransformation uses on each frame; reverse swaps the views and the turn
 * direction so one instance can flip back.
 */
package weltarex.wordpress.com.anims

import android.graphics.Camera
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation(
    private var fromView: View?, private var toView: View?
) :
    Animation() {
    private var centerX = 0f
    private var centerY = 0f
    private var forward = true
    private var camera: Camera? = null

    init {
        duration = 400
        fillAfter = false
        interpolator = AccelerateDecelerateInterpolator()
    }

    fun reverse() {
        forward = !forward
        val switchView = toView
        toView = fromView
        fromView = switchView
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        centerX = width / 2.0f
        centerY = height / 2.0f
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Time 0.25 gives 45 degrees; from 0.5 on, 180 is taken off so the second view turns in
        // from edge-on, e.g. 0.75 gives 135 then -45, reaching 0 at the end.
        var degrees = (180.0 * interpolatedTime).toFloat()

        if (interpolatedTime >= 0.5f) {
            degrees -= 180f
            fromView?.visibility = View.GONE
            toView?.visibility = View.VISIBLE
        }

        if (forward) degrees = -degrees

        val matrix = t.matrix
        camera?.apply {
            save()
            rotateX(degrees)
            getMatrix(matrix)
            restore()
        }
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
