/*
 * Holds typed references to the views of the ECG AI-analysis screen: a start button, a summary
 * card, a split guideline, twenty-one text labels and an included title binding. The constructor
 * receives them already cast and assigns each field once. There are no bindable variables or
 * setters.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public abstract class ActivityZxEcgGetAiBinding extends ViewDataBinding {

    @NonNull
    public final Button startButton;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final Guideline splitGuideline;
    /**
     * Labels are numbered by their place in the constructor, not by their view ids; for example,
     * labelOne receives the view with id line1.
     */
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;
    /**
     * The only field that holds an included layout's binding rather than a view.
     */
    @NonNull
    public final PublicIncludeTitleBinding titleInclude;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final TextView labelThirteen;
    @NonNull
    public final TextView labelFourteen;
    @NonNull
    public final TextView labelFifteen;
    @NonNull
    public final TextView labelSixteen;
    @NonNull
    public final TextView labelSeventeen;
    @NonNull
    public final TextView labelEighteen;
    @NonNull
    public final TextView labelNineteen;
    @NonNull
    public final TextView labelTwenty;
    @NonNull
    public final TextView labelTwentyOne;

    /**
     * Parameter order decides which located view each field receives. The subclass passes slots in
     * exactly this order, with titleInclude between labelTen and labelEleven, so reordering
     * parameters without changing that call would swap views.
     */
    public ActivityZxEcgGetAiBinding(Object _bindingComponent, View _root, int _localFieldCount, Button startButton, CardView summaryCard, Guideline splitGuideline, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, PublicIncludeTitleBinding titleInclude, TextView labelEleven, TextView labelTwelve, TextView labelThirteen, TextView labelFourteen, TextView labelFifteen, TextView labelSixteen, TextView labelSeventeen, TextView labelEighteen, TextView labelNineteen, TextView labelTwenty, TextView labelTwentyOne) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so the set of views is fixed for the life of the binding.
        this.startButton = startButton;
        this.summaryCard = summaryCard;
        this.splitGuideline = splitGuideline;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.titleInclude = titleInclude;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
    }
}
