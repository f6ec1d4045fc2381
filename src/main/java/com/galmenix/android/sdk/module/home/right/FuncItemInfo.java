/*
 * Models one "more functions" entry built from a VipRight and runs the flow that follows a tap.
 * attach stores the context and, when a rule exists, loads members. On success chooseMember parses
 * the JSON rule, shows a member picker if the rule asks for one, and hands the chosen member to
 * afterSelectUser. afterSelectUser either starts a verified call or builds a forward URL and opens
 * it, with an optional auth check first. Every dialog, request and the members controller use the
 * context from attach, so attach must come first.
 */
package com.galmenix.android.sdk.module.home.right;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.call.data.CallExpertCheck;
import com.galmenix.android.sdk.module.call.widget.CallDialog;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.module.home.CallPermission;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Acts as both the adapter row data and the handler for what selecting that row does.
 */
public final class FuncItemInfo implements AdapterEntity {
    public Context context;
    public HHUserPro userPro;
    public final HHTips tips = new HHTips();

    public FuncItemInfo(String name, String url) {
        this.title = name;
        this.icon = url;
    }

    // resource
    public String title;
    public String icon;

    // buz
    public String rule;
    public String serviceType;
    public String forwardUrl;

    /**
     * With an empty rule only the context is stored and nothing else starts.
     */
    public void attach(Context context) {
        this.context = context;
        if(!TextUtils.isEmpty(this.rule)) {
            loadMembers();
        }
    }

    /**
     * The icon comes from icon2; userPro is the account the home screen loaded, not yet a chosen
     * member.
     */
    public static FuncItemInfo fromVipRight(VipRight right,
                                     HHUserPro pro) {
        FuncItemInfo item = new FuncItemInfo(right.title,
                right.icon2);
        item.userPro = pro;
        item.rule = right.rule;
        item.serviceType = right.serviceType;
        item.forwardUrl = right.forwardUrl;
        return item;
    }

    public HHMembersDC membersDc;
    /**
     * Built with whatever context is set at the first call and kept afterwards, so it should not
     * be called before attach.
     */
    public final HHMembersDC getMembersDc() {
        if(this.membersDc == null) {
            this.membersDc = new HHMembersDC(this.context);
        }
        return this.membersDc;
    }

    /**
     * Progress is dismissed on both outcomes; success continues into chooseMember.
     */
    public final void loadMembers() {
        this.tips.showProgress(this.context);
        this.getMembersDc().getMembers(new HHDataControllerListener() {
            @Override
            public void onDataResult(boolean ok,
                                     String error) {
                try {
                    FuncItemInfo.this.tips.dismissProgress(FuncItemInfo.this.context);
                    if (ok) {
                        FuncItemInfo.invokeChooseMember(FuncItemInfo.this);
                    } else {
                        FuncItemInfo.this.tips.showToastMessage(FuncItemInfo.this.context, error);
                    }
                } catch (Exception e) {
                    Logger.d(" createMembersDC().getMembers error:" + e.getMessage());
                }
            }
        });
    }

    /**
     * The rule is parsed again on every call; a rule that parses to null ends here.
     */
    public final void chooseMember() {
        RuleJson json = new Gson().fromJson(this.rule,
                RuleJson.class);
        if(json == null) {
            return;
        }
        // The owner user from the members data is kept as realPatient, while the member picked in
        // the dialog (or the owner again when no picking is needed) becomes the target.
        final HHUserPro user = this.getMembersDc().mData.user;
        if(json.isChooseMember) {
            CallDialog.showSelectMember(this.context,
                    this.getMembersDc().mData,
                    new CallDialog.OnOnlySelectMember() {
                        @Override
                        public void onSelect(HHUserPro userPro) {
                            FuncItemInfo.this.afterSelectUser(user,
                                    userPro);
                        }
                    });
        } else {
            if(this.getMembersDc().mData != null) {
                afterSelectUser(user,
                        this.getMembersDc().mData.user);
            }
        }
    }

    /**
     * 根据 rule 处理选中的成员，isCall 默认为 true：
     * 1、isCall=true，资料不全时弹出资料编辑界面，否则直接呼叫
     * 2、isCall=false，拼接跳转地址
     * 2.1 isNeedAuth=false，直接打开网页（还需要检查资料）
     * 2.2 isNeedAuth=true，先校验用户认证，未认证进入实名认证，已认证打开网页（还需要检查资料）
     */
    public final void afterSelectUser(HHUserPro realPatient,
                                 HHUserPro item) {
        // The JSON is reparsed here so that the static entry point invokeAfterSelectUser works on
        // its own. Because Gson keeps field defaults for absent keys, a rule without isCall takes
        // the call path. For example, {"isCall":false,"isNeedAuth":true} goes to processRule with
        // an auth check.
        try {
            if(item == null) {
                Logger.d("doAfterSelectUser userPro is null ");
                return;
            }
            RuleJson json = new Gson().fromJson(this.rule,
                    RuleJson.class);
            if(json == null) {
                Logger.d("doAfterSelectUser json is null ");
                return;
            }

            // The member's token is preferred; the cached token is the fallback. Only the
            // processRule branch uses this value; startCall resolves its own.
            String token = item.userToken;
            if(TextUtils.isEmpty(token)) {
                token = com.galmenix.android.sdk.base.user.Caches.getUserToken(this.context);
            }
            if(json.isCall) {
                startCall(realPatient,
                        item);
            } else {
                processRule(item,
                        token,
                        json);
            }
        } catch (Exception e) {
            Logger.d("doAfterSelectUser error:" + e.getMessage());
        }
    }

