/*
 * Fills a plain family-member row by putting the member's name in tv_name and sending container
 * taps to the adapter as child clicks.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideNormalFamilyMemberItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }


    @Override
    public int layout() {
        return R.layout.provide_normal_family_member_item;
    }


    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity entity, int position) {
        // The entity must hold a BodyFatUserBean under "item", because a null bean throws when its
        // name is read.
        BodyFatUserBean bean = (BodyFatUserBean) entity.get("item");
        ImageView img = helper.getView(R.id.id_0789);
        TextView name = helper.getView(R.id.tv_name);
        name.setText(bean.memberName);
        // The click is reported through the adapter's child-click listener with the container's
        // id.
        helper.addOnClickListener(R.id.ll_container);
    }

}
