/*
 * Fills a section header row by writing the entity's "title" string into the title view.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBodyTitleItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        // 25 must match the type the adapter gives header entities, so that this provider is
        // chosen for them.
        return 25;
    }

    @Override
    public int layout() {
        return R.layout.provide_body_title_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        String size = (String) item.get("size");
        String title = (String) item.get("title");
        // The title is the only view this row binds.
        helper.setText(R.id.tv_title, title);
    }
}
