package com.welsanex.lepucare.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 铺满整个屏幕的对话框基类：在当前最上层的 Activity 上弹出，布局由子类的 getLayoutId() 给出。
 * 布局在构造时就已经加载，子类构造方法里可以直接 findViewById。
 */
public abstract class BaseAllScreenDialog {

    public final Dialog dialog;
    public final View contentView;

    public BaseAllScreenDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public abstract int getLayoutId();

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