    /**
     * The owner's phone requirement is checked before the selected member's details; either
     * failure opens an edit dialog and stops the call.
     */
    public final void startCall(HHUserPro realPatient,
                           HHUserPro item) {
        if(CallExpertCheck.isPhoneRequiredForExpert(realPatient)) {
            DialogCommon.showEditMemberDialog(this.context,
                    realPatient);
            return;
        }

        if(item.needAddInfo()) {
            DialogCommon.showEditMemberDialog(this.context,
                    item);
            return;
        }
        String token = item.userToken;
        if(TextUtils.isEmpty(token)) {
            token = com.galmenix.android.sdk.base.user.Caches.getUserToken(this.context);
        }
        // A permission prompt runs only for an Activity context; any other context calls straight
        // away. finalToken exists so the anonymous class can capture it.
        if(this.context instanceof Activity) {
            final String finalToken = token;
            CallPermission.getInstance().checkPermission(this.context,
                    new CallPermission.CallPermissionResult() {
                        @Override
                        public void onGranted() {
                            CallVerify.callWithVerifyService(FuncItemInfo.this.context,
                                    FuncItemInfo.this.serviceType, finalToken);
                        }
                    });
        } else {
            CallVerify.callWithVerifyService(this.context,
                    this.serviceType,
                    token);
        }
    }

    /**
     * The URL is built before branching so both paths open the same address. realPatient here is
     * the selected member from afterSelectUser.
     */
    public final void processRule(HHUserPro realPatient,
                             String patientToken,
                             RuleJson json) {
        String url = buildUrl(patientToken,
                json);
        if(!json.isNeedAuth) {
            openBrowser(realPatient,
                    url);
        } else {
            // This progress is dismissed in onUserChecked or onCheckUserError, whichever the
            // request calls.
            this.tips.showProgress(this.context);
            HHNetFetch.request(this.context,
                    new RxBuy.CheckUserInfoByTokenConfig(patientToken),
                    (HHUserPro p) -> {
                        onUserChecked(realPatient,
                                url,
                                p);
                    },
                    e -> {
                        onCheckUserError(e);
                    });
        }
    }

    /**
     * A null or unauthenticated result goes to real-name verification with the URL and the MORE
     * scene instead of opening the browser.
     */
    private void onUserChecked(HHUserPro realPatient, String url, HHUserPro pro) {
        this.tips.dismissProgress(this.context);
        // 是否已经认证
        if(pro == null
                || !pro.auth) {
            RealUserAct.startWithUrl(this.context,
                    pro,
                    url,
                    RealName.SCENE.MORE.value);
            return;
        }
        openBrowser(realPatient,
                url);
    }

    private void onCheckUserError(VolleyError volleyError) {
        this.tips.dismissProgress(this.context);
        this.tips.showToastMessage(this.context,
                HHNetErrorHelper.getErrorMessage(this.context,
                        volleyError));
    }

    /**
     * Incomplete member details open the service edit dialog in place of the browser.
     */
    public final void openBrowser(HHUserPro userPro, String url) {
        if(userPro.needAddInfo()) {
            DialogCommon.showEditMemberForServiceDialog(this.context,
                    userPro);
            return;
        }
        SDKRoute.browser(this.context, url);
    }

    /**
     * Parameters are source=user, type, isNeedCheck, and title and realPatientUserToken when they
     * are non-empty. A HashMap is used, so their order is unspecified. The separator depends on
     * the existing query: "/page?a=1" becomes "/page?a=1&" plus the new query, and "/page" becomes
     * "/page?" plus the new query.
     */
    public final String buildUrl(String patientToken,
                            RuleJson json) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source",
                "user");
        params.put("type",
                this.serviceType);
        if(!TextUtils.isEmpty(this.title)) {
            params.put("title",
                    this.title);
        }
        if(!TextUtils.isEmpty(patientToken)) {
            params.put("realPatientUserToken",
                    patientToken);
        }
        params.put("isNeedCheck",
                json.isNeedCheck);
        String newParams = HHStringUtils.buildQueryString(params,
                true);
        if(this.forwardUrl.contains("?")) {
            return this.forwardUrl + "&" + newParams;
        } else {
            return this.forwardUrl + "?" + newParams;
        }
    }

    /**
     * Must stay equal to the type registered in FuncAdapter.registerItemTypes.
     */
    @Override
    public int getItemType() {
        return 10000;
    }

    /**
     * 规则，是否需求判断认证才能跳转购药
     */
    public static final class RuleJson implements Serializable {
        /**
         * True by default, so a rule that omits isCall starts a call.
         */
        boolean isCall = true;

        // true表示只选择成员，根据成员资料跳转
        boolean isChooseMember;
        // 是否需要认证
        boolean isNeedAuth;

        // 作为 isNeedCheck 参数拼接到跳转地址
        boolean isNeedCheck;

        public boolean isShowUser = true;
    }

    /**
     * Static wrappers that forward to the instance or return its fields unchanged; the members
     * callback uses invokeChooseMember.
     */
    public static void invokeAfterSelectUser(FuncItemInfo info,
                                      HHUserPro realPatient,
                                      HHUserPro userPro) {
        info.afterSelectUser(realPatient,
                userPro);
    }

    public static void invokeChooseMember(FuncItemInfo info) {
        info.chooseMember();
    }

    public static HHTips getTips(FuncItemInfo funcItemInfo) {
        return funcItemInfo.tips;
    }

    public static Context getContext(FuncItemInfo funcItemInfo) {
        return funcItemInfo.context;
    }
}
