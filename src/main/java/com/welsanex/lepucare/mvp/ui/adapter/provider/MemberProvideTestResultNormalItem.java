/*
 * Binds one measurement row of a body-fat test result: icon, name, optional value text and a
 * coloured status tag. The row's BodyFatTestBean ("testItem") supplies the display data and type
 * code, and the MemberBodyFatBean ("item") supplies the overall fat ratio and a range string for
 * each measure. In select mode the value is hidden and the row is always clickable; otherwise the
 * value is shown and clickability follows clickEnabled. For ranged types, setRangeTag parses the
 * range into boundaries, findRangeIndex picks the band holding the value, and that band's colour
 * and label go onto the TagColorView.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.view.TagColorView;

public class MemberProvideTestResultNormalItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    /**
     * Both flags are set by the constructor and read on every bind; clickEnabled matters only when
     * isSelectMode is false.
     */
    public boolean isSelectMode;
    public boolean clickEnabled;

    public MemberProvideTestResultNormalItem(boolean isSelectMode, boolean clickEnabled){
        this.isSelectMode = isSelectMode;
        this.clickEnabled = clickEnabled;

    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        // Both entries are dereferenced without checks, so every row entity must carry a non-null
        // "testItem" and "item".
        BodyFatTestBean testItem = item.get("testItem");
        MemberBodyFatBean bean = item.get("item");
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.tv_name);
        TextView tvValue = helper.getView(R.id.tv_value);
        icon.setImageResource(testItem.iconRes);
        name.setText(testItem.name);

        // data
        tvValue.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
        if (isSelectMode){
            helper.addOnClickListener(R.id.root);

        }else{
            //未检测到脂肪时，肌肉的数据不显示
            if (bean.ratioOfFat <= 0 && testItem.type != 3){
                tvValue.setText("");
            }else{
                // Types 15 and 16 show the state text instead of the value followed by its unit.
                if (testItem.type == 16 || testItem.type == 15){
                    tvValue.setText(testItem.state);
                }else{
                    tvValue.setText(testItem.value + testItem.unit);
                }
            }
            if (clickEnabled) {
                helper.addOnClickListener(R.id.root);
            }
        }


        BodyFatDataParser parser = new BodyFatDataParser();
        TagColorView tag = helper.getView(R.id.tag_color_view);
        // The tag is hidden at the start of every bind, so a reused view holder never keeps an
        // earlier row's tag; only setRangeTag makes it visible again.
        tag.setVisibility(View.INVISIBLE);

        // 暂不显示数据未检测到时的 tag
        if (bean.ratioOfFat <= 0){
            return;
        }


        // Types 13, 14, 15, 16 and any unlisted type leave the tag hidden.
        switch (testItem.type) {
            case 16:
                break;
            case 13:
                break;
            case 14:
                break;
            // Each ranged type pairs one range string from the bean with its own colour and label
            // arrays from the parser.
            case 1:
                setRangeTag(parser, bean.bmiRange, parser.getColorsD(), testItem.value, tag, parser.getLabelIdsI2());
                break;
            case 2:
                // 体脂率
                setRangeTag(parser, bean.ratioOfFatRange, parser.getColorPalette5(), testItem.value, tag, parser.getLabelIdsY2());
                break;
            case 3:
                // 体重
                setRangeTag(parser, bean.weightRange, parser.getColorsV(), testItem.value, tag, parser.getColorIdsD1());
                break;
            case 4:
                // 体水分率
                setRangeTag(parser, bean.ratioOfWaterRange, parser.getDefaultColorPalette3(), testItem.value, tag, parser.getLabelIdsThree());
                break;
            case 5:
                //基础代谢值
                setRangeTag(parser, bean.bmrRange, parser.getColorsK(), testItem.value, tag, parser.getLabelIdsP());
                break;
            case 6:
                // 蛋白质比例
                setRangeTag(parser, bean.ratioOfProteinRange, parser.getColorsU0(), testItem.value, tag, parser.getColorIdsK());
                break;
            case 7:
                // 骨骼肌比例
                setRangeTag(parser, bean.ratioOfSkeletalMuscleRange, parser.getDefaultColorPalette2(), testItem.value, tag, parser.getColorIdsK());
                break;
            case 8:
                // 肌肉量
                setRangeTag(parser, bean.weightOfMuscleRange, parser.getColorsJ(), testItem.value, tag, parser.getColorIdsK());
                break;
            case 9:
                // 脂肪量
                setRangeTag(parser, bean.weightOfFatRange, parser.getColorsP(), testItem.value, tag, parser.getLabelIdsR());
                break;
            case 10:
                // 骨量
                setRangeTag(parser, bean.weightOfBoneRange, parser.getDefaultColorPalette(), testItem.value, tag, parser.getLabelIdsF());
                break;
            case 11:
                setRangeTag(parser, bean.levelOfVisceralFatRange, parser.getColorsW(), testItem.value, tag, parser.getLabelIdsY());
                break;
            case 12:
                // 皮下脂肪率
                setRangeTag(parser, bean.ratioOfSubcutaneousFatRange, parser.getColorPaletteL(), testItem.value, tag, parser.getLabelIdsQ());
                break;
        }
    }

    /**
     * 计算当前值所在区间
     */
    public int findRangeIndex(double[] boundaries, int[] colors, double webValue) {
        // 检查边界数组长度是否有效
        int index = 0;
        if (boundaries == null || boundaries.length == 0 || colors == null || colors.length == 0) {
            return index;
        }
        // maxValue tracks the largest boundary seen, but the loop stops before the last element,
        // so with boundaries {10, 20, 30} it ends at 20.
        double maxValue = 0.0d;
        // 遍历边界数组找到值所在的区间
        for (int i = 0; i < boundaries.length - 1; i++) {
            if (maxValue <= boundaries[i]) {
                maxValue = boundaries[i];
            }
            // Bands are half-open: with boundaries {10, 20, 30}, a value of 15 gives 0 and 25
            // gives 1, while exactly 30 matches no band and falls through to the checks below.
            if (webValue >= boundaries[i] && webValue < boundaries[i + 1]) {
                // A band with no matching colour is not returned here; the search continues and
                // the fall-through below decides.
                if (i < colors.length) {
                    return i;
                }
            }
        }
        // 如果 webValue 大于或等于 maxValue，则颜色值应为最后一个
        if (maxValue <= webValue) {
            // The capped branches give min(boundaries, colors) - 1, so 30 with the arrays above gives 2.
            index = Math.min(boundaries.length, colors.length) - 1;
        } else if (webValue < boundaries[0]) {
            // A value below the first boundary, such as 5 with {10, 20, 30}, takes the first
            // colour.
            index = 0;
        } else {
            // Reached, for example, when the value's band index is not below colors.length; the
            // last index shared by both arrays is used.
            index = Math.min(boundaries.length, colors.length) > 0 ? Math.min(boundaries.length, colors.length) - 1 : 0;
        }

        return index;
    }


    public final void setRangeTag(BodyFatDataParser parser, String range, int[] bgColor, String value, TagColorView tag, int[] strId) {
        String tempValue = value;
        // An empty or null value is treated as 0; any other value must parse as a double, or
        // Double.parseDouble throws.
        if (TextUtils.isEmpty(value)){
            tempValue = "0";
        }

        // Without colours or labels the tag is left hidden.
        if (bgColor != null && bgColor.length > 0
                && strId != null && strId.length > 0) {
            // 解析数字列表
            double[] rangeList = parser.parseDoubleArray(range);
            // 计算当前值所在区间
            int currentRange = findRangeIndex(rangeList, bgColor, Double.parseDouble(tempValue));
            // 区间索引合法性检查
            int labelIndex = currentRange;
            // There may be fewer labels than colours: with four colours, three labels and band 3,
            // the label index drops to 2 while the colour stays at index 3.
            if (strId.length <= currentRange) {
                labelIndex = strId.length - 1;
            }
            // currentRange is below bgColor.length because findRangeIndex returns i only when i <
            // colors.length and otherwise returns at most min(lengths) minus 1.
            tag.setData(bgColor[currentRange], mContext.getString(strId[labelIndex]));
            tag.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public int viewType() {
        // Rows of type 20 are drawn by this provider.
        return 20;
    }


    @Override
    public int layout() {
        return R.layout.item_member_test_result_normal;
    }
}
