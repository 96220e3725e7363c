package weltarex.wordpress.com.models

/**
 * A listening unit of a course; offline is 1 once its files are downloaded.
 */
data class Unit(var id: Int, var title: String, var unitorder: String, var offline: Int)
