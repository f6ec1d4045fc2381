/*
 * Shows one week's blood-pressure report: a horizontal chart and a pie of measurement counts,
 * coloured verdict texts for control, volatility, trend and rhythm, and a measuring suggestion.
 * initData marks the newest stored record of the saved member and logged-in user as read. With a
 * network it asks the presenter for the week, whose answer arrives in bpWeekDetails; without one,
 * noNetwork fills the screen from that stored record. Both paths end by picking the first bound
 * device of a kept type and loading the trend fragment with the week's start date. The share icon
 * renders the scroll view to a bitmap, saves it and sends it through a chooser, and back
 * navigation reopens the main screen when it is not on top.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.di.component.DaggerWeeklyDetailsComponent;
import com.welsanex.lepucare.mvp.contract.WeeklyDetailsContract;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.WeeklyDetailsPresenter;
import com.welsanex.lepucare.mvp.ui.fragment.WeeklyDetailsTrendFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.Utils;
import com.welsanex.lepucare.view.HorizontalChartView;
import com.welsanex.lepucare.view.PieView;
import com.evvelor.lib.duoek.model.BpmManageRecord;
import com.evvelor.lib.duoek.utils.BpmReportUtils;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.NetWorkUtils;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * Registered with ARouter under this path; initData calls inject(this) so the router can fill this
 * instance.
 */
@Route(path = "/app/WeeklyDetailsActivity")
public class WeeklyDetailsActivity extends BaseActivity<WeeklyDetailsPresenter> implements WeeklyDetailsContract.View {
    /**
     * The bound views below are set by WeeklyDetailsActivity_ViewBinding and set to null by its
     * unbind, so they can only be touched between those two points.
     */
    @BindView(R.id.public_toolbar_right_iv)
    ImageView ivshare;
    @BindView(R.id.chartview)
    HorizontalChartView chartview;
    @BindView(R.id.pieview)
    PieView pieview;
    @BindView(R.id.tv_details_control)
    TextView tvDetailsControl;
    @BindView(R.id.tv_details_volatility)
    TextView tvDetailsVolatility;
    @BindView(R.id.tv_details_trend)
    TextView tvDetailsTrend;
    @BindView(R.id.tv_details_rhythm)
    TextView tvDetailsRhythm;
    @BindView(R.id.tv_details_rhythm_text)
    TextView tvDetailsRhythmText;
    @BindView(R.id.tv_measure_advice_text)
    TextView tvMeasureAdviceText;
    @BindView(R.id.scrollview)
    ScrollView scrollview;


    /**
     * Read from the intent extras in initData and passed unchanged to the presenter's week
     * request.
     */
    String memberId;
    String weeklyId;
    /**
     * Opened in initData, used by the read-marking transaction and by noNetwork, then closed at
     * the end of initData.
     */
    private Realm realm1;
    /**
     * Labels from a string-array resource, handed to PieView next to pieData.
     */
    private String[] pieName;
    /**
     * Eight counts in a fixed order: total, normal, normal-high, light, medium, high, low,
     * unusual; HorizontalChartView receives them in that order.
     */
    private List<Integer> chartList = new ArrayList<>();
    /**
     * Six category counts in the same order as the chart, without the total and the unusual count;
     * the total goes to PieView as a separate argument.
     */
    private List<Integer> pieData = new ArrayList<>();
    private String endDate;
    /**
     * Bundle keys under which loadFragment passes the week start and the device type to the trend
     * fragment.
     */
    public static final String KEY_START_DATA = "key_start_data";
    public static final String KEY_DEVICE_TYPE = "key_device_type";
    /**
     * Static, so the value is shared by every instance; whichever report path ran last sets it,
     * and loadFragment reads it.
     */
    public static String startDate;
    private MyDevice mDevice;
    /**
     * Filled from getSupportDevices when a report is shown; its first entry becomes mDevice.
     */
    private List<MyDevice> mSupportDevice = new ArrayList<>();

    /**
     * Copies BindDeviceUtils.deviceList and drops each device whose type, parsed as an int, is not
     * 8, 1, 12 or 13, keeping the source order so index 0 is the first kept device.
     * Integer.parseInt throws NumberFormatException for a type that is not a number.
     */
    private List<MyDevice> getSupportDevices() {
        // Works on a copy, so the removals below leave the shared device list untouched.
        List<MyDevice> support = new ArrayList<>(BindDeviceUtils.deviceList);
        for (Iterator<MyDevice> iterator = support.iterator(); iterator.hasNext(); ) {
            MyDevice device = iterator.next();
            int deviceType = Integer.parseInt(device.getDeviceType());
            switch (deviceType) {
                case 8:
                case 1:
                case 12:
                case 13:
                    break;
                default:
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that list.remove would cause inside this loop.
                    iterator.remove();
                    break;
            }

        }
        return support;
    }

