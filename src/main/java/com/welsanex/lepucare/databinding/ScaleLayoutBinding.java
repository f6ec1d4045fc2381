/*
 * Abstract base for the scale selector binding: it keeps the radio group, its three buttons, the
 * enclosing panel, and the activity that check changes are sent to. The view fields are final and
 * set once by the constructor. The subclass implements setActivity and installs the group
 * listener.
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

/**
 * Binding for the scale selector: a radio group of three buttons inside a scalePanel.
 */
public abstract class ScaleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgScale;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final LinearLayout scalePanel;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioButton radioThird;

  /**
   * Bound variable that receives group check changes; scale changes are dropped while it is null.
   */
  @Bindable
  public Er1EcgDetailActivity mActivity;

  /**
   * Arguments are positional: the subclass passes slot 1 as rgScale, 2 as radioFirst, 0 as
   * scalePanel, then 3 and 4. Swapping two RadioButton arguments would still compile.
   */
  public ScaleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgScale, RadioButton radioFirst, LinearLayout scalePanel,
      RadioButton radioSecond, RadioButton radioThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgScale = rgScale;
    this.radioFirst = radioFirst;
    this.scalePanel = scalePanel;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
  }

  /**
   * Stores the activity for the check callback; null is accepted.
   */
  public abstract void setActivity(@Nullable Er1EcgDetailActivity activity);
}
