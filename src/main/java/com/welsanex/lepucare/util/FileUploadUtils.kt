/*
 * Builds the monthly upload folder for a file category: the category's Const folder, followed by
 * the year, the padded month number and a trailing slash.
 */
package com.welsanex.lepucare.util

import com.welsanex.lepucare.constant.Const
import java.util.Calendar

object FileUploadUtils {
    @JvmStatic
    fun buildUploadPath(type: String?): String = with(Calendar.getInstance()){
        val year = get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so +1 gives 1 for January before Utils.padZero formats it.
        val month = get(Calendar.MONTH) + 1
        // Any other category, or null, yields an empty string rather than a path.
        when(type){
            "image" -> Const.imageFolder + year + Utils.padZero(month) + "/"
            "ecg" -> Const.ecgFolder + year + Utils.padZero(month) + "/"
            "ppg" -> Const.ppgFolder + year + Utils.padZero(month) + "/"
            "spo2" -> Const.spo2Folder + year + Utils.padZero(month) + "/"
            "fetal" -> Const.fhrFolder + year + Utils.padZero(month) + "/"
            "other" -> Const.otherFolder + year + Utils.padZero(month) + "/"
            "sleep" -> Const.sleepFolder + year + Utils.padZero(month) + "/"
            "feedback" -> Const.feedbackFolder + year + Utils.padZero(month) + "/"
            else -> ""
        }
    }
}
