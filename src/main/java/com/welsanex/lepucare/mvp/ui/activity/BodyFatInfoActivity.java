/*
 * Displays which kind of scale is current and removes its binding after the user confirms.
 * initView picks the image and name from the CustomUtils device checks and uses smaller text sizes
 * when the large-text preference is on. onClickUnBind confirms with a dialog, then runs the steps
 * for the matching device branch. Every branch ends by posting a "ble_un_bind" event and closing
 * the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bf.event.BodyFatEvent;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.manager.BleBfsRealMeasureManager;
import com.welsanex.lepucare.manager.SyncManager;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LescaleBleUtils;
import com.evvelor.lib.duoek.activity.BaseActivity;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.greenrobot.eventbus.EventBus;

/********************************************************************************
 ** Shows the bound body fat scale and lets the user unbind it
 *
 ********************************************************************************/

@Route(path = "/app/BodyFatInfoActivity")
public class BodyFatInfoActivity extends BaseActivity
{
    @BindView(R.id.tv_bodyfat_bound_status)
    TextView tvBodyfatBoundStatus;


    @BindView(R.id.image_bodyfat_bound)
    ImageView imageView;

    @BindView(R.id.tv_name)
    TextView textView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_body_fat_info;
    }


    @Override
    public void initView() {
        super.initView();

        // The checks run in order, so a device matching the first check takes that branch.
        // Anything matching neither check gets the last image and name.
        if (CustomUtils.isCurrentDevice10()) {
            imageView.setBackgroundResource(R.mipmap.iv_bfs);
            textView.setText(R.string.str_014d);
        } else if (CustomUtils.isCurrentDevice4()) {
            imageView.setBackgroundResource(R.mipmap.iv_fat);
            textView.setText(R.string.str_0415);
        } else {
            imageView.setBackgroundResource(R.mipmap.f2_pro_mid_black);
            textView.setText(R.string.str_0288);
        }

        //sp的方式记录是否改变了字体大小
        boolean isBigModel = SPUtils.getInstance().getBoolean("big_size_model", false);
        // setTextSize with a bare number uses scaled pixels, so 14 and 12 are sp values.
        if (isBigModel) {
            textView.setTextSize(14);
            tvBodyfatBoundStatus.setTextSize(12);
        }
    }

    @OnClick(R.id.id_0180)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.id_01dd)
    public void onClickUnBind() {

        // With no current device, the button does nothing and no dialog appears.
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.str_0891)
                .content(R.string.str_0bfb)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // Pending downloads are cleared before any device state is removed.
                    SyncManager.getInstance().clearDownLoad();
                    if (CustomUtils.isCurrentDevice10()) {
                        BindDeviceUtils.unbindDeviceType(10);
                        BleBfsRealMeasureManager.INSTANCE.unBindBleBfsDevice();
                    } else if (CustomUtils.isCurrentDevice4()) {
                        // This branch also blanks the stored address and name and posts a
                        // BodyFatEvent "need_disConnect".
                        BindDeviceUtils.unbindDeviceType(4);
                        SPTool.setBodyFatS1DeviceAddress("");
                        SPTool.setBodyFatS1DeviceName("");
                        EventBus.getDefault().post(new BodyFatEvent("need_disConnect"));
                    } else {
                        // The remaining branch blanks the stored address and name. It then looks
                        // up the current device again and removes it by its MacAddress.
                        BindDeviceUtils.unbindDeviceType(44);
                        SPTool.setWearF2ProDeviceAddress("");
                        SPTool.setWearF2ProDeviceName("");
                        MyDevice currentDevice = BindDeviceUtils.findCurrentDevice();
                        LescaleBleUtils.Companion.removeDevice2(currentDevice.MacAddress);
                    }
                    // Posted after whichever branch ran, so subscribers hear of every unbind; the
                    // screen then closes.
                    EventBus.getDefault().post(new Event("ble_un_bind"));
                    finish();
                }).negativeText(R.string.cancel).onNegative((dialog, which) -> dialog.dismiss())
                .show();

    }

}
