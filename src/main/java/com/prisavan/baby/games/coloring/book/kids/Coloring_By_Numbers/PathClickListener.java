/*
 * Decides, for each tapped path on the colouring-by-numbers screen, whether to fill it. It reads
 * the activity's selection state at tap time rather than keeping a copy.
 */
package com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers;

import app.ads.DispatchTask;
import app.path.PathElement;

import com.prisavan.baby.games.coloring.book.kids.Castum_View.richpath.RichPathView;

/**
 * Built as new PathClickListener(activity, paletteItems, 19, false): the path click listener of
 * Coloring_By_Numbers (DispatchTask 15 reads activity and paletteItems). A tapped path is filled with
 * its number's colour only when that number (the first digit of its name) is the chosen palette
 * entry's; a path of another number, or one without a number, stays as it is. A tap while no entry
 * is chosen chooses the first one (DispatchTask 15).
 */
public final class PathClickListener implements PathElement.OnPathClickListener {
    public final Object activity;
    public final Object paletteItems;
    public final int kind;

    public PathClickListener(Object activity, Object paletteItems, int kind, boolean unused) {
        this.activity = activity;
        this.paletteItems = paletteItems;
        this.kind = kind;
    }

    @Override
    public void onClick(PathElement path) {
        Coloring_By_Numbers activity = (Coloring_By_Numbers) this.activity;
        // Empty or nameless paths are ignored before anything else, since the name's first
        // character is read below.
        if (path == null || path.name == null || path.name.isEmpty()) {
            return;
        }
        // A negative selectedIndex means no entry is chosen. The choosing task is posted to the
        // recycler view, so it runs on the main thread after this click.
        if (activity.selectedIndex < 0) {
            activity.recyclerView.post(new DispatchTask(this, 15));
            return;
        }
        // Character.digit gives -1 for a non-digit first letter, which the number > 0 test then
        // rejects. Example: name "3a" with selectedIndex 2 fills with the third colour.
        int number = Character.digit(path.name.charAt(0), 10);
        if (number > 0 && number == activity.selectedIndex + 1) {
            path.setFillColor(RichPathView.numberColor(number));
        }
    }
}
