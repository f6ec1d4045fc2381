/*
 * Checks whether location is on. If it is off, it offers a dialog whose positive button opens the
 * system location settings.
 */
package com.welsanex.lepucare.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;

import androidx.appcompat.app.AlertDialog;

import com.welsanex.lepucare.R;

public class GpsUtil {

    /**
     * 判断定位是否开启，GPS或者网络定位开启一个就认为是开启的
     *
     * @return true 表示开启
     */
    public static final boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // These literals equal LocationManager.GPS_PROVIDER and NETWORK_PROVIDER.
        boolean gps = lm.isProviderEnabled("gps");
        boolean network = lm.isProviderEnabled("network");
        boolean isStart = gps || network;
        return isStart;
    }

    public static final void showGpsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.location_not_enabled_title)
                .setMessage(R.string.location_not_enabled_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // When settings closes, the calling activity receives request code 887 in
                        // onActivityResult and can check the state again there.
                        activity.startActivityForResult(intent, 887);
                        dialog.dismiss();
                    }
                }).show();
    }

}
