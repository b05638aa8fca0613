/*
 * One class serves as the callback for many unrelated listener and factory interfaces, and most
 * callbacks cast the single delegate field to the object they act on: a menu presenter, a
 * cascading popup, a value holder, the coloring screen, an asset manager, resources, a content
 * resolver, a coordinator layout or a signal generator. Each instance must be paired with the
 * delegate its callbacks expect, since a mismatch throws ClassCastException on first use. The kind
 * field picks the delegate built by the one-argument constructor and the loader returned by
 * createLoader.
 */
package app.attach;

import actionmenu.ActionCallback;
import actionmenu.ItemHoverListener;
import actionmenu.MenuPresenter;

import adsconfig.AdsSettings;

import adutil.AdLog;

import adsruntime.AdsRuntime;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.layout.behavior.CoordinatorLayout;

import app.coloring.ColorItem;
import app.coloring.ColorItemHolder;

import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.wy;
import com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers.Coloring_By_Numbers;

import app.layout.behavior.CoordinatorLayoutParams;

import app.ads.DispatchTask;

import app.coloring.ui.DrawingFragment;

import holder.ValueHolder;

import java.util.ArrayList;
import java.util.Objects;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;
import menu.SubMenuModel;

import model.AssetFetcherFactory;
import model.AssetModelLoader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.ModelLoader;
import model.UriFetcherFactory;
import model.UriModelLoader;

import modelcache.CachingModelLoader;

import listeners.ClickListener;

import app.proxy.SharedMediaPlayerHolder;

import signals.SignalGenerator;

import app.view.StatusListener;

import tasks.ProgressTask;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.InsetsSnapshot;

public final class ListenerAdapter implements wy, ItemHoverListener, MenuCallback, ActionCallback, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ClickListener, StatusListener, InsetsListener {

    /**
     * Read only by the one-argument constructor and createLoader; the other callbacks ignore it.
     */
    public final int kind;
    public final Object delegate;

    public ListenerAdapter(int kind) {
        this.kind = kind;

        // Kind 15 gets an empty ArrayList; every other kind gets a ValueHolder, which the default
        // branch of createLoader wraps in a CachingModelLoader.
        switch (kind) {
            case 15:
                delegate = new ArrayList<>();
                break;
            default:
                delegate = new ValueHolder(4);
                break;
        }
    }

    /**
     * Kind must agree with the delegate passed in, e.g. kind 7 needs an AssetManager once
     * createLoader is called.
     */
    public ListenerAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes the root menu above it before the presenter's own callback
        // is told.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }

