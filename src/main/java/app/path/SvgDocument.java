/*
 * Reads a compiled vector drawable XML resource with a pull parser into a viewport size and a flat
 * list of PathElement. parse visits every start tag once. The vector tag sets the viewport, each
 * path tag becomes one element appended in document order, and every other tag, group included, is
 * skipped. number and color turn attribute strings into floats and colour ints, and return 0 when
 * an attribute is absent.
 */
package app.path;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;

import androidx.core.graphics.PathParser;

import app.group.SvgGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A vector drawable read from its XML: the viewport size and every <path>, nested groups
 * flattened in document order.
 */
public final class SvgDocument {
    /**
     * Every attribute is looked up in this namespace, so only android:-prefixed attributes are
     * found; unprefixed ones read as absent.
     */
    public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public float viewportWidth;
    public float viewportHeight;
    public final SvgGroup group = new SvgGroup();

    public static SvgDocument parse(Resources resources, int resId) {
        SvgDocument document = new SvgDocument();
        XmlResourceParser parser = resources.getXml(resId);
        try {
            // The loop starts from the current event, so a START_TAG already reached is not lost,
            // and it stops at END_DOCUMENT.
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    document.viewportWidth = number(parser, "viewportWidth");
                    document.viewportHeight = number(parser, "viewportHeight");
                } else if ("path".equals(parser.getName())) {
                    PathElement element = new PathElement();
                    element.name = parser.getAttributeValue(ANDROID_NS, "name");
                    // The pathData string becomes a Path in viewport units. An unparsable string
                    // makes PathParser throw a RuntimeException, which the catch below does not
                    // handle.
                    element.path = PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID_NS, "pathData"));
                    element.fillColor = color(resources, parser, "fillColor");
                    element.strokeColor = color(resources, parser, "strokeColor");
                    element.strokeWidth = number(parser, "strokeWidth");
                    document.group.paths.add(element);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse and read errors become an unchecked exception that names the resource id, so
            // callers need no checked handling.
            throw new IllegalArgumentException("Bad vector drawable " + resId, e);
        } finally {
            // The parser is closed on every way out, including when an exception is thrown.
            parser.close();
        }
        return document;
    }

    // Missing attributes read as 0; units such as "dip" after the number are dropped.
    static float number(XmlResourceParser parser, String attr) {
        String value = parser.getAttributeValue(ANDROID_NS, attr);
        if (value == null) {
            return 0;
        }
        // The regex strips only a trailing run of non-number characters: "2dp" gives 2 and
        // "0.5dip" gives 0.5. If no number is left, parseFloat throws NumberFormatException.
        return Float.parseFloat(value.replaceAll("[^0-9.eE+-]+$", ""));
    }

    // A colour is a literal (#AARRGGBB) or a reference to a colour resource; missing reads as 0.
    static int color(Resources resources, XmlResourceParser parser, String attr) {
        // An @color reference comes back as a resource id and is resolved with no theme. A result
        // of 0 means the value is a literal or the attribute is absent.
        int ref = parser.getAttributeResourceValue(ANDROID_NS, attr, 0);
        if (ref != 0) {
            return resources.getColor(ref, null);
        }
        String value = parser.getAttributeValue(ANDROID_NS, attr);
        // Color.parseColor accepts #RRGGBB and #AARRGGBB forms and throws IllegalArgumentException
        // on text it cannot read.
        return value == null ? 0 : Color.parseColor(value);
    }
}
