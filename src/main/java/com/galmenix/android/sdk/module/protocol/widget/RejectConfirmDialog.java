/*
 * Asks a user who declined the agreement to confirm, using the same layout as ProtocolDialog with
 * relabelled buttons. Cancelling ends the flow with false, the only place these dialogs report
 * false. Going back reopens ProtocolDialog with the same result and listener, so the user can
 * switch between the two dialogs any number of times.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

/**
 * Desc: 不接受协议的确认弹窗
 */
public class RejectConfirmDialog extends HHBaseDialog {
    public final HHConfirmListener listener;
    public final ProtocolResult result;

    public RejectConfirmDialog(@NonNull Context context, ProtocolResult result, HHConfirmListener listener) {
        super(context);
        this.listener = listener;
        this.result = result;
        setContentView(R.layout.dialog_confirm_protocol);
    }

    @Override
    public void bindViews(View view) {
        if (view == null) return;
        try {
            TextView content = view.findViewById(R.id.content);
            // A null result makes this line throw; the exception is caught and the layout's own
            // text stays.
            content.setText(getContext().getString(R.string.hh_not_agree_tip, result.userDoc, result.privateDoc));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Button notAgree = view.findViewById(R.id.not_agree);
        Button agree = view.findViewById(R.id.agree);

        notAgree.setText(R.string.hh_privacy_button_cancel);
        agree.setText(R.string.hh_privacy_button_ok);

        view.findViewById(R.id.not_agree).setOnClickListener(view1 -> {
            // The dialog is dismissed before the callback, so it is gone when the caller reacts.
            dismiss();
            if (listener != null) listener.onConfirm(false);
        });
        view.findViewById(R.id.agree).setOnClickListener(view1 -> {
            dismiss();
            showProtocolDialog();
        });
    }

    public final void showProtocolDialog() {
        new ProtocolDialog(getContext(), result, listener).show();
    }

    /**
     * Entry point that ProtocolDialog uses when the user declines.
     */
    public static void showRejectDialog(Context context, ProtocolResult result, HHConfirmListener listener) {
        new RejectConfirmDialog(context, result, listener).show();
    }
}
