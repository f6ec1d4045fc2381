// Stand-in for MVPArms (com.jess.arms.mvp.IView): what a presenter may ask of its view.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    /**
     * MVPArms leaves showMessage abstract; this stub gives it a snackbar default.
     */
    default void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    default void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
        if (this instanceof Activity) ((Activity) this).finish();
    }
}
