/*
 * Copies one stored member's profile into the static patient fields of RecordReportUtils for a
 * later report; when no member matches the id nothing is written, so the fields keep whatever an
 * earlier call set.
 */
package com.welsanex.lepucare.er1;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.welsanex.lepucare.R;

public class ReportUtil {
    // 根据成员id填充报告中的用户信息
    public static void fillReportInfo(Context c, String uuid){
        BodyFatUserBean userInfo = MemberUtil.findMemberById(uuid);
        if(userInfo==null){
            return;
        }
        RecordReportUtils.patientName = userInfo.memberName;
        // Sex code "1" gives the male string, "2" the female string, and any other value, null
        // included, gives an empty string.
        RecordReportUtils.patientGender = "1".equals(userInfo.Sex)?c.getString(R.string.male): ("2".equals(userInfo.Sex)?c.getString(R.string.female):"");
        RecordReportUtils.patientHeight = userInfo.Height+"cm";
        RecordReportUtils.patientWeight = userInfo.Weight+"kg";
        RecordReportUtils.patientBirthday = userInfo.DateBirth;
        LogUtils.i(userInfo.Sex,userInfo.DateBirth,userInfo.DateBirth);
    }
}
