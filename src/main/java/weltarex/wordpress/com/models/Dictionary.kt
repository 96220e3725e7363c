package weltarex.wordpress.com.models

/**
 * A dictionary the user can choose: key is its preference key for "downloaded", filename the
 * database file it is read from, link where it is downloaded from.
 */
data class Dictionary(var id: Int,
                      var length: Int,
                      var name: String?,
                      var wordcount: String?,
                      var size: String?,
                      var link: String?,
                      var isCanDelete: Boolean,
                      var isDownload: Boolean,
                      var key: String,
                      var filename: String,
                      var isCheck: Boolean = false)
