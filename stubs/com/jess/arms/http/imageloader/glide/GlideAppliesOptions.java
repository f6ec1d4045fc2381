// Stand-in for MVPArms (com.jess.arms.http.imageloader.glide.GlideAppliesOptions): a strategy's say in how Glide is built.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public interface GlideAppliesOptions {
    void applyGlideOptions(Context context, GlideBuilder builder);

    /**
     * registerComponents does nothing here unless a strategy overrides it; MVPArms declares it
     * abstract.
     */
    default void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
