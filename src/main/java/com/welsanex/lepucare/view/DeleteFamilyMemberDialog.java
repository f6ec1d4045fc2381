package com.welsanex.lepucare.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.welsanex.db.R;

/**
 * Asks whether to delete a family member, naming the member above the warning that their data
 * goes too. The right button runs the given listener, then both buttons close the dialog.
 */
public class DeleteFamilyMemberDialog extends BaseMsgTipDialog {

    private final View.OnClickListener onDeleteListener;

    public DeleteFamilyMemberDialog(Context context, String memberName, View.OnClickListener onDeleteListener) {
        super();
        this.onDeleteListener = onDeleteListener;
        // The base constructor set the plain warning before these fields existed; the name is
        // added now that it is known.
        if (!TextUtils.isEmpty(memberName)) {
            titleView.setText(memberName + "\n" + context.getString(R.string.delete_other_user_data));
        }
    }

    @Override
    public void onRightClick() {
        if (onDeleteListener != null) {
            onDeleteListener.onClick(rightButton);
        }
    }

    @Override
    public String getLeftButtonText() {
        return com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.cancel);
    }

    @Override
    public String getTitleText() {
        return com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.delete_other_user_data);
    }

    @Override
    public String getRightButtonText() {
        return com.blankj.utilcode.util.Utils.getApp().getResources().getString(R.string.delete);
    }
}
