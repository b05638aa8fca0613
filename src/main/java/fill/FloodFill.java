/*
 * Reads the bitmap's pixels once per buildPath call, grows horizontal spans out from queued seed
 * points, and adds each span to one Path as a rectangle. The width, height, pixels and filled
 * fields are working state that buildPath resets on every call, so one instance must not run two
 * fills at once.
 */
package fill;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;

import java.util.ArrayDeque;

/**
 * Scanline flood fill over a bitmap. Pixels within tolerance (per red, green and blue channel) of
 * the target colour that connect to the start point make up the region; it comes back as a Path
 * of one-pixel-high row spans. The bitmap is only read.
 */
public final class FloodFill {
    public final Bitmap image;
    public final int targetColor;
    public final int fillColor;
    /**
     * The allowed difference per channel, in the order red, green, blue. With target red 200 and
     * tolerance[0] 10, reds 190 to 210 match. Alpha is not compared.
     */
    public int[] tolerance = new int[]{0, 0, 0};

    private int width;
    private int height;
    private int[] pixels;
    private boolean[] filled;

    public FloodFill(Bitmap image, int targetColor, int fillColor) {
        this.image = image;
        this.targetColor = targetColor;
        this.fillColor = fillColor;
    }

    public Path buildPath(int x, int y) {
        Path path = new Path();
        width = image.getWidth();
        height = image.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return path;
        }
        pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        filled = new boolean[width * height];
        ArrayDeque<int[]> seeds = new ArrayDeque<>();
        seeds.add(new int[]{x, y});
        while (!seeds.isEmpty()) {
            int[] seed = seeds.poll();
            int row = seed[1];
            // A seed can be queued twice, or be covered by a span made after it was queued; the
            // filled check inside fillable drops it here.
            if (!fillable(seed[0], row)) {
                continue;
            }
            int left = seed[0];
            // Walks out from the seed to both ends of the matching run. With matches at x 3 to 8
            // and a seed at 5, left becomes 3, right becomes 8, and the rectangle spans 3 to 9 on
            // this row.
            while (left > 0 && fillable(left - 1, row)) {
                left--;
            }
            int right = seed[0];
            while (right < width - 1 && fillable(right + 1, row)) {
                right++;
            }
            // The span is marked before the neighbour rows are seeded, so no later seed re-enters
            // it and spans never overlap.
            for (int i = left; i <= right; i++) {
                filled[row * width + i] = true;
            }
            path.addRect(left, row, right + 1, row + 1, Path.Direction.CW);
            if (row > 0) {
                addSeeds(left, right, row - 1, seeds);
            }
            if (row < height - 1) {
                addSeeds(left, right, row + 1, seeds);
            }
        }
        return path;
    }

    // One seed for each run of fillable pixels in the row.
    private void addSeeds(int left, int right, int row, ArrayDeque<int[]> seeds) {
        // Only the stretch under the parent span is looked at; runs that reach past it are widened
        // when their seed is popped. Pixels that touch the span only diagonally are not reached,
        // so a region joins through edges only.
        boolean inRun = false;
        for (int i = left; i <= right; i++) {
            if (fillable(i, row)) {
                if (!inRun) {
                    seeds.add(new int[]{i, row});
                    inRun = true;
                }
            } else {
                inRun = false;
            }
        }
    }

    private boolean fillable(int x, int y) {
        int index = y * width + x;
        if (filled[index]) {
            return false;
        }
        int color = pixels[index];
        return Math.abs(Color.red(color) - Color.red(targetColor)) <= tolerance[0]
                && Math.abs(Color.green(color) - Color.green(targetColor)) <= tolerance[1]
                && Math.abs(Color.blue(color) - Color.blue(targetColor)) <= tolerance[2];
    }
}
