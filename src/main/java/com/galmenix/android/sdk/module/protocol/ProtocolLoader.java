/*
 * Decides whether the user must see the agreement dialog, and shows it. checkProtocol reads the
 * last accepted version from ProtocolCache and asks the server through ProtocolDC for content
 * newer than that version. It then either reports acceptance straight away or opens
 * ProtocolDialog. The caller's listener is handed down the dialog chain and hears the user's
 * choice.
 */
package com.galmenix.android.sdk.module.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.protocol.data.ProtocolCache;
import com.galmenix.android.sdk.module.protocol.data.ProtocolDC;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.module.protocol.widget.ProtocolDialog;

public class ProtocolLoader {

    /**
     * 展示协议
     *
     * @param context  上下文
     * @param result   协议配置数据
     * @param listener 确认回调
     */
    public static void showProtocol(final Context context, final ProtocolResult result, final HHBaseDialog.HHConfirmListener listener) {
        showDialog(context, result, listener);
    }

    /**
     * 检查协议版本
     */
    public static void checkProtocol(final Context context, final HHBaseDialog.HHConfirmListener listener) {
        String version = ProtocolCache.getVersion(context);
        // Nothing cached means no version was ever accepted, so "0" is sent.
        if (version == null) {
            version = "0";
        }
        final ProtocolDC dc = new ProtocolDC(context);
        dc.fetchProtocol(version, new HHDataControllerListener() {
            @Override
            public void onDataResult(boolean success, String errorMessage) {
                // A failed request, a missing result or an empty updateContent leaves nothing to
                // show, so the caller is told true as if the user had accepted.
                if (!(success && dc.mData != null && !TextUtils.isEmpty(dc.mData.updateContent))) {
                    if (listener != null) {
                        listener.onConfirm(true);
                    }
                    return;
                }
                ProtocolResult result = dc.mData;
                showProtocol(context, result, listener);
            }
        });
    }

    public static void showDialog(final Context context, final ProtocolResult result, final HHBaseDialog.HHConfirmListener listener) {
        // The wrapper passes ok through unchanged and skips the call when listener is null.
        ProtocolDialog dialog = new ProtocolDialog(context, result, new HHBaseDialog.HHConfirmListener() {
            @Override
            public void onConfirm(boolean ok) {
                if (listener != null) listener.onConfirm(ok);
            }
        });
        dialog.show();
    }
}
