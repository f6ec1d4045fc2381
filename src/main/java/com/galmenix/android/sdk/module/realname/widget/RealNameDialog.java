/*
 * Bottom dialog that shows the real-name form for one user and submits it. showDialog builds the
 * dialog, binds the user and sets the listener. Submitting runs validation, a profile-versus-ID
 * comparison, one or two confirmation alerts, and then the network request. The listener hears
 * onCancel from the close button and onSuccess after the request succeeds. The submit button is
 * disabled while a request runs and is re-enabled only on error.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.orhanobut.logger.Logger;

public class RealNameDialog extends HHBaseBottomDialog{

    public RealNameContainerView containerView;
    public HHUserPro userPro;
    public OnRealNameListener listener;
    public Button submitButton;

    /**
     * Any exception while building, binding or showing is logged and turned into a null return, so
     * callers must handle null.
     */
    public static RealNameDialog showDialog(Context context, HHUserPro userPro, OnRealNameListener listener) {
        try {
            RealNameDialog dialog = new RealNameDialog(context);
            dialog.bindUser(userPro);
            dialog.listener = listener;
            dialog.show();
            return dialog;
        }catch (Exception e){
            Logger.d("RealNameDialog error:"+e.getMessage());
        }
        return null;
    }

    @Override
    public void dismiss() {
        // The container is reset after closing; the null check covers a dialog whose views were
        // never looked up.
        super.dismiss();
        if(containerView != null){
            containerView.reset();
        }
    }

    public interface OnRealNameListener {
        void onSuccess();

        void onCancel();
    }

    public RealNameDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.hh_sdk_real_name_new_dialog_layout);
    }

    /**
     * Finds the views of the layout set in the constructor. containerView must be assigned here
     * before bindUser runs, because bindUser dereferences it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initContentView() {
        containerView = (RealNameContainerView)findViewById(R.id.hh_real_name);
        findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        View parent = findViewById(R.id.hh_real_name_parent);
        if (parent != null){
            // Both touch listeners hide the soft keyboard on a press and return true, so these
            // views consume the touches they receive.
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        HHUIUtils.hideSoftInput(containerView);
                        Logger.d("parent setOnTouchListener");
                    }
                    return true;
                }
            });
            // Only set when the parent view exists.
            containerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        HHUIUtils.hideSoftInput(containerView);
                        Logger.d("mRealNameView setOnTouchListener");
                    }
                    return true;
                }
            });
        }
        submitButton = (Button) findViewById(R.id.hh_submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkMatchAndSubmit();
            }
        });
    }

    /**
     * Keeps the user for the later submit, which rebuilds pre-data from it and reads its
     * userToken.
     */
    public void bindUser(HHUserPro userPro) {
        this.userPro = userPro;
        containerView.bind(RealNameHelper.toPreData(userPro));
    }

    public final void checkMatchAndSubmit(){
        // When validation fails nothing more happens, since validateInput has already shown the
        // reason.
        if(containerView != null && containerView.validateRealName()){
            // Rebuilt from userPro rather than read from the form, so the comparison uses the
            // stored profile even after bind blanked a default name.
            RealNamePreData realNamePreData = RealNameHelper.toPreData(userPro);
            RealName realName = containerView.getRealName();
            boolean matched = RealNameHelper.matchesRealName(realNamePreData, realName);
            // On a mismatch, the alert's cancel callback goes on to the no-change confirmation
            // while onConfirm takes no action. A match goes straight to that confirmation.
            if(!matched){
                DialogCommon.showTwoButtonAlert(getContext(), R.string.hh_real_name_info_match_no, R.string.hh_real_name_info_match_no_cancel,
                        R.string.hh_real_name_info_match_no_submit, new DialogCommon.AlertListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void cancel() {
                                showNoChangeConfirm();
                            }
                        });
            } else {
                showNoChangeConfirm();
            }
        }
    }

    /**
     * Only onConfirm here starts the request; cancel leaves the form open for edits.
     */
    public final void showNoChangeConfirm() {
        DialogCommon.showTwoButtonAlert(getContext(), R.string.hh_real_name_no_change, R.string.hh_real_name_alert_tip_submit,
                R.string.hh_real_name_alert_tip_cancel, new DialogCommon.AlertListener() {
                    @Override
                    public void onConfirm() {
                        submitRealName();
                    }

                    @Override
                    public void cancel() {}
                });
    }

    public final void submitRealName() {
        // Disabling first stops a second tap from sending a duplicate request while this one runs.
        disableSubmit();
        containerView.clearError();
        RealName realName = containerView.getRealName();
        // The token comes from the user bound in bindUser, so userPro must be non-null here.
        realName.memberUserToken = userPro.userToken;
        realName.scene = RealName.SCENE.CALL.value;
        RealName.RealNameSubmitConfig config = new RealName.RealNameSubmitConfig(realName);
        HHNetFetch.fetch(getContext(), config, new Response.Listener<HHEmptyModel>() {
            @Override
            public void onResponse(HHEmptyModel response) {
                // Success notifies the listener and dismisses the dialog only when a listener is
                // set.
                if(listener != null){
                    listener.onSuccess();
                    dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(containerView != null){
                    // Shows the message HHNetErrorHelper derives from the Volley error, then
                    // brings the button back so the user can retry.
                    containerView.showError(HHNetErrorHelper.getErrorMessage(getContext(), error));
                }
                enableSubmit();
            }
        });
    }

    /**
     * Paired with disableSubmit: the label switches between the confirm text and the in-progress
     * text along with the enabled state.
     */
    public final void enableSubmit(){
        submitButton.setEnabled(true);
        submitButton.setText(getContext().getString(R.string.hh_alert_confirm_btn));
    }
    public final void disableSubmit(){
        submitButton.setEnabled(false);
        submitButton.setText(getContext().getString(R.string.hh_submit_btn_doing_text));
    }

}
