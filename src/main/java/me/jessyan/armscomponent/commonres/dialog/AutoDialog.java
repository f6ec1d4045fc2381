/*
 * AlertDialog subclass whose window is stretched to full screen width, with height wrapped to
 * content, each time it starts.
 */
package me.jessyan.armscomponent.commonres.dialog;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public class AutoDialog extends AlertDialog {

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 保证对话框定义的宽度全屏显示
    }

    /**
     * Passing theme id 0 lets AlertDialog resolve its default dialog theme from the context; the
     * constructor is protected, so only subclasses or same-package code can create one.
     */
    protected AutoDialog(Context context) {
        super(context, 0);
    }
}
