/*
 * Carries one setting command. device picks the target worker, type picks the setting, model holds
 * the new value, and eventId tags the command so that its ICSettingFeedbackEvent can be matched.
 */
package cn.galvilio.icdevicemanager.notify.setting;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

/** A setting command for the worker of one device; the worker answers with an ICSettingFeedbackEvent. */
public class ICSettingPublishEvent extends ICBaseEvent {

    public enum ICSettingPublishCode {
        ICSettingPublishCodeSetUserInfo,
        ICSettingPublishCodeSetScaleUnit,
        ICSettingPublishCodeSetScaleKey,
        ICSettingPublishCodeSetScaleServerUrl,
        ICSettingPublishCodeSetScaleConfigWifi,
        ICSettingPublishCodeSetScaleOtherParam,
        ICSettingPublishCodeSetScaleSoundSetting,
        ICSettingPublishCodeSetScaleUIItem,
        ICSettingPublishCodeSetSkipMode,
        ICSettingPublishCodeSetSkipStop,
        ICSettingPublishCodeSetSkipLightSetting,
        ICSettingPublishCodeSetSkipSoundSetting,
        ICSettingPublishCodeChangeStName,
        ICSettingPublishCodeBindDevice,
        ICSettingPublishCodeQueryNode
    }

    public ICDevice device;
    /**
     * A boxed Integer, so it stays null until set. The answering event copies it into
     * feedbackEventId.
     */
    public Integer eventId;
    public ICSettingPublishCode type;
}
