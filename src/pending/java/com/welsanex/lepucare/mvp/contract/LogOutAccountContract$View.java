package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.LogoutAccountBean;

/**
 * Callbacks for SMS code sending, deletion result and deletion status.
 */
public interface LogOutAccountContract$View extends IView {
    void getVeriSuccess(boolean b);

    void logoutSuccess(boolean b);

    void isLogout(LogoutAccountBean b);
}
