/*
 * View model for the third-party service card drawn by CardThirdServiceView, which reads its
 * title, items, bottom name and click listener. Items are gathered through addItems and addItem.
 * bindClick must run before binding for the card to react to taps.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.widget.CardThirdServiceView;

import java.util.ArrayList;
import java.util.List;

public class ThirdService extends ICardViewModel<CardThirdServiceView> {
    /**
     * 课金卡片标题
     */
    public final String title;
    /**
     * 普通列表item
     */
    public final List<String> items = new ArrayList<>();

    /**
     * 课金通用点击事件
     */
    public View.OnClickListener clickListener;
    /**
     * 卡片底部文字
     */
    public String bottomName;

    public String getBottomName() {
        return bottomName;
    }

    public void setBottomName(String bottomName) {
        this.bottomName = bottomName;
    }

    public ThirdService(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.id.service_card;
    }

    @Override
    public int getCardType() {
        return 1004;
    }

    /**
     * A null list is ignored, but unlike addItem, empty strings inside the list are kept.
     */
    public void addItems(List<String> items) {
        if (items != null)
            this.items.addAll(items);
    }

    /**
     * The route is chosen at tap time. Deletable cards go through OpenCardLoader, which first
     * resolves the address from the card id. Other cards open url directly in the browser.
     */
    public void bindClick(final Context ctx, final String url, final boolean openInNewTab) {
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDeletable()) {
                    OpenCardLoader.create(ctx).openCard(getCardId(), url, false);
                } else {
                    SDKRoute.browser(ctx, "", url, openInNewTab);
                }
            }
        };
    }

    public void addItem(String str) {
        if (!TextUtils.isEmpty(str))
            items.add(str);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns "" for a null or empty title so the title view never receives null.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) return "";
        return title;
    }

    public List<String> getItems() {
        return items;
    }
}
