/*
 * Creates AppCompat forms of common widgets through factory methods that subclasses can override,
 * and builds any other View class by name through reflection. createView caches each constructor
 * in a static map shared by all instances and invokes it with the instance's constructorArgs
 * array.
 */
package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.baby.games.coloring.book.kids.R;

import java.lang.reflect.Constructor;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

public class ViewInflater {
    public static final int[] accessibilityHeadingAttrs;
    public static final int[] accessibilityPaneTitleAttrs;
    /**
     * Keyed by the short name, not the prefixed class name: with prefix "android.widget." and name
     * "TextView" the loaded class is android.widget.TextView, but the key stays "TextView", so a
     * later call reuses that constructor whatever prefix it passes.
     */
    public static final ArrayMap constructorCache;
    public static final Class[] constructorSignature;
    /**
     * Two slots matching constructorSignature's Context and AttributeSet, passed as they are to
     * every reflective constructor call; createView never fills them itself.
     */
    public final Object[] constructorArgs = new Object[2];
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    public static final String[] widgetPrefixes = {"android.widget.", "android.view.", "android.webkit."};

    static {
        accessibilityHeadingAttrs = new int[]{android.R.attr.accessibilityHeading};
        accessibilityPaneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};
        constructorSignature = new Class[]{Context.class, AttributeSet.class};
        constructorCache = new ArrayMap();
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet, R.attr.checkboxStyle);
    }

    public AppCompatRadioButton createRadioButton(Context context, AttributeSet attributeSet) {
        return new AppCompatRadioButton(context, attributeSet, R.attr.radioButtonStyle);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    public AppCompatEditText createEditText(Context context, AttributeSet attributeSet) {
        return new AppCompatEditText(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        String className;
        // View constructors are cached by name
        ArrayMap cache = constructorCache;
        Constructor constructor = (Constructor) cache.getOrDefault(name, null);
        try {
            if (constructor == null) {
                if (prefix != null) {
                    className = prefix.concat(name);
                } else {
                    className = name;
                }
                // Loads the class without initializing it. asSubclass throws for a class that is
                // not a View, and getConstructor throws if there is no public (Context,
                // AttributeSet) constructor; both cases end in the null return below.
                constructor = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class).getConstructor(constructorSignature);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            // Every failure, whether a missing class, a wrong type or a throwing constructor,
            // yields null instead of an exception.
            return null;
        }
    }
}
