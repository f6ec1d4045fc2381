/*
 * Shows one day of heart-rate data as a chart in a WebView page loaded from assets. On start it
 * reads the user's watch records into memory and picks a date from the intent or from today. Once
 * the page finishes loading, it computes that day's data on an io thread and hands it to the
 * page's JavaScript draw function as JSON. Tapping the date opens a picker built from the loaded
 * records, and a chosen date redraws the chart the same way.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.HrDataWebView;
import com.welsanex.lepucare.ble.bean.data.HeartData;
import com.welsanex.lepucare.ble.bean.data.HeartYMD;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.WebUtil;
import com.welsanex.lepucare.view.DatePopForHR;
import com.evvelor.lib.duoek.model.WatchHrRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

@Route(path = "/app/HRActivity")
public class HRActivity extends BaseActivity {

    @BindView(com.welsanex.db.R.id.public_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.web_heart)
    WebView mWebView;

    /**
     * Set by the router from the intent's "url" extra, but initData overwrites it with the asset
     * page before loading.
     */
    @Autowired
    String url;

    /**
     * 手表心率记录list
     */
    private List<WatchHrRecord> watchHrList;

    /**
     * Keeps only records of the logged-in user that are not deleted and have avgBpm above zero; a
     * record with avgBpm 0 is left out. The resulting list is what DatePopForHR receives, so it
     * must be filled before the date can be tapped.
     */
    public void getHrListData() {
        Realm realm = Constant.getRealm();
        watchHrList = realm.copyFromRealm(realm.where(WatchHrRecord.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("isDelete", Boolean.FALSE)
                .greaterThan("avgBpm", 0)
                .findAll());

        // The records are copied out before close, so the date picker can still read them.
        Constant.closeRealm();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hr;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_bp_calendar, 0, R.mipmap.icon_date_selector, 0);
        mTvDate.setCompoundDrawablePadding(15);

        // Runs before the date is shown, so watchHrList is ready by the time onClickTitle can
        // fire.
        getHrListData();

        // A "key_hr_detail_date" extra takes precedence. Otherwise today is formatted as
        // yyyy-MM-dd, and this text is what getHRList later receives.
        String date = getIntentDate();
        if (date != null) {
            mTvDate.setText(date);
        } else {
            mTvDate.setText(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }


        setTitle(R.string.str_main_menu_hr);

        url = "file:///android_asset/chart/heartRate.html";
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        WebUtil.configureWebView(mWebView, true);

        mWebView.setWebChromeClient(new WebChromeClient());

        // Drawing waits for onPageFinished because draw is defined by the loaded page; calling it
        // earlier would reach no such function.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // mTvDate is checked because unbind sets it to null, and the callback can arrive
                // after that.
                if (mTvDate != null)
                    getHRList(mTvDate.getText().toString());
            }
        });


        mWebView.loadUrl(url);
    }


    @OnClick({R.id.tv_date})
    public void onClickTitle(View v) {
        // A rapid second tap is ignored, so only one picker opens.
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // The picker receives the records and the current date text, and reports the selection
        // through the listener.
        new DatePopForHR(this, watchHrList, mTvDate.getText().toString())
                .setOnDateSelectListener(new DatePopForHR.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        mTvDate.setText(date);
                        getHRList(date);

                    }
                }).showPopupWindow(mTvDate);
    }


    /**
     * map runs ViewData.getHRByDate on an io thread, because the subscribeOn nearest the source
     * decides where it runs. The later subscribeOn(mainThread) makes doOnSubscribe call
     * showLoading on the main thread. observeOn delivers results to the main thread, and doFinally
     * hides the loading view on completion or error alike.
     */
    private void getHRList(String date) {

        Observable.just(date)
                .map(new Function<String, HeartYMD>() {
                    @Override
                    public HeartYMD apply(String s) throws Exception {
                        return ViewData.getHRByDate(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                })
                .subscribe(new Observer<HeartYMD>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HeartYMD heartList) {
                        // Each HeartData becomes a [date, hr] pair; two readings give [[d1, h1],
                        // [d2, h2]].
                        List<List<String>> list = new ArrayList<>();
                        for (int i = 0; i < heartList.getList().size(); i++) {
                            HeartData data = heartList.getList().get(i);
                            List<String> item = new ArrayList<>();
                            item.add(data.getDate());
                            item.add(data.getHr());
                            list.add(item);
                        }
                        // An empty list hides the WebView with GONE instead of drawing an empty
                        // chart.
                        showHideEmptyView(list.size() != 0 ? true : false);
                        HrDataWebView data = new HrDataWebView();
                        data.average = heartList.getAvg();
                        data.min = heartList.getMin();
                        data.max = heartList.getMax();
                        // Lang is 1 for a Chinese locale and 3 for any other.
                        data.Lang = LocaleManager.isChinese() ? 1 : 3;

                        data.heartRate = list;
                        String json = JSON.toJSONString(data);
                        LogUtils.i("json:" + json);
                        // The JSON object is inserted as the argument of a JavaScript call, as in
                        // draw({...}).
                        mWebView.loadUrl("javascript:draw(" + json + ")");

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null when there is no intent, no extras, or no "key_hr_detail_date" value.
     */
    private String getIntentDate() {
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String date = bundle.getString("key_hr_detail_date");
                if (date != null) {
                    return date;
                }
            }
        }
        return null;
    }

    /**
     * true makes the chart VISIBLE; false sets it GONE, so it takes no layout space.
     */
    private void showHideEmptyView(boolean needShow) {
        if (needShow) {
            mWebView.setVisibility(View.VISIBLE);

        } else {
            mWebView.setVisibility(View.GONE);

        }
    }
}
