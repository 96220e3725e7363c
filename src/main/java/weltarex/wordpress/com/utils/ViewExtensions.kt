package weltarex.wordpress.com.utils

import android.view.View

/**
 * Visibility shorthands: hide removes the view from the layout, invisible keeps its space.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Use this where neighbouring views must not move when this one disappears.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
