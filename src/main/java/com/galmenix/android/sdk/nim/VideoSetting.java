/*
 * Static helpers around the AVChatManager singleton that start and stop the RTC engine, video and
 * local preview. startCameraCapture enables RTC and video, applies parameters built from HHConfig,
 * installs a camera capturer and starts preview. The stop helpers undo these steps in reverse
 * order. startCameraCapture and createCameraCapturer let SDK exceptions propagate, while the other
 * helpers catch and log them.
 */
package com.galmenix.android.sdk.nim;

import android.util.Log;

import com.galmenix.android.sdk.config.HHConfig;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.orhanobut.logger.Logger;

public final class VideoSetting {
    public static void closeVideo() {
        stopVideo();
    }

    /**
     * Starts capture without server recording, then sets the multi-mode user role to 0 and turns
     * on speaker volume reports. These two parameters are set after preview has already started.
     */
    public static AVChatCameraCapturer createCameraCapturer() {
        AVChatCameraCapturer camera = startCameraCapture(false);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        return camera;
    }

    public static AVChatCameraCapturer startCameraCapture(boolean record) {
        // Here record only affects logging. Its real effect is on the server-record flags set in
        // applyVideoParameters.
        if (!record) {
            Log.e("AvChatSetting", "close");
        }

        // The order is: enable RTC and video, apply parameters and quality, install the capturer,
        // then start preview.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();

        applyVideoParameters(record);
        // video quality
        AVChatManager.getInstance().setVideoQualityStrategy(1);
        // The capturer type follows HHConfig.cameraPolicy. The same instance is installed and
        // returned, so the caller holds the installed capturer.
        AVChatCameraCapturer capturer = AVChatVideoCapturerFactory.createCameraPolicyCapturer(HHConfig.cameraPolicy);
        AVChatManager.getInstance().setupVideoCapturer(capturer);

        AVChatManager.getInstance().startVideoPreview();

        // The frame filter is turned on only when vfilter is positive. Zero or a negative value
        // leaves the parameter unset.
        if (HHConfig.vfilter > 0) {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        }
        return capturer;
    }

    /**
     * Builds one AVChatParameters batch and applies it in a single call. When record is true,
     * server audio and video recording are both on with record mode 0. Otherwise both are off and
     * the mode is left unset.
     */
    public static void applyVideoParameters(boolean record) {
        try {
            AVChatParameters parameters = new AVChatParameters();
            parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, HHConfig.enableVideoRotateInRending);
            parameters.set(AVChatParameters.KEY_DEVICE_DEFAULT_ROTATION, HHConfig.deviceDefaultRotation);

            parameters.set(AVChatParameters.KEY_SERVER_AUDIO_RECORD, record);
            if (record) {
                parameters.set(AVChatParameters.KEY_SERVER_RECORD_MODE, 0);
            }

            parameters.set(AVChatParameters.KEY_SERVER_VIDEO_RECORD, record);
            parameters.set(AVChatParameters.KEY_VIDEO_FPS_REPORTED, true);
            parameters.set(AVChatParameters.KEY_AUDIO_HIGH_QUALITY, false);
            // configureParameters may also set the channel profile directly on the manager, before
            // this batch is applied.
            configureParameters(parameters);
            AVChatManager.getInstance().setParameters(parameters);

        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Returns the same object it was given, with audio settings added. An exception midway keeps
     * the settings already added and still returns the object.
     */
    public static AVChatParameters configureParameters(AVChatParameters parameters) {
        try {
            if (HHConfig.enableHighQualityMusic) {
                AVChatManager.getInstance().setChannelProfile(1);
            }
            if (HHConfig.useSampleRate16KHz) {
                // The sample-rate key is created by name rather than taken from a constant. When
                // useSampleRate16KHz is set, capture runs at 16000 Hz.
                parameters.setInteger((AVChatParameters.Key) AVChatParameters.Key.createSpecializedKey("key_audio_capture_default_sample_rate"), 16000);
            }
            parameters.set(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER,
                    HHConfig.enableEffectAcousticEchoCanceler ?
                            "audio_effect_mode_sdk_builtin_priority" :
                            "audio_effect_mode_disable");
        } catch (Exception ex) {
            Logger.d(ex.getMessage());
        }
        return parameters;
    }

    /**
     * Re-enables video and preview without touching RTC. publishVideo is called only when local
     * video is reported as muted.
     */
    public static void resumeVideo() {
        try {
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
            if (AVChatManager.getInstance().isLocalVideoMuted()){
                AVChatManager.getInstance().publishVideo();
            }
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Reverses startRtcAndVideo: stops preview, then disables video, then disables RTC.
     */
    public static void stopAll() {
        try {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Unlike stopAll, this leaves RTC enabled, so resumeVideo can bring video back.
     */
    public static void stopVideo() {
        try {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    public static void stopRtc() {
        try {
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Same enabling order as startCameraCapture, but it neither applies parameters nor installs a
     * capturer.
     */
    public static void startRtcAndVideo(){
        try {
            AVChatManager.getInstance().enableRtc();
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

}
