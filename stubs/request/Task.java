// Stands in for the ads SDK's request-logging interface whose params ComponentHandler writes as JSON.
package request;

import android.util.JsonWriter;

import java.io.IOException;

public interface Task {
    void writeParams(JsonWriter writer) throws IOException;
}
