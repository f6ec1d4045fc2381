/*
 * Plain Dialog subclass with a protected constructor and no behaviour of its own.
 */
package me.jessyan.armscomponent.commonres.dialog;

import android.app.Dialog;
import android.content.Context;

public class ProgresDialog extends Dialog {

    protected ProgresDialog(Context context) {
        super(context);
    }
}
