/*
 * Card widget for VipSuccessCard that can draw two shapes within one inflated view. initView
 * inflates the layout, caches the child views, sets up a three-column grid and makes a tap on the
 * whole card open the order page. bindData then calls bindNewCard when the model has product
 * rights, which shows the grid and the new footer and hides the old content. Otherwise it calls
 * bindOldCard, which does the reverse and rebuilds a text list plus the expiry line. Both the card
 * tap and any grid item tap lead to openOrderPage.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.viewModel.VipSuccessCard;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public class CardVipSuccessView extends BaseCardView {

    /**
     * Child views found once in initView and reused on every bind; the two bind methods flip the
     * old and new panes so only one shape shows at a time.
     */
    public LinearLayout contentLayout;
    public View parentView;

    //新版数据更新
    public View oldBottomLayout;
    public View newCardLayout;
    public View newBottomLayout;
    public RecyclerView recyclerView;

    public CardVipSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Adapter for the rights grid, binding each RightEntity's title and icon and greying out
     * expired ones.
     */
    public static class ProductRightAdapter extends BaseAdapter<VipSuccessCard.RightEntity> {
        public Context context;

        public ProductRightAdapter(Context ctx, List<VipSuccessCard.RightEntity> data) {
            super(data);
            this.context = ctx;
        }

        @Override
        public void registerItemTypes() {
            // Registers only type 0, which is the type every RightEntity reports.
            addItemType(0, R.layout.hh_sdk_product_right_item_layout);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, VipSuccessCard.RightEntity data) {
            holder.setText(R.id.hh_title, data.title);
            ImageView imageView = holder.getView(R.id.hh_icon);
            // A null icon skips the Glide request.
            if (data.icon != null)
                Glide.with(this.context).load(data.icon).apply(new RequestOptions()).into(imageView);
            // Active rights clear any filter left on a recycled cell and use the normal title
            // colour. Expired ones get a zero-saturation matrix, which renders the icon in
            // greyscale, plus a grey title.
            if (!data.expired) {
                imageView.setColorFilter(null);
                holder.setTextColor(R.id.hh_title, R.color.hh_product_card_item_title);
            } else {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                holder.setTextColor(R.id.hh_title, R.color.hp_black_99);
            }
        }
    }

    /**
     * Adds a fixed top gap, read from a dimension resource, above every grid cell, including those
     * in the first row.
     */
    public static class RightItemDecoration extends RecyclerView.ItemDecoration {
        public Context context;

        public RightItemDecoration(Context ctx) {
            this.context = ctx;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = context.getResources().getDimensionPixelSize(R.dimen.hp_card_product_right_space);
        }
    }

    @Override
    public void bindData(Object object) {
        if (!(object instanceof VipSuccessCard)) return;
        VipSuccessCard card = (VipSuccessCard) object;
        // hasProductRights is true only for a non-null, non-empty list, so an empty rights list
        // falls back to the old layout.
        if (card.hasProductRights()) {
            bindNewCard(card);
        } else {
            bindOldCard(card);
        }
    }

    public final void bindNewCard(VipSuccessCard card) {
        newCardLayout.setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        newBottomLayout.setVisibility(VISIBLE);
        oldBottomLayout.setVisibility(GONE);
        // A new adapter and click listener are created on each bind. getRightEntities returns the
        // model's cached list, so rebinding the same card reuses the same rows.
        BaseAdapter<VipSuccessCard.RightEntity> adapter = new ProductRightAdapter(getContext(), card.getRightEntities());
        adapter.addOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                openOrderPage();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public final void bindOldCard(VipSuccessCard card) {
        newCardLayout.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
        newBottomLayout.setVisibility(GONE);
        oldBottomLayout.setVisibility(VISIBLE);
        // Clearing first prevents rows from piling up when the view is rebound; a null items list
        // leaves the list empty.
        contentLayout.removeAllViews();
        List<String> items = card.getItems();
        if (items != null) {
            for (String item : items) {
                contentLayout.addView(addItemView(item));
            }
        }

        TextView textView = (TextView) this.findViewById(R.id.hh_vip_exp);
        textView.setText(card.getExpireText());
    }

    public final View addItemView(String item) {
        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.hh_card_vip_success_item_layout, null);
        TextView textview = (TextView) viewItem.findViewById(R.id.hp_vip_item);
        // Surrounding whitespace is trimmed from each item before display.
        textview.setText(item.trim());
        return viewItem;
    }

    public final void openOrderPage() {
        // A missing token becomes "", so the address still ends with "?UserToken=" followed by an
        // empty value; token "abc" gives equityUrl plus "?UserToken=abc".
        String token = Caches.getUserToken(getContext());
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        SDKRoute.browser(getContext(), OrderUrls.equityUrl() + "?UserToken=" + token);
    }

    public final void initRecyclerView() {
        // Three columns, so e.g. seven rights fill three rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new RightItemDecoration(getContext()));
    }

    /**
     * Long presses target the card root, the same view that handles taps.
     */
    @Override
    public View getLongClickView() {
        return findViewById(R.id.hh_vip_card_parent);
    }

    public final void initView() {
        inflate(getContext(), R.layout.hh_card_vip_success_layout, this);
        parentView = findViewById(R.id.hh_vip_card_parent);
        contentLayout = (LinearLayout) findViewById(R.id.content);
        newCardLayout = findViewById(R.id.hh_vip_card_new_layout);
        oldBottomLayout = findViewById(R.id.hh_bottom_old_layout);
        newBottomLayout = findViewById(R.id.hh_bottom_new_layout);
        recyclerView = (RecyclerView) findViewById(R.id.hh_recycler);
        // Grid setup runs only when the recycler was found in the inflated layout.
        if (recyclerView != null) {
            initRecyclerView();
        }
        TitleView titleView = (TitleView) findViewById(R.id.card_title);
        if (titleView != null) {
            titleView.setTitle("会员开通成功");
        }

        // Tapping anywhere on the card root opens the order page in both shapes.
        parentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrderPage();
            }
        });
    }
}
