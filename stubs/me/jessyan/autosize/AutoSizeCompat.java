// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat): reapplies the global density to given Resources.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() == null) return;
        // This always scales by width, unlike the library, which follows its width-or-height
        // setting.
        AutoSize.autoConvertDensity(resources, config.getScreenWidth() / (float) config.getDesignWidthInDp());
    }
}
