// Stand-in for the Play services measurement log: two levels (A, D) that take a message and its arguments.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public final Level A = new Level();
    public final Level D = new Level();

    public static LogArgument argument(Object value) {
        return new LogArgument(value);
    }

    public static final class Level {
        public void log(Throwable t, String message) {
            Log.w("Measurement", message, t);
        }

        public void log(Object a, Object b, String message) {
            Log.w("Measurement", message + ": " + a + ", " + b);
        }

        public void log(String message, Object a, Object b, Object c) {
            Log.w("Measurement", message + ": " + a + ", " + b + ", " + c);
        }
    }
}
