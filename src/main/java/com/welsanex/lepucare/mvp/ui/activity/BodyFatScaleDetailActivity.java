/*
 * Shows one stored body-fat scale measurement, picked by a timestamp from the router, as a grid of
 * metric cards with a description row that opens below each row of cards. initData reads the
 * timestamp and history flag, sets up the grid and click handling, then asks the presenter for the
 * measurement and its ECG record. The presenter answers through getBodyFatDataSuccess, which fills
 * the header, builds the list in preData, requests the toolbar title and may show a tip toast.
 * Sharing renders an offscreen copy of the page on a worker thread and gets the image Uri back
 * through mHandler. Deleting asks for confirmation, and the presenter's success callback posts
 * refresh events and closes the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.AppConstKt;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerFatScaleDetailInfoComponent;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.FatScaleDetailInfoAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ShareUtils;
import com.welsanex.lepucare.util.StringUtil;
import com.evvelor.lib.duoek.utils.RecordReportUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.WindowHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 体脂称详情
 */
@Route(path = "/app/FatScaleDetailInfoActivity")
public class BodyFatScaleDetailActivity extends BaseActivity<FatScaleDetailInfoPresenter> implements FatScaleDetailInfoContract.View {
    @BindView(R.id.public_toolbar_back)
    LinearLayout publicToolbarBack;
    @BindView(R.id.public_toolbar_title)
    TextView publicToolbarTitle;

    @Override
    public void refreshEcg(EcgItem ecgItem) {
        if (ecgItem != null) {
            int length = ecgItem.getLeadData().length;
        }
    }

    @BindView(R.id.public_recycler_view)
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    FatScaleDetailInfoAdapter adapter;
    /**
     * Entities built by preData, kept so shareDetail can clone them into the share image after
     * they have been handed to the adapter.
     */
    List<NormalMultipleEntity> mDataList = new ArrayList<>();

    /**
     * Set by getBodyFatDataSuccess and null until the load finishes; card clicks, sharing and
     * deleting all check it first.
     */
    private BodyFatItem mBodyFatItem;
    /**
     * Set by setTopTitle; shareDetail returns early while this or mBodyFatItem is still null.
     */
    private BodyFatUserBean mCurUser;

    /**
     * Builds an entity of the given view type that carries the measurement under "item" and starts
     * closed.
     */
    private NormalMultipleEntity getNorMultipleEntity(int itemType, BodyFatItem bodyFatItem) {
        NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(itemType);
        normalMultipleEntity.put("item", bodyFatItem);
        normalMultipleEntity.put("isOpen", false);
        return normalMultipleEntity;
    }

    /**
     * Sorts an entity by its label: a label found in normalStandardList goes to otherList, any
     * other label goes to warningList.
     */
    private void justWarning(NormalMultipleEntity normal, String level) {
        if (normalStandardList.contains(level)) {
            otherList.add(normal);
        } else {
            warningList.add(normal);
        }
    }

    /**
     * Builds an entity holding only a closed "isOpen" flag; addDesItem uses it for the type-21
     * description rows.
     */
    private NormalMultipleEntity getNorMultipleEntity(int itemType) {
        NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(itemType);
        normalMultipleEntity.put("isOpen", false);
        return normalMultipleEntity;
    }

    /**
     * Only the body-shape type 16 can count as normal. A level equal to an entry of
     * shapeStandardList goes to otherList, and any other level goes to warningList. For example,
     * 5.0 goes to otherList and 4.0 goes to warningList. Every other item type goes to warningList
     * without a check.
     */
    private void justWarning(int itemType, NormalMultipleEntity normal, double shapeLevel) {
        Log.wtf("justWarning", shapeLevel + "");
        if (itemType == 16) {
            for (int i = 0; i < shapeStandardList.length; i++) {
                if (shapeStandardList[i] == shapeLevel) {
                    Log.wtf("des standard", shapeLevel + "");
                    otherList.add(normal);
                    return;
                }
            }
            warningList.add(normal);
            return;
        } else {
            warningList.add(normal);
        }
    }

    /**
     * preData reads warningList.size() to set the count shown on the title entity.
     */
    List<NormalMultipleEntity> warningList = new ArrayList<>();
    List<NormalMultipleEntity> otherList = new ArrayList<>();
    // 正常指标
    List<String> normalStandardList = new ArrayList<>();

    /**
     * Body-shape levels that count as normal, compared with == against the level passed to
     * justWarning.
     */
    double shapeStandardList[] = {3,5,6,8,9};

