/*
 * A plain mutable holder with no logic. items holds the tool's options, and selectedIndex is a
 * position in that list.
 */
package tools;

import java.util.ArrayList;

/**
 * The state of one drawing tool: its options, which one is chosen and the chosen size (0 to 3).
 * mode is the tool, as in ImageEntry.kind.
 */
public final class AnimationStep {
    public int mode;
    public ArrayList<ImageEntry> items;
    public int selectedIndex;
    public int sizeIndex;
}
