package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.ble.bean.data.LogoutAccountBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observable;

/**
 * Checks account deletion status, sends an SMS code, then deletes with the area code and the code.
 */
public interface LogOutAccountContract$Model extends IModel {


    Observable<NewBaseResponse<LogoutAccountBean>> isLogOut();

    Observable<NewBaseResponse<Object>> logOut(String codeAreaContact, String codeContact);

    Observable<NewBaseResponse<String>> sendSms(String codeAreaContact);
}
