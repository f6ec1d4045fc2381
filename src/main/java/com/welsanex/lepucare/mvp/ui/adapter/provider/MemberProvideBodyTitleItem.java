/*
 * Binds a section-heading row: the only text set is tv_title, taken from the entity's "title"
 * value, which must be a String because of the cast.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class MemberProvideBodyTitleItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {

        String size = item.get("size");

        helper.setText(R.id.tv_title, (String) item.get("title"));

    }

    @Override
    public int viewType() {
        // Rows of type 25 are drawn by this provider with the item_member_f_body_main layout.
        return 25;
    }


    @Override
    public int layout() {
        return R.layout.item_member_f_body_main;
    }
}
