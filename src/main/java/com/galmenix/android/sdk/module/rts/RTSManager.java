/*
 * Runs a remote-assistance session. Invites, control commands and hangups arrive through
 * OnRtsListener, and drawing happens on an RTSWindow that OnRtsUIListener supplies. An accepted
 * invite is stored in customInfo, joins the channel through SignallingCallback, then opens the
 * window and starts an RTSWorker thread. Commands that pass the orderId check go to the window and
 * are queued on the worker, whose callbacks are reposted onto handler before they touch the
 * window. Hangup, close and destroy stop the worker and dismiss the window.
 */
package com.galmenix.android.sdk.module.rts;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.entity.RTSCustomInfo;
import com.galmenix.android.sdk.module.rts.entity.RTSImageInfo;
import com.galmenix.android.sdk.module.rts.listener.OnRtsListener;
import com.galmenix.android.sdk.module.rts.listener.OnRtsUIListener;
import com.galmenix.android.sdk.module.rts.listener.SignallingCallback;
import com.galmenix.android.sdk.module.rts.widget.RTSWindow;
import com.galmenix.android.sdk.module.rts.widget.action.ImageAction;
import com.galmenix.android.sdk.uikit.Handlers;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 远程协助处理类
 */
public class RTSManager implements OnRtsListener, RTSWindow.OnRtsWindowListener {
    public Handler handler;
    public String orderId;
    /**
     * When true, commands and invites whose orderId differs from orderId are still accepted, and
     * the mismatch is only logged.
     */
    public boolean ignoreOrderId = false;
    public RTSWindow window;
    public RTSWorker worker;
    public Context context;
    public OnRtsUIListener uiListener;
    public SignallingCallback signallingCallback;
    /**
     * Set by onInvite once an invite is accepted; startWindow reads the image from it and onHangup
     * sends it as JSON.
     */
    public RTSCustomInfo customInfo;

    public RTSManager(Context context, OnRtsUIListener uiListener) {
        this.context = context;
        this.uiListener = uiListener;
        handler = Handlers.newHandler(context);
    }

    public RTSManager setSignallingCallback(SignallingCallback callback) {
        this.signallingCallback = callback;
        return this;
    }

    /**
     * uiListener is cleared first, so the onClose call below does not forward onClose to the UI
     * listener. The worker is already gone after onClose, so the last destroyWorker call does
     * nothing.
     */
    public void destroy() {
        //放置资源未释放
        uiListener = null;
        onClose();
        setRtsState(false);
        destroyWorker();
    }

    /**
     * The window is created through uiListener only on first use and then reused, while prepare
     * and setImageUrl run on every call. Returns null when no window exists and uiListener is
     * null.
     */
    public final RTSWindow showWindow(String imageUrl) {
        if (window == null && uiListener != null) {
            window = uiListener.createRtsWindow();
        }
        if (window != null) {
            window.prepare();
            window.setImageUrl(imageUrl);
        }
        return window;
    }

