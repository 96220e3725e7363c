/*
 * Holds one settings entry: id, title, description and an Int image.
 */
package weltarex.wordpress.com.models

data class SettingItem(var id:Int,var title: String,var desc: String,var image: Int) {
}
