/*
 * Room access to the word_of_day table: insert a row, read all rows, or read the single row with
 * the highest id.
 */
package weltarex.wordpress.com.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import weltarex.wordpress.com.repository.WordDay

@Dao
interface WordOfDayDao {
    @Query("SELECT * FROM word_of_day ORDER BY id DESC LIMIT 1")
    fun getFirstWord(): WordDay

    @Insert
    fun insert(word: WordDay): Long

    @Query("SELECT * FROM word_of_day ")
    fun getAll(): List<WordDay>
}
