/*
 * Keeps one Room database per process for notifications, words of the day and pronunciation
 * entries, reached through the three DAO getters. getInstance builds it lazily: the @Volatile
 * field is read without a lock, then checked again inside synchronized so two threads can't each
 * build one. Both migrations are registered, so a file at version 1 or 2 is upgraded to 3.
 */
package weltarex.wordpress.com.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import weltarex.wordpress.com.models.Notification
import weltarex.wordpress.com.repository.dao.NotificationDao
import weltarex.wordpress.com.repository.dao.PronunciationDao
import weltarex.wordpress.com.repository.dao.WordOfDayDao
import weltarex.wordpress.com.repository.migration.MIGRATION_1_2
import weltarex.wordpress.com.repository.migration.MIGRATION_2_3

/**
 * The app's Room database: push notifications (version 1), words of the day (2) and
 * pronunciation history (3).
 */
@Database(entities = [Notification::class, WordDay::class, Pronunciation::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao
    abstract fun wordDayDao(): WordOfDayDao
    abstract fun pronunciationDao(): PronunciationDao

    companion object {
        const val DATABASE_NAME = "englishstudy_app"

        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The application context keeps the single instance from holding on to an
                // activity.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build().also { instance = it }
            }
    }
}
