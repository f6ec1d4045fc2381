/*
 * Draws one user row (view type 0, item_holder layout) from an entity that carries a
 * BodyFatUserBean under "item" and the selected family id under "currentFamilyId". The row whose
 * FamilyID matches the selected id gets the flag and the highlighted background. A tap on the menu
 * icon reaches the adapter's child-click listener. The avatar is chosen in order: fixed images for
 * the "all_user" and "other_user" ids, the default head when there is no photo URL, and otherwise
 * a circular Glide load.
 */
package com.welsanex.lepucare.er1;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProviderEr1MenuUser extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_holder;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        BodyFatUserBean user = data.get("item");
        String currentId = data.get("currentFamilyId");

        helper.setText(R.id.tv_user_name, user.memberName);
        helper.getView(R.id.iv_flag).setVisibility(user.FamilyID.equals(currentId) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.layout_user_item).setBackground(user.FamilyID.equals(currentId) ? mContext.getDrawable(R.color.user_border) :
                mContext.getDrawable(R.color.user_border_o));
        helper.addOnClickListener(R.id.iv_menu_es);

        // 设置用户头像
        ImageView imageView = helper.getView(R.id.iv_user_img);
        if ("all_user".equals(user.FamilyID)) {
            imageView.setImageResource(R.mipmap.bg_user_all);
        } else if ("other_user".equals(user.FamilyID)) {
            imageView.setImageResource(R.mipmap.bg_user_other);
        } else if (StringUtils.isEmpty(user.FileUrl)) {
            imageView.setImageResource(R.mipmap.icon_er1_default_head);
        } else {
            // The default head is shown while the photo loads.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.icon_er1_default_head);
            Glide.with(mContext).load(user.FileUrl).apply(options).into(imageView);
        }

    }
}
