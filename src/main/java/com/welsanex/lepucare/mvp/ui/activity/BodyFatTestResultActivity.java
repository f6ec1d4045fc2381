/*
 * Shows the result of one body-fat scale measurement, selected by its timestamp. The time is read
 * from saved state or the launch intent, and the presenter is asked for the title, the measurement
 * and any ECG record. Its callbacks then fill the toolbar, a three-column result grid and the ECG
 * card. In full mode, each metric's parsed label decides whether its row goes under a warning
 * heading or the other-data heading. In only-weight mode, a fixed set of metric rows is
 * interleaved with description rows that open when their explain view is tapped, and an event
 * named "getAiAnalysis" reloads the ECG card.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerBodyFatTestResultComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatTestResultContract;
import com.welsanex.lepucare.mvp.presenter.BodyFatTestResultPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.BodyFatTestResultAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.view.EcgLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/FatScaleTestResultActivity")
public class BodyFatTestResultActivity extends BaseActivity<BodyFatTestResultPresenter> implements BodyFatTestResultContract.View {
    /**
     * Measurement timestamp. It is used both to query the presenter and to format the toolbar
     * title, and it survives recreation through onSaveInstanceState.
     */
    private long time;
    private String KEY_ICON = "icon";

    /**
     * Rows that justWarning sorts by their label. preData places warnings first, under their own
     * heading, and only when there are any.
     */
    List<NormalMultipleEntity> warningList = new ArrayList<>();
    List<NormalMultipleEntity> otherList = new ArrayList<>();

    /**
     * Labels that count as normal. initData fills this from string resources before any data
     * request, and justWarning compares each metric label against it.
     */
    List<String> normalStandardList = new ArrayList<>();
    /**
     * Body-shape values that count as normal. Each is compared with == to the double bodyShape of
     * the measurement.
     */
    double[] shapeStandardList = {3.0d, 5.0d, 6.0d, 8.0d, 9.0d};


    @BindView(R.id.public_toolbar_back_img)
    ImageView publicToolbarBackImg;
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(butterknife.R.id.title)
    TextView publicToolbarTitle;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    @BindView(R.id.rv_public)
    RecyclerView recyclerView;

    @BindView(R.id.has_not_ecg_tip)
    TextView hasNotEcgTip;
    @BindView(R.id.ecg_layout)
    EcgLayout ecgLayout;

    @BindView(R.id.cv_have_ecg)
    CardView cardViewEcg;
    @BindView(R.id.cv_has_not_ecg)
    CardView cardViewHasNotData;

    private BodyFatTestResultAdapter adapter;
    // The measurement shown; each measurement row carries it as "item" for ProvideTestResultNormalItem.
    private BodyFatItem fatItem;


    // 传递参数，跳转
    public static void actionStart(long time, boolean isLocalDeviceData) {
        // Opens this screen through the router, with the measurement time under "time" and the
        // flag under "isHistory".
        ARouter.getInstance().build("/app/FatScaleTestResultActivity")
                .withLong("time", time)
                .withBoolean("isHistory", isLocalDeviceData)
                .navigation();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On recreation the saved time and mode take precedence over the intent; a missing value
        // falls back to 0 or false.
        if (savedInstanceState != null) {
            time = savedInstanceState.getLong("time", 0);
            isOnlyWeight = savedInstanceState.getBoolean("isOnlyWeight", false);
        } else {
            time = getIntent().getLongExtra("time", 0);
            isOnlyWeight = getIntent().getBooleanExtra("isOnlyWeight", false);
        }

        // The adapter receives the mode at construction, so isOnlyWeight must already be read at
        // this point.
        adapter = new BodyFatTestResultAdapter(isOnlyWeight);
        publicToolbarTitle.setSelected(true);
        recyclerView.setAdapter(adapter);

        // Three columns. Measurement rows take one cell each, so three share a line, while types
        // 26, 22 and 25 take all three cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type == 26) {
                    // description row
                    return 3;
                } else if (type == 22) {
                    // summary row
                    return 3;
                } else if (type == 25) {
                    // title row
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // Both normal labels must be present before results arrive, since justWarning checks
        // membership in this list.
        normalStandardList.add(getString(R.string.NormalFatP));
        normalStandardList.add(getString(R.string.NormalLoseWeight));
        String topTime = CustomUtils.formatTime("yyyy/MM/dd HH:mm:ss", time);
        // The presenter answers through setTopTitle, searchBodyFatDataSuccess and
        // searchBodyFatEcgDataSuccess.
        mPresenter.loadTopTitle(topTime);
        mPresenter.searchBodyFatData(time);
        mPresenter.searchBodyFatEcgData(time);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated click on the same view is ignored.
                if (AntiShakeUtil.isRepeatedClick(view)) return;
                NormalMultipleEntity entity = BodyFatTestResultActivity.this.adapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.tv_explain) {
                    // Description rows only exist in only-weight mode, so in full mode explain
                    // clicks do nothing.
                    if (isOnlyWeight) {

                        // Uses the first type-26 row after the tapped cell. With the summary at 0
                        // and three cells at 1 to 3, tapping position 2 gives 4.
                        int desItemPosition = calDesPosition(position);
                        if (oldDesPosition != desItemPosition) {
                            // A value of 0 means no row is open. Position 0 is always the summary
                            // row in this mode, never a description.
                            if (oldDesPosition != 0) {
                                NormalMultipleEntity oldDesEntity = BodyFatTestResultActivity.this.adapter.getData().get(oldDesPosition);
                                oldDesEntity.put("isOpen", false);
                                BodyFatTestResultActivity.this.adapter.notifyItemChanged(oldDesPosition);
                            }
                        }
                        // Posted before the row opens, so a subscriber receives both the tapped
                        // entity and the description row position.
                        Event event=new Event("simple_body_fat_des_view");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("entity", entity);
                        map.put("desItemPosition", desItemPosition);
                        event.setData(map);
                        EventBus.getDefault().post(event);

                        NormalMultipleEntity desEntity = BodyFatTestResultActivity.this.adapter.getData().get(desItemPosition);
                        desEntity.put("isOpen", true);
                        BodyFatTestResultActivity.this.adapter.notifyItemChanged(desItemPosition);

                        // Remembered so that a tap in another group closes this row first.
                        oldDesPosition = desItemPosition;
                    }

                } else if (viewId == R.id.iv_close) {
                    // The close icon collapses the description row it belongs to.
                    entity.put("isOpen", false);
                    BodyFatTestResultActivity.this.adapter.notifyItemChanged(position);
                } else if (viewId == R.id.container_detail){
                    // The detail container opens the detail screen for the same measurement time.
                    BodyFatScaleDetailActivity.actionStart(time, false);
                }
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_body_fat_test_result;
    }

    @OnClick({R.id.tv_ai_analysis})
    public void onClickAiAnalysis(View view) {
        // A repeated click on the same view is ignored.
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        Utils.startActivityByPath(this, "/app/EcgListActivity");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the same measurement and mode are restored after recreation.
        outState.putLong("time", time);
        outState.putBoolean("isOnlyWeight", isOnlyWeight);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSucscribeEvent(Event event) {
        // Only this event name is handled. It re-queries the ECG record for the same time and
        // refreshes the card.
        if ("getAiAnalysis".equals(event.getName())) {
            mPresenter.searchBodyFatEcgData(time);
        }

    }

    @Override
    public void searchBodyFatDataSuccess(BodyFatItem fatItem) {
        LogUtils.json(new Gson().toJson(fatItem));

        // A null result leaves the grid empty and fatItem unchanged.
        if (fatItem == null)
            return;
        // Must be stored before preData or preDataOnlyWeight, because every measurement row copies
        // this field under "item".
        this.fatItem = fatItem;

        if (isOnlyWeight) {

            preDataOnlyWeight(fatItem);
        } else {

            preData(fatItem);
        }

    }

    @Override
    public void searchBodyFatEcgDataSuccess(EcgItem ecgItem) {
        // Without an ECG record, the placeholder card replaces the ECG card.
        if (ecgItem == null){
            cardViewEcg.setVisibility(View.GONE);
            cardViewHasNotData.setVisibility(View.VISIBLE);
        } else {
            cardViewEcg.setVisibility(View.VISIBLE);
            cardViewHasNotData.setVisibility(View.GONE);

            ecgLayout.setEcgItem(ecgItem);
        }
    }

    @Override
    public void setTopTitle(String topTitle) {
        publicToolbarTitle.setText(topTitle);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBodyFatTestResultComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Builds the full-mode grid: a summary row, then each metric row sorted into warnings or other
     * data, each group with its heading, appended in one addData call.
     */
    private void preData(BodyFatItem fatItem) {
        BodyFatDataParser fatDataParser = new BodyFatDataParser();

        List<NormalMultipleEntity> list = new ArrayList<>();
        LogUtils.i("item==============", fatItem.deviceType, fatItem.localDeviceType);


        // The summary row is always first and carries the whole measurement.
        NormalMultipleEntity summary = new NormalMultipleEntity(22);
        summary.put("item", fatItem);
        list.add(summary);


        // Same pattern for each metric. A parser method picks a label for the value within its
        // parsed range array, and justWarning files the row under other data if that label is one
        // of the normal labels, or under warnings if not.
        String bmi = fatDataParser.getLabelForValueG(fatDataParser.parseDoubleArray(fatItem.bmiRange), fatItem.bmi);
        NormalMultipleEntity bmiEntity = getNorMultipleEntity(R.string.str_0166, R.drawable.ic_small_bmi, String.valueOf(fatItem.bmi), "", bmi);
        justWarning(bmiEntity, bmi);

        String fatRate = fatDataParser.getLabelForValueX1(fatDataParser.parseDoubleArray(fatItem.ratioOfFatRange), fatItem.ratioOfFat);
        NormalMultipleEntity fatRateEntity = getNorMultipleEntity(R.string.str_0167, R.drawable.ic_small_body_fat, String.valueOf(fatItem.ratioOfFat), "%", fatRate);
        justWarning(fatRateEntity, fatRate);

        String weight = fatDataParser.getLabelForValueT(fatDataParser.parseDoubleArray(fatItem.weightRange), fatItem.weight);
        NormalMultipleEntity weightEntity = getNorMultipleEntity(R.string.str_0c82, R.drawable.ic_small_bmi, String.valueOf(fatItem.weight), "kg", weight);
        justWarning(weightEntity, weight);

        String water = fatDataParser.getLabelForValueThreeAlt(fatDataParser.parseDoubleArray(fatItem.ratioOfWaterRange), fatItem.ratioOfWater) ;
        NormalMultipleEntity waterEntity = getNorMultipleEntity(R.string.str_0c69, R.drawable.ic_small_water_content, String.valueOf(fatItem.ratioOfWater), "%", water);
        justWarning(waterEntity, water);

        String bmr = fatDataParser.getLabelForValueM(fatDataParser.parseDoubleArray(fatItem.bmrRange), fatItem.bmr);
        NormalMultipleEntity bmrEntity = getNorMultipleEntity(R.string.str_0113, R.drawable.ic_small_base_metaolism, String.valueOf(fatItem.bmr),
                getResources().getString(R.string.str_0636), bmr);
        justWarning(bmrEntity, bmr);

        String protein = fatDataParser.getLabelForValueX2(fatDataParser.parseDoubleArray(fatItem.ratioOfProteinRange), fatItem.ratioOfProtein);
        NormalMultipleEntity proteinEntity = getNorMultipleEntity(R.string.str_0893, R.drawable.ic_small_protein_rate, String.valueOf(fatItem.ratioOfProtein), "%", protein);
        justWarning(proteinEntity, protein);

        String muscleRate = fatDataParser.getLabelForValueI(fatDataParser.parseDoubleArray(fatItem.ratioOfSkeletalMuscleRange), fatItem.ratioOfSkeletalMuscle);
        NormalMultipleEntity muscleRateEntity = getNorMultipleEntity(R.string.str_0a2b, R.drawable.ic_small_bmi, String.valueOf(fatItem.ratioOfSkeletalMuscle), "%", muscleRate);
        justWarning(muscleRateEntity, muscleRate);

        String muscle = fatDataParser.getLabelForValueL(fatDataParser.parseDoubleArray(fatItem.weightOfMuscleRange), fatItem.weightOfMuscle);
        NormalMultipleEntity muscleEntity = getNorMultipleEntity(R.string.str_073e, R.drawable.ic_small_ratio_of_muscle_mass, String.valueOf(fatItem.weightOfMuscle), "kg", muscle);
        justWarning(muscleEntity, muscle);

        String fatWeight = fatDataParser.getLabelForValueA1(fatDataParser.parseDoubleArray(fatItem.weightOfFatRange), fatItem.weightOfFat) ;
        // Fat weight, the burn-fat range, nutrition and body shape are only listed when deviceType
        // is present and parses to a number other than 44. A null deviceType drops them as well,
        // and a non-numeric one makes parseInt throw NumberFormatException.
        NormalMultipleEntity fatWeightEntity = getNorMultipleEntity(R.string.str_0412, R.drawable.ic_small_bmi, String.valueOf(fatItem.weightOfFat), "kg", fatWeight);
        // device type 44 does not report these body composition items
        if (fatItem.deviceType != null) {
             if (Integer.parseInt(fatItem.deviceType) != 44) {
                 justWarning(fatWeightEntity, fatWeight);
             }
        }


        String bone = fatDataParser.getLabelForValue(fatDataParser.parseDoubleArray(fatItem.weightOfBoneRange), fatItem.weightOfBone);
        NormalMultipleEntity boneEntity = getNorMultipleEntity(R.string.str_0178, R.drawable.ic_small_bone_mass, String.valueOf(fatItem.weightOfBone), "kg", bone);
        justWarning(boneEntity, bone);

        String visceralFat = fatDataParser.getLabelForValueZ(fatDataParser.parseDoubleArray(fatItem.levelOfVisceralFatRange), fatItem.levelOfVisceralFat);
        // The displayed value is clamped at 2: a level of 1.5 is shown as "2.0", while the label
        // is still computed from 1.5.
        NormalMultipleEntity visceralFatEntity = getNorMultipleEntity(R.string.str_0621, R.drawable.ic_small_internal_fat, String.valueOf(fatItem.levelOfVisceralFat <= 2 ? 2.0d : fatItem.levelOfVisceralFat), "", visceralFat);
        justWarning(visceralFatEntity, visceralFat);

        String fatRateUnder = fatDataParser.getLabelForValueO(fatDataParser.parseDoubleArray(fatItem.ratioOfSubcutaneousFatRange), fatItem.ratioOfSubcutaneousFat);
        NormalMultipleEntity fatRateUnderEntity = getNorMultipleEntity(R.string.str_0ac0, R.drawable.ic_small_bmi, String.valueOf(fatItem.ratioOfSubcutaneousFat), "%", fatRateUnder);
        justWarning(fatRateUnderEntity, fatRateUnder);


        // Shown as "min-max", so a min of 120 and a max of 150 give "120-150". If either is null,
        // a placeholder string is used. The row goes straight to otherList with no label check.
        String burnFatTime = fatItem.rateOfBurnFat_Max != null && fatItem.rateOfBurnFat_Min != null ? fatItem.rateOfBurnFat_Min + "-" + fatItem.rateOfBurnFat_Max : getResources().getString(R.string.str_074a);
        if(fatItem.deviceType != null){
            if (Integer.parseInt(fatItem.deviceType) != 44) {
                otherList.add(getNorMultipleEntity(R.string.str_0411, R.drawable.ic_small_bmi, "", "", burnFatTime));
            }
        }




        // Physical age comes from the user profile looked up by fatLable. A missing profile shows
        // the placeholder, and the row always lands in otherList.
        BodyFatUserBean fatUser = BodyFatDataParser.loadUserBeanByFamilyId(fatItem.fatLable);
        String fatAge = fatUser == null ? getResources().getString(R.string.str_074a) : String.valueOf(fatUser.getFatScaleAge());
        otherList.add(getNorMultipleEntity(R.string.str_082a, R.drawable.ic_small_pythsical_age, fatAge, "", ""));


        // The nutrition state is truncated to int before the level lookup.
        String nutrition = fatDataParser.getLabelByLevel((int) fatItem.stateOfNutrition);
        if (fatItem.deviceType != null){
            if (Integer.parseInt(fatItem.deviceType) != 44) {
                justWarning(getNorMultipleEntity(R.string.str_079a, R.drawable.ic_small_bmi, "", "", nutrition), nutrition);
            }
        }


        if (fatItem.deviceType != null){
            if(Integer.parseInt(fatItem.deviceType) != 44){
                String bodyShape = fatDataParser.getLabelByIndex((int) fatItem.bodyShape);
                // Body shape uses the numeric check. For example, 5.0 is in shapeStandardList and
                // counts as normal, while 4.0 goes to warnings.
                justWarning(16,
                        getNorMultipleEntity(R.string.str_016d, R.drawable.ic_small_body_shape, "", "", bodyShape),
                        fatItem.bodyShape);
            }

        }






        // The warning heading is added only when there is at least one warning. The other-data
        // heading is added even when otherList is empty, with size "0".
        if (warningList.size() > 0) {
            String titleWarning = "项警告数据";
            list.add(getNorTitleEntity(25, titleWarning, warningList.size()));

        }
        list.addAll(warningList);

        String titleOther = "其他数据";
        list.add(getNorTitleEntity(25, titleOther, otherList.size()));
        list.addAll(otherList);

        // addData appends after whatever rows the adapter already holds.
        adapter.addData(list);
    }

    private boolean isOnlyWeight;
    private void preDataOnlyWeight(BodyFatItem fatItem) {
        // Builds the only-weight grid: summary, eleven metric rows with description text, and
        // collapsed description rows between them.
        List<NormalMultipleEntity> list = new ArrayList<>();
        NormalMultipleEntity summary = new NormalMultipleEntity(22);
        summary.put("item", fatItem);
        // The summary is added straight to the adapter, so it sits at position 0. Positions inside
        // list are therefore one less than their adapter positions.
        adapter.addData(summary);

        // title, icon and description resources of each item
        list.add(getNormalEntity(R.string.str_0166, R.drawable.ic_small_bmi, R.string.str_0b2e));
        list.add(getNormalEntity(R.string.str_0167, R.drawable.ic_small_body_fat, R.string.str_03fb));
        list.add(getNormalEntity(R.string.str_0c69, R.drawable.ic_small_water_content, R.string.str_0408));
        list.add(getNormalEntity(R.string.str_0113, R.drawable.ic_small_base_metaolism, R.string.str_03f9));
        list.add(getNormalEntity(R.string.str_0893, R.drawable.ic_small_protein_rate, R.string.str_0405));
        list.add(getNormalEntity(R.string.str_073e, R.drawable.ic_small_ratio_of_muscle_mass, R.string.str_0401));
        list.add(getNormalEntity(R.string.str_0a2b, R.drawable.ic_small_bmi, R.string.str_0406));
        list.add(getNormalEntity(R.string.str_0412, R.drawable.ic_small_bmi, R.string.str_03fe));
        list.add(getNormalEntity(R.string.str_0178, R.drawable.ic_small_bone_mass, R.string.str_03fc));
        list.add(getNormalEntity(R.string.str_0621, R.drawable.ic_small_internal_fat, R.string.str_03ff));
        list.add(getNormalEntity(R.string.str_0ac0, R.drawable.ic_small_bmi, R.string.str_0407));

        // The eleven rows become fifteen once four description rows are inserted, and all are
        // appended after the summary.
        addDesToList(list);
        adapter.addData(list);
    }


    private void justWarning(NormalMultipleEntity entity, String value) {
        // Plain string equality against the two normal labels. Any other label, including null,
        // goes to warnings.
        if (normalStandardList.contains(value)) {
            otherList.add(entity);
        } else {
            warningList.add(entity);
        }

    }

    // type 16: the value is normal only when it is one of shapeStandardList
    private void justWarning(int type, NormalMultipleEntity entity, double value) {
        // Any type other than 16 always goes to warnings.
        if (type == 16) {
            for (int i = 0; i < shapeStandardList.length; i++) {
                if (shapeStandardList[i] == value) {
                    otherList.add(entity);
                    return;
                }
            }

        }
        warningList.add(entity);
    }

    /**
     * Measurement row of type 20. It holds a BodyFatTestBean under "testItem" and the current
     * fatItem field under "item", so that field must already be set.
     */
    private NormalMultipleEntity getNorMultipleEntity(int titleId, int iconId, String value, String unit, String desc) {
        NormalMultipleEntity entity = new NormalMultipleEntity(20);
        BodyFatTestBean bodyFatTestBean = new BodyFatTestBean(iconId, getResources().getString(titleId), value, unit, desc);
        entity.put("testItem", bodyFatTestBean);
        entity.put("item", fatItem);
        return entity;
    }

    /**
     * Description row of type 26, starting collapsed under "isOpen".
     */
    private NormalMultipleEntity getNorMultipleEntity(int type) {
        NormalMultipleEntity norMultipleEntity = new NormalMultipleEntity(type);
        norMultipleEntity.put("isOpen", false);
        return norMultipleEntity;


    }

    /**
     * Row that stores value and unit joined as text under "item", so 23.5 and "%" become "23.5%".
     * For the body-shape title the value text is blanked.
     */
    private NormalMultipleEntity getNormalEntity(int titleId, double value, String unit, String des) {
        NormalMultipleEntity entity = new NormalMultipleEntity(20);
        String mValue = value + unit;
        if (titleId == R.string.str_016d){
            mValue = "";
        }
        entity.put("item", new BodyFatTestBean(getResources().getString(titleId), mValue, des));
        return entity;
    }

    /**
     * Only-weight row holding title, icon and description text under "testItem", plus the current
     * measurement under "item".
     */
    private NormalMultipleEntity getNormalEntity(int titleId, int iconId, int desId) {
        NormalMultipleEntity entity = new NormalMultipleEntity(20);
        BodyFatTestBean bodyFatTestBean = new BodyFatTestBean(getResources().getString(titleId), iconId, getResources().getString(desId));
        entity.put("testItem", bodyFatTestBean);
        entity.put("item", fatItem);
        return entity;
    }

    /**
     * Same join as the other overload but with a literal title and no blanking: 60.0 and "kg" give
     * "60.0kg".
     */
    private NormalMultipleEntity getNormalEntity(String title, double value, String unit, String des) {
        NormalMultipleEntity entity = new NormalMultipleEntity(20);
        entity.put("item", new BodyFatTestBean(title, value + unit, des));
        return entity;
    }

    /**
     * Adapter position of the open description row. The default of 0 means none is open.
     */
    private int oldDesPosition;
    private NormalMultipleEntity addDesItem(){
        return getNorMultipleEntity(26);
    }
    // inserts a description row after every three items and one at the end
    private void addDesToList(List<NormalMultipleEntity> list){
        // A null or empty list is left untouched.
        if (list == null || list.size() == 0) return;
        int size = list.size();
        int need = size / 3 + 1;
        for (int i = 1; i <= need; i++) {
            // Each earlier group adds three items and one description row, so the i-th insert
            // lands at i*4-1.
            int pos = i * 4;
            if (i == need){
                // The last description row is always appended at the end: size+i-1 equals the
                // current length, since i-1 rows were already inserted.
                pos = size + i;
            }
            pos -= 1;
            list.add(pos, addDesItem());
        }
    }

    /**
     * Returns the adapter index of the first type-26 row after position, or -1 if none follows.
     */
    private int calDesPosition(int position){
        List<NormalMultipleEntity> list = adapter.getData();
        int end = list.size();

        int start = position + 1;

        for (int i = start; i < end; i++) {
            if (i == end)
                return -1;
            NormalMultipleEntity entity = list.get(i);
            if (entity.type == 26){
                return i;
            }
        }
        return -1;
    }



    /**
     * Heading row holding the row count as a string under "size" and the heading text under
     * "title".
     */
    private NormalMultipleEntity getNorTitleEntity(int type, String title, int size) {
        NormalMultipleEntity entity = new NormalMultipleEntity(type);
        entity.put("size", String.valueOf(size));
        entity.put("title", title);
        return entity;
    }
}
