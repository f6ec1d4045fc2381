// Stand-in for BGASwipeBackLayout 2.0 BGASwipeBackHelper: global init only (the app calls init and nothing else).
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BGASwipeBackHelper {
    private static Application sApplication;
    private static final List<Class<? extends View>> sProblemViewClasses = new ArrayList<>();

    /**
     * This stub only stores the arguments, whereas the library's init also registers activity
     * lifecycle callbacks on the application.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
        sApplication = application;
        sProblemViewClasses.clear();
        if (problemViewClassList != null) sProblemViewClasses.addAll(problemViewClassList);
    }

    public static Application getApplication() { return sApplication; }
}
