/*
 * Screen that launches flakes from the bottom corners, breaks a touched flake into falling pieces,
 * and launches a new volley once the scene clears. The first resize builds the resources, and each
 * call then decides whether to respawn; update moves everything and handles touches; draw paints
 * the state. The last flake spawned shares its RectF with bottomRect, so that rectangle follows
 * it.
 */
package app.snow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;

import com.prisavan.baby.games.coloring.book.kids.R;
import app.media.SoundPoolManager;
import app.progress.DrawingDao;
import app.view.TouchEvent;
import app.view.Screen;
import app.view.StatusListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import com.prisavan.baby.games.coloring.book.kids.ViewHelpers;

public final class SnowfallDrawable extends Screen {

	public static final float LAUNCH_ANGLES[] = { 45F, 55F, 75F };
	public Matrix matrix;
	public ArrayList<Flake> flakes;
	public ArrayList<Piece> pieces;
	public Random random;
	public Bitmap pieceBitmaps[];
	public Bitmap flakeBitmap;
	public RectF bottomRect;
	public float launchX;
	public float launchY;
	public float driftSpeed;
	public float scale;

	public float screenWidth;
	public float screenHeight;

	/**
	 * Set when a flake bursts, cleared by spawnFlake; picks which off-screen test resize uses.
	 */
	public boolean burstPending;
	/**
	 * Set by onEnd; the next update only clears the pieces, and flakes keep moving afterward.
	 */
	public boolean clearRequested;
	public boolean hitDetected;

	public int sizeIndex;

	public SnowfallDrawable(Context context, DrawingDao settings,
			float moduleWidth, float moduleHeight) {
		super(context, settings, moduleWidth, moduleHeight);
	}

	/**
	 * Recycles the flake and piece bitmaps, skipping any never created, and releases the shared
	 * sound pool.
	 */
	@Override
	public void release() {
		Bitmap bitmap = flakeBitmap;

		if (bitmap != null) {
			bitmap.recycle();
		}

		Bitmap bitmaps[] = pieceBitmaps;

		if (bitmaps != null) {
			for (Bitmap pieceBitmap : bitmaps) {
				if (pieceBitmap != null) {
					pieceBitmap.recycle();
				}
			}
		}

		SoundPoolManager.getInstance().release();
	}

	@Override
	public void onEnd() {
		clearRequested = true;
	}

	@Override
	public void resize() {
		// Resources are built only on the first call, when running flips from false to true.
		if (running.compareAndSet(false, true)) {
			Log.e("here", "init");
			
			SoundPoolManager.getInstance();
			SoundPoolManager.getInstance().loadSounds(new int[] {R.raw.glass}, context); 
			
			matrix = new Matrix();
			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			float widthScale = (float) metrics.widthPixels / 480F;
			float heightScale = (float) metrics.heightPixels / 320F;
			random = new Random();
			// Fits a 480 by 320 layout: on 1920 by 1080, scales 4 and 3.375 give 3.375, so flakes
			// are 270 pixels and pieces round(101.25) = 101.
			scale = Math.min(widthScale, heightScale);
			bottomRect = new RectF();
			pieces = new ArrayList<Piece>();
			flakes = new ArrayList<Flake>();
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			int width = (int) (80F * scale);
			flakeBitmap = ViewHelpers.drawableToBitmap(resources,
					R.drawable.flake, width, width);

			width = Math.round(30F * scale);
			pieceBitmaps = new Bitmap[7];
			pieceBitmaps[0] = ViewHelpers.drawableToBitmap(context.getResources(),
					R.drawable.piece1, width, width);
			pieceBitmaps[1] = ViewHelpers.drawableToBitmap(context.getResources(),
					R.drawable.piece2, width, width);
			pieceBitmaps[2] = ViewHelpers.drawableToBitmap(context.getResources(),
					R.drawable.piece3, width, width);
			pieceBitmaps[3] = ViewHelpers.drawableToBitmap(context.getResources(),
					R.drawable.piece4, width, width);
			pieceBitmaps[4] = ViewHelpers.drawableToBitmap(context.getResources(),
					R.drawable.piece5, width, width);
			pieceBitmaps[5] = ViewHelpers.drawableToBitmap(context.getResources(),
					R.drawable.piece6, width, width);
			pieceBitmaps[6] = ViewHelpers.drawableToBitmap(context.getResources(),
					R.drawable.piece7, width, width);

			spawnFlakes();
		}

		// With no burst pending, flakes respawn when bottomRect (the bounds of the last flake
		// spawned) is off screen.
		if (!burstPending) {
			RectF bounds = bottomRect;

			if (bounds.right < 0.0F || bounds.left > screenWidth
					|| bounds.top > screenHeight
					|| bounds.bottom < 0.0F) {
				spawnFlakes();
				return;
			}
		}

		if (burstPending) {
			Iterator<Piece> iterator = pieces.iterator();
			// After a burst, flakes respawn only once no piece is on screen; an empty list spawns
			// at once.
			do {
				if (!iterator.hasNext()) {
					spawnFlakes();
					return;
				}
			} while (!iterator.next().isOnScreen(screenWidth,
					screenHeight));
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Clearing to transparent erases the last frame; flakes rotate about their centers, pieces
		// are unrotated.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		for (Flake flake : flakes) {
			matrix.setTranslate(flake.bounds.left, flake.bounds.top);
			matrix.postRotate(flake.rotation, flake.bounds.centerX(),
					flake.bounds.centerY());
			canvas.drawBitmap(flake.bitmap, matrix, null);
		}

		for (Piece piece : pieces) {
			matrix.setTranslate(piece.bounds.left, piece.bounds.top);
			canvas.drawBitmap(piece.bitmap, matrix, null);
		}
	}

