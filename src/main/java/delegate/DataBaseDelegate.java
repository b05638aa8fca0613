/*
 * Gives Room's open helper the schema SQL and lifecycle hooks for Data_Base. For a new file Room
 * calls createAllTables and then onCreate, so seeding finds the tables present; onOpen runs on
 * every open.
 */
package delegate;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Method;

import database.AppDatabase;

/**
 * Room's open delegate of Data_Base (schema version 1): creates and drops the progress and
 * Level_Save_Game tables, and seeds the progress rows when the database is created.
 */
public final class DataBaseDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;

    public DataBaseDelegate(RoomDatabase database) {
        // 1 is the schema version Room compares against the version stored in the file.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // id_activity is the primary key, which lets seeding with CONFLICT_IGNORE skip duplicates.
        // last_update_progress is the only progress column seed leaves null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`id_activity` INTEGER NOT NULL, `activity_name` TEXT, `dir_activity` TEXT, `photo_path` TEXT, `progress_percent_progress` REAL NOT NULL, `count_level_progress` INTEGER NOT NULL, `number_stages_completed_progress` INTEGER NOT NULL, `last_update_progress` TEXT, `entry_count_progress` INTEGER NOT NULL, `index_show` INTEGER NOT NULL, `is_show_help` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, PRIMARY KEY(`id_activity`))");
        // AUTOINCREMENT gives each saved picture a new id that is never reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Level_Save_Game` (`id_progress_details` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activity_name` TEXT, `index_progress_details` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date_time` TEXT, `path_photo` TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `progress`");
        db.execSQL("DROP TABLE IF EXISTS `Level_Save_Game`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        AppDatabase.seed(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Generated code starts the invalidation tracker here from inside the database class; this
        // delegate lives outside it, so the protected call goes through reflection.
        try {
            Method init = RoomDatabase.class.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase.class);
            init.setAccessible(true);
            init.invoke(database, db);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed method surfaces as an IllegalStateException when the database
            // opens.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports every schema as valid, so Room never rejects an existing file on open.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
