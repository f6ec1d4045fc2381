/*
 * Static helpers for hex formatting bytes with the shared hexDigits table, and for pruning the
 * stored user-to-member match list. checkUserMatchMember reads JSON from preferences, edits the
 * parsed data, and writes it back under the same key.
 */
package com.welsanex.lepucare.ble.util

import android.content.Context
import com.google.gson.Gson
import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.mvvm.ui.UserMatchData
import com.welsanex.lepucare.mvvm.util.PreferenceUtils
import com.welsanex.lepucare.util.LoginUtil

class Utils {
    companion object {

        /**
         * byte转化为16进制的字符串
         */
        fun bytesToHex(bytes: ByteArray): String {
            // Each byte takes three chars, two hex digits and a comma, so the output keeps a
            // trailing comma: [0x1A, 0x02] gives "1A,02,".
            val chars = CharArray(bytes.size * 3)
            for (j in bytes.indices) {
                val value = bytes[j].toInt() and 0xFF
                chars[j * 3] = hexDigits[value ushr 4]
                chars[j * 3 + 1] = hexDigits[value and 0x0F]
                chars[j * 3 + 2] = ','
            }
            return String(chars)
        }

        /**
         * 检查绑定家庭成员绑定用户成员
         */
        @JvmStatic
        fun checkUserMatchMember(context: Context, familyId: String) {
            val userMatch = PreferenceUtils.getString(context, "key_check_me_user_match")
            val userMatchData =
                if (userMatch != null) UserMatchData.parse(userMatch) else null
            // Only the first entry whose userId equals the current user is checked. It is removed
            // and saved back only when either member id equals familyId. The read uses the passed
            // context, but the write uses BaseContext.getContext().
            userMatchData?.data?.find { device -> device.userId == LoginUtil.getUserId() }?.also { member ->
                if (member.memberId1 == familyId || member.memberId2 == familyId) {
                    userMatchData.data.remove(member)
                    PreferenceUtils.putString(
                        BaseContext.getContext(),
                        "key_check_me_user_match", Gson().toJson(userMatchData)
                    )
                }
            }
        }

        /**
         * 将一个字节转成16进制字符串
         */
        fun getHexUppercase(b: Byte): String {
            // The high nibble comes from masking then shifting, so byte 0xAB gives "0xAB".
            val hex = "0x" + hexDigits[b.toInt() and 0xf0 shr 4] + hexDigits[b.toInt() and 0xf]
            return hex
        }

    }
}
