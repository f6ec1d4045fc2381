/*
 * Shows a confirmation dialog whose right button opens the body fat scale connection screen
 * through ARouter; the left button only closes it.
 */
package com.welsanex.lepucare.view;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.R;

public class BindFatScaleDialog extends BaseMsgTipDialog {

    public BindFatScaleDialog(){
        super();
    }

    @Override
    public void onRightClick() {
        // Navigates by route path; the dialog dismisses after this returns.
        ARouter.getInstance().build("/app/BodyFatScaleConnActivity").navigation();
    }

    @Override
    public String getLeftButtonText() {
        // Strings come from the application resources because the getters run during the base
        // constructor.
        return Utils.getApp().getResources().getString(R.string.cancel);
    }

    @Override
    public String getTitleText() {
        return Utils.getApp().getResources().getString(R.string.str_0b35);
    }

    @Override
    public String getRightButtonText() {
        return Utils.getApp().getResources().getString(R.string.str_047b);
    }
}
