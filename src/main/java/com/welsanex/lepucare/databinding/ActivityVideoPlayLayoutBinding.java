/*
 * Declares the typed references for a layout with an included title binding, a cover image and a
 * VideoView, each final and set once by the constructor from a generated subclass's arguments.
 */
package com.welsanex.lepucare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jessyan.armscomponent.commonres.databinding.PublicIncludeTitleBinding;

public abstract class ActivityVideoPlayLayoutBinding extends ViewDataBinding {

    @NonNull
    public final PublicIncludeTitleBinding titleBinding;

    public ActivityVideoPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, PublicIncludeTitleBinding titleBinding
        , ImageView coverImage, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.coverImage = coverImage;
        this.videoView = videoView;
    }

    /**
     * Declared after the constructor, yet still assigned there exactly once, as Java requires for
     * final fields.
     */
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final VideoView videoView;
}
