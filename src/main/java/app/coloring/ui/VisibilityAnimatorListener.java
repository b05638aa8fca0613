/*
 * Reacts to the show and hide animations of DrawingFragment's tool list. When an animation ends,
 * the list visibility and the size popup are updated according to the mode. When it repeats in
 * mode 0, the list is reloaded with the currently selected tool's items. Start and cancel events
 * do nothing. Each active handler first checks that the fragment still has an activity that is not
 * finishing.
 */
package app.coloring.ui;

import android.animation.Animator;
import android.view.View;

// Mode 0 reveals the tool list when the animation ends; any other mode hides it.
public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
   public final int mode;
   public final DrawingFragment fragment;

   public VisibilityAnimatorListener(DrawingFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onAnimationStart(Animator animator) {
      switch(this.mode) {
      case 0:
         return;
      case 1:
         return;
      default:
      }
   }

   public final void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         DrawingFragment shown = this.fragment;
         if (shown.getActivity() != null && !shown.getActivity().isFinishing()) {
            shown.toolList.setVisibility(View.VISIBLE);
            // The size popup opens right after the list becomes visible.
            shown.showSizePopup();
         }

         return;
      default:
         DrawingFragment hidden = this.fragment;
         // This branch also requires toolList to be non-null before hiding it.
         if (hidden.getActivity() != null && !hidden.getActivity().isFinishing() && hidden.toolList != null) {
            hidden.toolList.setVisibility(View.GONE);
            // In erase mode the size popup comes back once the list is gone.
            if (hidden.eraseMode) {
               hidden.showSizePopup();
            }
         }

         return;
      }
   }

   public final void onAnimationCancel(Animator animator) {
      switch(this.mode) {
      case 0:
         return;
      case 1:
         return;
      default:
      }
   }

   public final void onAnimationRepeat(Animator animator) {
      switch(this.mode) {
      case 0:
         DrawingFragment owner = this.fragment;
         if (owner.getActivity() != null && !owner.getActivity().isFinishing() && owner.toolList != null) {
            // toolStates is indexed by selectedTool. The items are replaced before scrolling, so
            // the saved selectedIndex refers to the new contents.
            owner.toolAdapter.replaceItems(owner.toolStates.get(owner.selectedTool).items);
            owner.toolList.scrollToPosition(owner.toolStates.get(owner.selectedTool).selectedIndex);
         }

         return;
      default:
      }
   }

   private final void onCollapseStart(Animator animator) {
   }

   private final void onHideStart(Animator animator) {
   }

   private final void onShowStart(Animator animator) {
   }

   private final void onFadeOutStart(Animator animator) {
   }

   private final void onFadeInStart(Animator animator) {
   }
}
