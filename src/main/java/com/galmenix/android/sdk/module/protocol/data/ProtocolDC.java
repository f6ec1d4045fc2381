/*
 * Sends the agreement request for a given version; ProtocolLoader reads the parsed result from
 * mData once the listener is called.
 */
package com.galmenix.android.sdk.module.protocol.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.util.HashMap;

public class ProtocolDC extends HHDataController<ProtocolResult> {

    public ProtocolDC(Context context) {
        super(context);
    }

    public void fetchProtocol(String docVersion, HHDataControllerListener listener) {
        // The version travels as the single request parameter docVersion, for example "0" when
        // none is cached.
        HashMap<String, Object> map = Maps.ofOne("docVersion", docVersion);
        ProtocolConfig config = new ProtocolConfig(map);
        request(config, listener);
    }
}
