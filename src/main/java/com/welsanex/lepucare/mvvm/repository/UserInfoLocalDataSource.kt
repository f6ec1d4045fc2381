/*
 * Builds the device user list for the logged-in account and saves it to a file named after its
 * CRC. getUserListEnd reads BodyFatUserBean rows on the IO dispatcher and sorts them with
 * compareRecordCreateTime. It keeps at most ten and converts each into a LeBp2wUserInfo with a
 * width-limited name and an icon from createIcon. The list then goes to
 * BleUtilService.setUserList, is serialized and checksummed, and becomes the only file in the crc
 * folder. The file and checksum are returned together.
 */
package com.welsanex.lepucare.mvvm.repository

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Pair
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.LeBp2wUserInfo
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.utils.CrcUtil
import com.welsanex.lepucare.app.BaseContext
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean
import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import com.welsanex.lepucare.mvvm.util.ext.isDigit
import com.welsanex.lepucare.mvvm.util.ext.isLatinLetter
import com.welsanex.lepucare.mvvm.util.ext.isSpace
import com.welsanex.lepucare.mvvm.util.ext.isSupplementary
import com.welsanex.lepucare.util.BitmapConvertor
import com.welsanex.lepucare.util.LoginUtil
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class UserInfoLocalDataSource @Inject constructor(
) : ILocalDataSource {
    // 根据昵称生成图标
    private fun createIcon(name: String): LeBp2wUserInfo.Icon{
        // Width and height are taken from the rendered text bitmap, so they describe the pixels
        // stored in icon.data.
        val icon = LeBp2wUserInfo.Icon()
        val bitmapConvertor = BitmapConvertor(BaseContext.getInstance())
        val bitmap = bitmapConvertor.createTextBitmap(name)
        icon.height = bitmap.height
        icon.width = bitmap.width
        val byteData = bitmapConvertor.convertToBytes(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height))
        icon.data = byteData
        return icon
    }
    /**
     * Compares only the first 10 characters, parsed as yyyy-MM-dd, so two records from the same
     * day give 0 whatever their time. A null time or a parse failure also gives 0. An earlier day
     * gives -1, so the oldest records sort first.
     */
    private fun compareRecordCreateTime(bodyFatUserBean1: BodyFatUserBean, bodyFatUserBean2: BodyFatUserBean): Int {
        val recordCreateTime1 = bodyFatUserBean1.RecordCreateTime
        val recordCreateTime2 = bodyFatUserBean2.RecordCreateTime
        if (recordCreateTime1 == null || recordCreateTime2 == null)
            return 0
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // 注意：SimpleDateFormat构造函数的第一个参数是输入字符串的格式，第二个参数是Locale实例。
        try {
            val date1 = sdf.parse(recordCreateTime1.substring(0, 10)) // 截取前10个字符，即日期部分
            val date2 = sdf.parse(recordCreateTime2.substring(0, 10))
            val time1 = date1.time
            val time2 = date2.time
            return if (time1 > time2)
                1
            else if (time1 < time2)
                -1
            else 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    // 获取本地存储的用户列表
    suspend fun getUserListEnd(model:Int): Pair<File, Int> {
        // The query, sorting and conversion run on Dispatchers.IO, while the BLE hand-off and file
        // writing below run on the caller's dispatcher.
        val userList = withContext(Dispatchers.IO){
            val findList = LitePal.where("UserID=?", LoginUtil.getUserId()).find(BodyFatUserBean::class.java)
            // 按记录创建时间排序
            findList.sortWith { o1, o2 -> compareRecordCreateTime(o1, o2) }
            // Only the first ten sorted records are kept; shorter lists pass through whole.
            val bodyFatUserBeans =if (findList.size > 10) findList.subList(0,10) else findList
            val userListManager = LeBp2wUserList()
            for (bodyFatUserBean in bodyFatUserBeans){
                val userInfo = LeBp2wUserInfo()
                userInfo.userId = bodyFatUserBean.UserID.toInt()
                userInfo.uid = bodyFatUserBean.FamilyID.toInt()
                userInfo.fName = ""
                if (!TextUtils.isEmpty(bodyFatUserBean.DateBirth)) {
                    userInfo.birthday = bodyFatUserBean.DateBirth.substring(0, 10)
                } else {
                    userInfo.birthday = "0-0-0"
                }
                userInfo.height = bodyFatUserBean.getFatScaleHeight()
                userInfo.weight = bodyFatUserBean.getFatScaleWeight()
                // Sex "1" maps to gender 0; any other value, null included, maps to 1.
                userInfo.gender = if ("1" == bodyFatUserBean.Sex) 0 else 1
                // 按字符显示宽度截断昵称，超出时追加省略号
                var length = 0
                val nameStr = StringBuilder()
                var isFull = false
                var i = 0
                // Each char adds a width cost: 16 for Latin letters and unlisted chars, 11 for
                // digits, 9 for spaces and 20 for isSupplementary. The char that pushes the total
                // past 94 is dropped and "..." is appended. For example, five letters cost 80 and
                // a sixth reaches 96, giving five letters plus "...". Eight digits (88) fit, but a
                // ninth (99) does not.
                while (i < bodyFatUserBean.memberName.length) {
                    var ch = bodyFatUserBean.memberName[i]
                    when {
                        ch.isLatinLetter(ch) -> length += 16
                        ch.isDigit(ch) -> length += 11
                        ch.isSpace(ch) -> length += 9
                        ch.isSupplementary(ch) -> {
                            length += 20
                            // An isSupplementary char that fits and is not last is appended
                            // together with the char after it, at a single cost of 20.
                            if (length <= 94 && i + 1 < bodyFatUserBean.memberName.length) {
                                nameStr.append(ch)
                                i++
                                ch = bodyFatUserBean.memberName[i]
                            }
                        }
                        else -> length += 16
                    }
                    if (length > 94) {
                        isFull = true
                        break
                    }
                    nameStr.append(ch)
                    i++
                }
                if (isFull) nameStr.append("...")
                userInfo.name = nameStr.toString()
                // The icon is drawn from the truncated name, including any "...".
                userInfo.icon = createIcon(nameStr.toString())
                userListManager.userList.add(userInfo)
            }
            userListManager
        }

        LogUtils.i("bp2p 用户列表文件获取成功，写设备")
        BleUtilService.setUserList(userList,model)
        val userListBytes = userList.toBytes()
        // 计算CRC校验码
        val userListCRC = CrcUtil.calCRC32(userListBytes)
        LogUtils.i("bp2p calCRC32:$userListCRC")
        val files = BaseContext.getInstance().getExternalFilesDir(null)
        val rootDir = File(files!!.absolutePath, "crc")
        // Emptying or creating the folder leaves the new .dat as its only file, so createNewFile
        // normally succeeds.
        if (rootDir.exists()){
            val fileList = rootDir.listFiles()
            if (fileList != null) {
                for (i in fileList.indices){
                    fileList[i].delete()
                }
            }
        }else{
            rootDir.mkdirs()
        }
        val headFile = File(files.absolutePath, "/crc/" + userListCRC + ".dat")
        try {
            // If creating or writing fails, the exception is only printed and the Pair is still
            // returned.
            if (headFile.createNewFile()) {
                val fos = FileOutputStream(headFile)
                fos.write(userListBytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The path is <external files>/crc/<crc>.dat, and the CRC is narrowed with toInt().
        return Pair(headFile, userListCRC.toInt())
    }
}
