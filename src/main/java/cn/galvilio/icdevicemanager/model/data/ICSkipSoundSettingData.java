package cn.galvilio.icdevicemanager.model.data;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

/** Sound settings of a skipping rope. */
public class ICSkipSoundSettingData {
    public boolean soundOn;
    public ICConstant.ICSkipSoundType soundType = ICConstant.ICSkipSoundType.ICSkipSoundTypeNone;
    public int soundVolume;
    public boolean fullScoreOn;
    public int fullScoreBPM;
    public ICConstant.ICSkipSoundMode soundMode = ICConstant.ICSkipSoundMode.ICSkipSoundModeNone;
    public int modeParam;
    public boolean isAutoStop;
}
