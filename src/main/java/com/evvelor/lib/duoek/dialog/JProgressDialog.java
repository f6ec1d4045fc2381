/*
 * Keeps one shared progress dialog in a static field and cancels it when one is assigned, logging
 * any exception instead of rethrowing it.
 */
package com.evvelor.lib.duoek.dialog;

import android.app.ProgressDialog;

public class JProgressDialog {

    public static ProgressDialog progressDialog;

    public static void cancel() {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
