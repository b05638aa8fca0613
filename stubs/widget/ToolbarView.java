package widget;

import android.content.Context;
import android.view.View;

/** Stands in for the AppCompat view whose overlay the hub DispatchTask kind 7 clears before refreshing its drawable state. */
public class ToolbarView extends View {
    public Object overlay;

    public ToolbarView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
