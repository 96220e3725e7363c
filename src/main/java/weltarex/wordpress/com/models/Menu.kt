/*
 * Holds a menu entry with an id, an optional name and an Int image.
 */
package weltarex.wordpress.com.models

data class Menu(var id:Int,var name:String? = null,var image:Int)
