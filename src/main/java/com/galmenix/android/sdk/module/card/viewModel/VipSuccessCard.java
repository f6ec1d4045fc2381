/*
 * View model for the membership success card, carrying either the older shape (expire text plus
 * plain items) or a list of product rights. CardVipSuccessView calls hasProductRights to choose
 * which shape to draw, and it feeds getRightEntities to its grid adapter.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVipSuccessView;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

import java.util.ArrayList;
import java.util.List;

public class VipSuccessCard extends ICardViewModel<CardVipSuccessView> {
    //老数据结构
    public String expireText;
    public List<String> items;
    //新数据结构
    public List<ProductRight> productRights;
    public List<RightEntity> rightEntities;

    /**
     * Grid row for one right; item type 0 matches the only layout ProductRightAdapter registers.
     */
    public static class RightEntity implements AdapterEntity {
        public String icon;
        public String title;
        public boolean expired;

        public RightEntity(String icon, String title, boolean expired) {
            this.expired = expired;
            this.icon = icon;
            this.title = title;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public VipSuccessCard(List<String> items, String expireText, List<ProductRight> pds) {
        this.items = items;
        this.expireText = expireText;
        this.productRights = pds;
    }

    @Override
    public int getLayoutId() {
        return R.id.vip_card;
    }

    @Override
    public int getCardType() {
        return 1003;
    }

    /**
     * Converts productRights into RightEntity rows once and caches them, so later calls return the
     * same list even if productRights changes. A null productRights yields an empty cached list.
     */
    public List<RightEntity> getRightEntities() {
        if (rightEntities == null) {
            rightEntities = new ArrayList<>();
            if (productRights != null) {
                for (ProductRight all : productRights) {
                    rightEntities.add(new RightEntity(all.icon, all.title, all.checkExpire));
                }
            }
        }
        return rightEntities;
    }

    public List<String> getItems() {
        return items;
    }

    public String getExpireText() {
        return expireText;
    }

    public boolean hasProductRights() {
        return productRights != null && !productRights.isEmpty();
    }
}
