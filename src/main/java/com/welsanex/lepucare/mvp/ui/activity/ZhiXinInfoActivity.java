/*
 * Looks up the device of type 7 in the bound-device list to show its name, and keeps the layout's
 * own text when there is none or its name is empty. Unbinding is handed to BindUIHelper along with
 * a callback that finishes the activity. DEVICE_TYPE is both the lookup key and the unbind
 * argument, so the two always refer to the same device type.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.BindUIHelper;
import com.evvelor.lib.duoek.activity.BaseActivity;

import kotlin.Unit;

/**
 * Shows the bound ZhiXin (Cor-Patch, device type 7) patch and lets the user unbind it. Opened from
 * the device list only while the patch is bonded; views are bound by ZhiXinInfoActivity_ViewBinding.
 */
@Route(path = "/app/ZhiXinInfoActivity")
public class ZhiXinInfoActivity extends BaseActivity {
    /** Device type of the ZhiXin patch in the bound-device list. */
    public static final int DEVICE_TYPE = 7;

    @BindView(R.id.image_h)
    public ImageView imageView;

    @BindView(R.id.tv_device_name)
    public TextView textView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_zhixin_info;
    }

    @Override
    public void initView() {
        super.initView();
        imageView.setImageResource(R.mipmap.iv_zhixin);
        // The lookup takes the type as a string and showUnBindTip takes it as an int; both come
        // from DEVICE_TYPE.
        MyDevice device = BindDeviceUtils.findDeviceByType(String.valueOf(DEVICE_TYPE));
        if (device != null && !TextUtils.isEmpty(device.DeviceName)) {
            textView.setText(device.DeviceName);
        }
    }

    @OnClick(R.id.back)
    public void onClickBack() {
        finish();
    }

    /** Asks for confirmation; once the patch is unbound the screen closes. */
    @OnClick(R.id.btn_remove)
    public void onClickUnBind() {
        BindUIHelper helper = BindUIHelper.getInstance();
        // With no helper instance the tap does nothing.
        if (helper == null) {
            return;
        }
        // Returns Unit.INSTANCE because the callback implements a Kotlin function type from Java.
        helper.showUnBindTip(DEVICE_TYPE, () -> {
            finish();
            return Unit.INSTANCE;
        });
    }
}
