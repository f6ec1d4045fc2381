/*
 * Routes a drug purchase. Orders flagged isEle go to UpdateCountAct when more than one unit is
 * ordered, and otherwise straight to the Ele browser. All other orders go to CommonCp with the
 * order id and cart URL. showBuyDialog puts the same path behind the confirm button of an
 * authorization dialog.
 */
package com.galmenix.android.sdk.module.drug;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.drug.otherCp.CommonCp;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.widget.dialog.HHAuthDialog;
import com.orhanobut.logger.Logger;

public class Buy {
    public static void doBuy(Context context, RxData data) {
        try {
            if (data.isEle) {
                // With more than one unit, the user first confirms the count in UpdateCountAct,
                // which fetches fresh data and opens the browser itself. A count of 0 or 1 opens
                // the browser directly.
                if (data.mDrugCount > 1) {
                    UpdateCountAct.start(context, data);
                    return;
                }
                Ele.openEleBrowser(context, data.mEleData);
            } else {
                CommonCp.openDrugCp(context, data.mDrugOrderId, data.cartUrl, true);
            }
        } catch (Exception e) {
            Logger.d("doBuy error:" + e.getMessage());
        }
    }

    public static void onBuyClick(Context context, RxData data, View v) {
        doBuy(context, data);
    }

    public static void showBuyDialog(final Context context,
                                     final RxData data,
                                     final View.OnClickListener clickListener) {
        // Cancel runs the caller's listener, and confirm starts the buy flow.
        new HHAuthDialog.HHAuthDialogBuilder(context).setCancelListener(clickListener)
                .setConfirmListener(v -> onBuyClick(context, data, v))
                .build().show();
    }
}
