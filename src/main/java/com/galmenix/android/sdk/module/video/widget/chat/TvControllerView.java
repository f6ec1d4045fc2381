/*
 * Adds no behaviour of its own: everything comes from ChatControllerView with the large layout,
 * the same one TabletControllerView inflates.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * The TV's controls: hang-up, mic and call state, the countdown tip and the order's QR code.
 */
public class TvControllerView extends ChatControllerView {
    public TvControllerView(@NonNull Context context, ChatViewModel viewModel) {
        super(context, viewModel, R.layout.hh_chat_controller_large);
    }
}
