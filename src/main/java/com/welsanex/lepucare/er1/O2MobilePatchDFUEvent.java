/*
 * Holds one Er1UpdateBean as an event object, read back through getUpdateBean.
 */
package com.welsanex.lepucare.er1;

import com.welsanex.lepucare.mvp.model.entity.Er1UpdateBean;

public class O2MobilePatchDFUEvent {

    public Er1UpdateBean updateBean;

    public O2MobilePatchDFUEvent(Er1UpdateBean mO2MobilePatch) {
        this.updateBean = mO2MobilePatch;
    }

    public Er1UpdateBean getUpdateBean() {
        return updateBean;
    }
}
