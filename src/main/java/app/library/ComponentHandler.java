/*
 * A multi-role handler where the int kind and the untyped payload, fixed by the constructor,
 * decide which of its many callback and helper methods make sense. Most methods cast payload to
 * the one type they expect, such as a provider client, a ContentInfo builder, a session, a host
 * activity or a fragment manager, so a method only works on an instance built with the matching
 * payload; otherwise the cast throws ClassCastException. Some methods wrap platform APIs like
 * content-provider queries, permission results and notification channels. Others forward
 * completion, failure and ad events into host activities, screens and dialogs.
 */
package app.library;

import com.prisavan.baby.games.coloring.book.kids.R;

import host.HostHolder;

import app.media.GlideRequestManager;
import app.media.InAppReviewHelper;
import app.media.SoundManager;

import viewcompat.ContentInfoCompat;
import viewcompat.ContentInfoProvider;
import viewcompat.WindowController;

import network.Listener;
import network.Session;

import tasks.Dispatcher;
import tasks.Result;

import fragments.FragmentStore;

import adsconfig.AdsSettings;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManagerInternals;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.fragment.app.PendingActions;

import request.Hashing;
import request.Task;

import com.google.android.gms.internal.ads.Ij;
import com.google.android.gms.internal.ads.Lv;
import com.google.android.gms.internal.ads.Tp;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.nz;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.wy;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Pixel.Drawing_Pixel;
import com.prisavan.baby.games.coloring.book.kids.Drawing_Show_Color.Drawing_Show_Color;
import com.prisavan.baby.games.coloring.book.kids.Notification.Models.ItemInfo;
import com.prisavan.baby.games.coloring.book.kids.Start_Screen.Start_Screen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import compat.ApiCompat;

