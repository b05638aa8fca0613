package statement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stands in for two of Room's generated shared statements of the Level_Save_Game DAO (kinds 11 and
 * 12). The DAO builds them but never acquires them, and the shrunk build kept no SQL for them.
 */
public final class SharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        throw new UnsupportedOperationException("shared statement " + kind + " is never acquired");
    }
}
