/*
 * Downsamples one image file and re-encodes it as JPEG. The constructor reads only the image
 * bounds and, for .jpg/.jpeg paths, its EXIF data. compress then decodes with the sample size from
 * computeSampleSize, rotates by the EXIF orientation through rotatedImage, and writes quality-90
 * JPEG bytes to outputFile. computeSampleSize reads and rewrites width and height, so it relies on
 * the constructor having set them.
 */
package com.galmenix.android.sdk.base.utils.luban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Engine {
    public ExifInterface exifInterface;
    public int width;
    public int height;
    public String sourcePath;
    public File outputFile;

    public Engine(String srcImg, File outImg) throws IOException {
        if (Checker.isJpeg(srcImg)) {
            exifInterface = new ExifInterface(srcImg);
        }

        outputFile = outImg;
        sourcePath = srcImg;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcImg, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    public File compress() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = computeSampleSize();
        Bitmap src = BitmapFactory.decodeFile(sourcePath, options);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Bitmap result = rotatedImage(src);
        if (null == result) {
            // A null from rotatedImage triggers one more decode with the same sample size.
            result = BitmapFactory.decodeFile(sourcePath, options);
        }
        result.compress(Bitmap.CompressFormat.JPEG, 90, output);
        // The encoded bytes are already in output, so the bitmap's pixels are freed before the
        // file write.
        result.recycle();
        FileOutputStream fos = new FileOutputStream(outputFile);
        fos.write(output.toByteArray());
        fos.flush();
        fos.close();
        output.close();

        return outputFile;
    }

    public final int computeSampleSize() {
        // Odd dimensions are rounded up to even, and the fields are overwritten, so a later call
        // starts from the rounded values.
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;

        int thumbW = width;
        int thumbH = height;
        int air = Math.max(thumbW, thumbH);
        float ratio = (float) Math.min(width, height) / air;
        // Shapes from square to 16:9 use fixed steps by the long side: 3000x4000 gives ratio 0.75
        // and air 4000, so the sample is 2. An air of exactly 4990 passes neither range test and
        // falls to air/1280, which is 3.
        if (ratio <= 1 && ratio > 0.5625) {
            if (air < 2000) return 1;
            if (air >= 2000 && air < 4990) return 2;
            if (air > 4990 && air < 10240) return 4;
            else return air / 1280 == 0 ? 1 : air / 1280;
        } else if (ratio <= 0.5625 && ratio > 0.5) {
            return air / 1280 == 0 ? 1 : air / 1280;
        } else {
            // Narrower shapes divide by 1280 scaled up by the inverse ratio: 1080x2340 gives a
            // ratio of about 0.46, so ceil(2340 / 2773) = 1.
            return (int) Math.ceil(air / (1280.0 / ratio));
        }
    }

    public final Bitmap rotatedImage(Bitmap srcBitmap) {
        // Without EXIF data the decoded bitmap is returned as is, with no rotation.
        if (null == exifInterface) return srcBitmap;
        Bitmap result = null;
        Matrix matrix = new Matrix();
        switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
        }
        // Orientations other than the three rotations leave the matrix as identity; the filter
        // flag smooths the rotated pixels.
        result = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(),
                matrix, true);

        return result;
    }
}
