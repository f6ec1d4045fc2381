/*
 * MVP contract for the fetal heart rate dashboard: the Model returns a user's birthday in a
 * NewBaseResponse, and the View receives it as a plain string.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.GetBirthdayBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import io.reactivex.Observable;
import com.jess.arms.mvp.IView;

public interface FhrDashContract {

    /**
     * Model that fetches the birthday stored for a user id.
     */
    public interface Model extends IModel {
        /**
         * The user id is passed as a string and the birthday comes back wrapped in
         * GetBirthdayBean.
         */
        Observable<NewBaseResponse<GetBirthdayBean>> getBirthDay(String userId);
    }

    /**
     * Called with the birthday string fetched for the user.
     */
    public interface View extends IView {
        /**
         * Takes a string, so the presenter must turn the GetBirthdayBean into text before calling
         * it.
         */
        void onNewBirthday(String DateBirth);
    }
}
