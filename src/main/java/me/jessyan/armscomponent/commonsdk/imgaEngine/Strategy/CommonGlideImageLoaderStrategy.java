/*
 * Turns a CommonImageConfigImpl into one Glide request and loads it into the config's ImageView.
 * loadImage checks the required inputs and maps the int cache code to a disk cache mode. It then
 * layers the transition, placeholders, size override and a list of bitmap transformations onto the
 * same request before calling into. The crop flags are applied on the request and are also
 * inserted at the head of the transformation list, which is combined into one MultiTransformation.
 * applyGlideOptions only logs and leaves the builder unchanged.
 */
package me.jessyan.armscomponent.commonsdk.imgaEngine.Strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.utils.Preconditions;

import me.jessyan.armscomponent.commonsdk.imgaEngine.config.CommonImageConfigImpl;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl>, GlideAppliesOptions {
    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // Null and empty URLs both throw NullPointerException here, before any request is built.
        if (TextUtils.isEmpty(config.getUrl()))
            throw new NullPointerException("Url is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        GlideRequest<Drawable> glideRequest = GlideArms.with(ctx)
                .load(config.getUrl());
        // Codes 0 to 4 pick ALL, NONE, RESOURCE, DATA and AUTOMATIC. Any other value, such as -1
        // or 5, falls back to ALL, so an unknown code behaves like 0.
        switch (config.getCacheStrategy()) {
            case 0:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        if (config.isCrossFade()) {
            DrawableTransitionOptions options = DrawableTransitionOptions.withCrossFade();
            glideRequest.transition(options);
        }
        // Effects are collected in order and applied once at the end, so each enabled effect works
        // on the output of the one before it.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.isRoundedCorners()) {
            transformations.add(new RoundedCorners(config.getRoundedRadius()));
        }
        if (config.isBlur()) {
            BlurTransformation blurTransformation = new BlurTransformation(config.getBlurRadius());
            transformations.add(blurTransformation);
        }
        if (config.getTransformation() != null) {
            transformations.add(config.getTransformation());
        }
        // The drawable is set first and the resource id second, so when a config carries both, the
        // resource id call is the later one.
        if (config.getPlaceholderDrawable() != null) {
            glideRequest.placeholder(config.getPlaceholderDrawable());
        }
        if (config.getPlaceholder() != 0) {
            glideRequest.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            glideRequest.error(config.getErrorPic());
        }
        if (config.getFallbackResId() != 0) {
            glideRequest.fallback(config.getFallbackResId());
        }
        // The size override needs both dimensions; a width of 200 with a height of 0 leaves
        // Glide's own sizing in place.
        if (config.getWidth() != 0 && config.getHeight() != 0) {
            glideRequest.override(config.getWidth(), config.getHeight());
        }
        if (config.isCenterCrop()) {
            glideRequest.centerCrop();
            // Center crop goes to the front, so rounding, blur and any custom transformation work
            // on the cropped bitmap.
            transformations.add(0, new CenterCrop());
        }
        if (config.isCircleCrop()) {
            glideRequest.circleCrop();
            // Circle crop sits right after center crop when both are on. For example, centerCrop,
            // circleCrop and radius 8 turn [Rounded] into [CenterCrop, Rounded] and then into
            // [CenterCrop, CircleCrop, Rounded].
            transformations.add(config.isCenterCrop() ? 1 : 0, new CircleCrop());
        }
        // This is skipped when no effect is enabled, so no empty MultiTransformation is ever
        // built.
        if (!transformations.isEmpty()) {
            glideRequest.transform(new MultiTransformation<>(transformations));
        }
        if (config.getFormat() != null) {
            glideRequest.format(config.getFormat());
        }
        if (config.isFitCenter()) {
            glideRequest.fitCenter();
        }


        // This starts the load; everything above only configures the request.
        glideRequest.into(config.getImageView());
    }

    @Override
    public void applyGlideOptions(Context context, GlideBuilder builder) {
        Timber.e("applyGlideOptions");
    }
}
