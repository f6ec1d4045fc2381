/*
 * Holds a single upload directory path: UPLOAD_DIR followed by the year and the padded month,
 * fixed once per process.
 */
package com.welsanex.lepucare.mvp.inter

import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.util.Utils
import java.util.Calendar

class Er1UploadData {
    companion object {
        // 按年月生成的上传目录，类加载时确定
        val uploadDirectory: String

        init {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so March gives 2 here and becomes 3.
            val month = c[Calendar.MONTH] + 1
            uploadDirectory = Const.UPLOAD_DIR + year + Utils.padZero(month) + "/"
        }

    }
}
