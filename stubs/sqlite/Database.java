// Stands in for SupportSQLiteDatabase as Room's copied invalidation refresh (DispatchTask kind 12) uses it.
package sqlite;

public interface Database {
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();
}
