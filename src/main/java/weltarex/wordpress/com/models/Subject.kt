package weltarex.wordpress.com.models

/**
 * A named group with a numeric id: a word-study lesson, a grammar topic or a quotation topic.
 */
data class Subject(var id: Int, var name: String)
