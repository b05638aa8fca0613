/*
 * Runs a color-by-numbers screen: it loads one randomly chosen vector picture into a RichPathView
 * and builds a numbered palette from the picture's path names. The palette is shown in a
 * RecyclerView laid out as a centered Flexbox column, and the same palette list is handed to the
 * picture's path click listener. The start button plays a click and shows an interstitial with a
 * callback. The refresh button loads a new random picture. Lifecycle hooks forward to the banner
 * in adLayout and to the shared sound player, and skipPauseOnStop links the start button to onStop
 * and onRestart.
 */
package com.prisavan.baby.games.coloring.book.kids.Coloring_By_Numbers;

import adapters.ColorPaletteAdapter;

import app.media.GlideRequestManager;
import app.media.SoundManager;
import app.media.SoundPlayerBase;

import app.attach.ListenerAdapter;
import app.ads.BaseAdActivity;
import app.coloring.ColorItem;
import app.coloring.ColoringHelper;
import app.proxy.SharedMediaPlayerHolder;
import ui.view.ActionCallback;

import callbacks.ImageLoadListener;
import callbacks.BackPressCallback;

import com.bumptech.glide.Glide;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;
import com.prisavan.baby.games.coloring.book.kids.ScreenHelpers;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.prisavan.baby.games.coloring.book.kids.Castum_View.richpath.RichPathView;
import com.prisavan.baby.games.coloring.book.kids.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import app.path.SvgDocument;
import app.path.PathElement;
import app.group.SvgGroup;

