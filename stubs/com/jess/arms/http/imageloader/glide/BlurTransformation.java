// Stand-in for MVPArms (com.jess.arms.http.imageloader.glide.BlurTransformation): box-blurs a bitmap with the given radius.
package com.jess.arms.http.imageloader.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.jess.arms.http.imageloader.glide.BlurTransformation";
    public static final int DEFAULT_RADIUS = 15;
    private final int mRadius;

    public BlurTransformation(int radius) {
        mRadius = radius;
    }

    /**
     * Does its own two-pass box blur into a pooled ARGB_8888 bitmap the size of the source,
     * ignoring outWidth and outHeight; MVPArms' version hands the bitmap to its FastBlur stack
     * blur.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth(), h = toTransform.getHeight();
        int[] src = new int[w * h];
        int[] tmp = new int[w * h];
        toTransform.getPixels(src, 0, w, 0, 0, w, h);
        blurPass(src, tmp, w, h, 1, w);   // horizontal
        blurPass(tmp, src, h, w, w, 1);   // vertical
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(src, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with its neighbours within mRadius along one axis (step apart; lines lineStep apart). */
    private void blurPass(int[] in, int[] out, int lineLen, int lines, int step, int lineStep) {
        int r = Math.max(0, mRadius);
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < lineLen; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(lineLen - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius * 1000;
    }
}