import app.dialog.FeedbackDialog;
import app.dialog.RateUsDialog;
import app.dialog.RatingDialog;
import app.drawing.DrawingListener;
import app.progress.DrawingDao;
import app.view.StatusListener;
import app.ads.BaseAdActivity;
import app.ads.DispatchTask;
import ad.config.AdConfig;
import ad.config.ConfigList;
import androidx.recyclerview.widget.RecyclerView;
import cache.ImageCache;
import loading.AdLoader;
import loading.AdResult;
import banner.BannerAd;
import com.google.android.play.core.review.ReviewInfo;
import session.SessionSource;
import state.SessionState;
import android.util.Pair;
import channels.ChannelFactory;
import androidx.core.content.ContextCompat;
import settings.SettingsStore;
import tasks.ProxyTarget;
import contentinfo.ContentInfoWrapper;
import javax.inject.Provider;
import results.ResultListener;
import actions.ActionListener;
import observer.Observer;
import notify.NotificationTarget;
import kotlin.jvm.internal.Intrinsics;
import overlay.OverlayState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ComponentHandler implements DrawingListener, ResultListener, Dispatcher, ContentInfoProvider, Provider, Listener, ActivityResultCallback, ActionListener, Task, Callback, StatusListener, Observer, wy, ly {
    public static volatile ComponentHandler instance;
    /**
     * Its concrete type depends on kind and the constructor used. It stays null after the (int,
     * boolean) constructor, and createNotificationChannel overwrites it with the channel it
     * creates.
     */
    public Object payload;
    // Selects which role this handler plays and how payload is interpreted.
    public final int kind;

    /**
     * Kind 19 gets a ConcurrentHashMap and kind 21 a HashMap. Every other kind gets the HashSet
     * that snapshotSet later reads.
     */
    public ComponentHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.payload = new ConcurrentHashMap();
                new AtomicInteger(0);
                return;
            case 21:
                this.payload = new HashMap();
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    /**
     * Sizes the dialog from the default display. For a 1080x1920 screen, the width is (int)(1080 /
     * 1.7) = 635 and the height is (int)(1920 / 1.5) = 1280. The layout is applied to the dialog's
     * window after show().
     */
    public static void showSizedDialog(Activity activity) {
        RateUsDialog rateUsDialog = new RateUsDialog(activity, R.style.rating_dialog);
        rateUsDialog.context = activity;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) ((double) size.x / 1.7);
        int height = (int) ((double) size.y / 1.5);
        rateUsDialog.show();
        rateUsDialog.getWindow().setLayout(width, height);
    }

    // Leaves payload unset.
    public ComponentHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Fixes kind 12 and stores the session that onRequestFailed forwards failures to. The tag
     * argument is not stored.
     */
    public ComponentHandler(Session session, String tag) {
        this.kind = 12;
        this.payload = session;
    }

    /**
     * The caller must pass a payload whose type matches what the methods used for this kind cast
     * it to.
     */
    public ComponentHandler(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    private final void handleTouch(MotionEvent motionEvent) {
    }

    /**
     * Requests a "BANNER" for the loader's own adUnit with an empty Bundle of extras, and returns
     * the value read from the request's future.
     */
    @Override
    public final BannerAd loadBannerAd() {
        AdLoader loader = (AdLoader) payload;
        return (BannerAd) loader.requestBanner(loader.adUnit, null, "BANNER", null, null, new Bundle()).future.get();
    }

    /**
     * Kind 8 holds a platform ContentInfo.Builder made from the clip and source. setExtras,
     * setUri, setFlags and buildContentInfo all cast payload back to that builder.
     */
    public ComponentHandler(ClipData clip, int source) {
        this.kind = 8;
        this.payload = ApiCompat.createContentInfoBuilder(clip, source);
    }

    /**
     * Kind 6 holds an unstable provider client for the uri, or null when no provider matches it.
     * queryProvider and close both check for that null, and close releases the client.
     */
    public ComponentHandler(Context context, Uri uri) {
        this.kind = 6;
        this.payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 9: on API 30 and above the controller is a WindowController that is also given the
     * view. Below API 30, a ProxyTarget wrapping the view is used instead.
     */
    public ComponentHandler(View view) {
        this.kind = 9;
        ProxyTarget controller;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowController platformController = new WindowController(view);
            controller = platformController;
            platformController.view = view;
        } else {
            controller = new ProxyTarget(view);
        }
        this.payload = controller;
    }

    /**
     * Also kind 9, but the WindowController carries no view, only the supplied insets controller.
     */
    public ComponentHandler(WindowInsetsController insetsController) {
        this.kind = 9;
        WindowController platformController = new WindowController((View) null);
        platformController.windowInsetsController = insetsController;
        this.payload = platformController;
    }

    @Override
    public final ContentInfoCompat buildContentInfo() {
        return new ContentInfoCompat(new ContentInfoWrapper(((android.view.ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public final void storeLoadResult(Result result) {
        // Only a successful result replaces the helper's reviewInfo; a failed one leaves any
        // earlier value in place.
        if (result.isSuccessful()) {
            ((InAppReviewHelper) this.payload).reviewInfo = (ReviewInfo) result.getValue();
        }
    }

    @Override
    public final void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.payload;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public final void setExtras(Bundle extras) {
        ApiCompat.setContentExtras((android.view.ContentInfo.Builder) this.payload, extras);
    }

    @Override
    public final Cursor queryProvider(Uri uriState, String[] stateDir, String[] headerMap) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.payload;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uriState, stateDir, "query = ?", headerMap, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void writeParams(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        byte[] body = (byte[]) this.payload;
        int length = body.length;
        // DEFAULT flags wrap the Base64 output with line breaks, and the size check uses the raw
        // length, not this text.
        String bodyBase64 = Base64.encodeToString(body, Base64.DEFAULT);
        if (length < 10000) {
            writer.name("body").value(bodyBase64);
        } else {
            String digest = Hashing.digest(bodyBase64, "MD5");
            if (digest != null) {
                writer.name("bodydigest").value(digest);
            }
        }
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    /**
     * Turns the multiple-permission result map (permission to granted flag) into the parallel
     * arrays that the classic onRequestPermissionsResult callback takes.
     */
    @Override
    public final void onActivityResult(Object result) {
        Map<String, Boolean> map = (Map<String, Boolean>) result;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        // keySet and values of the same map iterate in matching order, so permissions[i] pairs
        // with grantResults[i].
        ArrayList<Boolean> resultValues = new ArrayList<>(map.values());
        int[] grantResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); i++) {
            // true becomes PERMISSION_GRANTED (0) and false becomes PERMISSION_DENIED (-1).
            grantResults[i] = resultValues.get(i) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        FragmentManagerInternals fragmentManager = (FragmentManagerInternals) this.payload;
        // Takes the oldest pending request and hands the results to the fragment that asked. When
        // none is queued, or its fragment is gone, the result is only logged.
        LaunchedFragmentInfo pendingRequest = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollFirst();
        if (pendingRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            FragmentStore fragmentStore = fragmentManager.fragmentStore;
            String who = pendingRequest.who;
            Object fragment = fragmentStore.findFragmentByWho(who);
            if (fragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            } else {
                ((androidx.fragment.app.Fragment) fragment).onRequestPermissionsResult(pendingRequest.requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Reads the package name from the context that the wrapped provider supplies. A null name
     * raises NullPointerException, so this provider never returns null.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((Provider) this.payload).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onEvent(int event) {
        // Only events above 7 act: 8 ends the screen view, stops the ad view and posts a
        // DispatchTask to the container, while 7 or lower does nothing. The posted task runs later
        // on the UI thread's message queue, not inside this callback.
        if (event > 7) {
            final HostHolder holder = (HostHolder) this.payload;
            ((BaseAdActivity) holder.host).screenView.onEnd();
            ((BaseAdActivity) holder.host).adView.stop();
            ((ViewGroup) holder.container).post(new DispatchTask(this, 1));
        }
    }

    @Override
    public final void onResultReady(Object value) {
        pE bridge = (Ij) this.payload;
        AdResult result = (AdResult) value;
        // Holds the bridge's monitor, the same lock reportError takes, so a result and an error
        // are never handed to it at the same time.
        synchronized (bridge) {
            bridge.u1(new Tp(result, 23));
        }
    }

    /**
     * Passes the status code, exception and body to the kind 12 session; url and headers are not
     * forwarded.
     */
    @Override
    public final void onRequestFailed(String url, int code, IOException e, byte[] body, Map headers) {
        ((Session) payload).fail(true, code, e, body);
    }

    @Override
    public final void dispatchPending() {
        ((PendingActions) payload).execPendingActions();
    }

    /**
     * Stops the host's views only when adView is non-null, then runs a task carrying bodyType on
     * the activity's UI thread.
     */
    @Override
    public final void onMessage(String bodyType) {
        final HostHolder holder = (HostHolder) this.payload;
        if (((BaseAdActivity) holder.host).adView != null) {
            ((BaseAdActivity) holder.host).screenView.onEnd();
            ((BaseAdActivity) holder.host).adView.stop();
        }
        ((BaseAdActivity) holder.host).runOnUiThread(new rd(this, bodyType, 26, false));
    }

    @Override
    public final void onCompleted() {
        // Kind 2 expects a Drawing_Pixel payload, kind 12 the coloring DrawingFragment. Every other kind expects Drawing_Show_Color.
        switch (this.kind) {
            case 2:
                SoundManager soundManager = SoundManager.getInstance();
                final Drawing_Pixel activity = (Drawing_Pixel) this.payload;
                soundManager.play(activity);

                final ConstraintLayout adView = activity.rootLayout;
                if (adView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("content_parent");
                    // Intrinsics.throwUninitializedPropertyAccessException reports the absent layout. "throw null" then raises a
                    // NullPointerException so the ad is never loaded.
                    throw null;
                }
                // Loads the ad into the activity's root layout, using ImageCache's class name as
                // the identifying string.
                activity.loadAd(adView, activity, ImageCache.class.getName());
                return;
            case 12:
                final app.coloring.ui.DrawingFragment fragment = (app.coloring.ui.DrawingFragment) this.payload;
                ((BaseAdActivity) fragment.getActivity()).loadAd(fragment.rootLayout, fragment.getActivity(), ImageCache.class.getName());
                return;
            default:
                final Drawing_Show_Color showColor = (Drawing_Show_Color) this.payload;

                showColor.loadAd(showColor.adContainer, showColor, ImageCache.class.getName());
                // After the ad load starts, the refresh button runs the scale_pulse animation.
                Animation scaleAnimation = AnimationUtils.loadAnimation(showColor, com.prisavan.baby.games.coloring.book.kids.R.anim.scale_pulse);
                showColor.refreshButton.startAnimation(scaleAnimation);
                return;
        }
    }

    /**
     * Expects payload to be a Pair of (SessionSource, DrawingDao) and builds a new SessionState
     * from it on every call.
     */
    @Override
    public final Object createSessionState() {
        Pair pair = (Pair) this.payload;
        return new SessionState((SessionSource) pair.first, (DrawingDao) pair.second);
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        // Only kind 2 checks the event, throwing if it is null; no kind uses the event further.
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                return;
            default:
                return;
        }
    }

    /**
     * Failures change nothing, so the start screen keeps whatever list it already had.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    /**
     * Handles the config list returned for the start screen. The whole list is stored as JSON in
     * settings, then split into pages of four items for the palette adapter.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        Start_Screen screen = (Start_Screen) payload;
        // A response that arrives while the screen is finishing is dropped, so a closing activity
        // is not updated.
        if (screen.isFinishing()) {
            return;
        }
        // A null body or an empty list leaves stored settings and list untouched.
        if (response.body() == null) {
            return;
        }
        if (((List) response.body()).size() > 0) {
            Gson gson = new Gson();
            String json = null;
            Object body = response.body();
            if (body == null) {
                StringWriter stringWriter = new StringWriter();
                try {
                    gson.toJson(com.google.gson.JsonNull.INSTANCE, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                json = stringWriter.toString();
            } else {
                // Serializes using the list's runtime class.
                Class type = body.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    gson.toJson(body, type, gson.newJsonWriter(stringWriter));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                json = stringWriter.toString();
            }
            SettingsStore dataHandler = SettingsStore.getInstance(screen.getApplicationContext());
            dataHandler.getClass();
            // Stores the full list's JSON under this key.
            SettingsStore.setString("AdBanner_Info_Internal_array", json);
            List<AdConfig> perPageList = new ArrayList<>();
            // Groups items into pages of four. For 10 items, indexes 3 and 7 close pages of four
            // and index 9, the last, closes a page of two, giving three pages. For 8 items the
            // last index takes only the first branch, so no empty page is added.
            for (int i = 0; i < ((List) response.body()).size(); i++) {
                perPageList.add(((List<AdConfig>) response.body()).get(i));
                if (((List) response.body()).size() - 1 == i) {
                    ConfigList model = new ConfigList();
                    model.items = perPageList;
                    // Pages are appended to whatever screen.list already holds; nothing is cleared
                    // first.
                    screen.list.add(model);
                } else if ((i + 1) % 4 == 0) {
                    ConfigList model = new ConfigList();
                    model.items = perPageList;
                    screen.list.add(model);
                    perPageList = new ArrayList<>();
                }
            }
            RecyclerView.Adapter adapter = screen.colorPaletteAdapter;
            // The adapter is refreshed only if it has been created; otherwise the pages just stay
            // in the list.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void setUri(Uri uri) {
        // Like setExtras and setFlags, this forwards to the kind 8 builder through ApiCompat.
        ApiCompat.setContentLinkUri((android.view.ContentInfo.Builder) this.payload, uri);
    }

    @Override
    public final void setFlags(int flags) {
        ApiCompat.setContentFlags((android.view.ContentInfo.Builder) this.payload, flags);
    }

    /**
     * On API 26 and above, creates the notification channel with the same string resource as both
     * name and description; below 26 nothing happens. The channel is kept in payload, replacing
     * whatever it held before.
     */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            String name = context.getString(R.string.notification_channel);
            String description = context.getString(R.string.notification_channel);
            NotificationChannel channel = ChannelFactory.create(name);
            payload = channel;
            channel.setDescription(description);

            NotificationManager notificationManager = ((NotificationManager) ContextCompat.getSystemService(context, NotificationManager.class));
            // The channel is registered only when the NotificationManager service is available.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel((NotificationChannel) payload);
            }
        }
    }

    /**
     * Wraps the HashSet payload in a read-only view while holding the set's lock. The view is not
     * a copy, so it still shows later changes to the set.
     */
    public Set<LibraryVersion> snapshotSet() {
        Set<LibraryVersion> unmodifiableSet;
        synchronized ((HashSet) payload) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) payload);
        }
        return unmodifiableSet;
    }

    /**
     * Builds an immutable PendingIntent with notificationId as its request code, so each id gets
     * its own intent. On API 33 and above it returns early unless POST_NOTIFICATIONS is granted.
     * Otherwise it loads item.position as a bitmap into a NotificationTarget, which receives the
     * item, intent and id.
     */
    public void showNotification(ItemInfo item, Context context, Intent intent, int notificationId) {

        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);

        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= 33) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        RequestBuilder requestBuilder = ((GlideRequestManager) Glide.with(context)).asBitmap().load(item.position);
        requestBuilder.into(new NotificationTarget(this, context, item, pendingIntent, notificationId));
    }

    /**
     * Shows the rating dialog at the same screen fraction as showSizedDialog, giving it the
     * ProxyTarget payload as its adHelper.
     */
    public void showPrimaryDialog(Activity activity) {
        ProxyTarget adHelper = (ProxyTarget) payload;

        RatingDialog ratingDialog = new RatingDialog(activity, R.style.rating_dialog);
        ratingDialog.hostActivity = activity;
        ratingDialog.adHelper = adHelper;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) ((double) size.x / 1.7);
        int height = (int) ((double) size.y / 1.5);
        ratingDialog.show();
        ratingDialog.getWindow().setLayout(width, height);

    }

    /**
     * Same as showPrimaryDialog, but shows the feedback dialog.
     */
    public void showSecondaryDialog(Activity activity) {
        ProxyTarget adHelper = (ProxyTarget) payload;

        FeedbackDialog feedbackDialog = new FeedbackDialog(activity, R.style.rating_dialog);
        feedbackDialog.hostActivity = activity;
        feedbackDialog.adHelper = adHelper;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) ((double) size.x / 1.7);
        int height = (int) ((double) size.y / 1.5);
        feedbackDialog.show();
        feedbackDialog.getWindow().setLayout(width, height);
    }

    /**
     * A non-empty message becomes lastMessage unless the X7.Ba flag in AdsSettings is set. Code
     * 8157 then clears lastMessage, lastError and opened, overriding the message just stored.
     * 8152, 8153 and 8155 report onLMDOverlayOpened, onLMDOverlayClicked and onLMDOverlayClose.
     * 8160 to 8162 report onLMDOverlayFailedToOpen with the code as "error", and any other code
     * only affects lastMessage.
     */
    public void handleOverlayEvent(Lv event) {
        OverlayState state = (OverlayState) payload;
        state.getClass();
        String message = event.b;
        if (!TextUtils.isEmpty(message) &&
            !((Boolean) AdsSettings.instance.flags.get(X7.Ba))) {
            state.lastMessage = message;
        }
        int code = event.a;
        switch (code) {
            case 8157:
                state.lastMessage = null;
                state.lastError = null;
                state.opened = false;
                break;
            case 8152:
                state.report("onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                state.report("onLMDOverlayClicked", new HashMap());
                break;
            case 8155:
                state.report("onLMDOverlayClose", new HashMap());
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap params = new HashMap();
                params.put("error", String.valueOf(code));
                state.report("onLMDOverlayFailedToOpen", params);
                break;
        }
    }

    @Override
    public final void reportError(Throwable e) {
        // Sends the exception's message, which may be null, into the bridge while holding the same
        // lock as onResultReady.
        pE bridge = (Ij) payload;
        String message = e.getMessage();
        synchronized (bridge) {
            bridge.u1(new nz(9, message));
        }
    }
}
