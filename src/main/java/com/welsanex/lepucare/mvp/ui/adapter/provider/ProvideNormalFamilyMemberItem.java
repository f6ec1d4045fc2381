package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

/**
 * Minimal member row: only the name is bound and the row registers a click.
 */
public class ProvideNormalFamilyMemberItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }


    @Override
    public int layout() {
        return 2131493647;
    }


    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity entity, int position) {
        // Requires a BodyFatUserBean under "item"; no null check is made.
        BodyFatUserBean bean = (BodyFatUserBean) entity.get("item");
        ImageView img = helper.getView(2131298185);
        TextView name = helper.getView(2131300973);
        name.setText(bean.memberName);
        helper.addOnClickListener(2131298701);
    }

}
