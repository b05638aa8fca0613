/*
 * Builds and binds Room update and delete statements for two tables, choosing the SQL by an
 * operation code fixed at construction. createQuery returns the statement text and bind fills its
 * placeholders from an entity. The two switches must stay in step, with each query's placeholder
 * count matching the indices bound for the same code. Codes 0 and 1 act on Level_Save_Game rows
 * from a LevelProgress, code 2 deletes a progress row, and any other code rewrites a whole
 * progress row from a ProgressDetails.
 */
package app.progress;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import statement.InsertStatement;

public final class ProgressUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Selects both the query and the binding; it is set once, so one adapter instance serves one
     * kind of statement.
     */
    public final int operation;


    public ProgressUpdateAdapter(RoomDatabase db, int operation) {
        super(db);
        this.operation = operation;
    }

    @Override
    public final String createQuery() {

        switch (this.operation) {
            case 2:
                return "DELETE FROM `progress` WHERE `id_activity` = ?";
            case 1:
                // Code 1 has six SET placeholders plus the WHERE key, seven in all. OR REPLACE
                // makes a constraint conflict on the new values replace the clashing row instead
                // of failing.
                return "UPDATE OR REPLACE `Level_Save_Game` SET `id_progress_details` = ?,`activity_name` = ?,`index_progress_details` = ?,`status` = ?,`date_time` = ?,`path_photo` = ? WHERE `id_progress_details` = ?";
            case 0:
                return "DELETE FROM `Level_Save_Game` WHERE `id_progress_details` = ?";
            default:
                // Any other code has twelve SET columns plus the WHERE key, thirteen placeholders.
                // OR ABORT aborts this statement on a constraint conflict.
                return "UPDATE OR ABORT `progress` SET `id_activity` = ?,`activity_name` = ?,`dir_activity` = ?,`photo_path` = ?,`progress_percent_progress` = ?,`count_level_progress` = ?,`number_stages_completed_progress` = ?,`last_update_progress` = ?,`entry_count_progress` = ?,`index_show` = ?,`is_show_help` = ?,`activity_type` = ? WHERE `id_activity` = ?";
        }

    }


    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {


        // Operations 0 and 1 bind a LevelProgress. Every other operation casts to ProgressDetails,
        // so the entity type must match the operation.
        switch (operation) {
            case 0:
                LevelProgress progress = (LevelProgress) entity;
                statement.bindLong(1, progress.getLevelId());
                break;
            case 1: {
                // The six SET columns as on insert, then id_progress_details again as parameter 7
                // for the WHERE clause.
                LevelProgress record = (LevelProgress) entity;
                InsertStatement.bindRecord(statement, record);
                statement.bindLong(7, record.getLevelId());
                break;
            }
            case 2:
                // The delete has a single placeholder: the row's id_activity.
                statement.bindLong(1, ((ProgressDetails) entity).getIdActivity());
                break;
            default: {
                // Every other operation binds a full ProgressDetails row
                ProgressDetails progressDetails = (ProgressDetails) entity;
                statement.bindLong(1, progressDetails.getIdActivity());
                // Each nullable String is checked first and bound as SQL NULL when absent; the
                // primitive fields always hold a value and bind directly.
                if (progressDetails.getActivityName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, progressDetails.getActivityName());
                }
                if (progressDetails.getDirActivity() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, progressDetails.getDirActivity());
                }
                if (progressDetails.getPhotoPath() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, progressDetails.getPhotoPath());
                }
                // The float percent widens to double for bindDouble, so 0.5f is bound as 0.5.
                statement.bindDouble(5, progressDetails.getProgressPercent());
                statement.bindLong(6, progressDetails.getCountLevelProgress());
                statement.bindLong(7, progressDetails.getNumberStagesCompleted());
                if (progressDetails.getLastUpdate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, progressDetails.getLastUpdate());
                }
                statement.bindLong(9, progressDetails.getEntryCount());
                statement.bindLong(10, progressDetails.getIndexShow());
                statement.bindLong(11, progressDetails.getShowHelp());
                statement.bindLong(12, progressDetails.getActivityType());
                // Parameter 13 repeats idActivity for the WHERE clause, so the update targets the
                // row that has the entity's own key.
                statement.bindLong(13, progressDetails.getIdActivity());
                break;
            }

        }

    }

}