public class Coloring_By_Numbers extends BaseAdActivity
   implements View.OnClickListener {
   /**
    * Order matters: loadRandomPicture picks the scale type by position in this array, not by
    * drawable.
    */
   public final int[] pictureIds = new int[]{
     R.drawable.game_numbers_picture_2,
     R.drawable.game_numbers_picture_7,
     R.drawable.game_numbers_picture_8,
     R.drawable.game_numbers_picture_9,
     R.drawable.game_numbers_picture_10,
     R.drawable.game_numbers_picture_11,
     R.drawable.game_numbers_picture_12,
     R.drawable.game_numbers_picture_13,
     R.drawable.game_numbers_picture_14,
     R.drawable.game_numbers_picture_3,
     R.drawable.game_numbers_picture_4,
     R.drawable.game_numbers_picture_5,
     R.drawable.game_numbers_picture_6};
   public RichPathView richPathView;
   /**
    * -1 means no palette entry is chosen; every new picture resets it.
    */
   public int selectedIndex = -1;
   public ImageView startButton;
   public ImageView refreshButton;

   public ViewGroup viewRoot;
   public RecyclerView recyclerView;
   public ColorPaletteAdapter itemAdapter;
   /**
    * Set just before the interstitial opens so the onStop that follows leaves sound playing;
    * cleared again in onRestart.
    */
   public boolean skipPauseOnStop = false;

   public FrameLayout adLayout;

   /**
    * Picks one picture at random and builds a new palette from its path names. It also resets
    * selectedIndex to -1.
    */
   public final void loadRandomPicture() {
      this.selectedIndex = -1;
      ArrayList items = new ArrayList();
      ArrayList colorModels = new ArrayList();
      // A fresh Random on each call; with 13 pictures the index is 0 to 12.
      int pictureIndex = new Random().nextInt(this.pictureIds.length);
      // These positions get FIT_XY and all others MATRIX; for example index 1 is
      // game_numbers_picture_7.
      if (pictureIndex == 9 || pictureIndex == 10 || pictureIndex == 11 || pictureIndex == 7 || pictureIndex == 1) {
         this.richPathView.setScaleType(ImageView.ScaleType.FIT_XY);
      } else {
         this.richPathView.setScaleType(ImageView.ScaleType.MATRIX);
      }
      this.richPathView.setVectorDrawable(this.pictureIds[pictureIndex]);
      // Each null link in document, group or path list leads to an empty path array, and so to an
      // empty palette.
      SvgDocument svgDocument = this.richPathView.svgDocument;
      SvgGroup group = svgDocument == null ? null : svgDocument.group;
      ArrayList pathList = group == null ? null : group.paths;
      PathElement[] paths = pathList == null ? new PathElement[0] : (PathElement[]) pathList.toArray(new PathElement[0]);
      if (paths == null) {
         paths = new PathElement[0];
      }
      ArrayList names = new ArrayList();
      for (int i = 0; i < paths.length; i++) {
         // Only names longer than four characters are used, and a repeated name adds just one
         // palette entry.
         if (paths[i].name != null && paths[i].name.length() > 4 && !names.contains(paths[i].name)) {
            ColorItem colorItem = new ColorItem();
            colorItem.state = 0;
            colorItem.label = paths[i].name;
            // The first character of a path name is its color number
            colorItem.index = Integer.parseInt(paths[i].name.substring(0, 1));
            items.add(colorItem);
            names.add(paths[i].name);
            // Adds one null slot per accepted name, so colorModels has exactly as many slots as
            // there are items.
            colorModels.add(null);
         }
      }
      // Moves each item into slot index-1; for example a path named "3abcd" goes to slot 2. A
      // number of 0, or one above the slot count, throws. If two names share a number, the later
      // one overwrites the earlier one and one slot stays null.
      while (!items.isEmpty()) {
         ColorItem item = (ColorItem) items.remove(0);
         colorModels.set(item.index - 1, item);
      }
      GlideRequestManager glideRequestManager = (GlideRequestManager) Glide.with(this);
      ListenerAdapter listenerAdapter = new ListenerAdapter(this, 13);
      ColorPaletteAdapter itemAdapter = new ColorPaletteAdapter(1);
      itemAdapter.items = colorModels;
      itemAdapter.listener = listenerAdapter;
      // Each new picture gets a new adapter, which replaces the previous adapter on the list.
      this.itemAdapter = itemAdapter;
      this.recyclerView.setAdapter(itemAdapter);
      // The click listener gets the same colorModels list as the adapter, so both work on the same
      // palette items.
      this.richPathView.setOnPathClickListener(new PathClickListener(this, colorModels, 19, false));
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == this.startButton.getId()) {
         SharedMediaPlayerHolder.playSound(view, R.raw.click);
         // Must be set before the interstitial is shown, because showing it stops this activity.
         this.skipPauseOnStop = true;
         ScreenHelpers.showInterstitial(this, new ActionCallback(this, 14));
      } else if (id == this.refreshButton.getId()) {
         SharedMediaPlayerHolder.playSound(view, R.raw.coloring_click);
         SharedMediaPlayerHolder.bounce(view);
         // Picks a new picture and rebuilds the palette, adapter and path listener.
         loadRandomPicture();
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.game_coloring_by_numbers_activity);
      this.richPathView = findViewById(R.id.richPath);
      this.viewRoot = findViewById(R.id.root);
      this.recyclerView = findViewById(R.id.recyclerView);
      this.adLayout = findViewById(R.id.adLayout);
      FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
      // The palette is laid out in columns and centered along the main axis.
      flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN);
      flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
      this.startButton = findViewById(R.id.startView);
      this.refreshButton = findViewById(R.id.refreshView);
      this.startButton.setOnClickListener(this);
      this.refreshButton.setOnClickListener(this);
      // The layout manager is set before loadRandomPicture attaches the adapter.
      this.recyclerView.setLayoutManager(flexboxLayoutManager);
      // Needs richPathView and recyclerView, so it runs only after both are found.
      loadRandomPicture();
      RequestBuilder requestBuilder =
          ((GlideRequestManager) Glide.with(this)).asDrawable()
          .load(R.drawable.bg_coloring_book).dontAnimate();
      requestBuilder.into(new ImageLoadListener(this, this.recyclerView, 1));
      ColoringHelper.loadCenterCrop(R.drawable.button_camera, (GlideRequestManager) Glide.with(this))
          .into(this.startButton);
      ColoringHelper.loadCenterCrop(R.drawable.button_refresh, (GlideRequestManager) Glide.with(this))
          .into(this.refreshButton);
      ViewHelpers.showBanner(this.adLayout, this);
      ScreenHelpers.loadInterstitial(this);
      // The back-press callback is bound to this activity's lifecycle, so it is removed when the
      // activity is destroyed.
      getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 5));
   }

   @Override
   public final void onDestroy() {
      ViewHelpers.destroyBanner(this.adLayout);
      super.onDestroy();
   }

   @Override
   public final void onPause() {
      ViewHelpers.pauseBanner(this.adLayout);
      // Sound is released on every pause, including when the interstitial covers the screen.
      SoundManager.getInstance().releasePlayerWithCode();
      super.onPause();
   }

   @Override
   public final void onRestart() {
      // Resumes shared sound and clears the flag, so a later stop pauses sound again.
      SoundPlayerBase.resume();
      this.skipPauseOnStop = false;
      super.onRestart();
   }

   @Override
   public final void onResume() {
      super.onResume();
      ViewHelpers.resumeBanner(this.adLayout);
   }

   @Override
   public final void onStop() {
      // Skips the pause only for the stop caused by the start button's interstitial.
      if (!this.skipPauseOnStop) {
         SoundPlayerBase.pause();
      }
      super.onStop();
   }
}
