/*
 * Glide-backed image loader for the Matisse picker. Each load method ignores its Context argument
 * and ties requests to the context given at construction. It then applies one of three option
 * builders: thumbnailOptions for square, center-cropped grid cells, imageOptions for full previews
 * at high priority, and sizeOptions for animated GIFs. Thumbnail load failures are reported
 * through VideoNetLog.
 */
package com.galmenix.android.sdk.module.pickerConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.log.VideoNetLog;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.HashMap;

public class PhotoGliderEngin implements ImageEngine {

    public Context context;

    public PhotoGliderEngin(Context context) {
        this.context = context;
    }

    @Override
    public void loadThumbnail(final Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The request lifecycle follows this.context rather than the parameter, while the failure
        // log below uses the parameter.
        Glide.with(this.context)
                .asBitmap()
                .load(uri)
                .apply(thumbnailOptions(resize, placeholder))
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Any exception while building or sending the log is caught and printed,
                        // so a failed thumbnail never throws out of the listener.
                        try {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("matisse_glide_error", e.getMessage());
                            VideoNetLog.sendLog(context, param);
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        // Returning false lets Glide continue its normal failure handling on the
                        // target instead of treating the failure as consumed.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);


    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a GIF as a single still frame, so grid cells show a static image.
        Glide.with(this.context)
                .asBitmap()
                .load(uri)
                .apply(thumbnailOptions(resize, placeholder))
                .into(imageView);

    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(this.context)
                .load(uri)
                .apply(imageOptions(resizeX, resizeY))
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif keeps the animation, which matches supportAnimatedGif returning true.
        Glide.with(this.context)
                .asGif()
                .apply(sizeOptions(resizeX, resizeY))
                .load(uri)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

    public final RequestOptions sizeOptions(int resizeX, int resizeY) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.NORMAL);
        return options;
    }

    public final RequestOptions thumbnailOptions(int resize, Drawable placeholder) {
        // With resize 200, the image is cropped to a 200x200 square; RGB_565 uses 2 bytes per
        // pixel, so that is about 80,000 bytes instead of 160,000 with ARGB_8888.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(resize, resize)
                .placeholder(placeholder);
        return options;
    }

    public final RequestOptions imageOptions(int resizeX, int resizeY) {
        // HIGH priority lets full previews run ahead of NORMAL-priority GIF loads queued in Glide.
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.HIGH);
        return options;
    }
}
