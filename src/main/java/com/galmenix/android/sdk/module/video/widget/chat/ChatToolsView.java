/*
 * A small tools bar with a tool icon that forwards clicks to a ChatToolCallback, and a flash
 * switch whose icon reflects the on or off state set by the caller. The flash click handler is
 * supplied from outside and attached to the flash layout rather than to the icon image.
 */
package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;

public class ChatToolsView extends FrameLayout {

    public View iconLayout;
    public ImageView flashImage;
    public ChatToolCallback callback;

    public ChatToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void onIconClick(View v) {
        // The callback must be set through setChatToolCallback before the first icon click.
        callback.onToolClick();
    }

    public void hideIcon() {
        iconLayout.setVisibility(View.GONE);
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.hh_chat_tools_layout, this);
        flashImage = findViewById(R.id.open_result);
        iconLayout = findViewById(R.id.job_icon_layout);
        iconLayout.setOnClickListener(this::onIconClick);
    }

    public void setFlashOn(boolean isOpen) {
        // Only changes the image; the flash state itself is tracked by the caller.
        flashImage.setImageResource(isOpen ? R.drawable.hp_flash_open : R.drawable.hp_flash_close);
    }

    public void showIcon() {
        iconLayout.setVisibility(View.VISIBLE);
    }

    public void setChatToolCallback(ChatToolCallback callback) {
        this.callback = callback;
    }

    public void setFlashSwitchClickListener(OnClickListener clickListener) {
        findViewById(R.id.flash_layout).setOnClickListener(clickListener);
    }

    public interface ChatToolCallback {
        void onToolClick();
    }
}
