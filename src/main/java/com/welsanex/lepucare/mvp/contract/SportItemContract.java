/*
 * The model returns a SportDetail by data ID and int type, and the latest BpmRecord for a device
 * type and family ID. It also has the same video chat and checkPpg calls, each as an Observable of
 * NewBaseResponse. The view gets a refresh callback for the sport detail and for the BpmRecord,
 * plus a support flag, the agent user result, the prime state and the two strings for the video
 * chat login.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.SportDetail;

import io.reactivex.Observable;

public interface SportItemContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshSport(int type, SportDetail sport);

        void onPrimeUpdated(ActiveVideoChat bean);

        void gotVideoChatInfo(AgentUserResponse agentUserResponse);

        void videoChatLogin(String userToken, String key);

        void resultSupportBP(boolean supportBP);

        void refreshBp(BpmRecord bpmRecord);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<SportDetail> getSportDetails(String dataId, int type);

        /**
         * Both arguments are strings, and the observable emits a single BpmRecord rather than a
         * list.
         */
        Observable<BpmRecord> getLatest(String deviceType, String familyID);

        Observable<NewBaseResponse<ActiveVideoChat>> activeVideoPrime(String userToken, String invitationCode);

        Observable<NewBaseResponse<VideoChatToken>> registerVideoChat(String deviceSn);

        Observable<NewBaseResponse<AgentUserResponse>> checkVideoChatDevice(String deviceSn);

        Observable<NewBaseResponse<ActiveVideoChat>> checkVideoPrime(String userToken);

        Observable<NewBaseResponse<SupportPpgResponse>> checkPpg();
    }
}
