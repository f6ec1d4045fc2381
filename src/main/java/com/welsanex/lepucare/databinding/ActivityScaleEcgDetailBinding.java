/*
 * Declares the typed view references and included-layout bindings for the layout bound to
 * ScaleEcgDetailActivity, plus the bindable activity that the implementation routes view events
 * to. Every view field is final and set once in the constructor, from arguments a generated
 * subclass reads out of its mapped view array, along with the count of observed fields. Three
 * fields hold bindings of included layouts rather than views, and setActivity is left abstract so
 * the subclass can record the change and schedule a rebind.
 */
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

public abstract class ActivityScaleEcgDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAdjusting;

    @NonNull
    public final ImageView ivBadLead;

    @NonNull
    public final ImageView ivCantDiagnose;

    @NonNull
    public final ImageView ivBack;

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
    public final LinearLayout scaleMenu;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout llSpeed;

    @NonNull
    public final LinearLayout llTop;

    /**
     * The implementation attaches both a click listener and a check listener to this button;
     * rbSecondary, rbSpeedOne and rbSpeedFive get the same pair, while rbSpeedTwo, rbSpeedThree
     * and rbSpeedFour get none there.
     */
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

    /**
     * The implementation's radio-group listener on this group sends each check change to the
     * activity's onScaleCheckedChanged.
     */
    @NonNull
    public final RadioGroup scaleRadioGroup;

    /**
     * Check changes in this group reach the activity's onMenuCheckedChanged through the
     * implementation's listener with source id 1.
     */
    @NonNull
    public final RadioGroup bottomMenuGroup;

    @NonNull
    public final RelativeLayout ecgParent;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RecyclerView rvWaveList;

    /**
     * This and the next two fields are bindings of included layouts; the implementation registers
     * each as a contained binding, invalidates and executes them with its own passes, and hands
     * the activity to actionsMenu only.
     */
    @NonNull
    public final ScaleAnalyseMenuBinding actionsMenu;

    @NonNull
    public final DetailProgressBinding positionMenu;

    @NonNull
    public final ScaleSetSpeedMenuBinding speedMenu;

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
     * Written by setActivity and read afresh by the implementation's callbacks each time an event
     * fires; while it is null, those events are ignored.
     */
    @Bindable
    public ScaleEcgDetailActivity mActivity;

    /**
     * Arguments are positional and follow neither field nor alphabetical order (the third is
     * ecgParent, the fourth rbPrimary), so a subclass must pass each view in exactly this
     * sequence; each is stored in the field of the same name.
     */
    public ActivityScaleEcgDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivAdjusting, ImageView ivBadLead, RelativeLayout ecgParent,
        RadioButton rbPrimary, ImageView ivCantDiagnose, ImageView ivBack, ImageView ivLockLead,
        ImageView ivMenu, ImageView ivNoSymptoms, LinearLayout llAnalyse, LinearLayout llBottom,
        LinearLayout scaleMenu, RelativeLayout rlHeader, LinearLayout contentLayout, RadioGroup bottomMenuGroup,
        RadioButton rbSecondary, DetailProgressBinding positionMenu, RelativeLayout rlProgress,
        RecyclerView rvWaveList, RadioButton rbSpeedOne, RadioGroup scaleRadioGroup, RadioButton rbSpeedTwo,
        LinearLayout llSpeed, RadioButton rbSpeedThree, RadioButton rbSpeedFour, RadioButton rbSpeedFive,
        ScaleAnalyseMenuBinding actionsMenu, ScaleSetSpeedMenuBinding speedMenu, LinearLayout llTop,
        Toolbar toolbar, TextView tvAmplitude, TextView tvDuration, TextView tvHeartRate,
        TextView tvLead, TextView tvSpeed, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdjusting = ivAdjusting;
        this.ivBadLead = ivBadLead;
        this.ecgParent = ecgParent;
        this.rbPrimary = rbPrimary;
        this.ivCantDiagnose = ivCantDiagnose;
        this.ivBack = ivBack;
        this.ivLockLead = ivLockLead;
        this.ivMenu = ivMenu;
        this.ivNoSymptoms = ivNoSymptoms;
        this.llAnalyse = llAnalyse;
        this.llBottom = llBottom;
        this.scaleMenu = scaleMenu;
        this.rlHeader = rlHeader;
        this.contentLayout = contentLayout;
        this.bottomMenuGroup = bottomMenuGroup;
        this.rbSecondary = rbSecondary;
        this.positionMenu = positionMenu;
        this.rlProgress = rlProgress;
        this.rvWaveList = rvWaveList;
        this.rbSpeedOne = rbSpeedOne;
        this.scaleRadioGroup = scaleRadioGroup;
        this.rbSpeedTwo = rbSpeedTwo;
        this.llSpeed = llSpeed;
        this.rbSpeedThree = rbSpeedThree;
        this.rbSpeedFour = rbSpeedFour;
        this.rbSpeedFive = rbSpeedFive;
        this.actionsMenu = actionsMenu;
        this.speedMenu = speedMenu;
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
     * Implementations must mark the activity flag dirty and request a rebind so that actionsMenu
     * receives the new value.
     */
    public abstract void setActivity(@Nullable ScaleEcgDetailActivity activity);
}
