/*
 * Callback pair for a read keyed by mac and read address; both methods default to doing nothing.
 */
package me.jessyan.armscomponent.commonsdk.listener;

import java.io.IOException;

public interface ReadBleFileListener {
    default void onBleReadSuccess(String mac, byte readAddress, byte[] data) throws IOException{

    }
    default void onReadFailed(String mac, byte readAddress, byte stateCode){

    }
}
