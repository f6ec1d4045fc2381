/*
 * Fills the weight summary row in one of two forms, chosen once by useCircle: a weight-only block,
 * or a block with score, weight and a "more" link. convert switches the visibility of the three
 * views together and then sets only the texts of the form that is shown.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.view.View;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBodyWeightCircleItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    /**
     * Set only in the constructor, so every row this provider binds uses the same form.
     */
    public boolean useCircle;

    public ProvideBodyWeightCircleItem(boolean useCircle) {
        this.useCircle = useCircle;
    }

    @Override
    public int viewType() {
        return 22;
    }

    @Override
    public int layout() {
        return R.layout.provide_body_weight_circle_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        BodyFatItem data = (BodyFatItem) item.get("item");
        // With no record, the row is left unbound.
        if (data == null)
            return;
        helper.getView(R.id.ll_only_weight).setVisibility(useCircle ? View.VISIBLE : View.GONE);
        helper.getView(R.id.id_14d8).setVisibility(useCircle ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_more).setVisibility(useCircle ? View.GONE : View.VISIBLE);
        if (useCircle) {
            helper.setText(R.id.id_14d7, String.valueOf(data.weight));
        } else {
            helper.setText(R.id.id_131b, String.valueOf(data.score));
            helper.setText(R.id.id_14d3, String.valueOf(data.weight));
            // Registering the child click lets the adapter's child-click listener react to the
            // "more" link; in circle mode it is not registered.
            helper.addOnClickListener(R.id.tv_more);
        }
    }
}
