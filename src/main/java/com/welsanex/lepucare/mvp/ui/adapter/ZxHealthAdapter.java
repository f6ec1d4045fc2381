/*
 * Multi-type list with ProviderZXEcg as its only registered provider; the protected constructor
 * starts it with no data, and convert just hands each row to the superclass.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProviderZXEcg;

public class ZxHealthAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, NormalMultipleEntity entity) {
        super.convert(holder, entity);
    }

    @Override
    public int getViewType(NormalMultipleEntity entity) {
        // Type 1001 keeps view type 1001 and every other type maps to 0, so an entity of type 5
        // gets view type 0.
        if (entity.type == 1001) {
            return 1001;
        }
      return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ProviderZXEcg());
    }

    protected ZxHealthAdapter() {
        super(null);
    }
}
