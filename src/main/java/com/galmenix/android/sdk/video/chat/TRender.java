/*
 * Renders a TRTC call's video into Android views: the local camera preview in a small or big
 * frame, one main remote video rebuilt inside mainContainer, and per-account invited tiles in
 * inviteContainer tracked in remoteViews. setupViews and attachContainer must supply the
 * containers before the show methods can place anything, and the TRTC calls go to the shared
 * TRTCCloud instance with stream type 0. setMuted hands the main remote stream to
 * FloatingViewService and back, with floatAccount as the state shared between its delayed steps.
 */
package com.galmenix.android.sdk.video.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.DeviceType;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.lego.utils.SdkUtils;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.video.rtc.Render;
import com.galmenix.android.sdk.module.video.widget.chat.FrameVideoView;
import com.galmenix.android.sdk.module.video.widget.chat.VideoContainerView;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.video.floating.FloatingViewService;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.HashMap;

public class TRender implements Render {

    /**
     * Set by setupViews and refilled by resetMainContainer; closeMainRemote uses it without a null
     * check, so it must be set before that call.
     */
    public FrameLayout mainContainer;
    /**
     * Holds the invited tiles; showLocalFullScreen casts its parent to ScrollView and catches a
     * failure.
     */
    public VideoContainerView inviteContainer;

    /**
     * Both local views carry the cached user uuid; localView sits in the small frame and
     * localBigView in the full-screen one.
     */
    public TXCloudVideoView localView;
    public TXCloudVideoView localBigView;
    /**
     * Replaced by a new instance on every showMainRemote while mainContainer is set.
     */
    public TXCloudVideoView mainRemoteView;

    /**
     * Filled by createInviteRemoteView and emptied per account by closeInviteRemote.
     */
    public HashMap<String, FrameVideoView> remoteViews = new HashMap<>();

    public final Context context;

    public ChangeVideoViewListener changeVideoViewListener;

    /**
     * Account last moved to the floating window; the restore path of setMuted reads it and does
     * not clear it.
     */
    public String floatAccount = null;
    /**
     * Account whose tile currently shows the speaking state, or null.
     */
    public String speakerAccount = null;

    public TRender(Context c) {
        context = c;
    }

    /**
     * Toggles the camera-off tip on an invited account's tile; accounts without a tile are
     * ignored.
     */
    public void setRemoteViewMuted(String account, boolean isClose) {
        FrameVideoView frameVideoView = remoteViews.get(account);
        if (frameVideoView != null) {
            frameVideoView.setCameraTipVisible(isClose);
        }
    }


