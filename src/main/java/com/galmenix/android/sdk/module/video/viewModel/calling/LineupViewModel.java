/*
 * Queue screen used when no doctor is assigned yet: getWidgetView builds a LineupView with a
 * cancel button, ad image and waiting animation, tips go straight to that view, and cancel reaches
 * the shared listener with an empty log.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galmenix.android.sdk.module.video.widget.calling.LineupView;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;

public final class LineupViewModel extends CallViewModel {

    public LineupView lineupView;

    public LineupViewModel(Context context) {
        super(context);
    }

    @Override
    public void initWithBundle ( Bundle bundle) {
        // empty
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void onDestroy() {
        clearListener();
        if (lineupView != null) lineupView.stopWaitAnimation();
    }

    @Override
    public void onPause() {
        if (lineupView != null) lineupView.stopWaitAnimation();
    }

    public final void notifyCancel() {
        if (HHUIUtils.isFastClick()) return;
        // Skipped when HHUIUtils.isFastClick flags the tap, so repeated cancel taps report once.
        if (listener != null) listener.onCancel("");
    }

    @Override
    public void updateTip(String tip) {
        // Tips sent before getWidgetView are dropped, since there is no buffering here.
        if (lineupView != null) {
            lineupView.setTipsText(tip);
        }
    }

    @Override
    public View getWidgetView() {
        lineupView = new LineupView(context);
        lineupView.addOnCancelClick(this::onCancelClick);
        lineupView.updateAdImage();
        lineupView.startWaitAnimation();
        return lineupView;
    }

    private void onCancelClick(View view) {
        notifyCancel();
    }
}
