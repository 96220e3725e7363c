/*
 * Shared string codes: a news-setting type, three ad display kinds and three content kinds.
 */
package weltarex.wordpress.com.fcm

object FCMFunction {
    const val NEWS_SETTING_TYPE = "4"
    const val NONE_ADS = "0"
    const val BANNER_ADS = "1"
    const val FULL_ADS = "2"
    const val TEXT_TYPE = "1"
    const val LINK_TEXT_TYPE = "2"
    const val IMAGE_LINK_TYPE = "3"
}
