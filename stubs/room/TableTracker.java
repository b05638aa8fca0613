// Stands in for the internals of Room's InvalidationTracker that DispatchTask kind 12 (its copied
// refresh runnable) reads: the database, the cleanup statement, the pending flag and the observers.
package room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TableTracker {
    public TrackedDatabase database;
    public SupportSQLiteStatement helper;
    public final AtomicBoolean pending = new AtomicBoolean();
    public final List<Map.Entry<Object, Object>> observers = new ArrayList<>();

    /**
     * Only checks that a database is set, unlike Room's tracker, which also needs it open and its
     * tracking set up.
     */
    public boolean ensureInitialized() {
        return database != null;
    }

    /** RoomDatabase as the tracker sees it. */
    public abstract static class TrackedDatabase {
        public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

        public abstract Cursor query(SupportSQLiteQuery query, CancellationSignal signal);

        public abstract SupportSQLiteOpenHelper getOpenHelper();
    }
}
