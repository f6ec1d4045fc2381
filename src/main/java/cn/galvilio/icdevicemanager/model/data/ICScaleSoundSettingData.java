package cn.galvilio.icdevicemanager.model.data;

import java.util.ArrayList;
import java.util.List;

/** Voice and sound settings of a talking scale. */
public class ICScaleSoundSettingData {
    public int soundLanguageCode;
    public int soundVolume;
    public boolean soundBroadcastOn;
    public boolean soundEffectsOn;
    public List<Integer> listSoundSupportLanguage = new ArrayList<>();
}