	@Override
	public void onSecond() {
	}

	/**
	 * Cycles sizeIndex through 0, 1, 2, 3, then back to 0.
	 */
	@Override
	public void onTick() {
		int index = sizeIndex;

		if (index > 2) {
			index = 0;
		} else {
			index++;
		}

		sizeIndex = index;
	}

	@Override
	public void setListener(StatusListener listener) {
		this.listener = listener;
	}

	@Override
	public void update(float delta) {
		if (clearRequested) {
			pieces.clear();
			clearRequested = false;
			return;
		}

		int i;

		for (i = 0; i < pieces.size(); i++) {
			Piece piece = pieces.get(i);
			// Uses the inherited width and height; decrementing i keeps the element shifted into
			// slot i from being skipped.
			if (!piece.isOnScreen(width, height)) {
				pieces.remove(i);
				i--;
			}
		}

		for (TouchEvent touch : (ArrayList<TouchEvent>) touchTracker.getTouches()) {
			int k = 0;
			while (k < flakes.size()) {
				// Only a touch whose type is 0, at point (x, y), can break a flake.
				if (touch.type != 0
						|| !flakes.get(k).bounds.contains(touch.x, touch.y)) {
					k++;
					continue;
				}

				// The hit flake becomes 10 pieces centered on it, using bitmaps 0 to 6 then 0 to
				// 2, with x speed -100 to 99 and y speed -99 to 100 times scale, and gravity 40
				// times scale.
				RectF flake = flakes.get(k).bounds;

				i = 0;
				while (i < 10) {
					Piece p = new Piece();
					Bitmap bitmap = pieceBitmaps[i % pieceBitmaps.length];
					float halfWidth = bitmap.getWidth() / 2;

					p.bounds = new RectF(flake.centerX() - halfWidth,
							flake.centerY() - halfWidth,
							flake.centerX() + halfWidth,
							flake.centerY() + halfWidth);

					p.bitmap = bitmap;
					p.velocityX = (float) (random.nextInt(200) - 100) * scale;
					p.velocityY = (float) -(random.nextInt(200) - 100) * scale;
					p.accelY = 40F * scale;
					pieces.add(p);

					i++;
				}
				burstPending = true;
				flakes.remove(k);
				hitDetected = true;
				break;
			}

			// This also ends the touch loop, so at most one flake bursts per update.
			if (hitDetected) {
				hitDetected = false;
				break;
			}
		}

		for (Flake f : flakes) {
			// Velocity takes the acceleration first, then position moves by it; drift scales only
			// x, and rotation follows the direction of travel.
			f.velocityX = f.velocityX + f.accelX * delta;
			f.velocityY = f.velocityY + f.accelY * delta;
			f.bounds.offset(f.velocityX * delta * f.drift, f.velocityY
					* delta);
			f.rotation = (float) Math.toDegrees(Math.atan2(f.velocityY,
					f.velocityX));
		}

		for (Piece p : pieces) {
			// No horizontal acceleration, so x speed stays fixed while gravity bends the path.
			p.velocityX = p.velocityX + 0.0F * delta;
			p.velocityY = p.velocityY + p.accelY * delta;
			p.bounds.offset(p.velocityX * delta, p.velocityY * delta);
		}
	}

	/**
	 * Launches a flake from the bottom edge at x at 160 times scale; y is negated since screen y
	 * grows downward, so 45 degrees at scale 1 gives about 113.1 right and 113.1 up.
	 */
	public final void spawnFlake(float angle, float x) {
		Flake f = new Flake();
		double radians = (float) Math.toRadians(angle);
		float speed = 160F * scale;
		launchX = (float) (Math.cos(radians) * speed);
		launchY = (float) (1.0D * (-Math.sin(radians) * speed));
		driftSpeed = 50F * scale;
		float height = flakeBitmap.getHeight();
		// This same RectF becomes the flake's bounds, so offsets in update move bottomRect too.
		bottomRect = new RectF(x, screenHeight - height, x
				+ (float) flakeBitmap.getWidth(), screenHeight);
		burstPending = false;
		f.velocityX = launchX;
		f.velocityY = launchY;
		f.accelX = 0.0F;
		f.accelY = driftSpeed;
		f.bitmap = flakeBitmap;
		f.drift = 1.0F;
		f.bounds = bottomRect;
		flakes.add(f);
	}

	/**
	 * Six flakes in pairs: from the right edge at 135, 125, 105 degrees, heading left, and from x
	 * 0 at 45, 55, 75; the last, at 75, owns bottomRect.
	 */
	public final void spawnFlakes() {
		for (int i = 0; i < 3; i++) {
			float angle = 180F - LAUNCH_ANGLES[i];
			float rightEdgeX = screenWidth - (float) flakeBitmap.getWidth();
			spawnFlake(angle, rightEdgeX);
			angle = LAUNCH_ANGLES[i];
			spawnFlake(angle, 0.0F);
		}
	}
}
