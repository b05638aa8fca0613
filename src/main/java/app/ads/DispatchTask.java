/*
 * Runs one of many unrelated UI, ad, database and connection jobs, chosen by a type fixed at
 * construction, and casts target to the class its branch expects. Branches tear down ad views,
 * pause or resume a tagged banner, restart a spinner, drain a reference queue and finish a
 * progress task. Others adjust toolbars, search fields and list animations, or check a database
 * for invalidated tables and notify observers. The rest time out an RPC channel, reset a palette
 * selection, drive a connection's lifecycle and load a button background. fetchInvalidatedTableIds
 * serves only the invalidation branch, which calls it inside a write transaction.
 */
package app.ads;

import com.prisavan.baby.games.coloring.book.kids.R;

import tasks.ProgressTask;
import tasks.ProxyTarget;

import sets.EmptySets;

import androidx.sqlite.db.SimpleSQLiteQuery;

import alert.AlertBuilder;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.PathClickListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;
import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.Coloring_By_Numbers;

import app.proxy.SharedMediaPlayerHolder;
import adview.BannerAdView;
import app.review.core.ApiClient;
import ad.config.DelayedLayoutRunnable;
import builders.IntSet;
import app.coloring.ColorItem;
import app.coloring.ColorItemHolder;
import collection.IteratorAdapter;
import holder.ValueHolder;
import component.ComponentHolder;
import drawable.SpinnerDrawable;
import app.freedrawing.DrawingFragment;
import engine.ReferenceHolder;
import app.library.ComponentHandler;
import holder.DelegateHolder;
import loader.ImageLoader;
import app.progress.DrawingDao;
import recycler.AnimationState;
import room.InvalidationObserver;
import room.TableTracker;
import rpc.RpcChannel;
import app.slide.BackgroundTarget;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import widget.ToolbarView;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import connection.ApiConnection;
import connection.Connector;
import connection.SignInHolder;

public final class DispatchTask implements Runnable {
    public final Object target;

