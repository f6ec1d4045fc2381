/*
 * A message-tip dialog asking the user to complete their profile; the right button opens the
 * body-fat user info route and the left one cancels, with all texts loaded from app resources.
 */
package com.welsanex.lepucare.view;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.welsanex.db.R;

public class CompleteUserInfoDialog extends BaseMsgTipDialog {
    @Override
    public void onRightClick() {
        // Passes a FamilyID of "-1" and a deviceType of 1 as route extras.
        ARouter.getInstance().build("/app/BodyFatUserInfoActivity").withString("FamilyID", "-1").withInt("deviceType", 1).navigation();
    }

    @Override
    public String getLeftButtonText() {
        return Utils.getApp().getResources().getString(R.string.cancel);
    }

    @Override
    public String getTitleText() {
        return Utils.getApp().getResources().getString(R.string.complete_user_info_msg);
    }

    @Override
    public String getRightButtonText() {
        return Utils.getApp().getResources().getString(R.string.complete);
    }
}
