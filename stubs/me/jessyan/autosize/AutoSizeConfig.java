// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeConfig): design size, screen size and the system's original density.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private Application mApplication;
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private int mScreenWidth;
    private int mScreenHeight;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public synchronized AutoSizeConfig init(Application application) {
        // Later calls return the first setup unchanged. The library's init also registers activity
        // lifecycle callbacks that adapt every activity, which this stub never does, so density
        // changes only when AutoSize methods are called.
        if (mInitDensity != -1) return this;
        this.mApplication = application;
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        mInitDensity = dm.density;
        mInitDensityDpi = dm.densityDpi;
        mInitScaledDensity = dm.scaledDensity;
        int[] size = ScreenUtils.getScreenSize(application);
        mScreenWidth = size[0];
        mScreenHeight = size[1];
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                mDesignWidthInDp = info.metaData.getInt("design_width_in_dp", mDesignWidthInDp);
                mDesignHeightInDp = info.metaData.getInt("design_height_in_dp", mDesignHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return this;
    }

    public Application getApplication() { return mApplication; }
    public int getDesignWidthInDp() { return mDesignWidthInDp; }
    public int getDesignHeightInDp() { return mDesignHeightInDp; }
    public int getScreenWidth() { return mScreenWidth; }
    public int getScreenHeight() { return mScreenHeight; }
    public float getInitDensity() { return mInitDensity; }
    public int getInitDensityDpi() { return mInitDensityDpi; }
    public float getInitScaledDensity() { return mInitScaledDensity; }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.mScreenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.mScreenHeight = screenHeight;
        return this;
    }
}
