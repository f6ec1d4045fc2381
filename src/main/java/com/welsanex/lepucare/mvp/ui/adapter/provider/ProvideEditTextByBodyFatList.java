/*
 * Binds the entry row (view type 1) in its own layout; its only job is to register the tips text
 * for clicks, so the adapter's click handling can respond.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideEditTextByBodyFatList extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    public ProvideEditTextByBodyFatList() {
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_edit_text;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        // Nothing from the entity is shown; only tv_tips becomes clickable.
        helper.addOnClickListener(R.id.tv_tips);
    }

}
