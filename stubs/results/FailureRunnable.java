package results;

/** Stands in for the runnable that reports a failed status to the callback on the handler's thread; the callback interface carries no method here. */
public final class FailureRunnable implements Runnable {
    public final int status;
    public final int kind;
    public final Object callback;

    public FailureRunnable(int status, int kind, Object callback) {
        this.status = status;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
