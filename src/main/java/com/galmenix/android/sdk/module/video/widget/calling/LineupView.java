/*
 * Queue screen shown while a call waits in line. It inflates its layout and keeps the tips text,
 * advert image and wait animation. It also lets the caller set a cancel action, pick the advert
 * image for the device type and start or stop the animation.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.widget.WaitView;

public class LineupView extends FrameLayout {

    public WaitView waitView;
    public ImageView adImage;
    public TextView tipsText;

    public LineupView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Both constructors inflate the same layout through initView, so the view works from code or
     * from XML.
     */
    public LineupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_line_up_calling_layout, this);
        tipsText = findViewById(R.id.lineup_tips);
        adImage = findViewById(R.id.lineup_ad);
        waitView = findViewById(R.id.wait);
    }

    /**
     * A null listener is ignored, so any cancel action already set stays; otherwise the layout
     * must contain a cancel view.
     */
    public void addOnCancelClick(OnClickListener onClickListener) {
        if (null != onClickListener) {
            findViewById(R.id.cancel).setOnClickListener(onClickListener);
        }
    }

    public void updateAdImage() {
        if (adImage == null) {
            return;
        }
        // Tablets, as judged by HHDeviceHelper.isPad, get the pad image and other devices get the
        // standard one.
        if (HHDeviceHelper.isPad(getContext())) {
            adImage.setImageResource(R.drawable.hp_line_up_image_for_pad);
        } else {
            adImage.setImageResource(R.drawable.hp_line_up_image);
        }
    }

    public void startWaitAnimation() {
        if (null != waitView) {
            waitView.start();
        }
    }

    public void stopWaitAnimation() {
        if (null != waitView) {
            waitView.stop();
        }
    }

    /**
     * Null or empty text keeps the tip already shown instead of clearing it.
     */
    public void setTipsText(String text) {
        if (tipsText != null && !TextUtils.isEmpty(text)) {
            tipsText.setText(text);
        }
    }
}