    /**
     * Always builds view type 20, the metric card. itemType is the metric id stored inside the
     * BodyFatTestBean, not the view type. The title is taken from the string resource, and the
     * measurement goes under "item" so click handling can reach it.
     */
    private NormalMultipleEntity getNorMultipleEntity(BodyFatItem fatItem, int itemType, int resTitleId, int resImageRes,
                                                      String value, String unit, String warn) {
        NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(20);
        BodyFatTestBean testBean = new BodyFatTestBean(itemType, resImageRes, getResources().getString(resTitleId),
                value, unit, warn);
        normalMultipleEntity.put("testItem", testBean);
        normalMultipleEntity.put("item", fatItem);
        return normalMultipleEntity;
    }

    /**
     * Route entry point: puts the "time" and "isHistory" extras that initData reads back.
     */
    public static void actionStart(long time, boolean isHistory) {
        ARouter.getInstance().build("/app/FatScaleDetailInfoActivity")
                .withLong("time", time).withBoolean("isHistory", isHistory).navigation();
    }

    /**
     * Timestamp of the measurement. It is the key for both presenter loads, the formatted title
     * and the recent-change chart screen.
     */
    private long timeLong;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_left_desc)
    TextView mTvLeftDesc;
    private String titleNameString;
    /**
     * When true, showToastTip returns without showing any tip.
     */
    boolean isHistory;

    /**
     * Order matters here. timeLong must be restored from saved state or from the intent before the
     * title is formatted and before the presenter loads are started at the end. The adapter and
     * its listener are in place before those loads, so the data callbacks can fill it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            isHistory = savedInstanceState.getBoolean("isHistory", false);
            timeLong = savedInstanceState.getLong("time", 0);
        } else {
            isHistory = getIntent().getBooleanExtra("isHistory", false);
            timeLong = getIntent().getLongExtra("time", 0);
        }
        initImmersionBar();
        publicToolbarTitle.setSelected(true);
        // Reads isHistory from the launching intent again, so the intent value is the one used
        // from here on.
        isHistory = getIntent().getBooleanExtra("isHistory", false);

        adapter = new FatScaleDetailInfoAdapter(false);
        recyclerView.setAdapter(adapter);
        // Three columns: metric cards fill one column each, so three cards make a row. The lookup
        // below widens panels and charts to the full row.
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                // description panels, titles and charts take the full row
                boolean isPanerOrChart = (type == 21
                        ||
                        type == 19
                        || type == 25
                        || type == 27
                        || type == 23
                        || type == 24
                );
                // Types 19, 21, 23, 24, 25 and 27 take all 3 spans. For example, a type-20 card
                // takes 1 span and a type-21 description row takes 3.
                return isPanerOrChart ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // Formatted timestamp that getBodyFatDataSuccess passes to loadUserTitle as the title
        // text.
        titleNameString = CustomUtils.formatTime("yyyy-MM-dd HH:mm:ss", timeLong);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops repeated taps on the same view that AntiShakeUtil reports as too quick.
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                NormalMultipleEntity item = BodyFatScaleDetailActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rect_fatscaledetailinfo:
                        BodyFatTestBean bodyFatTestBean = (BodyFatTestBean) item.get("testItem");
                        // When the measurement has no fat percentage (ratioOfFat ≤ 0), tapping a
                        // card that holds a test bean does nothing.
                        if (mBodyFatItem != null && mBodyFatItem.ratioOfFat <= 0 && bodyFatTestBean != null) {
                            return;
                        }
                        // calDesPosition gives the first description row after the tapped card,
                        // which is the row directly under that card's grid row.
                        int desViewPosition = calDesPosition(position);
                        Log.wtf("desview 要改变的des", desViewPosition + "");
                        // 还原
                        if (oldDesPosition != desViewPosition && oldDesPosition != 0) {
                            NormalMultipleEntity oldEntity = BodyFatScaleDetailActivity.this.adapter.getData().get(oldDesPosition);
                            oldEntity.put("isOpen", false);
                            BodyFatScaleDetailActivity.this.adapter.notifyItemChanged(oldDesPosition);
                        }
                        // The event carries the tapped entity and the target row position, so
                        // subscribers can fill that row with the tapped metric's text.
                        Event event = new Event("body_fat_des_view");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("entity", item);
                        map.put("desItemPosition", desViewPosition);
                        event.setData(map);
                        EventBus.getDefault().post(event);
                        NormalMultipleEntity newItem = BodyFatScaleDetailActivity.this.adapter.getData().get(desViewPosition);
                        newItem.put("isOpen", true);
                        BodyFatScaleDetailActivity.this.adapter.notifyItemChanged(desViewPosition);

                        // Remembered so the next tap on another row can close this one.
                        oldDesPosition = desViewPosition;
                        break;
                    // The close button sits in a description row and collapses only that row.
                    case R.id.close_fatscaledetailinfo:
                        item.put("isOpen", false);
                        BodyFatScaleDetailActivity.this.adapter.notifyItemChanged(position);
                        break;
                    // Both chart buttons open the recent-change screen for the same timestamp;
                    // chartType 0 is used here and 1 for the right button.
                    case R.id.change_left:
                        ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", timeLong).withInt("chartType", 0).navigation();
                        break;
                    case R.id.change_right:
                        ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", timeLong).withInt("chartType", 1).navigation();
                        break;
                }
            }
        });
        // Labels that count as normal for the String overload of justWarning.
        normalStandardList.add(getString(R.string.NormalFatP));
        normalStandardList.add(getString(R.string.NormalLoseWeight));
        // Both loads are keyed by timeLong. Their results return through getBodyFatDataSuccess and
        // getEcgDataSuccess.
        mPresenter.loadBodyFatItem(timeLong);
        mPresenter.loadEcgItem(timeLong, EcgDataTypeEnum.S1_FAT_SCALE.getType());
    }

    /**
     * Adapter position of the open description row; 0 until a card has been tapped.
     */
    private int oldDesPosition;

    private NormalMultipleEntity addDesItem() {
        NormalMultipleEntity desItem = getNorMultipleEntity(21);
        desItem.put("isOpen", false);
        return desItem;
    }

    /**
     * Inserts a full-width description row after every three cards, plus one at the end. rowNum is
     * size/3+1. Row i is inserted at 4*i, counting the title and the rows already added, and the
     * last one at the end of the list. Example with 17 entries (title and 16 cards): rows go in at
     * 4, 8, 12, 16 and 20, then at 22. An empty or null list is left unchanged.
     */
    private void addDesToList(List<NormalMultipleEntity> dataList, BodyFatItem fatItem) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        int size = dataList.size();
        int rowNum = size / 3 + 1;
        for (int i = 1; i <= rowNum; i++) {
            int position = 4 * i;
            if (i == rowNum) {
                // 计算插入位置
                position = size + i - 1;
            }
            Log.wtf("des position", position + "");
            dataList.add(position, addDesItem());
        }
    }

    /**
     * Scans forward from the entity after pos and returns the first type-21 position, or -1 when
     * none follows. Example: for a card at 6 with description rows at 4 and 8, the result is 8.
     */
    private int calDesPosition(int pos) {
        List<NormalMultipleEntity> dataList = adapter.getData();
        int size = dataList.size();
        if (pos == size) {
            return -1;
        }
        for (int position = pos + 1; position < size; position++) {
            if (position == size) {
                return -1;
            }
            NormalMultipleEntity desItem = dataList.get(position);
            if (desItem.type == 21) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Derives a status label for each metric from the measurement's stored range string and value,
     * then appends the title and cards to mDataList. localDeviceType chooses the layout. A
     * non-null value other than 4 or 44 gets 16 cards, including burn-fat range, nutrition and
     * body shape. Otherwise there are 12 cards, and body age is compared with the default member.
     * Integer.parseInt throws on a non-numeric device type.
     */
    private void preData(BodyFatItem item) {

        BodyFatDataParser bfdp = new BodyFatDataParser();
        LogUtils.i("BodyFatItemitem==========", item.toString());
        String sBmi = bfdp.getLabelForValueG(bfdp.parseDoubleArray(item.bmiRange), item.bmi);
        LogUtils.i("sBmi======", sBmi);
        String sRatioOfFat = bfdp.getLabelForValueX1(bfdp.parseDoubleArray(item.ratioOfFatRange), item.ratioOfFat);
        double[] weightRange = bfdp.parseDoubleArray(item.weightRange);
        String sWeightRange = bfdp.getLabelForValueT(weightRange, item.weight);
        LogUtils.i("weightRange========", weightRange, item.weightRange, item.weight);
        double[] ratioOfWaterRange = bfdp.parseDoubleArray(item.ratioOfWaterRange);
        String sRatioOfWaterRange = bfdp.getLabelForValueThreeAlt(ratioOfWaterRange, item.ratioOfWater);
        LogUtils.i("ratioOfWater========", ratioOfWaterRange, item.ratioOfWaterRange, item.ratioOfWater);
        String sBmrRange = bfdp.getLabelForValueM(bfdp.parseDoubleArray(item.bmrRange), item.bmr);
        LogUtils.i("bmrRange========", sBmrRange, item.bmr, item.bmrRange);
        double[] ratioOfProteinRange = bfdp.parseDoubleArray(item.ratioOfProteinRange);
        String sRatioOfProteinRange = bfdp.getLabelForValueX2(ratioOfProteinRange, item.ratioOfProtein);
        LogUtils.i("ratioOfProteinRange========", ratioOfProteinRange, item.ratioOfProteinRange, item.ratioOfProtein);
        double[] ratioOfSkeletalMuscleRange = bfdp.parseDoubleArray(item.ratioOfSkeletalMuscleRange);
        LogUtils.i("ratioOfSkeletalMuscleRange=====", ratioOfSkeletalMuscleRange, item.ratioOfSkeletalMuscle);
        String sRatioOfSkeletalMuscleRange = bfdp.getLabelForValueI(ratioOfSkeletalMuscleRange, item.ratioOfSkeletalMuscle);
        LogUtils.i("ratioOfSkeletalMuscleRange=====", sRatioOfSkeletalMuscleRange);
        double[] weightOfMuscleRange = bfdp.parseDoubleArray(item.weightOfMuscleRange);
        String sWeightOfMuscleRange = bfdp.getLabelForValueL(weightOfMuscleRange, item.weightOfMuscle);
        LogUtils.i("weightOfMuscleRange========", weightOfMuscleRange, item.weightOfMuscleRange, item.weightOfMuscle);
        double[] weightOfFatRange = bfdp.parseDoubleArray(item.weightOfFatRange);
        String sWeightOfFatRange = bfdp.getLabelForValueA1(weightOfFatRange, item.weightOfFat);
        LogUtils.i("weightOfFatRange========", weightOfFatRange, item.weightOfFatRange, item.weightOfFat);
        double[] weightOfBoneRange = bfdp.parseDoubleArray(item.weightOfBoneRange);
        String sWeightOfBoneRange = bfdp.getLabelForValue(weightOfBoneRange, item.weightOfBone);
        LogUtils.i("weightOfBoneRange========", weightOfBoneRange, item.weightOfBoneRange, item.weightOfBone);
        double[] levelOfVisceralFatRange = bfdp.parseDoubleArray(item.levelOfVisceralFatRange);
        String sLevelOfVisceralFatRange = bfdp.getLabelForValueZ(levelOfVisceralFatRange, item.levelOfVisceralFat);
        LogUtils.i("levelOfVisceralFatRange========", levelOfVisceralFatRange, item.levelOfVisceralFatRange, item.levelOfVisceralFat);
        double levelOfVisceralFat = item.levelOfVisceralFat;
        double[] subFatRange = bfdp.parseDoubleArray(item.ratioOfSubcutaneousFatRange);
        String sSubFatRange = bfdp.getLabelForValueO(subFatRange, item.ratioOfSubcutaneousFat);
        LogUtils.i("subFatRange========", subFatRange, item.ratioOfSubcutaneousFatRange, item.ratioOfSubcutaneousFat);
        // Shows "min-max" of the burn-fat rate fields, or the Null string when either is missing.
        // The same text is used as both value and label of card 14.
        String ageRange = item.rateOfBurnFat_Max == null || item.rateOfBurnFat_Min == null ? getResources().getString(R.string.Null) : item.rateOfBurnFat_Min + "-" + item.rateOfBurnFat_Max;
        // Body age is shown only when a user bean is found for item.fatLable; otherwise the Null
        // string is shown.
        String measuredAge = BodyFatDataParser.findUserBeanByFamilyId(item.fatLable) == null ? getResources().getString(R.string.Null) : item.ageOfBody + "";
        String sLevel = bfdp.getLabelByLevel((int) item.stateOfNutrition);

        LogUtils.i("item.deviceType======", item.deviceType, item.localDeviceType);
        // A null localDeviceType falls through to the else branch.
        if (item.localDeviceType != null && Integer.parseInt(item.localDeviceType) != 44 && Integer.parseInt(item.localDeviceType) != 4) {
            mDataList.add(getNorTitleEntity(25, "测量数据", String.valueOf(warningList.size())));
            mDataList.add(getNorMultipleEntity(item, 1, R.string.BMI, R.drawable.vector_drawable_accent_bmi, item.bmi + "", "", sBmi));
            mDataList.add(getNorMultipleEntity(item, 2, R.string.PBFR, R.drawable.vector_fat_percent, item.ratioOfFat + ""
                    , "%", sRatioOfFat));
            mDataList.add(getNorMultipleEntity(item, 5, R.string.BMR, R.drawable.vector_bmr, item.bmr + "", getResources().getString(R.string.woman_measure_kcal), sBmrRange));
            mDataList.add(getNorMultipleEntity(item, 3, R.string.Weight, R.drawable.vector_drawable_accent_weight, item.weight + "", "kg", sWeightRange));
            mDataList.add(getNorMultipleEntity(item, 4, R.string.BodyWaterR, R.drawable.vector_drawable_accent_water, item.ratioOfWater + "", "%", sRatioOfWaterRange));
            mDataList.add(getNorMultipleEntity(item, 6, R.string.ProteinR, R.drawable.vector_night_sleep, item.ratioOfProtein + "", "%", sRatioOfProteinRange));
            mDataList.add(getNorMultipleEntity(item, 8, R.string.muscleMass, R.drawable.vector_drawable_accent_physical, item.weightOfMuscle + "", "kg", sWeightOfMuscleRange));
            mDataList.add(getNorMultipleEntity(item, 9, R.string.FatWeight, R.drawable.vector_fat_weight, item.weightOfFat + "", "kg", sWeightOfFatRange));
            mDataList.add(getNorMultipleEntity(item, 14, R.string.burnFatRange, R.drawable.vector_fat_scale_sart, ageRange, "", ageRange));
            mDataList.add(getNorMultipleEntity(item, 15, R.string.Nutritious, R.drawable.vector_fat_scale_nutrition, item.stateOfNutrition + "", "", sLevel));
            mDataList.add(getNorMultipleEntity(item, 16, R.string.fatScal, R.drawable.vector_fat_scale_scale, "", "", bfdp.getLabelByIndex((int) item.bodyShape)));
            mDataList.add(getNorMultipleEntity(item, 10, R.string.BoneWeight, R.drawable.vector_fat_scale_bone, item.weightOfBone + "", "kg", sWeightOfBoneRange));
            mDataList.add(getNorMultipleEntity(item, 7, R.string.SkeletalMuscleR, R.drawable.vector_fat_scale_bone, item.ratioOfSkeletalMuscle + "", "", sRatioOfSkeletalMuscleRange));
            mDataList.add(getNorMultipleEntity(item, 11, R.string.VisceralFat, R.drawable.vector_fat_visual, levelOfVisceralFat + "", "", sLevelOfVisceralFatRange));
            mDataList.add(getNorMultipleEntity(item, 12, R.string.SubFat, R.drawable.vector_fat_subcutaneous, item.ratioOfSubcutaneousFat + "", "%", sSubFatRange));
            // In this layout the body-age label is always built with "=".
            mDataList.add(getNorMultipleEntity(item, 13, R.string.measuredAge, R.drawable.vector_fat_scale_scale, measuredAge, "", "=" + getResources().getString(R.string.old)));

        } else {
            mDataList.add(getNorTitleEntity(25, "测量数据", String.valueOf(warningList.size())));
            mDataList.add(getNorMultipleEntity(item, 1, R.string.BMI, R.drawable.vector_drawable_accent_bmi, item.bmi + "", "", sBmi));
            mDataList.add(getNorMultipleEntity(item, 2, R.string.PBFR, R.drawable.vector_fat_percent, item.ratioOfFat + ""
                    , "%", sRatioOfFat));
            mDataList.add(getNorMultipleEntity(item, 5, R.string.BMR, R.drawable.vector_bmr, item.bmr + "", getResources().getString(R.string.DF_FAT_BMR_UNIT), sBmrRange));
            mDataList.add(getNorMultipleEntity(item, 3, R.string.Weight, R.drawable.vector_drawable_accent_weight, item.weight + "", "kg", sWeightRange));
            mDataList.add(getNorMultipleEntity(item, 4, R.string.BodyWaterR, R.drawable.vector_drawable_accent_water, item.ratioOfWater + "", "%", sRatioOfWaterRange));
            mDataList.add(getNorMultipleEntity(item, 6, R.string.ProteinR, R.drawable.vector_night_sleep, item.ratioOfProtein + "", "%", sRatioOfProteinRange));
            mDataList.add(getNorMultipleEntity(item, 8, R.string.muscleMass, R.drawable.vector_drawable_accent_physical, item.weightOfMuscle + "", "kg", sWeightOfMuscleRange));
            mDataList.add(getNorMultipleEntity(item, 7, R.string.SkeletalMuscleR, R.drawable.vector_fat_scale_bone, item.ratioOfSkeletalMuscle + "", "", sRatioOfSkeletalMuscleRange));
            mDataList.add(getNorMultipleEntity(item, 10, R.string.BoneWeight, R.drawable.vector_fat_scale_bone, item.weightOfBone + "", "kg", sWeightOfBoneRange));
            mDataList.add(getNorMultipleEntity(item, 11, R.string.VisceralFat, R.drawable.vector_fat_visual, levelOfVisceralFat + "", "", sLevelOfVisceralFatRange));
            mDataList.add(getNorMultipleEntity(item, 12, R.string.SubFat, R.drawable.vector_fat_subcutaneous, item.ratioOfSubcutaneousFat + "", "%", sSubFatRange));
            // Compares body age with the default member's fat-scale age: lower gives "<", higher
            // gives ">", and equal or no default member gives "=".
            BodyFatUserBean currentUser2 = MemberUtil.getDefaultMember();
            if (currentUser2 != null && item.ageOfBody < currentUser2.getFatScaleAge()) {
                mDataList.add(getNorMultipleEntity(item, 13, R.string.measuredAge, R.drawable.vector_fat_scale_scale, item.ageOfBody + "", "", "<" + getResources().getString(R.string.old)));
            } else if (currentUser2 != null && item.ageOfBody > currentUser2.getFatScaleAge()) {
                mDataList.add(getNorMultipleEntity(item, 13, R.string.measuredAge, R.drawable.vector_fat_scale_scale, item.ageOfBody + "", "", ">" + getResources().getString(R.string.old)));
            } else {
                mDataList.add(getNorMultipleEntity(item, 13, R.string.measuredAge, R.drawable.vector_fat_scale_scale, item.ageOfBody + "", "", "=" + getResources().getString(R.string.old)));
            }

        }
        LogUtils.i("item==============", item.deviceType, item.localDeviceType);

        Log.wtf("bodyShapeSection", bfdp.getLabelByIndex((int) item.bodyShape) + item.stateOfNutrition);
        // Description rows are inserted into mDataList before it is appended to the adapter, so
        // the positions that calDesPosition finds match the adapter's data.
        addDesToList(mDataList, item);
        adapter.addData(mDataList);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true).navigationBarWithKitkatEnable(false).statusBarColor(R.color.color_EEF8FD)
                .statusBarDarkFont(true, 0.2f).statusBarColorTransformEnable(false).navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Title entity: the count text is stored under "size" and the heading under "title".
     */
    private NormalMultipleEntity getNorTitleEntity(int itemType, String title, String actionRes) {
        NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(itemType);
        normalMultipleEntity.put("size", actionRes);
        normalMultipleEntity.put("title", title);
        return normalMultipleEntity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter.
        DaggerFatScaleDetailInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fat_scale_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.setStatusBarColor(this, R.color.color27D6C0);
        WindowHelper.setStatusBarLightMode(getWindow(), true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Both values are read back by initData when the activity is recreated.
        super.onSaveInstanceState(outState);
        outState.putBoolean("isHistory", isHistory);
        outState.putLong("time", timeLong);
    }

    /**
     * Presenter callback for loadUserTitle. It keeps the user for sharing and sets the toolbar
     * text. It also attaches the user to the first adapter entity, keyed by the class name, when
     * the adapter has any data.
     */
    @Override
    public void setTopTitle(String name, BodyFatUserBean bean) {
        mCurUser = bean;
        publicToolbarTitle.setText(name);
        if (adapter.getItemCount() > 0) {
            NormalMultipleEntity user = adapter.getItem(0);
            user.put(BodyFatUserBean.class.getName(), bean);
            adapter.setData(0, user);
        }
    }

    /**
     * With no fat percentage, the score background is hidden, the fat slot shows "-  %", and the
     * weight goes into the score slot at large size. Otherwise the score and fat percentage are
     * shown. preData runs before loadUserTitle, so the list already holds its title entity when
     * setTopTitle writes to position 0.
     */
    @Override
    public void getBodyFatDataSuccess(BodyFatItem fatItem) {
        LogUtils.json(fatItem.originalData);
        this.mBodyFatItem = fatItem;
        if (fatItem.ratioOfFat <= 0) {
            mIvScoreBg.setVisibility(View.INVISIBLE);
            mTvBodyFat.setText("-  %");
            SpannableStringBuilder bodyFat = new SpanUtils().append(fatItem.weight + "  ").setFontSize(30, true).append(getString(R.string.DeviceWeight)).setFontSize(14, true).create();
            tvScore.setText(bodyFat);
            mTvLeftDesc.setText(getString(R.string.Weight));
        } else {
            tvScore.setText(fatItem.score + "");
            SpannableStringBuilder bodyFat = new SpanUtils().append(fatItem.ratioOfFat + "  ").setFontSize(30, true).append("%").setFontSize(14, true).create();
            mTvBodyFat.setText(bodyFat);
            mTvLeftDesc.setText(getString(R.string.PBF));
        }
        preData(fatItem);
        mPresenter.loadUserTitle(titleNameString);
        showToastTip(fatItem);
    }

    /**
     * Tips appear only for a fresh measurement, not in history. The missing-information tip is
     * checked first. After that, device type "3" is read from its raw JSON, and other types show
     * the barefoot tip when there is no fat percentage.
     */
    private void showToastTip(BodyFatItem fatItem) {
        if (isHistory) {
            return;
        }
        Date birthDate = StringUtil.parseDate(BodyFatDataParser.getCurrentUserBean().DateBirth);
        // No fat percentage and a birth date accepted by DateUtil.isDateWithinYears leads to the
        // add-information tip. Device type "3" gets its own message.
        if (fatItem.ratioOfFat <= 0 && DateUtil.isDateWithinYears(birthDate)) {
            int msg;
            if ("3".equals(fatItem.localDeviceType)){
                msg = R.string.AddInformationUserTips2;
            }else{
                msg = R.string.AddInformationUserTips1;
            }
            AppConstKt.showToast(msg);
            return;
        }

        if ("3".equals(fatItem.localDeviceType)) {
            // read the scale's error code from the raw data
            if (!StringUtils.isEmpty(fatItem.originalData)) {
                try {
                    JSONObject jsonObject = new JSONObject(fatItem.originalData);
                    // optInt gives 0 when "code" is absent. So a record with code 0 and rValue -1
                    // shows the barefoot tip, and any other code shows nothing.
                    int icode = jsonObject.optInt("code");
                    JSONObject jsonObject1 = jsonObject.optJSONObject("details");
                    // When "details" is absent, jsonObject1 is null and the resulting exception is
                    // caught below, so no tip is shown.
                    int rValue = jsonObject1.optInt("rValue");
                    if (icode == 4006 || icode == 4007) {
                        AppConstKt.showToast(R.string.yunkangbao_630);
                    } else if (icode == 4008 || icode == 4009 || (icode == 0 && rValue == -1)) {
                        AppConstKt.showToast(R.string.Please_stand_barefoot_on_the_foot_electrode_and_try_again);
                    } else if (icode == 4013) {
                        AppConstKt.showToast(R.string.yunkangbao_629);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Device type "3" with no raw data falls back to the fat-percentage check.
                if (fatItem.ratioOfFat <= 0) {
                    AppConstKt.showToast(R.string.Please_stand_barefoot_on_the_foot_electrode_and_try_again);
                }
            }
        } else if (fatItem.ratioOfFat <= 0) {
            AppConstKt.showToast(R.string.Please_stand_barefoot_on_the_foot_electrode_and_try_again);
        }
    }

    /**
     * Called after the presenter deletes the record. It also deletes the record locally, posts two
     * refresh events for other screens, then closes.
     */
    @Override
    public void deleteBodyFatItemSuccess(BodyFatItem bean) {
        bean.delete();
        EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
        EventBus.getDefault().post(new Event("synFatScaleData"));
        finish();
    }

    @Override
    public void getEcgDataSuccess(EcgItem ecgItem) {
        LogUtils.i("getEcgDataSuccess：" + ecgItem.toString());
        // Lead data is requested only when the ECG record has both a user id and a measure time.
        if (!TextUtils.isEmpty(ecgItem.getUserID()) && !TextUtils.isEmpty(ecgItem.getMeasureTime())) {
            mPresenter.loadEcgLeadData(ecgItem);
        }
    }

    @BindView(R.id.iv_score_bg)
    ImageView mIvScoreBg;
    @BindView(R.id.tv_body_fat_score)
    TextView mTvBodyFat;
    /**
     * Runs on the main looper and expects msg.obj to be the Uri of the rendered share image, which
     * it hands to shareUri.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Uri uri = (Uri) msg.obj;
            shareUri(uri);
        }
    };

    /**
     * Builds an ACTION_SEND intent for a JPEG with read permission on the Uri. The chooser starts
     * only when at least one activity can handle the intent; otherwise nothing happens.
     */
    private void shareUri(Uri u) {
        String title = getString(R.string.Share_Text);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_STREAM, u);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfo.size() > 0) {
            Intent chooserIntent = Intent.createChooser(intent, title);
            startActivity(chooserIntent);
        }
    }

    /**
     * Positions 12 and 13 are fixed, so they depend on the layout from preData and addDesToList.
     * list1 goes to 12 and list2 goes to 13, the reverse of the parameter order.
     */
    public void setChartDatas(List<RecentChangeViewBean> list2, List<RecentChangeViewBean> list1) {
        LogUtils.json(new Gson().toJson(list1));
        adapter.getItem(12).put("list", list1);
        adapter.notifyItemChanged(12);
        adapter.getItem(13).put("list", list2);
        adapter.notifyItemChanged(13);
    }

    /**
     * Inflates a share layout and fills its header the same way getBodyFatDataSuccess fills the
     * screen. It copies the card list into a second adapter, then draws the QR and renders the
     * view on a CPU-pool thread. The image returns through mHandler. It returns without sharing
     * until both the measurement and the user are loaded.
     */
    private void shareDetail() {
        final View weekView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bodyfatsharelayout, null, false);
        if (mBodyFatItem == null || mCurUser == null) {
            return;
        }
        TextView tvname = weekView.findViewById(R.id.tv_name);
        TextView tvTime = weekView.findViewById(R.id.tv_time);
        ImageView ivScoreBg = weekView.findViewById(R.id.iv_score_bg);
        TextView tvScore = weekView.findViewById(R.id.tv_score);

        TextView tvBodyFat = weekView.findViewById(R.id.tv_body_fat_score);
        RecyclerView recyclerView = weekView.findViewById(R.id.public_recycler_view);
        ImageView ivQr = weekView.findViewById(R.id.iv_qr);
        TextView tvLeftDesc = weekView.findViewById(R.id.tv_left_desc);

        tvname.setText(mCurUser.memberName);
        // A Chinese locale gets time-first numeric dates; any other locale gets a month-name date.
        if (Locale.getDefault().getLanguage() == Locale.CHINESE.getLanguage()) {
            tvTime.setText(CustomUtils.formatTime("HH:mm yyyy-MM-dd", timeLong));
        } else {
            tvTime.setText(CustomUtils.formatTime("HH:mm MMM dd, yyyy", timeLong));
        }

        if (mBodyFatItem.ratioOfFat <= 0) {
            ivScoreBg.setVisibility(View.INVISIBLE);
            tvBodyFat.setText("-  %");
            SpannableStringBuilder bodyFat = new SpanUtils().append(mBodyFatItem.weight + "  ").setFontSize(30, true).append(getString(R.string.DeviceWeight)).setFontSize(14, true).create();
            tvScore.setText(bodyFat);
            tvLeftDesc.setText(getString(R.string.Weight));
        } else {
            // The share image rounds the score to an integer.
            tvScore.setText((int) Math.round(mBodyFatItem.score) + "");
            SpannableStringBuilder bodyFat = new SpanUtils().append(mBodyFatItem.ratioOfFat + "  ").setFontSize(30, true).append("%").setFontSize(14, true).create();
            tvBodyFat.setText(bodyFat);
            tvLeftDesc.setText(getString(R.string.PBF));
        }


        FatScaleDetailInfoAdapter dialogAdapter = new FatScaleDetailInfoAdapter(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dialogAdapter);
        // In the share grid only description rows (21) and the title (25) span the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = dialogAdapter.getItemViewType(position);
                return type == 21
                        || type == 25 ? 3 : 1;
            }
        });
        List<NormalMultipleEntity> dataList = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            NormalMultipleEntity normalMultipleEntity = mDataList.get(i);
            try {
                // Each entity is cloned before its description flag is reset for the share copy.
                // An entity whose clone fails is left out of the image.
                NormalMultipleEntity cloneNor = (NormalMultipleEntity) normalMultipleEntity.clone();
                if (cloneNor.type == 21) {
                    cloneNor.put("isOpen", false);
                }
                dataList.add(cloneNor);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

        }
        dialogAdapter.addData(dataList);
        // generate qr
        ThreadUtils.getCpuPool().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap b = null;
                int size = SizeUtils.dp2px(87);
                b = QRCodeEncoder.syncEncodeQRCode("test", size, getResources().getColor(R.color.black_000000), BitmapFactory.decodeResource(getResources(), R.drawable.icon_app_logo_square));
                ivQr.setImageBitmap(b);
                RecordReportUtils.sendViewImage(BodyFatScaleDetailActivity.this, weekView, mHandler);
            }
        });

    }

    /**
     * Back closes the screen, share builds the share image, and the menu asks to delete the
     * record; repeated quick taps are ignored.
     */
    @OnClick({R.id.iv_share, R.id.toolbar_menu, R.id.public_toolbar_back})
    public void onClickBack(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.public_toolbar_back:
                killMyself();
                break;
            case R.id.iv_share:
                shareDetail();
                break;
            case R.id.toolbar_menu:
                deleteDetail();
                break;

        }
    }

    /**
     * Handles report images from other screens. share_type 1 shares only the bitmap, 2 shares path
     * and bitmap with mode 0, and any other value uses mode 1. The file name is the user id plus
     * the current timestamp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if ("body_fat_data_report_view".equals(event.getName())) {
            int shareType = (int) event.getData().get("share_type");
            Bitmap images = (Bitmap) event.getData().get("bitmap");
            String pathse = (String) event.getData().get("path");
            String fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(new Date(), CustomUtils.getDateFormat("yyyy-MM-dd-HH-mm-ss"));
            if (shareType == 1) {
                ShareUtils.shareImage(images, fileName);
            } else if (shareType == 2) {
                ShareUtils.shareImage(pathse, images, fileName, 0);
            } else {
                ShareUtils.shareImage(pathse, images, fileName, 1);
            }
        }
    }

    /**
     * Does nothing until the measurement is loaded. A positive answer hands the record to the
     * presenter, and deleteBodyFatItemSuccess finishes the job.
     */
    private void deleteDetail() {
        if (mBodyFatItem == null) {
            return;
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .content(R.string.Delete)
                .positiveText(R.string.DeleteText)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.gray_686868))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mPresenter.deleteBodyFatItem(mBodyFatItem);
                    }
                })
                .negativeText(R.string.Cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that initImmersionBar set up for this activity.
        ImmersionBar.with(this).destroy();
    }
}
