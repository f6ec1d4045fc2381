/*
 * Renders the expandable detail row that sits below a body-fat measurement row. The provider
 * registers itself on the event bus when built, and each "body_fat_des_view" event stores the
 * clicked entity. Every later convert call reads that entity instead of its own. convert first
 * shows or collapses the row from its own isOpen flag. Once an entity has been clicked, it picks
 * the visible sections, the title and the radio-bar ranges from the clicked test item's type.
 * clickedEntity is shared by the provider, so every row bound after a click shows that same
 * measurement.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.integration.EventBusManager;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.PasmUtil;
import com.welsanex.lepucare.view.FatScaleItemRadioView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvideBodyBelowDesItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {


    @Override
    public int viewType() {
        // View type 21 sends the detail entity to this provider.
        return 21;
    }

    @Override
    public int layout() {
        return R.layout.item_fat_scale_below_des;
    }


    private int desType = -1;//1bmi,2脂肪率，3体重
    /**
     * Holds the position sent with the last event; -100 until an event arrives.
     */
    private int desItemPosition = -100;
    /**
     * Nine pictures, picked by bodyShape 1 to 9 when the language code is 1 or 2; enPicBodyShape
     * holds the nine used for any other code.
     */
    private int[] picBodyShape = {
            R.drawable.body_shape_pic_1,R.drawable.body_shape_pic_2,R.drawable.body_shape_pic_3,R.drawable.body_shape_pic_4,
            R.drawable.body_shape_pic_5,R.drawable.body_shape_pic_6,R.drawable.body_shape_pic_7,R.drawable.body_shape_pic_8,
            R.drawable.body_shape_pic_9,};
    private int[] enPicBodyShape = {
            R.drawable.body_shape_pic_en_1,R.drawable.body_shape_pic_en_2,R.drawable.body_shape_pic_en_3,R.drawable.body_shape_pic_en_4,
            R.drawable.body_shape_pic_en_5,R.drawable.body_shape_pic_en_6,R.drawable.body_shape_pic_en_7,R.drawable.body_shape_pic_en_8,
            R.drawable.body_shape_pic_en_9,};


    /**
     * Set only by clickOtherItem and read by convert; null until the first matching event, and
     * while null convert skips filling the row.
     */
    private NormalMultipleEntity clickedEntity ;
    /**
     * Delivered on the main thread. Events with other names are ignored, and a matching event's
     * data must hold the entity and an int desItemPosition, or a cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOtherItem(Event event) {
        if (event.getName().equals("body_fat_des_view")){
            clickedEntity =(NormalMultipleEntity) event.getData().get("entity");
            desItemPosition = (int) event.getData().get("desItemPosition");
            Log.wtf("desview","1111");
        }
    }


    public ProvideBodyBelowDesItem() {
        // Must be registered before a click event is posted, or that click never reaches
        // clickedEntity.
        EventBusManager.getInstance().register(this);
    }

    // Hides the row by collapsing its layout params to zero size
    public void setVisibility(final BaseViewHolder helper,boolean show) {
        Log.wtf("desview",show+"  vis");
        View view = helper.convertView;
        // The row must sit in a RecyclerView, since its params are cast to
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                .getLayoutParams();
        // Visibility and size change together: a hidden row gets 0x0 params, and a shown row gets
        // wrap-content height and full width back.
        if (show) {
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        // Setting the params again makes the view request a layout pass with the changed size.
        view.setLayoutParams(params);
    }

    @Override
    public void convert(BaseViewHolder helper,
                        NormalMultipleEntity data, int position) {
        // The row's own isOpen flag decides visibility; its content comes from clickedEntity.
        boolean isOpen = (boolean) data.get("isOpen");

        // Runs before the null checks, so a row opens or collapses even before any item has been
        // clicked.
        setVisibility(helper,isOpen);


        if (clickedEntity  == null)
            return;

        BodyFatTestBean testItem =(BodyFatTestBean) clickedEntity.get("testItem");
        BodyFatItem item = (BodyFatItem) clickedEntity.get("item");
        // Logs an empty string when both values are present.
        LogUtils.e(testItem ==null || item == null? "testItem == null || item == null":"");

        if (testItem == null || item == null)
            return;



        // desType drives both the visibility rules below and the switch. Types 1 to 16 have cases;
        // any other value only gets the shared icon and texts.
        desType = testItem.type;
        BodyFatDataParser parser = new BodyFatDataParser();

        ConstraintLayout consViewValue = (ConstraintLayout) helper.getView(R.id.cons_view_value);
        TextView  tvTitle=helper.getView(R.id.tv_item_title);
        ImageView iconImg = (ImageView)helper.getView(R.id.icon);
        TextView value = helper.getView(R.id.tv_item_name);
        TextView textUnit = helper.getView(R.id.tv_item_unit);
        FatScaleItemRadioView radioView = helper.getView(R.id.view_item_body_fat_radio);
        ImageView ivBodyShape = (ImageView)helper.getView(R.id.iv_body_shape);
        ConstraintLayout consView = helper.getView(R.id.cons_body_shape);
        // The arrow gets a click on every filled row, whatever the type.
        helper.addOnClickListener(R.id.iv_right_arrow);

        // Type 3 shows the body-shape block and hides the title. Type 16 shows only the shape
        // picture in place of the value block. Types 13 to 15 hide the radio bar but keep its
        // space.
        consView.setVisibility(desType==3?View.VISIBLE:View.GONE);
        ivBodyShape.setVisibility(desType==16?View.VISIBLE:View.GONE);
        consViewValue.setVisibility(desType==16?View.GONE:View.VISIBLE);
        tvTitle.setVisibility(desType==3?View.GONE:View.VISIBLE);
        radioView.setVisibility(desType==13||desType==14||desType==15?View.INVISIBLE:View.VISIBLE);

        iconImg.setImageResource(testItem.iconRes);
        // Name and value with unit are separated by two spaces, and the state text goes in the
        // unit view.
        value.setText(testItem.name+"  "+testItem.value+testItem.unit);
        textUnit.setText(testItem.state);
        // Types 1 to 12 each parse their own range string and pass the matching labels, colour or
        // level array and current value to the radio bar. Type 3 also fills ideal weight and
        // fat-free weight in kg and sets no title, since that title is hidden.
        switch (desType) {
            case 1:
                tvTitle.setText(R.string.fat_bmi_des_title);
                radioView.setParams(parser.parseDoubleArray(item.bmiRange), parser.getLabelsH(), parser.getColorsD(), item.bmi);
                break;
            case 2:
                double[] ratioOfFatRange = parser.parseDoubleArray(item.ratioOfFatRange);
                tvTitle.setText(R.string.fat_body_fat_des_title);
                radioView.setParams(ratioOfFatRange, parser.getLabelsA(), parser.getColorPalette5(), item.ratioOfFat);
                break;
            case 3:
                double[] weightRange = parser.parseDoubleArray(item.weightRange);
                helper.setText(R.id.tv_ideal_weight,item.idealWeight+"kg");
                helper.setText(R.id.tv_fat_free_body_weight,item.fatFreeBodyWeight+"kg");
                radioView.setParams(weightRange, parser.getLabelsU(), parser.getColorsV(), item.weight);
                break;
            case 4:
                double[] ratioOfWaterRange = parser.parseDoubleArray(item.ratioOfWaterRange);
                tvTitle.setText(R.string.fat_water_des_title);
                radioView.setParams(ratioOfWaterRange, parser.getLabelsThreeAlt(), parser.getLevelCodes367(), item.ratioOfWater);
                break;
            case 5:
                double[] bmrRange = parser.parseDoubleArray(item.bmrRange);
                tvTitle.setText(R.string.fat_bmr_des_title);
                radioView.setParams(bmrRange, parser.getLabelsL(), parser.getColorsK(), item.bmr);
                break;
            case 6:
                double[] ratioOfProteinRange = parser.parseDoubleArray(item.ratioOfProteinRange);
                tvTitle.setText(R.string.fat_protein_des_title);
                radioView.setParams(ratioOfProteinRange, parser.getLabelsThree(), parser.getColorsU0(), item.ratioOfProtein);
                break;
            case 7:
                double[] ratioOfSkeletalMuscleRange = parser.parseDoubleArray(item.ratioOfSkeletalMuscleRange);
                tvTitle.setText(R.string.fat_skeletal_muscle_des_title);
                radioView.setParams(ratioOfSkeletalMuscleRange, parser.getLabelsJ(), parser.getDefaultColorPalette2(), item.ratioOfSkeletalMuscle);
                break;
            case 8:
                double[] weightOfMuscleRange = parser.parseDoubleArray(item.weightOfMuscleRange);
                tvTitle.setText(R.string.fat_muscle_mass_des_title);
                radioView.setParams(weightOfMuscleRange, parser.getLabelsB1(), parser.getColorsJ(), item.weightOfMuscle);
                break;
            case 9:
                double[] weightOfFatRange = parser.parseDoubleArray(item.weightOfFatRange);
                tvTitle.setText(R.string.fat_fat_mass_des_title);
                radioView.setParams(weightOfFatRange, parser.getLabelsA1(), parser.getColorIdsY(), item.weightOfFat);
                break;
            case 10:
                double[] weightOfBoneRange = parser.parseDoubleArray(item.weightOfBoneRange);
                tvTitle.setText(R.string.fat_bone_mass_des_title);
                radioView.setParams(weightOfBoneRange, parser.getLabelsE(), parser.getDefaultColorPalette(), item.weightOfBone);
                break;
            case 11:
                double[] levelOfVisceralFatRange = parser.parseDoubleArray(item.levelOfVisceralFatRange);
                tvTitle.setText(R.string.fat_visceral_fat_des_title);
                radioView.setParams(levelOfVisceralFatRange, parser.getLabelsZ(), parser.getColorsW(), item.levelOfVisceralFat);
                break;
            case 12:
                double[] ratioOfSubcutaneousFatRange = parser.parseDoubleArray(item.ratioOfSubcutaneousFatRange);
                tvTitle.setText(R.string.fat_subcutaneous_fat_des_title);
                radioView.setParams(ratioOfSubcutaneousFatRange, parser.getLabelsP(), parser.getColorPaletteL(), item.ratioOfSubcutaneousFat);
                break;
            case 13:
                tvTitle.setText(R.string.fat_protein_weight_des_title);

                break;
            case 14:
                tvTitle.setText(R.string.fat_subcutaneous_fat_weight_des_title);

                break;
            case 15:
                String text = "";
                // A nutrition state below 4 reads low, exactly 4 reads normal and above 4 reads
                // high, so 3 shows low.
                if (item.stateOfNutrition<4){
                    text = mContext.getString(R.string.fat_nutrition_low);
                }else if(item.stateOfNutrition == 4){
                    text = mContext.getString(R.string.fat_nutrition_normal);
                }else {
                    text = mContext.getString(R.string.fat_nutrition_high);
                }
                tvTitle.setText(text);

                break;
            case 16:
                // bodyShape is truncated to int and must be 1 to 9 to match the nine pictures; a
                // value of 0 or below loads no picture.
                int index = (int) item.bodyShape;
                if (index>0){
                    int lang = PasmUtil.getLang();
                    // Language codes 1 and 2 use picBodyShape and any other code uses
                    // enPicBodyShape; bodyShape 3 loads the third entry, index 2.
                    int[] pic = lang==1||lang==2?picBodyShape: enPicBodyShape;
                    Glide.with(mContext).load(pic[index-1]).into(ivBodyShape);
                }


                break;
        }


    }



}
