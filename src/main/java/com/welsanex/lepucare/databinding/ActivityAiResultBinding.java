/*
 * Abstract data-binding class for the AI result screen that holds final references to its text
 * views, action button, two content containers and the nested title binding. The constructor sets
 * all of them once. A subclass passes these views in after locating them in the inflated layout,
 * and callers then read the public fields directly instead of searching the view tree.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public abstract class ActivityAiResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvResultStatus;

  @NonNull
  public final TextView tvResultValue;

  @NonNull
  public final TextView tvResultUnit;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final LinearLayout llContentBottom;

  @NonNull
  public final PublicIncludeTitleBinding includeTitle;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvLabelThree;

  @NonNull
  public final TextView tvLabelFour;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is how many
   * observable members the subclass tracks. Each remaining argument is stored unchanged in the
   * field of the same name.
   */
  public ActivityAiResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvResultStatus, TextView tvResultValue, TextView tvResultUnit, Button btnAction,
      LinearLayout llContentTop, LinearLayout llContentBottom,
      PublicIncludeTitleBinding includeTitle, TextView tvLabelOne, TextView tvLabelTwo,
      TextView tvLabelThree, TextView tvLabelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResultStatus = tvResultStatus;
    this.tvResultValue = tvResultValue;
    this.tvResultUnit = tvResultUnit;
    this.btnAction = btnAction;
    this.llContentTop = llContentTop;
    this.llContentBottom = llContentBottom;
    this.includeTitle = includeTitle;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
  }
}
