/*
 * Drives one NIM signalling call session, for either side. A caller runs createChannel, which
 * chains create, joinChannel and inviteAllUsers; each uuid in inviteUuids is invited and its
 * request id kept in requestIds. cancelAllInvites and notifyCancel later withdraw those invites,
 * falling back to a custom CANCEL_INVITE control when a cancel request fails. A callee builds the
 * object with a sessionId and uses acceptSignalling or sendRefuse. Progress and failures reach
 * OnSignallingListener as stats strings and error codes, with -1 for an exception.
 */
package com.galmenix.android.sdk.nim.signalling;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.video.multi.listener.OnSignallingListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 信令管理类
 */
public class Signalling {
    /**
     * Set by joinChannel or setChannelId. Invites, cancels, sendRefuse and sendCancelByCustom all
     * target this channel.
     */
    public String channelId;
    /**
     * Parsed from the constructor string. It stays 0 when that string is empty or not a number,
     * and it is passed to join and acceptInviteAndJoin.
     */
    public long sessionId;
    public long remoteUuid;
    public String pushContent;
    public OnSignallingListener listener;
    public String orderId;
    public List<Long> inviteUuids;
    /**
     * Decremented once per invite, so ids run -1, -2 and so on; each value feeds the request id
     * built in inviteUser.
     */
    public AtomicInteger requestIdCounter = new AtomicInteger();
    // account id -> invite request id
    public Map<String, String> requestIds = new HashMap<>();
    public String customInfoJson;
    public String extra;
    /**
     * Set by cancelAllInvites so that a join completing afterwards sends no invites.
     */
    public boolean cancelled = false;

