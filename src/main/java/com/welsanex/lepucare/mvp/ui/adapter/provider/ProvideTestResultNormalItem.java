/*
 * Fills one body-composition result row with an icon, a name, a value or state text, and a
 * coloured range tag. Two constructor flags fix the mode for all rows. With hideValue the value is
 * hidden and the row is always clickable; without it the value is shown and clickable decides
 * whether taps are forwarded. The tag is worked out only when the record has a positive fat ratio.
 * data.type picks the record's range string plus a colour array and a label array from
 * BodyFatDataParser. showRangeTag then finds the value's band with findRangeIndex and uses it to
 * pick the colour and the label.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.view.TagColorView;

public class ProvideTestResultNormalItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    public boolean hideValue;
    public boolean clickable;

    public ProvideTestResultNormalItem(boolean hideValue, boolean clickable) {
        this.hideValue = hideValue;
        this.clickable = clickable;
    }

    @Override
    public int viewType() {
        return 20;
    }

    @Override
    public int layout() {
        return R.layout.provide_test_result_normal_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {

        BodyFatTestBean data = (BodyFatTestBean) item.get("testItem");
       // The entity must hold both "testItem" and "item", because both are dereferenced without
       // checks.
       BodyFatItem model = (BodyFatItem) item.get("item");
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.id_07d7);
        TextView value = helper.getView(R.id.state);
        // When big_size_model is true in SharedPreferences, the value text becomes 14; otherwise
        // the layout's size is kept.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            value.setTextSize(14);
        }
        icon.setImageResource(data.iconRes);
        name.setText(data.name);
        value.setVisibility(hideValue?View.GONE:View.VISIBLE);
        if (hideValue) {
            helper.addOnClickListener(R.id.rl_fold);
        } else {
            // A value is shown only after a fat ratio has been measured, except for type 3, which
            // always shows it. For example, ratioOfFat 0 with type 2 gives an empty text.
            if(model.ratioOfFat>0||data.type==3){
                // Types 15 and 16 show the state text instead of value plus unit.
                if(data.type==16||data.type==15){
                    value.setText(data.state);
                }else {
                    value.setText(data.value + data.unit);
                }
            }else {
                // The text is cleared so that a recycled row does not keep another row's value.
                value.setText("");
            }
            if (clickable) {

                helper.addOnClickListener(R.id.rl_fold);
            }
        }


        // A new parser on each bind supplies both the range parsing and the colour and label
        // arrays.
        BodyFatDataParser parser = new BodyFatDataParser();
        TagColorView tagView=helper.getView(R.id.id_1494);
        // The tag is hidden first, so a recycled row shows a tag only after showRangeTag sets new
        // data.
        tagView.setVisibility(View.INVISIBLE);
// Without a measured fat ratio no range tag is set, so the tag stays hidden.
if(model.ratioOfFat<=0)return;
        // Types 13 to 16, and any type not listed, leave the tag hidden.
        switch (data.type) {
            case 1://BMI
                showRangeTag(parser,model.bmiRange,parser.getColorsD(),data.value,tagView,parser.getLabelIdsI2());
                break;
            case 2://脂肪率
                showRangeTag(parser,model.ratioOfFatRange,parser.getColorPalette5(),data.value,tagView,parser.getLabelIdsY2());
                break;
            case 3: //体重
                showRangeTag(parser,model.weightRange,parser.getColorsV(),data.value,tagView,parser.getColorIdsD1());
                break;
            case 4://水分
                showRangeTag(parser,model.ratioOfWaterRange,parser.getDefaultColorPalette3(),data.value,tagView,parser.getLabelIdsThree());
                break;
            case 5://基础代谢
                showRangeTag(parser,model.bmrRange,parser.getColorsK(),data.value,tagView,parser.getLabelIdsP());
                break;
            case 6://蛋白质
                showRangeTag(parser,model.ratioOfProteinRange,parser.getColorsU0(),data.value,tagView,parser.getColorIdsK());
                break;
            case 7://肌肉率
                showRangeTag(parser,model.ratioOfSkeletalMuscleRange,parser.getDefaultColorPalette2(),data.value,tagView,parser.getColorIdsK());
                break;
            case 8://骨骼肌重
                showRangeTag(parser,model.weightOfMuscleRange,parser.getColorsJ(),data.value,tagView,parser.getColorIdsK());
                break;
            case 9://脂肪重
                showRangeTag(parser,model.weightOfFatRange,parser.getColorsP(),data.value,tagView,parser.getLabelIdsR());
                break;
            case 10://骨重
                showRangeTag(parser,model.weightOfBoneRange,parser.getDefaultColorPalette(),data.value,tagView,parser.getLabelIdsF());
                break;
            case 11://内脏脂肪等级
                showRangeTag(parser,model.levelOfVisceralFatRange,parser.getColorsW(),data.value,tagView,parser.getLabelIdsY());
                break;
            case 12://皮下脂肪率
                showRangeTag(parser,model.ratioOfSubcutaneousFatRange,parser.getColorPaletteL(),data.value,tagView,parser.getLabelIdsQ());
                break;

            case 13:
            case 14:
            case 16:
                break;
        }

    }
    /**
     * Returns the band i where range[i] <= value < range[i+1]; values at or above the largest
     * boundary, or matching no other band, get the last usable index; values below the first
     * boundary get 0. Example: range {0,18.5,24,28}, value 20 gives 1; value 30 gives 3 if keys
     * has at least 4 entries.
     */
    public int findRangeIndex(double[] range,int[]keys,double value){
        // With no boundaries or no keys, band 0 is returned.
        if(range==null||range.length<=0||keys==null||keys.length<=0)return 0;
        double max=0;
        // The loop ends at length-2, so max covers only range[0] to range[length-2]. With
        // {0,18.5,24,28}, max is 24.
        for(int i=0;i<range.length-1;i++){
            if(max<=range[i]){
                max=range[i];
            }
            // The i < keys.length test keeps any index returned from the loop inside the colour
            // array.
            if(value>=range[i]&&value<range[i+1]&&i<keys.length){

                return i;
            }
        }
        // With {0,18.5,24,28} and four keys, value 30 gives max 24 <= 30 and returns 3.
        if(max<=value){
            return Math.min(range.length,keys.length)-1;
        }
        // This is reached only when no band matched and value is below max, for example a value
        // below range[0].
        if(value<range[0])return 0;
        int index=Math.min(range.length,keys.length)>0?Math.min(range.length,keys.length)-1:0;
        return index;
    }

    /**
     * Turns a range string and a numeric value into a tag colour and label, and shows the tag only
     * when both arrays are non-empty.
     */
    public final void showRangeTag(BodyFatDataParser parser,String  rangeStr,int[] colors, String value, TagColorView tagView, int[] labelids) {
        // An empty value counts as 0; any other value must be numeric text, because
        // Double.parseDouble throws on anything else.
        if(TextUtils.isEmpty(value))value="0";
        if(colors ==null||colors.length<=0||labelids==null||labelids.length <=0)return;

        double[] range=parser.parseDoubleArray(rangeStr);
        // colors is passed as the key array, so the index stays inside colors.
        int index=findRangeIndex(range,colors,Double.parseDouble(value));
        // Labels may be fewer than colours, so the label index is clamped; for example, index 3
        // with two labels uses label 1.
        int labelIndex = labelids.length <= index ? labelids.length - 1 : index;
        tagView.setData(colors[index],mContext.getString(labelids[labelIndex]));
        tagView.setVisibility(View.VISIBLE);

    }



}