    /**
     * If no supported device was found, mDevice stays null and the trend is loaded without a
     * device type.
     */
    private void loadFragment() {
        // FragmentUtils.replace swaps out whatever sits in fragment_trend, so a later report shows
        // one fragment rather than stacking a second.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // Both callers set startDate just before calling, so the fragment gets the start of the
        // week being shown.
        bundle.putString(KEY_START_DATA, startDate);
        bundle.putString(KEY_DEVICE_TYPE, mDevice == null ? null : mDevice.getDeviceType());
        WeeklyDetailsTrendFragment trendFragment = WeeklyDetailsTrendFragment.newInstance(bundle);
        FragmentUtils.replace(fragmentManager, trendFragment, R.id.fragment_trend);

    }

    /**
     * Presenter callback with the downloaded week. The two lists are cleared first so a second
     * delivery does not append to the old values. Nothing is shown unless getIsHaveData() is 1;
     * otherwise the views keep what they already show.
     */
    @Override
    public void bpWeekDetails(BpmManageRecord dailyBean) {
        chartList.clear();
        pieData.clear();
        if (dailyBean.getIsHaveData() == 1) {
            startDate = dailyBean.getStartDate();
            endDate = dailyBean.getEndDate();
            int measureCount = dailyBean.getMeasureCount();
            int normalHigh = dailyBean.getNormalHigh();
            int light = dailyBean.getLight();
            int medium = dailyBean.getMedium();
            int high = dailyBean.getHigh();
            int bloodLow = dailyBean.getBloodLow();
            int unusualCount = dailyBean.getUnusualCount();
            int normal = dailyBean.getNormal();
            int bloodControlCode = dailyBean.getBloodControlCode();
            int bloodWaveCode = dailyBean.getBloodWaveCode();
            int bloodTrendCode = dailyBean.getBloodTrendCode();
            int rhythmCode = dailyBean.getRhythmCode();
            // Example: 10 measurements with 6 normal, 2 normal-high, 1 light, 1 low and none
            // unusual give chartList [10, 6, 2, 1, 0, 0, 1, 0].
            chartList.add(measureCount);
            chartList.add(normal);
            chartList.add(normalHigh);
            chartList.add(light);
            chartList.add(medium);
            chartList.add(high);
            chartList.add(bloodLow);
            chartList.add(unusualCount);
            chartview.setRatio(chartList);
            // For the same example pieData is [6, 2, 1, 0, 0, 1], and 10 is passed as the total.
            pieData.add(normal);
            pieData.add(normalHigh);
            pieData.add(light);
            pieData.add(medium);
            pieData.add(high);
            pieData.add(bloodLow);
            pieview.setData(measureCount, pieData, pieName);
            tvDetailsControl.setText(dailyBean.getBloodControl());
            tvMeasureAdviceText.setText(dailyBean.getSuggest());
            // Maps the control code to a text colour; a code not listed leaves the colour the view
            // already had.
            switch (bloodControlCode) {
                case 1:
                    tvDetailsControl.setTextColor(getColor(R.color.color_details_normal));
                    tvDetailsControl.setTextColor(getColor(R.color.color_details_normal));
                    break;
                case 2:
                    tvDetailsControl.setTextColor(getColor(R.color.color_details_normal));
                    break;
                case 3:
                    tvDetailsControl.setTextColor(getColor(R.color.color_details_abnormal));
                    break;
                case 4:
                    tvDetailsControl.setTextColor(getColor(R.color.color_details_fair));
                    break;
                case 5:
                    tvDetailsControl.setTextColor(getColor(R.color.color_high_pressure));
                    break;
                default:
            }
            tvDetailsVolatility.setText(dailyBean.getBloodWave());
            // Volatility code to colour: 1 normal, 2 abnormal, 3 the high-pressure colour; other
            // codes keep the current colour.
            switch (bloodWaveCode) {
                case 1:
                    tvDetailsVolatility.setTextColor(getColor(R.color.color_details_normal));
                    break;
                case 2:
                    tvDetailsVolatility.setTextColor(getColor(R.color.color_details_abnormal));
                    break;
                case 3:
                    tvDetailsVolatility.setTextColor(getColor(R.color.color_high_pressure));
                    break;
                default:
            }
            tvDetailsTrend.setText(dailyBean.getBloodTrend());
            // Only codes 1 and 2 recolour the trend text.
            switch (bloodTrendCode) {
                case 1:
                    tvDetailsTrend.setTextColor(getColor(R.color.color_details_normal));
                    break;
                case 2:
                    tvDetailsTrend.setTextColor(getColor(R.color.color_details_fair));
                    break;
                default:
            }

            tvDetailsRhythmText.setText(dailyBean.getRhythmContent());
            tvDetailsRhythm.setText(dailyBean.getRhythm());
            // Codes 2 and 4 share the fair colour; other unlisted codes keep the current colour.
            switch (rhythmCode) {
                case 1:
                    tvDetailsRhythm.setTextColor(getColor(R.color.color_details_normal));
                    break;
                case 2:
                    tvDetailsRhythm.setTextColor(getColor(R.color.color_details_fair));
                    break;
                case 3:
                    tvDetailsRhythm.setTextColor(getColor(R.color.color_high_pressure));
                    break;
                case 4:
                    tvDetailsRhythm.setTextColor(getColor(R.color.color_details_fair));
                    break;
                default:
            }
            // If no kept device is found, mDevice keeps its earlier value, which is null on first
            // use.
            mSupportDevice.addAll(getSupportDevices());
            if (mSupportDevice.size() > 0) {
                mDevice = mSupportDevice.get(0);
            }

            loadFragment();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title string is also used as the share chooser's title.
        setTitle(getString(R.string.str_01b9));
        weeklyId = getIntent().getStringExtra("weeklyId");
        memberId = getIntent().getStringExtra("memberId");
        ARouter.getInstance().inject(this);
        ivshare.setBackgroundResource(R.mipmap.public_toolbar_share);
        pieName = getResources().getStringArray(R.array.bpm_blood_pressure);
        realm1 = Constant.getRealm();
        // executeTransaction commits the change, so the newest record for this member and user is
        // stored as read before the report is loaded.
        realm1.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The newest record is found by sorting on createTime, newest first, and taking
                // the first row; the same query is used by noNetwork.
                BpmManageRecord session = realm1.where(BpmManageRecord.class)
                        .equalTo("memberId", MemberUtil.getSavedUserId())
                        .equalTo("userId", LoginUtil.getUserId())
                        .sort("createTime", Sort.DESCENDING).findFirst();
                if (session != null) {
                    session.setReading(true);
                }
            }
        });
        // Online, the result comes later through bpWeekDetails. Offline, noNetwork runs at once on
        // realm1, which is why it must run before the close below.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            mPresenter.requestWeekDetails(weeklyId, memberId);
        } else {
            noNetwork();
        }
        // Closing here ends realm1; noNetwork has already read its Realm record by this point, and
        // the online path does not use realm1.
        realm1.close();
    }

    /**
     * Offline fallback that renders the newest stored record exactly as bpWeekDetails renders a
     * downloaded one. Nothing happens when no record exists or its getIsHaveData() is not 1. It
     * needs realm1 to be open.
     */
    public void noNetwork() {
        BpmManageRecord dailyBean =  realm1.where(BpmManageRecord.class)
                .equalTo("memberId", MemberUtil.getSavedUserId())
                .equalTo("userId", LoginUtil.getUserId())
                .sort("createTime", Sort.DESCENDING).findFirst();
        if (dailyBean != null) {
            if (dailyBean.getIsHaveData() == 1) {
                startDate = dailyBean.getStartDate();
                endDate = dailyBean.getEndDate();
                int measureCount = dailyBean.getMeasureCount();
                int normalHigh = dailyBean.getNormalHigh();
                int light = dailyBean.getLight();
                int medium = dailyBean.getMedium();
                int high = dailyBean.getHigh();
                int bloodLow = dailyBean.getBloodLow();
                int unusualCount = dailyBean.getUnusualCount();
                int normal = dailyBean.getNormal();
                int bloodControlCode = dailyBean.getBloodControlCode();
                int bloodWaveCode = dailyBean.getBloodWaveCode();
                int bloodTrendCode = dailyBean.getBloodTrendCode();
                int rhythmCode = dailyBean.getRhythmCode();
                chartList.add(measureCount);
                chartList.add(normal);
                chartList.add(normalHigh);
                chartList.add(light);
                chartList.add(medium);
                chartList.add(high);
                chartList.add(bloodLow);
                chartList.add(unusualCount);
                chartview.setRatio(chartList);
                pieData.add(normal);
                pieData.add(normalHigh);
                pieData.add(light);
                pieData.add(medium);
                pieData.add(high);
                pieData.add(bloodLow);
                pieview.setData(measureCount, pieData, pieName);
                tvDetailsControl.setText(dailyBean.getBloodControl());
                tvMeasureAdviceText.setText(dailyBean.getSuggest());
                switch (bloodControlCode) {
                    case 1:
                        tvDetailsControl.setTextColor(getColor(R.color.color_details_normal));
                        tvDetailsControl.setTextColor(getColor(R.color.color_details_normal));
                        break;
                    case 2:
                        tvDetailsControl.setTextColor(getColor(R.color.color_details_normal));
                        break;
                    case 3:
                        tvDetailsControl.setTextColor(getColor(R.color.color_details_abnormal));
                        break;
                    case 4:
                        tvDetailsControl.setTextColor(getColor(R.color.color_details_fair));
                        break;
                    case 5:
                        tvDetailsControl.setTextColor(getColor(R.color.color_high_pressure));
                        break;
                    default:
                }
                tvDetailsVolatility.setText(dailyBean.getBloodWave());
                switch (bloodWaveCode) {
                    case 1:
                        tvDetailsVolatility.setTextColor(getColor(R.color.color_details_normal));
                        break;
                    case 2:
                        tvDetailsVolatility.setTextColor(getColor(R.color.color_details_abnormal));
                        break;
                    case 3:
                        tvDetailsVolatility.setTextColor(getColor(R.color.color_high_pressure));
                        break;
                    default:
                }
                tvDetailsTrend.setText(dailyBean.getBloodTrend());
                switch (bloodTrendCode) {
                    case 1:
                        tvDetailsTrend.setTextColor(getColor(R.color.color_details_normal));
                        break;
                    case 2:
                        tvDetailsTrend.setTextColor(getColor(R.color.color_details_fair));
                        break;
                    default:
                }

                tvDetailsRhythmText.setText(dailyBean.getRhythmContent());
                tvDetailsRhythm.setText(dailyBean.getRhythm());
                switch (rhythmCode) {
                    case 1:
                        tvDetailsRhythm.setTextColor(getColor(R.color.color_details_normal));
                        break;
                    case 2:
                        tvDetailsRhythm.setTextColor(getColor(R.color.color_details_fair));
                        break;
                    case 3:
                        tvDetailsRhythm.setTextColor(getColor(R.color.color_high_pressure));
                        break;
                    case 4:
                        tvDetailsRhythm.setTextColor(getColor(R.color.color_details_fair));
                        break;
                    default:
                }
                mSupportDevice.addAll(getSupportDevices());
                if (mSupportDevice.size() > 0) {
                    mDevice = mSupportDevice.get(0);
                }

                loadFragment();
            }

        }


    }

    /**
     * The base activity inflates this layout id.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.bp_activity_bpm_weekly_details;
    }

    /**
     * Builds the Dagger component from the app component with this activity as the contract view,
     * and then injects mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWeeklyDetailsComponent.builder()
                .appComponent(appComponent)
                .weeklyDetailsView(this)
                .build()
                .injectWeeklyDetailsActivity(this);
    }

    /**
     * The binding class routes share-icon clicks here; the switch leaves room for more view ids.
     */
    @OnClick({R.id.public_toolbar_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_right_iv:
                shareUri();
                break;
        }

    }

    /**
     * Captures the full scroll content, saves it under Constant.picsDir with a name of "Bpm-" plus
     * the current time to the second, and offers it to other apps. Two shares in the same second
     * give the same name.
     */
    private void shareUri() {
        Date d = new Date();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Bitmap bitmap = shotScrollView(scrollview);
        File uri = BpmReportUtils.saveBitmapToFile(this, Constant.picsDir, "Bpm-" + df.format(d), bitmap);
        // This authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".com.evvelor.lib.duoek.fileprovider", uri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        // NEW_TASK starts the chooser in its own task; the grant flags let the receiving app open
        // the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(intent, getString(R.string.str_01b9)));
    }

    /**
     * Builds a bitmap as tall as all children together and as wide as the scroll view, so
     * off-screen content is captured too. Example: a 1080-wide view with one 2400-high child gives
     * a 1080×2400 ARGB_8888 bitmap of 10,368,000 bytes. A height of 0, as before layout, makes
     * createBitmap throw.
     */
    public Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Paints each child white so areas without a background are not transparent in the
            // image.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        // Drawing the ScrollView itself renders its children into the canvas at full height.
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * On the first back key-down (repeat count 0), opens the main screen by route if it is not on
     * top, then finishes; returning true consumes the key instead of passing it to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!Utils.isMainActivityOnTop(WeeklyDetailsActivity.this)) {
                me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(WeeklyDetailsActivity.this, "/app/MainActivity");
            }
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Covers back actions that reach onBackPressed directly; the activity finishes first, then the
     * main screen is opened if it is not on top.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!Utils.isMainActivityOnTop(WeeklyDetailsActivity.this)) {
            me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(WeeklyDetailsActivity.this, "/app/MainActivity");
        }
    }
}
