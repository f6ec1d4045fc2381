/*
 * Declares the fields of the ECG detail screen: a toolbar, a title text, three images and the
 * included history-detail binding, each final and set once in the constructor. It also holds the
 * bindable activity reference that subclasses store through setActivity.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;

public abstract class ActivityZxEcgDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ZxContentHistoryDetailBinding historyContent;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    public ActivityZxEcgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage, ZxContentHistoryDetailBinding historyContent, ImageView iconImage, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.historyContent = historyContent;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * The shown subclass only stores this in setActivity, without setting a dirty bit or
     * requesting a rebind.
     */
    @Bindable
    public ZxEcgDetailActivity mActivity;
    public abstract void setActivity(@Nullable ZxEcgDetailActivity activity);

}
