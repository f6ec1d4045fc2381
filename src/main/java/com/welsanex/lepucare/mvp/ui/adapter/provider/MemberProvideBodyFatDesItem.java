/*
 * Binds one expandable detail row in a body composition list. The row's own entity only decides
 * whether it is expanded; every value it shows comes from selectedEntity, which arrives through an
 * EventBus event named "body_fat_des_view" delivered on the main thread. The selected test bean's
 * type picks one of sixteen metric layouts. Most layouts parse a range string from the member
 * bean, find the band that holds the reading, and pass labels, colors and level codes from
 * BodyFatDataParser to a bar view. The event must arrive before the adapter rebinds this row;
 * until then convert only sizes the row and returns.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.view.ItemBarView;
import com.welsanex.lepucare.view.ItemPieView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class MemberProvideBodyFatDesItem extends BaseItemProvider<NormalMultipleEntity,BaseViewHolder> {

    /**
     * Holds the type of the last selection that had both beans. It stays -1 until such a bind
     * happens and is overwritten on every later one.
     */
    public int currentType=-1;

    /**
     * Within this class only clickOtherItem assigns it. While it is null, convert does no content
     * binding at all.
     */
    public  NormalMultipleEntity selectedEntity;
    /**
     * Filled from the same event as selectedEntity and keeps -100 until the first matching event
     * replaces it.
     */
    public int desItemPosition=-100;

    /**
     * Nine body shape images for Chinese-language locales, indexed by bodyShape - 1, so bodyShape
     * 1 picks the first and 9 picks the last. Case 16 uses the same index for the body type label,
     * so the two orders go together.
     */
    public int[] chineseIconIds = new int[]{R.drawable.pic_bfs_1, R.drawable.pic_bfs_2, R.drawable.pic_bfs_3, R.drawable.pic_bfs_4, R.drawable.pic_bfs_5, R.drawable.pic_bfs_6, R.drawable.pic_bfs_7, R.drawable.pic_bfs_8, R.drawable.pic_bfs_9};
    /**
     * Used for every other language, with the same length and indexing as chineseIconIds.
     */
    public int[] defaultIconIds = new int[]{R.drawable.pic_body_shape_a, R.drawable.pic_body_shape_b, R.drawable.pic_body_shape_c, R.drawable.pic_body_shape_d, R.drawable.pic_body_shape_e, R.drawable.pic_body_shape_f, R.drawable.pic_body_shape_g, R.drawable.pic_body_shape_h, R.drawable.pic_body_shape_i};

    /**
     * Registers with the default bus so clickOtherItem receives events. The isRegistered check
     * avoids the exception EventBus throws when one object registers twice.
     */
    public MemberProvideBodyFatDesItem(){
        if (!EventBus.getDefault().isRegistered(this)) {
            LogUtil.d("EventBus==register====ProvideBodyFatDesItem");
            EventBus.getDefault().register(this);
        }
    }

    /**
     * isOpen is cast to Boolean and unboxed, so the entity must carry a Boolean under that key or
     * the bind throws. Sizing runs before the selection check, so a collapsed row stays hidden
     * even when nothing is selected.
     */
    @Override
    public void convert(BaseViewHolder holder, NormalMultipleEntity entity, int position) {
        setItemOpen(holder, (Boolean) entity.get("isOpen"));
        if(selectedEntity==null){
            return;
        }
        // Content always comes from the selected entity, not the one being bound, so rows bound
        // under the same selection show the same metric.
        BodyFatTestBean  selectedTestBean= (BodyFatTestBean) selectedEntity.get("testItem");
        MemberBodyFatBean item = (MemberBodyFatBean) selectedEntity.get("item");

        // Marks the group-size view as a child click target, so taps on it reach the adapter's
        // child click callback instead of being handled here.
        holder.addOnClickListener(R.id.body_fat_group_size);

        // Without both beans nothing below runs, and a recycled holder keeps whatever an earlier
        // bind left in its views.
        if(selectedTestBean!=null&&item!=null) {

            currentType=selectedTestBean.type;
            // A fresh parser is made on each bind. It supplies the range parsing, band lookup and
            // the per-metric label, color and level code arrays used by the cases.
            BodyFatDataParser dataParser = new BodyFatDataParser();

            ImageView imageView = (ImageView) holder.getView(R.id.item_icon);
            TextView textView = (TextView) holder.getView(R.id.item_title);
            TextView value = (TextView) holder.getView(R.id.item_body_fat_value);
            TextView levelView = (TextView) holder.getView(R.id.body_fat_level_text_view);
            TextView unitLevelTV = (TextView) holder.getView(R.id.item_des_text_view);
            View linearLayout1 = (ConstraintLayout) holder.getView(R.id.item_fit_fat_des1);
            View linearLayout2 = (LinearLayout) holder.getView(R.id.item_body_fat2_root);
            TextView descView = (TextView) holder.getView(R.id.advice);

            // Resets the views that only some cases show: the weight rows, shape image, pie and
            // nutrition text. A holder recycled from another metric therefore starts without them,
            // and each case sets the remaining views itself.
            linearLayout2.setVisibility(View.GONE);
            ItemBarView itemBarView = (ItemBarView) holder.getView(R.id.item_bar_view);
            ImageView shapeImageView = (ImageView) holder.getView(R.id.item_body_shape_img);
            shapeImageView.setVisibility(View.GONE);
            ItemPieView itemPieView = (ItemPieView) holder.getView(R.id.item_pie_view);
            itemPieView.setVisibility(View.GONE);
            TextView unitNutritionLevelTV = (TextView) holder.getView(R.id.item_nutrition_level);
            unitNutritionLevelTV.setVisibility(View.GONE);


            String templateStr ;
            // Any type outside 1 to 16 matches no case. The row then keeps only the resets above,
            // with icon, title and value untouched.
            switch (currentType){

                // Every bar metric (types 1 to 12) follows one pattern. It parses the member's
                // range string into band bounds, finds the band that holds the reading, shows that
                // band's label and sets the background level from the band's level code. The band
                // index must be in bounds for the label, color and level code arrays alike.
                case 1 : // BMI
                    imageView.setImageResource(R.drawable.bmi_shape);
                    textView.setText(R.string.body_fat_item_title_bmi);
                    value.setText(String.valueOf(item.bmi));
                    levelView.setVisibility(View.VISIBLE);
                    double[] rangeBmiNum = dataParser.parseDoubleArray(item.bmiRange);

                    int[] rangeBmiLabelIds= dataParser.getLabelIdsI2();
                    int[] rangeBmiColors= dataParser.getColorIdsO();
                    int[] rangeBmiLabelColors= dataParser.getColorIdsQ();
                    int rangeBmiIndex= dataParser.getRangeIndex( rangeBmiNum,item.bmi);
                    // Line breaks in the label become spaces, so a two-line label such as
                    // "Too\nHigh" shows as "Too High" in the single-line level view.
                    templateStr=holder.convertView.getContext().getString(rangeBmiLabelIds[rangeBmiIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    // Drawable.setLevel picks the background's look from the level code at the
                    // band index. Each metric has its own level code array, so the same band index
                    // can give a different look per metric.
                    levelView.getBackground().setLevel(dataParser.getLevelCodes2367()[rangeBmiIndex]);
                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_bmi);

                    // Besides bounds, labels, bar colors and label colors, the bar gets the raw
                    // BMI and the metric type 1.
                    itemBarView.setParams(rangeBmiNum,rangeBmiLabelIds,rangeBmiColors,rangeBmiLabelColors,item.bmi,1);
                    break;
                case 2 : // body fat ratio
                    imageView.setImageResource(R.drawable.fat_rate_icon);
                    textView.setText(R.string.body_fat_item_title_fat);
                    // The fat ratio is shown with " %" appended. Bands come from ratioOfFatRange
                    // and the fat-specific label, color and level code arrays.
                    value.setText( String.valueOf(item.ratioOfFat)+" %");
                    levelView.setVisibility(View.VISIBLE);
                    double[]  rangeFatNum = dataParser.parseDoubleArray(item.ratioOfFatRange);
                    int[]   rangeFatLabelIds= dataParser.getLabelIdsY2();
                    int[]  rangeFatColors= dataParser.getColorsR();
                    int[] rangeFatLabelColors= dataParser.getColorIdsV();
                    int   rangeFatIndex= dataParser.getRangeIndex(rangeFatNum,item.ratioOfFat);
                    templateStr=holder.convertView.getContext().getString(rangeFatLabelIds[rangeFatIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes23567()[rangeFatIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_fat);

                    itemBarView.setParams(rangeFatNum,rangeFatLabelIds,rangeFatColors,rangeFatLabelColors, item.ratioOfFat,2);

                    break;
                case 3 : // weight
                    imageView.setImageResource(R.drawable.weight_shape);
                    textView.setText(R.string.body_fat_item_title_weight);
                    // The unit string is appended with no space, unlike the muscle, fat and bone
                    // weights below, which insert one.
                    value.setText(item.weight+mContext.getString(R.string.weight_unit));
                    levelView.setVisibility(View.VISIBLE);
                    double[]  rangeWeightNum = dataParser.parseDoubleArray(item.weightRange);
                    // Whatever its getter's name says, this array is used as string resource ids
                    // for the band label, the same as the label arrays of the other metrics.
                    int[]   rangeWeightLabelsIds= dataParser.getColorIdsD1();
                    int[]  rangeWeightColors= dataParser.getColorIdsM();
                    int[] rangeWeightLabelColors= dataParser.getColorIdsN();
                    int   rangeWeightIndex= dataParser.getRangeIndex(rangeWeightNum,item.weight);
                    templateStr=holder.convertView.getContext().getString(rangeWeightLabelsIds[rangeWeightIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes236()[rangeWeightIndex]);


                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    // Weight is the only bar metric shown without description text; its extra
                    // block below replaces it.
                    descView.setVisibility(View.GONE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    // ideal weight and fat-free weight rows
                    linearLayout2.setVisibility(View.VISIBLE);
                    // The extra block holds two optional rows. Each row shows only when its value
                    // is above zero, and its text is set either way, so a zero value leaves hidden
                    // text behind.
                    LinearLayout idealWeightLay= (LinearLayout) holder.getView(R.id.item_weight_ll);
                    LinearLayout fatFreeBodyLay= (LinearLayout) holder.getView(R.id.fat_free_weight_ll);
                    TextView idealWeightTV= (TextView) holder.getView(R.id.weight_ideal_weight_tv);
                    TextView fatFreeWeightTV= (TextView) holder.getView(R.id.weight_fat_free_body_tv);

                    idealWeightLay.setVisibility(item.idealWeight>0?View.VISIBLE:View.GONE);
                    idealWeightTV.setText(item.idealWeight+mContext.getString(R.string.weight_unit));

                    fatFreeBodyLay.setVisibility(item.fatFreeBodyWeight>0?View.VISIBLE:View.GONE);
                    fatFreeWeightTV.setText(item.fatFreeBodyWeight+mContext.getString(R.string.weight_unit));
                    descView.setVisibility(View.GONE);
                    // The bar gets the raw weight and the metric type 3, with the weight-specific
                    // arrays.
                    itemBarView.setParams(rangeWeightNum,rangeWeightLabelsIds,rangeWeightColors,rangeWeightLabelColors,item.weight,3);

                    break;
                case 4 : // water ratio
                    imageView.setImageResource(R.drawable.water_shape);
                    textView.setText(R.string.body_fat_item_title_water);
                    // The water ratio is appended with " %". Its label array also comes from a
                    // color-named getter and is read as string ids.
                    value.setText(item.ratioOfWater+" %");
                    levelView.setVisibility(View.VISIBLE);
                    double[]  rangeWaterNum = dataParser.parseDoubleArray(item.ratioOfWaterRange);

                    int[]   rangeWaterLabelsIds= dataParser.getColorIdsD0();
                    int[]  rangeWaterColors= dataParser.getColorIdsG();
                    int[] rangeWaterLabelColors= dataParser.getColorIdsH();
                    int   rangeWaterIndex= dataParser.getRangeIndex(rangeWaterNum,item.ratioOfWater);
                    templateStr=holder.convertView.getContext().getString(rangeWaterLabelsIds[rangeWaterIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    // Water uses its own level code array, separate from the fat ratio's, even
                    // though both are percentages.
                    levelView.getBackground().setLevel(dataParser.getLevelCodes234()[rangeWaterIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_water);


                    itemBarView.setParams(rangeWaterNum,rangeWaterLabelsIds,rangeWaterColors,rangeWaterLabelColors,item.ratioOfWater,4);

                    break;
                case 5 : // BMR
                    imageView.setImageResource(R.drawable.bmr_shape);
                    textView.setText(R.string.body_fat_item_title_bmr);
                    // BMR is shown as a number followed by " kcal"; its bands come from bmrRange.
                    value.setText(String.valueOf(item.bmr) + " kcal");
                    levelView.setVisibility(View.VISIBLE);
                    double[] rangeBmrNum = dataParser.parseDoubleArray(item.bmrRange);

                    int[]   rangeBmrLabelIds= dataParser.getLabelIdsP();
                    int[]  rangeBmrColors= dataParser.getColorsN();
                    int[] rangeBmrLabelColors= dataParser.getColorIdsO2();
                    int   rangeBmrIndex= dataParser.getRangeIndex(rangeBmrNum,item.bmr);
                    templateStr=holder.convertView.getContext().getString(rangeBmrLabelIds[rangeBmrIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    // This level code array is indexed by the BMR band, so its length must cover
                    // every band that bmrRange can produce.
                    levelView.getBackground().setLevel(dataParser.getLevelCodes23()[rangeBmrIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_bmr);

                    itemBarView.setParams(rangeBmrNum,rangeBmrLabelIds,rangeBmrColors,rangeBmrLabelColors,item.bmr,5);
                    break;
                case 6 : // protein ratio
                    imageView.setImageResource(R.drawable.protein_shape);
                    textView.setText(R.string.body_fat_item_title_protein);
                    // The protein ratio is shown with " %" and matched against
                    // ratioOfProteinRange.
                    value.setText( String.valueOf(item.ratioOfProtein) + " %");
                    levelView.setVisibility(View.VISIBLE);
                    double[]  rangeProteinNum = dataParser.parseDoubleArray(item.ratioOfProteinRange);

                    int[]   rangeProteinLabelIds= dataParser.getIdsH0();
                    int[]  rangeProteinColors= dataParser.getColorIdsB();
                    int[] rangeProteinLabelColors= dataParser.getColorIdsC();
                    int   rangeProteinIndex= dataParser.getRangeIndex(rangeProteinNum,item.ratioOfProtein);
                    templateStr=holder.convertView.getContext().getString(rangeProteinLabelIds[rangeProteinIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes234B()[rangeProteinIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_protein);


                    itemBarView.setParams(rangeProteinNum,rangeProteinLabelIds,rangeProteinColors,rangeProteinLabelColors,item.ratioOfProtein,6);
                    break;
                case 7 : // skeletal muscle ratio
                    imageView.setImageResource(R.drawable.muscle_shape);
                    textView.setText(R.string.body_fat_item_title_smm);
                    // The skeletal muscle ratio uses the same percent format, with its own label
                    // and color arrays.
                    value.setText(String.valueOf(item.ratioOfSkeletalMuscle) + " %");
                    levelView.setVisibility(View.VISIBLE);
                    double[] rangeSmmNum = dataParser.parseDoubleArray(item.ratioOfSkeletalMuscleRange);
                    int[]   rangeSmmLabelIds= dataParser.getIdsO0();
                    int[]  rangeSmmColors= dataParser.getColorIdsF0();
                    int[] rangeSmmLabelColors= dataParser.getColorIdsG0();
                    int   rangeSmmIndex= dataParser.getRangeIndex(rangeSmmNum,item.ratioOfSkeletalMuscle);
                    templateStr=holder.convertView.getContext().getString(rangeSmmLabelIds[rangeSmmIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes234C()[rangeSmmIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_SMM);


                    itemBarView.setParams(rangeSmmNum,rangeSmmLabelIds,rangeSmmColors,rangeSmmLabelColors,item.ratioOfSkeletalMuscle,7);
                    break;
                case 8 : // muscle weight
                    // Muscle weight takes its icon from mipmap rather than drawable; the value
                    // gets a space before the unit.
                    imageView.setImageResource(R.mipmap.icon_jirou);
                    textView.setText(R.string.body_fat_item_title_muscle);
                    value.setText( item.weightOfMuscle +" " + mContext.getString(R.string.weight_unit));
                    levelView.setVisibility(View.VISIBLE);
                    double[] rangeMuscleNum = dataParser.parseDoubleArray(item.weightOfMuscleRange);

                    int[]   rangeMuscleLabelIds= dataParser.getIdsY0();;
                    int[]  rangeMuscleColors= dataParser.getColorIdsK0();
                    int[] rangeMuscleLabelColors= dataParser.getColorIdsN0();
                    int   rangeMuscleIndex= dataParser.getRangeIndex(rangeMuscleNum,item.weightOfMuscle);
                    templateStr=holder.convertView.getContext().getString(rangeMuscleLabelIds[rangeMuscleIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes234D()[rangeMuscleIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_muscle);


                    itemBarView.setParams(rangeMuscleNum,rangeMuscleLabelIds,rangeMuscleColors,rangeMuscleLabelColors, item.weightOfMuscle,8);
                    break;
                case 9 : // fat weight
                    imageView.setImageResource(R.drawable.fat_mass_shape);
                    textView.setText(R.string.body_fat_item_title_fat_mass);
                    // Fat weight is shown with a space before the unit and banded against
                    // weightOfFatRange.
                    value.setText(item.weightOfFat+" "+mContext.getString(R.string.weight_unit));
                    levelView.setVisibility(View.VISIBLE);
                    double[] rangeFatMassNum = dataParser.parseDoubleArray(item.weightOfFatRange);

                    int[]   rangeFatMassLabelIds= dataParser.getLabelIdsR();
                    int[]  rangeFatMassColors= dataParser.getColorsE();
                    int[] rangeFatMassLabelColors= dataParser.getColorIdsF();
                    int   rangeFatMassIndex= dataParser.getRangeIndex(rangeFatMassNum, item.weightOfFat);
                    templateStr=holder.convertView.getContext().getString(rangeFatMassLabelIds[rangeFatMassIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes2367B()[rangeFatMassIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);

                    descView.setText(R.string.description_fat_mass);


                    itemBarView.setParams(rangeFatMassNum,rangeFatMassLabelIds,rangeFatMassColors,rangeFatMassLabelColors, item.weightOfFat,9);
                    break;
                case 10 : // bone weight
                    // Bone weight reuses the same icon as the skeletal muscle ratio.
                    imageView.setImageResource(R.drawable.muscle_shape);
                    textView.setText(R.string.body_fat_item_title_bone);
                    value.setText(item.weightOfBone+" "+ mContext.getString(R.string.weight_unit));
                    levelView.setVisibility(View.VISIBLE);

                    double[] rangeBoneNum = dataParser.parseDoubleArray(item.weightOfBoneRange);

                    int[]   rangeBoneLabelIds= dataParser.getLabelIdsI();
                    int[]  rangeBoneColors= dataParser.getColorIdsM0();
                    int[] rangeBoneLabelColors= dataParser.getColorIdsW0();
                    int   rangeBoneIndex= dataParser.getRangeIndex(rangeBoneNum, item.weightOfBone);
                    templateStr=holder.convertView.getContext().getString(rangeBoneLabelIds[rangeBoneIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes234E()[rangeBoneIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_bone);


                    itemBarView.setParams(rangeBoneNum,rangeBoneLabelIds,rangeBoneColors,rangeBoneLabelColors, item.weightOfBone,10);
                    break;
                case 11 : // visceral fat level
                    imageView.setImageResource(R.drawable.vfal_shape);
                    textView.setText(R.string.body_fat_item_title_vlf);
                    // The reading is truncated toward zero, so 9.8 becomes 9. That integer is used
                    // for the displayed text, the band lookup and the bar alike.
                    int nowValue= (int) item.levelOfVisceralFat;
                    value.setText(nowValue +"");
                    levelView.setVisibility(View.VISIBLE);

                    double[] rangeVLFLNum = dataParser.parseDoubleArray(item.levelOfVisceralFatRange);

                    int[]   rangeVLFLabelIds= dataParser.getLabelIdsY();
                    int[]  rangeVLFColors= dataParser.getColorIdsT();
                    int[] rangeVLFLabelColors= dataParser.getColorIdsU();
                    int   rangeVLFIndex= dataParser.getRangeIndex(rangeVLFLNum, nowValue);
                    templateStr=holder.convertView.getContext().getString(rangeVLFLabelIds[rangeVLFIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes367()[rangeVLFIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_vfal);


                    itemBarView.setParams(rangeVLFLNum,rangeVLFLabelIds,rangeVLFColors,rangeVLFLabelColors, nowValue,11);
                    break;
                case 12 : // subcutaneous fat ratio
                    imageView.setImageResource(R.drawable.subcutaneous_fat_shape);
                    textView.setText(R.string.body_fat_item_title_subcutaneous);
                    // The subcutaneous fat ratio is appended with " %" and banded against
                    // ratioOfSubcutaneousFatRange.
                    value.setText(item.ratioOfSubcutaneousFat+" %");
                    levelView.setVisibility(View.VISIBLE);

                    double[] rangeSubNum = dataParser.parseDoubleArray(item.ratioOfSubcutaneousFatRange);

                    int[]   rangeSubLabelIds= dataParser.getLabelIdsQ();
                    int[]  rangeSubColors= dataParser.getColorIdsY();
                    int[] rangeSubLabelColors= dataParser.getColorIdsC1();
                    int   rangeSubIndex= dataParser.getRangeIndex(rangeSubNum, item.ratioOfSubcutaneousFat);
                    templateStr=holder.convertView.getContext().getString(rangeSubLabelIds[rangeSubIndex]).replace("\n"," ");
                    levelView.setText(templateStr);
                    levelView.getBackground().setLevel(dataParser.getLevelCodes236B()[rangeSubIndex]);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);
                    descView.setText(R.string.description_subcutaneous_fat);


                    itemBarView.setParams(rangeSubNum,rangeSubLabelIds,rangeSubColors,rangeSubLabelColors, item.ratioOfSubcutaneousFat,12);
                    break;
                // Body age has no band lookup. The age is printed as is, the bar and level views
                // are hidden, and item_des_text_view is shown instead.
                case 13 : // body age
                    imageView.setImageResource(R.drawable.object_age_shape);
                    textView.setText(R.string.body_fat_item_title_body_age);
                    value.setText("");
                    LogUtil.d("ageOfBody====="+ String.valueOf(item.ageOfBody));
                    value.setText( String.valueOf(item.ageOfBody));
                    levelView.setVisibility(View.GONE);

                    unitLevelTV.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.GONE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);

                    descView.setText(R.string.description_body_age);

                    break;
                // The fat burning rate has no bar and no level label. Only the icon, title,
                // description and a text range are shown.
                case 14 : // fat burning rate
                    imageView.setImageResource(R.drawable.rest_shape);
                    textView.setText(R.string.body_fat_item_title_rest);
                    levelView.setVisibility(View.GONE);

                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    descView.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.GONE);
                    shapeImageView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);

                    descView.setText(R.string.description_rest);

                     // Both ends are strings. A range is shown only when both are non-null and
                     // non-empty, so "20" and "35" give "20 - 35 /min"; otherwise the
                     // map_function_tip string is shown.
                     String min=item.rateOfBurnFat_Min,max=item.rateOfBurnFat_Max;

                    if(min!=null&&max!=null&&!min.isEmpty()&&!max.isEmpty()){
                        value.setText(item.rateOfBurnFat_Min+" - "+item.rateOfBurnFat_Max+" /min");
                    }else {
                        value.setText(R.string.map_function_tip);
                    }

                    break;
                case 15 : // nutritional status
                    imageView.setImageResource(R.drawable.nutrition_shape);
                    textView.setText(R.string.body_fat_item_title_nutrition);
                    value.setVisibility(View.VISIBLE);
                    levelView.setVisibility(View.GONE);
                    // The pie always gets the fixed bounds 0 to 5 instead of a parsed range
                    // string.
                    double[] rangeAgeNum = {0.0d,1.0d,2.0d,3.0d,4.0d,5.0d};

                    int[]   rangeAgeLabelIds= dataParser.getLabelIdsT0();
                    int[]  rangeAgeColors= dataParser.getColorIdsQ0();
                    int[] rangeAgeLabelColors= dataParser.getColorIdsR0();
                    // The state is truncated to int and treated as 1-based: state 1 reads label
                    // index 0. The state must therefore be at least 1 and within the label array's
                    // length.
                    int   rangeNutrition= (int) item.stateOfNutrition;


                    value.setText(holder.convertView.getContext().getString(rangeAgeLabelIds[rangeNutrition-1]).replace("\n"," "));

                    unitLevelTV.setVisibility(View.GONE);
                    // The nutrition layout hides the description block and bar, and shows the pie
                    // with a status line instead.
                    linearLayout1.setVisibility(View.GONE);
                    descView.setVisibility(View.GONE);
                    itemBarView.setVisibility(View.GONE);
                    shapeImageView.setVisibility(View.GONE);


                    itemPieView.setVisibility(View.VISIBLE);
                    unitNutritionLevelTV.setVisibility(View.VISIBLE);
                    // States up to 3 show nutrition_status_2, exactly 4 shows nutrition_status_3,
                    // and 5 or more shows nutrition_status_1. For example, states 2 and 3 give the
                    // same text.
                    if(rangeNutrition<= 3){
                        unitNutritionLevelTV.setText(R.string.nutrition_status_2);

                    }else if(rangeNutrition==4){

                        unitNutritionLevelTV.setText(R.string.nutrition_status_3);

                    }else{
                        unitNutritionLevelTV.setText(R.string.nutrition_status_1);
                    }
                    // The pie receives the integer state itself, not the 0-based label index used
                    // above.
                    itemPieView.setParams(rangeAgeNum,rangeAgeLabelIds,rangeAgeColors,rangeAgeLabelColors, rangeNutrition);
                    break;
                // Shows a shape image and a label, both picked by the 1-based bodyShape. With
                // bodyShape 3, the image and the label both use index 2.
                case 16 : // body type
                    imageView.setImageResource(R.drawable.body_type_shape);
                    textView.setText(R.string.body_fat_item_title_body_type);
                    value.setVisibility(View.VISIBLE);
                    levelView.setVisibility(View.GONE);
                    descView.setVisibility(View.GONE);
                    itemBarView.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    unitNutritionLevelTV.setVisibility(View.GONE);


                    unitLevelTV.setVisibility(View.GONE);
                    linearLayout1.setVisibility(View.GONE);
                    descView.setVisibility(View.GONE);
                    itemBarView.setVisibility(View.GONE);
                    shapeImageView.setVisibility(View.VISIBLE);

                    int number= (int) item.bodyShape;
                    // Any locale whose language code is Chinese, whatever its region, uses
                    // chineseIconIds. bodyShape must be between 1 and 9 to index either nine-entry
                    // array.
                    int res = Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())?chineseIconIds[number-1]: defaultIconIds[number-1];

                    int bodyTypePos= (int) item.bodyShape-1;
                    int[] rangeBodyTypeLabelIds= dataParser.getLabelIdsIndexed();
                    // The label array holds string resource ids, so this setText call resolves the
                    // id to text instead of printing a number.
                    value.setText(rangeBodyTypeLabelIds[bodyTypePos]);
                    shapeImageView.setImageResource(res);
                    break;
            }

        }
    }

    /**
     * A collapsed row gets GONE plus a 0 by 0 size, so the RecyclerView gives it no space;
     * expanding restores wrap-content height and full width. The cast requires the row's layout
     * params to be RecyclerView.LayoutParams, which means the row must be a direct RecyclerView
     * child.
     */
    public void setItemOpen(final BaseViewHolder helper, boolean isOpen) {
        View view = helper.convertView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isOpen) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width=ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);

        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width=0;

        }
        // Setting the changed params back on the view is what makes it lay out again at the new
        // size; changing the fields alone is not enough.
        view.setLayoutParams(params);

    }

    /**
     * Runs on the main thread whatever thread posts the event, so the fields it writes are touched
     * on the same thread as convert. It only stores the selection and does not rebind the row, so
     * new values appear on the next convert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOtherItem(Event event) {
        if (event.getName().equals("body_fat_des_view")) {
            selectedEntity= (NormalMultipleEntity) event.getData().get("entity");
            // The map value is cast to Integer and unboxed, so it must be an Integer; a missing
            // key or another type makes this cast throw.
            desItemPosition= (int) event.getData().get("desItemPosition");
            Log.wtf("desview","1111");
        }
    }


    /**
     * The adapter matches rows to providers by this number, so it must equal the item type given
     * to the entities this provider binds.
     */
    @Override
    public int viewType() {
        return 21;
    }

    /**
     * Inflated for every row of this type. It must contain every view id that convert looks up,
     * because the lookups are cast and used without null checks.
     */
    @Override
    public int layout() {
        return R.layout.item_body_fat_layout;
    }

}
