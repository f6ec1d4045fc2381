/*
 * Routes NIM signalling notifications into the app's call handling. observeNotifications registers
 * three observers: single online events go through handleOnlineEvent and offline batches through
 * handleEventList, and both end in dispatchEvent, which switches on the event type. Invite, close
 * and control events carry JSON custom info, which Gson parses into CallCustomInfo or
 * SignallingCustomEvent; its signalingType sends the event either to the multi-party video path
 * ("MultiVChat") or to the RTS module ("Rts"). Multi-chat outcomes become
 * OnMultiChatController.Command objects. They reach whichever controller setMultiChatController
 * last installed, and they are dropped while none is set.
 */
package com.galmenix.android.sdk.nim.signalling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.receiver.PhoneCallStateObserver;
import com.galmenix.android.sdk.module.rts.RTS;
import com.galmenix.android.sdk.module.rts.entity.RtsMessageBody;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.video.multi.listener.OnMultiChatController;
import com.galmenix.android.sdk.video.multi.viewModel.MultiReceiver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class SignallingObserver {
    public Context context;

    @SuppressLint("StaticFieldLeak")
    public static SignallingObserver instance;
    public OnMultiChatController multiChatController;

    public SignallingObserver(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's Context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static SignallingObserver getInstance(Context context) {
        synchronized (SignallingObserver.class) {
            if (null == instance) {
                instance = new SignallingObserver(context);
            }
            return instance;
        }
    }

    public Observer<ChannelCommonEvent> onlineObserver = this::handleOnlineEvent;


    public Observer<ArrayList<ChannelCommonEvent>> offlineObserver = this::handleEventList;

    /**
     * Fires when another device on the same account has answered an invite this account sent. The
     * controller then receives OTHER_CLIENT with only the channel id filled in, not an order or
     * account id.
     */
    public Observer<InviteAckEvent> inviteAckObserver = new Observer<InviteAckEvent>() {
        @Override
        public void onEvent(InviteAckEvent inviteAckEvent) {
            Logger.d("receiver other notification");
            if (multiChatController != null) {
                OnMultiChatController.Command command = new OnMultiChatController.Command(OnMultiChatController.State.OTHER_CLIENT);
                command.channelId = inviteAckEvent.getChannelBaseInfo().getChannelId();
                multiChatController.onControlCommand(command);
            }
        }
    };

    /**
     * Offline notifications arrive as a batch and are dispatched in order. The try wraps the whole
     * loop, so an exception on one event is logged and the rest of the batch is not dispatched.
     */
    private void handleEventList(ArrayList list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            ArrayList<ChannelCommonEvent> arrayList = (ArrayList<ChannelCommonEvent>) list;
            for (ChannelCommonEvent event : arrayList) {
                dispatchEvent(event);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    private void handleOnlineEvent(ChannelCommonEvent event) {
        try {
            dispatchEvent(event);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Returns null for a null or empty string and for JSON that Gson cannot parse; the parse error
     * is only logged.
     */
    public static CallCustomInfo parseCallInfo(String c) {
        try {
            if (!TextUtils.isEmpty(c)) {
                return new Gson().fromJson(c, CallCustomInfo.class);
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return null;
    }

    /**
     * Passing add as false clears the current controller whatever object is passed in.
     */
    public void setMultiChatController(OnMultiChatController multiChatController, boolean add) {
        if (add) {
            this.multiChatController = multiChatController;
        } else {
            this.multiChatController = null;
        }
    }

    public final OnMultiChatController.Command createCancelCommand(ChannelCommonEvent event) {
        return createCommand(event, OnMultiChatController.State.CANCEL);
    }

    /**
     * orderId is copied only when the custom info parses; fromAccountId is always taken from the
     * event.
     */
    public final OnMultiChatController.Command createCommand(ChannelCommonEvent event, OnMultiChatController.State type) {
        OnMultiChatController.Command command = new OnMultiChatController.Command(type);
        CallCustomInfo callInfo = parseCallInfo(event.getCustomInfo());
        if (callInfo != null) {
            long channelId = callInfo.channelId;
            command.orderId = callInfo.orderId;
        }
        command.fromAccountId = event.getFromAccountId();
        return command;
    }

    /**
     * Only closes with signalingType "Rts" are acted on. Unparsable custom info gives a null type,
     * which matches nothing.
     */
    public final void handleClose(ChannelCommonEvent event) {
        String type = getSignalingType(event);
        if (TextUtils.equals(type, "Rts")) {
            RTS.close();
        }
    }

    /**
     * Four fixed command strings map to controller states; any other command is forwarded to RTS
     * when its signalingType is "Rts". A null command makes the String switch throw a
     * NullPointerException, which the catch below logs.
     */
    public final void handleControl(ChannelCommonEvent event) {
        try {
            SignallingCustomEvent customEvent = new Gson().fromJson(event.getCustomInfo(), SignallingCustomEvent.class);
            if (customEvent != null) {
                OnMultiChatController.Command command = null;
                switch (customEvent.command) {
                    case "kNIMTagControlReceiveStartNotifyFeedback": {
                        command = new OnMultiChatController.Command(OnMultiChatController.State.START_NOTIFY_RECEIVED);
                        break;
                    }
                    case "kNIMTagControlBusyLine": {
                        command = new OnMultiChatController.Command(OnMultiChatController.State.BUSY);
                        break;
                    }
                    case "TRANSFER": {
                        command = new OnMultiChatController.Command(OnMultiChatController.State.TRANSFER);
                        break;
                    }
                    case "CANCEL_INVITE": {
                        command = new OnMultiChatController.Command(OnMultiChatController.State.CANCEL);
                        break;
                    }
                    default: {
                        if (TextUtils.equals(customEvent.signalingType, "Rts")) {
                            Logger.d("SignallingObserver:  rts");
                            // RTS receives the raw JSON together with the channel id, not the
                            // parsed object.
                            RTS.onControl(new RtsMessageBody(event.getCustomInfo(), event.getChannelBaseInfo().getChannelId()));
                        }
                    }
                }


                // Order, account, doctor and channel fields are filled only after the switch has
                // picked a state, and only when a controller is listening.
                if (command != null && multiChatController != null) {
                    command.orderId = customEvent.orderId;
                    command.fromAccountId = event.getFromAccountId();
                    command.doctorUuid = customEvent.doctorUuid;
                    command.channelId = event.getChannelBaseInfo().getChannelId();
                    multiChatController.onControlCommand(command);
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }


    /**
     * signalingType value that marks a multi-party video invite.
     */
    private static final String CATEOGARY = "MultiVChat";

    public final void handleInvite(ChannelCommonEvent event) {
        try {
            Logger.d("get Invite message  ---->info=" + event.getCustomInfo());
            CallCustomInfo info = parseCallInfo(event.getCustomInfo());
            // Invites without parsable custom info or without a signalingType are ignored.
            if (info == null || TextUtils.isEmpty(info.signalingType)) {
                return;
            }
            switch (info.signalingType) {
                case CATEOGARY:
                    handleIncomingInvite(event, info);
                    break;
                case "Rts":
                    handleRtsInvite(event);
                    break;
                default: {
                    break;
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * The invite is accepted only when there is no phone call, the AVChat channel id is 0,
     * LocalState is not busy and MultiReceiver is not already receiving. Otherwise a busy reply
     * goes back with the order id, channel id and caller account, and the refusal is recorded.
     */
    public final void handleIncomingInvite(ChannelCommonEvent event, CallCustomInfo info) {
        if (!PhoneCallStateObserver.getInstance().isCalling() && AVChatManager.getInstance().getCurrentChatId() == 0
                && !LocalState.getInstance().isBusy() && !MultiReceiver.getInstance(context).isReceiving()) {
            // The cast needs the event to be an InvitedEvent; any other type throws
            // ClassCastException, which handleInvite catches when it is the caller.
            InvitedEvent invitedEvent = (InvitedEvent) event;
            MultiReceiver.receive(context, invitedEvent);
        } else {
            Logger.d("drop Invite message");
            Signalling.sendBusy(info.orderId, event.getChannelBaseInfo().getChannelId(), event.getFromAccountId());
            Log.record(context, info.orderId, "busy!! have task");
        }
    }

    public final void handleRtsInvite(ChannelCommonEvent event) {
        RTS.onInvite(new RtsMessageBody(event.getCustomInfo(), event.getChannelBaseInfo().getChannelId()));
    }

    /**
     * Returns null when the custom info is missing or fails to parse.
     */
    public final String getSignalingType(ChannelCommonEvent event) {
        try {
            CallCustomInfo info = parseCallInfo(event.getCustomInfo());
            if (info != null) {
                return info.signalingType;
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return null;
    }

    /**
     * Has no exception handling of its own; handleOnlineEvent and handleEventList catch what the
     * handlers throw.
     */
    public final void dispatchEvent(ChannelCommonEvent event) {
        SignallingEventType type = event.getEventType();
        switch (type) {
            case INVITE: {
                handleInvite(event);
                break;
            }
            case CANCEL_INVITE: {
                //取消呼叫流程
                Logger.d("get cancel invite message");
                // The pending incoming call is cancelled in MultiReceiver before the controller is
                // told, so both the ringing UI and an active controller react.
                MultiReceiver.getInstance(context).cancel(event);
                if (multiChatController != null) {
                    multiChatController.onControlCommand(createCancelCommand(event));
                }
                break;
            }
            // REJECT may be self-sent or come from the other party, so it is only logged.
            case REJECT: {
                //收到 REJECT 信令, 可能是自己主动发出的, 可能是对方拒接
                Logger.d("Signalling:get REJECT event");
                break;
            }
            case JOIN: {
                //收到自己 JOIN 成功通知
                Logger.d("Signalling:get JOIN event");
                if (multiChatController != null) {
                    // The JOIN command carries the order id from the custom info, so the
                    // controller can match it to its call.
                    multiChatController.onControlCommand(createCommand(event, OnMultiChatController.State.JOIN));
                }
                break;
            }
            case CLOSE: {
                // 1. 主动离开后收到的已读回执
                // 2. 对方离开的通知
                // 3.主动结束呼叫、包括 主动挂断、呼叫超时情况下的主动断开、呼叫过程中收到挂断、接收方拒接。
                Logger.d("Signalling: CLOSE  get custom info:" + event.getCustomInfo());
                handleClose(event);
                break;
            }
            case CONTROL: {
                Logger.d("Signalling:get custom info:" + event.getCustomInfo());
                handleControl(event);
                break;
            }
            default: {
                Logger.d("get online observer --->" + type.name());
                break;
            }

        }
    }

    /**
     * true registers and false unregisters the same three observer objects; unregistering needs
     * those same field instances.
     */
    public void observeNotifications(boolean enable) {
//        在线(uid, 信息) 通知
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(onlineObserver, enable);
//        离线(uid,\[信息\]) 通知
        NIMClient.getService(SignallingServiceObserver.class).observeOfflineNotification(offlineObserver, enable);
//        主动发起呼叫的设备，另一台设备确认应答后，其余设备会收到被应答通知
        NIMClient.getService(SignallingServiceObserver.class).observeOtherClientInviteAckNotification(inviteAckObserver, enable);
    }

}
