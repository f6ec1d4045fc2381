/*
 * Binds the add-family-member row, whose only behaviour is to register ll_add_member as a
 * child-click target, so that taps reach the adapter's child-click listener. It renders rows of
 * type 1 with the item_provide_add_family_member layout and sets no text or images.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideAddFamilyMemberItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        helper.addOnClickListener(R.id.ll_add_member);

        ImageView icon = helper.getView(R.id.icon);


    }

    @Override
    public int viewType() {
        return 1;
    }


    @Override
    public int layout() {
        return R.layout.item_provide_add_family_member;
    }
}
