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
        return 21;
    }

    @Override
    public int layout() {
        return 2131493011;
    }


    /**
     * This field is overwritten from the clicked test item's type on each bind; the branches
     * handle types 1 to 16.
     */
    private int desType = -1;//1bmi,2脂肪率，3体重
    /**
     * Only stored here; this provider's convert never reads it.
     */
    private int desItemPosition = -100;
    /**
     * The two arrays are indexed by bodyShape - 1, so bodyShape must be between 1 and 9. Values of
     * 0 or below show no image.
     */
    private int[] picBodyShape = {
            2131231398,2131231399,2131231400,2131231401,
            2131231402,2131231403,2131231404,2131231405,
            2131231406,};
    private int[] enPicBodyShape = {
            2131231407,2131231408,2131231409,2131231410,
            2131231411,2131231412,2131231413,2131231414,
            2131231415,};


    private NormalMultipleEntity clickedEntity ;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOtherItem(Event event) {
        if (event.a().equals("body_fat_des_view")){
            clickedEntity =(NormalMultipleEntity) event.b().get("entity");
            desItemPosition = (int) event.b().get("desItemPosition");
            Log.wtf("desview","1111");
        }
    }


    /**
     * Registers this instance with the event bus so that clickOtherItem receives events.
     */
    public ProvideBodyBelowDesItem() {
        EventBusManager.a().e(this);
    }

    // Hides the row by collapsing its layout params to zero size
    public void setVisibility(final BaseViewHolder helper,boolean show) {
        Log.wtf("desview",show+"  vis");
        View view = helper.convertView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                .getLayoutParams();
        // Hiding the view alone would leave its space in the list, so the size is also reset to
        // 0x0; showing it again restores wrap and match sizes.
        if (show) {
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }

    @Override
    public void convert(BaseViewHolder helper,
                        NormalMultipleEntity data, int position) {
        boolean isOpen = (boolean) data.get("isOpen");

        // Visibility is applied before the early returns, so a collapsed row stays collapsed even
        // when no entity has been clicked yet.
        setVisibility(helper,isOpen);


        if (clickedEntity  == null)
            return;

        BodyFatTestBean testItem =(BodyFatTestBean) clickedEntity.get("testItem");
        BodyFatItem item = (BodyFatItem) clickedEntity.get("item");
        LogUtils.k(testItem ==null || item == null? "testItem == null || item == null":"");

        if (testItem == null || item == null)
            return;



        desType = testItem.type;
        BodyFatDataParser parser = new BodyFatDataParser();

        ConstraintLayout consViewValue = (ConstraintLayout) helper.getView(2131297418);
        TextView  tvTitle=helper.getView(2131296917);
        ImageView iconImg = (ImageView)helper.getView(R.id.icon);
        TextView value = helper.getView(2131297150);
        TextView textUnit = helper.getView(2131298052);
        FatScaleItemRadioView radioView = helper.getView(2131297770);
        ImageView ivBodyShape = (ImageView)helper.getView(2131297179);
        ConstraintLayout consView = helper.getView(2131296671);
        helper.addOnClickListener(2131297173);

        // The panel is chosen by type: type 3 (weight) shows the extra weight panel without a
        // title, type 16 shows only the body-shape image, and types 13 to 15 hide the range bar
        // while still taking its space.
        consView.setVisibility(desType==3?View.VISIBLE:View.GONE);
        ivBodyShape.setVisibility(desType==16?View.VISIBLE:View.GONE);
        consViewValue.setVisibility(desType==16?View.GONE:View.VISIBLE);
        tvTitle.setVisibility(desType==3?View.GONE:View.VISIBLE);
        radioView.setVisibility(desType==13||desType==14||desType==15?View.INVISIBLE:View.VISIBLE);

        iconImg.setImageResource(testItem.iconRes);
        value.setText(testItem.name+"  "+testItem.value+testItem.unit);
        textUnit.setText(testItem.state);
        switch (desType) {
            case 1:
                tvTitle.setText(2131822346);
                radioView.setParams(parser.m1(item.bmiRange), parser.h(), parser.d(), item.bmi);
                break;
            case 2:
                double[] ratioOfFatRange = parser.m1(item.ratioOfFatRange);
                tvTitle.setText(2131821194);
                radioView.setParams(ratioOfFatRange, parser.B0(), parser.A0(), item.ratioOfFat);
                break;
            case 3:
                double[] weightRange = parser.m1(item.weightRange);
                helper.setText(2131298392,item.idealWeight+"kg");
                helper.setText(2131298361,item.fatFreeBodyWeight+"kg");
                radioView.setParams(weightRange, parser.U(), parser.V(), item.weight);
                break;
            case 4:
                double[] ratioOfWaterRange = parser.m1(item.ratioOfWaterRange);
                tvTitle.setText(2131821208);
                radioView.setParams(ratioOfWaterRange, parser.D0(), parser.V0(), item.ratioOfWater);
                break;
            case 5:
                double[] bmrRange = parser.m1(item.bmrRange);
                tvTitle.setText(2131821192);
                radioView.setParams(bmrRange, parser.l(), parser.k(), item.bmr);
                break;
            case 6:
                double[] ratioOfProteinRange = parser.m1(item.ratioOfProteinRange);
                tvTitle.setText(2131821205);
                radioView.setParams(ratioOfProteinRange, parser.C0(), parser.u0(), item.ratioOfProtein);
                break;
            case 7:
                double[] ratioOfSkeletalMuscleRange = parser.m1(item.ratioOfSkeletalMuscleRange);
                tvTitle.setText(2131821206);
                radioView.setParams(ratioOfSkeletalMuscleRange, parser.I0(), parser.G0(), item.ratioOfSkeletalMuscle);
                break;
            case 8:
                double[] weightOfMuscleRange = parser.m1(item.weightOfMuscleRange);
                tvTitle.setText(2131821201);
                radioView.setParams(weightOfMuscleRange, parser.b1(), parser.j0(), item.weightOfMuscle);
                break;
            case 9:
                double[] weightOfFatRange = parser.m1(item.weightOfFatRange);
                tvTitle.setText(2131821197);
                radioView.setParams(weightOfFatRange, parser.a1(), parser.Y0(), item.weightOfFat);
                break;
            case 10:
                double[] weightOfBoneRange = parser.m1(item.weightOfBoneRange);
                tvTitle.setText(2131821195);
                radioView.setParams(weightOfBoneRange, parser.E(), parser.C(), item.weightOfBone);
                break;
            case 11:
                double[] levelOfVisceralFatRange = parser.m1(item.levelOfVisceralFatRange);
                tvTitle.setText(2131821200);
                radioView.setParams(levelOfVisceralFatRange, parser.Z(), parser.W(), item.levelOfVisceralFat);
                break;
            case 12:
                double[] ratioOfSubcutaneousFatRange = parser.m1(item.ratioOfSubcutaneousFatRange);
                tvTitle.setText(2131821207);
                radioView.setParams(ratioOfSubcutaneousFatRange, parser.O0(), parser.K0(), item.ratioOfSubcutaneousFat);
                break;
            case 13:
                tvTitle.setText(2131821193);

                break;
            case 14:
                tvTitle.setText(2131821196);

                break;
            case 15:
                String text = "";
                // Nutrition states below 4, equal to 4 and above 4 each map to their own text.
                if (item.stateOfNutrition<4){
                    text = mContext.getString(2131821202);
                }else if(item.stateOfNutrition == 4){
                    text = mContext.getString(2131821204);
                }else {
                    text = mContext.getString(2131821203);
                }
                tvTitle.setText(text);

                break;
            case 16:
                int index = (int) item.bodyShape;
                if (index>0){
                    int lang = PasmUtil.getLang();
                    // Language codes 1 and 2 use the first image set; all other codes use the
                    // second.
                    int[] pic = lang==1||lang==2?picBodyShape: enPicBodyShape;
                    Glide.with(mContext).load(pic[index-1]).into(ivBodyShape);
                }


                break;
        }


    }



}
