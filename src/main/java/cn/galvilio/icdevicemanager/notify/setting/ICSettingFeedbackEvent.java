/*
 * Carries a worker's result code and device for a setting command. feedbackEventId repeats the
 * eventId of the ICSettingPublishEvent it answers, which is how the sender pairs them.
 */
package cn.galvilio.icdevicemanager.notify.setting;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

/** A worker's answer to a setting command, matched by the command's event id. */
public class ICSettingFeedbackEvent extends ICBaseEvent {
    public Integer feedbackEventId;
    public ICConstant.ICSettingCallBackCode code;
    public ICDevice device;
}
