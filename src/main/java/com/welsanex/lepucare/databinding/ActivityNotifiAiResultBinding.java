/*
 * Declares the binding for an AI result notification screen. It holds three labels, four value
 * labels, an action button, two LinearLayout containers, a scroll view and the nested title
 * binding. The constructor stores each once in a final public field. There is no activity variable
 * and no abstract setter, so the class only holds view references and attaches nothing itself.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public abstract class ActivityNotifiAiResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding rather than a view; the title bar's own views are reached through its fields.
   */
  @NonNull
  public final PublicIncludeTitleBinding titleBinding;

  @NonNull
  public final TextView valueLabel1;

  @NonNull
  public final TextView valueLabel2;

  @NonNull
  public final TextView valueLabel3;

  @NonNull
  public final TextView valueLabel4;

  public ActivityNotifiAiResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      Button actionButton, LinearLayout firstContainer, LinearLayout secondContainer,
      ScrollView scrollView, PublicIncludeTitleBinding titleBinding, TextView valueLabel1,
      TextView valueLabel2, TextView valueLabel3, TextView valueLabel4) {
    // The subclass supplies _localFieldCount, which sets how many observed local fields
    // ViewDataBinding tracks for this screen.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.actionButton = actionButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.scrollView = scrollView;
    this.titleBinding = titleBinding;
    this.valueLabel1 = valueLabel1;
    this.valueLabel2 = valueLabel2;
    this.valueLabel3 = valueLabel3;
    this.valueLabel4 = valueLabel4;
  }
}
