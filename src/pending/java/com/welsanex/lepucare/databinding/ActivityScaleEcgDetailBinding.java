package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.mvp.ui.activity.ScaleEcgDetailActivity;
import com.evvelor.lib.duoek.databinding.DetailProgressBinding;

/**
 * Holds every view of the scale ECG detail layout that a subclass resolves and hands in through
 * the constructor.
 */
public abstract class ActivityScaleEcgDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAdjusting;

    @NonNull
    public final ImageView ivBadLead;

    @NonNull
    public final ImageView ivCantDiagnose;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivLockLead;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivNoSymptoms;

    @NonNull
    public final LinearLayout llAnalyse;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final LinearLayout llSpeed;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RadioButton rbPrimary;

    @NonNull
    public final RadioButton rbSecondary;

    @NonNull
    public final RadioButton rbSpeedFive;

    @NonNull
    public final RadioButton rbSpeedFour;

    @NonNull
    public final RadioButton rbSpeedOne;

    @NonNull
    public final RadioButton rbSpeedThree;

    @NonNull
    public final RadioButton rbSpeedTwo;

    @NonNull
    public final RadioGroup rgMenu;

    @NonNull
    public final RadioGroup rgScale;

    @NonNull
    public final RelativeLayout rlControls;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RecyclerView rvWaveList;

    /**
     * These are the included layouts, kept as their own bindings rather than as views.
     */
    @NonNull
    public final ScaleAnalyseMenuBinding analyseMenu;

    @NonNull
    public final DetailProgressBinding progressBinding;

    @NonNull
    public final ScaleSetSpeedMenuBinding setSpeedMenu;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAmplitude;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvHeartRate;

    @NonNull
    public final TextView tvLead;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * This is the variable the listener callbacks read at event time; a null value makes them do
     * nothing.
     */
    @Bindable
    public ScaleEcgDetailActivity mActivity;

    /**
     * The parameter order differs from the field order, and subclasses pass arguments by position.
     * Swapping two parameters of the same type, such as the ImageViews or TextViews, still
     * compiles but binds the wrong view.
     */
    public ActivityScaleEcgDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivAdjusting, ImageView ivBadLead, RelativeLayout rlControls,
        RadioButton rbPrimary, ImageView ivCantDiagnose, ImageView ivHelp, ImageView ivLockLead,
        ImageView ivMenu, ImageView ivNoSymptoms, LinearLayout llAnalyse, LinearLayout llBottom,
        LinearLayout llMenu, RelativeLayout rlHeader, LinearLayout llMiddle, RadioGroup rgScale,
        RadioButton rbSecondary, DetailProgressBinding progressBinding, RelativeLayout rlProgress,
        RecyclerView rvWaveList, RadioButton rbSpeedOne, RadioGroup rgMenu, RadioButton rbSpeedTwo,
        LinearLayout llSpeed, RadioButton rbSpeedThree, RadioButton rbSpeedFour, RadioButton rbSpeedFive,
        ScaleAnalyseMenuBinding analyseMenu, ScaleSetSpeedMenuBinding setSpeedMenu, LinearLayout llTop,
        Toolbar toolbar, TextView tvAmplitude, TextView tvDuration, TextView tvHeartRate,
        TextView tvLead, TextView tvSpeed, TextView tvTime, TextView tvTitle) {
        // _localFieldCount is the number of observed fields the subclass tracks; here those are
        // the included bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdjusting = ivAdjusting;
        this.ivBadLead = ivBadLead;
        this.rlControls = rlControls;
        this.rbPrimary = rbPrimary;
        this.ivCantDiagnose = ivCantDiagnose;
        this.ivHelp = ivHelp;
        this.ivLockLead = ivLockLead;
        this.ivMenu = ivMenu;
        this.ivNoSymptoms = ivNoSymptoms;
        this.llAnalyse = llAnalyse;
        this.llBottom = llBottom;
        this.llMenu = llMenu;
        this.rlHeader = rlHeader;
        this.llMiddle = llMiddle;
        this.rgScale = rgScale;
        this.rbSecondary = rbSecondary;
        this.progressBinding = progressBinding;
        this.rlProgress = rlProgress;
        this.rvWaveList = rvWaveList;
        this.rbSpeedOne = rbSpeedOne;
        this.rgMenu = rgMenu;
        this.rbSpeedTwo = rbSpeedTwo;
        this.llSpeed = llSpeed;
        this.rbSpeedThree = rbSpeedThree;
        this.rbSpeedFour = rbSpeedFour;
        this.rbSpeedFive = rbSpeedFive;
        this.analyseMenu = analyseMenu;
        this.setSpeedMenu = setSpeedMenu;
        this.llTop = llTop;
        this.toolbar = toolbar;
        this.tvAmplitude = tvAmplitude;
        this.tvDuration = tvDuration;
        this.tvHeartRate = tvHeartRate;
        this.tvLead = tvLead;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must mark the activity flag dirty and request a rebind so that analyseMenu
     * receives the new value.
     */
    public abstract void setActivity(@Nullable ScaleEcgDetailActivity activity);
}
