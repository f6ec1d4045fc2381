/*
 * Shows the agreement text with the user and privacy document names turned into clickable links,
 * and handles the two buttons. Agreeing stores the result's version in ProtocolCache, so the next
 * check sends that version, and reports true. Declining swaps this dialog for RejectConfirmDialog,
 * which keeps the same result and listener.
 */
package com.galmenix.android.sdk.module.protocol.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.protocol.ProtocolUrl;
import com.galmenix.android.sdk.module.protocol.data.ProtocolCache;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

public class ProtocolDialog extends HHBaseDialog {

    public final ProtocolResult result;
    public final HHConfirmListener listener;

    public ProtocolDialog(@NonNull Context context, ProtocolResult result, HHConfirmListener listener) {
        super(context);
        this.result = result;
        this.listener = listener;
        setContentView(R.layout.dialog_confirm_protocol);
    }

    @Override
    public void bindViews(View view) {
        if (view == null) return;
        // A failure while building the text is printed, and the buttons below are still wired.
        try {
            TextView content = view.findViewById(R.id.content);
            setContentText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.not_agree).setOnClickListener(view1 -> onNotAgree(ProtocolDialog.this));
        view.findViewById(R.id.agree).setOnClickListener(view1 -> onAgree(ProtocolDialog.this));
    }

    public final void acceptProtocol() {
        if (result != null) {
            // The version is stored before the dialog closes and before the listener runs.
            ProtocolCache.saveVersion(getContext(), result.version);
        }
        dismiss();
        if (listener != null) {
            listener.onConfirm(true);
        }
    }

    public final void showRejectDialog() {
        dismiss();
        RejectConfirmDialog.showRejectDialog(getContext(), result, listener);
    }

    public final void openPrivacyDoc() {
        String doc = ProtocolUrl.getPrivateUrl(HHConfig.getProductId());
        // The result's privateDoc is passed along with the built URL; openUserDoc passes only its
        // URL.
        String urlDoc = result != null ? result.privateDoc : null;
        SDKRoute.browser(getContext(), urlDoc, doc);
    }

    /**
     * A single-method callback, so link actions can be given as lambdas.
     */
    public interface OnLinkClickListener {
        void onClick2();
    }

    /**
     * Marks every occurrence of linkText in text. Offsets taken from text apply to builder because
     * builder holds text from index 0. For "Read A and A" with linkText "A", the spans cover 5 to
     * 6 and 11 to 12. The search restarts at end, so overlapping matches are not linked twice.
     */
    public final void addLinks(SpannableStringBuilder builder, String text, String linkText, OnLinkClickListener listener) {
        int linkColor = ContextCompat.getColor(getContext(), R.color.hp_sdk_blue);
        int index = text.indexOf(linkText);
        while (index >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (listener != null) {
                        listener.onClick2();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The color is set after super, so the link takes this color while keeping the
                    // underline that super applies.
                    ds.setColor(linkColor);
                }
            };
            int end = index + linkText.length();
            builder.setSpan(clickableSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(linkText, end);
        }
    }

    public final void openUserDoc() {
        String doc = ProtocolUrl.getUserUrl(HHConfig.getProductId());
        SDKRoute.browser(getContext(), doc);
    }

    public final void setContentText(TextView content) {
        if (content == null || result == null)
            return;
        final String txt = result.updateContent;
        final String user = result.userDoc;
        final String privacy = result.privateDoc;
        // Without both document names there is nothing to link, so the text is shown plain.
        if (TextUtils.isEmpty(txt) || TextUtils.isEmpty(user) || TextUtils.isEmpty(privacy)) {
            content.setText(txt);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(txt);
        addLinks(builder, txt, user, () -> ProtocolDialog.this.openUserDoc());
        addLinks(builder, txt, privacy, () -> ProtocolDialog.this.openPrivacyDoc());
        // Without LinkMovementMethod the spans would be drawn but would not respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(builder);
    }

    public static void onAgree(ProtocolDialog dialog) {
        dialog.acceptProtocol();
    }

    public static void onNotAgree(ProtocolDialog dialog) {
        dialog.showRejectDialog();
    }
}
