/*
 * Declares final references for the content layout: action image buttons, speed radio buttons, the
 * ECG RecyclerView, patient text fields and four nested menu bindings. A subclass has to supply
 * all of them in the super call. mActivity is the only non-final field, and it changes through the
 * abstract setActivity.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.mvp.ui.activity.Er1EcgDetailActivity;
import com.evvelor.lib.duoek.databinding.DetailProgressBinding;

/**
 * Binding for the history-detail content layout: toolbar buttons, the speed radio group, the ECG
 * list, patient text fields, and the nested binding objects positionMenu, scaleMenu,
 * aiMenu and speedMenu. Each field is assigned once in the constructor.
 */
public abstract class DuoekContentHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RadioButton speedButton;

  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ImageView zoomOutButton;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout analyseLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Which radio buttons belong to this group is decided by the layout; this class only holds the
   * reference.
   */
  @NonNull
  public final RadioGroup rgMenu;

  @NonNull
  public final RadioButton speedOne;

  /**
   * Its type comes from a separate library package, unlike the other three nested bindings, so its
   * variables are reached through that binding's own API.
   */
  @NonNull
  public final DetailProgressBinding positionMenu;

  @NonNull
  public final RelativeLayout ecgLayout;

  @NonNull
  public final RecyclerView ecgList;

  @NonNull
  public final RadioButton speedTwo;

  /**
   * Holds a whole nested binding; the views inside it are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final ScaleLayoutBinding scaleMenu;

  @NonNull
  public final RadioButton speedThree;

  @NonNull
  public final Er1AnalyseMenuBinding aiMenu;

  /**
   * Typed as Er1SetSpeedMenuBinding, not as the CustomSetSpeedMenuBinding declared elsewhere in
   * this package.
   */
  @NonNull
  public final Er1SetSpeedMenuBinding speedMenu;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Like dateText through genderText, this is a plain reference, and this class binds no text to
   * it.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView genderText;

  /**
   * Changed only through the subclass's setActivity. The outer screen binding does not forward its
   * own activity here.
   */
  @Bindable
  public Er1EcgDetailActivity mActivity;

  /**
   * The parameter order decides which mapped slot becomes which field. A subclass that passed
   * slots out of order would wire the wrong views with no error wherever the types match.
   */
  public DuoekContentHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RadioButton speedButton, ImageView zoomInButton,
      ImageView zoomOutButton, ImageView filterButton, ImageView shareButton,
      ImageView deleteButton, ImageView saveButton, LinearLayout toolbarLayout,
      LinearLayout analyseLayout, LinearLayout infoLayout, RelativeLayout progressLayout,
      LinearLayout bottomLayout, RadioGroup rgMenu, RadioButton speedOne,
      DetailProgressBinding positionMenu, RelativeLayout ecgLayout, RecyclerView ecgList,
      RadioButton speedTwo, ScaleLayoutBinding scaleMenu, RadioButton speedThree,
      Er1AnalyseMenuBinding aiMenu, Er1SetSpeedMenuBinding speedMenu,
      LinearLayout menuLayout, TextView titleText, TextView dateText, TextView timeText,
      TextView nameText, TextView ageText, TextView genderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.speedButton = speedButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.filterButton = filterButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
    this.analyseLayout = analyseLayout;
    this.infoLayout = infoLayout;
    this.progressLayout = progressLayout;
    this.bottomLayout = bottomLayout;
    this.rgMenu = rgMenu;
    this.speedOne = speedOne;
    this.positionMenu = positionMenu;
    this.ecgLayout = ecgLayout;
    this.ecgList = ecgList;
    this.speedTwo = speedTwo;
    this.scaleMenu = scaleMenu;
    this.speedThree = speedThree;
    this.aiMenu = aiMenu;
    this.speedMenu = speedMenu;
    this.menuLayout = menuLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
  }

  /**
   * The Nullable annotation allows the activity to be cleared with null.
   */
  public abstract void setActivity(@Nullable Er1EcgDetailActivity activity);
}
