package com.welsanex.lepucare.device;

import com.welsanex.lepucare.device.params.ParamsScanActivity;

public interface Operation$IScanActivity {
    /**
     * Returns the content that configures the scan page for this device family.
     */
    ParamsScanActivity getContent();
}
