/*
 * Shows the detail of one body-fat scale measurement, found by its timestamp: a header with score
 * or weight, a three-column grid of measurement tiles with full-width description rows, and an
 * optional ECG record. The user can also share a rendered image of the measurement or delete it.
 * initData reads the timestamp, sets up the grid and asks the presenter to load the measurement
 * and the ECG. The presenter's view callbacks then fill the header and the adapter list. preData
 * builds mDataList in a fixed order, and the click handler and setChartDatas rely on positions
 * inside that list. Sharing needs both the measurement and the current user to have arrived, and
 * the rendered image's Uri comes back through mHandler to shareUri.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import com.welsanex.lepucare.util.ShareUtils;
import com.welsanex.lepucare.util.StringUtil;
import com.welsanex.lepucare.view.EcgRecordView;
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
 * Callers pass the measurement timestamp as "time" and a past-record flag as "isHistory"; initData
 * reads both back.
 */
@Route(path = "/app/FatScaleDetailInfoActivity")
public class BodyFatScaleDetailInfoActivity extends BaseActivity<FatScaleDetailInfoPresenter> implements FatScaleDetailInfoContract.View {

    @BindView(R.id.public_toolbar)
    public Toolbar publicToolbar;
    @BindView(R.id.public_toolbar_back)
    public RelativeLayout publicToolbarBack;
    @BindView(R.id.public_toolbar_back_img)
    public ImageView publicToolbarBackImg;
    @BindView(R.id.public_toolbar_right)
    public RelativeLayout publicToolbarRight;
    @BindView(butterknife.R.id.title)
    public TextView publicToolbarTitle;
    @BindView(R.id.shareImg)
    public ImageView shareImg;
    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_body_fat)
    public TextView mTvBodyFat;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.iv_score_bg)
    public ImageView mIvScoreBg;
    @BindView(R.id.tv_left_desc)
    public TextView mTvLeftDesc;

    /**
     * Hidden in initData and only shown by refreshEcg once lead data has arrived.
     */
    @BindView(R.id.mEcgRecordView)
    public EcgRecordView mEcgRecordView;

    public FatScaleDetailInfoAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Holds the title, measurement tiles and description rows in display order; shareDetail clones
     * from it to rebuild the grid offscreen.
     */
    public List<NormalMultipleEntity> mDataList = new ArrayList<>();
    /**
     * Timestamp of the measurement, used as the lookup key for the body-fat item, the ECG item and
     * the chart screen.
     */
    private long timeLong;
    /**
     * When true, showToastTip shows nothing.
     */
    public boolean isHistory;
    /**
     * Measurement time formatted as yyyy/MM/dd HH:mm:ss; the presenter receives it for the toolbar
     * title.
     */
    private String titleNameString;
    /**
     * Adapter index of the description row currently open; 0 means none, which works because index
     * 0 always holds the title row and never a description.
     */
    private int oldDesPosition;
    /**
     * Set by setTopTitle; shareDetail does nothing until it is non-null.
     */
    private BodyFatUserBean mCurUser;
    /**
     * Set by getBodyFatDataSuccess; delete and share return early while it is null.
     */
    private BodyFatItem mBodyFatItem;

    /**
     * Bound to the main looper so that shareUri, which starts an activity, runs on the UI thread
     * even when the message is sent from the IO pool in shareDetail.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The message payload is the Uri of the rendered share image.
            Uri uri = (Uri) msg.obj;
            shareUri(uri);
        }
    };

    /**
     * Runs on the dialog's positive button and hands the loaded item to the presenter for
     * deletion.
     */
    private void onDeleteConfirmed(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        mPresenter.deleteBodyFatItem(mBodyFatItem);
    }

    private void deleteDetail() {
        if (mBodyFatItem == null) {
            return;
        }
        // The positive button confirms the delete and the negative button only dismisses the
        // dialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this).content(R.string.delete_title).positiveText(R.string.delete_hint).positiveColor(getResources().getColor(R.color.colorPrimary)).negativeColor(getResources().getColor(R.color.colorSelected)).onPositive(this::onDeleteConfirmed).negativeText(R.string.unbind).onNegative((dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Navigates through the same route as the class annotation, so initData finds "time" and
     * "isHistory" in the intent extras.
     */
    public static void actionStart(long time, boolean isHistory) {
        ARouter.getInstance().build("/app/FatScaleDetailInfoActivity").withLong("time", time).withBoolean("isHistory", isHistory).navigation();
    }


    /**
     * 添加详情item
     */
    private NormalMultipleEntity addDesItem() {
        // Type 21 is the full-width description row, and it starts collapsed.
        NormalMultipleEntity norMultipleEntity = getNorMultipleEntity(21);
        norMultipleEntity.put("isOpen", false);
        return norMultipleEntity;
    }

    /**
     * 添加详情item进集合，每三个测量项后插入一个详情item
     *
     * @param mDataList
     */
    private void addDesToList(List<NormalMultipleEntity> mDataList, BodyFatItem item) {
        // An empty or null list gets no description rows.
        if (mDataList == null || mDataList.size() == 0) {
            return;
        }
        int oriSize = mDataList.size();//原来的大小
        // With the 17 entries preData builds (title, 15 tiles, body shape), desCount is 17/3 + 1 =
        // 6, so rows land at 4, 8, 12, 16, 20 and finally 22.
        int desCount = (oriSize / 3) + 1;
        int index;
        for (int i = 1; i <= desCount; i++) {
            if (i == desCount) {
                //最后插入在尾部
                index = oriSize + i - 1;
            } else {
                // Index 0 is the title. After each description inserted at 4*i, the next three
                // tiles occupy 4*i+1..4*i+3, so every grid row of three tiles is followed by its
                // own description row.
                index = 4 * i;
            }
            Log.wtf("des position", "" + index);


            mDataList.add(index, addDesItem());
        }

    }

    /**
     * 返回当前位置对应的des view在list里的索引
     *
     * @param index 点击产生事件的索引
     */
    private int calDesPosition(int index) {
        // Scans forward from the clicked position for the first description row (type 21). For
        // example, a click on 6 checks 7, then 8, and returns 8. It returns -1 when the scan
        // reaches the end. The loop condition never changes, so only the returns end it.
        List<NormalMultipleEntity> datas = adapter.getData();
        int listSize = datas.size();
        int find = index + 1;
        //遍历寻找des_view
        while (index < listSize) {
            if (find == listSize) {
                //到达尾部未找到,返回-1
                return -1;
            } else {
                if (datas.get(find).type == 21) {
                    //找到 返回索引
                    return find;
                }
                //找不到 再往后面找
                find++;
            }
        }
        return -1;
    }

    @Override
    public void getBodyFatDataSuccess(BodyFatItem data) {
        // The raw device payload is logged as JSON before the item is stored.
        LogUtils.json(data.originalData);
        mBodyFatItem = data;
        if (mBodyFatItem == null) {
            return;
        }
        // Without a fat ratio, the header shows the weight in kg with large digits, hides the
        // score background and puts a dash in the body-fat field. Otherwise it shows the score and
        // the fat ratio with a percent sign.
        if (data.ratioOfFat <= 0) {
            mIvScoreBg.setVisibility(View.INVISIBLE);
            mTvBodyFat.setText("-  %");
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(data.weight + "  ");
            spanUtils.setFontSize(30, true);
            spanUtils.append(getString(R.string.kg));
            spanUtils.setFontSize(14, true);
            SpannableStringBuilder spanned = spanUtils.create();
            tvScore.setText(spanned);
            mTvLeftDesc.setText(getString(R.string.dmz_note_weight));
        } else {
            tvScore.setText(data.score + "");
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(data.ratioOfFat + "  ");
            spanUtils.setFontSize(30, true);
            spanUtils.append("%");
            spanUtils.setFontSize(14, true);
            SpannableStringBuilder spanned = spanUtils.create();
            mTvBodyFat.setText(spanned);
            mTvLeftDesc.setText(getString(R.string.bodyFat));
        }

        // Builds the grid before the presenter resolves the title. setTopTitle then attaches the
        // user to entry 0, which only exists once the adapter has data.
        preData(data);
        mPresenter.loadUserTitle(titleNameString);

        // Tips come last because they depend on the fat ratio and the device type of the item just
        // shown.
        showToastTip(data);
    }

    /**
     * Classifies each measured value against its range string using BodyFatDataParser, then
     * appends the title, the tiles and the body-shape tile to mDataList. After that, addDesToList
     * interleaves description rows and the whole list goes to the adapter.
     */
    private void preData(BodyFatItem item) {
        BodyFatDataParser parser = new BodyFatDataParser();
        //准备数据
        //BMI
        String oriBmiRange = item.bmiRange;
        // Each metric's range field is parsed to a double array and passed with the value to a
        // metric-specific label method; the label becomes the tile's description text.
        String bmi_des = parser.getLabelForValueG(parser.parseDoubleArray(oriBmiRange), item.bmi);
        //脂肪率
        String fatRange = item.ratioOfFatRange;
        String fatRatioDes = parser.getLabelForValueX1(parser.parseDoubleArray(fatRange), item.ratioOfFat);

        //体重
        String weighRange = item.weightRange;
        String weightDes = parser.getLabelForValueT(parser.parseDoubleArray(weighRange), item.weight);

        //体水分率
        String waterRange = item.ratioOfWaterRange;
        String ratioOfWaterDes = parser.getLabelForValueThreeAlt(parser.parseDoubleArray(waterRange), item.ratioOfWater);

        //基础代谢	基础代谢范围
        String bmrRange = item.bmrRange;
        String bmrDes = parser.getLabelForValueM(parser.parseDoubleArray(bmrRange), item.bmr);

        //蛋白质比例	蛋白质比例范围
        String proteinRange = item.ratioOfProteinRange;
        String ratioOfProteinDes = parser.getLabelForValueX2(parser.parseDoubleArray(proteinRange), item.ratioOfProtein);

        //骨骼肌率	骨骼肌率范围
        String skeletalRange = item.ratioOfSkeletalMuscleRange;
        String skeletalMuscleDes = parser.getLabelForValueI(parser.parseDoubleArray(skeletalRange), item.ratioOfSkeletalMuscle);

        //肌肉量	肌肉量范围
        String weightOfMuscleRange = item.weightOfMuscleRange;
        String weightOfMuscleDes = parser.getLabelForValueL(parser.parseDoubleArray(weightOfMuscleRange), item.weightOfMuscle);

        //脂肪量	脂肪量范围
        String weightOfFatRange = item.weightOfFatRange;
        String weightOfFatDes = parser.getLabelForValueA1(parser.parseDoubleArray(weightOfFatRange), item.weightOfFat);

        //骨质量	骨质量范围
        String weightOfBoneRange = item.weightOfBoneRange;
        String weightOfBoneDes = parser.getLabelForValue(parser.parseDoubleArray(weightOfBoneRange), item.weightOfBone);

        //内脏脂肪等级	内脏脂肪等级范围
        String levelOfVisceralFatRange = item.levelOfVisceralFatRange;
        String levelOfVisceralFatDes = parser.getLabelForValueZ(parser.parseDoubleArray(levelOfVisceralFatRange), item.levelOfVisceralFat);
        // The visceral fat level is read into a local so that the tile value is formatted from a
        // double.
        double levelOfVisceralFat = item.levelOfVisceralFat;

        //皮下脂肪比例	皮下脂肪范围
        String subFatCutaneousFatRangeRange = item.ratioOfSubcutaneousFatRange;
        String ratioOfSubcutaneousFatDes = parser.getLabelForValueO(parser.parseDoubleArray(subFatCutaneousFatRangeRange), item.ratioOfSubcutaneousFat);


        //燃烧脂肪率	燃烧脂肪率范围
        String BurnfatrateofFatRange = item.rateOfBurnFat_Min + "-" + item.rateOfBurnFat_Max;
        // The burn-fat range text serves as both the tile value and its description.
        String rateOfBurnFatDes = BurnfatrateofFatRange;
        // If either bound is null, the concatenation above would contain "null", so both texts
        // switch to the placeholder string instead.
        if (item.rateOfBurnFat_Max == null || item.rateOfBurnFat_Min == null) {
            rateOfBurnFatDes = getResources().getString(R.string.null_data_place_holder);
        }


        //身体年龄	身体年龄等级	身体年龄范围

        //找当前用户

        BodyFatUserBean user = BodyFatDataParser.findUserBeanByFamilyId(item.fatLable);
        // Body age comes from the user matched by the item's fatLable; with no match, the tile
        // shows the placeholder.
        String bodyAgeDes = null;
        if (user == null) {
            bodyAgeDes = getResources().getString(R.string.null_data_place_holder);
        } else {
            bodyAgeDes = String.valueOf(user.getFatScaleAge());
        }

        //营养	营养等级	营养范围
        String nurtitionRangeDes = parser.getLabelByLevel((int) item.stateOfNutrition);


        //测量数据

        mDataList.add(getNorTitleEntity(25, "\u6d4b\u91cf\u6570\u636e", String.valueOf(warningList.size())));
        /*BMI	指数*/
        mDataList.add(getNorMultipleEntity(item, 1, R.string.bmi, R.mipmap.bmi, String.valueOf(item.bmi), "", bmi_des));
        /*脂肪率	范围*/
        mDataList.add(getNorMultipleEntity(item, 2, R.string.fat_ratio, R.mipmap.fat, String.valueOf(item.ratioOfFat), "%", fatRatioDes));
        /*基础代谢	范围*/
        mDataList.add(getNorMultipleEntity(item, 5, R.string.bmr, R.mipmap.bmr, String.valueOf(item.bmr), getResources().getString(R.string.kcal), bmrDes));
        /*体重	范围*/
        mDataList.add(getNorMultipleEntity(item, 3, R.string.dmz_note_weight, R.mipmap.weight, String.valueOf(item.weight), "kg", weightDes));
        /*水分率	范围	*/
        mDataList.add(getNorMultipleEntity(item, 4, R.string.ratio_of_moisture, R.mipmap.water, String.valueOf(item.ratioOfWater), "%", ratioOfWaterDes));
        /*蛋白质	范围	*/
        mDataList.add(getNorMultipleEntity(item, 6, R.string.ratio_of_protein, R.mipmap.protein, String.valueOf(item.ratioOfProtein), "%", ratioOfProteinDes));
        /*肌肉量	范围	*/
        mDataList.add(getNorMultipleEntity(item, 8, R.string.weight_of_muscle, R.mipmap.muscle, String.valueOf(item.weightOfMuscle), "kg", weightOfMuscleDes));
        /*脂肪量	范围	*/
        mDataList.add(getNorMultipleEntity(item, 9, R.string.weight_of_fat, R.mipmap.fat_weight, String.valueOf(item.weightOfFat), "kg", weightOfFatDes));
        /*骨质量	范围	*/
        mDataList.add(getNorMultipleEntity(item, 10, R.string.bone, R.mipmap.bone, String.valueOf(item.weightOfBone), "kg", weightOfBoneDes));
        /*骨骼肌率	范围	*/
        mDataList.add(getNorMultipleEntity(item, 7, R.string.ratio_of_skeletal_muscle, R.mipmap.bone, String.valueOf(item.ratioOfSkeletalMuscle), "", skeletalMuscleDes));
        /*内脏脂肪等级	范围*/
        mDataList.add(getNorMultipleEntity(item, 11, R.string.visceral_fat, R.mipmap.visceral_fat, String.valueOf(levelOfVisceralFat), "", levelOfVisceralFatDes));
     /*皮下脂肪比例	范围*/
        mDataList.add(getNorMultipleEntity(item, 12, R.string.subcutaneous_fat_ratio, R.mipmap.cutaneous_fat, String.valueOf(item.ratioOfSubcutaneousFat), "%", ratioOfSubcutaneousFatDes));
      /*燃烧脂肪率	范围*/
        mDataList.add(getNorMultipleEntity(item, 14, R.string.ratio_of_burn_fat, R.mipmap.burn_fat_rate, rateOfBurnFatDes, "", rateOfBurnFatDes));
       /*身体年龄	范围*/
        mDataList.add(getNorMultipleEntity(item, 13, R.string.fat_scale_age, R.mipmap.subcutaneousfat, bodyAgeDes, "", "=" + getResources().getString(R.string.days)));
      /*营养*/
        mDataList.add(getNorMultipleEntity(item, 15, R.string.stateOfNutrition, R.mipmap.stateofnutrition, String.valueOf(item.stateOfNutrition), "", nurtitionRangeDes));
      /*身型*/
        Log.wtf("bodyShapeSection", parser.getLabelByIndex((int) item.bodyShape) + item.stateOfNutrition);
        // The title plus 15 tiles fill indices 0..15, so index 16 appends the body-shape tile at
        // the end, with its label taken from the shape index.
        mDataList.add(16, getNorMultipleEntity(item, 16, R.string.bodyShapeSection, R.mipmap.subcutaneousfat, "", "", parser.getLabelByIndex((int) item.bodyShape)));
        // Description rows must be inserted before the list reaches the adapter, because the click
        // handler finds them by position in the adapter data.
        addDesToList(mDataList, item);

        // Adds every entry to the on-screen adapter.
        adapter.addData(mDataList);

    }


    @Override
    public void deleteBodyFatItemSuccess(BodyFatItem bodyFatItem) {
        // Removes the local copy of the record before notifying other screens.
        bodyFatItem.delete();
        //这里需要执行两条刷新 线
        EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
        EventBus.getDefault().post(new Event("synFatScaleData"));
        finish();
    }

    @Override
    public void setChartDatas(List<RecentChangeViewBean> bones, List<RecentChangeViewBean> fats) {
        LogUtils.json(new Gson().toJson(fats));
        // Writes the chart lists into fixed adapter positions 12 and 13, so this depends on the
        // list layout preData and addDesToList produce and on that list already being loaded.
        adapter.getItem(12).put("list", fats);
        adapter.notifyItemChanged(12);
        adapter.getItem(13).put("list", bones);
        adapter.notifyItemChanged(13);
    }

    @Override
    public void getEcgDataSuccess(EcgItem ecgItem) {
        LogUtils.i("getEcgDataSuccess：" + ecgItem.toString());
        // An ECG record without a user ID or measure time counts as absent, and the ECG view stays
        // hidden.
        if (TextUtils.isEmpty(ecgItem.getUserID()) || TextUtils.isEmpty(ecgItem.getMeasureTime())) {
            mEcgRecordView.setVisibility(View.GONE);
            return;
        }
        // Lead data is loaded separately; refreshEcg receives the result.
        mPresenter.loadEcgLeadData(ecgItem);
    }

    @Override
    public void refreshEcg(EcgItem ecg) {
        // The view becomes visible only when there is at least one lead sample.
        if (ecg != null && ecg.getLeadData().length > 0) {
            mEcgRecordView.setVisibility(View.VISIBLE);
            mEcgRecordView.setEcgItem(ecg);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fat_scale_detail_info;

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A restored instance takes its flags from the saved bundle written by
        // onSaveInstanceState; a fresh launch reads the intent extras.
        if (savedInstanceState != null) {
            isHistory = savedInstanceState.getBoolean("isHistory", false);
            timeLong = savedInstanceState.getLong("time", 0);
        } else {
            isHistory = getIntent().getBooleanExtra("isHistory", false);
            timeLong = getIntent().getLongExtra("time", 0);
        }
        initImmersionBar();
        publicToolbarTitle.setSelected(true);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        // Each item is either one grid column or a full row of the three-column layout.
        adapter = new FatScaleDetailInfoAdapter(false);
        recyclerView.setAdapter(adapter);
        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Description rows (21), the title (25) and types 19, 23, 24 and 27 span all three
                // columns; every other type, including the tiles (type 20), takes one column.
                int itemType = adapter.getItemViewType(position);
                //整行显示的item类型
                if (itemType == 21 || itemType == 19 || itemType == 25 || itemType == 27
                        || itemType == 23 || itemType == 24) {

                    return 3;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // For example, a timestamp at 9:05:03 on 2 March 2024 becomes "2024/03/02 09:05:03".
        titleNameString = CustomUtils.formatTime("yyyy/MM/dd HH:mm:ss", timeLong);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view are dropped.
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                NormalMultipleEntity entity = BodyFatScaleDetailInfoActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.container:


                        //体脂模块点击事件入口

                        //没有体脂率时不能点击

                        BodyFatTestBean testBean = (BodyFatTestBean) entity.get("testItem");
                        // A tile tap does nothing when the measurement has no fat ratio. Entries
                        // without a test bean, such as description rows, still pass this check.
                        if (mBodyFatItem != null && mBodyFatItem.ratioOfFat <= 0 && testBean != null) {
                            break;
                        }
                        // The description row under the tapped tile's grid row is the one to open.
                        int desPosition = calDesPosition(position);
                        Log.wtf("desview 要改变的des", "" + desPosition);
                        // Closes the previously open description only if it is a different row; a
                        // second tap on a tile in the same row leaves it open.
                        if (oldDesPosition != desPosition &&
                                //第一次打开，打开的是第几个item，就去关闭它，无此次的步骤
                                oldDesPosition != 0) {

                            NormalMultipleEntity desEntity = BodyFatScaleDetailInfoActivity.this.adapter.getData().get(oldDesPosition);
                            desEntity.put("isOpen", false);
                            BodyFatScaleDetailInfoActivity.this.adapter.notifyItemChanged(oldDesPosition);

                        }

                        // The tapped entity and the target description index are posted on the
                        // event bus before the row is expanded.
                        Event event = new Event("body_fat_des_view");
                        HashMap map = new HashMap();
                        map.put("entity", entity);
                        map.put("desItemPosition", desPosition);
                        event.setData(map);
                        EventBus.getDefault().post(event);

                        // The description row is marked open and redrawn, then remembered so the
                        // next tap can close it.
                        NormalMultipleEntity desEntity = BodyFatScaleDetailInfoActivity.this.adapter.getData().get(desPosition);
                        desEntity.put("isOpen", true);
                        BodyFatScaleDetailInfoActivity.this.adapter.notifyItemChanged(desPosition);

                        oldDesPosition = desPosition;

                        break;

                    case R.id.iv_close_des:
                        // The close icon sits on the description row itself, so the tapped
                        // position is the row to collapse.
                        entity.put("isOpen", false);
                        BodyFatScaleDetailInfoActivity.this.adapter.notifyItemChanged(position);

                        break;


                    case R.id.iv_body_data_tip:
                        // Both tip icons open the recent-change chart for this timestamp;
                        // chartType 0 is used for the body-data tip and 1 for the body-age tip.
                        ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", timeLong).withInt("chartType", 0).navigation();
                        break;


                    case R.id.iv_body_age_tip:
                        ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", timeLong).withInt("chartType", 1).navigation();
                        break;


                    default:

                        break;


                }

            }
        });

        // These two labels are the values that justWarning counts as normal rather than as
        // warnings.
        normalStandardList.add(getString(R.string.normal));
        normalStandardList.add(getString(R.string.preferable));

        // The ECG section stays hidden until refreshEcg confirms there is lead data.
        mEcgRecordView.setVisibility(View.GONE);
        // The presenter uses the timestamp to load both the body-fat item and the ECG record of
        // the fat-scale type.
        mPresenter.loadBodyFatItem(timeLong);
        mPresenter.loadEcgItem(this.timeLong, EcgDataTypeEnum.S1_FAT_SCALE.getType());
    }

    public void initImmersionBar() {
        // Sets the status bar colour with dark icons and a white navigation bar, with keyboard
        // handling enabled.
        ImmersionBar.with(this).keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarColor(R.color.skyBlue)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorTransformEnable(false)
                .navigationBarColor(R.color.white)

                .init();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar colour and light mode right after the base activity is created.
        WindowHelper.setStatusBarColor(this, R.color.header_bg_color);
        WindowHelper.setStatusBarLightMode(getWindow(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar instance tied to this activity.
        ImmersionBar.with(this).destroy();
    }


    /**
     * One handler serves both toolbar actions: the right button shares and the delete icon
     * deletes, each debounced first.
     */
    @OnClick({R.id.public_toolbar_right, R.id.iv_delete})
    public void onClickBack(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.public_toolbar_right) {
            //分享
            shareDetail();
        } else if (id == R.id.iv_delete) {
            deleteDetail();
        }
    }

    private void shareDetail() {
        // Sharing needs both the measurement and the user's name; until both callbacks have
        // arrived, a tap does nothing.
        if (mBodyFatItem == null || mCurUser == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the layout is only rendered to an image and never added to
        // the screen.
        View shareView = inflater.inflate(R.layout.layout_body_fat_share, null, false);
        TextView userName = shareView.findViewById(R.id.tv_user_name);
        TextView shareTime = shareView.findViewById(R.id.tv_share_time);
        ImageView iv_score_bg = shareView.findViewById(R.id.iv_score_bg);
        TextView tvscore = shareView.findViewById(R.id.tv_score);
        TextView bodyFat = shareView.findViewById(R.id.tv_body_fat);
        RecyclerView recyclerView = shareView.findViewById(R.id.recycle_view);
        ImageView qrcode = shareView.findViewById(R.id.iv_qrcode);

        TextView title = shareView.findViewById(R.id.tv_left_desc);

        userName.setText(mCurUser.memberName);

        // A Chinese locale gets "HH:mm yyyy-MM-dd", for example "09:05 2024-03-02"; other locales
        // get the month-name form, for example "09:05 Mar 02, 2024".
        if (Locale.getDefault().getLanguage() == Locale.CHINESE.getLanguage()) {
            shareTime.setText(CustomUtils.formatTime("HH:mm yyyy-MM-dd", timeLong));
        } else {
            shareTime.setText(CustomUtils.formatTime("HH:mm MMM dd, yyyy", timeLong));
        }
        // Repeats the on-screen header rules so the image matches: weight in kg when there is no
        // fat ratio, otherwise the score and fat ratio.
        if (mBodyFatItem.ratioOfFat <= 0) {
            iv_score_bg.setVisibility(View.INVISIBLE);
            bodyFat.setText("-  %");
            SpanUtils utils = new SpanUtils();
            utils.append(mBodyFatItem.weight + "  ");
            utils.setFontSize(30, true);
            utils.append(getString(R.string.kg));
            utils.setFontSize(14, true);
            SpannableStringBuilder spannableStr = utils.create();
            tvscore.setText(spannableStr);
            title.setText(getString(R.string.dmz_note_weight));
        } else {
            tvscore.setText("" + mBodyFatItem.score);
            SpanUtils utils = new SpanUtils();
            utils.append(mBodyFatItem.ratioOfFat + "  ");
            utils.setFontSize(30, true);
            utils.append("%");
            utils.setFontSize(14, true);
            SpannableStringBuilder spannableStr = utils.create();
            bodyFat.setText(spannableStr);
            title.setText(getString(R.string.bodyFat));
        }

        // A separate adapter fills the share layout; here only description rows and the title span
        // the full width.
        FatScaleDetailInfoAdapter shareAdapter = new FatScaleDetailInfoAdapter(false);
        GridLayoutManager shareLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(shareLayoutManager);
        recyclerView.setAdapter(shareAdapter);
        shareLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = shareAdapter.getItemViewType(position);
                if (itemType == 21 ||
                        itemType == 25) {
                    return 3;
                }
                return 1;
            }
        });

        // Entries are cloned so that closing the description rows in the image leaves the
        // on-screen rows as they are. An entry that fails to clone is left out of the image.
        List<NormalMultipleEntity> shareList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            NormalMultipleEntity entity = mDataList.get(i);
            try {
                NormalMultipleEntity entity1 = (NormalMultipleEntity) entity.clone();
                if (entity1.type == 21) {
                    entity1.put("isOpen", false);
                }
                shareList.add(entity1);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

        }
        shareAdapter.addData(shareList);

        // The QR bitmap is encoded and the view is rendered off the main thread. The resulting Uri
        // arrives through mHandler and is passed to shareUri.
        ThreadUtils.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                // The QR code is 87dp square, drawn in the share colour with a white icon as its
                // centre logo.
                Bitmap itemImage = QRCodeEncoder.syncEncodeQRCode("test", SizeUtils.dp2px((87)),
                        getResources().getColor(R.color.color_share_QR_code),
                        BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code_white));
                qrcode.setImageBitmap(itemImage);
                RecordReportUtils.sendViewImage(BodyFatScaleDetailInfoActivity.this, shareView, mHandler);
            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only "body_fat_data_report_view" events are handled; their data carries the share type,
        // the bitmap and the path.
        if ("body_fat_data_report_view".equals(event.getType())) {
            Integer shareType = (Integer) event.getData().get("share_type");
            Bitmap bitmap = (Bitmap) event.getData().get("bitmap");
            String fileName = null;
            String path = (String) event.getData().get("path");
            // Share type 1 shares the bitmap alone; type 2 shares it with its path and mode 0; any
            // other type uses mode 1.
            if (shareType == 1) {
                // The file name is the user ID plus the current time, for example
                // "<userId>-2024-03-02-09-05-03".
                fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(new Date(), CustomUtils.getDateFormat("yyyy-MM-dd-HH-mm-ss"));
                ShareUtils.shareImage(bitmap, fileName);
            } else if (shareType == 2) {
                fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(new Date(), CustomUtils.getDateFormat("yyyy-MM-dd-HH-mm-ss"));
                ShareUtils.shareImage(path, bitmap, fileName, 0);
            } else {
                fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(new Date(), CustomUtils.getDateFormat("yyyy-MM-dd-HH-mm-ss"));
                ShareUtils.shareImage(path, bitmap, fileName, 1);
            }

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection provides mPresenter, which every load, delete and title call in this
        // activity uses.
        DaggerFatScaleDetailInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two keys match what initData reads from a restored bundle.
        outState.putBoolean("isHistory", isHistory);
        outState.putLong("time", timeLong);
    }


    private void shareUri(Uri uri) {
        String title = getString(R.string.share_report_title);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The new-task flag and read grant let the receiving app open the image Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resInfo = this.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // The chooser opens only if at least one activity can handle a JPEG send; otherwise
        // nothing happens.
        if (resInfo.size() > 0) {
            startActivity(Intent.createChooser(intent, title));
        }
    }


    /**
     * Entities classified as outside the normal labels; the title row shows its size as the
     * warning count when preData builds it.
     */
    public List<NormalMultipleEntity> warningList = new ArrayList<>();


    /**
     * Entities classified as normal by justWarning.
     */
    public List<NormalMultipleEntity> otherList = new ArrayList<>();

    public List<String> normalStandardList = new ArrayList<>();

    /**
     * Sorts an entity by its description label: a label in normalStandardList goes to otherList,
     * and any other label goes to warningList.
     */
    private void justWarning(NormalMultipleEntity entity, String param) {

        if (normalStandardList.contains(param)) {
            //正常
            otherList.add(entity);
        } else {
            warningList.add(entity);
        }
    }


    /**
     * Only body shape (type 16) can count as normal, and only when its index is one of
     * shapeStandardList. For example, index 5 goes to otherList and index 4 goes to warningList.
     * Every other type always goes to warningList.
     */
    private void justWarning(int type, NormalMultipleEntity entity, double index) {
        Log.wtf("justWarning", "" + index);
        if (type == 16) {
            for (int i = 0; i < shapeStandardList.length; i++) {
                if (shapeStandardList[i] == index) {
                    Log.wtf("des standard", "" + index);
                    otherList.add(entity);
                    return;
                }
            }

        }
        warningList.add(entity);

    }

    /**
     * The list entity's own type is always 20, the tile type. The type argument goes into the test
     * bean and identifies the metric.
     */
    private NormalMultipleEntity getNorMultipleEntity(BodyFatItem item, int type,
                                                      int type_name_res,
                                                      int type_icon_res,
                                                      String value,
                                                      String company,
                                                      String desRange) {
        // Holds the test bean under "testItem" and the source measurement under "item", the keys
        // the click handler and adapter read.
        NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(20);
        BodyFatTestBean testBean = new BodyFatTestBean(type, type_icon_res, getResources().getString(type_name_res), value, company, desRange);
        normalMultipleEntity.put("testItem", testBean);
        normalMultipleEntity.put("item", item);
        return normalMultipleEntity;
    }

    /**
     * Builds a bare entity of the given type, starting collapsed.
     */
    private NormalMultipleEntity getNorMultipleEntity(int type) {
        NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(type);
        normalMultipleEntity.put("isOpen", false);
        return normalMultipleEntity;

    }

    /**
     * Same as above, but also stores the measurement under "item".
     */
    private NormalMultipleEntity getNorMultipleEntity(int type, BodyFatItem item) {
        NormalMultipleEntity normalMultipleEntity = new NormalMultipleEntity(type);
        normalMultipleEntity.put("item", item);
        normalMultipleEntity.put("isOpen", false);
        return normalMultipleEntity;
    }

    /**
     * Title entities hold their text under "title" and the count under "size".
     */
    private NormalMultipleEntity getNorTitleEntity(int TYPE, String title, String warningCount) {
        NormalMultipleEntity navTitlEntity = new NormalMultipleEntity(TYPE);
        navTitlEntity.put("size", warningCount);
        navTitlEntity.put("title", title);
        return navTitlEntity;
    }

    /**
     * Body-shape indices that justWarning counts as normal.
     */
    public double[] shapeStandardList = {3, 5, 6, 8, 9};


    @Override
    public void setTopTitle(String s, BodyFatUserBean userBean) {
        // Stores the user for sharing, then attaches it to entry 0 under the bean's class name and
        // resets that entry. This is skipped if the grid has not been filled yet.
        mCurUser = userBean;
        publicToolbarTitle.setText(s);
        if (adapter.getItemCount() > 0) {
            NormalMultipleEntity entity = adapter.getItem(0);
            entity.put(BodyFatUserBean.class.getName(), userBean);
            adapter.setData(0, entity);
        }
    }

    private void showToastTip(BodyFatItem data) {
        // Past records get no tips; only a fresh measurement does.
        if (isHistory) {       // 如果是历史数据直接返回
            return;
        }
        // The birth date comes from the current user, not from the user matched to this item.
        Date birthday = StringUtil.parseDate(BodyFatDataParser.getCurrentUserBean().DateBirth);
        // When there is no fat ratio and the birth date passes DateUtil.isDateWithinYears, device
        // type "3" gets its own tip and every other device gets the general one; no further tips
        // follow.
        if (data.ratioOfFat <= 0 && DateUtil.isDateWithinYears(birthday)) {
            if ("3".equals(data.localDeviceType)) {
                AppConstKt.showToast(R.string.no_fat_tip_test);
            } else {
                AppConstKt.showToast(R.string.no_fat_tip);
            }
            return;
        }
        // Device type "3" reports its result through the JSON in originalData; other devices only
        // get a tip when the fat ratio is missing.
        if (data.localDeviceType.equals("3")) {
            // Without a payload, a missing fat ratio falls back to the same tip other devices get.
            if (StringUtils.isEmpty(data.originalData)) {
                if (data.ratioOfFat <= 0) {
                    AppConstKt.showToast(R.string.object_too_common);
                }
            } else {
                try {
                    // The tip comes from the payload's "code" and from "details.rValue".
                    JSONObject datils = new JSONObject(data.originalData);
                    int code = datils.optInt("code");
                    int optInt = datils.optJSONObject("details").optInt("rValue");
                    // Codes 4006 and 4007 show the body tip; 4008, 4009, or code 0 with rValue -1
                    // show the same tip as a missing fat ratio; 4013 shows the too-big tip; any
                    // other code shows nothing.
                    if (code == 4006 || code == 4007) {
                        AppConstKt.showToast(R.string.body);
                    } else if (code == 4008 || code == 4009 || (code == 0 && optInt == -1)) {
                        AppConstKt.showToast(R.string.object_too_common);
                    } else if (code == 4013) {
                        AppConstKt.showToast(R.string.object_too_big);
                    }
                } catch (Exception e) {
                    // A malformed payload only logs the stack trace, and no tip is shown.
                    e.printStackTrace();
                }
            }
        } else {
            // Non-"3" devices show this tip whenever the fat ratio is zero or less.
            if (data.ratioOfFat <= 0) {
                AppConstKt.showToast(R.string.object_too_common);
            }
        }
    }
}
