/*
 * Routes all logging through StreamLog, which init sets up to write both to the console and to
 * files. Every level method funnels into one private log call. That call drops the message when
 * logging is disabled, finds the calling frame to build a "(File:line).method:" prefix and a
 * fallback tag, and hands the result to point. point prunes old stream_log_ dumps, deleting the
 * oldest when there are more than seven, and then emits the message with StreamLog.e, so every
 * level is written at error level. init must run before the first log call, because point reads
 * the context it stores.
 */
package com.welsanex.blepro.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import io.getstream.log.CompositeStreamLogger
import io.getstream.log.StreamLog
import io.getstream.logging.file.FileStreamLogger
import io.getstream.log.kotlin.KotlinStreamLogger
import java.io.File
import java.util.Arrays
import java.util.Comparator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object LogUtil {
    /**
     * This is set only by init. If point reads it before then, the access throws inside point's
     * try, so the message is lost.
     */
    private lateinit var context: Context

    /**
     * Checked first in log. When it is false, no stack walk and no write happen.
     */
    private var logEnabled = true

    /**
     * This is the default tag for every level method. A blank custom tag is replaced by the
     * caller's simple class name instead.
     */
    private var tag = "*ble:v"
    /**
     * Checked in both log and point. When it is false, messages are built but never emitted.
     */
    private var isSaveLog = true

    fun init(context: Context) {
        this.context = context
        val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
        val logDir = context.filesDir
        val dumpDir = context.getExternalFilesDir(null)
        // Caps the file logger at 100 MB and records the app version and the device maker and SDK
        // level. If package info is missing, the version falls back to -1 and an empty name.
        val fileConfig = FileStreamLogger.Config(
            100 * 1024 * 1024,// Max 100 MB
            filesDir = logDir,
            externalFilesDir = dumpDir,
            FileStreamLogger.Config.App(packageInfo?.versionCode?.toLong() ?: -1, packageInfo?.versionName.orEmpty()),
            FileStreamLogger.Config.Device("${Build.MANUFACTURER} ${Build.DEVICE}", Build.VERSION.SDK_INT)
        )

        val fileStreamLogger = FileStreamLogger(fileConfig)
        // Each StreamLog call reaches both the Kotlin logger and the file logger.
        StreamLog.install(CompositeStreamLogger(
            KotlinStreamLogger(),
            fileStreamLogger
        ))
    }

    fun saveLog(save: Boolean) {
        isSaveLog = save
    }

    fun e(msg: String, customTag: String = tag) {
        log( customTag, msg)
    }

    /**
     * The numeric overloads log the value's toString, so 3.5f is logged as "3.5".
     */
    fun e(msg: Int, customTag: String = tag) {
        log( customTag, msg.toString())
    }

    fun e(msg: Float, customTag: String = tag) {
        log( customTag, msg.toString())
    }

    fun e(msg: Long, customTag: String = tag) {
        log( customTag, msg.toString())
    }

    fun i(msg: String, customTag: String = tag) {
        log( customTag, msg)
    }

    fun json(msg: String, customTag: String = tag) {
        log( customTag, formatJson(msg))
    }

    fun v(msg: String, customTag: String = tag) {
        log( customTag, msg)
    }

    fun w(msg: String, customTag: String = tag) {
        log( customTag, msg)
    }

    fun d(msg: String, customTag: String = tag) {
        log( customTag, msg)
    }

    fun enableLog(enable: Boolean) {
        logEnabled = enable
    }


    private fun findIndex(elements: Array<StackTraceElement>): Int {
        // Frames below index 5 are never checked. The method returns the first later frame that is
        // outside LogUtil and whose method name does not start with "log", or -1 if no frame
        // matches.
        for (i in 5 until elements.size) {
            val element = elements[i]
            if (element.className != LogUtil::class.java.name && element.methodName.startsWith("log").not()) {
                return i
            }
        }
        return -1
    }

    /**
     * Objects and arrays are re-indented with four spaces, and other text is returned trimmed. On
     * a parse error the stack trace is printed and the text "kotlin.Unit" is logged in place of
     * the input.
     */
    private fun formatJson(json: String): String {
        try {
            val t = json.trim()
            val result = when {
                t.startsWith("{") -> JSONObject(t).toString(4)
                t.startsWith("[") -> JSONArray(t).toString(4)
                else -> t
            }
            return result
        } catch (e: JSONException) {
            e.printStackTrace()
            return Unit.toString()
        }
    }

    private fun handleTag(element: StackTraceElement, customTag: String): String {
        var mCustomTag = customTag
        // A blank tag such as "" becomes the caller's class name after its last dot, such as
        // "MainActivity".
        if (customTag.isBlank()) {
            mCustomTag = element.className.substringAfterLast(".")
        }
        return mCustomTag
    }

    private fun log(customTag: String, msg: String) {
        if (logEnabled.not()) return
        val stackTrace = Thread.currentThread().stackTrace
        val element = stackTrace[findIndex(stackTrace)]
        val tag = handleTag(element, customTag)
        // The result looks like "(MainActivity.kt:42).onCreate:  connected".
        val message = "(${element.fileName}:${element.lineNumber}).${element.methodName}:  $msg"
        if (isSaveLog) {
            point(tag, message)
        }
    }

    private fun point(tag: String, msg: String) {
        try {
            if (isSaveLog) {
                val curDir = context.getExternalFilesDir(null)?.path
                val dirLog = File(curDir.toString())
                // Only the logger's dumps (stream_log_*.txt) are rotated; FileStreamLogger swaps its
                // internal files itself, and the other files of the folder are the app's own.
                val files = dirLog.listFiles { f -> f.name.startsWith("stream_log_") }

                val curFileSize = dirLog.length()

                // 文件超过7个或超过100MB时，删除最旧的文件
                if (files != null && (files.size > 7 || curFileSize > 100 * 1024 * 1024)) {
                    // Sorting by lastModified ascending puts the oldest dump at files[0]. Only
                    // that one file is deleted per call, so an excess shrinks by one per message.
                    Arrays.sort(files, object : Comparator<File>{
                        override fun compare(file: File, file1: File): Int {
                            val diff = file.lastModified() - file1.lastModified()
                            return if (diff > 0) {
                                1
                            } else if (diff == 0.toLong()) {
                                0
                            } else {
                                -1
                            }
                        }
                        override fun equals(obj: Any?): Boolean {
                            return true
                        }
                    })
                    files[0].delete()
                }
                // This runs after the rotation check, so the message is written whether or not a
                // file was deleted.
                StreamLog.e(tag) { msg }
            }
        } catch (e: Exception) {
            // Any failure, such as reading the context before init, is printed here. The message
            // is dropped instead of being thrown to the caller.
            e.printStackTrace()
        }
    }
}
