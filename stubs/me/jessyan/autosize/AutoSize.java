// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): scales density so the design width (or height) in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        // This always scales by width, whereas AndroidAutoSize picks width or height from its
        // isBaseOnWidth setting.
        autoConvertDensityBaseOnWidth(activity, config(activity).getDesignWidthInDp());
    }

    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        autoConvertDensity(activity.getResources(), config(activity).getScreenWidth() / designWidthInDp);
    }

    public static void autoConvertDensityBaseOnHeight(Activity activity, float designHeightInDp) {
        autoConvertDensity(activity.getResources(), config(activity).getScreenHeight() / designHeightInDp);
    }

    static void autoConvertDensity(Resources resources, float density) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        for (DisplayMetrics dm : new DisplayMetrics[]{resources.getDisplayMetrics(),
                config.getApplication().getResources().getDisplayMetrics()}) {
            dm.density = density;
            dm.densityDpi = densityDpi;
            dm.scaledDensity = scaledDensity;
        }
    }

    private static AutoSizeConfig config(Activity activity) {
        return AutoSizeConfig.getInstance().init(activity.getApplication());
    }
}
