/*
 * Handles a tapped push notification in the Umeng notification-click flow. onMessage passes the
 * intent's "body" string to openPageForMessage, which parses it as JSON, reads body.custom.type
 * and starts the matching screen with ids from that same object, then finishes. Types without a
 * branch open the message list. If the JSON or a required key is missing, the stack trace is
 * printed and the activity neither navigates nor finishes.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvvm.ui.FamilySpaceActivity;
import com.welsanex.lepucare.mvvm.ui.MessageActivity;
import com.welsanex.lepucare.mvvm.ui.SpaceDetailActivity;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineNotifiActivity extends UmengNotifyClickActivity {
    /**
     * Values compared with custom.type; 5 has no constant here and falls to the default
     * message-list branch.
     */
    public final int typeWeekly = 1;
    public final int typeReport = 2;
    public final int typeNotice = 3;
    public final int typeMain = 4;
    public final int typeSpace = 6;
    public final int typeFamily = 7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        openPageForMessage(body);
    }

    public void openPageForMessage(String body) {
        //        类中跳转功能模块入口
        try {
            JSONObject jsonObject;
            jsonObject = new JSONObject(body);
            // The payload is nested two levels deep, and each getJSONObject throws JSONException
            // on a missing key, which ends in the catch.
            jsonObject = jsonObject.getJSONObject("body");
            jsonObject = jsonObject.getJSONObject("custom");
            int type = jsonObject.getInt("type");

            if (type == typeWeekly) {  //周报
                String weeklyId = jsonObject.getString("weeklyId");
                String memberId = jsonObject.getString("memberId");
                startActivity(new Intent(this, WeeklyDetailsActivity.class)
                        .putExtra("weeklyId", weeklyId)
                        .putExtra("memberId", memberId));
            } else if (type == typeReport) {  //AI报告
                String fileId = jsonObject.getString("fileId");
                String reportUrl = jsonObject.getString("reportUrl");
                startActivity(new Intent(this, NoticeAiResultActivity.class)
                        .putExtra("fileId", fileId)
                        .putExtra("filePath", reportUrl));
            } else if (type == typeNotice) {
                String fileId = jsonObject.getString("fileId");
                startActivity(new Intent(this, NoticeAiResultActivity.class)
                        .putExtra("fileID", fileId));
            } else if (type == typeMain) {
                startActivity(new Intent(this, MainActivity.class));
                // Besides opening the main screen, writes 2 under "data_history" in the user
                // preference file.
                SPUtils.getInstance(Const.configUserPrefsName).put("data_history", 2);
            } else if (type == typeSpace) { //空间邀请
                int spaceId = jsonObject.getInt("spaceId");
                String spaceName = jsonObject.getString("spaceName");
                int inviteStatus = jsonObject.getInt("inviteStatus");
                // Status 2 opens the space detail with its id and name; any other status opens the
                // message list.
                if (inviteStatus == 2) {
                    startActivity(new Intent(this, SpaceDetailActivity.class)
                            .putExtra("spaceId", spaceId)
                            .putExtra("spaceName", spaceName));
                } else {
                    startActivity(new Intent(this, MessageActivity.class));
                }
            } else if (type == typeFamily) { //家庭成员列表
                startActivity(new Intent(this, FamilySpaceActivity.class));
            } else {
                startActivity(new Intent(this, MessageActivity.class));
            }
            // Reached only when parsing and every read in the chosen branch succeed.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
