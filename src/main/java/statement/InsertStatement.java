/*
 * Room calls createQuery to compile the SQL and calls bind for each entity. The parameter order in
 * bind must therefore follow the column list of the query that kind picks. Every kind other than 7
 * takes the progress path.
 */
package statement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.progress.LevelProgress;
import app.progress.ProgressDetails;

/**
 * Room's generated insertion adapters: kind 7 inserts a LevelProgress into Level_Save_Game (a new
 * record's id 0 gets a fresh row id), kind 8 a ProgressDetails into progress.
 */
public final class InsertStatement extends EntityInsertionAdapter {
    public final int kind;

    public InsertStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 7) {
            // With OR REPLACE, a record whose id already exists overwrites that row, so id 12
            // replaces row 12. nullif turns id 0 into NULL, and SQLite then assigns the next row
            // id.
            return "INSERT OR REPLACE INTO `Level_Save_Game` (`id_progress_details`,`activity_name`,`index_progress_details`,`status`,`date_time`,`path_photo`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
        // With OR ABORT, an insert that breaks a constraint fails with an exception instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `progress` (`id_activity`,`activity_name`,`dir_activity`,`photo_path`,`progress_percent_progress`,`count_level_progress`,`number_stages_completed_progress`,`last_update_progress`,`entry_count_progress`,`index_show`,`is_show_help`,`activity_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 7) {
            bindRecord(statement, (LevelProgress) entity);
            return;
        }
        // The twelve parameters are numbered from 1, as SQLite requires; progress_percent_progress
        // is the only one bound as a double.
        ProgressDetails details = (ProgressDetails) entity;
        statement.bindLong(1, details.getIdActivity());
        bindText(statement, 2, details.getActivityName());
        bindText(statement, 3, details.getDirActivity());
        bindText(statement, 4, details.getPhotoPath());
        statement.bindDouble(5, details.getProgressPercent());
        statement.bindLong(6, details.getCountLevelProgress());
        statement.bindLong(7, details.getNumberStagesCompleted());
        bindText(statement, 8, details.getLastUpdate());
        statement.bindLong(9, details.getEntryCount());
        statement.bindLong(10, details.getIndexShow());
        statement.bindLong(11, details.getShowHelp());
        statement.bindLong(12, details.getActivityType());
    }

    /**
     * Binds a LevelProgress to parameters 1 to 6 in Level_Save_Game's column order; the status
     * column holds the sort order. ProgressUpdateAdapter's replace binds the same columns.
     */
    public static void bindRecord(SupportSQLiteStatement statement, LevelProgress record) {
        // getLevelId fills id_progress_details, getStageIndex fills index_progress_details and
        // getSortOrder fills status; the text values are passed through bindText so that null is
        // allowed.
        statement.bindLong(1, record.getLevelId());
        bindText(statement, 2, record.getName());
        statement.bindLong(3, record.getStageIndex());
        statement.bindLong(4, record.getSortOrder());
        bindText(statement, 5, record.getDateTime());
        bindText(statement, 6, record.getPhotoPath());
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Null strings become SQL NULL, so bindString only ever gets non-null text.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