    @Override
    public void release() {
        // Restarts the local camera preview in the small view with fill mode 0 and the configured
        // camera choice; errors are only logged.
        try {
            Logger.d("now showLocal");
            if (localView != null) {
                Logger.d("now do showLocal");
                TRTCCloud.sharedInstance(context).setLocalViewFillMode(0);
                TRTCCloud.sharedInstance(context).startLocalPreview(HHConfig.videoDefaultFrontCamera, localView);
            }
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    @Override
    public void setUserId2(String userId2) {
        // Same as setTip: rebuilds the main view and binds this account's stream to it.
        showMainRemote(userId2);
    }

    @Override
    public void setMuted(boolean isMinimize) {
        // Without the overlay permission neither the restore nor the minimize path runs.
        if (!Settings.canDrawOverlays(context)) {
            return;
        }
        // Restore path: stop the floating service, then after 500 ms show the account here again,
        // as the local preview when isCachedValueEqual matches it, otherwise as the main remote
        // view.
        if (!TextUtils.isEmpty(floatAccount) && !isMinimize) {
            Intent intent = new Intent(context, FloatingViewService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("hh.medic.float.account", floatAccount);
            context.getApplicationContext().stopService(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SdkUtils.isCachedValueEqual(context, floatAccount)) {
                        showLocalFullScreen(false);
                    } else {
                        setTip(floatAccount);
                    }
                }
            }, 500);
        }
        if (isMinimize) {
            if (mainRemoteView != null) {
                // 只有远程视频放映话的时候，才可以放悬浮窗
                if (!TextUtils.isEmpty(mainRemoteView.getUserId())) {
                    // changeVideoViewListener must already be set, since it is called without a
                    // null check.
                    floatAccount = mainRemoteView.getUserId();
                    changeVideoViewListener.onVideoViewChanged();
                    Logger.d("floatAccount - " + floatAccount);
                    try {
                        // This works only when context is an Activity; otherwise the
                        // ClassCastException is printed and the service gets no host.
                        FloatingViewService.hostActivity = (Activity) context;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The stream is stopped here so the floating service can render it; a matching
                    // cached value routes to the local preview instead of a remote stream.
                    if (SdkUtils.isCachedValueEqual(context, floatAccount)) {
                        TRTCCloud.sharedInstance(context).stopLocalPreview();

                    } else {
                        TRTCCloud.sharedInstance(context).stopRemoteView(floatAccount, 0);
                    }
                    // The service starts 500 ms after the stop calls above and receives the
                    // account through the extra.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, FloatingViewService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("hh.medic.float.account", floatAccount);
                            context.getApplicationContext().startService(intent);
                        }
                    }, 500);
                }
            }
        }

    }

    @Override
    public void attachContainer(VideoContainerView container) {
        // A null container is ignored and the earlier one kept.
        if (container != null) {
            this.inviteContainer = container;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void setupViews(FrameLayout localView, FrameLayout localBigView, FrameLayout mainView) {
        Logger.d("initRender  localBig " + localBigView);
        Logger.d("initRender  local " + localView);
        // Each new view goes in at index 0, under the frame's other children; a null frame leaves
        // the matching field as it was.
        if (localView != null) {
            this.localView = new TXCloudVideoView(context);
            this.localView.setUserId(Caches.getUuid(context));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            localView.addView(this.localView, 0, params);
        }

        if (localBigView != null) {
            this.localBigView = new TXCloudVideoView(context);
            this.localBigView.setUserId(Caches.getUuid(context));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            localBigView.addView(this.localBigView, 0, params);
        }

        // Only the container is kept; the main remote view inside it is created later by
        // resetMainContainer.
        if (mainView != null) {
            this.mainContainer = mainView;
        }

    }

    @Override
    public void setTip(String userId) {
        showMainRemote(userId);
    }

    @Override
    public View getRenderView(String userId) {
        // Returns a detached view already bound to the stream with fill mode 0; the caller must
        // add it to a layout, and gets null on failure.
        try {
            TXCloudVideoView view = new TXCloudVideoView(context);
            startRemoteView2(userId, view, 0);
            return view;
        } catch (Exception e) {
            Logger.d("initRemote render error:" + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Creates and registers a tile for an invited account, or returns null with no inviteContainer
     * attached. The tile is inserted at index only when 1 <= index <= child count, otherwise
     * appended: with 3 children, index 2 inserts at position 2, while 0 or 5 appends.
     */
    public final TXCloudVideoView createInviteRemoteView(String userId2, int index) {
        TXCloudVideoView view = null;
        if (inviteContainer != null) {
            view = new TXCloudVideoView(context);
            view.setUserId(userId2);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            FrameVideoView videoFrame = new FrameVideoView(context);
            if (index > 0 && inviteContainer.getChildCount() > 0 && index <= inviteContainer.getChildCount()) {
                inviteContainer.addView(videoFrame, index, HHUIUtils.createDefaultLayoutParams(context));
            } else {
                inviteContainer.addView(videoFrame, HHUIUtils.createDefaultLayoutParams(context));
            }
            videoFrame.getVideoFrame().addView(view, params);
            // New tiles start with the camera-off tip hidden; setRemoteViewMuted changes it later.
            videoFrame.setCameraTipVisible(false);
            remoteViews.put(userId2, videoFrame);
        }
        return view;
    }

    public void closeInviteRemote(String userId) {
        try {
            // Empty ids are ignored; for others the stream is stopped even when no tile was
            // registered.
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            FrameVideoView video = remoteViews.remove(userId);
            Logger.d("closeInviteRemote  video - " + video);
            TRTCCloud.sharedInstance(context).stopRemoteView(userId, 0);
            if (video != null) {
                inviteContainer.removeView(video);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("closeInviteRemote error:" + e.getMessage());
        }
    }

    public void closeMainRemote(String userId) {
        Logger.d("closeMainRemote  account - " + userId);
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        TRTCCloud.sharedInstance(context).stopRemoteView(userId, 0);
        // The container is emptied, but mainRemoteView still points at the removed view until the
        // next resetMainContainer.
        mainContainer.removeAllViews();
    }


    public final boolean hasCustomVideoBg(){
        return RemoteData.getInstance() != null && RemoteData.getInstance().tvConfig() != null && !TextUtils.isEmpty(RemoteData.getInstance().tvConfig().getDoctorVideoBg());
    }

    public final void showMainRemote(String userId) {
        try {
            // Fill mode 1 for TV or sound layouts, 0 otherwise; the main view is rebuilt before
            // binding, so each call replaces the previous view.
            int mode = 0;
            if (isTvOrSoundDevice()) {
                mode = 1;
            }
            resetMainIfNeeded();
            if (mainRemoteView != null) {
                // With no mainContainer no new view is built, and any earlier mainRemoteView is
                // reused.
                startRemoteView2(userId, mainRemoteView, mode);
            }
        } catch (Exception e) {
            Logger.d("initRemote render error:" + e.getLocalizedMessage());
        }
    }

    public final void resetMainContainer() {
        mainContainer.removeAllViews();
        mainRemoteView = new TXCloudVideoView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // FrameLayout converts these params to FrameLayout.LayoutParams, the type
        // adjustMainVideoSize casts them back to.
        mainContainer.addView(mainRemoteView, 0, params);
        adjustMainVideoSize();
    }

    /**
     * Moves an account's tile inside inviteContainer. An index past the last child becomes 0, and
     * 0 becomes 1 when children exist: with 4 children, index 7 and index 0 both become 1, while
     * index 2 stays 2.
     */
    public void bringInviteViewToIndex(String account, int index) {
        FrameVideoView frameVideoView = remoteViews.get(account);
        if (frameVideoView != null && inviteContainer != null) {
            int childCount = inviteContainer.getChildCount();
            if (index > childCount - 1) {
                index = 0;
            }
            if (index == 0 && childCount > 0) {
                index = 1;
            }
            // The count was taken before removal, so an index equal to the old last position
            // appends to the end.
            inviteContainer.removeView(frameVideoView);
            inviteContainer.addView(frameVideoView, index, HHUIUtils.createDefaultLayoutParams(context));
        }
    }

    public final void resetMainIfNeeded() {
        if (mainContainer != null) {
            resetMainContainer();
        }
    }

    public final boolean isTvOrSoundDevice() {
        // True for TV or sound device types unless the TV layout is switched off.
        return (HHConfig.getDeviceType() == DeviceType.TV || HHConfig.getDeviceType() == DeviceType.SOUND )&& !HHConfig.tvLayoutDisabled;
    }

    public void setChangeVideoViewListener(ChangeVideoViewListener listener) {
        this.changeVideoViewListener = listener;
    }


    /**
     * 加载默认远程视频背景
     */
    public final void loadBackground() {
        try {
            if (mainContainer == null)
                return;
            String resourceUrl;
            // A non-empty background from remote config wins; otherwise the fixed default image is
            // loaded.
            if(hasCustomVideoBg()){
                resourceUrl = RemoteData.getInstance().tvConfig().getDoctorVideoBg();
            } else {
                resourceUrl = "https://images.example/20220427-142812.png";
            }

            // submit() loads without a view target, so the drawable only arrives through the
            // listener; a failed load leaves the background unchanged.
            Glide.with(context).load(resourceUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                final Drawable resource, Object model,
                                Target<Drawable> target, DataSource dataSource,
                                boolean isFirstResource) {
                            if(mainContainer == null){
                                return false;
                            }
                            // Posting runs setBackground on the container's UI thread; returning
                            // false keeps Glide's default handling.
                            mainContainer.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 容器可能已被释放，再次判空
                                    if(mainContainer != null) {
                                        mainContainer.setBackground(resource);
                                    }
                                }
                            });
                            return false;
                        }
                    }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void adjustMainVideoSize() {
        // Runs only for a positive rotationType on TV or sound layouts, using rotationType and
        // frameRate as the video width and height to aspect-fit and center the view.
        if (VideoSetting.rotationType <= 0) return;
        if (isTvOrSoundDevice()) {
            if (mainRemoteView != null) {
                loadBackground();
                int sw = HHDisplayHelper.getScreenWidth(context);
                int sh = HHDisplayHelper.getScreenHeight(context);

                // Example: on a 1920x1080 screen with 640 and 480, radio 0.333 is below radio1
                // 0.444, so width is 640 / 0.444 = 1440 and height matches the parent; a wider
                // video matches the width instead.
                float radio = (float) VideoSetting.rotationType / sw;
                float radio1 = (float) VideoSetting.frameRate / sh;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainRemoteView.getLayoutParams();
                params.gravity = Gravity.CENTER;
                if (radio > radio1) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = (int) (VideoSetting.frameRate / radio);
                } else {
                    params.width = (int) (VideoSetting.rotationType / radio1);
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                mainRemoteView.setLayoutParams(params);
            }
        }
    }

    public void showLocalFullScreen(boolean isFull) {
        if (localBigView == null) {
            return;
        }
        try {
            // Full screen hides the ScrollView around the invited tiles; a cast or null failure is
            // only printed.
            ScrollView view = (ScrollView) inviteContainer.getParent();
            view.setVisibility(isFull ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("showLocalFullScreen");
        TRTCCloud.sharedInstance(context).setLocalViewFillMode(0);
        // Always the front camera here, regardless of HHConfig.videoDefaultFrontCamera.
        TRTCCloud.sharedInstance(context).startLocalPreview(true, isFull && localBigView != null ? localBigView : localView);
    }

    public final void startRemoteView2(String userId2, TXCloudVideoView view, int mode) {
        // A null view is ignored; render params are set before startRemoteView so the fill mode
        // applies, and the view carries the account as its user id.
        if (view != null) {
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            params.fillMode = mode;
            view.setUserId(userId2);
            TRTCCloud.sharedInstance(context).setRemoteRenderParams(userId2,
                    0, params);
            TRTCCloud.sharedInstance(context).startRemoteView(userId2, 0, view);
        }
    }

    /**
     * Moves the speaking highlight from the previous account's tile to this one; a repeat for the
     * same account returns early, and an account without a tile is still recorded.
     */
    public synchronized void setSpeaker(String account) {
        if (TextUtils.equals(account, speakerAccount)) {
            return;
        }
        FrameVideoView speakerVideoView = remoteViews.get(speakerAccount);
        FrameVideoView videoView = remoteViews.get(account);
        Logger.d("speaker - " + account + " view - " + videoView);
        if (speakerVideoView != null) {
            speakerVideoView.setSpeaking(false);
        }
        if (videoView != null) {
            videoView.setSpeaking(true);
        }
        speakerAccount = account;
    }

    public void showInviteRemote(String userId2, int mode) {
        TXCloudVideoView view = null;
        try {
            // Reuses the first child of an existing tile's video frame; a missing tile throws
            // inside this try and falls through to creating one.
            FrameVideoView inviteVideoView = remoteViews.get(userId2);
            view = (TXCloudVideoView) inviteVideoView.getVideoFrame().getChildAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (view == null) {
                // mode is passed as the insertion index, while the fill mode below is always 0.
                view = createInviteRemoteView(userId2, mode);
            }
            if (view != null) {
                TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
                params.fillMode = 0;
                TRTCCloud.sharedInstance(context).setRemoteRenderParams(userId2,
                        0, params);
                TRTCCloud.sharedInstance(context).startRemoteView(userId2, 0, view);
            }
        } catch (Exception e) {
            Logger.d("showInviteRemote error:" + e.getMessage());
        }
    }
}
