/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which every method returns an
 * RxJava Observable. The request is sent only when that Observable is subscribed to. A non-2xx
 * status normally arrives as an error rather than as a value. Most calls post a JSON RequestBody
 * under /api/b2c with caller-built headers and unwrap into NewBaseResponse<T>. Older calls are
 * form-encoded from a field map, carry a fixed Domain-Name header whose values match the names in
 * Api, and mostly decode into the two-parameter BaseResponse. Methods marked @GET with @Url take a
 * complete address, used for file downloads, weather and WeChat lookups.
 */
package com.welsanex.lepucare.mvp.model.api.service;

import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsDetail;
import com.welsanex.lepucare.mvp.model.entity.BeanCreditsList;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.ble.bean.data.LogoutAccountBean;
import com.welsanex.lepucare.ble.bean.data.UnreadMessageBean;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_80_data;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.EcgListResponse;
import com.welsanex.lepucare.mvp.model.EcgPriceBean;
import com.welsanex.lepucare.mvp.model.EcgUploadResponse;
import com.welsanex.lepucare.mvp.model.OrderDetailResponse;
import com.welsanex.lepucare.mvp.model.OxyConfigurationBean;
import com.welsanex.lepucare.mvp.model.WatchBpBean;
import com.welsanex.lepucare.mvp.model.WeekBpGradeBean;
import com.welsanex.lepucare.mvp.model.entity.ActiveVideoChat;
import com.welsanex.lepucare.mvp.model.entity.AgentUserResponse;
import com.welsanex.lepucare.mvp.model.entity.BaseBpAppraisal;
import com.welsanex.lepucare.mvp.model.entity.BasePackage;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.BeanCombo;
import com.welsanex.lepucare.mvp.model.entity.OrderBean;
import com.welsanex.lepucare.mvp.model.entity.BeanWxPay;
import com.welsanex.lepucare.mvp.model.entity.BeanPayResult;
import com.welsanex.lepucare.mvp.model.entity.BeanDeviceUpdate;
import com.welsanex.lepucare.mvp.model.entity.BeanDiscoveryList;
import com.welsanex.lepucare.mvp.model.entity.BeanWeather;
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse;
import com.welsanex.lepucare.mvp.model.entity.DeviceListResponse;
import com.welsanex.lepucare.mvp.model.entity.FhrListResponse;
import com.welsanex.lepucare.mvp.model.entity.FhrUploadResponseBean;
import com.welsanex.lepucare.mvp.model.entity.GetBirthdayBean;
import com.welsanex.lepucare.mvp.model.entity.GjVersionResponse;
import com.welsanex.lepucare.mvp.model.entity.HistoryWeek;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvp.model.entity.MemberListBean;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.PpgListResponse;
import com.welsanex.lepucare.mvp.model.entity.RegisterBean;
import com.welsanex.lepucare.mvp.model.entity.RiskQuestionResponse;
import com.welsanex.lepucare.mvp.model.entity.ServerVersionBean;
import com.welsanex.lepucare.mvp.model.entity.SupportPpgResponse;
import com.welsanex.lepucare.mvp.model.entity.TempListResponse;
import com.welsanex.lepucare.mvp.model.entity.VersionUpgradeResponse;
import com.welsanex.lepucare.mvp.model.entity.VideoChatToken;
import com.welsanex.lepucare.mvp.model.entity.organization.OrganizationResponse;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXAuth;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXUserInfo;
import com.evvelor.lib.duoek.model.BpmManageRecord;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.model.PageSettingBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CommonService {

    /**
     * 文章相关
     * APP内文章推送接口
     */

    @POST("/api/b2c/articlePush/toPush")
    Observable<NewBaseResponse<ArticleBean>> getArticle(@HeaderMap Map<String, Object> map,
                                                        @Body RequestBody requestBody);

    //获取文章列表
    @FormUrlEncoded
    @Headers("Domain-Name: old_server_api")
    @POST("/article/getArticleList2")
    Observable<BaseResponse<List<BeanMyArticle>, BeanMyArticle>> getArticleList2(@FieldMap Map<String, Object> map);

    //获得文章详情
    @FormUrlEncoded
    @Headers("Domain-Name: old_server_api")
    @POST("/article/getArticleDetail2")
    Observable<BaseResponse<Object, BeanMyArticle>> getArticleDetail2(@FieldMap Map<String, Object> map);

    //修改密码
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/editUserPassword")
    Observable<BaseResponse<Object, Object>> editUserPassword(@FieldMap Map<String, Object> map);

    //意见反馈
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/addFeedback")
    Observable<BaseResponse<Object, Object>> addFeedback(@FieldMap Map<String, Object> map);

    //积分记录
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/getCredits")
    Observable<BaseResponse<List<BeanCreditsList>, BeanCreditsDetail>> getCredits(@FieldMap Map<String, Object> map);

    //绑定AI服务码
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/bindServiceCode")
    Observable<BaseResponse<Object, AITimes>> bindServiceCode(@FieldMap Map<String, Object> map);

    //AI剩余次数
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/getUserAITimes")
    Observable<BaseResponse<Object, AITimes>> getUserAITimes(@FieldMap Map<String, Object> map);

    //发现页数据
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/getDiscoverData")
    Observable<BaseResponse<Object, BeanDiscoveryList>> getDiscoverData(@FieldMap Map<String, Object> map);

    //服务套餐列表 (legacy form API, path follows the /in/<method> pattern of this group)
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/getCmoboList")
    Observable<BaseResponse<List<BeanCombo>, Object>> getCmoboList(@FieldMap Map<String, Object> map);

    //创建服务订单
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/createPelmenexOrder")
    Observable<BaseResponse<Object, OrderBean>> createPelmenexOrder(@FieldMap Map<String, Object> map);

    //获取支付参数
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/getPelmenexPayArguments")
    Observable<BaseResponse<Object, BeanWxPay>> getPelmenexPayArguments(@FieldMap Map<String, Object> map);

    //查询订单支付结果
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("/in/queryPelmenexOrder")
    Observable<BaseResponse<Object, BeanPayResult>> queryPelmenexOrder(@FieldMap Map<String, Object> map);

    /**
     * 用户登录
     */
    @POST("/api/b2c/account/user/login")
    Observable<NewBaseResponse<LoginBean>> login(@HeaderMap Map<String, Object> map,
                                                 @Body RequestBody requestBody);

    /**
     * 用户注册
     */
    @POST("/api/b2c/account/user/register")
    Observable<NewBaseResponse<RegisterBean>> register(@HeaderMap Map<String, Object> map,
                                                       @Body RequestBody requestBody);


    /**
     * 找回密码
     */
    @POST("/api/b2c/account/password/reset")
    Observable<NewBaseResponse<String>> forgotPwd(@HeaderMap Map<String, Object> map,
                                                  @Body RequestBody requestBody);

    /**
     * 绑定手机号
     */
    @POST("/api/b2c/account/phone/bind")
    Observable<NewBaseResponse<String>> bindPhone(@HeaderMap Map<String, Object> map,
                                                  @Body RequestBody requestBody);


    /**
     * 记录各个页面的点击情况（埋点）
     */
    @POST("/api/b2c/appPoint/data/buried")
    Observable<NewBaseResponse<String>> buried(@HeaderMap Map<String, Object> map,
                                               @Body RequestBody requestBody);

    /**
     * 页面访问记录
     */
    @POST("/api/b2c/pageRecord/add")
    Observable<NewBaseResponse<Object>> buriedNew(@HeaderMap Map<String, Object> map,
                                                  @Body RequestBody requestBody);


    /**
     * 退出接口
     */

    @POST("/api/b2c/account/user/logout")
    Observable<NewBaseResponse<Object>> logOut(@HeaderMap Map<String, Object> map,
                                               @Body RequestBody requestBody);


    /**
     * 刷新token
     */

    @POST("/api/b2c/account/refreshToken")
    Observable<NewBaseResponse<Object>> upDataToken(@HeaderMap Map<String, Object> map);


    /**
     * 账户注销前状态验证接口
     */
    @POST("/api/b2c/account/logout/flag")
    Observable<NewBaseResponse<LogoutAccountBean>> LogoutFlag(@HeaderMap Map<String, Object> map,
                                                              @Body RequestBody requestBody);


    /**
     * 身份证信息
     */
    @POST("/api/b2c/account/idCard")
    Observable<NewBaseResponse<Object>> idCard(@HeaderMap Map<String, Object> map,
                                                @Body RequestBody requestBody);

    //设备相关

    /**
     * 获取已绑定设备列表
     */
    @POST("/api/b2c/userDevice/device/list")
    Observable<NewBaseResponse<DeviceListResponse>> getDevice(@HeaderMap Map<String, Object> map,
                                                              @Body RequestBody requestBody);


    /**
     * 绑定设备
     */
    @POST("/api/b2c/userDevice/device/bind")
    Observable<NewBaseResponse<Object>> bindDevice(@HeaderMap Map<String, Object> map,
                                                   @Body RequestBody requestBody);

    /**
     * 获取设备对应的地址
     */
    @POST("/api/b2c/deviceUrl/getInUrl")
    Observable<NewBaseResponse<String>> getPelmenexUrl(@HeaderMap Map<String, Object> map,
                                                    @Body RequestBody requestBody);

    /**
     * 固件升级校验
     */
    @POST("/api/b2c/firmwareUpgrade/firmware/verification")
    Observable<NewBaseResponse<BeanDeviceUpdate>> firmwareUpgradeVerification(@HeaderMap Map<String, Object> headerParams,
                                                                              @Body RequestBody requestBody);


    /**
     * 查询用户资产余额
     */

    @POST("/api/b2c/userBalance/balance/query")
    Observable<NewBaseResponse<BeanAssets>> balanceQuery(@HeaderMap Map<String, Object> headerParams);

    /**
     * 余额明细: what the balance was topped up with and spent on, newest first
     */
    @POST("/api/b2c/userBalance/balance/detail")
    Observable<NewBaseResponse<List<com.welsanex.lepucare.mvp.model.entity.OrderConsume>>> balanceDetail(@HeaderMap Map<String, Object> headerParams);

    /**
     * 会员套餐列表
     */

    @POST("/api/b2c/commodity/suite/list")
    Observable<NewBaseResponse<List<BasePackage>>> commodityQuery(@HeaderMap Map<String, Object> headerParams);


    /**
     * 购买会员接口
     */
    @POST("/api/b2c/commodity/suite/buy")
    Observable<NewBaseResponse<BeanBuyVip>> commodityBuy(@HeaderMap Map<String, Object> headerParams,
                                                         @Body RequestBody requestBody);

    /**
     * 订单详情
     */
    @POST("/api/b2c/order/orderData/get")
    Observable<NewBaseResponse<OrderDetailResponse>> getOrderInfo(@HeaderMap Map<String, Object> map,
                                                                  @Body RequestBody requestBody);


    /**
     * 获取血氧分析所需配置
     */
    @POST("/api/b2c/system/properties/settings")
    Observable<NewBaseResponse<OxyConfigurationBean>> getOxyConfiguration(@HeaderMap Map<String, Object> map,
                                                                          @Body RequestBody requestBody);


    /**
     * 获取APP配置信息
     */
    @POST("/api/b2c/system/startup")
    Observable<NewBaseResponse<VersionUpgradeResponse>> checkUpdate3(@HeaderMap Map<String, Object> map,
                                                                     @Body RequestBody requestBody);

    /**
     * 服务版本信息
     */
    @POST("/api/b2c/system/service/version/info")
    Observable<NewBaseResponse<ServerVersionBean>> getServerVersion(@HeaderMap Map<String, Object> map,
                                                                    @Body RequestBody requestBody);

    /**
     * 热修复版本查询
     */
    @POST("/api/b2c/system/hotfix/version/query")
    Observable<NewBaseResponse<Object>> getTinyVersion(@HeaderMap Map<String, Object> map);

    /**
     * 启动页配置
     */
    @POST("/api/b2c/photoSettings/start/page/settings/get")
    Observable<NewBaseResponse<List<PageSettingBean>>> pageSettingsGet(@HeaderMap Map<String, Object> map,
                                                                       @Body RequestBody requestBody);

    /**
     * 未读消息统计
     */
    @POST("/api/b2c/pushMessage/statistical/unread")
    Observable<NewBaseResponse<UnreadMessageBean>> getMessageUnread(@HeaderMap Map<String, Object> map,
                                                                    @Body RequestBody requestBody);

    /**
     * 上传主机信息
     */
    @POST("/api/b2c/hostInformation/host/info/upload")
    Observable<NewBaseResponse<Object>> uploadUserFile(@HeaderMap Map<String, Object> map,
                                                       @Body RequestBody requestBody);


    /**
     * 体脂称相关
     * 查询会员信息（成员列表）
     */
    @POST("/api/b2c/member/list")
    Observable<NewBaseResponse<MemberListBean>> getMemberList(@HeaderMap Map<String, Object> map,
                                                              @Body RequestBody requestBody);

    /**
     * 体脂称相关
     * 查询会员信息（成员的信息）
     */
    @POST("/api/b2c/member/info/get")
    Observable<NewBaseResponse<FatMemberAllListBean>> getMemberInfo(@HeaderMap Map<String, Object> map,
                                                                    @Body RequestBody requestBody);


    /**
     * 体脂称相关
     * 修改体脂称角色信息接口
     */
    @POST("/api/b2c/account/info/edit")
    Observable<NewBaseResponse<FatMemberRequestBean>> saveFatMember(@HeaderMap Map<String, Object> map,
                                                                    @Body RequestBody requestBody);

    /**
     * 删除成员
     */
    @POST("/api/b2c/member/delete")
    Observable<NewBaseResponse<Object>> deleteForMembers(@HeaderMap Map<String, Object> map,
                                                         @Body RequestBody requestBody);


    /**
     * 上传体脂数据
     */
    @POST("/api/b2c/bodyFatSurface/createBodyFat")
    Observable<NewBaseResponse<String>> createBodyFat(@HeaderMap Map<String, Object> map,
                                                      @Body RequestBody requestBody);

    /**
     * 查询体脂数据列表
     */
    @POST("/api/b2c/bodyFatSurface/list/get")
    Observable<NewBaseResponse<BodyFatListResponse>> findByBodyFatSurface(@HeaderMap Map<String, Object> map,
                                                                          @Body RequestBody requestBody);


    /**
     * 删除体脂数据记录
     */

    @POST("/api/b2c/bodyFatSurface/data/delete")
    Observable<NewBaseResponse<Object>> deleteBFatData(@HeaderMap Map<String, Object> map,
                                                       @Body RequestBody requestBody);

    /**
     * 体温记录列表
     */
    @POST("/api/b2c/temperature/list")
    Observable<NewBaseResponse<TempListResponse>> getTempList(@HeaderMap Map<String, Object> map,
                                                              @Body RequestBody requestBody);

    /**
     * 上传体温数据
     */
    @POST("/api/b2c/temperature/data/upload")
    Observable<NewBaseResponse<List<TempListResponse.Record>>> uploadTemp(@HeaderMap Map<String, Object> map,
                                                                          @Body RequestBody requestBody);

    /**
     * 血压评测问卷
     */
    @POST("/api/b2c/question/list")
    Observable<NewBaseResponse<List<RiskQuestionResponse>>> getBpQuestionnaire(@HeaderMap Map<String, Object> headerParams);


    /**
     * 血压评测问卷结果提交
     */
    @POST("/api/b2c/questionAnswerResult/test")
    Observable<NewBaseResponse<Object>> Blood(@HeaderMap Map<String, Object> headerParams,
                                              @Body RequestBody requestBody);


    /**
     * 血压评测结果获取
     */
    @POST("/api/b2c/questionAnswerResult/test/result/get")
    Observable<NewBaseResponse<BaseBpAppraisal>> getbBpAppraisalResult(@HeaderMap Map<String, Object> headerParams,
                                                                       @Body RequestBody requestBody);

    /**
     * 血压周评级
     */
    @POST("/api/b2c/jamrPpg/data/grade")
    Observable<NewBaseResponse<WeekBpGradeBean>> getWeekBpGrade(@HeaderMap Map<String, Object> map,
                                                                @Body RequestBody requestBody);

    /**
     * 血压周数据详情
     */
    @POST("/api/b2c/bloodWeeklyData/details")
    Observable<NewBaseResponse<BpmManageRecord>> getWeekDetails(@HeaderMap Map<String, Object> map,
                                                                @Body RequestBody requestBody);


    //心电相关
    /**
     * 心电分析/复核价格查询
     */
    @POST("/api/b2c/ecg/getReviewAnalysisPrice")
    @NotNull
    Observable<NewBaseResponse<EcgPriceBean>> getPrice(@HeaderMap Map<String, Object> params,
                                                       @Body RequestBody requestBody);

    /**
     * 创建分析或复核账单
     */
    @POST("/api/b2c/ecg/analysisOrReview")
    @NotNull
    Observable<NewBaseResponse<BeanBuyVip>> analysisOrReview(@HeaderMap Map<String, Object> params,
                                                             @Body RequestBody requestBody);


    /**
     * 根据记录id查询分析结果
     */
    @POST("/api/b2c/ecg/listByIds")
    @NotNull
    Observable<NewBaseResponse<List<EcgListResponse.Record>>> analysisResult(@HeaderMap Map<String, Object> params,
                                                                             @Body RequestBody requestBody);

    /**
     * ecg上传接口
     */
    @POST("/api/b2c/ecg/data/upload")
    Observable<NewBaseResponse<EcgUploadResponse>> upDataEcg(@HeaderMap Map<String, Object> map,
                                                             @Body RequestBody requestBody);

    /**
     * 同步心电记录列表
     */
    @POST("/api/b2c/ecg/data/sync")
    @NotNull
    Observable<NewBaseResponse<EcgListResponse>> syncEcgData(@HeaderMap Map<String, Object> map,
                                                             @Body RequestBody requestBody);

    /**
     * 更新心电症状标签
     */
    @POST("/api/b2c/ecg/updateSymptoms")
    Observable<NewBaseResponse<Object>> updateUserTags(@HeaderMap Map<String, Object> map,
                                                       @Body RequestBody requestBody);

    /**
     * 按版本同步ECG批注列表 (same endpoint as RequestService.syncEcgMarkData, for the Rx presenters)
     */
    @POST("/api/b2c/ecgMark/data/sync")
    Observable<NewBaseResponse<com.welsanex.lepucare.mvp.model.EcgMarkResponse>> syncEcgMarkData(@HeaderMap Map<String, Object> map,
                                                                                                @Body RequestBody requestBody);

    //创建心电标记
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("in/createECGevents")
    Observable<BaseResponse<Object, MarkBean>> createEcgMark(@FieldMap Map<String, Object> map);

    //删除心电标记
    @FormUrlEncoded
    @Headers("Domain-Name: in")
    @POST("in/deleteECGevents")
    Observable<BaseResponse<Object, MarkBean>> deleteEcgMark(@FieldMap Map<String, Object> map);


    /*
     * 上传fhr数据
     */
    @POST("/api/b2c/fetusVoiceData/data/upload")
    Observable<NewBaseResponse<FhrUploadResponseBean>> uploadFhr(@HeaderMap Map<String, Object> params,
                                                                 @Body RequestBody requestBody);


    /*
     * 获取fhr记录列表
     */
    @POST("/api/b2c/fetusVoiceData/data/list/get")
    Observable<NewBaseResponse<FhrListResponse>> syncFhrList(@HeaderMap Map<String, Object> map,
                                                             @Body RequestBody requestBody);

    /*
     * 删除fhr记录
     */
    @POST("/api/b2c/fetusVoiceData/data/delete")
    Observable<NewBaseResponse<Object>> deleteFhrRecord(@HeaderMap Map<String, Object> map,
                                                        @Body RequestBody requestBody);


    /**
     * 预产期查询接口
     */
    @POST("/api/b2c/fetusVoiceDueDate/data/dueDate/get")
    Observable<NewBaseResponse<GetBirthdayBean>> getBirthday(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);


    /**
     * 预产期更新接口
     */
    @POST("/api/b2c/fetusVoiceDueDate/data/dueDate/update")
    Observable<NewBaseResponse<String>> updateBirthday(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * ecg文件下载
     */
    @GET
    Observable<ResponseBody> downloadEcg(@Url String url);


    /**
     * ecg删除
     */
    @POST("/api/b2c/ecg/delete")
    Observable<NewBaseResponse<Object>> deleteEcg(@HeaderMap Map<String, Object> map,
                                                  @Body RequestBody requestBody);


    /**
     * 固件文件下载
     */
    @GET
    Observable<ResponseBody> downloadFirmware(@Url String url);


    /**
     * 固件版本信息接口
     */
    @POST("/api/b2c/firmwareUpgrade/checkMyFirmwareVersion")
    Observable<NewBaseResponse<GjVersionResponse>> checkMyGuJianVersion(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);


    /**
     * 固件版本ppg信息
     */
    @POST("/api/b2c/firmwareUpgrade/checkFirmwarePpgVersion")
    Observable<NewBaseResponse<SupportPpgResponse>> checkGuJianPpgVersion(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);


    /**
     * 手表上传ppg记录接口
     */
    @POST("/api/b2c/ppg/createPpgData")
    Observable<NewBaseResponse<WatchBpBean>> createPpgData(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * 同步ppg记录
     */
    @POST("/api/b2c/ppg/listPpgData")
    Observable<NewBaseResponse<PpgListResponse>> syncPpgData(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * ppg周数据列表
     */
    @POST("/api/b2c/ppg/weekly/data/list")
    Observable<NewBaseResponse<List<HistoryWeek>>> getHistoryWeekList(@HeaderMap Map<String, Object> map,
                                                                      @Body RequestBody requestBody);

    /**
     * 上传运动健康数据
     */
    @POST("/api/b2c/sportsHealth/createSportHealth")
    Observable<NewBaseResponse<Object>> createSportHealthBatch(@HeaderMap Map<String, Object> map,
                                                               @Body RequestBody requestBody);

    //同步运动健康数据（旧服务器）
    @FormUrlEncoded
    @Headers("Domain-Name: old_server_api")
    @POST("/in/syncSportsHealth")
    Observable<BaseResponse<List<ProtoBuf_80_data>, Object>> syncSportsHealth(@FieldMap Map<String, Object> map);


    /**
     * 校验已激活的会员套餐
     */
    @POST("/api/b2c/braceletProduct/findActiveSn")
    Observable<NewBaseResponse<ActiveVideoChat>> checkPrime(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * 激活套餐
     */
    @POST("/api/b2c/braceletProduct/activation")
    Observable<NewBaseResponse<ActiveVideoChat>> activationPackage(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);


    /**
     * 用户是否包含视频问诊的套餐
     */
    @POST("/api/b2c/account/agentUser/flag")
    Observable<NewBaseResponse<AgentUserResponse>> isVideoChatDevice(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * 注册视频问诊用户
     */
    @POST("/api/b2c/account/agentUser/register")
    Observable<NewBaseResponse<VideoChatToken>> registerAgentUser(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * 机构相关
     */
    @FormUrlEncoded
    @Headers("Domain-Name: yocally")
    @POST("/er1/organzie/list")
    Observable<OrganizationResponse> getOrganizationList(@FieldMap Map<String, Object> map);

    /**
     * getOrganizationList just above is form-encoded, carries the "yocally" Domain-Name header and
     * decodes into a bare OrganizationResponse. This call sets no Domain-Name header, posts a JSON
     * body and unwraps into NewBaseResponse with a String payload.
     */
    @POST("/api/b2c/organization/bind")
    Observable<NewBaseResponse<String>> organizationBind(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    /**
     * Pairs with organizationBind under the same /api/b2c/organization path. Its payload is typed
     * Object, so callers get only the NewBaseResponse envelope and no typed result, while bind's
     * payload decodes as a String.
     */
    @POST("/api/b2c/organization/unbind")
    Observable<NewBaseResponse<Object>> organizationUnbind(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);


    /**
     * 发送短信验证码
     */
    @POST("/api/b2c/shortMessage/sms/send")
    Observable<NewBaseResponse<String>> sendSms(@HeaderMap Map<String, Object> map, @Body RequestBody requestBody);

    //天气
    @GET
    Observable<BeanWeather> getWeather(@Url String url);

    //微信授权
    @GET
    Observable<BeanWXAuth> wxGetAuth(@Url String url);

    //微信用户信息
    @GET
    Observable<BeanWXUserInfo> wxGetUserInfo(@Url String url);
}
