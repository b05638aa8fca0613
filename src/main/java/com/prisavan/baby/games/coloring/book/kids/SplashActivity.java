/*
 * Shows the splash layout while startup work runs. Before super.onCreate it calls up.process and
 * AppGuard.init and enables edge-to-edge; it then starts a StartupTask on its own thread and a
 * SplashTimer, and finally initializes UnityPlayerNative.
 */
package com.prisavan.baby.games.coloring.book.kids;

import common.StartupTask;

import splash.SplashTimer;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.activity.EdgeToEdge;

import com.android.unitmdf.UnityPlayerNative;

import ui.view.BaseActivity;

import hm.mod.update.up;
import hm.startup.AppGuard;

public class SplashActivity extends BaseActivity {

    public static final int START_STAGE;

    static {
        START_STAGE = 0;
    }

    public CountDownTimer splashTimer = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        up.process(this);
        AppGuard.init(this);
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        new Thread(new StartupTask (SplashActivity.this, 13)).start();

        splashTimer = new SplashTimer(SplashActivity.this).start();

        UnityPlayerNative.Init(this);
    }

    @Override
    public final void onDestroy() {
        // If the activity is destroyed first, cancel stops the countdown and onFinish is called
        // directly, so the timer's completion step still runs.
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer.onFinish();
        }
        super.onDestroy();
    }
}
