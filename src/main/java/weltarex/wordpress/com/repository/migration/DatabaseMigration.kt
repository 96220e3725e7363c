package weltarex.wordpress.com.repository.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import weltarex.wordpress.com.utils.AppLog

// Define the migration from version 1 to version 2
val MIGRATION_1_2 = object : Migration(1, 2) {
    // The schema here has to match the Room entity for word_of_day, or Room rejects it when it
    // validates the schema.
    override fun migrate(db: SupportSQLiteDatabase) {
        AppLog.logError("Migration From 1 to 2")
        // Add a new table in version 2
        db.execSQL("create table if not exists word_of_day" +
                "(id INTEGER not null primary key autoincrement, " +
                "word TEXT, " +
                "meaning TEXT, " +
                "ipa TEXT, " +
                "example TEXT)")
    }
}

// Define the migration from version 2 to version 3
val MIGRATION_2_3 = object : Migration(2, 3) {
    // Word is the non-null primary key, which the REPLACE insert in the DAO depends on.
    override fun migrate(db: SupportSQLiteDatabase) {
        AppLog.logError("Migration From 2 to 3")
        // Add a new table in version 3
        db.execSQL("create table if not exists pronunciation" +
                "(word TEXT not null primary key, " +
                "timestamp INTEGER, " +
                "isFavorite INTEGER " +
                ")")
    }
}
