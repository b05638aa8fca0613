/*
 * Base activity for screens that play a short ad animation and then a game view. loadAd centres a
 * randomly chosen Lottie animation in a container and attaches an AdAnimationListener, which later
 * swaps it for a game view. It also queues sound playback on SoundManager's shared single-thread
 * executor. The adView and screenView fields are filled in by that listener and used here by
 * onPause and onDestroy. onCreate puts the window into immersive, keep-screen-on mode.
 */
package app.ads;

import com.airbnb.lottie.LottieAnimationView;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.SoundManager;
import app.media.SoundPlaybackTask;
import app.view.GameView;
import app.view.Screen;

import com.prisavan.baby.games.coloring.book.kids.Static_Int_All;
import com.prisavan.baby.games.coloring.book.kids.webservice.ApiClient;
import com.prisavan.baby.games.coloring.book.kids.webservice.ClientInfo;

import loading.AdLoadCallback;
import callbacks.ErrorCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import ui.view.BaseActivity;

import java.util.Random;
import java.util.concurrent.Executors;

public abstract class BaseAdActivity extends BaseActivity {
    /**
     * Null until the animation listener creates a game view; while it is non-null, further
     * animation ends add no new view.
     */
    public GameView adView;
    public boolean loaded = false;
    public Handler handler;
    public Screen screenView;

    public final void loadAd(ViewGroup adContainer, Activity activity, String adClassName) {
    LottieAnimationView animationView = new LottieAnimationView(this);
    // These params need adContainer to be a ConstraintLayout, and pinning all four sides to it
    // centres the animation.
    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    params.startToStart = adContainer.getId();
    params.endToEnd = adContainer.getId();
    params.topToTop = adContainer.getId();
    params.bottomToBottom = adContainer.getId();

    animationView.setLayoutParams(params);
    adContainer.addView(animationView);
    animationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    // nextInt(4) yields an index from 0 to 3, so animationFileNames needs at least four entries.
    animationView.setAnimation(Static_Int_All.animationFileNames[new Random().nextInt(4)]);
    animationView.playAnimation();

    AdAnimationListener listener = new AdAnimationListener(
        this, adContainer, activity, animationView, adClassName
    );
    animationView.addAnimatorListener(listener);

    SoundManager soundManager = SoundManager.getInstance();
    AdLoadCallback callback = new AdLoadCallback(
        this, activity, animationView, adContainer, 16, false
    );

    // The executor is created lazily and shared through a static field, so playback tasks from
    // every caller run one at a time in submission order.
    if (SoundManager.executor == null) {
        SoundManager.executor = Executors.newSingleThreadExecutor();
    }

    try {
        // The current player is released before the new playback task is queued.
        soundManager.releasePlayerLogged();
        SoundManager.executor.execute(new SoundPlaybackTask(soundManager, this, callback));
    } catch (IllegalStateException e) {
        Log.e("here", e.toString());
        String errorMessage = this.getClass().getSimpleName() + "Medeia_507" + e;
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), errorMessage);
      ApiClient.getInstance().api.send_error_in_app(new ClientInfo(this),body).enqueue(new ErrorCallback(8));
    }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge mode is enabled before super.onCreate runs.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The listener is given the decor view so it can act on it whenever system UI visibility
        // changes.
        decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));

    }


    @Override
    public void onDestroy() {
        Screen screenView= this.screenView;
        if (screenView!= null)
            screenView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both fields must be set; screenView.onEnd() is called once before and once after the
        // view is stopped, and then the view is finished.
        if (this.adView!= null&&screenView!=null)
        {
            screenView.onEnd();

            adView.stop();
            screenView.onEnd();
            adView.finish();
        }

    }



    @Override
    public void onRestart() {

        super.onRestart();
    }

}
