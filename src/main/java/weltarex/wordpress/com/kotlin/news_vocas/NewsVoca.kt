/*
 * A parcelable record of one news article and its vocabulary list, passed between screens as an
 * Intent extra; any field may be null.
 */
package weltarex.wordpress.com.kotlin.news_vocas

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsVoca(
    val title: String? = null,
    val author: String? = null,
    val link: String? = null,
    val source: String? = null,
    val content: String? = null,
    val createdDate: String? = null,
    val category: String? = null,
    val avatar: String? = null,
    val vacabularies: ArrayList<Vocabulary>? = null
) : Parcelable
