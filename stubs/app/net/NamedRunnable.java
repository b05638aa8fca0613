// Stands in for OkHttp 3's NamedRunnable (app.net.AsyncCall): runs execute() under a formatted thread name.
package app.net;

public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object[] args) {
        // Uses the default locale; OkHttp formats with Locale.US.
        this.name = String.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    public abstract void execute();
}
