package weltarex.wordpress.com.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A word of the day received by push message; the columns match MIGRATION_1_2.
 */
@Entity(tableName = "word_of_day")
data class WordDay(@PrimaryKey(autoGenerate = true) var id: Int,
                   var word: String?,
                   var meaning: String?,
                   var ipa: String?,
                   var example: String?)
