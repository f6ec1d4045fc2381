/*
 * Defines the MVP contract for account deletion. The Model exposes a status check, SMS code
 * sending and the deletion itself, and each has a View callback.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.ble.bean.data.LogoutAccountBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import io.reactivex.Observable;
import com.jess.arms.mvp.IView;

public interface LogOutAccountContract {

    /**
     * Checks account deletion status, sends an SMS code, then deletes with the area code and the code.
     */
    public interface Model extends IModel {


        /**
         * Takes no arguments and returns the status in a LogoutAccountBean.
         */
        Observable<NewBaseResponse<LogoutAccountBean>> isLogOut();

        /**
         * Takes the area code and the received code as strings and returns an untyped body.
         */
        Observable<NewBaseResponse<Object>> logOut(String codeAreaContact, String codeContact);

        /**
         * Sends the code for the given area contact, and the response body is a string.
         */
        Observable<NewBaseResponse<String>> sendSms(String codeAreaContact);
    }

    /**
     * Callbacks for SMS code sending, deletion result and deletion status.
     */
    public interface View extends IView {
        /**
         * Receives a boolean outcome instead of the response body.
         */
        void getVeriSuccess(boolean b);

        /**
         * Like getVeriSuccess, this callback receives only a boolean.
         */
        void logoutSuccess(boolean b);

        /**
         * Receives the status bean itself, unwrapped from the response.
         */
        void isLogout(LogoutAccountBean b);
    }
}
