/*
 * Groups UI and device helpers: selectable tag chips shown in a dialog, binding a wristband as the
 * user's device, a permissions list, and a background lookup of a body-fat family member. The tag
 * path runs from editTags to showTagDialog, which fills a FlowLayout with one chip per entry of
 * Const.TAG_NAME_RES_IDS through addTagView. When the dialog is dismissed, the FlowLayout's
 * selected tags go to the callback only if they differ from the record's stored tags. bindBand
 * reads the saved device name and address from preferences, stores them on the user, registers a
 * MyDevice locally and, for device types 1 and 2, sends the binding to the server.
 */
package com.welsanex.lepucare.util;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.BaseRecord;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.evvelor.v2.event.Er1Event;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHardwareInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEcgUtil {

    /**
     * Receives the new tag string when the tag dialog closes with a changed selection.
     */
    public interface TagNameCallBackInterFace {
        void onTagSelected(String tags);
    }

    /**
     * Adds one 30dp-high chip whose initial selected state comes from isSelect; the dialog later
     * reads the chosen tags from the FlowLayout rather than from these views.
     */
    public static void addTagView(FlowLayout fl, String tag, boolean isSelect, Context mContext) {
        int height = SizeUtils.dp2px(30);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(3));

        TextView textView = new TextView(mContext);
        textView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(tag);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setSelected(isSelect);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color11));
        textView.setBackgroundResource(R.drawable.shape_r15_bg_49cde6_39_40c6de);

        textView.setOnClickListener(view -> {
            // Deselecting is always allowed; the limit applies only when selecting.
            if (textView.isSelected()) {
                textView.setSelected(false);
            } else {
                //已选满5个时，提示最多选择5个标签
                if (fl.getSelectedCount() >= 5) {
                    ToastHelper.showToast(R.string.tag_hint);
                } else {
                    textView.setSelected(true);
                }
            }
        });
        fl.addView(textView, layoutParams);
    }



    public static void bindBand(Context context, WristBand mBand) {
        //执行绑定操作
        String deviceName = SPUtils.getInstance(Const.DEVICE_SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
        String deviceAddress = SPUtils.getInstance(Const.DEVICE_SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_ADDRESS");

        User user = LoginUtil.getUser();
        user.DeviceName = deviceName;
        user.MacAddress = deviceAddress;
        LoginUtil.saveUser(context, user);//存储绑定的智能手表的信息
        mBand.setSdkType(4);
        // Defaults to 2 when no type is stored, which also qualifies for the server upload below.
        int deviceType = SPUtils.getInstance(Const.DEVICE_SP_NAME).getInt("device_type", 2);
        Const.CURRENT_DEVICE_NAME = deviceName;
        // The serial number from the hardware info held by ViewData goes to both MyDevice and the
        // server payload.
        ProtoBufHardwareInfo hardwareInfoProto = ViewData.getHardwareInfoData();
        MyDevice myDevice = new MyDevice();
        myDevice.setDeviceName(deviceName);
        myDevice.setMacAddress(mBand.getAddress());
        myDevice.setDeviceType(String.valueOf(deviceType));
        myDevice.setSerialNumber(hardwareInfoProto.getSn());
        LogUtils.i(myDevice.toString());
        BindDeviceUtils.addDevice(myDevice);

        //设备类型为1或2时，将绑定信息上传到服务器
        if ("1".equals(myDevice.DeviceType) || "2".equals(myDevice.DeviceType)) {
            try {
                JSONObject json = new JSONObject();
                // The account id is sent as a number, so the stored user id must be numeric text.
                json.put("accountId", Integer.parseInt(LoginUtil.getUserId()));
                json.put("deviceType", deviceType);
                json.put("deviceSn", hardwareInfoProto.getSn());
                json.put("macAddress", mBand.getAddress());
                json.put("deviceName", deviceName);
                BindDeviceUtils.bindDeviceToServer(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void editTags(BaseRecord baseRecord, Context mContext, TagNameCallBackInterFace h) {
        // Tags can only be edited on records that have been uploaded; other records only show a
        // toast.
        if (baseRecord.hasUploaded()) {
            showTagDialog(baseRecord, mContext, h);
        } else {
            ToastHelper.showToast(R.string.record_become_invalid);
        }
    }

    public static void warmUp(Context mContext) {

    }

    /**
     * Mixes two permission groups with two single storage permissions.
     */
    public static String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission_group.PHONE,
                Manifest.permission_group.SMS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
    }

    public static void showTagDialog(BaseRecord mDataBean, Context mContext, TagNameCallBackInterFace h) {
        QMUIDialog qmuiDialog = new QMUIDialog.CustomDialogBuilder(mContext)
                .setLayout(R.layout.dialog_tag_select_layout)
                .create(Const.DIALOG_STYLE);


        TextView txtCancel = qmuiDialog.findViewById(R.id.txt_tag_dialog_cancel);

        SPUtils spUtils = SPUtils.getInstance();
        boolean bigSizeModel = spUtils.getBoolean("big_size_model", false);
        if (bigSizeModel) {
            txtCancel.setTextSize(12);
        }

        FlowLayout fl = qmuiDialog.findViewById(R.id.fl_tag_select);

        String[] selectTags = new String[0];
        if (!TextUtils.isEmpty(mDataBean.getTagsName())) {
            // Stored tags are separated by '|'; it is escaped because split takes a regular
            // expression.
            selectTags = mDataBean.getTagsName().split("\\|");
        }

        List<String> tagList = Arrays.asList(selectTags);

        for (int i = 0; i < Const.TAG_NAME_RES_IDS.length; i++) {
            String tagName = mContext.getString(Const.TAG_NAME_RES_IDS[i]);
            // Chips appear in Const.TAG_NAME_RES_IDS order and are preselected when their
            // localized text matches a stored tag, so matching depends on the current language.
            addTagView(fl, tagName, tagList.contains(tagName), mContext);
        }
        qmuiDialog.show();

        // The listener runs however the dialog is dismissed, and the callback is skipped when the
        // selection equals the stored string.
        qmuiDialog.setOnDismissListener(dialog -> {
            String tags = fl.getSelectedTags();
            if (TextUtils.equals(mDataBean.getTagsName(), tags)) {
                return;
            }

            h.onTagSelected(tags);
        });
    }



    public static void loadMemberList(String finalFamilyid) {
        // The lookup runs on the io scheduler; the empty subscriber on the main thread only starts
        // the chain.
        io.reactivex.Observable.just(0)
                .map(integer -> {
                    List<BodyFatUserBean> users = BodyFatDataParser.listUserBeans();
                    for (BodyFatUserBean user : users) {
                        // Each user whose FamilyID matches sets the current family and posts its
                        // own choose_member event.
                        if (user.FamilyID.equals(finalFamilyid)) {
                            LogUtils.i("getMemberList", finalFamilyid);
                            MemberUtil.setCurrentFamilyId(user.FamilyID);

                            Er1Event event = new Er1Event("choose_member");
                            HashMap<String, Object> it = new HashMap<>();
                            // Keyed by the runtime class's simple name, so receivers look up the
                            // user by that name.
                            it.put((user.getClass().getSimpleName()), user);
                            event.setData(it);
                            // Posted from the io thread, so the thread each subscriber receives it
                            // on depends on that subscriber's thread mode.
                            EventBus.getDefault().post(event);
                        }
                    }

                    return users;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(users -> {

                });
    }
}
