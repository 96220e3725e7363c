/*
 * Holds a story with a Long Id; all its text fields default to null.
 */
package weltarex.wordpress.com.models

data class Story(var Id: Long = 0,
                 var Title: String? = null,
                 var Content: String? = null,
                 var Category: String? = null)
