package cn.galvilio.icdevicemanager.model.data;

/** Skips counted in one interval of a session. */
public class ICSkipFreqData {
    public int duration;
    public int skip_count;
}
