/*
 * Holds video settings as shared static fields: frame rate, rotation and resolution mode as ints,
 * an enabled flag that defaults to true, and a TRTC encoder parameter object. getEncParam returns
 * that object, which is null until assigned.
 */
package com.galmenix.android.sdk;

import com.tencent.trtc.TRTCCloudDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoSetting {

    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoResolutionModeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RotationType {
    }

    public static int frameRate;
    public static int rotationType;
    public static int resolutionMode;
    public static boolean enabled = true;
    public static TRTCCloudDef.TRTCVideoEncParam encParam;
    static public TRTCCloudDef.TRTCVideoEncParam getEncParam() {
        return encParam;
    }
}
