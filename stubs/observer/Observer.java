package observer;

import android.database.Cursor;
import android.net.Uri;

/** Stands in for the shrunk interfaces of the font provider query wrapper and the session state factory the hub ComponentHandler implements. */
public interface Observer {
    void close();

    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    Object createSessionState();
}
