// Stand-in for MVPArms (com.jess.arms.http.imageloader.BaseImageLoaderStrategy): how images get loaded.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);

    /**
     * clear does nothing here unless a strategy overrides it; MVPArms declares clear abstract, so
     * every strategy has to implement it.
     */
    default void clear(Context ctx, T config) {
    }
}
