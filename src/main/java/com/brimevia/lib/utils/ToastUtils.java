/*
 * Both overloads show a short Toast; the int form takes a string resource id, the other takes the
 * text itself.
 */
package com.brimevia.lib.utils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast with a text or a string resource. */
public class ToastUtils {
    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
