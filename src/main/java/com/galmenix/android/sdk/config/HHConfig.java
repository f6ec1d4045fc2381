/*
 * Process-wide SDK settings kept in static fields and read by the rest of the SDK. applyOptions
 * copies an HHSDKOptions into these fields, so it must run before code that reads them, and
 * running it again overwrites the earlier values. Fields it does not copy keep their defaults
 * unless set directly. Device-type queries turn a null deviceType into NORMAL before comparing, so
 * they never compare against null.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;
import android.text.TextUtils;

public class HHConfig {

    /**
     * Default product id, kept when setProductId gets null or an empty string.
     */
    public static String productId = "3001";

    public static String extensionString;

    public static boolean isDebug = false;//默认不debug
    public static DeviceType deviceType = DeviceType.NORMAL;//终端设备类型
    /**
     * Overwritten by applyOptions from mOrientation, which has the same default of 3.
     */
    public static int orientation = 3;
    public static boolean devMode = false;//默认是正式终端
    public static boolean isOpenCamera = true;//是否开启摄像头
    public static boolean videoDefaultFrontCamera = true;//默认使用前置摄像头
    public static boolean enablePush = true;//开启推送
    public static boolean enableCallErrorToast = true;//开启错误Toast
    public static boolean useCustomRingSound = false;//使用自定义接听电话铃声
    public static String companySloganTip;//厂家宣传语
    public static String messageTitle;//消息title
    public static int deviceDefaultRotation = 0;//设备默认旋转角度
    public static boolean enableVideoRotateInRending = true; //默认开启
    public static boolean useSampleRate16K = false;
    /**
     * Set from the options' useSampleRate16K_HZ by applyOptions.
     */
    public static boolean useSampleRate16KHz = false; // 是否使用16khz
    public static boolean useSampleRate48K = false; // 是否使用48khz
    public static boolean useSoundStreamMusic = false; // 音频流的使用模式
    public static boolean enableHighQualityMusic = false; //是否开启播放高质量音乐
    public static boolean enableEffectAcousticEchoCanceler = true;//开启这个参数硬回音消除

    public static int localRenderRotation = 0;

    public static boolean openEvaluation = true;
    public static boolean isCloseRealNameInVideo = false;//关闭通话中的实名认证

    public static boolean enableAddMember = true;//开启添加成员
    public static boolean enableMultiCall = false;//开启多人互动

    public static boolean enableVideoFullScreen = false;//是否开启全屏模式，默认关闭
    public static boolean enableActivate = true;
    public static boolean enableMedical = true;

    public static boolean enableCustomPreviewSize = false;
    public static boolean enableVipInfo = true; //开启vip信息
    public static boolean enableAddMemberInDoc = true; //开启通话界面添加医护人员功能
    public static boolean enableTvSlogan = false; //开启tv宣传语 默认关闭
    public static boolean tvLayoutDisabled = false; // TV and sound devices use the normal layout

    public static boolean enableCloseCamera = false; //关闭摄像头，默认关闭

    public static boolean isCloseCameraCall = false; //关闭视频通话(只要音频通话, 客户无摄像头时)， 默认关闭

    public static boolean isCloseMoreFunc = false; //关闭通话中的更多功能弹框，默认打开

    public static boolean isHiddenCamera = false; //关闭通话界面的摄像头功能，默认关闭

    /**
     * applyOptions stores whatever context the options carry, null included, without checking it.
     */
    public static Context applicationContext = null; //上下文

    public static boolean isShowTVQr = false;

    public static String audioSampleEx = null;//采样率

    /**
     * -1 is the default both here and in HHSDKOptions, so it stays -1 unless the options set
     * another value.
     */
    public static int audioQuality = -1;//音频模块音频质量

    public static int bgVolume = -1;

    public static boolean showInviteInVideo = false; // 显示主动邀请工单
    public static boolean allowIncompleteInfo = false; // members with incomplete info may call after a verification

    public static int tvPhotoQrSize = -1;

    /**
     * This field and the ones below are not copied by applyOptions, so they change only when
     * assigned directly.
     */
    public static boolean cameraPolicy = false; // camera capturer with the device's camera policy
    public static int vfilter = 0; // > 0: video frames go through the frame filter
    public static int language = 0; // 0: Chinese texts
    public static boolean customStyle = false; // the host's own call screen style
    public static boolean remoteLoadingHidden = false; // no loading view over the remote video

    public static boolean isCustomStyle() {
        return customStyle;
    }

    public static boolean isRemoteLoadingHidden() {
        return remoteLoadingHidden;
    }

    public static DeviceType getDeviceType() {
        // Repairs a null deviceType in place, so later direct reads of the field also see NORMAL.
        if (deviceType == null) deviceType = DeviceType.NORMAL;
        return deviceType;
    }

    public static String getExtensionString() {
        return extensionString;
    }

    public static void setExtensionString(String extensionString) {
        // Stored as given, null and empty included, unlike setProductId.
        HHConfig.extensionString = extensionString;
    }

    /**
     * 是否开启用户评价
     */
    public static boolean isEvaluationOpen() {
        if (isTvDevice()) return false;//tv不显示评价
        // On NORMAL and SOUND devices the stored flag alone decides.
        return openEvaluation;
    }

    public static void setOpenEvaluation(boolean openEvaluation) {
        HHConfig.openEvaluation = openEvaluation;
    }

    /**
     * 是否是声音设备或者TV设备
     */
    public static boolean isSoundOrTvDevice() {
        // getDeviceType turns a null type into NORMAL, so a null deviceType yields false here.
        return getDeviceType() == DeviceType.SOUND || getDeviceType() == DeviceType.TV;
    }

    /**
     * 是否开启TV二维码
     */
    public static boolean isTvQrEnabled(){
        // Both must hold: a SOUND device with isShowTVQr true still gets false.
        return isTvDevice() && isShowTVQr;
    }

    /**
     * 是否是声音设备
     */
    public static boolean isSoundDevice() {
        if (deviceType == null) deviceType = DeviceType.NORMAL;
        return deviceType == DeviceType.SOUND;
    }

    /**
     * 是否是TV设备
     */
    public static boolean isTvDevice() {
        if (deviceType == null) deviceType = DeviceType.NORMAL;
        return deviceType == DeviceType.TV;
    }

    /**
     * NetEnvironmental.isTest returns this value directly.
     */
    public static boolean isDevMode() {
        return devMode;
    }

    public static void enableDevMode() {
        devMode = true;
    }

    public static void disableDevMode() {
        devMode = false;
    }

    public static String getSdkVersion() {
        // Fixed string, not taken from HHSDKOptions.
        return "3.1.8";
    }

    public static String getProductId() {
        return productId;
    }

    public static void setProductId(String productId) {
        // TextUtils.isEmpty covers null and the empty string, so options built with no product id
        // keep the current value, initially 3001.
        if (!TextUtils.isEmpty(productId)) {
            HHConfig.productId = productId;
        }
    }

    /**
     * options must be non-null since every step reads it; each flag below simply takes the
     * options' value.
     */
    public static void applyOptions(HHSDKOptions options) {
        // dev true switches on dev mode, which NetEnvironmental.isTest reports; false switches it
        // off, so a second call can undo an earlier dev setting.
        if (options.dev)
            enableDevMode();
        else
            disableDevMode();
        HHConfig.setProductId(options.getSdkProductId());
        HHConfig.isDebug = options.isDebug;
        // A null mDeviceType keeps the current type instead of clearing it, e.g. options made with
        // the plain constructor leave an earlier TV setting in place.
        if (options.mDeviceType != null) HHConfig.deviceType = options.mDeviceType;
        HHConfig.orientation = options.mOrientation;
        HHConfig.isOpenCamera = options.isOpenCamera;
        HHConfig.useCustomRingSound = options.useCustomRingSound;
        // Goes through the setter; isEvaluationOpen still answers false on TV whatever is stored.
        HHConfig.setOpenEvaluation(options.isOpenEvaluation);
        HHConfig.videoDefaultFrontCamera = options.videoDefaultFrontCamera;
        HHConfig.deviceDefaultRotation = options.deviceDefaultRotation;
        HHConfig.enableVideoRotateInRending = options.enableVideoRotateInRending;
        HHConfig.enablePush = options.enablePush;
        HHConfig.enableCallErrorToast = options.enableCallErrorToast;
        // The options' 16K flag lands in useSampleRate16KHz; useSampleRate16K is left as it was.
        HHConfig.useSampleRate16KHz = options.useSampleRate16K_HZ;
        HHConfig.useSampleRate48K = options.useSampleRate48K_HZ;
        HHConfig.useSoundStreamMusic = options.useSoundStreamMusic;
        HHConfig.enableHighQualityMusic = options.enableHighQualityMusic;
        HHConfig.enableEffectAcousticEchoCanceler = options.enableEffectAcousticEchoCanceler;
        HHConfig.localRenderRotation = options.localRenderRotation;
        HHConfig.enableAddMember = options.enableAddMember;
        HHConfig.enableMultiCall = options.enableMultiCall;
        HHConfig.companySloganTip = options.mCompanySloganTip;
        HHConfig.messageTitle = options.messageTitle;
        HHConfig.setExtensionString(options.mExtensionString);
        HHConfig.enableVideoFullScreen = options.enableVideoFullScreen;
        HHConfig.enableActivate = options.enableActivate;
        HHConfig.enableMedical = options.enableMedical;
        HHConfig.enableCustomPreviewSize = options.enableCustomPreviewSize;
        HHConfig.enableVipInfo = options.enableVipInfo;
        HHConfig.enableAddMemberInDoc = options.enableAddMemberInDoc;
        HHConfig.enableTvSlogan = options.enableTvSlogan;
        HHConfig.enableCloseCamera = options.enableCloseCamera;
        HHConfig.isCloseCameraCall = options.isCloseCameraCall;
        HHConfig.isCloseRealNameInVideo = options.isCloseRealNameInVideo;
        HHConfig.isCloseMoreFunc = options.isCloseMoreFunc;
        HHConfig.isHiddenCamera = options.isHiddenCamera;
        HHConfig.applicationContext = options.applicationContext;
        HHConfig.isShowTVQr = options.isShowTVQr;
        HHConfig.audioSampleEx = options.audioSampleEx;
        HHConfig.audioQuality = options.audioQuality;
        HHConfig.bgVolume = options.bgVolume;
        HHConfig.showInviteInVideo = options.showInviteInVideo;
        HHConfig.tvPhotoQrSize = options.tvPhotoQrSize;
    }
}
