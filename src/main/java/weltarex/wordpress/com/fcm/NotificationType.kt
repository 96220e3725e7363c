/*
 * String codes for push categories, which are matched against a notification's category to pick
 * its emoji.
 */
package weltarex.wordpress.com.fcm

object NotificationType {
    const val NEWS = "1"
    const val MORAL = "2"
    const val CELEBRITY = "3"
    const val WORD = "4"
    const val OTHERS = "5"
}
