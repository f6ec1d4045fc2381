package cn.galvilio.icdevicemanager.model.device;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** Mode and its parameter (seconds or count) of a skipping session. */
public class ICSkipParam {
    public ICConstant.ICSkipMode mode;
    public int param;
}
