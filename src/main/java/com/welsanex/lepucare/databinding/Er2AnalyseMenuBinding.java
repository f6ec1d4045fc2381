/*
 * Declares an analysis menu made of two icon-and-label pairs, one for analysis and one for a
 * document result, plus the bindable Er2EcgDetailActivity. A concrete subclass attaches click
 * listeners to the two icons only; the labels get no listener there.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;

public abstract class Er2AnalyseMenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView aiAnalyseIcon;

    @NonNull
    public final ImageView aiDocIcon;

    @NonNull
    public final TextView aiAnalyseText;

    @NonNull
    public final TextView aiDocText;

    @Bindable
    public Er2EcgDetailActivity mActivity;

    public Er2AnalyseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView aiAnalyseIcon, ImageView aiDocIcon, TextView aiAnalyseText, TextView aiDocText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiAnalyseIcon = aiAnalyseIcon;
        this.aiDocIcon = aiDocIcon;
        this.aiAnalyseText = aiAnalyseText;
        this.aiDocText = aiDocText;
    }

    /**
     * The implementation below stores mActivity, sets the activity dirty bit and requests a
     * rebind.
     */
    public abstract void setActivity(@Nullable Er2EcgDetailActivity Activity);
}
