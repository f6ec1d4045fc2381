package com.galmenix.android.sdk.module.call.widget;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

/**
 * Renders each member entry as a single name row. Three item type codes share one layout and
 * differ only in the text color of the name.
 */
public class MemberAdapter extends BaseAdapter<MemberAdapterEntity> {

    public MemberAdapter(List<MemberAdapterEntity> data) {
        super(data);
    }

    @Override
    public void registerItemTypes() {
        // All three codes map to the same layout, so in convert the type only selects the color.
        addItemType(1000, R.layout.hh_call_member_item_layout);
        addItemType(1001, R.layout.hh_call_member_item_layout);
        addItemType(1002, R.layout.hh_call_member_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MemberAdapterEntity item) {
        holder.setText(R.id.name, item.getText());
        // Type 1001 gets hp_sdk_blue, and types 1000 and 1002 get hp_black_33. Any other type
        // leaves the text color the view already had.
        if (item.getItemType() == 1001) {
            holder.setTextColor(R.id.name, R.color.hp_sdk_blue);
        } else if (item.getItemType() == 1000) {
            holder.setTextColor(R.id.name, R.color.hp_black_33);
        } else if (item.getItemType() == 1002) {
            holder.setTextColor(R.id.name, R.color.hp_black_33);
        }
    }
}
