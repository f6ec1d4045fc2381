package com.welsanex.lepucare.device;

import com.welsanex.lepucare.device.params.ParamsTrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;

public interface Operation$ITrendGraphicActivity {

    /**
     * Returns an icon together with the display name.
     */
    ParamsTrendGraphicsActivity getTrendListItemIcon();//for trend list item icon
    /**
     * Returns only the app-bar icon.
     */
    ParamsTrendGraphicsActivity getTrendAppbarIcon();
    TrendGraphicsActivity.DataType[] getSupportedDataType();
}
