/*
 * Home screen activity that shows play, settings, rate, share and reward buttons and a list of ad
 * cards, and puts a math quiz in front of four of those buttons. Tapping settings, rate, share or
 * reward stores a code in pendingAction and opens the quiz; after a right answer
 * ButtonClickListener reads that code and opens Settings, calls shareApp or calls showRewardOrAd.
 * The inherited loaded flag is set before moving to another screen so onPause and onStop leave the
 * sound playing. Ad configs come from a cached JSON preference or from an API call held in call,
 * which onPause cancels.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import callbacks.BackPressCallback;

import tasks.DelayedTask;

import app.media.GlideRequestManager;
import app.media.SoundPlayerBase;

import tasks.ProxyTarget;

import settings.SettingsStore;

import adclient.AdLoaderService;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adclient.AdRequestParcel;
import adsconfig.AdsSettings;

import adutil.AdExecutors;
import adutil.AdLog;

import storage.ImageStorage;

import adapters.ColorPaletteAdapter;

import app.ads.BaseAdActivity;

import app.dialog.MathQuizDialog;
import app.dialog.NativeAdDialog;

import app.proxy.SharedMediaPlayerHolder;

import app.library.ComponentHandler;

import app.coloring.ColoringHelper;

import nativeads.NativeAdLoader;
import nativeads.NativeAdLoaderBuilder;

import ad.config.AdConfig;
import ad.config.ConfigList;
import ad.config.NoOpAdListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.G9;
import com.google.android.gms.internal.ads.S8;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.u8;
import com.google.android.gms.internal.ads.xy;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.baby.games.coloring.book.kids.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.baby.games.coloring.book.kids.Main_Activity;
import com.prisavan.baby.games.coloring.book.kids.R;
import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.prisavan.baby.games.coloring.book.kids.webservice.ClientInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

@SuppressWarnings({"ResultOfMethodCallIgnored", "ConstantConditions", "deprecation"})
public class Start_Screen extends BaseAdActivity implements View.OnClickListener {
   // First index of the ad config grouping loop in onCreate.
   public static final int DEFAULT_INDEX =0;
    public NativeAdDialog exitDialog;
    public MathQuizDialog optionsDialog;

    public ImageView rewardButton;
    public Image_View_Width_Same_Height_By_Width_Default settingsButton;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView playButton;
    // Follow-up code for a correct quiz answer: -1 Settings, 1 none, 2 share, 3 showRewardOrAd.
    // The starting value 0 matches none of these.
    public int pendingAction = 0;
    // In-flight get_ads request, set only when no ad JSON is cached; onPause cancels and clears
    // it.
    public Call call;
    // Pages of ad configs stored as ConfigList entries; the adapter is given this same list
    // object, so pages added later land in its items too.
    public ArrayList list;
    public RecyclerView mAdRecycler;
    public ColorPaletteAdapter colorPaletteAdapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_screen);
        ConstraintLayout constraintLayout = findViewById(R.id.start_game);
        rewardButton = findViewById(R.id.reward);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);
        settingsButton = findViewById(R.id.settings);
        playButton = findViewById(R.id.tap);

        ConstraintLayout recycler1 =  findViewById(R.id.recycler_1);
        mAdRecycler = findViewById(R.id.ad_recycler);

        // The stored day defaults to 0, so the first run stores today. On a new day of
        // the month, the interstitial count goes back to 0.
        final int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (day != SettingsStore.getInstance(this).preferences.getInt("ads_day_date", 0)) {
            SettingsStore.getInstance(this).setInt(day, "ads_day_date");
            SettingsStore.getInstance(this).setInt(0, "ads_day_mInterstitialAd_count");
        }

        settingsButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rewardButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        // The native ad is requested only when the launching intent carries the extra from equal
        // to Main_Activity; a missing extra skips it.
        String str = getIntent().getStringExtra("from");
        if (str!=null && str.equals("Main_Activity")){
            loadNativeAd();
        }

      ColoringHelper.loadCenterCrop(R.drawable.ic_share, (GlideRequestManager) Glide.with(this)).into(shareButton);
      ColoringHelper.loadCenterCrop(R.drawable.ic_reward_load, (GlideRequestManager) Glide.with(this)).into(rewardButton);
      ColoringHelper.loadCenterCrop(R.drawable.ic_settings, (GlideRequestManager) Glide.with(this)).into(settingsButton);


        SharedPreferences sharedPref = SettingsStore.getInstance(this).preferences;
        final int rete_set_int = sharedPref.getInt("rete_set", 0);
        // rete_set must be 0 for the reward button to show, but the f_r_a check below sets the
        // final visibility.
        if (rete_set_int == 0)
            rewardButton.setVisibility(View.VISIBLE);
        else
            rewardButton.setVisibility(View.GONE);

        final String Enabled_rete = sharedPref.getString("f_r_a", "false");

        final String Enabled_settings = sharedPref.getString("f_s_a", "false");

        SettingsStore settingsStore = SettingsStore.getInstance(this);
        long currentTime = new Date().getTime();
        // Stores the open time, in epoch milliseconds, under last_open_app_time.
        settingsStore.editor.putLong("last_open_app_time", currentTime).apply();

        // f_r_a must read true, in any letter case, and rete_set must be 0; when neither key is
        // stored, the defaults false and 0 keep the button hidden.
        if (Enabled_rete.equalsIgnoreCase("true") && rete_set_int == 0) {
            rewardButton.setVisibility(View.VISIBLE);
        } else
            rewardButton.setVisibility(View.GONE);

        rewardButton.setOnClickListener(this);

        // Without a connection, rate and reward stay hidden whatever the flags say.
        if (!ImageStorage.isConnected(this)) {
            rateButton.setVisibility(View.GONE);
            rewardButton.setVisibility(View.GONE);
        }
        list = new ArrayList();
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));

        // handler is inherited and may already exist; it is created only when null.
        if (handler == null)
            handler = new Handler();

        // Runs DelayedTask action 29 one second after creation; onDestroy removes it if it is
        // still queued.
        handler.postDelayed(new DelayedTask(this,29), 1000);

        // The default string 0 means no ad JSON is cached, which sends the code to the network
        // branch instead.
        String json_ad_banner = SettingsStore.getInstance(this).preferences.getString("AdBanner_Info_Internal_array", "0");

        try {
            if (!json_ad_banner.equals("0")) {
                Gson gson = new Gson();
                TypeToken<ArrayList<AdConfig>> typeToken = new TypeToken<ArrayList<AdConfig>>() {};
                // Any exception from parsing or preloading is caught below and logged, leaving
                // list with the pages built before it.
                ArrayList<AdConfig> newItemsList = gson.fromJson(new StringReader(json_ad_banner), typeToken);
                List<AdConfig> myList = new ArrayList<>();

                if (newItemsList != null && !newItemsList.isEmpty()) {
                    for (int i = DEFAULT_INDEX; i < newItemsList.size(); i++) {
                        AdConfig imageAsset = newItemsList.get(i);
                        myList.add(imageAsset);
                        // Each config's image is preloaded as it is read.
                        ImageStorage.preloadAdImage(this, newItemsList.get(i));
                        // Pages hold up to four configs. A page closes at every fourth item or at
                        // the last one, and the last-item test comes first so no empty page is
                        // added. For 10 configs, i=3 and i=7 close pages of 4 and i=9 closes a
                        // page of 2.
                        if (newItemsList.size() - 1 == i) {
                            ConfigList itemContainer = new ConfigList();
                            itemContainer.items = myList;
                            list.add(itemContainer);
                        } else if ((i + 1) % 4 == 0) {
                            ConfigList itemContainer = new ConfigList();
                            itemContainer.items = myList;
                            list.add(itemContainer);
                            myList = new ArrayList<>();
                        }
                    }
                }
            } else {
                // The response goes to ComponentHandler with action 23; onCreate does not wait for
                // it.
                call = ApiClient.getInstance().api.get_ads(new ClientInfo(this));
                call.enqueue(new ComponentHandler(this,23));
            }

        }catch (Exception e){
            Log.e("here", "Exception_" + e.toString());
        }


        // With one column and the default vertical orientation, the grid acts as a vertical list
        // of pages.
        GridLayoutManager layout = new GridLayoutManager(this, 1);

        mAdRecycler.setLayoutManager(layout);
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(this);
        ColorPaletteAdapter adapter = new ColorPaletteAdapter(0);
        // The adapter reads the same list object that the parsing above fills.
        adapter.items = list;
        adapter.requestManager = requestManager;
        colorPaletteAdapter = adapter;
        mAdRecycler.setAdapter(adapter);

      playButton.setImageResource(R.drawable.ic_tap_to_play);

    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Settings, rate, share and reward each store their pendingAction code and open the quiz;
        // only play skips the quiz.
        if (id == settingsButton.getId()) {

            SharedMediaPlayerHolder.bounce(v);
            SharedMediaPlayerHolder.playSound(v, R.raw.button_sound);

            pendingAction= -1;

            showOptionsDialog();
        } else if (id == rateButton.getId()) {
            pendingAction= 1;
            SharedMediaPlayerHolder.bounce(v);
            SharedMediaPlayerHolder.playSound(v, R.raw.button_sound);
            showOptionsDialog();
        } else if (id == shareButton.getId()) {
            pendingAction= 2;
            SharedMediaPlayerHolder.bounce(v);
            SharedMediaPlayerHolder.playSound(v, R.raw.button_sound);
            showOptionsDialog();
        } else if (id == rewardButton.getId()) {
            SharedMediaPlayerHolder.bounce(v);
            SharedMediaPlayerHolder.playSound(v, R.raw.button_sound);
            pendingAction= 3;
            showOptionsDialog();
        } else if (id == playButton.getId()) {
            SharedMediaPlayerHolder.playSound(v, R.raw.button_sound);
            // loaded is set before starting Main_Activity so the pause and stop that follow keep
            // the sound going; finish then removes this screen.
            loaded = true;
            startActivity(new Intent(this, Main_Activity.class));
            finish();
        }
    }

    public final void showOptionsDialog() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is divided by 1.7 and the height by 1.5, then cast down, so a 1080 by 1920
        // display gives a 635 by 1280 dialog.
        int width = (int) (size.x / 1.7);
        int heightds = (int) (size.y / 1.5);

        // The dialog is built once and reused, and a reused dialog gets a fresh question before it
        // shows.
        if (optionsDialog==null){
            optionsDialog = new MathQuizDialog(this, R.style.exit_dialog);
            optionsDialog.getWindow().setLayout(width, heightds);
        }else {
            optionsDialog.generateQuestion();
        }
        optionsDialog.show();
        optionsDialog.getWindow().setLayout(width, heightds);
        // Sound stays paused while the quiz is up; DismissHandler action 1 resumes it when the
        // quiz closes.
        SoundPlayerBase.pause();

        // Listeners are attached again on every call, each holding this activity and its action
        // code.
        optionsDialog.setOnDismissListener(new DismissHandler(this,1));

        optionsDialog.imageView.setOnClickListener(new ButtonClickListener(this,2));

        optionsDialog.choiceA.setOnClickListener(new ButtonClickListener(this,3));
        optionsDialog.choiceB.setOnClickListener(new ButtonClickListener(this,4));
        optionsDialog.choiceC.setOnClickListener(new ButtonClickListener(this,5));
    }

    // Logs a Firebase Analytics event, then shares a random line from share_list with a Play Store
    // link for this package; ButtonClickListener calls it for pendingAction 2.
    public static void shareApp(Start_Screen activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Bundle bundle = new Bundle();
        bundle.putString("share_app", "share_link");
        FirebaseAnalytics analyticsClient = FirebaseAnalytics.getInstance(activity);
        analyticsClient.logEvent("Settings", bundle);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String[] stringArray = activity.getResources().getStringArray(R.array.share_list);
        // nextInt gives an index from 0 to length minus 1; an empty share_list makes it throw
        // IllegalArgumentException.
        int randomValue = (new Random()).nextInt(stringArray.length);
        String selectedString = stringArray[randomValue];

        String str = ImageStorage.getLanguage(activity);
        // For any language but ar, the random line is replaced by the English app text, so the
        // array is used only for ar.
        if (!str.equals("ar")) {
            selectedString = activity.getString(R.string.app_text_english);
        }

        String shareText = selectedString + " \n https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&referrer=utm_source%3Dshare_from_app%26utm_medium%3DBaby_Games_World_Play_Learn%26utm_campaign%3DBaby_Games_World_Play_Learn";
        shareIntent.putExtra(Intent.EXTRA_TEXT,shareText);
        // The same text is both the share body and the chooser title.
        activity.startActivity(Intent.createChooser(shareIntent, shareText));
    }

    // Opens a rate prompt only if f_r_a is true and rete_set is 0, and pauses the sound even when
    // nothing is shown.
    public static void showRewardOrAd(Start_Screen activity) {
        final String Enabled_rete = SettingsStore.getInstance(activity).preferences.getString("f_r_a", "false");

        int rete_set_int = SettingsStore.getInstance(activity).preferences.getInt("rete_set", 0);
        SoundPlayerBase.pause();
        if (Enabled_rete.equalsIgnoreCase("true") && (rete_set_int == 0)) {

            ComponentHandler pendingInt = new ComponentHandler(25,false);
            ProxyTarget target = new ProxyTarget(activity);

            int mInterstitialAd_count_max_to_review = SettingsStore.getInstance(activity).preferences.getInt("ads_day_mInterstitialAd_count_max_to_review", 0);
            int mDay_mInterstitialAd_count = SettingsStore.getInstance(activity).preferences.getInt("ads_day_mInterstitialAd_count", 0);

            // The prompt shows when the daily cap is 0 or the day's interstitial count has reached
            // the cap: with a cap of 3, a count of 2 shows nothing and a count of 3 shows it.
            if ((mInterstitialAd_count_max_to_review == 0) || (mInterstitialAd_count_max_to_review <= mDay_mInterstitialAd_count)) {

                // payload is set before either instance dialog is shown; the stars branch calls a
                // static method and never uses pendingInt.
                pendingInt.payload = target;

                final String f_r_type = SettingsStore.getInstance(activity).preferences.getString("f_r_type", null);
                // A missing f_r_type acts like face, random picks one of the three dialogs with
                // equal odds, and any other value shows nothing.
                if (f_r_type == null) {
                    pendingInt.showPrimaryDialog(activity);
                } else {
                    switch (f_r_type) {
                        case "stars":
                            ComponentHandler.showSizedDialog(activity);
                            break;
                        case "face":
                            pendingInt.showPrimaryDialog(activity);
                            break;
                        case "messages":
                            pendingInt.showSecondaryDialog(activity);
                            break;
                        case "random":
                            final int randomNum = (new Random()).nextInt(3);
                            switch (randomNum) {
                                case 0:
                                    pendingInt.showPrimaryDialog(activity);
                                    break;
                                case 1:
                                    pendingInt.showSecondaryDialog(activity);
                                    break;
                                case 2:
                                    ComponentHandler.showSizedDialog(activity);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to this screen clears loaded, so a later pause or stop pauses the sound unless
        // another launch sets it again.
        loaded = false;
        SoundPlayerBase.resume();
    }


    @Override
    public final void onPause() {
        // Sound keeps playing when loaded marks a switch to another screen of the app.
        if (!loaded)
            SoundPlayerBase.pause();
        // The pending ad request is cancelled and cleared; onResume does not send it again.
        if (call!=null){
            call.cancel();
            call = null;
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // Removing every queued callback keeps DelayedTask and any other posted work from
            // running after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Same rule as onPause, applied when the screen stops.
        if (!loaded)
            SoundPlayerBase.pause();
        super.onStop();
    }



    // Builds and sends a native ad request with a G content rating, passed to the AdMob adapter as
    // network extras. A failure while setting the listener or the options is logged, and loading
    // still goes on.
    private void loadNativeAd() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        NativeAdLoaderBuilder adLoaderBuilder = new NativeAdLoaderBuilder(this, "ca-app-pub-0000000000000000/0000000000");
        AdLoaderService loaderService = adLoaderBuilder.service;
        ProxyTarget target = new ProxyTarget(this);
        try {
            loaderService.setNativeAdListener(new G9(target, 1));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        adLoaderBuilder.withAdListener(new NoOpAdListener());

        try {
            loaderService.setNativeAdOptions(new S8(4,
                    false,
                    -1,
                    false,
                    1, null,
                    false,
                    0, 0,
                    false,
                    0));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        NativeAdLoader customAdLoader = adLoaderBuilder.build();

        AdRequestBuilder builder = new AdRequestBuilder();
        HashSet testDevices = builder.testDevices;
        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        String adapterName = AdMobAdapter.class.getName();
        builder.networkExtras.putBundle(adapterName, extras);
        // extras holds only the rating key, so getBoolean returns false and the test device stays
        // in the set.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && extras.getBoolean("_emulatorLiveAds")) {
            testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        AdRequestData request = new AdRequestData(builder);

        Context context = customAdLoader.context;
        X7.a(context);
        if ((Boolean) u8.c.t()) {
            U7 flag = X7.ka;
            if ((Boolean) AdsSettings.instance.flags.get(flag)) {
                // load on the background executor when the flag is on
                AdExecutors.background.execute(new xy(customAdLoader, 23, request));
                return;
            }
        }
        // Direct load, reached when either check above is false; a RemoteException is logged and
        // not rethrown.
        try {
            customAdLoader.service.loadAd(AdRequestParcel.create(context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
