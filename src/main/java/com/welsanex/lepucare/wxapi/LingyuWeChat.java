/*
 * Wraps one IWXAPI, created on the first getInstance with the application context and registered
 * with the app id. It builds the requests for WeChat login, sharing, mini program launch and web
 * pages. Sign in spans several components: a caller sets an IWeChatSignInCallback and calls
 * signIn, and WeChat answers the callback activity. The user info then comes back through
 * getCallback, which passes it once to the pending callback. The share helpers funnel into
 * shareMiniProgram and then shareMessage, which stamps the transaction and sends the request.
 */
package com.welsanex.lepucare.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.wxapi.mvp.model.BeanWXUserInfo;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

/**
 * 微信: 登录、分享、打开小程序和网页
 * <p>
 * One IWXAPI for the whole app, registered with the app id on first use. Login results come back
 * to WXEntryActivity (the WeChat callback activity), whose presenter hands the user info to
 * {@link #getCallback()}.
 */
public class LingyuWeChat {

    /** Same placeholder app id as the OAuth request in WXEntryActivity. */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /** Thumbnails above 128 KB are refused by WeChat. */
    private static final int THUMB_MAX_BYTES = 128 * 1024;

    /**
     * Created on the first getInstance and kept for the life of the process.
     */
    private static LingyuWeChat instance;

    /**
     * Application context, so the singleton never holds an activity; also used for resources and
     * for starting the browser.
     */
    private final Context context;
    private final IWXAPI wxApi;
    /**
     * Pending sign-in callback, cleared when user info arrives.
     */
    private IWeChatSignInCallback signInCallback;

    /**
     * Receives the WeChat user once WXEntryPresenter fetched it.
     */
    public interface Callback {
        void onUserInfo(BeanWXUserInfo userInfo);
    }

    // The sign-in callback is used once: a later result without a new signIn() is dropped.
    private final Callback callback = new Callback() {
        @Override
        public void onUserInfo(BeanWXUserInfo userInfo) {
            // Read and cleared before the call, so a callback set during onSuccess survives.
            IWeChatSignInCallback signIn = signInCallback;
            signInCallback = null;
            if (signIn != null) {
                signIn.onSuccess(userInfo);
            } else {
                LogUtils.w("WeChat user info without a pending sign in");
            }
        }
    };

    private LingyuWeChat(Context context) {
        this.context = context.getApplicationContext();
        this.wxApi = WXAPIFactory.createWXAPI(this.context, WX_APP_ID, true);
        // Registered right after creation, so every request sent later goes out under this app id.
        this.wxApi.registerApp(WX_APP_ID);
    }

    /**
     * Synchronized so two threads cannot both create and register an API instance.
     */
    public static synchronized LingyuWeChat getInstance() {
        if (instance == null) {
            instance = new LingyuWeChat(Utils.getApp());
        }
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Shows no tip; isWeChatInstalled adds one on request.
     */
    public boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * @param showTip whether to tell the user when WeChat is missing
     */
    public boolean isWeChatInstalled(boolean showTip) {
        boolean installed = isWxInstalled();
        if (!installed && showTip) {
            ToastHelper.showToast(R.string.wechat_not_installed);
        }
        return installed;
    }

    /**
     * 登录前检查: WeChat installed (with a tip when it is not).
     */
    public boolean isAvailable(boolean showTip) {
        return isWeChatInstalled(showTip);
    }

    public LingyuWeChat setSignInCallback(IWeChatSignInCallback callback) {
        this.signInCallback = callback;
        return this;
    }

    /**
     * 微信授权登录: WeChat answers WXEntryActivity.onResp with the auth code.
     */
    public void signIn() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The timestamp makes each request's state distinct; WeChat returns the state with the
        // auth code.
        req.state = "lepucare_login_" + System.currentTimeMillis();
        wxApi.sendReq(req);
    }

