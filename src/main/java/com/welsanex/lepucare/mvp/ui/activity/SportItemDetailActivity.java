/*
 * Shows one sport type's daily records: a SportDetailViewLayout fed with the records, the selected
 * record's steps, distance, duration and calories, and that day's heart-rate curve drawn by a
 * bundled HTML page in a WebView. initData reads the route extras, asks the presenter for records
 * of the given type and loads the page. refreshList receives the records, fills the sport view and
 * shows the last record. Each scroll of the sport view calls onScrollTarget, which redisplays the
 * record at that index through refreshUI. refreshUI stores the day in currentDate and starts
 * getHRList, which loads that day's heart data off the main thread and passes it as JSON to the
 * page's draw function; onPageFinished repeats that call for currentDate.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.HrDataWebView;
import com.welsanex.lepucare.ble.bean.data.HeartData;
import com.welsanex.lepucare.ble.bean.data.HeartYMD;
import com.welsanex.lepucare.ble.bean.data.SportDetail;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerSportItemDetailComponent;
import com.welsanex.lepucare.mvp.contract.SportItemDetailContract;
import com.welsanex.lepucare.mvp.presenter.SportItemDetailPresenter;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.WebUtil;
import com.welsanex.lepucare.view.SportDetailView;
import com.welsanex.lepucare.view.SportDetailViewLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

@Route(path = "/app/SportItemDetailActivity")
public class SportItemDetailActivity extends BaseActivity<SportItemDetailPresenter> implements SportItemDetailContract.View, SportDetailView.OnScrollToTargetListener {

    /**
     * Filled from the "type" route extra by ARouter's inject in initData. It picks the title, the
     * presenter query, the label layout in refreshUI and the heart-rate query; if unset it is 0
     * and falls to the default branches.
     */
    @Autowired
    int type;
    /**
     * Filled from the "url" extra, but initData overwrites it with the bundled chart page path
     * before loading.
     */
    @Autowired
    String url;
    /**
     * Records from the latest refreshList call. onScrollTarget indexes into this list, so indices
     * reported by the sport view must match its positions. It is null until the first call.
     */
    List<SportDetail> mRealList;
    /**
     * Date string of the record on display. refreshUI sets it and onPageFinished reads it to
     * redraw the heart-rate curve; it is null until a record is shown.
     */
    String currentDate;
    @BindView(R.id.mTvDay)
    TextView mTvDay;
    @BindView(R.id.mLayoutData)
    LinearLayout mLayoutData;
    @BindView(R.id.mTvEmpty)
    TextView mTvEmpty;
    @BindView(R.id.sportDetailView)
    SportDetailViewLayout sportDetailView;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mTvStep)
    TextView mTvStep;
    @BindView(R.id.mTvStepTitle)
    TextView mTvStepTitle;
    @BindView(R.id.mTvStepValue)
    TextView mTvStepValue;
    @BindView(R.id.mTvDistance)
    TextView mTvDistance;
    @BindView(R.id.mTvDistanceValue)
    TextView mTvDistanceValue;
    @BindView(R.id.mTvDistanceValueRight)
    TextView mTvDistanceValueRight;
    @BindView(R.id.mTvCalorieValue)
    TextView mTvCalorieValue;
    @BindView(R.id.mTvTimeValue)
    TextView mTvTimeValue;


    /**
     * The list must not be null, since size() is called on it. An empty list hides the data block
     * and stretches the empty label to the bottom of the screen. Otherwise the sport view gets the
     * whole list and the labels show its last element.
     */
    @Override
    public void refreshList(List<SportDetail> list) {
        this.mRealList = list;
        if (list.size() == 0) {
            LogUtils.i(initTitle(type) + "无数据");
            ViewGroup.LayoutParams layoutParams = mTvEmpty.getLayoutParams();
            // The cast requires mTvEmpty to sit in a FrameLayout; any other parent type throws
            // ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            int[] viewLocation = new int[2];
            sportDetailView.getLocationOnScreen(viewLocation);
            // top is the chart's on-screen y plus the label's top margin plus the chart's height.
            // For example, y 200, margin 20 and height 600 give 820, and the label height is
            // ScreenUtils.getScreenHeight() minus 820.
            int top = viewLocation[1] + params.topMargin + sportDetailView.getHeight();
            int height = ScreenUtils.getScreenHeight() - top;
            ((FrameLayout.LayoutParams) layoutParams).height = height;
            mLayoutData.setVisibility(View.GONE);
        } else {
            mLayoutData.setVisibility(View.VISIBLE);
            sportDetailView.setData(list, type);
            refreshUI(list.get(list.size() - 1));
        }
    }

    /**
     * Maps the type code to a title string: 136 gives R.string.sleep, 147 gives
     * R.string.title_swim_detail and 7 gives R.string.runing_pk. Any other value, such as 0 when
     * no extra was passed, gives R.string.longsit.
     */
    private String initTitle(int type) {
        String typeTitle = "";
        switch (type) {
            case 136:
                typeTitle = getString(R.string.sleep);
                break;
            case 147:
                typeTitle = getString(R.string.title_swim_detail);
                break;
            case 7:
                typeTitle = getString(R.string.runing_pk);
                break;
            default:
                typeTitle = getString(R.string.longsit);
                break;
        }
        return typeTitle;
    }

    /**
     * Order matters: inject must come first because setTitle and loadSportDetails both read type.
     * The typeface is taken from the app component's extras under Const.typeFaceKey and applied to
     * the four value labels.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setTitle(initTitle(type));
        mPresenter.loadSportDetails(type);
        // Registers this activity so that scrolling the sport view reports the chosen index to
        // onScrollTarget.
        sportDetailView.getSleepView().setTargetListener(this);
        Typeface typeFace = (Typeface) ArmsUtils.obtainAppComponentFromContext(this)
                .extras()
                .get(Const.typeFaceKey);
        mTvStepValue.setTypeface(typeFace);
        // OR-ing the flag keeps the label's existing paint flags and adds subpixel text
        // positioning.
        mTvStepValue.setPaintFlags(mTvStepValue.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvTimeValue.setTypeface(typeFace);
        mTvTimeValue.setPaintFlags(mTvTimeValue.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvDistanceValue.setTypeface(typeFace);
        mTvDistanceValue.setPaintFlags(mTvDistanceValue.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvCalorieValue.setTypeface(typeFace);
        mTvCalorieValue.setPaintFlags(mTvCalorieValue.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        url = "file:///android_asset/chart/heartRate.html";
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on, because getHRList draws by loading a javascript: URL that calls
        // draw.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        WebUtil.configureWebView(mWebView, true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Records can arrive before the page has loaded. This callback re-sends the shown day's
        // data once loading ends, so it does not matter which of the two happens first.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // the chart page is ready, redraw the selected day's heart rate
                if (!TextUtils.isEmpty(currentDate)) {
                    getHRList(currentDate);
                }
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * index comes from the sport view and must lie within mRealList; otherwise get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onScrollTarget(int index) {
        refreshUI(mRealList.get(index));
    }

    /**
     * Stores the record's date, starts the heart-rate load, then fills the labels. The date must
     * be in yyyy-MM-dd form for the today/yesterday check. Distance and total time are parsed
     * without a guard, so a null or non-numeric value throws.
     */
    private void refreshUI(SportDetail sportDetail) {
        currentDate = sportDetail.getDate();
        LogUtils.i("sportitemDetail ===" + sportDetail.toString());
        String date = currentDate;
        // Today's date in the same yyyy-MM-dd pattern that the record date is compared with.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = TimeUtils.date2String(new Date(), formatter);

        // This runs before date is replaced by a today or yesterday label, so the query gets the
        // raw date string.
        getHRList(date);


        try {
            // A difference of 0 shows the today label and 1 shows the yesterday label; any other
            // difference, or a ParseException, keeps the raw date.
            long diffDay = DateUtil.getDiffByUnit(date, today, "yyyy-MM-dd", 2);
            if (diffDay == 0) {
                date = getString(R.string.day_today);
            } else {
                if (diffDay == 1) {
                    date = getString(R.string.day_yesterday);
                }
            }
        } catch (ParseException e) {
            LogUtils.e("日期解析错误!!!");
        }
        // Type 147 keeps the step count in the step slot and puts the distance, divided by 1000,
        // in the distance slot.
        if (type == 147) {
            mTvStepValue.setText(sportDetail.getSteps());
            // Example: a distance of "1234" becomes 1.234, which the 0.00 pattern shows as "1.23".
            float kmf = Float.parseFloat(sportDetail.getDistance()) / 1000;
            final NumberFormat formatterKM = new DecimalFormat("0.00");
            mTvDistanceValue.setText(formatterKM.format(kmf));

            mTvStepTitle.setText(R.string.sports_swimodos);
            mTvStep.setText("");
            mTvDistanceValueRight.setText(R.string.unit_meter);
            mTvDistance.setText(R.string.home_sports_swimdistance);
        } else if (type == 7) {
            mTvDistanceValue.setText(sportDetail.getSteps());
            float kmf = Float.parseFloat(sportDetail.getDistance()) / 1000;
            final NumberFormat formatterKM = new DecimalFormat("0.00");
            mTvStepValue.setText(formatterKM.format(kmf));

            mTvStepTitle.setText(R.string.home_sports_swimdistance);
            mTvStep.setText(R.string.unit_meter);
            mTvDistanceValueRight.setText("");
            mTvDistance.setText(R.string.sports_swimodos);
        } else {
            mTvDistanceValue.setText(sportDetail.getSteps());
            float kmf = Float.parseFloat(sportDetail.getDistance()) / 1000;
            final NumberFormat formatterKM = new DecimalFormat("0.00");
            mTvStepValue.setText(formatterKM.format(kmf));

            mTvDistanceValue.setVisibility(View.GONE);
            mTvDistanceValueRight.setVisibility(View.GONE);
            mTvDistance.setVisibility(View.GONE);

            mTvStepTitle.setText(R.string.home_sports_swimdistance);
            mTvStep.setText(R.string.unit_meter);
            mTvDistanceValueRight.setText("");
        }
        mTvDay.setText(date);
        // totalTime is divided by 60 twice, first to minutes and then to hours. For "3725" that
        // gives 62 minutes, shown as "1h 2m"; integer division drops the leftover seconds.
        int totalMis = Integer.parseInt(sportDetail.getTotalTime()) / 60;

        int hour = totalMis / 60;
        int mis = totalMis % 60;
        String time = String.valueOf(hour + "h " + mis + "m");
        mTvTimeValue.setText(time);
        mTvCalorieValue.setText(sportDetail.getCalorie());
    }

    /**
     * Loads heart data for one date and the current type, then hands it to the WebView page as the
     * JSON argument of draw.
     */
    private void getHRList(String currentDate) {
        // The map runs on the io scheduler, because the subscribeOn closest to the source decides
        // where just emits. onNext is observed on the main thread, which the WebView call
        // requires.
        Observable.just(currentDate)
                .map(new Function<String, HeartYMD>() {
                    @Override
                    public HeartYMD apply(@NonNull String s) {
                        // Passing type keeps the heart data specific to the sport type shown on
                        // this screen.
                        return ViewData.getHRByDateAndSportType(s, type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Observer<HeartYMD>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull HeartYMD o) {
                        // Each HeartData becomes a two-item list of its date and heart rate, so an
                        // entry with hr "72" adds [its date, "72"] to heartRate.
                        List<List<String>> list = new ArrayList<>();
                        HrDataWebView hrDataWebView = new HrDataWebView();
                        hrDataWebView.average = o.getAvg();
                        hrDataWebView.min = o.getMin();
                        hrDataWebView.max = o.getMax();
                        // Lang carries the language the user selected, read from LocaleManager.
                        hrDataWebView.Lang = LocaleManager.getLanguageSelect();
                        for (int i = 0; i < o.getList().size(); i++) {
                            HeartData heartData = o.getList().get(i);
                            List<String> temp = new ArrayList<>();
                            temp.add(heartData.getDate());
                            temp.add(heartData.getHr());
                            list.add(temp);
                        }
                        hrDataWebView.heartRate = list;
                        // fastjson turns the whole object, including the list of pairs, into one
                        // JSON object.
                        String data = JSON.toJSONString(hrDataWebView);
                        LogUtils.i("json:" + data);
                        // Loading a javascript: URL runs draw in the current page, with the JSON
                        // inlined as its argument.
                        mWebView.loadUrl("javascript:draw(" + data + ")");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sport_item_detail;
    }

    /**
     * Builds this screen's Dagger component from the app-wide component and this view, then
     * injects it into the activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSportItemDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
