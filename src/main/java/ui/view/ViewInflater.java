package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.prisavan.baby.games.coloring.book.kids.R;

import java.lang.reflect.Constructor;

import l.c0_2;

public class ViewInflater {
    public static final int[] accessibilityHeadingAttrs;
    public static final int[] accessibilityPaneTitleAttrs;
    public static final q.j_2 constructorCache;
    public static final Class[] constructorSignature;
    public final Object[] constructorArgs = new Object[2];
    public static final int[] onClickAttrs = {android.R.attr.onClick};
    public static final int[] screenReaderFocusableAttrs = {android.R.attr.screenReaderFocusable};
    /**
     * Package prefixes a bare tag can be joined with, as "android.widget." + "Button".
     */
    public static final String[] widgetPrefixes = {"android.widget.", "android.view.", "android.webkit."};

    static {
        accessibilityHeadingAttrs = new int[]{android.R.attr.accessibilityHeading};
        accessibilityPaneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};
        // Views are built only through a (Context, AttributeSet) constructor. Classes lacking one
        // fail lookup.
        constructorSignature = new Class[]{Context.class, AttributeSet.class};
        constructorCache = new q.j_2();
    }

    public l.n_2 createButton(Context context, AttributeSet attributeSet) {
        return new l.n_2(context, attributeSet);
    }

    public l.p_2 createCheckBox(Context context, AttributeSet attributeSet) {
        // Passes a fixed default style attribute.
        return new l.p_2(context, attributeSet, R.attr.checkboxStyle);
    }

    public l.q_2 createRadioButton(Context context, AttributeSet attributeSet) {
        // Passes a fixed default style attribute.
        return new l.q_2(context, attributeSet, R.attr.radioButtonStyle);
    }

    public l.C_2 createTextView(Context context, AttributeSet attributeSet) {
        return new l.C_2(context, attributeSet);
    }

    public c0_2 createEditText(Context context, AttributeSet attributeSet) {
        return new c0_2(context, attributeSet);
    }

    public final View createView(Context context, String name, String prefix) {
        String className;
        // View constructors are cached by name
        q.j_2 cache = constructorCache;
        // The key is the bare name, not prefix plus name. The first prefix that resolves a name is
        // reused for every later lookup of it.
        Constructor constructor = (Constructor) cache.getOrDefault(name, null);
        try {
            if (constructor == null) {
                if (prefix != null) {
                    className = prefix.concat(name);
                } else {
                    className = name;
                }
                // initialize=false defers the class's static initializers until the constructor is
                // first used.
                constructor = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class).getConstructor(constructorSignature);
                // Only successful lookups are cached. A failing name is resolved again on every
                // call.
                cache.put(name, constructor);
            }
            // Lets the call go through even when the view class itself is not public.
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
