/*
 * Holds the settings a host fills in before HHConfig.applyOptions copies them into the static SDK
 * config. Defaults here mirror HHConfig's own defaults, so a field left untouched keeps the
 * behaviour HHConfig would have anyway. The product id is fixed at construction, and
 * defaultSoundOption gives a preset for audio-only devices.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

public class HHSDKOptions {

    /**
     * applyOptions copies neither this nor mCoopId, messageOptions, mSenderConfig or pushConfig
     * into HHConfig.
     */
    public String mImei;

    /**
     * SDK产品线的产品ID
     */
    private String sdkProductId;

    /**
     * Read by HHConfig.applyOptions via setProductId, which ignores a null or empty id and keeps
     * the current one.
     */
    public String getSdkProductId() {
        return sdkProductId;
    }

    /**
     * 设备类型
     */
    public DeviceType mDeviceType;

    /**
     * 扩展信息
     */
    public String mExtensionString;

    /**
     * 是否开启日志
     */
    public boolean isDebug = false;

    public String mCoopId;

    /**
     * 屏幕方向
     */
    public int mOrientation = 3;

    /**
     * 开发模式是否打开
     */
    public boolean dev = false;

    /**
     * 开启摄像头显示 默认开启
     */
    public boolean isOpenCamera = true;

    /**
     * 是否使用自定义接听电话铃声，默认关闭
     */
    public boolean useCustomRingSound = false;

    /**
     * 设置视频默认使用前置摄像头，默认开启
     */
    public boolean videoDefaultFrontCamera = true;

    /**
     * 开启推送 默认开启
     */
    public boolean enablePush = true;

    /**
     * 开启错误提示Toast,默认开启
     */
    public boolean enableCallErrorToast = true;

    /**
     * Marked deprecated but still copied to HHConfig.deviceDefaultRotation by applyOptions.
     */
    @Deprecated
    public int deviceDefaultRotation = 0;

    /**
     * 硬件上对视频进行旋转之后，sdk不处理旋转
     */
    public boolean enableVideoRotateInRending = true;

    /**
     * 语音通话时，使用16K 采样率
     */
    public boolean useSampleRate16K_HZ = false;

    /**
     * 语音通话时，使用48K 采样率
     */
    public boolean useSampleRate48K_HZ = false;

    public boolean useSoundStreamMusic = false;

    /**
     * 是否开启播放高质量音乐
     * 默认关闭
     */
    public boolean enableHighQualityMusic = false;

    /**
     * 是否开启硬回音消除
     * 默认开启
     */
    public boolean enableEffectAcousticEchoCanceler = true;

    /**
     * 设备默认旋转角度
     */
    public int localRenderRotation = 0;

    /**
     * 是否开关用户评价,默认开启
     */
    public boolean isOpenEvaluation = true;

    /**
     * 是否开启添加成员功能
     */
    public boolean enableAddMember = true;//开启添加成员

    /**
     * 是否开启添加成员功能(文档中)
     */
    public boolean enableAddMemberInDoc = true;

    /**
     * 是否开启多人对讲
     */
    public boolean enableMultiCall = false;//开启多人互动

    /**
     * 厂家配置消息tips
     */
    public String mCompanySloganTip;

    /**
     * 消息title
     */
    public String messageTitle;

    public MessageOptions messageOptions;
    public SystemSenderConfig mSenderConfig;

    /**
     * 是否开启全屏， 默认关闭
     */
    public boolean enableVideoFullScreen = false;

    /**
     * 是否开启激活操作， 默认开启
     */
    public boolean enableActivate = true;

    /**
     * 是否开启医疗功能， 默认开启
     */
    public boolean enableMedical = true;

    /**
     * 开启自定义分辨率功能
     */
    public boolean enableCustomPreviewSize = false;

    /**
     * 显示vip信息
     */
    public boolean enableVipInfo = true;

    /**
     * 开启tv宣传语
     */
    public boolean enableTvSlogan = false;

    /**
     * 通话中是否需要实名认证 默认是需要
     */
    public boolean isCloseRealNameInVideo = false;

    /**
     * 关闭摄像头
     */
    public boolean enableCloseCamera = false;

    /**
     * 关闭视频通话, 客户无摄像头或者声音通话时调用
     */
    public boolean isCloseCameraCall = false;

    /**
     * 关闭通话中的更多功能弹框
     */
    public boolean isCloseMoreFunc = false;

    /**
     * 是否隐藏喊话页的摄像头
     */
    public boolean isHiddenCamera = false;

    /**
     * 上下文
     */
    public Context applicationContext = null;

    /**
     * 是否开启TV二维码
     * 默认关闭
     */
    public boolean isShowTVQr = false;

    /**
     * 音频采样率
     */
    public String audioSampleEx = null;

    /**
     * 音频模块音频质量
     */
    public int audioQuality = -1;

    /**
     * 背景音量
     */
    public int bgVolume = -1;

    /**
     * 通话页面显示主动创建工单
     * 默认不开启
     */
    public boolean showInviteInVideo = false;

    /**
     * TV 端二维码保存到相册的大小宽高
     */
    public int tvPhotoQrSize = -1;

    public HHPushConfig pushConfig;

    /**
     * @param productId SDK产品线的产品ID
     */
    public HHSDKOptions(String productId) {
        // The id is not checked here; an empty one only shows when applyOptions keeps the previous
        // product id.
        this.sdkProductId = productId;
    }

    /**
     * Preset for audio-only devices: camera display off, orientation 0 and SOUND type, everything
     * else default. After applyOptions, isSoundDevice and isSoundOrTvDevice answer true while
     * isTvDevice and isTvQrEnabled stay false, and evaluation follows isOpenEvaluation (true)
     * since only TV hides it.
     */
    public static HHSDKOptions defaultSoundOption(String productId) {
        HHSDKOptions option = new HHSDKOptions(productId);
        option.isOpenCamera = false;
        // Replaces the constructor default of 3 with 0.
        option.mOrientation = 0;
        option.mDeviceType = DeviceType.SOUND;
        return option;
    }
}
