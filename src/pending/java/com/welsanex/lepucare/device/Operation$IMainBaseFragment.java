package com.welsanex.lepucare.device;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.welsanex.lepucare.device.params.ParamsMainBaseFragment;

public interface Operation$IMainBaseFragment {

    /**
     * 设备是否支持下载按钮
     */
    boolean isBtnVisibility(int[] models);

    /**
     * @return -1 or drawable id
     */
    @DrawableRes
    int getUnbindTipImage();

    void onDownloadBtnClick(FragmentActivity fragmentActivity);

    /**
     * Both monitors shown return null, so callers must handle null.
     */
    ParamsMainBaseFragment getParamsBeforeDoctorReview(int unBidnType);
}
