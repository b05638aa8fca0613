/*
 * Receives integer event codes and text messages, registered through Screen.setListener.
 */
package app.view;

public interface StatusListener {
    void onEvent(int code);

    void onMessage(String message);
}
