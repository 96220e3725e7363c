package weltarex.wordpress.com.models

/**
 * A word-study lesson with the number of words it holds.
 */
data class WordPerDay(var id: Int, var name: String, var total: Int)
