/*
 * Room entity for the notification table that also implements Parcelable, so one object serves for
 * storage and for passing between Android components.
 */
package weltarex.wordpress.com.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "notification")
data class Notification(var title: String = "",
                        var category: String? = null,
                        var content: String? = null,
                        var adsType: String? = null,
                        @PrimaryKey @ColumnInfo(name = "time") var receiveTime: Long = 0,
                        var receiveTimeDisplay: String? = null,
                        var isRead: Int = 0) : Parcelable
