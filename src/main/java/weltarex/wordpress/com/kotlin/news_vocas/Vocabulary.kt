/*
 * Parcelable word entry with a meaning, IPA and example; every field is optional and defaults to
 * null.
 */
package weltarex.wordpress.com.kotlin.news_vocas

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Vocabulary(
    val word: String? = null,
    val meaning: String? = null,
    val ipa: String? = null,
    val example: String? = null

) : Parcelable
