/*
 * Each role uses only its own fields and leaves the rest null, so a method works only on an
 * instance set up for its role. Reading maps each Level_Save_Game row to a LevelProgress. Saving
 * and deleting go through ColoringHelper, with this object passed as the DAO. Touches are written
 * by record and drained by getTouches. Both lock this instance, so the writer and the reader may
 * run on different threads.
 */
package app.progress;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import app.coloring.ColoringHelper;
import app.view.TouchEvent;
import ui.view.BaseActivity;

/**
 * One class in several roles, chosen by the constructor:
 * - no arguments, built by Data_Base_Impl: the DAO of the saved pictures (Level_Save_Game);
 * - no arguments, built by GameView: the touch tracker of a game view (record, getTouches);
 * - (helper, activity, target): told when the in-app review flow has ended;
 * - (context, config): the render settings a text paint is built from;
 * - queue/onReferenceCleared: the cleanup loop of released image references (DispatchTask kind 5).
 */
public class DrawingDao implements OnCompleteListener {
    // DAO
    public RoomDatabase database;
    public Object insertAdapter;
    public Object updateAdapter;

    // touch tracker
    public ArrayList events;
    /**
     * record appends to pendingEvents, and getTouches moves its contents into events. Both lists
     * must be assigned before the first touch.
     */
    public ArrayList pendingEvents;
    public Object pool;

    // review flow / render settings
    public Object owner;
    public Activity activity;
    public Object target;
    public Context context;
    public Object config;

    // reference cleanup
    public Object queue;

    public DrawingDao() {
    }

    public DrawingDao(Object owner, Activity activity, Object target) {
        this.owner = owner;
        this.activity = activity;
        this.target = target;
    }

    public DrawingDao(Context context, Object config) {
        this.context = context;
        this.config = config;
    }

    // The saved pictures of one activity, oldest first. The status column holds the sort order.
    public ArrayList<LevelProgress> getDrawings(String activityName) {
        ArrayList<LevelProgress> drawings = new ArrayList<>();
        // The activity name is passed as a bound argument rather than spliced into the SQL text.
        Cursor cursor = database.query("SELECT * FROM `Level_Save_Game` WHERE `activity_name` = ? ORDER BY `id_progress_details`", new Object[]{activityName});
        try {
            // With no matching rows the list stays empty. A missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            while (cursor.moveToNext()) {
                LevelProgress drawing = new LevelProgress();
                drawing.setLevelId(cursor.getInt(cursor.getColumnIndexOrThrow("id_progress_details")));
                drawing.setName(cursor.getString(cursor.getColumnIndexOrThrow("activity_name")));
                drawing.setStageIndex(cursor.getInt(cursor.getColumnIndexOrThrow("index_progress_details")));
                drawing.setSortOrder(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                drawing.setDateTime(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
                drawing.setPhotoPath(cursor.getString(cursor.getColumnIndexOrThrow("path_photo")));
                drawings.add(drawing);
            }
        } finally {
            // The cursor is closed in finally, so it is released even when a column lookup throws.
            cursor.close();
        }
        return drawings;
    }

    // Keeps the picture and counts it in its activity's progress; returns the row id.
    public long save(Context activity, LevelProgress drawing) {
        // The context must be a BaseActivity, or the cast throws ClassCastException.
        return ColoringHelper.saveRecordGetId(this, drawing, (BaseActivity) activity);
    }

    // Removes the kept picture and takes it off its activity's progress.
    public void delete(LevelProgress drawing, Context context) {
        ColoringHelper.updateRecordProgress(this, drawing, context);
    }

    // A touch at (x, y); type 0 down, 1 up, 2 move.
    public synchronized void record(float x, float y, int type) {
        // Each call adds a new TouchEvent. Because record and getTouches are synchronized
        // together, a touch is never added halfway through a drain.
        TouchEvent touch = new TouchEvent();
        touch.x = x;
        touch.y = y;
        touch.type = type;
        pendingEvents.add(touch);
    }

    // The touches since the last call.
    public synchronized ArrayList getTouches() {
        // The same events list is reused and returned every time, so the caller must finish with
        // it before the next call. An empty result means no touches since the last drain.
        events.clear();
        events.addAll(pendingEvents);
        pendingEvents.clear();
        return events;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        // The outcome is only logged; a failed review flow is not retried here.
        Log.d("here", "review flow ended: " + task.isSuccessful());
    }

    public void onReferenceCleared(Object holder) {
        // Only Reference holders are cleared. Any other object, and null, fails the instanceof
        // check and is ignored.
        if (holder instanceof java.lang.ref.Reference) {
            ((java.lang.ref.Reference) holder).clear();
        }
    }
}
