/*
 * Relaunches the app from its launch activity and then ends the current process.
 */
package com.welsanex.lepucare.mvvm.util

import android.content.Context
import android.content.Intent

/**
 * 重启应用：重新打开启动页并结束当前进程（killProcess 结束本进程，新进程从启动页读取设置）
 */
object RestartAPPTool {

    fun restartApp(context: Context) {
        // With no launch intent it returns without killing the process.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
