/*
 * Full-screen dialog showing the share_fat_scale_data_dialog layout.
 */
package com.welsanex.lepucare.view;

import com.welsanex.lepucare.R;

public class ShareFatScaleDataDialog extends BaseAllScreenDialog {

    @Override
    public int getLayoutId() {
        return R.layout.share_fat_scale_data_dialog;
    }
}
