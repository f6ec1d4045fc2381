/*
 * Declares a speed-selection menu made of a LinearLayout container that holds a RadioGroup with
 * three RadioButtons, plus the bindable Er1EcgDetailActivity that receives selection changes. A
 * concrete subclass fills these fields from the inflated layout and implements setActivity, which
 * stores the activity and requests a rebind.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;

public abstract class Er1SetSpeedMenuBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup rgSpeed;

    @NonNull
    public final RadioButton speed1Button;

    @NonNull
    public final LinearLayout speedContainer;

    @NonNull
    public final RadioButton speed2Button;

    @NonNull
    public final RadioButton speed3Button;

    @Bindable
    public Er1EcgDetailActivity mActivity;

    public Er1SetSpeedMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup rgSpeed, RadioButton speed1Button, LinearLayout speedContainer,
        RadioButton speed2Button, RadioButton speed3Button) {
        // All five views are assigned once here; the fields are final, so the same view instances
        // serve every later pass.
        super(_bindingComponent, _root, _localFieldCount);
        this.rgSpeed = rgSpeed;
        this.speed1Button = speed1Button;
        this.speedContainer = speedContainer;
        this.speed2Button = speed2Button;
        this.speed3Button = speed3Button;
    }

    public abstract void setActivity(@Nullable Er1EcgDetailActivity Activity);
}