    public Signalling(OnSignallingListener listener, String sessionId, String extra) {
        if (!TextUtils.isEmpty(sessionId)) {
            try {
                this.sessionId = Long.parseLong(sessionId);
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
        }
        this.extra = extra;
        this.listener = listener;
    }

    /**
     * Static, so a busy reply needs no session object. It sends the same busy command as
     * sendRefuse but reports no stats.
     */
    public static void sendBusy(String orderId, String channelId, String accountId) {
        SignallingCustomEvent customEvent = new SignallingCustomEvent("kNIMTagControlBusyLine", orderId);
        String customInfo = new Gson().toJson(customEvent);
        Logger.d("do refuse  info ---->" + customInfo);
        NIMClient.getService(SignallingService.class).sendControl(channelId, accountId, customInfo);
    }

    /**
     * Cancels every invite recorded in requestIds, rebuilding each with the same channel, account
     * and request id as the original invite. Codes 10201 and 10202 are ignored. Any other failure
     * code sends a CANCEL_INVITE control to that account instead, while an exception is only
     * logged. Entries are not removed here.
     */
    public void cancelAllInvites() {
        cancelled = true;
        Set<String> keys = requestIds.keySet();
        notifyStats("signalling_cancel", 0);
        Logger.d("do signalling cancel");
        for (String accountId : keys) {
            InviteParamBuilder inviteParamBuilder = createInviteBuilder(accountId, requestIds.get(accountId));
            NIMClient.getService(SignallingService.class).cancelInvite(inviteParamBuilder)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Logger.d("cancel invite success");
                        }

                        @Override
                        public void onFailed(int code) {
                            Logger.d("cancel invite onFailed  code --->" + code);
                            if (code == 10201 || code == 10202) {
                                Logger.d("ignore");
                            } else {
                                handleCancelInvite(Signalling.this, accountId);
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Logger.d("cancel invite exception --->" + exception.getLocalizedMessage());
                        }
                    });
        }
    }
    public static void handleCancelInvite(Signalling signalling, String accountId) {
        signalling.sendCancelByCustom(accountId);
    }

    public final void sendCancelByCustom(String accountId) {
        SignallingCustomEvent customEvent = new SignallingCustomEvent("CANCEL_INVITE", orderId);
        String customInfo = new Gson().toJson(customEvent);
        Logger.d("do cancelByCustom  info ---->" + customInfo);
        NIMClient.getService(SignallingService.class).sendControl(channelId, accountId, customInfo);
    }

    /**
     * Drops the stored request id so later cancels skip this account; uuid is the account id
     * string.
     */
    public void removeRequest(String uuid) {
        Logger.d("signalling clear --->" + uuid);
        requestIds.remove(uuid);
    }

    /**
     * Sends one invite, with offline delivery enabled, to the account named by uuid. Success and
     * failure codes 10201 and 10202 all report signalling_invited. Other codes reach
     * onSignallingFail, and an exception reports -1.
     */
    public void inviteUser(long uuid) {
        Logger.d("Signalling: doInviteUser  uuid --->" + uuid);
        int id = requestIdCounter.decrementAndGet();
        // The long millis and the int id are added before the string is joined, e.g. millis 5000
        // and id -1 give "4999_id".
        String requestId = System.currentTimeMillis() + id + "_id";
        String accid = String.valueOf(uuid);
        InviteParamBuilder inviteParamBuilder = createInviteBuilder(String.valueOf(uuid), requestId);
        // Stored before the request is sent so that a cancel issued while it is pending can find
        // it. A repeat invite to the same uuid overwrites the earlier id.
        requestIds.put(accid, requestId);
        NIMClient.getService(SignallingService.class).invite(inviteParamBuilder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.d("do invite user success");
                handleStats(Signalling.this, "signalling_invited", uuid);
            }

            @Override
            public void onFailed(int code) {
                Logger.d("do invite user fail  code --->" + code);
                if (code == 10201 || code == 10202) {
                    handleStats(Signalling.this, "signalling_invited", uuid);
                } else {
                    handleFailure(Signalling.this, code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Logger.d("do invite user exception   --->" + exception.getLocalizedMessage());
                handleFailure(Signalling.this, -1);
            }
        });
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Builds the JSON once from orderId, remoteUuid and extra and caches it, so those fields must
     * be set before the first invite; later changes to them are not picked up.
     */
    public final String buildCustomInfo() {
        if (TextUtils.isEmpty(customInfoJson)) {
            CallCustomInfo callCustomInfo = new CallCustomInfo(orderId, remoteUuid, extra);
            customInfoJson = new Gson().toJson(callCustomInfo);
        }
        Logger.d("send custom info:" + customInfoJson);
        return customInfoJson;
    }

    /**
     * Every invite, cancel and accept is built here, so all of them carry the same custom info and
     * push settings.
     */
    public final InviteParamBuilder createInviteBuilder(String accountId, String requestId) {
        InviteParamBuilder builder = new InviteParamBuilder(channelId, accountId, requestId);
        builder.offlineEnabled(true);
        builder.customInfo(buildCustomInfo());
        builder.pushConfig(createPushConfig());
        return builder;
    }

    /**
     * Push is enabled with an empty title, pushContent as the text, and a payload naming the
     * calling.mp3 sound.
     */
    public final SignallingPushConfig createPushConfig() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("sound", "calling.mp3");
        return new SignallingPushConfig(true, "", pushContent, payload);
    }

    /**
     * channelId is stored first because the invites sent after the join read it. Code 10420 is
     * treated like a successful join but skips the signalling_joined stat.
     */
    public final void joinChannel(String channelId) {
        this.channelId = channelId;
        NIMClient.getService(SignallingService.class).join(channelId, sessionId, null, true)
                .setCallback(new RequestCallback<ChannelFullInfo>() {
                    @Override
                    public void onSuccess(ChannelFullInfo channelFullInfo) {
                        Logger.d("join message channel success");
                        handleJoinedChannel(Signalling.this);
                        handleStats(Signalling.this, "signalling_joined", 0);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.d("Signalling:join fail code --->" + code);
                        if (code == 10420) {
                            handleJoinedChannel(Signalling.this);
                        } else {
                            handleFailure(Signalling.this, code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.d("Signalling:join fail exception --->" + exception.getLocalizedMessage());
                        handleFailure(Signalling.this, -1);
                    }
                });
    }

    /**
     * Withdraws the invite for one uuid. The cancel stat is reported even when no request id is
     * stored, and without an id nothing is sent. Failures are handled as in cancelAllInvites.
     */
    public void notifyCancel(long uuid) {
        Logger.d("notifyCancel ---->" + uuid);
        if (requestIds == null) return;
        notifyStats("signalling_cancel", 0);
        String requestId = requestIds.get(String.valueOf(uuid));
        Logger.d("notifyCancel requestId---->" + requestId);
        if (!TextUtils.isEmpty(requestId)) {
            InviteParamBuilder inviteParamBuilder = createInviteBuilder(String.valueOf(uuid), requestId);
            NIMClient.getService(SignallingService.class).cancelInvite(inviteParamBuilder)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Logger.d("cancel invite success");
                        }

                        @Override
                        public void onFailed(int code) {
                            Logger.d("cancel invite onFailed  code --->" + code);
                            if (code == 10201 || code == 10202) {
                                Logger.d("ignore");
                            } else {
                                handleCancelInvite(Signalling.this, String.valueOf(uuid));
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Logger.d("cancel invite exception --->" + exception.getLocalizedMessage());
                        }
                    });
        }
    }

    /**
     * Reports signalling_refuse, then sends the busy command to the caller's account on the
     * current channel.
     */
    public void sendRefuse(long remoteUuid, String orderId) {
        notifyStats("signalling_refuse", 0);
        SignallingCustomEvent customEvent = new SignallingCustomEvent("kNIMTagControlBusyLine", orderId);
        String customInfo = new Gson().toJson(customEvent);
        Logger.d("do refuse  info ---->" + customInfo);
        NIMClient.getService(SignallingService.class).sendControl(channelId, String.valueOf(remoteUuid), customInfo);
    }

    /**
     * Caller-side entry point. It stores the order, remote and invitee ids, then creates a CUSTOM
     * channel with no name or extension. Success joins the channel and reports signalling_create;
     * failure reports the code, or -1 for an exception.
     */
    public void createChannel(String orderId, long remoteUuid, List<Long> inviteUuids) {
        this.orderId = orderId;
        this.inviteUuids = inviteUuids;
        this.remoteUuid = remoteUuid;
        NIMClient.getService(SignallingService.class).create(ChannelType.CUSTOM, null, null)
                .setCallback(new RequestCallback<ChannelBaseInfo>() {
                    @Override
                    public void onSuccess(ChannelBaseInfo channelBaseInfo) {
                        Logger.d("start message channel success");
                        joinCreatedChannel(Signalling.this, channelBaseInfo.getChannelId());
                        handleStats(Signalling.this, "signalling_create", 0);
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.d("Signalling:create fail code --->" + code);
                        handleFailure(Signalling.this, code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        handleFailure(Signalling.this, -1);
                        Logger.d("Signalling:create fail exception --->" + exception.getLocalizedMessage());
                    }
                });
    }

    /**
     * These static forwarders are what the anonymous callbacks use to reach the enclosing
     * instance.
     */
    public static void joinCreatedChannel(Signalling signalling, String channelId) {
        signalling.joinChannel(channelId);
    }

    public static void handleJoinedChannel(Signalling signalling) {
        signalling.inviteAllUsers();
    }

    public static void handleFailure(Signalling signalling, int errorCode) {
        signalling.notifySignallingFail(errorCode);
    }

    public static void handleStats(Signalling signalling, String type, long uuid) {
        signalling.notifyStats(type, uuid);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setRemoteUuid(long remoteUuid) {
        this.remoteUuid = remoteUuid;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    /**
     * Uses the orderId and channelId passed in rather than the fields. The result is only logged.
     */
    public void sendTransferConfirm(String orderId, String channelId, String accid) {
        SignallingCustomEvent customEvent = new SignallingCustomEvent("TRANSFER_CONFIRM", orderId);
        String customInfo = new Gson().toJson(customEvent);
        Logger.d("do send transfer confirm  info ---->" + customInfo+"  ,channelId = " + channelId+",account="+accid);
        NIMClient.getService(SignallingService.class).sendControl(channelId, accid, customInfo)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        Logger.d("sendConfirm onSuccess");
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.d("sendConfirm onFailed:code--->" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.d("sendConfirm exception:code--->" + exception.getLocalizedMessage());
                    }
                });
    }

    public final void notifySignallingFail(int errorCode) {
        if (listener != null) {
            listener.onSignallingFail(errorCode);
        }
    }

    /**
     * Returns without inviting when the list is null or empty, or when cancelAllInvites has
     * already run.
     */
    public final void inviteAllUsers() {
        if (inviteUuids == null || inviteUuids.isEmpty()) return;
        if (cancelled) {
            Logger.d("start send invite,but find all cancel");
            return;
        }
        for (long uuid : inviteUuids) {
            inviteUser(uuid);
        }
    }

    public final void notifyStats(String stats, long uuid) {
        if (listener != null) {
            listener.onSignallingStats(stats, uuid);
        }
    }

    /**
     * Builds the same parameters an invite uses, from the given account and request id, then
     * accepts and joins with sessionId. The outcome is only logged, so the listener hears nothing.
     */
    public void acceptSignalling(String accountId, String requestId) {
        Logger.d("do accept signalling");
        InviteParamBuilder param = createInviteBuilder(accountId, requestId);
        NIMClient.getService(SignallingService.class).acceptInviteAndJoin(param, sessionId)
                .setCallback(new RequestCallback<ChannelFullInfo>() {
                    @Override
                    public void onSuccess(ChannelFullInfo channelFullInfo) {
                        Logger.d("accept success");
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.d(" accept onFailed code --->" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.d(" onException onFailed code --->" + exception.getLocalizedMessage());
                    }
                });

    }
}