    /**
     * Reads the first column of every row flagged invalidated = 1 into an IntSet and closes the
     * cursor on both success and failure. SharedMediaPlayerHolder.buildSet then builds the
     * returned set. The tracker's prepared statement is executed only when that set is non-empty,
     * so no statement runs if no table changed. Called from the invalidation branch of run, inside
     * its transaction.
     */
    public IntSet fetchInvalidatedTableIds() {
        IntSet intSet = new IntSet();
        Cursor query = ((TableTracker) this.target).database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (query.moveToNext()) {
                intSet.add(query.getInt(0));
            }
        } catch (Throwable e) {
            // On failure the cursor is closed (a close failure is added to the error), and the error is rethrown.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(query, e);
            }
        }
        // Success path: the cursor is closed with no error.
        kotlin.io.CloseableKt.closeFinally(query, null);
        IntSet tableIds = SharedMediaPlayerHolder.buildSet(intSet);
        if (!tableIds.items.isEmpty()) {
            if (((TableTracker) this.target).helper == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            SupportSQLiteStatement helper = ((TableTracker) this.target).helper;
            if (helper == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            helper.execute();
        }
        return tableIds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Hides the host's ad view, releases its screen view, finishes the ad view, then
            // clears the host's reference to it.
            case 0: {
                ProxyTarget proxyTarget = (ProxyTarget) this.target;
                ((AdAnimationListener) proxyTarget.target).host.adView.setVisibility(View.INVISIBLE);
                ((AdAnimationListener) proxyTarget.target).host.screenView.release();
                ((AdAnimationListener) proxyTarget.target).host.adView.finish();
                ((AdAnimationListener) proxyTarget.target).host.adView = null;
                break;
            }
            case 1: {
                // Same teardown as type 0, reaching the activity through the handler's component
                // holder.
                ComponentHandler handler = (ComponentHandler) this.target;
                ((BaseAdActivity) ((ComponentHolder) handler.payload).owner).adView.setVisibility(View.INVISIBLE);

                ((BaseAdActivity) ((ComponentHolder) handler.payload).owner).screenView.release();

                ((BaseAdActivity) ((ComponentHolder) handler.payload).owner).adView.finish();
                ((BaseAdActivity) ((ComponentHolder) handler.payload).owner).adView = null;
                break;
            }
            case 2: {
                DelayedLayoutRunnable runnable = (DelayedLayoutRunnable) this.target;
                if (runnable.layout != null) {
                    // The banner is looked up by tag and resumed only if the view with that tag is
                    // a BannerAdView; a missing layout or tag does nothing.
                    if (runnable.layout.findViewWithTag("Banner_Ads_ADMOB") instanceof BannerAdView) {
                        ((BannerAdView) runnable.layout.findViewWithTag("Banner_Ads_ADMOB")).resume();
                    }
                }
                break;
            }
            case 3: {
                DelayedLayoutRunnable runnable = (DelayedLayoutRunnable) this.target;
                // Pausing also requires the layout to have at least one child.
                if (runnable.layout != null && runnable.layout.getChildCount() > 0) {
                    if (runnable.layout.findViewWithTag("Banner_Ads_ADMOB") instanceof BannerAdView) {
                        ((BannerAdView) runnable.layout.findViewWithTag("Banner_Ads_ADMOB")).pause();
                    }
                }
                break;
            }
            case 4: {
                SpinnerDrawable drawable = (SpinnerDrawable) this.target;
                // Marks the spinner running and invalidates it so it is redrawn.
                drawable.setRunning(true);
                drawable.invalidateSelf();
                break;
            }
            case 5: {
                DrawingDao dao = (DrawingDao) this.target;
                // This branch occupies its thread, blocking until each reference is enqueued, until
                // the thread is interrupted.
                while (true) {
                    try {
                        // Each cleared holder is handed to the DAO one at a time, on this thread.
                        ReferenceHolder holder = (ReferenceHolder) ((ReferenceQueue) dao.queue).remove();
                        dao.onReferenceCleared(holder);
                    } catch (InterruptedException e) {
                        // Interruption re-sets the thread's interrupt flag and ends the loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 6: {
                ProgressTask task = (ProgressTask) this.target;
                // The listener is told before ready is set and the view redrawn.
                if (task.listener != null) {
                    task.listener.onCompleted();
                }
                task.view.ready = true;
                if (task.progressBar != null) {
                    task.progressBar.setVisibility(View.GONE);
                }
                if (task.view != null) {
                    task.view.invalidate();
                }
                break;
            }
            case 7: {
                ToolbarView toolbar = (ToolbarView) this.target;
                // Clears the overlay, then refreshes the toolbar's drawable state.
                toolbar.overlay = null;
                toolbar.drawableStateChanged();
                break;
            }
            case 8: {
                widget.SearchAutoComplete searchView = (widget.SearchAutoComplete) this.target;
                // The keyboard is shown only for a pending request, and the flag is cleared so a
                // repeated run does nothing.
                if (searchView.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchView.getContext().getSystemService("input_method")).showSoftInput(searchView, 0);
                    searchView.hasPendingShowSoftInputRequest = false;
                    break;
                }
                break;
            }
            case 9: {
                ((Toolbar) this.target).showOverflowMenu();
                break;
            }
            case 10: {
                AnimationState animationState = (AnimationState) this.target;
                // State 1 cancels the running animator first; state 2 starts from the current
                // value without cancelling; any other state leaves it alone. In both handled
                // states the animation moves to state 3 and runs from the current value down to 0
                // over 500 ms.
                int state = animationState.state;
                ValueAnimator valueAnimator = animationState.animator;
                if (state != 1) {
                    if (state != 2) {
                        break;
                    }
                } else {
                    valueAnimator.cancel();
                }
                animationState.state = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                break;
            }
            case 11: {
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                break;
            }
            case 12: {
                Lock readLock = ((TableTracker) this.target).database.readWriteLock.readLock();
                Set set = EmptySets.EMPTY;
                readLock.lock();
                try {
                    // Proceeds only if the tracker is initialized, the pending flag flips
                    // atomically from true to false, and no transaction is already open.
                    // Overlapping runs therefore collapse into one check.
                    if (((TableTracker) this.target).ensureInitialized() && ((TableTracker) this.target).pending.compareAndSet(true, false) && !((TableTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        SupportSQLiteDatabase writableDatabase = ((TableTracker) this.target).database.getOpenHelper().getWritableDatabase();
                        // The read and the statement that fetchInvalidatedTableIds executes share
                        // one transaction, committed only if both succeed.
                        writableDatabase.beginTransaction();
                        try {
                            set = fetchInvalidatedTableIds();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    }
                } catch (IllegalStateException e) {
                    // A closed or failing database is logged and treated as having no invalidated
                    // tables.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    set = EmptySets.EMPTY;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    set = EmptySets.EMPTY;
                } finally {
                    readLock.unlock();
                }

                // Observers are notified after the read lock is released, while the observer map's
                // monitor is held, and each receives the same set.
                if (!set.isEmpty()) {
                    TableTracker tracker = (TableTracker) this.target;
                    synchronized (tracker.observers) {
                        Iterator it = tracker.observers.iterator();
                        while (((IteratorAdapter) it).hasNext()) {
                            ((InvalidationObserver) ((Map.Entry) ((IteratorAdapter) it).next()).getValue()).onInvalidated(set);
                        }
                    }

                }
                break;
            }
            case 13: {
                ((TextInputLayout) this.target).passwordVisibilityToggleRequested(true);
                break;
            }
            case 14: {
                RpcChannel channel = (RpcChannel) this.target;
                // trySetException succeeds only if the channel has no result yet, so the warning
                // appears only when this timeout is what completed the channel.
                if (channel.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            }
            case 15: {
                // Selects palette entry 0, sets its state to 1 and animates its view back to full
                // scale with no horizontal shift. This undoes the 0.9 scale and offset applied by
                // DispatchRunnable type 7.
                PathClickListener holder = (PathClickListener) this.target;
                ((Coloring_By_Numbers) holder.activity).selectedIndex = 0;
                ((ColorItem) ((List) holder.paletteItems).get(0)).state = 1;
                ((ColorItemHolder) ((Coloring_By_Numbers) holder.activity).recyclerView.findViewHolderForAdapterPosition(0)).container.animate().scaleY(1.0f).scaleX(1.0f).translationX(0.0f).setStartDelay(10L);
                break;
            }
            case 16:

                ((Connector) this.target).start();
                break;

            case 17: {
                ApiClient client = ((Connector) ((DelegateHolder) this.target).delegate).client;
                // The message starts with the client's full class name: a client of class a.b.Foo
                // disconnects with "a.b.Foo disconnecting because it was signed out."
                client.disconnect(client.getClass().getName() + " disconnecting because it was signed out.");
                break;
            }
            // Fails the sign-in holder's manager with ConnectionResult code 4, as the sign-in
            // branch of DispatchRunnable does for a missing accessor.
            case 18:

                ((SignInHolder) this.target).manager.fail(new ConnectionResult(4));
                break;

            case 19:

                throw null;

            case 20: {
                DrawingFragment fragment = (DrawingFragment) this.target;
                // Loads only while the fragment's activity exists and is neither finishing nor
                // destroyed. The drawable is sized to the pen button's current width and height
                // and delivered to a BackgroundTarget built with this task and 3.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
                    com.bumptech.glide.RequestBuilder request = ImageLoader.with(fragment).asDrawable().load(R.drawable.ic_drawing_workbench_selected_background_circle).override(fragment.penButton.getWidth(), fragment.penButton.getHeight());
                    request.into(new BackgroundTarget(this, 3));
                }
                break;
            }
            case 21: {
                // Same hide, release and finish sequence as the ad teardown, applied to the
                // fragment held in the adapter's delegate, without clearing any reference.
                app.attach.ListenerAdapter adapter = (app.attach.ListenerAdapter) this.target;
                ((app.coloring.ui.DrawingFragment) ((ValueHolder) adapter.delegate).value).imageCache.setVisibility(View.INVISIBLE);
                ((app.coloring.ui.DrawingFragment) ((ValueHolder) adapter.delegate).value).imageLoader.release();
                ((app.coloring.ui.DrawingFragment) ((ValueHolder) adapter.delegate).value).imageCache.finish();
                break;
            }
            // Catches every type not listed above, including any above 21. It performs the type 20
            // load for the other DrawingFragment class, giving BackgroundTarget 8 instead of 3.
            default: {
                app.coloring.ui.DrawingFragment fragment = (app.coloring.ui.DrawingFragment) this.target;
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
                    com.bumptech.glide.RequestBuilder request = ImageLoader.with(fragment).asDrawable().load(R.drawable.ic_drawing_workbench_selected_background_circle).override(fragment.penButton.getWidth(), fragment.penButton.getHeight());
                    request.into(new BackgroundTarget(this, 8));
                }
                break;
            }
        }
    }
    /**
     * Selects the branch in run; fixed at construction.
     */
    public final int type;

    public DispatchTask(ApiConnection connection, AlertBuilder alertBuilder) {
        this.type = 19;
        this.target = alertBuilder;
    }

    /**
     * type must be a type handled in run() that matches target's class.
     */
    public DispatchTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
