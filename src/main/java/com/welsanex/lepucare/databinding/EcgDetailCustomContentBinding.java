/*
 * Declares the views of an ECG detail screen bound to a CustomEcgDetailActivity and leaves
 * setActivity and the rebinding work to a concrete subclass. The constructor receives every view
 * and included binding already resolved and stores each in a public final field, so callers reach
 * the layout directly through these fields. The single variable, mActivity, is the only mutable
 * state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;
import com.evvelor.lib.duoek.widget.EcgSeekBar;

public abstract class EcgDetailCustomContentBinding extends ViewDataBinding {
    @Bindable
    public CustomEcgDetailActivity mActivity;

    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final RadioGroup menuGroup;
    @NonNull
    public final RadioButton radioButton2;
    /**
     * Unlike the three menus typed as bindings below, positionMenu is a plain ConstraintLayout, so
     * the views inside it are not exposed through fields of their own here.
     */
    @NonNull
    public final ConstraintLayout positionMenu;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RadioButton radioButton3;
    /**
     * Binding of an included layout; the views inside the include are reached through this
     * object's own fields rather than through this class.
     */
    @NonNull
    public final CustomScaleLayoutBinding scaleMenu;
    /**
     * The seek bar comes from the duoek widget library rather than the platform, so its API is
     * that library's.
     */
    @NonNull
    public final EcgSeekBar seekBar;
    @NonNull
    public final RadioButton radioButton4;
    @NonNull
    public final CustomAnalyseMenuBinding filterMenu;
    @NonNull
    public final CustomSetSpeedMenuBinding speedMenu;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;

    public EcgDetailCustomContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView1
        , RadioButton radioButton1
        , TextView tvCurrentTime
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , ImageView imageView6
        , ImageView imageView7
        , LinearLayout linearLayout1
        , LinearLayout linearLayout2
        , LinearLayout linearLayout3
        , RelativeLayout relativeLayout1
        , LinearLayout linearLayout4
        , RadioGroup menuGroup
        , RadioButton radioButton2
        , ConstraintLayout positionMenu
        , RelativeLayout relativeLayout2
        , RecyclerView recyclerView
        , RadioButton radioButton3
        , CustomScaleLayoutBinding scaleMenu
        , EcgSeekBar seekBar
        , RadioButton radioButton4
        , CustomAnalyseMenuBinding filterMenu
        , CustomSetSpeedMenuBinding speedMenu
        , TextView tvStartTime
        , LinearLayout linearLayout5
        , TextView tvEndTime
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , TextView textView7
        , TextView textView8
        , TextView textView9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.radioButton1 = radioButton1;
        this.tvCurrentTime = tvCurrentTime;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout4 = linearLayout4;
        this.menuGroup = menuGroup;
        this.radioButton2 = radioButton2;
        this.positionMenu = positionMenu;
        this.relativeLayout2 = relativeLayout2;
        this.recyclerView = recyclerView;
        this.radioButton3 = radioButton3;
        this.scaleMenu = scaleMenu;
        this.seekBar = seekBar;
        this.radioButton4 = radioButton4;
        this.filterMenu = filterMenu;
        this.speedMenu = speedMenu;
        this.tvStartTime = tvStartTime;
        this.linearLayout5 = linearLayout5;
        this.tvEndTime = tvEndTime;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
    /**
     * Implemented by the concrete binding, which decides how the new activity reaches the views
     * and listeners; the parameter may be null.
     */
    public abstract void setActivity(@Nullable CustomEcgDetailActivity activity);
}
