/*
 * The model offers five calls, each returning an Observable of NewBaseResponse: checkPpg with no
 * input, a device lookup by serial, a prime check by serial, registration by account ID, and
 * activation by account ID plus serial. The view has one callback per outcome: a support flag, the
 * AgentUserResponse result, the ActiveVideoChat state, and an account ID with a user signature for
 * the video chat login.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatDevice;
import com.welsanex.lepucare.mvp.model.entity.VideoChatPrime;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;

import io.reactivex.Observable;

public interface SportContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void resultSupportBP(boolean isSupport);

        void gotVideoChatInfo(AgentUserResponse device);

        void onPrimeUpdated(ActiveVideoChat prime);

        /**
         * Takes the two strings the video chat login needs, so the view can sign in without
         * calling the model again.
         */
        void videoChatLogin(String accountId, String userSig);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<NewBaseResponse<SupportPpgResponse>> checkPpg();

        Observable<NewBaseResponse<AgentUserResponse>> checkVideoChatDevice(String deviceSn);

        Observable<NewBaseResponse<VideoChatToken>> registerVideoChat(String accountId);

        Observable<NewBaseResponse<ActiveVideoChat>> checkVideoPrime(String deviceSn);

        Observable<NewBaseResponse<ActiveVideoChat>> activeVideoPrime(String accountId, String deviceSn);
    }
}
