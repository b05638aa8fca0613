/*
 * Fragment that shows one image as two halves, which slide in from opposite edges, meet, and then
 * slide apart again. onCreateView reads the background resource id from the arguments, builds the
 * animators and starts them at once. The image is loaded only when the left slide-in starts,
 * through SlideAnimatorListener and BackgroundTarget, which fill leftBitmap and rightBitmap. host
 * and callbackOwner are forwarded to the activity's StageListener with each stage report, and no
 * report is sent while host is null.
 */
package app.slide;

import com.prisavan.baby.games.coloring.book.kids.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import anim.CurveInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SplitImageFragment extends Fragment {

    public ImageView leftImage;
    public ImageView rightImage;
    /**
     * Kept in a field so that resetAnimations can cancel it; the right-half slide-out is not kept.
     */
    public ObjectAnimator leftAnimator;
    /**
     * Written by BackgroundTarget kind 0, not by this class.
     */
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    /**
     * Drawable resource id taken from the background_id argument; 0 means no image.
     */
    public int backgroundId;
    public AnimatorSet animatorSet;
    public Fragment host;
    /**
     * Passed through unchanged to StageListener.onStageChanged.
     */
    public ConstraintLayout.LayoutParams callbackOwner;

    /**
     * Each animator is cancelled before its listeners are removed, so cancel and end callbacks,
     * including the stage 2 report, still fire. Setting the fields to null makes a second call do
     * nothing.
     */
    public final void resetAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        if (leftAnimator != null) {
            leftAnimator.cancel();
            leftAnimator.removeAllListeners();
            leftAnimator = null;
        }
    }

    @Override
    public final void onPause() {
        // Mark the lifecycle callback as handled.
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onStop() {
        // Mark the lifecycle callback as handled.
        super.onStop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_split_image, container, false);
        leftImage = root.findViewById(R.id.split_left);
        rightImage = root.findViewById(R.id.split_right);
        final Bundle args = this.getArguments();
        if (args != null) {
            backgroundId = args.getInt("background_id", 0);
        }
        // Without an activity there is no window width to animate against, so the view is returned
        // without animations.
        if (getActivity() == null) {
            return root;
        }

        // Starts half the decor width to the left, so a width of 1080 moves the left half from
        // -540 to 0.
        Animator slideInLeft = ObjectAnimator.ofFloat(leftImage, View.TRANSLATION_X, -getActivity().getWindow().getDecorView().getWidth() / 2f, 0);
        slideInLeft.setInterpolator(new CurveInterpolator(1));
        // Only the left slide-in has a listener, so the background load starts once rather than
        // once per half.
        slideInLeft.addListener(new SlideAnimatorListener(this, 0));

        Animator slideInRight = ObjectAnimator.ofFloat(rightImage, View.TRANSLATION_X, getActivity().getWindow().getDecorView().getWidth() / 2f, 0);
        slideInRight.setInterpolator(new CurveInterpolator(1));

        // With a single value, the animator runs from the view's current translation, 0 after
        // slide-in, to -half the width.
        leftAnimator = ObjectAnimator.ofFloat(leftImage, View.TRANSLATION_X, -getActivity().getWindow().getDecorView().getWidth() / 2f);
        leftAnimator.setInterpolator(new CurveInterpolator(1));
        Animator slideOutRight = ObjectAnimator.ofFloat(rightImage, View.TRANSLATION_X, getActivity().getWindow().getDecorView().getWidth() / 2f);
        slideOutRight.setInterpolator(new CurveInterpolator(1));
        leftAnimator.addListener(new SlideAnimatorListener(this, 1));

        AnimatorSet animOne = new AnimatorSet();
        animOne.playTogether(slideInLeft, slideInRight);
        AnimatorSet animTwo = new AnimatorSet();
        animTwo.setDuration(1000);
        animOne.setDuration(1000);
        animTwo.playTogether(leftAnimator, slideOutRight);
        animOne.setStartDelay(100);
        animTwo.setStartDelay(200);
        animatorSet = new AnimatorSet();
        // Timeline: 100 ms delay, 1000 ms slide-in, 200 ms delay, 1000 ms slide-out, about 2300 ms
        // in total.
        animatorSet.playSequentially(animOne, animTwo);
        animatorSet.addListener(new SlideAnimatorListener(this, 2));
        animatorSet.start();
        return root;
    }

}
