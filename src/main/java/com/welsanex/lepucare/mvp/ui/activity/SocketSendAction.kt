/*
 * Logs a byte array as hex, then hands it to the activity's socket thread to send.
 */
package com.welsanex.lepucare.mvp.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.ble.util.toHex

class SocketSendAction(private val bytes: ByteArray,
                       private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        LogUtils.i("bytes======${bytes.toHex()}")
        // Nothing is sent when socketThread is null.
        activity.socketThread?.send(bytes)
    }
}
