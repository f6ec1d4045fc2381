/*
 * Defines the generic list card, card type 1008, which holds a summary and text items and runs a
 * user check before opening cardUrl. configure stores the URL and tab mode and installs the click
 * listener; until it runs, getClickListener returns null. A click calls checkUserInfo, which shows
 * progress and fetches user info by token. The result then sends the user to real-name
 * verification, to the open-card loader for deletable cards, or straight to the browser.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.card.widget.CardCommonListView;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.util.ArrayList;
import java.util.List;

// 通用列表卡片
public class CommonListVM extends ICardViewModel<CardCommonListView> {
    public final Context context;
    public String cardUrl, summary;
    public View.OnClickListener clickListener;
    /**
     * The list only grows: addItems appends, keeps duplicates and ignores a null list.
     */
    public final List<String> items = new ArrayList<>();
    public final String sourceId;
    public boolean autoRefresh = true;
    public boolean openInNewTab;
    public final HHTips tips = new HHTips();
    /**
     * The token is sent as-is in the user-info check, so it must be set before the card is
     * clicked.
     */
    public String token;

    public CommonListVM(Context context, String sourceId) {
        this.context = context;
        this.sourceId = sourceId;
    }

    @Override
    public int getLayoutId() {
        return R.id.common_list_card;
    }

    @Override
    public int getCardType() {
        return 1008;
    }

    public String getSummary() {
        return summary;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns "" when sourceId is null or empty.
     */
    public String getSourceId() {
        return TextUtils.isEmpty(sourceId) ? "" : sourceId;
    }

    public void addItems(List<String> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    public void configure(String url, boolean openInNewTab) {
        this.cardUrl = url;
        this.openInNewTab = openInNewTab;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUserInfo();
            }
        };
    }

    public final void checkUserInfo() {
        // The progress shown here is dismissed in both the success and the error callback, so any
        // new path must also dismiss it.
        tips.showProgress(context);
        HHNetFetch.fetch(context, new RxBuy.CheckUserInfoByTokenConfig(token),
                (HHUserPro pro) -> handleUserInfo(pro),
                error -> handleError(error));
    }

    private void handleUserInfo(HHUserPro pro) {
        tips.dismissProgress(context);
        // A null result or a user without auth goes to real-name verification. The cardUrl and the
        // LVTONG scene value are passed along.
        if (pro == null || !pro.auth) {
            RealUserAct.startWithUrl(context, pro, cardUrl, RealName.SCENE.LVTONG.value);
        } else {
            // A deletable card goes through OpenCardLoader with its card id, its URL and false.
            // Any other card opens cardUrl in the browser with an empty title, following
            // openInNewTab.
            if (isDeletable()) {
                OpenCardLoader.create(context).openCard(getCardId(), cardUrl, false);
            } else {
                SDKRoute.browser(context, "", cardUrl, openInNewTab);
            }
        }
    }

    private void handleError(VolleyError error) {
        tips.dismissProgress(context);
        // The error text comes from HHNetErrorHelper and is shown as a toast after the progress is
        // dismissed.
        tips.showToastMessage(context, HHNetErrorHelper.getErrorMessage(context, error));
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<String> getItems() {
        return items;
    }
}