    /**
     * @param transaction tag that comes back in the response, e.g. "article_link"
     * @param scene       SendMessageToWX.Req.WXSceneSession or WXSceneTimeline
     */
    public void shareMessage(WXMediaMessage msg, String transaction, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat returns the transaction in its response; the tag stays at the front and the
        // milliseconds make each one unique.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * 分享家庭空间: a mini program card that opens the space for whoever taps it.
     */
    public void shareSpace(Activity activity, int spaceId) {
        // When WeChat is missing, this shows the not-installed tip and sends nothing.
        if (!isWeChatInstalled(true)) {
            return;
        }
        // Space id 5 and user 42 give MINI_PROGRAM_PATH followed by
        // SpaceID=5&accountId=42&memberId=$-1; memberId is always the literal $-1.
        String path = Const.MINI_PROGRAM_PATH + "SpaceID=" + spaceId + "&accountId=" + LoginUtil.getUserId() + "&memberId=$-1";
        shareMiniProgram(activity.getString(R.string.share_space), activity.getString(R.string.share_space_description), path, "space");
    }

    /**
     * 邀请家人: shares the current family's mini program page.
     */
    public void inviteFamily(Context context) {
        // Sends the same card as shareOxyRealtime; shareOxyData, share and shareToWeChat below
        // also only delegate to it.
        shareOxyRealtime(context);
    }

    /**
     * 分享实时血氧: a mini program card on which family members follow the live SpO2 that
     * MainActivity streams once OXY_SOCKET_START is set.
     */
    public void shareOxyRealtime(Context context) {
        // A null context falls back to the application context for the strings.
        Context ctx = context != null ? context : this.context;
        if (!isWeChatInstalled(true)) {
            return;
        }
        // Points at the current user and at the family id that SPTool returns.
        String path = Const.MINI_PROGRAM_PATH + "userId=" + LoginUtil.getUserId()
                + "&familyId=" + SPTool.getCurrentFamilyId();
        shareMiniProgram(ctx.getString(R.string.share_oxy_realtime_title), ctx.getString(R.string.share_oxy_realtime_description), path, "oxy_realtime");
    }

    public void shareOxyData(Activity activity) {
        shareOxyRealtime(activity);
    }

    public void share(Activity activity) {
        shareOxyRealtime(activity);
    }

    public void shareToWeChat(Activity activity) {
        shareOxyRealtime(activity);
    }

    /**
     * 打开小程序页面, e.g. Const.HELP_PAGE.
     */
    public void openPage(String path) {
        if (!isWeChatInstalled(true)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Const.MINI_PROGRAM_ID;
        req.path = path;
        // Always opens the released mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * 打开官网: inside WeChat when it is installed, otherwise in the browser.
     */
    public void openOfficialWeb(String url) {
        // This branch shows no tip; without WeChat, the URL goes to whichever app handles
        // ACTION_VIEW.
        if (isWxInstalled()) {
            OpenWebview.Req req = new OpenWebview.Req();
            req.url = url;
            wxApi.sendReq(req);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking for a handler first avoids ActivityNotFoundException when no app can open the
        // link; the URL is only logged then.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            LogUtils.w("no browser for " + url);
        }
    }

    private void shareMiniProgram(String title, String description, String path, String transaction) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        // Shown by WeChat versions that cannot open mini programs.
        miniProgram.webpageUrl = Const.OFFICIAL_WEB;
        miniProgram.userName = Const.MINI_PROGRAM_ID;
        miniProgram.path = path;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = description;
        // Decoded on every share; if decoding gives null, the card goes out without a thumbnail.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo);
        if (logo != null) {
            msg.thumbData = toThumbBytes(logo);
        }
        // Mini program cards can only go to a chat, not to the timeline.
        shareMessage(msg, transaction, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * JPEG bytes of the bitmap, quality lowered until they fit WeChat's thumbnail limit.
     */
    private static byte[] toThumbBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // Quality steps through 90, 70, 50, 30 and 10; the loop ends at 10 and returns those bytes
        // whatever their size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            // reset drops the previous attempt, so the stream holds only the latest encoding.
            out.reset();
            quality -= 20;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
