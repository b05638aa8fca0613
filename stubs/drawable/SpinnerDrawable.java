package drawable;

import android.graphics.drawable.Drawable;

/** Stands in for the progress spinner drawable the hub DispatchTask kind 4 restarts. */
public abstract class SpinnerDrawable extends Drawable {
    public boolean running;

    public void setRunning(boolean running) {
        this.running = running;
    }
}
