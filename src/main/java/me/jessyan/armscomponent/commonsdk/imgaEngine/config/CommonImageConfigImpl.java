/*
 * Carries the options for one image load, built through the nested Builder and read by the Glide
 * loading strategy. The private constructor copies every Builder value into public fields, keeping
 * the loading Drawable apart from the inherited int placeholder. Builder has chained setters for
 * the URL, view, loading resource and error resource; its other options are public fields assigned
 * directly before build(). The constructor reads most values through Builder's static getters,
 * which take the builder as an argument.
 */
package me.jessyan.armscomponent.commonsdk.imgaEngine.config;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.http.imageloader.ImageConfig;

public class CommonImageConfigImpl extends ImageConfig {
    /**
     * The loader maps codes 0 to 4 to disk cache modes and treats any other value like 0.
     */
    public int cacheStrategy;
    public BitmapTransformation transformation;
    public ImageView[] imageViews;
    public boolean skipMemoryCache;
    public boolean onlyRetrieveFromCache;
    /**
     * This shadows the inherited int placeholder; it holds a Drawable and is read through
     * getPlaceholderDrawable.
     */
    public Drawable placeholder;
    /**
     * Width and height take effect only when both are nonzero.
     */
    public int width;
    public int height;
    public boolean centerCrop;
    public boolean circleCrop;
    public DecodeFormat format;
    public boolean fitCenter;
    /**
     * A zero or negative radius turns rounding off, as isRoundedCorners tests for a value above 0.
     */
    public int roundedRadius;
    public boolean crossFade;
    /**
     * A zero or negative radius turns blur off, as isBlur tests for a value above 0.
     */
    public int blurRadius;
    public int fallbackResId;

    private CommonImageConfigImpl(Builder builder) {
        url = Builder.getUrl(builder);
        imageView = Builder.getImageView(builder);
        errorPic = Builder.getErrorResId(builder);
        // The Drawable goes to this class's own field and the int resource goes to the inherited
        // field, so both kinds can be set at once.
        placeholder = Builder.getPlaceholder(builder);
        super.placeholder = Builder.getDefaultResId(builder);
        fallbackResId = Builder.getFallbackResId(builder);
        cacheStrategy = Builder.getCacheStrategy(builder);
        transformation = Builder.getTransformation(builder);
        imageViews = Builder.getImageViews(builder);
        skipMemoryCache = Builder.isSkipMemoryCache(builder);
        onlyRetrieveFromCache = Builder.isOnlyRetrieveFromCache(builder);
        width = Builder.getWidth(builder);
        height = Builder.getHeight(builder);
        centerCrop = Builder.isCenterCrop(builder);
        circleCrop = Builder.isCircleCrop(builder);
        // format and fitCenter are read straight from the Builder fields because Builder has no
        // static getter for them.
        format = builder.format;
        fitCenter =builder.fitCenter;
        crossFade=Builder.isCrossFade(builder);
        roundedRadius=Builder.getRoundedRadius(builder);
        blurRadius=Builder.getBlurRadius(builder);
    }

    public int getFallbackResId() {
        return fallbackResId;
    }
    public DecodeFormat getFormat() {
        return format;
    }
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Blur is enabled by the radius alone; for example, 25 turns it on and 0 leaves it off.
     */
    public boolean isBlur() {
        return this.blurRadius > 0;
    }
    public int getBlurRadius() {
        return blurRadius;
    }
    public boolean isRoundedCorners() {
        return this.roundedRadius > 0;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }
    public boolean isCrossFade() {
        return crossFade;
    }

    public int getRoundedRadius() {
        return roundedRadius;
    }
    public Drawable getPlaceholderDrawable() {
        return this.placeholder;
    }
    public boolean isCircleCrop() {
        return circleCrop;
    }

    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }
    public boolean isCenterCrop() {
        return centerCrop;
    }



    public BitmapTransformation getTransformation() {
        return transformation;
    }
    public boolean isFitCenter() {
        return fitCenter;
    }

    /**
     * Instances come only from newBuilder(), and any field left untouched keeps the Java default
     * of 0, false or null.
     */
    public static final class Builder {
        public String url;
        public DecodeFormat format;
        public ImageView imageView;
        public int cacheStrategy;
        public BitmapTransformation transformation;
        public ImageView[] imageViews;
        public int errorResId;
        public int fallbackResId;
        public int defaultResId;
        public Drawable placeholder;
        public boolean skipMemoryCache;
        public boolean onlyRetrieveFromCache;
        public int width;
        public int height;
        public boolean centerCrop;
        public boolean circleCrop;
        public boolean fitCenter;
        public boolean crossFade;
        public int roundedRadius;
        public int blurRadius;

        private Builder() {
        }

        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public static ImageView getImageView(Builder builder) {
            return builder.imageView;
        }

        public static boolean isOnlyRetrieveFromCache(Builder builder) {
            return builder.onlyRetrieveFromCache;
        }

        public static int getWidth(Builder builder) {
            return builder.width;
        }
        public static int getHeight(Builder builder) {
            return builder.height;
        }
        public static boolean isCenterCrop(Builder builder) {
            return builder.centerCrop;
        }
        public static boolean isCircleCrop(Builder builder) {
            return builder.circleCrop;
        }

        public static boolean isCrossFade(Builder builder) {
            return builder.crossFade;
        }
        public static int getRoundedRadius(Builder builder) {
            return builder.roundedRadius;
        }
        public static int getBlurRadius(Builder builder) {
            return builder.blurRadius;
        }
        public static int getErrorResId(Builder builder) {
            return builder.errorResId;
        }
        public static Drawable getPlaceholder(Builder builder) {
            return builder.placeholder;
        }
        public static int getDefaultResId(Builder builder) {
            return builder.defaultResId;
        }
        public static int getFallbackResId(Builder builder) {
            return builder.fallbackResId;
        }
        public static int getCacheStrategy(Builder builder) {
            return builder.cacheStrategy;
        }

        public static BitmapTransformation getTransformation(Builder builder) {
            return builder.transformation;
        }

        public static ImageView[] getImageViews(Builder builder) {
            return builder.imageViews;
        }

        public static boolean isSkipMemoryCache(Builder builder) {
            return builder.skipMemoryCache;
        }


        /** Resource shown while loading (ImageConfig.placeholder). */
        public Builder setPlaceholder(int resId) {
            // A value of 0 means no loading resource, since the loader applies only a nonzero id.
            this.defaultResId = resId;
            return this;
        }

        /**
         * This is copied into the inherited errorPic; 0 means no error image.
         */
        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

    }
}
