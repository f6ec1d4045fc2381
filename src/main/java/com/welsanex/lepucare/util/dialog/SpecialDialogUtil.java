/*
 * Creates a MaterialDialog builder preset with a close icon, a title and content from string
 * resources, and an OK button wired to the given callback. The builder is returned unshown, so
 * callers can add options before calling show.
 */
package com.welsanex.lepucare.util.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;

public class SpecialDialogUtil {
    public static MaterialDialog.Builder buildSpecialDialog(Context context, int type, @StringRes int title, @StringRes int content, @NonNull MaterialDialog.SingleButtonCallback positiveCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        // Context.getDrawable needs API 21 or later.
        builder.icon(context.getDrawable(R.drawable.dialog_close));
        builder.title(title);
        builder.content(content);
        builder.positiveText(android.R.string.ok);
        builder.onPositive(positiveCallback);
        return builder;
    }
}