    /**
     * If HHActivityCompat reports the context destroyed, the window is released but not dismissed,
     * and the field keeps pointing at it.
     */
    public final void dismissWindow() {
        try {
            if (window != null && window.isShowing()) {
                window.release();
                if (HHActivityCompat.isDestroyed(context)) {
                    return;
                }
                window.dismiss();
                window = null;
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    public final void destroyWorker() {
        Logger.d("destroyWorker");
        if (worker != null) {
            worker.release();
            worker = null;
        }
    }

    /**
     * Expects url, width and height in that order, e.g. ["a.png", "800", "600"] opens an 800 by
     * 600 image. A shorter list or a non-numeric size throws inside the try and is only logged.
     */
    public final void showImageInfo(List<String> info) {
        try {
            if (info != null && !info.isEmpty()) {
                String url = info.get(0);
                float width = Float.parseFloat(info.get(1));
                float height = Float.parseFloat(info.get(2));
                RTSImageInfo ri = new RTSImageInfo(url, width, height);
                window.openImage(ri);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Does nothing unless both uiListener and customInfo are set; the image size comes from the
     * invite.
     */
    public final void startWindow() {
        if (uiListener != null && customInfo != null) {
            RTSImageInfo imageInfo = new RTSImageInfo(customInfo.imageUrl, customInfo.width, customInfo.height);
            RTSWindow window = showWindow(customInfo.imageUrl);
            if (window != null) {
                window.setImageInfo(imageInfo);
                window.setOnRtsWindowListener(this);
                window.setParentView(uiListener.onAlertWindow());
                this.window.setDoctorRender(uiListener.onDoctorRender());
                // The worker starts only after the window is wired, so callbacks posted later find
                // a window to draw on.
                startWorker();
            } else {
                Logger.d(" RTSWindow is null error");
            }
        }
    }

    public final void startWorker() {
        if (worker == null) {
            worker = new RTSWorker(new RTSWorker.OnWorkListener() {

                @Override
                public void clear() {
                    // Worker callbacks arrive on the worker thread; posting them to handler moves
                    // the window calls onto the handler's thread, and with no handler the event is
                    // dropped.
                    if (handler == null)  return;
                    handler.post(() -> clearWindow());
                }

                @Override
                public void onDoodle(Transaction trans) {
                    if (handler == null)  return;
                    handler.post(() -> drawTransaction(trans));
                }

                @Override
                public void onImageAction(ImageAction action) {
                    if (handler == null)  return;
                    handler.post(() -> drawImageAction(action));
                }

                @Override
                public void open(List<String> images) {
                    if (handler == null)  return;
                    handler.post(() -> openImages(images));
                }

                private void clearWindow() {
                    if (window != null) {
                        window.clearDoodle();
                    }
                }

                private void drawTransaction(Transaction trans) {
                    try {
                        if (window != null) {
                            window.drawDoodle(trans);
                        }
                    } catch (Exception e) {
                        Logger.d(e.getMessage());
                    }
                }

                private void drawImageAction(ImageAction action) {
                    try {
                        if (window != null && action != null) {
                            window.applyImageAction(action);
                        }
                    } catch (Exception e) {
                        Logger.d(e.getMessage());
                    }
                }

                private void openImages(List<String> images) {
                    showImageInfo(images);
                }
            });
            this.worker.start();
        }
    }

    public void setRtsState(boolean isForeground) {
        RTS.getInstance().setManager(this, isForeground);
    }

    public void setOrderId(String orderId) {
        Logger.d("rts set orderId --->" + orderId);
        this.orderId = orderId;
    }

    /**
     * The worker is released before the UI is told and before the window is dismissed, so it stops
     * forwarding commands first; any exception is logged.
     */
    @Override
    public void onClose() {
        try {
            destroyWorker();
            if (this.uiListener != null)
                this.uiListener.onClose();
            dismissWindow();
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Commands are dropped while no window exists, and with a mismatched orderId unless
     * ignoreOrderId is set. The window sees the raw command name before the worker parses it.
     */
    @Override
    public void onControl(Command command) {
        Logger.d("RTSManager: get new control");
        if (this.window == null) {
            Logger.d("window is null ,return");
            return;
        }
        if (!TextUtils.equals(command.orderId, orderId)) {
            Logger.d("not same orderId,return");
            if (!ignoreOrderId) {
                return;
            }
        }
        // The worker is null after destroyWorker even with the window still open; the command is
        // then not enqueued.
        this.window.updateCommand(command.command);
        if (this.worker != null) {
            this.worker.enqueue(command);
        }
    }

    /**
     * The leave signal carries the channel id and customInfo as JSON, and is sent only when both
     * customInfo and signallingCallback are set; teardown and the UI callback happen either way.
     */
    @Override
    public void onHangup() {
        if (this.customInfo != null && this.signallingCallback != null) {
            this.signallingCallback.leave(customInfo.channelId, new Gson().toJson(customInfo));
        }
        destroyWorker();
        dismissWindow();
        if (uiListener != null) {
            uiListener.onHangup();
        }
    }

    /**
     * An invite is refused when its orderId differs (unless ignoreOrderId is set), when a window
     * is already showing, or when the UI gives no parent view.
     */
    @Override
    public void onInvite(RTSCustomInfo info) {
        if (!TextUtils.equals(info.orderId, orderId)) {
            Logger.d("rts onInvite, not same orderId,return");
            Logger.d("rts set orderId --->" + orderId);
            if (!ignoreOrderId) {
                return;
            }
        }
        if (window != null && window.isShowing()) {
            Logger.d("now have window is showing,return");
            return;
        }
        if (uiListener.onAlertWindow() == null) {
            Logger.d("parent view is null,do return");
            return;
        }
        this.customInfo = info;
        // Without a signallingCallback the invite is kept in customInfo, but no channel is joined
        // and no window opens.
        if (signallingCallback != null) {
            signallingCallback.doJoin(info.channelId, new Gson().toJson(info));
            startWindow();
        }
    }
}
