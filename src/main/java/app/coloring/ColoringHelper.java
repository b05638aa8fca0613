/*
 * Static helpers for a coloring game. Two of them save a LevelProgress record through a
 * DrawingDao's prepared-statement adapters inside a Room transaction. Before that, each adjusts
 * the matching ProgressDetails row's entry count, percent and last-update time and records its
 * activity name in Static_Int_All. updateRecordProgress lowers the count and updates the record.
 * saveRecordGetId raises the count only for a record whose status is still 0, then inserts the
 * record and returns its row id. The rest map small integer codes to indices, flags or side names,
 * apply a linear transform, start a center-cropped image load, or concatenate strings.
 */
package app.coloring;

import android.content.Context;

import app.media.GlideRequestBuilder;
import app.media.GlideRequestManager;
import app.progress.DrawingDao;
import app.progress.LevelProgress;
import app.progress.ProgressDetails;
import app.progress.ProgressUpdateAdapter;

import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;

import statement.InsertStatement;

import database.AppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ui.view.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ColoringHelper {

    /**
     * Returns null and changes nothing when no ProgressDetails row matches the record's name;
     * otherwise it returns the row already saved with its new count and percent.
     */
    public static ProgressDetails updateRecordProgress(DrawingDao dao, LevelProgress progressRecord, Context context) {
        ProgressDetails progressDetails = AppDatabase.getInstance(context).progressDao().findByActivityName(progressRecord.getName());
        if (progressDetails == null) {
            return null;
        } else {
            // HH is the 24-hour hour; digits follow the default locale.
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            // A showHelp of 0 gives a step of 0 instead of an infinite one, so the percent becomes
            // 0. Otherwise, e.g., showHelp 4 and entryCount 3 lowered to 2 gives 25 × 2 = 50.
            float progressStep = progressDetails.getShowHelp() != 0 ? 100f / progressDetails.getShowHelp() : 0;
            Static_Int_All.lastUpdatedActivityName = progressDetails.getActivityName();
            // The count is floored at zero, so a count of 0 stays 0 and the percent stays 0.
            if (progressDetails.getEntryCount() > 0) {
                progressDetails.setEntryCount(progressDetails.getEntryCount() - 1);
            }
            progressDetails.setProgressPercent(progressStep * progressDetails.getEntryCount());
            progressDetails.setLastUpdate(currentTime);
            AppDatabase.getInstance(context).progressDao().update(progressDetails);

            // setTransactionSuccessful is reached only if binding and executing did not throw;
            // endTransaction in the finally commits in that case and otherwise rolls back.
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
                ProgressUpdateAdapter updater = (ProgressUpdateAdapter) dao.updateAdapter;
                // The finally returns the acquired statement to the adapter even when execution
                // throws, so each acquire is paired with one release.
                SupportSQLiteStatement statement = updater.acquire();
                try {
                    updater.bind(statement, progressRecord);
                    statement.executeUpdateDelete();
                } finally {
                    updater.release(statement);
                }
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }

            // Status and time change on the in-memory record only after the update statement has
            // run, so the values bound above are the earlier ones.
            progressRecord.status = 1;
            progressRecord.setDateTime(currentTime);
            return progressDetails;
        }
    }

    /**
     * Returns 0 when no ProgressDetails row matches the record's name; otherwise returns the row
     * id that executeInsert reports for the new record.
     */
    public static long saveRecordGetId(DrawingDao dao, LevelProgress progressRecord, BaseActivity activity) {
        ProgressDetails progressDetails = AppDatabase.getInstance(activity).progressDao().findByActivityName(progressRecord.getName());
        if (progressDetails == null) {
            return 0;
        } else {
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            // Only a record not yet saved (status 0) raises the count, so saving a record that
            // already has status 1 leaves the progress row alone. E.g. showHelp 5 and count 2
            // raised to 3 gives 20 × 3 = 60.
            if (progressRecord.status == 0) {
                float progressStep = progressDetails.getShowHelp() != 0 ? 100.0F / progressDetails.getShowHelp() : 0;
                Static_Int_All.lastUpdatedActivityName = progressDetails.getActivityName();
                progressDetails.setEntryCount(progressDetails.getEntryCount() + 1);
                progressDetails.setProgressPercent(progressStep * progressDetails.getEntryCount());
                progressDetails.setLastUpdate(currentTime);
                AppDatabase.getInstance(activity).progressDao().update(progressDetails);
            }

            // These are set before binding, so the inserted row carries status 1 and the timestamp
            // computed above.
            progressRecord.status = 1;
            progressRecord.setDateTime(currentTime);
            long rowId;
            dao.database.assertNotSuspendingTransaction();
            dao.database.beginTransaction();
            try {
                InsertStatement inserter = (InsertStatement) dao.insertAdapter;
                SupportSQLiteStatement statement = inserter.acquire();
                try {
                    inserter.bind(statement, progressRecord);
                    rowId = statement.executeInsert();
                } finally {
                    inserter.release(statement);
                }
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }

            return rowId;
        }
    }
    /**
     * Codes 1 to 4 map to 0 to 3 and codes 5 to 11 map to 7 to 13, skipping 4 to 6; e.g. 5 gives
     * 7. Any other code throws a NullPointerException through throw null.
     */
    public static int toAnchorIndex(int value) {
        switch (value) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 3;
            case 5: return 7;
            case 6: return 8;
            case 7: return 9;
            case 8: return 10;
            case 9: return 11;
            case 10: return 12;
            case 11: return 13;
            default: throw null;
        }
    }

    /**
     * Codes 1 to 3 give false, 4 and 5 give true, and any other code throws a
     * NullPointerException.
     */
    public static boolean isEdgeSide(int side) {
        if (side == 1 || side == 2 || side == 3) {
            return false;
        } else if (side == 4) {
            return true;
        } else if (side == 5) {
            return true;
        } else {
            throw null;
        }
    }

    /**
     * Shifts by origin, scales, then adds offset; e.g. number 10, origin 4, scale 2, offset 1
     * gives (10 − 4) × 2 + 1 = 13.
     */
    public static float scaleOffset(float number, float origin, float scale, float offset) {
        return ((number - origin) * scale) + offset;
    }

    public static GlideRequestBuilder loadCenterCrop(int id, GlideRequestManager requestManager) {
        return requestManager.loadResource(id).withCenterCrop();
    }

    /**
     * The order is startDesc, start, endDesc, end; e.g. (3, 7, "a", "b") gives "a3b7".
     */
    public static String joinWithSeparators(int start, int end, String startDesc, String endDesc) {
        return new StringBuilder(startDesc).append(start).append(endDesc).append(end).toString();
    }

    public static String concat(String start, String newPart) {
        return new StringBuilder(start).append(newPart).toString();
    }

    /**
     * Appends into the caller's builder, so that builder keeps the added text after the call; the
     * same holds for appendTwo.
     */
    public static String appendIntAndString(StringBuilder start, int num, String newPart) {
        start.append(num);
        start.append(newPart);
        return start.toString();
    }

    public static String appendTwo(StringBuilder start, String newPart1, String newPart2) {
        start.append(newPart1);
        start.append(newPart2);
        return start.toString();
    }

    /**
     * Codes 1 to 9 map to side names from NONE to CENTER_Y; any other code throws a
     * NullPointerException.
     */
    public static String sideName(int position) {
        String endDesc;
        switch (position) {
            case 1:
                endDesc = "NONE";
                break;
            case 2:
                endDesc = "LEFT";
                break;
            case 3:
                endDesc = "TOP";
                break;
            case 4:
                endDesc = "RIGHT";
                break;
            case 5:
                endDesc = "BOTTOM";
                break;
            case 6:
                endDesc = "BASELINE";
                break;
            case 7:
                endDesc = "CENTER";
                break;
            case 8:
                endDesc = "CENTER_X";
                break;
            case 9:
                endDesc = "CENTER_Y";
                break;
            default:
                throw null;
        }
        return endDesc;
    }
}
