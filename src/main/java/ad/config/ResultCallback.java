/*
 * Single-method callback taking an int code; InterstitialEventCallback passes codes 1 to 5.
 */
package ad.config;

public interface ResultCallback {
    void onResult(int code);
}
