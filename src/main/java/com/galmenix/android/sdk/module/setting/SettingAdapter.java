/*
 * Binds ItemEntity rows to three layouts keyed by view type: section rows are left as their bare
 * layout, while VIP and arrow rows get the entity's title, icon and subtitle written into their
 * views.
 */
package com.galmenix.android.sdk.module.setting;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class SettingAdapter extends BaseAdapter<ItemEntity> {
    /**
     * View type values returned by ItemEntity.getItemType and mapped to layouts in
     * registerItemTypes.
     */
    static final int TYPE_VIP = 100;
    static final int TYPE_ARROW = 101;
    static final int TYPE_SECTION = 102;

    public SettingAdapter(List<ItemEntity> data) {
        super(data);
    }

    @Override
    public void registerItemTypes() {
        addItemType(TYPE_VIP, R.layout.hh_setting_item_read_layout);
        addItemType(TYPE_ARROW, R.layout.hh_setting_item_arrow_view);
        addItemType(TYPE_SECTION, R.layout.hh_list_section_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ItemEntity item) {
        // Section rows are shown as their plain layout; nothing is bound to them.
        if (item.getItemType() == TYPE_SECTION) return;
        helper.setText(R.id.item_name, item.getTitle());
        helper.setImageResource(R.id.item_icon, item.getIconRes());
        helper.setText(R.id.sub_title, item.getSubtitle());
    }

}
