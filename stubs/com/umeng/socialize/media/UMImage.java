// Stand-in for Umeng share SDK media.UMImage: an image given by URL, file, resource or bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Object source;

    public UMImage(Context context, String url) { source = url; mText = url; }
    public UMImage(Context context, File file) { source = file; mText = file.getAbsolutePath(); }
    /**
     * These leave toUrl null, so no image gets shared, unlike in Umeng.
     */
    public UMImage(Context context, int resId) { source = resId; }
    public UMImage(Context context, Bitmap bitmap) { source = bitmap; }

    public Object getSource() { return source; }
}
