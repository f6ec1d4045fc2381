/*
 * Loads the data behind the home WebView and reports it to the view through an OnHomeVMListener.
 * Members are loaded through a lazily created HHMembersDC, and the result goes to onMembersLoaded.
 * User info is requested with UserInfoConfig and stored in userPro. userPro then drives three
 * things: onAuthChanged, the personal-info screen and the list of extra function items. The
 * listener can be cleared at any time, so every callback checks it before use.
 */
package com.galmenix.android.sdk.module.home;

import android.content.Context;

import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.account.VipProduct;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 WebView 的数据加载逻辑：拉取成员与用户信息，
 * 通过回调将结果通知视图层。
 */
final class HomeWebViewModel {

    /**
     * Callbacks to the view layer; both arrive from asynchronous request results, never from the
     * calling method itself.
     */
    public interface OnHomeVMListener {
        void onMembersLoaded(Members members);
        void onAuthChanged(boolean auth);
    }

    public final HHTips tips = new HHTips();
    public final Context context;
    public HHMembersDC membersDc;
    public OnHomeVMListener listener;
    public HHUserPro userPro;

    public HomeWebViewModel(Context context) {
        this.context = context;
    }

    public void addListener(OnHomeVMListener listener) {
        this.listener = listener;
    }

    /**
     * Created on first use and then reused, so the mData read in onMembersResult comes from the
     * same controller that ran the request.
     */
    public final HHMembersDC getMembersDc() {
        if (this.membersDc == null) {
            this.membersDc = new HHMembersDC(this.context);
        }
        return this.membersDc;
    }

    /**
     * The progress shown here is dismissed in onMembersResult on both success and failure.
     */
    public void loadMembers() {
        this.tips.showProgress(this.context);
        this.getMembersDc().getMembers((success, errorMsg) -> {
            onMembersResult(success, errorMsg);
        });
    }

    /**
     * The listener is checked because removeListener may have cleared it while the request was
     * running; any exception from the tips or the listener is logged and swallowed.
     */
    public final void onMembersResult(boolean success, String errorMsg) {
        try {
            this.tips.dismissProgress(this.context);
            if (success) {
                if (this.listener != null) {
                    this.listener.onMembersLoaded(this.getMembersDc().mData);
                }
            } else {
                this.tips.showToastMessage(this.context, errorMsg);
            }
        } catch (Exception e) {
            Logger.d("doGetMembersResult error:" + e.getMessage());
        }
    }

    /**
     * Starts two things: a user-info refresh through InitUserDC with no callback, and a separate
     * UserInfoConfig request whose result updates userPro and the auth state.
     */
    public void onResume() {
        try {
            InitUserDC initUserDc = new InitUserDC(this.context);
            initUserDc.refreshUserInfo(null);
            HHNetFetch.request(this.context,
                    new UserInfoConfig(),
                    (HHUserPro pro) -> {
                        onUserInfoLoaded(pro);
                    },
                    e -> {
                        onUserInfoError(e);
                    });
        } catch (Exception e) {
            Logger.d("doResume error:" + e.getMessage());
        }
    }

    /**
     * Does nothing until a user-info response has stored a non-null userPro.
     */
    public void openUserInfo() {
        if (this.userPro != null) {
            RealUserAct.startForHome(this.context,
                    this.userPro);
        }
    }

    /**
     * userPro is replaced even with null, but the listener hears about auth only for a non-null
     * result.
     */
    private void onUserInfoLoaded(HHUserPro pro) {
        this.userPro = pro;
        if (this.listener != null && pro != null) {
            this.listener.onAuthChanged(pro.auth);
        }
    }

    private void onUserInfoError(VolleyError e) {
        Logger.d("UserInfo onErrorResponse error:" + HHNetErrorHelper.getErrorMessage(this.context, e));
    }

    /**
     * Returns an empty list when userPro, its product or the rights list is null. Otherwise it
     * keeps the rights order and only the rights that pass canShowInMoreFunction; for example 3
     * rights with 2 visible give 2 items, each carrying the current userPro.
     */
    public List<FuncItemInfo> getFuncItems() {
        List<FuncItemInfo> items = new ArrayList<>();
        if(this.userPro == null) {
            return items;
        }
        VipProduct product = this.userPro.product;
        if(product == null) {
            return items;
        }
        List<VipRight> list = product.productRightsList;
        if(list == null) {
            return items;
        }
        for(VipRight right : list) {
            if(right.canShowInMoreFunction()) {
                items.add(FuncItemInfo.fromVipRight(right,
                        this.userPro));
            }
        }
        return items;
    }

    /**
     * Same request as in onResume, but it only stores the result: no auth callback and no
     * try/catch.
     */
    public void fetchUserInfo() {
        HHNetFetch.request(this.context,
                new UserInfoConfig(),
                (HHUserPro p) ->
                    saveUserInfo(p),
                e ->
                    onRefreshUserError(e));
    }

    private void saveUserInfo(HHUserPro pro) {
        this.userPro = pro;
    }

    private void onRefreshUserError(VolleyError e) {
        Logger.d("UserInfo onErrorResponse error:" + HHNetErrorHelper.getErrorMessage(this.context, e));
    }

    public void removeListener() {
        this.listener = null;
    }
}
