/*
 * Receives Firebase data messages and handles only those from the /topics/mkoala_api topic,
 * dispatching on the payload's "type" value and reading the JSON under its "map" value. not_c may
 * post a reminder notification that reopens the most recently updated saved level, which it reads
 * directly from the Room database. fe_st stores file name and size pairs, and ch_av_re picks
 * rating-prompt settings by matching rules against the device's network country, SDK level and
 * language. The two AdBanner types store the ad configuration JSON under a key built from its
 * activity name. Persistent results go through SettingsStore, and onNewToken subscribes the device
 * to the mkoala_api topic that the message handler checks.
 */
package com.prisavan.baby.games.coloring.book.kids.Notification;

import com.google.firebase.messaging.RemoteMessage;





import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.internal.measurement.K1;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.prisavan.baby.games.coloring.book.kids.Notification.Models.FileInfo;
import com.prisavan.baby.games.coloring.book.kids.Notification.Models.ItemInfo;
import com.prisavan.baby.games.coloring.book.kids.Notification.Models.MediaItem;
import com.prisavan.baby.games.coloring.book.kids.Notification.Models.NotificationConfig;
import com.prisavan.baby.games.coloring.book.kids.Notification.Models.RateConfig;
import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



import app.library.ComponentHandler;
import app.progress.ProgressDetails;
import app.progress.TaskDispatcher;
import ad.config.AdConfig;
import ad.config.AdUnitConfig;
import database.AppDatabase;
import settings.SettingsStore;
import storage.ImageStorage;

import androidx.room.util.CursorUtil;

/**
 * Runs as a Firebase messaging service, and the system calls its two overrides for incoming
 * messages and token refreshes. It has no fields, so each call reads its state again from
 * SettingsStore, the Room database or the app resources.
 */
public class MyFCMService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (message.getData().size() > 0) {
            // Only handle messages that carry a data payload.

