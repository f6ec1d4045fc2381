/*
 * Differs from the TV controller only in its class: both inflate the same large layout, so a
 * layout change shows on both.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * The tablet's controls: the same large-screen layout as the TV's.
 */
public class TabletControllerView extends ChatControllerView {
    public TabletControllerView(@NonNull Context context, ChatViewModel viewModel) {
        super(context, viewModel, R.layout.hh_chat_controller_large);
    }
}
