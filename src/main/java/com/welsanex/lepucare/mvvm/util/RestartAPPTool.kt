package com.welsanex.lepucare.mvvm.util

import android.content.Context
import android.content.Intent
import kotlin.system.exitProcess

/**
 * 重启应用：重新打开启动页并结束当前进程
 */
object RestartAPPTool {

    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }
}
