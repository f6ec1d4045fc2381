/*
 * View model for the video card drawn by CardVideoView, which loads imageUrl as the cover, shows
 * the title and attaches clickListener to the card body when it is set. It reports card type 1002,
 * and description is stored but not read by that view.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVideoView;

public class VideoCard extends ICardViewModel<CardVideoView> {
    public String imageUrl;
    public String title;
    public String description;
    public View.OnClickListener clickListener;

    public VideoCard(String cover, String title, String description) {
        this.imageUrl = cover;
        this.title = title;
        this.description = description;
    }

    @Override
    public int getLayoutId() {
        return R.id.video_card;
    }

    @Override
    public int getCardType() {
        return 1002;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
