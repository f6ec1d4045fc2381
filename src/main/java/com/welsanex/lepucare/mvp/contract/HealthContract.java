/*
 * Gathers the contract for a screen that combines local records with network calls. The model
 * returns RxJava Observables for PPG support and blood pressure sync, weather, fatigue, ECG lead
 * data, paged sports health data, video chat setup, raw downloads, firmware checks and body fat
 * sync. The view exposes a callback for most of these results. Responses come in two wrappers:
 * NewBaseResponse with one type parameter and BaseResponse with two.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanBp;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.BeanWeather;
import com.welsanex.lepucare.mvp.model.entity.FatDataUploadResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatDevice;
import com.welsanex.lepucare.mvp.model.entity.VideoChatPrime;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Arms-Base Contract 管理类
 */
public interface HealthContract {

    interface View extends IView {
        /**
         * Reports the outcome of a removal as one boolean flag.
         */
        void CompleteRemove(boolean flag);

        void refreshECGDataLocalSQL();

        void refreshEcg(EcgItem item);

        void refreshBodyFatModule(BodyFatItem item);

        void onGetLatestFatigue(BeanFatigue fatigue);

        /**
         * Receives a BeanDeviceUpdate, the same payload type that firmwareUpgradeVerification
         * emits inside NewBaseResponse.
         */
        void gotoUpgrade(BeanDeviceUpdate data);

        /**
         * Receives the chat id and password as plain strings.
         */
        void videoChatLogin(String chatId, String password);

        /**
         * Takes the AgentUserResponse unwrapped, the same type checkVideoChatDevice emits inside
         * NewBaseResponse.
         */
        void gotVideoChatInfo(AgentUserResponse device);

        void onPrimeUpdated(VideoChatPrime videoChatPrime);

        void checkPrimeExpire();

        /**
         * The result arrives as a version string rather than as a boolean.
         */
        void resultSupportBP(String version);
    }


    interface Model extends IModel {

        /**
         * Takes no token, unlike syncBp below, and emits a SupportPpgResponse inside
         * NewBaseResponse.
         */
        Observable<NewBaseResponse<SupportPpgResponse>> checkPpg();



        Observable<NewBaseResponse<PpgListResponse>> syncBp(String token);


        /**
         * Coordinates go in latitude-then-longitude order as doubles. getGlobalWeather takes the
         * same pair and returns the same BeanWeather type, so callers choose between them by name.
         */
        Observable<BeanWeather> getWeather(double latitude,double longitude);

        Observable<BeanWeather> getGlobalWeather(double lat, double lng);

        /**
         * Emits a single BeanFatigue, whereas FatigueContract's model emits a list of them.
         */
        Observable<BeanFatigue> getLatestFatigue();

        /**
         * Takes an EcgItem and emits an EcgItem, the same shape as getEcgLeadData in
         * FatScaleDetailInfoContract.
         */
        Observable<EcgItem> getLastEcgLeadData(EcgItem ecgItem);




        /**
         * Paged by an int alongside the token. Each response carries a list of ProtoBuf_80_data in
         * the first type slot of BaseResponse.
         */
        Observable<BaseResponse<List<ProtoBuf_80_data>,Object>> syncSportsHealth(String token, int page);




        /**
         * Takes the user token, while checkVideoChatDevice takes a separate video chat token
         * string, so the two string arguments must not be swapped.
         */
        Observable<NewBaseResponse<VideoChatToken>> registerVideoChat(String token);

        Observable<NewBaseResponse<AgentUserResponse>> checkVideoChatDevice(String videoChatToken);



        /**
         * Emits the raw OkHttp ResponseBody for the url. Reading the stream, and closing it, is
         * left to the subscriber; downloadEcg below has the same shape.
         */
        Observable<ResponseBody> downloadZip(String url);

        Observable<ResponseBody> downloadEcg(String url);



        /** Firmware check of the bound band (same request as DeviceInfoModel). */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate>> firmwareUpgradeVerification();

        /** One page (from 1) of the account's ECG records changed since syncTime; "" asks for all. */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.EcgListResponse>> syncEcgPage(String syncTime, int current);

        /** One page of the current member's body fat records since the last sync time. */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse>> syncBodyFatList(int current);

        /** Uploads every local body fat measurement not on the server yet, one response per item. */
        Observable<com.welsanex.lepucare.mvp.model.entity.FatDataUploadResponse> uploadBodyFatData();

        /** The video chat package active for the device token. */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat>> checkVideoPrime(String userToken);

        /** Activates a video chat package with an invitation code. */
        Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat>> activeVideoPrime(String userToken, String invitationCode);
        /**
         * Takes no arguments and emits a NewBaseResponse with an Object payload, so the caller
         * does not choose what is uploaded.
         */
        Observable<NewBaseResponse<Object>> uploadHealthData();
    }
}
