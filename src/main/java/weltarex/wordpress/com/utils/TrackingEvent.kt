/*
 * Names shared by the event-tracking code for topic subscription, notifications and word of the
 * day.
 */
package weltarex.wordpress.com.utils

object TrackingEvent {
    const val SUBSCRIBE_TOPIC = "fcm_topic"
    const val RECEIVE_NOTIFICATION = "receive_notification"
    const val OPEN_NOTIFICATION = "open_notification"
    const val WORD_OF_DAY = "word_day"
}
