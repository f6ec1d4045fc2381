/*
 * Binds the summary header (view type 19) in its own state layout, showing the item's score and
 * its weight in kilograms; it registers no clicks.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBodyStateItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 19;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_state;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatItem item = (BodyFatItem) data.get("item");
        TextView state = helper.getView(R.id.tv_state);
        TextView value = helper.getView(R.id.tv_des);
        // Appending an empty string passes text, so setText never takes the number as a resource
        // id.
        state.setText(item.score + "");
        value.setText(item.weight + "kg");
    }

}
