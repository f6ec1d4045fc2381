/*
 * Encodes a bitmap as PNG bytes in memory and, if asked, recycles the bitmap; PNG is lossless, so
 * the quality value 75 has no effect.
 */
package com.welsanex.lepucare.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXUtil {

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 75, output);
        // Recycling has to wait until compress has returned, because the encoded bytes must
        // already be in the stream.
        if (recycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
