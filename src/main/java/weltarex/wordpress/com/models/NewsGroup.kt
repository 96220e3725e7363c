/*
 * Holds a news group's name and link, both as non-null strings.
 */
package weltarex.wordpress.com.models

class NewsGroup(var name:String,var link:String)
