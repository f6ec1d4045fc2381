/*
 * MVP contract for the body-fat home screen. The view receives the user list, the current user,
 * weight and fat chart series, paged history and delete results. The model's only call deletes a
 * stored measurement by id.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.FatDataUploadResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface BodyFatMainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setBodyFatScaleUserList(List<BodyFatUserBean> bodyFatUserBeanList);

        void setCurrentUserName(BodyFatUserBean bodyFatUserBean);

        /**
         * Takes two separate series, one for weight and one for body fat, so each chart gets its
         * own list.
         */
        void setChartDatas(ArrayList<RecentChangeViewBean> mWeightDatas,ArrayList<RecentChangeViewBean> mFatDatas);
        /**
         * isLast marks whether this batch of history items is the final one.
         */
        void setHistoryListDatas(List<BodyFatItem> mItems, boolean isLast);

        /**
         * Passes both the list position and the removed item, so the view can drop the matching
         * row.
         */
        void deleteBodyFatItemSuccess(int mCurrentDeletePositio,BodyFatItem mBodyFatItem);

        void setAllDataUIStatus(Boolean isShow);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<NewBaseResponse<Object>> deleteBFatData(String id);
    }
}
