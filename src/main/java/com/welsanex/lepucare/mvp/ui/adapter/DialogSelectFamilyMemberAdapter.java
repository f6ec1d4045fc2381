/*
 * Backs the family-member picker dialog. It mixes ordinary member rows with an add-member row, and
 * each entity's type field chooses which of the two providers draws it.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.MultipleItemRvAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideAddFamilyMemberItem;
import com.welsanex.lepucare.mvp.ui.adapter.provider.ProvideNormalFamilyMemberItem;

public class DialogSelectFamilyMemberAdapter extends MultipleItemRvAdapter<NormalMultipleEntity, BaseViewHolder> {

    public DialogSelectFamilyMemberAdapter() {
        super(null);
        // finishInitialize makes the base adapter call registerItemProvider, which registers the
        // two providers below.
        finishInitialize();
    }

    @Override
    public int getViewType(NormalMultipleEntity normalMultipleEntity) {
        return normalMultipleEntity.type;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ProvideNormalFamilyMemberItem());
        mProviderDelegate.registerProvider(new ProvideAddFamilyMemberItem());
    }
}
