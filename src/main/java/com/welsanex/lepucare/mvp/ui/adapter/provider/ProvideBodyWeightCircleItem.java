package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.view.View;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

/**
 * One layout with two modes: a circle showing only weight, or a plain view showing score and
 * weight with a clickable area.
 */
public class ProvideBodyWeightCircleItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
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
        return 2131493582;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        BodyFatItem data = (BodyFatItem) item.get("item");
        if (data == null)
            return;
        // Visibility is set in both branches so recycled holders switch mode correctly.
        helper.getView(2131298760).setVisibility(useCircle ? View.VISIBLE : View.GONE);
        helper.getView(2131301592).setVisibility(useCircle ? View.GONE : View.VISIBLE);
        helper.getView(2131300961).setVisibility(useCircle ? View.GONE : View.VISIBLE);
        if (useCircle) {
            helper.setText(2131301591, String.valueOf(data.weight));
        } else {
            helper.setText(2131301147, String.valueOf(data.score));
            helper.setText(2131301587, String.valueOf(data.weight));
            // Click is registered only in the non-circle mode, matching the view that is visible
            // then.
            helper.addOnClickListener(2131300961);
        }
    }
}
