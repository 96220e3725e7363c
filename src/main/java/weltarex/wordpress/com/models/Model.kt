package weltarex.wordpress.com.models

/**
 * A row of the listening drawer: a course group header (with its flag icon) or one of its courses.
 */
data class Model(var id: Int, var title: String?, var icon: Int, var isUK: Boolean, var isGroup: Boolean)
