/*
 * Card widget for VideoCard that sets the title, loads the cover through Glide and forwards taps
 * on the card body to the model's listener.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.VideoCard;
import com.orhanobut.logger.Logger;

public class CardVideoView extends BaseCardView {

    public CardVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object object) {
        // Logs every bind call, including ones with a non-VideoCard object that then returns
        // early.
        Logger.d("bind video card");
        if (!(object instanceof VideoCard)) return;
        VideoCard entity = (VideoCard) object;

        TitleView titleView = (TitleView) findViewById(R.id.card_title);
        titleView.setTitle(entity.getTitle());

        ImageView coverView = (ImageView) findViewById(R.id.cover);
        // The placeholder shows while the image loads, and dontAnimate skips Glide's default
        // transition so the image is set directly.
        Glide.with(coverView.getContext()).load(entity.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.hh_chat_default_icon).dontAnimate()).into(coverView);

        if (entity.clickListener != null) {
            findViewById(R.id.main_content).setOnClickListener(entity.clickListener);
        }
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_card_video_layout, this);
    }

}
