/*
 * Stores and reads single values in one private preferences file. Every call opens that file by
 * name, so all methods share it. Writes use apply(), which updates the in-memory values at once
 * and saves them to disk in the background.
 */
package com.welsanex.lepucare.mvvm.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 简单的 SharedPreferences 读写；没有保存过的 key 读出 null / false
 */
object PreferenceUtils {

    private const val PREFS_NAME = "preference_utils"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    fun putString(context: Context, key: String, value: String?) {
        // A null value removes the key, so a later getString returns null.
        prefs(context).edit().putString(key, value).apply()
    }

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    /**
     * 按值的类型写入：String、Boolean、Int、Long、Float，其它类型存为 toString()
     */
    fun put(context: Context, key: String, value: Any) {
        val editor = prefs(context).edit()
        // A type outside this list goes to toString(); for example, the Double 3.5 is stored as
        // the string "3.5" and can be read back with getString.
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
