/*
 * A bottom-sheet dialog with no behavior of its own beyond a protected constructor.
 */
package com.example.model.markui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SeeMarkBottomSheetDialog extends BottomSheetDialog {

    protected SeeMarkBottomSheetDialog(Context context) {
        super(context);
    }
}
