/*
 * GameView subclass adding no behavior beyond the base constructor.
 */
package app.snow;

import android.content.Context;

import app.view.GameView;

public final class SnowfallView extends GameView {
 public SnowfallView(Context context) {
  super(context);
 }
}
