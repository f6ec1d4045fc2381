/*
 * Binds the body-shape row of a multi-type list. convert takes a BodyFatItem and an open flag out
 * of the row's entity and shows a fixed icon and title. It then turns the stored body-shape index
 * into a label through BodyFatDataParser. viewType and layout tell the adapter which entities this
 * provider handles and which row layout to inflate. Taps on the show-more view are reported
 * through the adapter's child-click listener rather than handled here.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class ProvideBodyShapeItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    /**
     * Nine drawables each, numbered 1 to 9 in array order, so index i holds entry i + 1.
     */
    private int[] selectImgs = {
            R.drawable.body_shape_sel_1,
            R.drawable.body_shape_sel_2,
            R.drawable.body_shape_sel_3,
            R.drawable.body_shape_sel_4,
            R.drawable.body_shape_sel_5,
            R.drawable.body_shape_sel_6,
            R.drawable.body_shape_sel_7,
            R.drawable.body_shape_sel_8,
            R.drawable.body_shape_sel_9
    };
    private int[] picBodyShape = {
            R.drawable.body_shape_pic_1,
            R.drawable.body_shape_pic_2,
            R.drawable.body_shape_pic_3,
            R.drawable.body_shape_pic_4,
            R.drawable.body_shape_pic_5,
            R.drawable.body_shape_pic_6,
            R.drawable.body_shape_pic_7,
            R.drawable.body_shape_pic_8,
            R.drawable.body_shape_pic_9
    };
    private int[] enPicBodyShape = {
            R.drawable.body_shape_pic_en_1,
            R.drawable.body_shape_pic_en_2,
            R.drawable.body_shape_pic_en_3,
            R.drawable.body_shape_pic_en_4,
            R.drawable.body_shape_pic_en_5,
            R.drawable.body_shape_pic_en_6,
            R.drawable.body_shape_pic_en_7,
            R.drawable.body_shape_pic_en_8,
            R.drawable.body_shape_pic_en_9
    };
    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        Log.wtf("shape","------");
        BodyFatItem detailItemBean = (BodyFatItem) item.get("item");
        // The cast unboxes the stored value, so a null "isOpen" value makes this line throw
        // NullPointerException.
        boolean isOpen=(boolean)item.get("isOpen");
        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();
        //icon
        ImageView imgIcon = helper.getView(R.id.icon);
        imgIcon.setImageResource(R.drawable.ic_fat_body_shape);
        //名称
        TextView tvName = helper.getView(R.id.name);
        //数值
        TextView tvValue = helper.getView(R.id.value);

        tvName.setText(mContext.getResources().getString(R.string.fat_body_shape_title));
        // bodyShape is cast to int because getLabelByIndex takes an index, and the label shown is
        // whatever the parser returns for it.
        tvValue.setText(bodyFatDataParser.getLabelByIndex((int) detailItemBean.bodyShape));
        // Registers show_more as a child view, so its taps go to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.show_more);
    }

    @Override
    public int viewType() {
        return 16;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_body_shape;
    }

}
