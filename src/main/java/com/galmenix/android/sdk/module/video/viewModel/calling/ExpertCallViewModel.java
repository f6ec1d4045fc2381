/*
 * Incoming-call screen for a specialist doctor. getWidgetView builds an ExpertCallView, wires only
 * accept and refuse to the shared listener, fills in the name and photo, and starts a waiting
 * animation. There is no icon view for the base background load and no tip text; pause and destroy
 * stop the animation, and destroy also drops the listener.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.ExpertCallView;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class ExpertCallViewModel extends CallViewModel {
    /**
     * Created anew by each getWidgetView call; null before that, which is why the lifecycle
     * methods check it.
     */
    public ExpertCallView expertView;
    public HHCallInfo callInfo;

    public ExpertCallViewModel(Context context, HHCallInfo info) {
        super(context);
        this.callInfo = info;
    }

    @Override
    public View getWidgetView() {
        expertView = new ExpertCallView(context);
        setupView();
        return expertView;
    }

    @Override
    public ImageView getIconView() {
        // Returning null makes the base loadBackground return early, so this screen never loads
        // the remote background.
        return null;
    }

    @Override
    public void initWithBundle ( Bundle bundle) {
        // empty
    }

    @Override
    public void onDestroy() {
        // The listener is dropped before the animation stops, unlike the doctor screen, which
        // clears it only when a view exists.
        clearListener();
        if (expertView != null) expertView.stopWaitAnimation();
    }

    @Override
    public void onPause() {
        if (expertView != null) expertView.stopWaitAnimation();
    }

    @Override
    public void updateTip(String tip) {

    }

    public final void setupView() {
        // Any exception during setup is logged and swallowed, so a failure part-way can leave the
        // view partly filled and the animation not started.
        try {
            expertView.addAcceptClick(this::onAcceptClick);
            expertView.addRefuseClick(this::onRefuseClick);
            if (callInfo != null) {
                TextView doctorNameView = expertView.getExpertName();
                if (doctorNameView != null && !TextUtils.isEmpty(callInfo.doctorName)) {
                    doctorNameView.setText(callInfo.doctorName);
                }
                ImageView imageView = expertView.getExpertIcon();
                if (imageView != null) {
                    // On a pad in landscape the photo is shown whole with CENTER_INSIDE.
                    if (HHDeviceHelper.isPad(context) && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    // Uses a fixed chat icon as placeholder rather than the device-dependent
                    // loading image.
                    Glide.with(context).load(callInfo.photoUrl)
                            .apply(new RequestOptions().placeholder(R.drawable.hh_chat_default_icon))
                            .into(imageView);
                }
            }
            expertView.startWaitAnimation();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    private void onRefuseClick(View v) {
        // Taps flagged by HHUIUtils.isFastClick are dropped before the listener is notified.
        if (HHUIUtils.isFastClick()) return;
        if (listener != null) listener.onRefuse();
    }

    private void onAcceptClick(View v) {
        if (HHUIUtils.isFastClick()) return;
        if (listener != null) listener.onAccept();
    }
}
