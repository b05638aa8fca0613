// Stands in for SupportSQLiteStatement as Room's copied invalidation refresh (DispatchTask kind 12) uses it.
package sqlite;

public interface Statement {
    void execute();
}
