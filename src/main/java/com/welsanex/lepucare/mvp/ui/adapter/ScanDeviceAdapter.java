/*
 * Lists devices found by a Bluetooth scan, where each entry is either a WristBand or a Bluetooth
 * object. BindDeviceUtils.getDeviceTypeByName derives a device type from the entry's name. That
 * type is the RecyclerView view type, and convert uses it to pick the icon and label. Some types
 * show a fixed string resource and others show the advertised name. Types without a case get their
 * icon and title from the Device singleton.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.device.params.ParamsScanDeviceAdapter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.melsavia.blemidautumn.bean.WristBand;

import java.util.ArrayList;
import java.util.List;

public class ScanDeviceAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * The same list given to the superclass, which getItemViewType reads by position; the
     * constructor replaces the initial empty list, so passing null leaves this null.
     */
    public List<Object> devices = new ArrayList<>();
    /**
     * Overwritten on every bind, so it holds the type of the last bound row, not of any particular
     * row.
     */
    public int deviceType = 0;

    public ScanDeviceAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
        devices = data;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ImageView imgDevice = helper.getView(R.id.img);
        TextView tvDevice = helper.getView(R.id.name);
        // Anything that is not a WristBand is cast to Bluetooth, so the list may only hold those
        // two kinds.
        if (item instanceof WristBand) {
            deviceType = BindDeviceUtils.getDeviceTypeByName(((WristBand) item).getName());
        } else {
            deviceType = BindDeviceUtils.getDeviceTypeByName(((Bluetooth) item).getName());
        }

        // Types 4, 7, 8, 10, 12, 13 and 14 show a fixed string resource; the other listed cases
        // show the device's own name.
        switch (deviceType) {
            case 1://oximeter
                imgDevice.setImageResource(R.drawable.ic_ad_device_oximeter);
                tvDevice.setText(((WristBand) item).getName());
                break;
            case 2://band
                imgDevice.setImageResource(R.drawable.ic_ad_device_smartband);
                tvDevice.setText(((WristBand) item).getName());
                break;
            case 3://recorder
                imgDevice.setImageResource(R.drawable.img_er2_device);
                tvDevice.setText(((Bluetooth) item).getName());
                break;
            case 4:
                imgDevice.setImageResource(R.drawable.er1new);
                tvDevice.setText(R.string.er1);
                break;
            case 6:
                imgDevice.setImageResource(R.drawable.img_iht_device2);
                tvDevice.setText(((Bluetooth) item).getName());
                break;
            case 7:
                imgDevice.setImageResource(R.drawable.ic_ad_device_scale_316);
                tvDevice.setText(R.string.lb316);
                break;
            case 8:
                imgDevice.setImageResource(R.drawable.am18);
                tvDevice.setText(R.string.am18);
                break;
            case 9:
                imgDevice.setImageResource(R.drawable.pc103);
                tvDevice.setText(((Bluetooth) item).getName());
                break;
            case 10:
                imgDevice.setImageResource(R.drawable.img_bodyfat360);
                tvDevice.setText(R.string.str_body_fat_360);
                break;
            case 12:
                imgDevice.setImageResource(R.drawable.pc68b);
                tvDevice.setText(R.string.str_pc68b);
                break;
            case 13:
                imgDevice.setImageResource(R.drawable.pc68b);
                tvDevice.setText(R.string.str_pc68b_2);
                break;
            case 14:
                imgDevice.setImageResource(R.drawable.img_bodytax);
                tvDevice.setText(R.string.str_body_tax);
                break;
            case 15:
                imgDevice.setImageResource(R.drawable.img_vevorchard_device);
                // The 10sp size stays on this TextView, but since the view type equals the device
                // type, RecyclerView reuses this holder only for other type 15 rows.
                tvDevice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tvDevice.setText(((Bluetooth) item).getName());
                break;
            default:
                // Types without a case, such as 0, 5 or 11, use the Device parameters. A null
                // result leaves the icon and label as the recycled view had them, and an icon id
                // of 0 skips only the image.
                ParamsScanDeviceAdapter adapter = Device.getInstance().getScanAdapterParams(deviceType, item);
                if (adapter != null) {
                    int resImgId = adapter.getIconRes();
                    if (resImgId != 0)
                        imgDevice.setImageResource(resImgId);
                    tvDevice.setText(adapter.getTitle());
                }
                break;


        }
    }

    @Override
    public int getItemViewType(int position) {
        Object device = devices.get(position);
        if (device instanceof WristBand) {
            return BindDeviceUtils.getDeviceTypeByName(((WristBand) device).getName());
        } else {
            return BindDeviceUtils.getDeviceTypeByName(((Bluetooth) device).getName());
        }
    }
}
