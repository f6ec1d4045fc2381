/*
 * Base class for the waiting and incoming-call screens shown before a video consultation starts.
 * The create factory picks a concrete subclass from the call type and doctor info. Subclasses
 * build their widget view and forward accept, refuse, cancel and change-doctor actions to the one
 * OnCallListener set on the base. The base also supplies the confirmation dialogs, the optional
 * background image load, the loading placeholder choice and the conversion of doctor info into
 * display text.
 */
package com.galmenix.android.sdk.module.video.viewModel.calling;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.video.widget.calling.CallingView;
import com.galmenix.android.sdk.uikit.utils.HHDeviceHelper;
import com.orhanobut.logger.Logger;

public abstract class CallViewModel implements CallingView.CallingWidget {
    public interface OnCallListener {
        /**
         * you have accept
         */
        void onAccept();

        /**
         * you have refused
         */
        void onRefuse();

        /**
         * you have cancel
         */
        void onCancel(final String log);

        void onChangeDoctor();
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the view model.
     */
    public CallViewModel setCallListener(final OnCallListener listener) {
        this.listener = listener;
        return this;
    }

    public abstract void initWithBundle(final Bundle bundle);

    public abstract ImageView getIconView();

    /**
     * Only acts on sound or TV devices whose subclass returns an icon view; otherwise it returns
     * without loading anything.
     */
    public void loadBackground() {
        try {
            final ImageView iconView = getIconView();
            if (iconView == null) return;
            if (!HHConfig.isSoundOrTvDevice()) return;
            String url = RemoteData.getCallBackgroundUrl();
            // submit() loads the image without binding it to a view, so the background is applied
            // by hand in the listener.
            Glide.with(context).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its default failure
                            // handling; nothing is set on the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Posting to the view runs setBackground on the UI thread, whatever
                            // thread Glide calls back on.
                            if (iconView != null)
                                iconView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        iconView.setBackground(resource);
                                    }
                                });
                            return false;
                        }
                    })
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void onPause();

    public abstract void updateTip(final String tip);

    public Context context;

    public CallViewModel(Context context) {
        this.context = context;
    }

    /**
     * 显示取消候诊悬浮窗
     */
    public void showCancelWaitingDialog() {
        // The dialog cannot be dismissed by back or outside taps, so the user must choose: the
        // negative button confirms leaving the waiting room and the positive one only closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setMessage(R.string.hh_waiting_cancel_doctor_tips)
                .setNegativeButton(R.string.hh_waiting_cancel_doctor_submit, this::cancelWaitingConfirmed)
                .setPositiveButton(R.string.hh_waiting_cancel_doctor_cancle, CallViewModel::dismissCancelDialog)
                .setCancelable(false)
                .show();
    }

    private void cancelWaitingConfirmed ( DialogInterface dialogInterface,  int id) {
        if (listener != null) listener.onCancel("用户候诊室取消等待");
    }

    public static void dismissCancelDialog ( DialogInterface dialogInterface,  int id) {
        dialogInterface.dismiss();
    }

    /**
     * 显示换医生悬浮窗
     */
    public void showChangeDoctorDialog() {
        // Same pattern as the cancel dialog: the negative button confirms the doctor change, the
        // positive one just dismisses.
        new AlertDialog.Builder(context)
                .setMessage(R.string.hh_waiting_change_doctor_tips)
                .setNegativeButton(R.string.hh_waiting_change_doctor_submit, this::changeDoctorConfirmed)
                .setPositiveButton(R.string.hh_waiting_change_doctor_cancle, CallViewModel::dismissChangeDialog)
                .setCancelable(false)
                .show();
    }

    private void changeDoctorConfirmed ( DialogInterface dialogInterface,  int id) {
        if (listener != null) listener.onChangeDoctor();
    }

    public static void dismissChangeDialog ( DialogInterface dialogInterface,  int id ) {
        dialogInterface.dismiss();
    }

    /**
     * Null until setCallListener is called and again after clearListener; every notify path checks
     * for null first.
     */
    public OnCallListener listener;

    public abstract void onDestroy();

    /**
     * 直接把监听器置空
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Pads get their own loading drawable; every other device gets the default one.
     */
    public int getLoadingImageRes() {
        if (HHDeviceHelper.isPad(context)) {
            return R.drawable.hp_call_default_loading_for_pad;
        }
        return R.drawable.hp_call_default_loading;
    }

    /**
     * Order of checks matters: call type 3 always gives the health screen, even with a null
     * doctor; next a null doctor gives the lineup screen; then a "zhuanke" service status gives
     * the expert screen; finally the waiting-dialog flag chooses between the waiting screen and
     * the regular doctor call screen.
     */
    public static CallViewModel create(Context context, HHDoctorInfo doctorInfo, int callType, boolean needShowCancelWaitingDialog) {
        Logger.d("getCallVM doctorInfo - " + doctorInfo);
        if (callType == 3) return new HealthCallViewModel(context, buildCallInfo(doctorInfo));
        if (doctorInfo == null) return new LineupViewModel(context);
        Logger.d("getCallVM doctorInfo - workyear" + doctorInfo.workyear);
        Logger.d("getCallVM doctorInfo - rate" + doctorInfo.rate);
        if (TextUtils.equals(doctorInfo.serviceTypeStatus, "zhuanke")){ // 专科医生
            return new ExpertCallViewModel(context, CallViewModel.buildCallInfo(doctorInfo));
        }else {
            if (needShowCancelWaitingDialog) {
                return new WaitingViewModel(context, CallViewModel.buildCallInfo(doctorInfo));
            }
            return new DoctorCallViewModel(context, CallViewModel.buildCallInfo(doctorInfo), callType);
        }
    }

    /**
     * A null doctor yields an empty HHCallInfo, not null. With workyear "5" and rate "98%" the
     * text is "从业5年 | 好评率98%"; with only the rate it is "好评率98%"; with neither it is an empty
     * string.
     */
    public static HHCallInfo buildCallInfo(HHDoctorInfo doctorInfo) {
        HHCallInfo callInfo = new HHCallInfo();
        if (doctorInfo != null) {
            callInfo.doctorName = doctorInfo.name;
            callInfo.photoUrl = doctorInfo.photourl;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(doctorInfo.workyear)) {
                sb.append(String.format("从业%s年", doctorInfo.workyear));
            }
            if (!TextUtils.isEmpty(doctorInfo.rate)) {
                // The separator goes in only when the work-year part was already added.
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(" | ");
                }
                sb.append(String.format("好评率%s", doctorInfo.rate));
            }
            callInfo.rateAndWorkYear = sb.toString();
        }
        return callInfo;
    }
}
