/*
 * Defines the buy-service card, card type 1007, which shows a title and a subtitle. Tapping it
 * opens the member payment page in the SDK browser, using the context stored at construction.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.widget.CardBuyServiceView;
import com.galmenix.android.sdk.module.medical.OrderUrls;

public class BuyServiceVM extends ICardViewModel<CardBuyServiceView> {
    public String title, subtitle;
    public Context context;

    public BuyServiceVM(Context context, String title, String subtitle) {
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getLayoutId() {
        return R.id.hh_buy_service_card;
    }

    @Override
    public int getCardType() {
        return 1007;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each call makes a new listener. The URL is built only when the card is clicked, not when the
     * listener is created.
     */
    public View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDKRoute.browser(context, buildOrderUrl());
            }
        };
    }

    /**
     * Builds the member payment URL from the stored context through OrderUrls.memberPayUrl.
     */
    public final String buildOrderUrl() {
        return OrderUrls.memberPayUrl(context);
    }
}
