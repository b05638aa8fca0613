package app.thread;

/** Stands in for the thread Glide's default executor thread factory creates around each runnable. */
public class DaemonThread extends Thread {
    public DaemonThread(Runnable runnable) {
        super(runnable);
    }
}
