// Stand-in for MVPArms' Glide-generated GlideArms: Glide entry point that hands out GlideRequests tied to the application.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.jess.arms.base.App;

import java.util.Collections;

public final class GlideArms {
    private static GlideRequests sRequests;

    private GlideArms() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /**
     * Glide's generated GlideArms returns a GlideRequests bound to the given context's lifecycle.
     * This stub builds one shared GlideRequests on the first call and returns it for every later
     * context. Its application lifecycle starts listeners at once and never stops them.
     */
    public static synchronized GlideRequests with(Context context) {
        if (sRequests == null) {
            Context app = context.getApplicationContext();
            if (app instanceof App) {
                Object strategy = ((App) app).getAppComponent().imageLoader().getLoadImgStrategy();
                if (strategy instanceof GlideAppliesOptions) {
                    GlideBuilder builder = new GlideBuilder();
                    ((GlideAppliesOptions) strategy).applyGlideOptions(app, builder);
                    Glide.init(app, builder);
                    ((GlideAppliesOptions) strategy).registerComponents(app, Glide.get(app), Glide.get(app).getRegistry());
                }
            }
            Lifecycle applicationLifecycle = new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(LifecycleListener listener) {
                }
            };
            sRequests = new GlideRequests(Glide.get(app), applicationLifecycle, Collections::emptySet, app);
        }
        return sRequests;
    }
}