        MenuCallback callback = ((MenuPresenter) delegate).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        MenuPresenter presenter = (MenuPresenter) delegate;
        // A request for the presenter's own menu is refused with false; any other menu must be a
        // SubMenuModel, or the cast below throws.
        if (menu == presenter.menu) {
            return false;
        }
        // fails fast when the submenu has no item
        ((SubMenuModel) menu).item.getClass();
        MenuCallback callback = presenter.callback;
        // With no callback set the submenu is not opened and false is returned.
        return callback != null ? callback.onOpenSubMenu(menu) : false;
    }

    /**
     * Cancels the delayed task that onItemHoverEnter posted with this menu as its token, so
     * leaving before 200 ms stops it from running.
     */
    @Override
    public final void onItemHoverExit(MenuModel menu, MenuEntry item) {
        ((CascadingPopup) delegate).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) delegate;
        // A null token removes every pending callback, so at most one hover task is waiting at a
        // time.
        popup.handler.removeCallbacksAndMessages(null);

        ArrayList arrayList = popup.popups;
        int size = arrayList.size();
        int i = 0;
        // Linear search for the popup showing this menu; i ends as its index, or -1 when none is
        // open, and then nothing is posted.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((PopupInfo) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }

        if (i == -1) return;

        // The task gets the popup after the hovered one, or null: with three popups and the menu
        // at index 2, i becomes 3 and next is null.
        i += 1;
        PopupInfo next = i < arrayList.size() ? (PopupInfo) arrayList.get(i) : null;
        ProgressTask task = new ProgressTask(this, next, item, menu, 14);
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        popup.handler.postAtTime(task, menu, uptimeMillis);
    }

    @Override
    public final void onEvent(int counter) {
        // Counts up to 7 do nothing; from 8 upward the loader is ended, the cache stopped, and a
        // follow-up task is posted to the root layout rather than run here.
        if (counter > 7) {
            ValueHolder holder = (ValueHolder) delegate;
            ((DrawingFragment) holder.value).imageLoader.onEnd();
            DrawingFragment drawingFragment = ((DrawingFragment) holder.value);
            drawingFragment.imageCache.stop();
            drawingFragment.rootLayout.post(new DispatchTask(this, 21));
        }
    }

    // Toggles the clicked palette entry between shrunk and selected.
    @Override
    public final void onItemClick(final int index, final Object item) {
        final ColorItem colorItem = (ColorItem) item;
        final Coloring_By_Numbers coloringByNumbers = (Coloring_By_Numbers) delegate;
        // Without a holder for this position the click changes neither the item's state nor
        // selectedIndex.
        final ColorItemHolder holder = (ColorItemHolder) coloringByNumbers.recyclerView.findViewHolderForAdapterPosition(index);
        if (holder == null) {
            return;
        }
        ViewPropertyAnimator animator;

        final View view = holder.container;
        int selected = colorItem.state;
        // State 1 is switched off: count cleared, view shrunk to 90% and shifted right by a tenth
        // of its width, e.g. width 200 gives 200 - 180 = 20.
        if (selected == 1) {
            final float offsetX = view.getWidth() - view.getWidth() * 0.9f;
            colorItem.count = 0;
            colorItem.state = 0;
            animator = view.animate().scaleY(0.9f).scaleX(0.9f).translationX(offsetX);
        } else {
            // Any other state selects the item: the screen records its index and the view returns
            // to full size with no offset.
            coloringByNumbers.selectedIndex = index;
            colorItem.state = 1;
            animator = view.animate().scaleY(1.0f).scaleX(1.0f).translationX(0.0f);
        }
        // The animator starts by itself after this 10 ms delay; no start call is needed.
        animator.setStartDelay(10L);
    }

    @Override
    public final ModelLoader createLoader(LoaderRegistry registry) {
        // Kind 7 needs an AssetManager, kind 8 Resources plus a Uri-to-AssetFileDescriptor loader
        // from the registry, kind 9 passes this adapter itself, and any other kind needs a
        // ValueHolder.
        switch (kind) {
            case 7:
                return new AssetModelLoader((AssetManager) delegate, 0, this);
            case 8:
                return new AssetModelLoader((Resources) delegate, registry.build(Uri.class, AssetFileDescriptor.class));
            case 9:
                return new UriModelLoader(this);
            default:
                return new CachingModelLoader(((ValueHolder) delegate));
        }
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher(assetManager, path);
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildUriFetcher(Uri uri) {
        // Requires a ContentResolver delegate to resolve the uri.
        return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher((ContentResolver) delegate, uri);
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) delegate;
        // Nothing changes and no layout is requested when the insets equal those already held in
        // lastInsets.
        if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
            coordinatorLayout.lastInsets = insets;
            // A positive top inset turns on the status-bar background; will-not-draw is set only
            // when neither that nor a background drawable exists.
            coordinatorLayout.drawStatusBarBackground = insets.getTopInset() > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.drawStatusBarBackground && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    if (child.getFitsSystemWindows() && ((CoordinatorLayoutParams) child.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned unchanged on both paths.
        return insets;
    }

    @Override
    public final void i(Object result) {
        AdLog.debug("Initialized webview successfully for SDKCore.");
        // With flag O8 off, success only logs; the event and the initialized mark are both gated
        // on it.
        U7 flag = X7.O8;
        AdsSettings settings = AdsSettings.instance;
        if ((Boolean) settings.flags.get(flag)) {
            SharedMediaPlayerHolder.reportEvent(((SignalGenerator) delegate).eventTarget, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) delegate).requestCount.get())));
            ((SignalGenerator) delegate).initialized.set(true);
        }
    }

    @Override
    public final void z(Throwable t) {
        // Every failure is reported and logged; a retry is considered only when O8 is on and no
        // attempt has succeeded.
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", t);
        SharedMediaPlayerHolder.reportEvent(((SignalGenerator) delegate).eventTarget, "sgf", new Pair("sgf_reason", t.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((SignalGenerator) delegate).requestCount.get())));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", t);
        AdsSettings settings = AdsSettings.instance;
        U7 flag = X7.O8;
        if ((Boolean) settings.flags.get(flag) && !((SignalGenerator) delegate).initialized.get()) {
            // retry only while the attempt count stays below the configured limit
            int attempt = ((SignalGenerator) delegate).requestCount.getAndIncrement();
            U7 limitFlag = X7.P8;
            if ((Integer) settings.flags.get(limitFlag) <= attempt) {
                return;
            }
            ((SignalGenerator) delegate).initializeWebView();
        }
    }
}
