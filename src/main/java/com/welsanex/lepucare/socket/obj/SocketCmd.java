/*
 * Builds outgoing socket frames, one builder per protocol step. Each builder packs a fixed-size
 * payload and wraps it in a SocketMsg of type 85, whose toBytes adds the header and checksum. The
 * builders differ only in command code and payload layout. Text fields are UTF-8 encoded and cut
 * to fixed slots, so longer values are truncated and shorter ones leave trailing zeros. The
 * device-info and login builders read the shared SocketMsgConst.sessionId (login also reads
 * clientId), and each of these must hold at least four bytes before the call, or the copy throws.
 */
package com.welsanex.lepucare.socket.obj;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.util.ByteArrayKt;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SocketCmd {
    /**
     * 建立连接指令
     */
    public static byte[] buildConnectCmd() {
        // Command 1 has no payload, so the frame is the seven header bytes plus the checksum,
        // eight bytes in all.
        SocketMsg hbMsg = new SocketMsg(85, 1, SocketMsg.emptyPayload);
        return hbMsg.toBytes();
    }

    /**
     * 设备信息指令
     */
    public static byte[] buildDeviceInfoCmd() {
        // Layout: user ID at 0–31, saved member user ID at 32–63, session ID at 64–67, product
        // code at 80–81, serial or fallback at 82–97, timestamp at 98–104; bytes 68–79 and 105–111
        // stay zero.
        byte[] payload = new byte[112];

        try {

            byte[] serialNo = LoginUtil.getUserId().getBytes("UTF-8");

            byte[] serialNo1 = MemberUtil.getSavedUserId().getBytes("UTF-8");

            System.arraycopy(serialNo, 0, payload, 0, Math.min(serialNo.length, 32));
            System.arraycopy(serialNo1, 0, payload, 32, Math.min(serialNo1.length, 32));

            System.arraycopy(SocketMsgConst.sessionId, 0, payload, 64, 4);


            // Needs a selected device to exist; only the first two UTF-8 bytes of its DeviceType
            // are kept.
            MyDevice myDevice = BindDeviceUtils.getSelectedDevice();
            byte[] productCode = myDevice.DeviceType.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(productCode, 0, payload, 80, Math.min(productCode.length, 2));


            // 序列号为空时沿用用户ID
            String macString = myDevice.getSerialNumber();
            byte[] macAddress = serialNo;
            if (!TextUtils.isEmpty(macString)) {
                macAddress = macString.getBytes(StandardCharsets.UTF_8);
            }
            // At most 16 bytes fit, so a longer serial or user ID is cut off at the end of the
            // slot.
            System.arraycopy(macAddress, 0, payload, 82, Math.min(macAddress.length, 16));

            // 获取当前时间
            Date currentDate = new Date();

            // 定义日期格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // 格式化当前时间
            String formattedDate = sdf.format(currentDate);

            byte[] bluetoothName = formattedDate.getBytes("UTF-8");
            // Only the first seven characters of the formatted time fit: the four-digit year, a
            // hyphen and the two-digit month.
            System.arraycopy(bluetoothName, 0, payload, 98, Math.min(bluetoothName.length, 7));
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure, the partly filled payload is still framed and returned.
            e.printStackTrace();
        }

        SocketMsg conMsg = new SocketMsg(85, 3, payload);
        LogUtils.i("03====="+ ByteArrayKt.toHexString(payload));
        return conMsg.toBytes();
    }

    /**
     * 心跳指令
     */
    public static byte[] buildHeartbeatCmd() {
        // The heartbeat payload is a single zero byte, which gives a nine-byte frame.
        byte[] payload = new byte[1];
        SocketMsg hbMsg = new SocketMsg(85, 6, payload);
        return hbMsg.toBytes();
    }

    /**
     * 通知服务器，APP已登录
     */
    public static byte[] buildLoginCmd(byte[] token, byte[] nonce) {

        //token+nonce+sessionId+clientId+nonce
        byte[] payload = new byte[216];

        // The token must have at least 16 bytes or this copy throws. The nonce is copied twice,
        // each time capped at 64 bytes; gaps left by a short nonce and bytes 152–215 stay zero.
        System.arraycopy(token, 0, payload, 0, 16);
        System.arraycopy(nonce, 0, payload, 16, Math.min(nonce.length, 64));
        System.arraycopy(SocketMsgConst.sessionId, 0, payload, 80, 4);
        System.arraycopy(SocketMsgConst.clientId, 0, payload, 84, 4);
        System.arraycopy(nonce, 0, payload, 88, Math.min(nonce.length, 64));
        LogUtils.i("loginCmd====");
        SocketMsg conMsg = new SocketMsg(85, 2, payload);
        return conMsg.toBytes();
    }

    /**
     * Builds the 80-byte payload for command 32. User ID and member ID take 32 bytes each, and
     * weight, height and age take one byte each at 72–74; bytes 64–71 and 75–79 stay zero.
     */
    public static byte[] buildMemberInfoCmd(String userId, String memberId, long reportId, int weight, int height, int age) {
        LogUtils.i("memberId======"+memberId, weight);

        byte[] payload = new byte[80];
        try {
            byte[] userIdArray = userId.getBytes("UTF-8");
            byte[] memberIdArray = memberId.getBytes("UTF-8");
            System.arraycopy(userIdArray, 0, payload, 0, Math.min(userIdArray.length, 32));
            System.arraycopy(memberIdArray, 0, payload, 32, Math.min(memberIdArray.length, 32));
            byte[] reportIdArray = new byte[8];
            System.arraycopy(reportIdArray, 0, payload, 64, reportIdArray.length);

            byte[] weightArray = new byte[1];
            // The cast keeps only the low eight bits, so values over 255 wrap (300 becomes 44);
            // height and age wrap the same way.
            weightArray[0] = (byte) weight;


            byte[] heightArray = new byte[1];
            heightArray[0] = (byte) height;

            byte[] ageArray = new byte[1];
            ageArray[0] = (byte) age;

            System.arraycopy(weightArray, 0, payload, 72, weightArray.length);
            System.arraycopy(heightArray, 0, payload, 73, heightArray.length);
            System.arraycopy(ageArray, 0, payload, 74, ageArray.length);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        SocketMsg conMsg = new SocketMsg(85, 32, payload);
        return conMsg.toBytes();
    }

    /**
     * Builds the 96-byte payload for command 33. The two IDs take the first two 32-byte slots, the
     * report interval goes at 72–73, report content at 74, feedback at 75 and feedback way at 76;
     * the rest stays zero.
     */
    public static byte[] buildUserSettingCmd(String userId, String memberId, long reportStartTime, int reportInterval, String reportContent, String feedback, boolean feedbackWay, String name) {

        byte[] payload = new byte[96];
        try {
            byte[] userIdArray = userId.getBytes("UTF-8");
            byte[] memberIdArray = memberId.getBytes("UTF-8");
            System.arraycopy(userIdArray, 0, payload, 0, Math.min(userIdArray.length, 32));
            System.arraycopy(memberIdArray, 0, payload, 32, Math.min(memberIdArray.length, 32));
            byte[] reportIdArray = new byte[8];
            System.arraycopy(reportIdArray, 0, payload, 64, reportIdArray.length);
            byte[] reportTimeArray = new byte[2];
            // The interval is stored little-endian in two bytes: 600 (0x0258) becomes 0x58 then
            // 0x02. Bits above 16 are dropped.
            reportTimeArray[0] = (byte) reportInterval;
            reportTimeArray[1] = (byte) (reportInterval >> 8);
            System.arraycopy(reportTimeArray, 0, payload, 72, reportTimeArray.length);
            byte[] reportContentArray = new byte[1];
            // Both text fields must be decimal integers. A null or non-numeric value throws
            // NumberFormatException, which the catch below does not handle.
            reportContentArray[0] = (byte) Integer.parseInt(reportContent);

            byte[] feedbackContentArray = new byte[1];
            feedbackContentArray[0] = (byte) Integer.parseInt(feedback);

            System.arraycopy(reportContentArray, 0, payload, 74, reportContentArray.length);
            System.arraycopy(feedbackContentArray, 0, payload, 75, feedbackContentArray.length);


            byte[] feedbackWayArray = new byte[1];
            if (feedbackWay) {
                feedbackWayArray[0] = 0x01;
            } else {
                feedbackWayArray[0] = 0x00;
            }
            System.arraycopy(feedbackWayArray, 0, payload, 76, feedbackWayArray.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SocketMsg conMsg = new SocketMsg(85, 33, payload);
        return conMsg.toBytes();
    }

}
