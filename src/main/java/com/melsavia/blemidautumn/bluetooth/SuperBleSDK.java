/*
 * Gives the app its entry points: the stored sdk type picks the command builder, the ble comes
 * from BleFactory, and listeners are registered through BaseBleReceiver. The type is read from
 * preferences on every call, so switchSDKTYpe changes what the next getSDKSendBluetoothCmdImpl
 * returns.
 */
package com.melsavia.blemidautumn.bluetooth;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.MelsaviaSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.MtkSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ZGSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.melsavia.blemidautumn.library.KLog;

/**
 * the entry of the sdk for the app
 */
public class SuperBleSDK {

    /**
     * the ble of the bound BleService; null before the service was created
     */
    public static AbsBle createInstance(Context context) {
        // Ignores context and casts BleFactory.getBle, so it returns null until createBle has run.
        return (AbsBle) BleFactory.getBle();
    }

    /**
     * the command builder of the current sdk type
     */
    public static BaseSendBluetoothCmdImpl getSDKSendBluetoothCmdImpl(Context context) {
        // 1, 2 and 3 each pick their own builder. 4, 5 and any other value, including the default
        // 4 when nothing was saved, get the protobuf builder. Only the mtk builder takes the
        // context.
        switch (readSdkType(context)) {
            case 1:
                return MelsaviaSendBluetoothCmdImpl.getInstance();
            case 2:
                return MtkSendBluetoothCmdImpl.getInstance(context);
            case 3:
                return ZGSendBluetoothCmdImpl.getInstance();
            default:
                return ProtoBufSendBluetoothCmdImpl.getInstance();
        }
    }

    public static void switchSDKTYpe(Context context, int sdkType) {
        KLog.i("switchSDKTYpe " + sdkType);
        BleFactory.saveSdkType(context, sdkType);
    }

    public static int readSdkType(Context context) {
        return BleFactory.readSdkType(context);
    }

    public static boolean isProtoBuf(Context context) {
        int sdkType = readSdkType(context);
        // True only for 4 and 5, which includes the default when nothing was saved.
        return sdkType == 4 || sdkType == 5;
    }

    /**
     * the handler gets what the service broadcasts
     */
    public static void addBleListener(Context context, IDataReceiveHandler handler) {
        BaseBleReceiver.getInstance(context, handler);
    }
}
