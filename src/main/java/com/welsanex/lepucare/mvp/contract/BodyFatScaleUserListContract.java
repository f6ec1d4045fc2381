/*
 * MVP contract for the body-fat user list. The view shows BodyFatUserBean entries and removes one
 * after a successful delete. The model deletes a family member by id.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface BodyFatScaleUserListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setBodyFatUserList(List<BodyFatUserBean> bodyFatUserList);
        /**
         * Reports by list position while the model deletes by id, so the caller has to map one to
         * the other.
         */
        void deleteUserSuccess(int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<NewBaseResponse<Object>> deleteFatMember(String id);
    }
}
