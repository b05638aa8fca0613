// Stand-in for the Play services measurement log: levels that take a message and its arguments.
package N2;

import android.util.Log;

public class O_2 {
    public final Level A = new Level();
    public final Level D = new Level();

    public static P_2 w(Object value) {
        return new P_2(value);
    }

    public static final class Level {
        public void g(Throwable t, String message) {
            Log.w("Measurement", message, t);
        }

        public void f(Object a, Object b, String message) {
            Log.w("Measurement", message + ": " + a + ", " + b);
        }

        public void i(String message, Object a, Object b, Object c) {
            Log.w("Measurement", message + ": " + a + ", " + b + ", " + c);
        }
    }
}
