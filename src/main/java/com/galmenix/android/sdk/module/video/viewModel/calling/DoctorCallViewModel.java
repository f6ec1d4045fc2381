/*
 * Incoming or outgoing call screen for a regular doctor. getWidgetView builds a fresh
 * DoctorCallView, wires its accept, cancel and refuse buttons to the shared listener, fills in the
 * doctor's name, rating line and photo, and starts the calling animation. Pause and destroy stop
 * that animation; stopCallView and addMultiCancelClick pass straight through to the view once it
 * exists.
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
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.video.widget.calling.DoctorCallView;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;

public class DoctorCallViewModel extends CallViewModel {
    /**
     * Set only by getWidgetView, so getIconView and setupView need that call to have happened
     * first.
     */
    public DoctorCallView callView;
    /**
     * Decides whether the view shows the caller layout; the constructor sets it from the call
     * type.
     */
    public boolean isCaller = true;
    public HHCallInfo callInfo;
    public int callType;

    public DoctorCallViewModel(Context context, HHCallInfo info, int callType) {
        super(context);
        this.callType = callType;
        // Only call type 0 counts as the caller side; any other type shows the callee layout.
        isCaller = callType == 0;
        callInfo = info;
    }

    @Override
    public View getWidgetView() {
        callView = new DoctorCallView(context);
        setupView();
        return callView;
    }

    public void addMultiCancelClick(View.OnClickListener listener) {
        if (callView != null) {
            callView.addMultiCancelClick(listener);
        }
    }

    @Override
    public ImageView getIconView() {
        return callView.getDoctorIcon();
    }

    @Override
    public void initWithBundle ( Bundle bundle) {
        // empty
    }

    @Override
    public void onDestroy() {
        // The listener is cleared only when a view was created, so a model whose view was never
        // built keeps its listener.
        if (callView != null) {
            callView.stopAnimation();
            clearListener();
        }
    }

    @Override
    public void onPause() {
        if (callView != null) callView.stopAnimation();
    }

    @Override
    public void updateTip(String tip) {
        if (callView != null) callView.updateTip(tip);
    }

    public final void setupView() {
        callView.addAcceptClick(this::onAcceptClick);
        callView.addCancelClick(this::onCancelClick);
        callView.addRefuseClick(this::onRefuseClick);
        callView.setCaller(isCaller);
        if (callInfo != null) {
            TextView nameView = callView.getDoctorName();
            TextView rateView = callView.getRateView();
            if (nameView != null && !TextUtils.isEmpty(callInfo.doctorName)) {
                nameView.setText(callInfo.doctorName);
            }
            // An empty rating line hides the view with INVISIBLE, so it keeps its space in the
            // layout rather than collapsing.
            if (rateView != null && !TextUtils.isEmpty(callInfo.rateAndWorkYear)) {
                rateView.setText(callInfo.rateAndWorkYear);
            } else if (rateView != null) {
                rateView.setVisibility(View.INVISIBLE);
            }
            ImageView imageView = callView.getDoctorIcon();
            if (imageView != null) {
                // On a pad in landscape, CENTER_INSIDE keeps the whole photo visible instead of
                // using the layout's own scale type.
                if (HHDeviceHelper.isPad(context) && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                RequestOptions options = new RequestOptions();
                // The placeholder comes from getLoadingImageRes, so pads show their own loading
                // image while the photo downloads.
                options.placeholder(getLoadingImageRes());
                Glide.with(context).load(callInfo.photoUrl).apply(options).into(imageView);
            }
        }
        callView.startAnimation();
    }

    private void onAcceptClick(View v) {
        // Taps that HHUIUtils.isFastClick flags are ignored, so a quick double tap does not notify
        // the listener twice; the same guard is used on refuse and cancel.
        if (HHUIUtils.isFastClick()) return;
        if (listener != null) listener.onAccept();
    }

    private void onRefuseClick(View v) {
        if (HHUIUtils.isFastClick()) return;
        if (listener != null) listener.onRefuse();
    }

    private void onCancelClick(View v) {
        if (HHUIUtils.isFastClick()) return;
        // Cancel from this screen sends an empty log string.
        if (listener != null) listener.onCancel("");
    }

    public void stopCallView() {
        if (callView != null) {
            callView.stopCall();
        }
    }

}
