package weltarex.wordpress.com.repository

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A word the user practised; the columns match MIGRATION_2_3.
 */
@Entity(tableName = "pronunciation")
data class Pronunciation(@PrimaryKey var word: String,
                         var timestamp: Int?,
                         var isFavorite: Int? = null)
