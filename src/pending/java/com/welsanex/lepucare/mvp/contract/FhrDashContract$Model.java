package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.GetBirthdayBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observable;

/**
 * Model that fetches the birthday stored for a user id.
 */
public interface FhrDashContract$Model extends IModel {
    Observable<NewBaseResponse<GetBirthdayBean>> getBirthDay(String userId);
}
