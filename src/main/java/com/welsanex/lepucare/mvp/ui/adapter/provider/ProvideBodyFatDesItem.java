/*
 * Renders the detail row of a body-composition report for one metric, chosen by the type of the
 * currently selected test entry. The constructor subscribes the provider to the default EventBus.
 * clickOtherItem stores the entity and position carried by a "body_fat_des_view" event in
 * selectedEntity and desItemPosition. Each later convert reads the test entry and the measurement
 * record from that shared entity rather than from the row item it is binding, after first
 * expanding or collapsing the row by that item's own "isOpen" flag. For most metrics a range
 * string from the record is parsed into section bounds and BodyFatDataParser places the value in a
 * section; that section index then picks the badge label, the badge drawable level and the section
 * arrays given to the bar chart.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.view.ItemBarView;
import com.welsanex.lepucare.view.ItemPieView;

import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 * Provider for the detail rows; its fields live on the instance, so every row it binds reads the
 * same selection and type.
 */
public class ProvideBodyFatDesItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    /**
     * Entity from the latest "body_fat_des_view" event, holding a BodyFatTestBean under "testItem"
     * and a BodyFatItem under "item"; while it is null, convert only applies the row's open state.
     */
    public NormalMultipleEntity selectedEntity;

    /**
     * Type of the test entry last rendered, taken from the selected entity; -1 until convert has
     * reached the switch once.
     */
    public int currentType=-1;
    /**
     * Position carried by the latest event; stays -100 until the first event arrives.
     */
    public int desItemPosition=-100;

    /**
     * Nine body-shape images used when the default locale's language is Chinese, indexed by body
     * shape minus one in step with defaultShapeIcons.
     */
    public int[] chineseShapeIcons = {R.drawable.pic_bfs_1,R.drawable.pic_bfs_2,R.drawable.pic_bfs_3,R.drawable.pic_bfs_4,R.drawable.pic_bfs_5,R.drawable.pic_bfs_6,R.drawable.pic_bfs_7,R.drawable.pic_bfs_8,R.drawable.pic_bfs_9};
    /**
     * Nine body-shape images for every other language; shape 1 maps to index 0 and shape 9 to
     * index 8, so a shape outside 1 to 9 has no entry.
     */
    public int[] defaultShapeIcons = {R.drawable.pic_body_shape_a,R.drawable.pic_body_shape_b,R.drawable.pic_body_shape_c,R.drawable.pic_body_shape_d,R.drawable.pic_body_shape_e,R.drawable.pic_body_shape_f,R.drawable.pic_body_shape_g,R.drawable.pic_body_shape_h,R.drawable.pic_body_shape_i};


    /**
     * Registers on the default bus so clickOtherItem receives events; the isRegistered guard is
     * there because EventBus throws when the same subscriber registers twice.
     */
    public ProvideBodyFatDesItem(){
        if (!EventBus.getDefault().isRegistered(this)) {
            LogUtil.d("EventBus==register====ProvideBodyFatDesItem");
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Shows or hides the whole row. Closing sets GONE and also shrinks the params to 0 by 0 so the
     * collapsed row takes no room in the list; opening restores WRAP_CONTENT height and
     * MATCH_PARENT width. The view's params must be RecyclerView layout params for the cast, and
     * setLayoutParams is what makes the edited values take effect.
     */
    public void setItemOpen(BaseViewHolder helper,boolean isOpen) {
        View view=helper.convertView;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isOpen) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Binds one detail row: the open state comes from the bound item, but the shown content comes
     * from selectedEntity, so rows bound under the same selection show the same metric.
     */
    @Override
    public void convert(BaseViewHolder helper, final NormalMultipleEntity item, int position) {


        // Runs before the null check so rows expand or collapse even before anything is selected;
        // the item must hold a Boolean under "isOpen", because unboxing a missing value throws.
        setItemOpen(helper,(boolean)item.get("isOpen"));


        LogUtils.i("itemData======",selectedEntity);
        // No event has set a selection yet, so the row keeps only its open state.
        if(selectedEntity==null)return;

        BodyFatTestBean bodyFatTestBean=(BodyFatTestBean)selectedEntity.get("testItem");
        BodyFatItem itemData=(BodyFatItem)selectedEntity.get("item");

        // Registers the view with the adapter so its child-click listener fires for taps on this
        // area.
        helper.addOnClickListener(R.id.body_fat_des_view);

        LogUtils.i("itemData======1",itemData,bodyFatTestBean);

        // Both parts are needed; when either is missing the row's views keep whatever an earlier
        // bind put in them.
        if(bodyFatTestBean!=null&&itemData!=null){
            // A type with no case below changes no text or icon, so only the four views hidden
            // just after this are reset for it.
            currentType=bodyFatTestBean.type;
            BodyFatDataParser parser=new BodyFatDataParser();
            ImageView icon=helper.getView(R.id.ic_item);
            TextView name=helper.getView(R.id.item_name);
            TextView value=helper.getView(R.id.value);
            TextView level=helper.getView(R.id.level);
            TextView status=helper.getView(R.id.status);
            ConstraintLayout conDes=helper.getView(R.id.container_des);
            LinearLayout conIdealWeight=helper.getView(R.id.ideal_weight_container);
            // Only the weight case shows this block, so it is hidden on every bind; reused row
            // views would otherwise keep it from an earlier metric.
            conIdealWeight.setVisibility(View.GONE);
            TextView des=helper.getView(R.id.description);
            ItemBarView itemBarView=helper.getView(R.id.item_bar_view);
            ImageView shape=helper.getView(R.id.shape_iv);
            // Same reset for the shape image, the pie and the tips text, which only the body-shape
            // and nutrition cases show.
            shape.setVisibility(View.GONE);
            ItemPieView itemPieView=helper.getView(R.id.item_pie_view);
            itemPieView.setVisibility(View.GONE);
            TextView fatBurningHrvTips=helper.getView(R.id.fat_burning_hrv_tips_tv);
            fatBurningHrvTips.setVisibility(View.GONE);

            LogUtils.i("itemData======",itemData.bmi,itemData.bmiRange,itemData.ratioOfFat);

            // Shared by the range cases: parsed section bounds, the index of the section holding
            // the value, and parallel label, color and icon resource arrays for the chart.
            int sectionIndex;
            double[] sectionValuesArr;
            int[] sectionStringsArr,sectionColorsArr,sectionIconsArr;

            // Each case sets the icon and name, then either follows the range pattern or builds
            // its own layout; cases 13, 14, 15 and 16 take no range string from the record.
            switch (currentType){
                case 1:
                    icon.setImageResource(R.mipmap.icon_bmi);
                    name.setText(R.string.str_0166);
                    value.setText(String.valueOf(itemData.bmi));

                    level.setVisibility(View.VISIBLE);
                    // Range pattern: the range string becomes section bounds, getRangeIndex places
                    // the value in one of them, and that index selects both the badge label and
                    // the badge level code, so it must be valid for both arrays.
                    sectionValuesArr=parser.parseDoubleArray(itemData.bmiRange);
                    sectionStringsArr=parser.getLabelIdsI2();
                    sectionColorsArr=parser.getColorIdsO();
                    sectionIconsArr=parser.getColorIdsQ();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.bmi);
                    // Labels may contain line breaks; the badge shows them on one line, so "A\nB"
                    // becomes "A B".
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));

                    Drawable shapeDrawable=level.getBackground();
                    // The section's level code is passed to the badge background, whose look can
                    // vary by drawable level.
                    shapeDrawable.setLevel(parser.getLevelCodes2367()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_0b2e);

                    // The last argument names the metric to the bar view and equals the case type;
                    // the value drawn is the raw BMI.
                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.bmi, 1);

                    break;

                case 2:
                    icon.setImageResource(R.mipmap.icon_tizhi);
                    name.setText(R.string.str_0167);
                    // The ratio is printed with a spaced percent sign, e.g. 22.5 becomes "22.5 %".
                    value.setText(String.valueOf(itemData.ratioOfFat)+" %");

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.ratioOfFatRange);
                    sectionStringsArr=parser.getLabelIdsY2();
                    sectionColorsArr=parser.getColorsR();
                    sectionIconsArr=parser.getColorIdsV();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.ratioOfFat);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable1=level.getBackground();
                    shapeDrawable1.setLevel(parser.getLevelCodes23567()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_03fb);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.ratioOfFat, 2);
                    break;
                case 3:
                    icon.setImageResource(R.mipmap.icon_tizhong);
                    name.setText(R.string.str_0c82);
                    // The unit string is appended without a space here, unlike the bone, muscle
                    // and fat weight cases.
                    value.setText(itemData.weight+mContext.getString(R.string.str_063d));

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.weightRange);
                    // These arrays are used as string resources for the badge and chart labels.
                    sectionStringsArr=parser.getColorIdsD1();
                    sectionColorsArr=parser.getColorIdsM();
                    sectionIconsArr=parser.getColorIdsN();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.weight);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable2=level.getBackground();
                    shapeDrawable2.setLevel(parser.getLevelCodes236()[sectionIndex]);

                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    // Weight replaces the description with the ideal-weight block shown below.
                    des.setVisibility(View.GONE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    conIdealWeight.setVisibility(View.VISIBLE);
                    TextView tvIdealWeight=helper.getView(R.id.ideal_weight);
                    TextView tvFatFreeBodyWeight=helper.getView(R.id.fat_free_body_weight);
                    View idealWeightContainer=helper.getView(R.id.ideal_weight_single_container);
                    View fatFreeWeightContainer=helper.getView(R.id.fat_free_body_weight_container);
                    // Each figure's container is shown only for a positive value; a zero value
                    // hides it, though its text is still written.
                    if(itemData.idealWeight>0d){
                        idealWeightContainer.setVisibility(View.VISIBLE);
                    }else{
                        idealWeightContainer.setVisibility(View.GONE);
                    }
                    tvIdealWeight.setText(String.valueOf(itemData.idealWeight)+mContext.getString(R.string.str_063d));
                    if(itemData.fatFreeBodyWeight>0d){
                        fatFreeWeightContainer.setVisibility(View.VISIBLE);
                    }else{
                        fatFreeWeightContainer.setVisibility(View.GONE);
                    }
                    tvFatFreeBodyWeight.setText(String.valueOf(itemData.fatFreeBodyWeight)+mContext.getString(R.string.str_063d));

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.weight, 3);
                    break;
                case 16:

                    icon.setImageResource(R.mipmap.icon_tixing);
                    name.setText(R.string.str_016d);
                    value.setVisibility(View.VISIBLE);
                    level.setVisibility(View.GONE);
                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.GONE);
                    des.setVisibility(View.GONE);
                    itemBarView.setVisibility(View.GONE);
                    shape.setVisibility(View.VISIBLE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);

                    // The cast truncates the stored shape; the result, minus one, indexes both
                    // icon arrays and the label array, so it must be 1 to 9.
                    int shapeId=(int)itemData.bodyShape;
                    int shapeIconId=defaultShapeIcons[shapeId-1];

                    // Only the language code is compared, so a Chinese locale of any country gets
                    // the chineseShapeIcons set.
                    if(Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())){
                        shapeIconId=chineseShapeIcons[shapeId-1];
                    }

                    // The shape's label is shown in the value view, which this case makes visible.
                    value.setText(parser.getLabelIdsIndexed()[shapeId-1]);
                    shape.setImageResource(shapeIconId);
                    break;

                case 4:
                    icon.setImageResource(R.mipmap.icon_shuifenlu);
                    name.setText(R.string.str_0c69);
                    // Water ratio is concatenated directly, so the number keeps Java's double
                    // formatting, e.g. 55.0 becomes "55.0 %".
                    value.setText(itemData.ratioOfWater+" %");

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.ratioOfWaterRange);
                    sectionStringsArr=parser.getColorIdsD0();
                    sectionColorsArr=parser.getColorIdsG();
                    sectionIconsArr=parser.getColorIdsH();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.ratioOfWater);
                    LogUtils.i("sectionIndex======",sectionIndex,Arrays.stream(sectionValuesArr).toArray(),itemData.ratioOfWater,itemData.ratioOfWaterRange);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable3=level.getBackground();
                    shapeDrawable3.setLevel(parser.getLevelCodes234()[sectionIndex]);

                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_0408);
                    LogUtils.i("sectionValuesArr=====",sectionValuesArr,itemData.ratioOfWater);
                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.ratioOfWater, 4);
                    break;

                case 6:
                    icon.setImageResource(R.mipmap.icon_danbaizhi);
                    name.setText(R.string.str_0893);
                    // Protein, skeletal muscle, subcutaneous fat and the other range cases below
                    // repeat the pattern of case 1, each with its own label, color, icon and
                    // level-code arrays from the parser.
                    value.setText(String.valueOf(itemData.ratioOfProtein)+" %");

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.ratioOfProteinRange);
                    sectionStringsArr=parser.getIdsH0();
                    sectionColorsArr=parser.getColorIdsB();
                    sectionIconsArr=parser.getColorIdsC();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.ratioOfProtein);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable4=level.getBackground();
                    shapeDrawable4.setLevel(parser.getLevelCodes234B()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_0405);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.ratioOfProtein, 6);

                    break;


                case 7:
                    icon.setImageResource(R.mipmap.icon_guliang);
                    name.setText(R.string.str_0a2b);
                    value.setText(String.valueOf(itemData.ratioOfSkeletalMuscle)+" %");

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.ratioOfSkeletalMuscleRange);
                    sectionStringsArr=parser.getIdsO0();
                    sectionColorsArr=parser.getColorIdsF0();
                    sectionIconsArr=parser.getColorIdsG0();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.ratioOfSkeletalMuscle);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable5=level.getBackground();
                    shapeDrawable5.setLevel(parser.getLevelCodes234C()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_0406);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.ratioOfSkeletalMuscle, 7);

                    break;

                case 10:
                    icon.setImageResource(R.mipmap.icon_guliang);
                    name.setText(R.string.str_0178);
                    // Bone weight is shown with a space before the unit string.
                    value.setText(itemData.weightOfBone+" "+mContext.getString(R.string.str_063d));

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.weightOfBoneRange);
                    sectionStringsArr=parser.getLabelIdsI();
                    sectionColorsArr=parser.getColorIdsM0();
                    sectionIconsArr=parser.getColorIdsW0();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.weightOfBone);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable6=level.getBackground();
                    shapeDrawable6.setLevel(parser.getLevelCodes234E()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_03fc);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.weightOfBone, 10);

                    break;

                case 14:
                    icon.setImageResource(R.mipmap.icon_ranzhixinlu);
                    name.setText(R.string.str_0411);
                    // No section bounds exist for this metric, so the badge and bar are hidden and
                    // only the value and description show.
                    level.setVisibility(View.GONE);
                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.GONE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    // Both ends must be non-null and non-empty; with min "110" and max "140" the
                    // text is "110 - 140 /min", otherwise a fixed string resource is shown.
                    if(itemData.rateOfBurnFat_Max!=null&&itemData.rateOfBurnFat_Min!=null&&!itemData.rateOfBurnFat_Max.isEmpty()&&!itemData.rateOfBurnFat_Min.isEmpty()){
                        value.setText(itemData.rateOfBurnFat_Min+" - "+itemData.rateOfBurnFat_Max+" /min");
                    }else{
                        value.setText(R.string.str_074a);
                    }

                    des.setVisibility(View.VISIBLE);
                    des.setText(R.string.str_03fd);
                    break;

                case 13:
                    icon.setImageResource(R.mipmap.icon_shentinianling);
                    name.setText(R.string.str_082a);
                    value.setText("");

                    // The body age is shown only when a user record is found for fatLable; when
                    // none is, the same fallback string as case 14 appears.
                    value.setText(BodyFatDataParser.loadUserBeanByFamilyId(itemData.fatLable)==null? mContext.getResources().getString(R.string.str_074a) : String.valueOf(itemData.ageOfBody));

                    level.setVisibility(View.GONE);
                    // The only case that makes the status view visible.
                    status.setVisibility(View.VISIBLE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.GONE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_03fa);

                    break;

                case 11:
                    icon.setImageResource(R.mipmap.icon_neizangzhifang);
                    name.setText(R.string.str_0621);

                    // The level is truncated before use, e.g. 9.8 shows as 9, and the truncated
                    // value, not the stored one, picks the section and is drawn on the bar.
                    int valueInt=(int)itemData.levelOfVisceralFat;
                    value.setText(valueInt+"");




                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.levelOfVisceralFatRange);
                    sectionStringsArr=parser.getLabelIdsY();
                    sectionColorsArr=parser.getColorIdsT();
                    sectionIconsArr=parser.getColorIdsU();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,valueInt);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable7=level.getBackground();
                    shapeDrawable7.setLevel(parser.getLevelCodes367()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_0400);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, valueInt, 11);
                    break;

                case 12:
                    icon.setImageResource(R.mipmap.icon_pixia_zhi_fang);
                    name.setText(R.string.str_0ac0);
                    value.setText(itemData.ratioOfSubcutaneousFat+" %");

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.ratioOfSubcutaneousFatRange);
                    sectionStringsArr=parser.getLabelIdsQ();
                    sectionColorsArr=parser.getColorIdsY();
                    sectionIconsArr=parser.getColorIdsC1();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.ratioOfSubcutaneousFat);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable8=level.getBackground();
                    shapeDrawable8.setLevel(parser.getLevelCodes236B()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_0407);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.ratioOfSubcutaneousFat, 12);
                    break;

                case 5:
                    icon.setImageResource(R.mipmap.icon_jichudaixie);
                    name.setText(R.string.str_0113);
                    // The basal metabolic value is followed by " kcal".
                    value.setText(String.valueOf(itemData.bmr) + " kcal");

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.bmrRange);
                    sectionStringsArr=parser.getLabelIdsP();
                    sectionColorsArr=parser.getColorsN();
                    sectionIconsArr=parser.getColorIdsO2();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.bmr);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable9=level.getBackground();
                    shapeDrawable9.setLevel(parser.getLevelCodes23()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_03f9);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.bmr, 5);
                    break;

                case 8:
                    icon.setImageResource(R.mipmap.icon_jirou);
                    name.setText(R.string.str_073e);
                    value.setText(itemData.weightOfMuscle+" "+mContext.getString(R.string.str_063d));

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.weightOfMuscleRange);
                    sectionStringsArr=parser.getIdsY0();
                    sectionColorsArr=parser.getColorIdsK0();
                    sectionIconsArr=parser.getColorIdsN0();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.weightOfMuscle);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable10=level.getBackground();
                    shapeDrawable10.setLevel(parser.getLevelCodes234D()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_0401);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.weightOfMuscle, 8);
                    break;

                case 9:
                    icon.setImageResource(R.mipmap.icon_zhifanghanliang);
                    name.setText(R.string.str_0412);
                    value.setText(itemData.weightOfFat+" "+mContext.getString(R.string.str_063d));

                    level.setVisibility(View.VISIBLE);
                    sectionValuesArr=parser.parseDoubleArray(itemData.weightOfFatRange);
                    sectionStringsArr=parser.getLabelIdsR();
                    sectionColorsArr=parser.getColorsE();
                    sectionIconsArr=parser.getColorIdsF();
                    sectionIndex=parser.getRangeIndex(sectionValuesArr,itemData.weightOfFat);
                    level.setText(helper.convertView.getContext().getString(sectionStringsArr[sectionIndex]).replace("\n"," "));
                    Drawable shapeDrawable11=level.getBackground();
                    shapeDrawable11.setLevel(parser.getLevelCodes2367B()[sectionIndex]);


                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.VISIBLE);
                    des.setVisibility(View.VISIBLE);
                    itemBarView.setVisibility(View.VISIBLE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.GONE);
                    fatBurningHrvTips.setVisibility(View.GONE);
                    des.setText(R.string.str_03fe);

                    itemBarView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr, itemData.weightOfFat, 9);
                    break;

                case 15:
                    icon.setImageResource(R.mipmap.icon_yingyangdengji);
                    name.setText(R.string.str_079a);
                    value.setVisibility(View.VISIBLE);
                    level.setVisibility(View.GONE);
                    status.setVisibility(View.GONE);
                    conDes.setVisibility(View.GONE);
                    des.setVisibility(View.GONE);
                    itemBarView.setVisibility(View.GONE);
                    shape.setVisibility(View.GONE);
                    itemPieView.setVisibility(View.VISIBLE);
                    fatBurningHrvTips.setVisibility(View.VISIBLE);

                    // Fixed bounds 0 to 5 give the pie its sections; the stored nutrition state,
                    // not a range string, selects the slice.
                    sectionValuesArr=new double[]{0d,1d,2d,3d,4d,5d};
                    sectionStringsArr=parser.getLabelIdsT0();
                    sectionColorsArr=parser.getColorIdsQ0();
                    sectionIconsArr=parser.getColorIdsR0();

                    // Truncated to an int and used one-based: type 1 reads label index 0, so it
                    // must be at least 1 and no more than the label array's length.
                    int type=(int)itemData.stateOfNutrition;
                    value.setText(helper.convertView.getContext().getString(sectionStringsArr[type-1]).replace("\n"," "));
                    // The tip depends on the state: 3 or below gives str_0402, 4 gives str_0404
                    // and anything higher str_0403; e.g. stateOfNutrition 4.0 gives type 4, label
                    // index 3 and str_0404.
                    if(type<=3){
                        fatBurningHrvTips.setText(R.string.str_0402);
                    }else if(type==4){
                        fatBurningHrvTips.setText(R.string.str_0404);
                    }else{
                        fatBurningHrvTips.setText(R.string.str_0403);
                    }

                    // The pie receives the one-based type itself, while the label lookup above
                    // subtracts one.
                    itemPieView.setParams(sectionValuesArr,sectionStringsArr,sectionColorsArr,sectionIconsArr,type);
                    break;

            }

        }



    }

    /**
     * Delivered on the main thread, where RecyclerView also binds rows, so convert and this
     * handler do not run at the same time. Only events named "body_fat_des_view" are used; their
     * data must hold a NormalMultipleEntity under "entity" and an Integer under "desItemPosition",
     * or the casts fail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOtherItem(Event event){

        if(event.getName().equals("body_fat_des_view")){

            selectedEntity=(NormalMultipleEntity)event.getData().get("entity");
            desItemPosition=(int)event.getData().get("desItemPosition");

            // The handler only stores the selection; rows show it the next time the adapter binds
            // them.
            Log.wtf("desview","1111");

        }
    }


    /**
     * The adapter routes rows of item type 21 to this provider.
     */
    @Override
    public int viewType() {
        return 21;
    }

    /**
     * The layout must contain every view id that convert looks up, including the chart, pie and
     * ideal-weight views.
     */
    @Override
    public int layout() {
        return R.layout.provide_body_fat_des_item;
    }

}
