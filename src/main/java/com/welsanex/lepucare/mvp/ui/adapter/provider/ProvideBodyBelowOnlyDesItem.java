/*
 * Renders a collapsible description row (view type 21) with details of whichever body-composition
 * metric was last tapped. The row learns what was tapped through an EventBus subscription, which
 * stores the tapped entity. convert later reads that stored entity, so the event must arrive
 * before the adapter rebinds the row. convert first shows or collapses the row from its own
 * "isOpen" flag. When a tapped entity exists, it then picks the title, gauge range, labels and
 * colours by that entity's type, or for type 16 loads a body-shape picture instead of the gauge.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.integration.EventBusManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.view.FatScaleItemRadioView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvideBodyBelowOnlyDesItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    /**
     * Type of the tapped entity, copied from clickedEntity on each bind; it stays -1 until the
     * first bind that has a tapped entity.
     */
    private int desType = -1;
    /**
     * Entity carried by the latest "body_fat_des_view" event; while this is null, convert applies
     * nothing beyond visibility.
     */
    private NormalMultipleEntity clickedEntity;
    /**
     * Position sent with the same event; -100 means no such event has arrived yet.
     */
    private int desItemPosition = -100;
    /**
     * Body-shape pictures used for language codes 1 and 2; the index is the shape value minus one.
     */
    private int[] picBodyShape = new int[]{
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

    /**
     * Body-shape pictures with the en suffix, used for language code 0 and any code other than 1
     * or 2.
     */
    private int[] enPicBodyShape = new int[]{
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

    public ProvideBodyBelowOnlyDesItem() {
        // Registration happens at construction, so the provider receives tap events from the
        // moment the adapter creates it, before any row is bound.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public int viewType() {
        return 21;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOtherItem(Event event) {
        if (event.getName().equals("body_fat_des_view")) {
            clickedEntity = (NormalMultipleEntity) event.getData().get("entity");
            desItemPosition = (int) event.getData().get("desItemPosition");
            Log.wtf("desview", "1111");
        }
    }

    /**
     * Setting zero width and height as well as GONE keeps the hidden row from taking space in the
     * RecyclerView. Showing the row restores wrap-content height across the full width. The params
     * are set back on the view so the new size takes effect.
     */
    public void setVisibility(BaseViewHolder helper, boolean isVisible) {
        Log.wtf("desview", isVisible + "  vis");
        View view = helper.convertView;
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isVisible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        view.setLayoutParams(param);
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_below_des;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        Log.wtf("desview convert", position + "");
        boolean isOpen = (boolean) data.get("isOpen");
        Log.wtf("desview", isOpen + "");
        setVisibility(helper, isOpen);
        // Without a tapped entity there is nothing to describe, so only the open or closed state
        // is applied.
        if (clickedEntity == null) return;
        desType = clickedEntity.type;
        BodyFatItem item = (BodyFatItem) clickedEntity.get("item");
        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();
        ImageView ivShape = helper.getView(R.id.iv_shape);
        LinearLayout llValue = helper.getView(R.id.ll_value);
        TextView tvTitle = helper.getView(R.id.tv_item_title);
        FatScaleItemRadioView desView = helper.getView(R.id.view_item_body_fat_radio);

        // Type 16 swaps the value gauge for a shape picture; type 13 makes the gauge INVISIBLE, so
        // its space stays reserved while it shows nothing.
        ivShape.setVisibility(desType == 16?View.VISIBLE:View.GONE);
        llValue.setVisibility(desType != 16?View.VISIBLE:View.GONE);
        desView.setVisibility(desType == 13?View.INVISIBLE:View.VISIBLE);
        // The arrow click is registered for every type, including types the switch leaves
        // unchanged.
        helper.addOnClickListener(R.id.iv_right_arrow);
        // Case numbers match the view types of the row providers, e.g. 2 with the body-fat row and
        // 10 with the bone-mass row. Each gauge gets the metric's range string parsed into
        // doubles, a label set, a colour set and the measured value. Types not listed keep
        // whatever title and gauge the reused view last held.
        switch (desType) {
            case 1:
                tvTitle.setText(R.string.fat_bmi_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.bmiRange), bodyFatDataParser.getLabelsH(), bodyFatDataParser.getColorsD(), item.bmi);
                break;
            case 2:
                tvTitle.setText(R.string.fat_body_fat_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.ratioOfFatRange), bodyFatDataParser.getLabelsA(), bodyFatDataParser.getColorPalette5(), item.ratioOfFat);
                break;
            case 3:
                tvTitle.setText(R.string.fat_weight_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.weightRange), bodyFatDataParser.getLabelsU(), bodyFatDataParser.getColorsV(), item.weight);
                break;
            case 4:
                tvTitle.setText(R.string.fat_water_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.ratioOfWaterRange), bodyFatDataParser.getLabelsThreeAlt(), bodyFatDataParser.getLevelCodes367(), item.ratioOfWater);
                break;
            case 5:
                tvTitle.setText(R.string.fat_bmr_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.bmrRange), bodyFatDataParser.getLabelsL(), bodyFatDataParser.getColorsK(), item.bmr);
                break;
            case 6:
                tvTitle.setText(R.string.fat_protein_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.ratioOfProteinRange), bodyFatDataParser.getLabelsThree(), bodyFatDataParser.getColorsU0(), item.ratioOfProtein);
                break;
            case 8:
                tvTitle.setText(R.string.fat_muscle_mass_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.weightOfMuscleRange), bodyFatDataParser.getLabelsB1(), bodyFatDataParser.getColorsJ(), item.weightOfMuscle);
                break;
            case 10:
                tvTitle.setText(R.string.fat_bone_mass_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.weightOfBoneRange), bodyFatDataParser.getLabelsE(), bodyFatDataParser.getDefaultColorPalette(), item.weightOfBone);
                break;
            case 11:
                tvTitle.setText(R.string.fat_visceral_fat_des_title);
                desView.setParams(bodyFatDataParser.parseDoubleArray(item.levelOfVisceralFatRange), bodyFatDataParser.getLabelsZ(), bodyFatDataParser.getColorsW(), item.levelOfVisceralFat);
                break;
            // Only the title is set; the gauge stays invisible from the visibility step above.
            case 13:
                tvTitle.setText(R.string.fat_protein_weight_des_title);
                break;
            case 16:
                int objectBodyShape = (int) item.bodyShape;
                // A shape of 0 or below loads no picture, so the ImageView keeps its previous
                // content. Shapes 1 to 9 map to indices 0 to 8 of the nine-entry arrays; for
                // example, shape 3 with language code 1 loads body_shape_pic_3.
                if (objectBodyShape > 0) {
                    int picType = PasmUtil.getLang();
                    int []bodyShapeArray = picBodyShape;
                    // default sits before case 0 and falls into it, so any code other than 1 or 2
                    // picks the en set.
                    switch (picType){
                        default:
                        case 0:
                            bodyShapeArray = enPicBodyShape;
                            break;
                        case 1:
                        case 2:
                            bodyShapeArray = picBodyShape;
                            break;
                    }
                    Glide.with(mContext).load(bodyShapeArray[objectBodyShape - 1]).into(ivShape);
                }
                break;
            default:
                break;
        }

    }

}
