/*
 * Holds an article's title, date, link and image as nullable strings.
 */
package weltarex.wordpress.com.models

data class Article(var title:String? = null,var date:String? = null,var link:String? = null, var image:String? = null)
