/*
 * Loads open-card details for a single card. getOpenCardInfo puts the id under "informationId",
 * sends an OpenCardConfig through the inherited request call, and hands the controller's mData to
 * the caller's callback when the request finishes.
 */
package com.galmenix.android.sdk.module.card.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import java.util.HashMap;

public class OpenCardDC extends HHDataController<OpenCardModel> {

    public interface OpenCardInterface {
        void onInfoLoaded(OpenCardModel info);
    }

    public OpenCardDC(Context context) {
        super(context);
    }

    public void getOpenCardInfo(long id, final OpenCardInterface listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("informationId", id);
        request(new OpenCardConfig(params), new HHDataControllerListener() {
            @Override
            public void onDataResult(boolean success, String errorDes) {
                // The callback runs on both success and failure, and success and errorDes are
                // ignored. Callers therefore get whatever mData holds at that moment and must
                // check it themselves. A null listener simply drops the result.
                if (listener != null) {
                    listener.onInfoLoaded(mData);
                }
            }
        });
    }
}
