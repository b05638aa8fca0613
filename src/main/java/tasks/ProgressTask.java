/*
 * Two unrelated jobs share this Runnable and are picked by kind. Each constructor fills only the
 * fields its job reads and leaves the rest null, so the kind must match the constructor used.
 */
package tasks;

import android.graphics.Color;
import android.os.Handler;
import android.widget.ProgressBar;

import app.ads.DispatchTask;
import app.attach.ListenerAdapter;
import app.dialog.DrawState;
import app.drawing.DrawingListener;
import app.drawing.ColoringView;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;

/**
 * Kind 13 takes back the last stroke of a ColoringView off the UI thread: the base bitmap is
 * redrawn from the kept picture and the remaining strokes, then DispatchTask 6 finishes on the
 * handler's thread. Kind 14 opens a hovered sub-menu once its delay has passed, closing the
 * menu shown after the hovered one first.
 */
public final class ProgressTask implements Runnable {
    public final int kind;
    public final ColoringView view;
    public final Handler handler;
    public final DrawingListener listener;
    public final ProgressBar progressBar;
    public final ListenerAdapter owner;
    public final PopupInfo next;
    public final MenuEntry item;
    public final MenuModel menu;

    /**
     * Holds the fields for the undo job; the menu fields stay null.
     */
    public ProgressTask(ColoringView view, Handler handler, DrawingListener listener, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.view = view;
        this.handler = handler;
        this.listener = listener;
        this.progressBar = progressBar;
        this.owner = null;
        this.next = null;
        this.item = null;
        this.menu = null;
    }

    /**
     * Holds the fields for the sub-menu job; the drawing fields stay null.
     */
    public ProgressTask(ListenerAdapter owner, PopupInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.view = null;
        this.handler = null;
        this.listener = null;
        this.progressBar = null;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                final ColoringView view = this.view;
                // The strokes list and the base bitmap are changed while holding the view's
                // monitor. Code that draws or adds strokes has to lock the same view to see them
                // in a consistent state.
                synchronized (view) {
                    if (!view.strokes.isEmpty()) {
                        // The removed stroke's bitmap is recycled and its reference cleared, so it
                        // cannot be drawn again. With an empty list nothing is removed, but the
                        // picture is still rebuilt.
                        DrawState last = view.strokes.remove(view.strokes.size() - 1);
                        if (last.bitmap != null) {
                            last.bitmap.recycle();
                            last.bitmap = null;
                        }
                    }
                    // Without a base bitmap there is nothing to redraw.
                    if (view.baseBitmap != null) {
                        // Cleared first so that removed strokes leave no trace. The kept picture
                        // and the remaining strokes are then replayed oldest first, so later
                        // strokes stay on top.
                        view.baseBitmap.eraseColor(Color.TRANSPARENT);
                        if (view.originalBitmap != null) {
                            view.baseCanvas.drawBitmap(view.originalBitmap, 0, 0, null);
                        }
                        for (int i = 0; i < view.strokes.size(); i++) {
                            DrawState state = view.strokes.get(i);
                            if (state.bitmap != null) {
                                // Bitmap strokes go back at their stored offset; the others are
                                // redrawn from their path and paint.
                                view.baseCanvas.drawBitmap(state.bitmap, state.offsetX, state.offsetY, null);
                            } else {
                                view.baseCanvas.drawPath(state.path, state.paint);
                            }
                        }
                    }
                }
                // With nothing left to take back, the undo button goes dim.
                if (view.strokes.isEmpty() && view.undoView != null) {
                    handler.post(() -> {
                        view.undoView.setAlpha(0.6f);
                        view.undoView.setEnabled(false);
                    });
                }
                // Posted after the dimming step on the same handler, so it runs after that step.
                handler.post(new DispatchTask(this, 6));
                return;
            }
            default: {
                CascadingPopup popup = (CascadingPopup) owner.delegate;
                if (next != null) {
                    // Raised only for this one close and lowered right after, so later closes
                    // behave normally.
                    popup.shouldCloseImmediately = true;
                    next.menu.close(false);
                    popup.shouldCloseImmediately = false;
                }
                // Items that are disabled or have no sub-menu are not opened.
                if (item.isEnabled() && item.hasSubMenu()) {
                    menu.performItemAction(item, 4);
                }
            }
        }
    }
}
