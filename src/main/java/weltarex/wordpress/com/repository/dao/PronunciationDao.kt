/*
 * Room access to the word-keyed pronunciation table: list rows with the newest timestamp first,
 * delete by word, and insert so that a repeated word replaces its old row.
 */
package weltarex.wordpress.com.repository.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import weltarex.wordpress.com.repository.Pronunciation

@Dao
interface PronunciationDao {
    @Query("SELECT * FROM pronunciation ORDER BY timestamp DESC")
    fun getAll(): LiveData<List<Pronunciation>>

    @Query("DELETE FROM pronunciation WHERE word = :word ")
    fun deleteWord(word: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: Pronunciation): Long
}
