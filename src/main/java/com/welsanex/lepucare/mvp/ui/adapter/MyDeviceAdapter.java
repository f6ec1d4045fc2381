/*
 * Binds the user's devices to rows with an icon, a product title and a status line. The row and
 * its connect button are registered for child-click callbacks. Known numeric device types map to
 * fixed icons and titles in a switch; other types fall back to parameters looked up by type and
 * Bluetooth type. The bonded and current flags decide the status text and the visibility of the
 * connect button and current-device views.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.device.params.ParamsMyDeviceAdapter;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;

import java.util.List;

public class MyDeviceAdapter extends BaseQuickAdapter<MyDevice, BaseViewHolder> {

    public MyDeviceAdapter(int layoutResId, @Nullable List<MyDevice> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyDevice item) {
        ImageView imgIcon = helper.getView(R.id.img_Icon);
        TextView tvName = helper.getView(R.id.tvProduceTitle);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // DeviceType is a numeric string; a non-numeric or null value throws NumberFormatException
        // here.
        int type = Integer.parseInt(item.DeviceType);
        // Computed for every row but read only in the default branch below.
        int bluetoothType = BindDeviceUtils.getBluetoothType(item);
        // Types 12 and 13 share one icon but get different titles. Types without a case here reach
        // the default branch.
        switch (type) {
            case 1:
                imgIcon.setImageResource(R.mipmap.bg_report_scoring_prompt);
                tvName.setText(R.string.bp_card_3);
                break;
            case 2:
                imgIcon.setImageResource(R.mipmap.pic_card_lung);
                tvName.setText(R.string.lung_card);
                break;
            case 3:
                imgIcon.setImageResource(R.drawable.product_default);
                tvName.setText(R.string.abpm_card);
                break;
            case 4:
                imgIcon.setImageResource(R.mipmap.product1);
                tvName.setText(R.string.earcard1);
                break;
            case 6:
                imgIcon.setImageResource(R.mipmap.pic_card_scale);
                tvName.setText(R.string.scale_card);
                break;
            case 7:
                imgIcon.setImageResource(R.mipmap.ecg);
                tvName.setText(R.string.ecg_card_5);
                break;
            case 8:
                imgIcon.setImageResource(R.mipmap.img_spo2);
                tvName.setText(R.string.spo_card);
                break;
            case 9:
                imgIcon.setImageResource(R.mipmap.pic_card_ppg);
                tvName.setText(R.string.ppg_card);
                break;
            case 10:
                imgIcon.setImageResource(R.mipmap.img_bec);
                tvName.setText(R.string.bec_card);
                break;
            case 12:
                imgIcon.setImageResource(R.mipmap.pic_card_oxygen_ring);
                tvName.setText(R.string.oxygen_ring_card);
                break;
            case 13:
                imgIcon.setImageResource(R.mipmap.pic_card_oxygen_ring);
                tvName.setText(R.string.oxygen_ring_card_o2);
                break;
            case 14:
                imgIcon.setImageResource(R.mipmap.img_card_spo);
                tvName.setText(R.string.pulseox_card);
                break;
            case 15:
                imgIcon.setImageResource(R.mipmap.pic_card_lepu);
                tvName.setText(R.string.duoek);
                break;
            default:
                LogUtils.i("type=====" + type);
                // Parameters come from the Device singleton for this type and Bluetooth type pair.
                // A null result leaves both the icon and the title unchanged.
                ParamsMyDeviceAdapter params = Device.getInstance().getMyDeviceAdapter(type, bluetoothType);
                if (params != null) {
                    imgIcon.setImageResource(params.getImageResId());
                    tvName.setText(params.getTitle());
                }
                break;

        }
        // A bonded type 7 shows the device name with sn_display. Bonded types other than 4, 7, 8
        // and 10 show the name with added. Bonded types 4, 8 and 10 show only added. An unbonded
        // device shows no_add.
        if (item.isBonded()) {
            if (Integer.parseInt(item.DeviceType) == 7) {
                tvStatus.setText(item.getDeviceName() + " " + mContext.getString(R.string.sn_display));
            } else if (Integer.parseInt(item.DeviceType) != 8 && Integer.parseInt(item.DeviceType) != 10
                    && Integer.parseInt(item.DeviceType) != 7 && Integer.parseInt(item.DeviceType) != 4) {
                tvStatus.setText(item.getDeviceName() + " " + mContext.getString(R.string.added));
            } else {
                tvStatus.setText(R.string.added);
            }
        } else {
            tvStatus.setText(R.string.no_add);
        }
        // The connect button is shown only for unbonded devices.
        helper.getView(R.id.tv_connect_device).setVisibility(item.isBonded ? View.GONE : View.VISIBLE);
        // device_current is hidden when isCurrent is true and visible otherwise.
        helper.getView(R.id.device_current).setVisibility(item.isCurrent ? View.GONE : View.VISIBLE);
        // The whole row and the connect button both report taps through the adapter's child-click
        // listener, so the listener must tell them apart by view id.
        helper.addOnClickListener(R.id.cl_device_item);
        helper.addOnClickListener(R.id.tv_connect_device);

    }
}
