/*
 * Whatever kind holds, run casts target to TransparentTouchView and calls loadPage, so any other
 * target throws ClassCastException when the post fires.
 */
package actions;

import com.prisavan.baby.games.coloring.book.kids.Temp.TransparentTouchView;

/**
 * Posted to a view so it runs once the view is laid out. Kind 2: the reveal view loads its page.
 */
public final class PostAction implements Runnable {
    public final Object target;
    public final int kind;

    public PostAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((TransparentTouchView) target).loadPage();
    }
}
