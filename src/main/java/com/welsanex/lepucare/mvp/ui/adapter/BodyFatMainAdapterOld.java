/*
 * Renders body-fat history rows that use swipe-to-reveal delete. Each entity carries "item", an
 * int "deleteStatus" and a boolean "swipOpenStatus". convert maps these flags onto a
 * SwipeRevealLayout, which is bound by the item's timestamp through one shared ViewBinderHelper.
 * When the delete step is 0 the button reads cancel, and at any other step it asks to confirm the
 * delete. Closing a row, either at bind time or through the swipe listener, resets the step to 0.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.CustomUtils;

public class BodyFatMainAdapterOld extends BaseQuickAdapter<NormalMultipleEntity, BaseViewHolder> {

    public BodyFatMainAdapterOld() {
        super(R.layout.item_body_fat_test_result);
    }

    /**
     * A single helper is shared by every row so that it tracks the open or closed state of each
     * key across recycling.
     */
    public ViewBinderHelper swipeBinderHelper = new ViewBinderHelper();

    @Override
    public void convert(BaseViewHolder baseViewHolder, NormalMultipleEntity baseMultipleEntity) {
        BodyFatItem item = baseMultipleEntity.get("item");

        // Both flags are unboxed, so an entity missing "deleteStatus" or "swipOpenStatus" throws a
        // NullPointerException here.
        int deleteStatus = baseMultipleEntity.get("deleteStatus");

        boolean swipOpenStatus = baseMultipleEntity.get("swipOpenStatus");

        SwipeRevealLayout swipeRevealLayout = baseViewHolder.getView(R.id.swipe_layout);
        swipeBinderHelper.setOpenOnlyOne(true);
        // The timestamp string is the row's key, so two items with the same timestamp share one
        // swipe state. With open-only-one set, opening a row closes the others.
        swipeBinderHelper.bind(swipeRevealLayout, item.timeStamp+"");

        TextView tvDelete = baseViewHolder.getView(R.id.tv_delete);
        if (deleteStatus == 0){
            tvDelete.setText(R.string.cancel);
        }else {
            tvDelete.setText(R.string.confirm_delete);
        }

        // In the closed branch, the entity's delete step is also reset so that the label and the
        // stored state agree.
        if (swipOpenStatus){
            swipeRevealLayout.open(true);
        }else {
            swipeRevealLayout.close(true);
            baseMultipleEntity.put("deleteStatus", 0);
            tvDelete.setText(R.string.cancel);
        }

        // The listener is replaced on every bind because the view is recycled. It captures this
        // entity and this label, so it always updates the item currently shown.
        swipeRevealLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {

            }

            @Override
            public void onOpened(SwipeRevealLayout view) {

            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                // Whenever the library calls onClosed, the row returns to delete step 0.
                baseMultipleEntity.put("deleteStatus", 0);
                tvDelete.setText(R.string.cancel);
            }
        });

        // A row bound at step 1 while open stays open for this bind, but its flag is cleared. At
        // the next bind it closes and its step drops back to 0.
        if (deleteStatus == 1 && swipOpenStatus){
            baseMultipleEntity.put("swipOpenStatus",false);
        }

        baseViewHolder.addOnClickListener(R.id.tv_delete);

        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvWeight = baseViewHolder.getView(R.id.tv_weight_value);
        TextView tvFat = baseViewHolder.getView(R.id.tv_fat);
        TextView tvScore = baseViewHolder.getView(R.id.tv_score);

        tvTime.setText(CustomUtils.formatTime("yyyy-MM-dd HH:mm:ss",item.timeStamp));
        // Units are appended with no space, so a weight of 60.5 shows as "60.5kg".
        tvWeight.setText(item.weight+"kg");
        tvFat.setText(item.ratioOfFat+"%");
        tvScore.setText(item.score+"");

        baseViewHolder.addOnClickListener(R.id.container);
    }
}
