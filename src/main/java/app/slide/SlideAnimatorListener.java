/*
 * Listener attached to the three animators built by SplitImageFragment, with stage telling them
 * apart. At stage 0, the left slide-in, it starts loading the background image when the animation
 * starts, and BackgroundTarget splits that image. Stage 1 reports the start of the slide-out to
 * the host activity. Any other stage, which is the outer sequence, reports 0 when the sequence
 * starts and 2 when it ends. Reports go to the fragment's activity, cast to StageListener,
 * together with the fragment's host and callbackOwner.
 */
package app.slide;

import android.animation.Animator;

import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.bumptech.glide.RequestBuilder;

import loader.ImageLoader;

public final class SlideAnimatorListener implements Animator.AnimatorListener {
    public final SplitImageFragment fragment;
    /**
     * SplitImageFragment.onCreateView passes 0 for the left slide-in animator, 1 for the left
     * slide-out animator and 2 for the outer AnimatorSet.
     */
    public final int stage;

    public SlideAnimatorListener(SplitImageFragment fragment, int stage) {
        this.stage = stage;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (stage) {
            case 0:
                loadBackground(animation);
                break;
            case 1:
                notifySlideOutStarted(animation);
                break;
            default:
                notifySequenceStarted(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only the outer sequence acts on end. Under the Animator contract a cancel also calls
        // onAnimationEnd, so a cancelled sequence still reports stage 2.
        switch (stage) {
            case 0:
                ignoreSlideInEnd(animation);
                break;
            case 1:
                ignoreSlideOutEnd(animation);
                break;
            default:
                notifySequenceEnded(animation);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (stage) {
            case 0:
                ignoreSlideInCancel(animation);
                break;
            case 1:
                ignoreSlideOutCancel(animation);
                break;
            default:
                ignoreSequenceCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (stage) {
            case 0:
                ignoreSlideInRepeat(animation);
                break;
            case 1:
                ignoreSlideOutRepeat(animation);
                break;
            default:
                ignoreSequenceRepeat(animation);
                break;
        }
    }

    private final void notifySlideOutStarted(Animator animator) {
        SplitImageFragment fragment = this.fragment;
        // Without a host there is nothing to forward, and a finishing activity gets no reports.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.host == null) {
            return;
        }
        // The host activity must implement StageListener, or this cast throws.
        StageListener listener = (StageListener) fragment.getActivity();
        if (listener != null) {
            listener.onStageChanged(1, fragment.host, fragment.callbackOwner);
        }
    }

    private final void ignoreSequenceRepeat(Animator animator) {
    }

    private final void ignoreSlideInRepeat(Animator animator) {
    }

    private final void ignoreSlideOutRepeat(Animator animator) {
    }

    private final void loadBackground(Animator animator) {
        SplitImageFragment fragment = this.fragment;
        // backgroundId is 0 when the fragment had no background_id argument, so nothing is loaded
        // and both halves stay empty.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.backgroundId == 0) {
            return;
        }
        // The request is sized to the two values ScreenHelpers.screenSize returns for the
        // activity. Each half then holds half of that decoded image.
        RequestBuilder request = ImageLoader.with(fragment).asBitmap().loadResource(fragment.backgroundId).overrideSize(ScreenHelpers.screenSize(fragment.requireActivity())[0], ScreenHelpers.screenSize(fragment.requireActivity())[1]);
        // Passing this listener as owner lets BackgroundTarget reach the fragment through its
        // fragment field.
        request.into(new BackgroundTarget(this, 0));
    }

    private final void notifySequenceEnded(Animator animator) {
        SplitImageFragment fragment = this.fragment;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.host == null) {
            return;
        }
        StageListener listener = (StageListener) fragment.getActivity();
        if (listener != null) {
            // Stage 2 means the whole slide-in and slide-out sequence has finished.
            listener.onStageChanged(2, fragment.host, fragment.callbackOwner);
        }
    }

    private final void ignoreSlideInEnd(Animator animator) {
    }

    private final void ignoreSlideOutEnd(Animator animator) {
    }

    private final void notifySequenceStarted(Animator animator) {
        SplitImageFragment fragment = this.fragment;
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.host == null) {
            return;
        }
        StageListener listener = (StageListener) fragment.getActivity();
        if (listener != null) {
            // Stage 0 means the outer sequence has begun, which happens before the 100 ms delay of
            // the slide-in.
            listener.onStageChanged(0, fragment.host, fragment.callbackOwner);
        }
    }

    private final void ignoreSequenceCancel(Animator animator) {
    }

    private final void ignoreSlideInCancel(Animator animator) {
    }

    private final void ignoreSlideOutCancel(Animator animator) {
    }
}
