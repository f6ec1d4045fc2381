/*
 * Wraps one private SharedPreferences file in typed read and write helpers, shared through a
 * single lazily built instance. getInstance must run first: it creates the instance and opens the
 * file, and every helper reads or writes through that handle. Reads return the caller's default,
 * or false, 0 or an empty string, for a missing key.
 */
package com.welsanex.db.util

import android.content.Context
import android.content.SharedPreferences

class SharePrefHelper private constructor(var context: Context) {

    private lateinit var sharedPreferences: SharedPreferences

    fun readBooleanValue(key: String?): Boolean {
        return readBooleanValue(key, false)
    }

    fun readIntValue(key: String?): Int {
        return readIntValue(key, 0)
    }

    fun readStringValue(key: String?): String? {
        return readStringValue(key, "")
    }

    fun readBooleanValue(key: String?, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun readIntValue(key: String?, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun readStringValue(key: String?, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * apply queues the write to disk asynchronously but updates the in-memory values at once, so
     * an immediate read sees the new value.
     */
    fun putBooleanValue(key: String?, value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putIntValue(key: String?, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLongValue(key: String?, value: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun putStringValue(key: String?, value: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun readLongValue(key: String?, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun readLongtValue(key: String?): Long {
        return readLongValue(key, 0)
    }

    companion object {
        @Volatile
        var instance: SharePrefHelper? = null

            /**
             * Only the first caller's context is kept; later calls return the existing instance
             * and ignore their argument.
             */
            fun getInstance(context: Context): SharePrefHelper {
                // The unsynchronized check skips the lock once created; @Volatile makes the
                // published instance visible to other threads.
                if (instance == null) {
                    synchronized(SharePrefHelper::class) {
                        if (instance == null) {
                            instance = SharePrefHelper(context).apply {
                                sharedPreferences = context.getSharedPreferences("evvelor", Context.MODE_PRIVATE)
                            }

                        }
                    }
                }
                return instance!!
            }
    }
}
