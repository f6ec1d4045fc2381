package com.welsanex.lepucare.w20;

import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

/** Shared steps of the W20 tests. */
final class W20Support {
    private W20Support() {
    }

    /** A W20 bound as its connect page leaves it (W20BindTest): on the server, then saved and made current on the phone. */
    static MyDevice bindWatch(Store.Account a, String sn) {
        // The serial's last two characters pick the MAC, so "LW2000042" gives "C4:7E:2B:20:42:01".
        String mac = "C4:7E:2B:20:" + sn.substring(sn.length() - 2) + ":01";
        StandInServer.store().bindDevice(a, 36, sn, mac, "ECG watch");
        MyDevice d = new MyDevice("ECG watch", "36", mac, sn, false);
        BindDeviceUtils.addDevice(d);
        return d;
    }
}
