/*
 * Holds a drawing's paths in one list; SvgDocument.parse appends each path to it as it is read.
 */
package app.group;

import app.path.PathElement;

import java.util.ArrayList;

/**
 * The paths of a vector drawable, in drawing order.
 */
public final class SvgGroup {
    public final ArrayList<PathElement> paths = new ArrayList<>();
}
