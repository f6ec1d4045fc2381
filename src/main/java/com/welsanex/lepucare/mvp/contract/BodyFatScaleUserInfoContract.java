package com.welsanex.lepucare.mvp.contract;

import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.ble.bean.data.UpdateUserInfoBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;

import io.reactivex.Observable;

import java.io.File;

import me.jessyan.armscomponent.commonservice.user.bean.User;

/**
 * Edits, saves, and deletes scale users, either the main account or a family member.
 */
public interface BodyFatScaleUserInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setBodyFatUserInfoByUserId(BodyFatUserBean userInfo);
        /**
         * tempFile is the file the avatar bitmap came from, kept for upload or cleanup.
         */
        void setBitmapInHeadViewSuccess(Bitmap bitmap, File tempFile);
        void saveUserInfoSuccess();
        /**
         * Passes back the deleted id so the view can drop the matching entry.
         */
        void deleteUserSuccess(String id);

        /**
         * The main user goes through a separate save path from family members.
         */
        void saveMainUserInfoSuccess(UpdateUserInfoBean updateUserInfoBean);
    }



    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Takes the shared commonservice User, not the scale bean.
         */
        Observable<NewBaseResponse<FatMemberRequestBean>> updateUserInfo(User user);
        /**
         * The reply is mapped to the main-user fields the view copies into the cached User.
         */
        Observable<NewBaseResponse<UpdateUserInfoBean>> saveMainUserInfo(BodyFatUserBean user);
        /**
         * Family members are saved apart from the main user; the reply carries the saved member.
         */
        Observable<NewBaseResponse<FatMemberRequestBean>> saveFatFamilyMember(BodyFatUserBean user);
        /**
         * id is the server id of the member.
         */
        Observable<NewBaseResponse<Object>> deleteFatMember(String id);
    }
}
