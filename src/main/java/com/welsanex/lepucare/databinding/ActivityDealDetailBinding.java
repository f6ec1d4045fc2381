/*
 * Abstract binding that exposes seven detail text views and the included title binding, with no
 * variables.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public abstract class ActivityDealDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTextFive;

  @NonNull
  public final TextView detailTextFour;

  @NonNull
  public final TextView detailTextOne;

  @NonNull
  public final TextView detailTextSeven;

  @NonNull
  public final TextView detailTextSix;

  @NonNull
  public final TextView detailTextThree;

  @NonNull
  public final TextView detailTextTwo;

  /**
   * Binding of the included title layout, which the subclass registers as a contained binding and
   * passes its rebinds to.
   */
  @NonNull
  public final PublicIncludeTitleBinding titleBinding;

  /**
   * The order is one, two, the title binding, then three to seven. The subclass passes its slots
   * in this order, and the fields store exactly what it receives.
   */
  public ActivityDealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailTextOne, TextView detailTextTwo, PublicIncludeTitleBinding titleBinding,
      TextView detailTextThree, TextView detailTextFour, TextView detailTextFive,
      TextView detailTextSix, TextView detailTextSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTextOne = detailTextOne;
    this.detailTextTwo = detailTextTwo;
    this.titleBinding = titleBinding;
    this.detailTextThree = detailTextThree;
    this.detailTextFour = detailTextFour;
    this.detailTextFive = detailTextFive;
    this.detailTextSix = detailTextSix;
    this.detailTextSeven = detailTextSeven;
  }
}