            if (message.getFrom() != null) {
                // Logs the whole data map at error level for every message that has a sender,
                // before the topic check.
                Log.e("here", message.getData() + "");
                // Senders other than this exact topic string fall through to the else branch at
                // the bottom and are not processed.
                if (message.getFrom().equals("/topics/mkoala_api")) {
                    String type;
                    // A missing or null "type" ends handling here, so every branch below can
                    // assume a non-null type.
                    if (message.getData().getOrDefault("type", null) == null)
                        return;
                    type = String.valueOf(message.getData().getOrDefault("type", null));

                    if (type.equals("not_c")) {
                        // Created before any of the checks below, so it exists even when no
                        // notification is posted.
                        ComponentHandler componentHandler = new ComponentHandler(5, false);
                        Context context = MyFCMService.this.getApplicationContext();
                        if (message.getData().getOrDefault("map", null) != null) {
                            NotificationConfig config = new Gson().fromJson((String) message.getData().getOrDefault("map", null), NotificationConfig.class);
                            // A comma-separated version list that contains the exact entry "10.6"
                            // stops all handling. Entries are not trimmed, so in "10.5, 10.6" the
                            // second entry is " 10.6" and does not match.
                            if (config.getAppVersion() != null) {
                                String[] appVersions = null;
                                String appVersionList = config.getAppVersion();
                                if (appVersionList != null) {
                                    appVersions = appVersionList.split(",");
                                }
                                if (appVersions != null) {
                                    for (int i = 0; i < appVersions.length; i++) {
                                        String appVersion = appVersions[i];
                                        if (appVersion != null) {
                                            if (appVersion.equals("10.6")) {
                                                return;
                                            }

                                        }
                                    }
                                }
                            }
                            // The hours value is read as "from,to", and both ends are inclusive.
                            // For "9,20", hour 8 returns, 9 through 20 pass and 21 returns. Fewer
                            // than two parts means no hour limit, parts after the second are
                            // ignored, and a non-numeric part makes parseInt throw.
                            if (config.getHours() != null) {
                                String[] hourRange = null;
                                String hours = config.getHours();
                                if (hours != null) {
                                    hourRange = hours.split(",");
                                }
                                if (hourRange != null && hourRange.length >= 2) {
                                    int from = Integer.parseInt(hourRange[0]);
                                    int to = Integer.parseInt(hourRange[1]);
                                    // Pattern "H" yields the hour of day from 0 to 23 in the
                                    // device's default time zone.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H", Locale.US);
                                    Date d = new Date();
                                    int hour = Integer.parseInt(simpleDateFormat.format(d));
                                    if (hour < from || hour > to) {
                                        //1.Apps will be shown at a set range of hours.
                                        return;
                                    }
                                }
                            }
                            // Only the first entry whose link equals this app's key is used; the
                            // return at the end of the block skips all later entries.
                            List<ItemInfo> apps = config.getApps();
                            if (apps != null) {
                                for (int i = 0; i < apps.size(); i++) {
                                    ItemInfo itemInfo = apps.get(i);
                                    if (itemInfo != null && itemInfo.getLink().equals(ImageStorage.getAppKey(context))) {
                                        // The first time through, the current time is stored as
                                        // the last open time, but the local value stays 0. In that
                                        // case last_open below equals the full epoch time in
                                        // milliseconds, which is far above three days, so no
                                        // notification is posted on that pass.
                                        long lastOpenApp = SettingsStore.getInstance(context).preferences.getLong("last_open_app_time", 0L);
                                        if (lastOpenApp == 0) {
                                            SettingsStore.getInstance(context).editor.putLong("last_open_app_time", new Date().getTime()).apply();
                                        }
                                        Date d = new Date();
                                        long currentTimeMillis = d.getTime();
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H", Locale.US);

                                        int hour = Integer.parseInt(simpleDateFormat.format(d));

                                        // Since "H" never reaches 24, this admits hours 3 through
                                        // 23, which keeps notifications out of the 0 to 2 window.
                                        if (hour >= 3 && hour < 24) {
                                            long last_open = currentTimeMillis - lastOpenApp;
                                            long last_notification_ = currentTimeMillis - SettingsStore.getInstance(context).preferences.getLong("last_notification_time", 0L);

                                            // Requires at least 86,220,000 ms (24 hours minus 3
                                            // minutes) since the last notification, and a last
                                            // open strictly between 86,400,000 ms (one day) and
                                            // 259,200,000 ms (three days). For example, a last
                                            // open 30 hours ago passes, while one 80 hours ago
                                            // fails.
                                            if (last_notification_ >= 1000 * 60 * 60 * 24 - 180000 && last_open > 1000 * 60 * 60 * 24 && last_open < 1000 * 60 * 60 * 24 * 3) {
                                                TaskDispatcher taskDispatcher = AppDatabase.getInstance(context).progressDao();
                                                // most recently updated progress of a saved level
                                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select progress.* from progress join level_save_game on level_save_game.activity_name=progress.activity_name  order by progress.last_update_progress desc limit 0,1  ", 0);
                                                // The DAO's primary field is cast to RoomDatabase so
                                                // the query can be run by hand, with the cursor
                                                // mapped to ProgressDetails below.
                                                RoomDatabase roomDatabase = (RoomDatabase) taskDispatcher.primary;
                                                roomDatabase.assertNotSuspendingTransaction();
                                                Cursor cursor = roomDatabase.query(query, null);
                                                ProgressDetails lastProgress;
                                                try {
                                                    // Every column index is resolved before moveToFirst,
                                                    // so a schema without one of these columns throws
                                                    // even when the result has no rows.
                                                    int idActivityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_activity");
                                                    int activityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_name");
                                                    int dirActivityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dir_activity");
                                                    int photoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_path");
                                                    int progressPercentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress_percent_progress");
                                                    int countLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count_level_progress");
                                                    int stagesCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number_stages_completed_progress");
                                                    int lastUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_progress");
                                                    int entryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_count_progress");
                                                    int indexShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index_show");
                                                    int isShowHelpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_help");
                                                    int activityTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activity_type");
                                                    // With the limit of one row, moveToFirst sees either
                                                    // that row or nothing. An empty result leaves
                                                    // lastProgress null, which selects the generic
                                                    // notification further down.
                                                    if (cursor.moveToFirst()) {
                                                        lastProgress = new ProgressDetails();
                                                        lastProgress.setIdActivity(cursor.getInt(idActivityIndex));
                                                        // Text columns map SQL NULL to Java null. Numeric
                                                        // columns use the cursor getters directly, so a NULL
                                                        // there is read through getInt or getFloat.
                                                        lastProgress.setActivityName(cursor.isNull(activityNameIndex) ? null : cursor.getString(activityNameIndex));
                                                        lastProgress.setDirActivity(cursor.isNull(dirActivityIndex) ? null : cursor.getString(dirActivityIndex));
                                                        lastProgress.setPhotoPath(cursor.isNull(photoPathIndex) ? null : cursor.getString(photoPathIndex));
                                                        lastProgress.setProgressPercent(cursor.getFloat(progressPercentIndex));
                                                        lastProgress.setCountLevel(cursor.getInt(countLevelIndex));
                                                        lastProgress.setNumberStagesCompleted(cursor.getInt(stagesCompletedIndex));
                                                        lastProgress.setLastUpdate(cursor.isNull(lastUpdateIndex) ? null : cursor.getString(lastUpdateIndex));
                                                        lastProgress.setEntryCount(cursor.getInt(entryCountIndex));
                                                        lastProgress.setIndexShow(cursor.getInt(indexShowIndex));
                                                        lastProgress.setShowHelp(cursor.getInt(isShowHelpIndex));
                                                        lastProgress.setActivityType(cursor.getInt(activityTypeIndex));
                                                    } else {
                                                        lastProgress = null;
                                                    }
                                                } finally {
                                                    // The finally block closes the cursor and then
                                                    // returns the query to Room's pool, even when a
                                                    // column lookup throws.
                                                    cursor.close();
                                                    query.release();
                                                }
                                                if (lastProgress != null) {
                                                    // The title from the payload is replaced with a
                                                    // local string resource. The ItemInfo object from
                                                    // the parsed config is modified in place.
                                                    itemInfo.setTitle(context.getResources().getString(R.string.not_content_description));
                                                    String imagePath = lastProgress.getPhotoPath();
                                                    // The saved photo path is used as a drawable
                                                    // resource name. getIdentifier returns 0 when no
                                                    // drawable has that name.
                                                    itemInfo.position = context.getResources().getIdentifier(imagePath, "drawable", context.getPackageName());
                                                    componentHandler.createNotificationChannel(context);
                                                    Class<?> dynamicClass = null;
                                                    try {
                                                        // The class name stored in dir_activity chooses the
                                                        // activity to open. An unknown name is wrapped in a
                                                        // RuntimeException that propagates out of
                                                        // onMessageReceived.
                                                        dynamicClass = Class.forName(lastProgress.getDirActivity());
                                                    } catch (ClassNotFoundException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                    Intent intent = new Intent(context, dynamicClass);
                                                    intent.putExtra("id_activity", lastProgress.getIdActivity());
                                                    // Passing ProgressDetails to putExtra compiles only
                                                    // if it is Parcelable or Serializable. The target
                                                    // activity receives both the id and the full record.
                                                    intent.putExtra("progress", lastProgress);
                                                    // The level's activity id is passed as the last
                                                    // argument here, and the generic branch below passes
                                                    // 0 in that position.
                                                    componentHandler.showNotification(itemInfo, context, intent, lastProgress.getIdActivity());
                                                } else {
                                                    componentHandler.createNotificationChannel(context);
                                                    // Takes the entry name of menu_drawing_shape_sm and
                                                    // drops its last three characters, "_sm", so that
                                                    // menu_drawing_shape is looked up. The result is 0
                                                    // if no such drawable exists.
                                                    String image = context.getResources().getResourceEntryName(R.drawable.menu_drawing_shape_sm);
                                                    image = image.substring(0, image.length() - 3);
                                                    itemInfo.position = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
                                                    itemInfo.setTitle(context.getResources().getString(R.string.not_content_description));
                                                    // With no saved progress, the notification opens
                                                    // SplashActivity.
                                                    componentHandler.showNotification(itemInfo, context, new Intent(context, SplashActivity.class), 0);
                                                }
                                            }
                                        }
                                        // Returning here means at most one matching app entry is
                                        // ever considered, whether or not a notification was
                                        // posted.
                                        return;
                                    }
                                }
                            }

                        }
                    }
                    else if (type.equals("fe_st")) {


                        if (message.getData().getOrDefault("map", null) != null) {

                            // Here the map is expected to be a JSON array, where each element is
                            // one FileInfo object.
                            String freeMap = (String) message.getData().getOrDefault("map", null);

                            try {
                                JSONArray jsonArray = new JSONArray(freeMap);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is converted back to a string and parsed
                                    // separately by Gson. A null element or one that lacks a name
                                    // or a size is skipped.
                                    FileInfo fileInfo = new Gson().fromJson(jsonArray.get(i).toString(), FileInfo.class);
                                    if (fileInfo != null) {
                                        if (fileInfo.getFileName() != null && fileInfo.getFileSize() != null) {
                                            // The file name itself becomes the preference key, so
                                            // it shares the key space with entries such as f_r_m.
                                            SettingsStore.getInstance(MyFCMService.this).setString(fileInfo.getFileName(), fileInfo.getFileSize());

                                        }
                                    }

                                }
                            } catch (JSONException e) {
                                // a malformed payload is ignored
                            }
                        }


                    } else if (type.equals("ch_av_re")) {
                        // Collects the three values the rules are matched against: the lowercase
                        // network country ISO code, the SDK level as a string such as "33", and
                        // the language code such as "en".
                        Context context = MyFCMService.this.getApplicationContext();
                        String version;
                        String phoneCountry;
                        String language;
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            phoneCountry = telephonyManager.getNetworkCountryIso();
                            version = String.valueOf(Build.VERSION.SDK_INT);
                            language = context.getResources().getConfiguration().locale.getLanguage();
                        } catch (Exception ex) {

                            // Any failure while reading these values drops the whole message, so
                            // no rating setting changes.
                            return;
                        }


                        if (message.getData().getOrDefault("map", null) != null) {
                            RateConfig rateConfig = new Gson().fromJson((String) message.getData().getOrDefault("map", null), RateConfig.class);

                            if (rateConfig != null) {
                                // Applies the same exact-entry "10.6" check as the not_c branch,
                                // before any rating setting is written.
                                if (rateConfig.getAppVersion() != null) {
                                    String[] appVersions = null;
                                    String appVersionList = rateConfig.getAppVersion();
                                    if (appVersionList != null) {

                                        appVersions = appVersionList.split(",");
                                    }
                                    if (appVersions != null) {
                                        for (int j = 0; j < appVersions.length; j++) {
                                            String id = appVersions[j];
                                            if (id != null) {
                                                if (id.equals("10.6")) {
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                // A missing message clears f_r_m to null, while a missing title
                                // leaves the earlier f_r_type value in place.
                                if (rateConfig.getRateMessage() != null)
                                    SettingsStore.getInstance(context).setString("f_r_m", rateConfig.getRateMessage());
                                else
                                    SettingsStore.getInstance(context).setString("f_r_m", null);
                                if (rateConfig.getRateTitle() != null)
                                    SettingsStore.getInstance(context).setString("f_r_type", rateConfig.getRateTitle());
                                if (rateConfig.getAppList() != null) {
                                    try {
                                        // Entries are checked in list order, and the first one
                                        // that matches decides the result and returns.
                                        for (int i = 0; i < rateConfig.getAppList().size(); i++) {
                                            MediaItem item = rateConfig.getAppList().get(i);
                                            // A null entry or a null fileName stops the loop and
                                            // leaves rete_show unchanged, even if later entries
                                            // would have matched.
                                            if (item == null || item.fileName == null) {
                                                return;
                                            }
                                            // An entry with fileName "all" turns the prompt off if
                                            // any one of its fields matches: country first, then
                                            // SDK level, then language.
                                            if (item.caption != null && item.fileName.equals("all") && item.caption.equals(phoneCountry)) {
                                                SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                return;
                                            } else if (item.source != null && item.fileName.equals("all") && item.source.equals(version)) {
                                                SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                return;
                                            } else if (item.link != null && item.fileName.equals("all") && item.link.equals(language)) {
                                                SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                return;
                                            } else if (item.caption == null && item.link != null && item.source != null
                                                    && item.link.equals(language) && item.source.equals(version)) {
                                                // A non-zero actionType becomes the review threshold
                                                // and turns the prompt on. For example, with link
                                                // "en", source "33" and actionType "4" on an en /
                                                // SDK 33 device, the threshold becomes 4 and
                                                // rete_show becomes true. "0" stores 0 with
                                                // rete_show false. An empty or missing actionType
                                                // sets rete_show false and leaves the threshold
                                                // unchanged.
                                                if (item.actionType != null && !item.actionType.isEmpty()) {
                                                    if (!item.actionType.equals("0")) {
                                                        SettingsStore.getInstance(context).setInt(Integer.parseInt(item.actionType), "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", true);
                                                        return;
                                                    } else {
                                                        SettingsStore.getInstance(context).setInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                    }
                                                }
                                                SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                return;
                                            } else if (item.source == null && item.link != null && item.caption != null
                                                    && item.link.equals(language) && item.caption.equals(phoneCountry)) {
                                                // Language and country rule; source must be null.
                                                // actionType is handled the same way as in the
                                                // language and version rule.
                                                if (item.actionType != null && !item.actionType.isEmpty()) {
                                                    if (!item.actionType.equals("0")) {
                                                        SettingsStore.getInstance(context).setInt(Integer.parseInt(item.actionType), "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", true);
                                                        return;
                                                    } else {
                                                        SettingsStore.getInstance(context).setInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                    }
                                                }
                                                SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                return;
                                            } else if (item.link == null && item.source != null && item.caption != null
                                                    && item.source.equals(version) && item.caption.equals(phoneCountry)) {
                                                // SDK level and country rule; link must be null.
                                                // actionType is handled the same way as above.
                                                if (item.actionType != null && !item.actionType.isEmpty()) {
                                                    if (!item.actionType.equals("0")) {
                                                        SettingsStore.getInstance(context).setInt(Integer.parseInt(item.actionType), "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", true);
                                                        return;
                                                    } else {
                                                        SettingsStore.getInstance(context).setInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                    }
                                                }
                                                SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                return;
                                            } else if (item.source != null && item.caption != null && item.link != null
                                                    && item.source.equals(version) && item.caption.equals(phoneCountry) && item.link.equals(language)) {
                                                // All three values must match. actionType is handled
                                                // the same way as above.
                                                if (item.actionType != null && !item.actionType.isEmpty()) {
                                                    if (!item.actionType.equals("0")) {
                                                        SettingsStore.getInstance(context).setInt(Integer.parseInt(item.actionType), "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", true);
                                                        return;
                                                    } else {
                                                        SettingsStore.getInstance(context).setInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                                                        SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                    }
                                                }
                                                SettingsStore.getInstance(context).setBoolean("rete_show", false);
                                                return;
                                            } else if (i == rateConfig.getAppList().size() - 1) {
                                                // no rule matched: the last entry supplies the default
                                                if (item.actionType != null && !item.actionType.isEmpty()) {
                                                    // Unlike the matched rules, the default turns the
                                                    // prompt on even when actionType is "0", storing a
                                                    // threshold of 0 with rete_show true. A non-numeric
                                                    // actionType makes parseInt throw before anything is
                                                    // written.
                                                    SettingsStore.getInstance(context).setInt(Integer.parseInt(item.actionType), "ads_day_mInterstitialAd_count_max_to_review");
                                                } else {
                                                    SettingsStore.getInstance(context).setInt(0, "ads_day_mInterstitialAd_count_max_to_review");
                                                }
                                                SettingsStore.getInstance(context).setBoolean("rete_show", true);
                                            }

                                        }

                                    } catch (Exception e) {
                                        // an invalid rule ends the processing
                                    }
                                }

                            }


                        }
                    } else if (type.equals("AdBanner_Info")) {
                        // The payload is parsed twice: Gson reads the activity name, and
                        // JSONObject produces the text that is stored.
                        if (message.getData().getOrDefault("map", null) != null) {
                            try {
                                AdUnitConfig adUnitConfig = new Gson().fromJson((String) message.getData().getOrDefault("map", null), AdUnitConfig.class);
                                JSONObject jsonObject = new JSONObject((String) message.getData().getOrDefault("map", null));
                                if (adUnitConfig != null) {


                                    if (adUnitConfig.getActivityName() != null) {
                                        String map = jsonObject.toString();
                                        // The stored value is JSONObject's compact form of the
                                        // payload, so key order and spacing can differ from what
                                        // was received. For activity name "Main" the key is
                                        // "AdBanner_Info_Main". A later message for the same
                                        // activity replaces it.
                                        SettingsStore.getInstance(MyFCMService.this.getApplicationContext()).setString("AdBanner_Info" + "_" + adUnitConfig.getActivityName(), map);
                                    }
                                }
                            } catch (JSONException e) {
                                // Unlike fe_st, invalid JSON here is rethrown unchecked, so it
                                // propagates out of onMessageReceived.
                                throw new RuntimeException(e);
                            }

                        }
                    } else if (type.equals("AdBanner_Info_Internal")) {
                        if (message.getData().getOrDefault("map", null) != null) {
                            try {
                                // Same as AdBanner_Info, but parsed with AdConfig and stored under
                                // the "AdBanner_Info_Internal_" prefix, so the two types never
                                // overwrite each other.
                                AdConfig adUnitConfig = new Gson().fromJson((String) message.getData().getOrDefault("map", null), AdConfig.class);
                                JSONObject jsonObject = new JSONObject((String) message.getData().getOrDefault("map", null));
                                if (adUnitConfig != null) {

                                    if (adUnitConfig.getActivityName() != null) {
                                        String map = jsonObject.toString();
                                        SettingsStore.getInstance(MyFCMService.this.getApplicationContext()).setString("AdBanner_Info_Internal" + "_" + adUnitConfig.getActivityName(), map);
                                    }
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                        }
                    }
                } else {
                    // the stored referrer is read but not used
                    SettingsStore.getInstance(MyFCMService.this).preferences.getString("referrer", null);
                }
            }
        }
    }



    @Override
    public final void onNewToken(String token) {
        FirebaseMessaging instance;
        // getInstance is called while holding a lock on the FirebaseMessaging class object.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        // chain a continuation onto the messaging task, then attach a completion listener
        instance.subscribeToTopic("mkoala_api").addOnCompleteListener(new K1(this, 3, token));

    }
}
