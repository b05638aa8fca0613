/*
 * Layout parameters for children of CoordinatorLayout, holding keyline, gravity, anchor and
 * inset-edge settings and an optional Behavior. The attribute constructor reads these values from
 * XML. When a behavior class name is given, it creates the behavior by reflection, caches the
 * constructor per thread, and calls onAttachedToLayoutParams. The copy constructors take only the
 * size or margin data of their source and reset the coordinator fields to defaults.
 * isBlockingInteraction maps a touch event type to one of the stored block flags.
 */
package app.layout.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


import app.attrs.AttrIds;
import app.coloring.ColoringHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
   public int anchorGravity;
   public Behavior behavior;
   public boolean behaviorResolved = false;
   public int behaviorResId;
   public int keyline;
   public int insetEdge;
   public int insetEdgeFlags;
   public int anchorGravityFlags;
   public boolean didBlockInteractionMove;
   public boolean didBlockInteractionDown;
   public int anchorId;
   public View anchorView;
   public View dodgeView;
   public final Rect tmpRect;
   public int gravity;
   public boolean didBlockInteraction;

   public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.keyline = 0;
      this.gravity = 0;
      this.anchorId = -1;
      this.behaviorResId = -1;
      this.insetEdgeFlags = 0;
      this.anchorGravityFlags = 0;
      this.tmpRect = new Rect();
      // The indexes 0 to 6 are positions in AttrIds.attrsCoordinatorLayout, so reordering that
      // array changes which value lands in each field.
      TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.attrsCoordinatorLayout);
      this.keyline = array.getInteger(0, 0);
      this.behaviorResId = array.getResourceId(1, -1);
      this.gravity = array.getInteger(2, 0);
      this.anchorId = array.getInteger(6, -1);
      this.insetEdgeFlags = array.getInt(5, 0);
      this.anchorGravityFlags = array.getInt(4, 0);
      // behaviorResolved only records that the behavior attribute is present; an empty class name
      // still leaves behavior null.
      this.behaviorResolved = array.hasValue(3);
      if (this.behaviorResolved) {
         Behavior behavior;
         String className = array.getString(3);
         String defaultPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
         if (TextUtils.isEmpty(className)) {
            behavior = null;
         } else {
            // Relative names resolve against the app package or the layout's default package.
            if (className.startsWith(".")) {
               // For example, ".SampleBehavior" in package app.sample becomes
               // "app.sample.SampleBehavior".
               className = context.getPackageName() + className;
            } else if (className.indexOf(46) < 0) {
               defaultPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
               if (!TextUtils.isEmpty(defaultPackage)) {
                  className = defaultPackage + '.' + className;
               }
            }

            try {
               // The cache is a per-thread map from class name to constructor, so inflating the
               // same behavior again skips Class.forName and getConstructor.
               ThreadLocal constructorCache = CoordinatorLayout.CONSTRUCTORS;
               Map constructors = (Map)constructorCache.get();
               if (constructors == null) {
                  constructors = new HashMap();
                  constructorCache.set(constructors);
               }

               Constructor constructor = (Constructor)constructors.get(className);
               if (constructor == null) {
                  Class behaviorClass = Class.forName(className, false, context.getClassLoader());
                  Class[] parameterTypes = CoordinatorLayout.CONSTRUCTOR_PARAMS;
                  // The class needs a public constructor matching CoordinatorLayout.CONSTRUCTOR_PARAMS; it is
                  // called with context and attrs.
                  constructor = behaviorClass.getConstructor(parameterTypes);
                  constructor.setAccessible(true);
                  constructors.put(className, constructor);
               }

               Object[] arguments = new Object[]{context, attrs};
               behavior = (Behavior)constructor.newInstance(arguments);
            } catch (Exception e) {
               String message = ColoringHelper.concat("Could not inflate Behavior subclass ", className);
               throw new RuntimeException(message, e);
            }
         }

         this.behavior = behavior;
      }

      // The TypedArray is recycled before the callback. onAttachedToLayoutParams only runs when
      // this constructor created a behavior.
      array.recycle();
      Behavior attached = this.behavior;
      if (attached != null) {
         attached.onAttachedToLayoutParams(this);
      }

   }

   public CoordinatorLayoutParams() {
      // Wrap_content in both directions, with no behavior and no anchor.
      super(WRAP_CONTENT, WRAP_CONTENT);
      this.keyline = 0;
      this.gravity = 0;
      this.anchorId = -1;
      this.behaviorResId = -1;
      this.insetEdgeFlags = 0;
      this.anchorGravityFlags = 0;
      this.tmpRect = new Rect();
   }

   public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
      this.keyline = 0;
      this.gravity = 0;
      this.anchorId = -1;
      this.behaviorResId = -1;
      this.insetEdgeFlags = 0;
      this.anchorGravityFlags = 0;
      this.tmpRect = new Rect();
   }

   public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
      this.keyline = 0;
      this.gravity = 0;
      this.anchorId = -1;
      this.behaviorResId = -1;
      this.insetEdgeFlags = 0;
      this.anchorGravityFlags = 0;
      this.tmpRect = new Rect();
   }

   /**
    * Only the inherited margin and size values come from source; its behavior, anchor and keyline
    * are not carried over.
    */
   public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
      super(source);
      this.keyline = 0;
      this.gravity = 0;
      this.anchorId = -1;
      this.behaviorResId = -1;
      this.insetEdgeFlags = 0;
      this.anchorGravityFlags = 0;
      this.tmpRect = new Rect();
   }

   /**
    * Type 0 reads the down flag and type 1 the move flag. Any other type returns false, and
    * didBlockInteraction is not consulted.
    */
   public final boolean isBlockingInteraction(int type) {
      if (type != 0) {
         if (type != 1) {
            return false;
         } else {
            return this.didBlockInteractionMove;
         }
      } else {
         return this.didBlockInteractionDown;
      }
   }
}
