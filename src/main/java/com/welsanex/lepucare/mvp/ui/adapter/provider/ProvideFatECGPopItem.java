/*
 * Fills one family-member row of a picker with a name, an avatar and a marker for the selected or
 * current member. Glide loads the avatar with a circle crop and falls back to a default head image
 * when FileUrl is empty. isSelected sets both the background and the marker. An unselected row
 * still shows the marker when its FamilyID equals BodyFatDataParser's current family id. Taps on
 * the container reach the adapter as child clicks.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideFatECGPopItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.provide_fat_ecg_pop_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // The entity must hold a BodyFatUserBean under "item", because it is dereferenced with no
        // null check.
        BodyFatUserBean data = (BodyFatUserBean) item.get("item");
        TextView treeName = ((TextView) helper.getView(R.id.name));
        treeName.setTextColor(mContext.getResources().getColor(R.color.color4E596F));
        helper.setText(R.id.name, data.memberName);
        helper.addOnClickListener(R.id.ll_container);


        ImageView iconImage = (ImageView) helper.getView(R.id.id_0789);
        // An empty URL loads nothing and sets the bundled default image directly.
        if (StringUtils.isEmpty(data.FileUrl)) {

            iconImage.setImageResource(R.mipmap.ic_default_user_head_img);
        } else {
            Glide.with(mContext).load(data.FileUrl).apply(RequestOptions.circleCropTransform() //裁剪成圆形图片
                    .placeholder(R.mipmap.ic_default_user_head_img)     //占位图，加载过程中显示的图片
            ).into(iconImage);
        }


        final ImageView cur_pos = (ImageView) helper.getView(R.id.id_0839);

        LinearLayout student_tree = (LinearLayout) helper.getView(R.id.ll_container);
        // Both branches set a colour, so a recycled row never keeps a previous row's highlight.
        student_tree.setBackgroundColor(data.isSelected() ? mContext.getResources().getColor(R.color.colorf2f2f2) : mContext.getResources().getColor(R.color.white));
        if (data.isSelected()) {
            cur_pos.setVisibility(View.VISIBLE);
        } else {
            // FamilyID is the argument of equals, so a null FamilyID compares unequal instead of
            // throwing. For example, an unselected row whose FamilyID matches the current family
            // still shows the marker.
            cur_pos.setVisibility(BodyFatDataParser.getCurrentFamilyId().equals(data.FamilyID) ? View.VISIBLE : View.GONE);
        }

    }

}
