package weltarex.wordpress.com.utils

// Logging is turned off: every method is a no-op.
object AppLog {

    private const val TAG = "testdebug"

    /**
     * Every overload accepts null and discards its arguments, so calls stay cheap while logging is
     * off.
     */
    fun log(message: String?) {
    }

    fun log(tag: String?, message: String?) {
    }

    fun logError(message: String?) {
    }

    fun logError(tag: String?, message: String?) {
    }

    fun logError(throwable: Throwable) {
    }

    fun logError(tag: String?, throwable: Throwable) {
    }
}
