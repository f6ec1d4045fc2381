/*
 * Adapts Glide to Matisse's ImageEngine so the picker loads its thumbnails and previews through
 * Glide. Thumbnails are square, center-cropped bitmaps with a placeholder; full images are sized
 * to the requested bounds at high priority. Only loadGifImage decodes GIFs as animated.
 */
package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class MatisseGlide implements ImageEngine {

    public MatisseGlide() {
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // centerCrop and the square override make every grid cell the same size whatever the
        // source shape.
        Glide.with(context).asBitmap().apply(createThumbnailOptions(resize, placeholder)).load(uri).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Loading as a bitmap means a GIF thumbnail shows a single still frame.
        Glide.with(context).asBitmap().apply(createThumbnailOptions(resize, placeholder)).load(uri).into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Without asBitmap or asGif, Glide picks the decoded type from the source.
        Glide.with(context).load(uri).apply(createImageOptions(resizeX, resizeY)).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).asGif().apply(createGifOptions(resizeX, resizeY)).load(uri).into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Returning true tells Matisse that this engine can play animated GIFs.
        return true;
    }

    public final RequestOptions createThumbnailOptions(int resize, Drawable placeholder) {
        // override(resize, resize) asks for a square decode, which centerCrop then fills.
        return (new RequestOptions()).centerCrop().override(resize, resize).placeholder(placeholder);
    }

    public final RequestOptions createImageOptions(int resizeX, int resizeY) {
        return (new RequestOptions()).override(resizeX, resizeY).priority(Priority.HIGH);
    }

    public final RequestOptions createGifOptions(int resizeX, int resizeY) {
        return (new RequestOptions()).override(resizeX, resizeY).priority(Priority.HIGH);
    }
}
