/*
 * Room queries over the notification table: list all rows newest first by time, insert, update,
 * delete, and count the unread rows, meaning those whose isRead is 0.
 */
package weltarex.wordpress.com.repository.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import weltarex.wordpress.com.models.Notification

@Dao
interface NotificationDao {
    @Query("SELECT * FROM notification ORDER BY time DESC")
    fun getAll(): List<Notification>

    /**
     * Any row with the same primary key is replaced, and the returned Long is the inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: Notification): Long

    @Update
    fun update(notification: Notification) : Int

    @Query("SELECT COUNT(*) FROM notification WHERE isRead = 0")
    fun getTotalUnreadNotification() : Int

    @Delete
    fun delete(item: Notification)
}
