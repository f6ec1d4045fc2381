/*
 * Binds a summary row for one body-fat record held under "item": score, formatted time, weight and
 * fat ratio, each left blank when the record is absent or the figure is not positive. Taps on the
 * container reach the adapter's child-click listener, and whether the container shows depends on
 * the current device type and the bound devices.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.view.View;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.PasmUtil;

public class ProvideBodyFatModule extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    /**
     * The texts start empty and are filled only from a BodyFatItem, so a row without one shows
     * blanks.
     */
    @Override
    public void convert(BaseViewHolder helper, final NormalMultipleEntity item, int position) {
        View container = helper.getView(R.id.container);
        TextView bodyFatScoreTv = helper.getView(R.id.body_fat_score);
        TextView bodyFatRatioTv = helper.getView(R.id.body_fat_ratio);
        TextView bodyFatTimeTv = helper.getView(butterknife.R.id.time);
        TextView bodyFatWeightTv = helper.getView(R.id.body_fat_weight);

        helper.addOnClickListener(R.id.container);
        String score="";
        String bodyFatTime="";
        String bodyFatWeight="";
        String bodyFatRatio="";
        if(null!=item.get("item") && item.get("item") instanceof BodyFatItem){


            BodyFatItem i = (BodyFatItem) item.get("item");
            // Zero or negative values print as empty; e.g. weight 65.2 gives "65.2kg" and weight 0
            // gives "".
            score = i.score > 0 ? i.score + "" : "";

            bodyFatTime = CustomUtils.formatTime(CustomUtils.dateTimePattern,i.timeStamp);

            bodyFatWeight = i.weight > 0 ? i.weight + "kg" : "";

            bodyFatRatio = i.ratioOfFat>0?i.ratioOfFat+"%" :"" ;
        }else{
            // The assistant view is hidden when the item holds no BodyFatItem.
            helper.setVisible(R.id.assistant,false);
        }
        bodyFatScoreTv.setText(score);
        bodyFatTimeTv.setText(bodyFatTime);
        bodyFatWeightTv.setText(bodyFatWeight);
        bodyFatRatioTv.setText(bodyFatRatio);
        // On device type 3 the module is hidden while no device of type "4" is bound
        if (PasmUtil.getDeviceType() == 3) {
            boolean isUbdateWaist = BindDeviceUtils.findDeviceByType("4")==null;
            if (isUbdateWaist) {
                container.setVisibility(View.GONE);
            }else {
                container.setVisibility(View.VISIBLE);
            }
        }else {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter routes rows of item type 600 to this provider.
     */
    @Override
    public int viewType() {
        return 600;
    }

    @Override
    public int layout() {
        return R.layout.provide_body_fat_module;
    }

}
