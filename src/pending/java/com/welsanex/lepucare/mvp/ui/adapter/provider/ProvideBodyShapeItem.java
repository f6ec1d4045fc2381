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

/**
 * Renders the body-shape row of the multi-type body fat list, keyed by view type 16.
 */
public class ProvideBodyShapeItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    private int[] selectImgs = {
            2131231140,
            2131231138,
            2131231148,
            2131231142,
            2131231152,
            2131231154,
            2131231144,
            2131231146,
            2131231150
    };
    private int[] picBodyShape = {
            2131231389,
            2131231390,
            2131231391,
            2131231392,
            2131231393,
            2131231394,
            2131231395,
            2131231396,
            2131231397
    };
    private int[] enPicBodyShape = {
            2131231398,
            2131231399,
            2131231400,
            2131231401,
            2131231402,
            2131231403,
            2131231404,
            2131231405,
            2131231406
    };
    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        Log.wtf("shape","------");
        // The entity must carry a BodyFatItem under "item" and a Boolean under "isOpen"; a missing
        // "isOpen" throws on unboxing.
        BodyFatItem detailItemBean = (BodyFatItem) item.get("item");
        // isOpen is read but never used here; the three image arrays are also unused in this
        // method.
        boolean isOpen=(boolean)item.get("isOpen");
        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();
        //icon
        ImageView imgIcon = helper.getView(R.id.icon);
        imgIcon.setImageResource(2131231247);
        //名称
        TextView tvName = helper.getView(R.id.name);
        //数值
        TextView tvValue = helper.getView(R.id.value);

        tvName.setText(mContext.getResources().getString(2131820724));
        // bodyShape is cast to int before formatting, so any fractional part is dropped.
        tvValue.setText(bodyFatDataParser.A((int) detailItemBean.bodyShape));
        // The click on show_more is handled by the adapter's child-click listener, not here.
        helper.addOnClickListener(R.id.show_more);
    }

    @Override
    public int viewType() {
        // Must match the type the list assigns to body-shape entities, or this provider is never
        // picked.
        return 16;
    }

    @Override
    public int layout() {
        return 2131493241;
    }

}
