/*
 * Wraps the Room database in a process-wide singleton. getInstance builds it once from the
 * application context, and the two accessors hand out Data_Base's DAOs. The open delegate calls
 * seed when the file is first created, inserting one progress row per activity.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prisavan.baby.games.coloring.book.kids.Database.Data_Base;

import app.progress.DrawingDao;
import app.progress.TaskDispatcher;

/**
 * The app's one Room database (Data_Base). progressDao reads and updates the activities' progress
 * rows; drawingDao keeps the saved pictures (Level_Save_Game). A new database gets the progress
 * rows of the five drawing packs (activity_type 1) and of free drawing (activity_type 0) (see seed).
 */
public final class AppDatabase {
    public static final String NAME = "Data_Base";
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AppDatabase instance;

    public final Data_Base database;

    public AppDatabase(Data_Base database) {
        this.database = database;
    }

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding an activity.
                    // Main-thread queries are allowed, so DAO calls may block the UI thread.
                    Data_Base database = Room.databaseBuilder(context.getApplicationContext(), Data_Base.class, NAME)
                            .allowMainThreadQueries()
                            .build();
                    instance = new AppDatabase(database);
                }
            }
        }
        return instance;
    }

    public TaskDispatcher progressDao() {
        return database.getProgressDao();
    }

    public DrawingDao drawingDao() {
        return database.getLevelDao();
    }

    private static final String CLASSES = "com.prisavan.baby.games.coloring.book.kids.";
    /**
     * Fully qualified class name of the screen that opens each pack, stored as text in
     * dir_activity.
     */
    private static final String PACK_SCREEN = CLASSES + "Drawing_Coloring_Shape.Drawing_Coloring_Shape";

    // The rows a new database starts with (DataBaseDelegate.onCreate).
    public static void seed(SupportSQLiteDatabase db) {
        // id, activity name, screen, picture, pages, type, order in the carousel
        insert(db, 1, "drawing_animals_bird", PACK_SCREEN, "page_p_1", 23, 1, 1);
        insert(db, 2, "drawing_animals_dinosaurs", PACK_SCREEN, "page_h_1", 19, 1, 2);
        insert(db, 3, "drawing_vehicles", PACK_SCREEN, "page_n_1", 25, 1, 3);
        insert(db, 4, "drawing_animals_sea", PACK_SCREEN, "page_l_1", 15, 1, 4);
        insert(db, 5, "drawing_animals_forest", PACK_SCREEN, "page_j_1", 16, 1, 5);
        // Free drawing has type 0 and order 0, which sets it apart from the packs ordered 1 to 5.
        insert(db, 6, "drawing_free_drawing", CLASSES + "Drawing_Blank.Drawing_Blank", "menu_drawing_blank", 10, 0, 0);
    }

    private static void insert(SupportSQLiteDatabase db, int id, String name, String screen, String picture, int pages, int type, int order) {
        ContentValues row = new ContentValues();
        row.put("id_activity", id);
        row.put("activity_name", name);
        row.put("dir_activity", screen);
        row.put("photo_path", picture);
        // Every row starts with zero progress, zero stages done and zero entries.
        row.put("progress_percent_progress", 0f);
        row.put("count_level_progress", pages);
        row.put("number_stages_completed_progress", 0);
        row.put("entry_count_progress", 0);
        row.put("index_show", order);
        row.put("is_show_help", pages);
        row.put("activity_type", type);
        // CONFLICT_IGNORE skips a row whose id_activity already exists instead of failing, so
        // seeding twice leaves the first rows untouched.
        db.insert("progress", SQLiteDatabase.CONFLICT_IGNORE, row);
    }
}
