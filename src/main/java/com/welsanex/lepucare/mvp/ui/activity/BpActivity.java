/*
 * Shows one day's blood pressure readings as a chart drawn by a local HTML page inside a WebView.
 * initData puts today's date in the toolbar title, builds the asset URL with a language parameter
 * and loads it. When the page finishes loading, getBPList fetches the day named by the title and
 * passes its systolic, diastolic and time series to the page's draw function as JSON. Tapping the
 * title opens a date picker, and the chosen date replaces the title and triggers a redraw, so the
 * title text is the shared selected date.
 */
package com.welsanex.lepucare.mvp.ui.activity;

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
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.BPDataWebView;
import com.welsanex.lepucare.ble.bean.data.BPData;
import com.welsanex.lepucare.ble.bean.data.BPYMD;
import com.welsanex.lepucare.ble.data.viewData.ViewData;
import com.welsanex.lepucare.di.component.DaggerBpComponent;
import com.welsanex.lepucare.mvp.contract.BpContract;
import com.welsanex.lepucare.mvp.presenter.BpPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.WebUtil;
import com.welsanex.lepucare.view.DatePopForBP;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

@Route(path = "/app/BpActivity")
public class BpActivity extends BaseActivity<BpPresenter> implements BpContract.View {

    /**
     * Its text is also the selected date in yyyy-MM-dd form, which is read back when the page
     * finishes loading and used to seed the date picker.
     */
    @BindView(R.id.public_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.public_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Filled from the Intent by ARouter injection, but initData assigns it again before loading.
     */
    @Autowired
    String url;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bp;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Places a calendar icon at the start of the title and a down arrow at the end, marking
        // the title as the date picker's trigger.
        mTvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar, 0, R.drawable.arrow_down2,
                0);
        mTvTitle.setCompoundDrawablePadding(15);
        String currentDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()));
        setTitle(currentDate);

        StringBuilder stringBuilder = new StringBuilder();
        // The lang query value is "1" when LocaleManager reports Chinese and "3" otherwise. The
        // resulting string is stored in url and loaded below.
        stringBuilder.append("file:///android_asset/chart/");
        stringBuilder.append("bloodPressure.html?");
        stringBuilder.append("lang=");
        stringBuilder.append(LocaleManager.isChinese() ? "1" : "3");
        url = stringBuilder.toString();

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be enabled because the readings reach the page through a javascript: URL
        // that calls draw.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        WebUtil.configureWebView(mWebView, false);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The data is requested only after the page has finished, so that draw exists when the
        // javascript: URL runs.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                getBPList(mTvTitle.getText().toString());
            }
        });
        mWebView.loadUrl(url);
    }

    private void getBPList(String date) {

        // The lookup by date runs on the IO scheduler, because the subscribeOn nearest the source
        // decides where map runs. The later subscribeOn(mainThread) makes showLoading in
        // doOnSubscribe run on the main thread. Results come back on the main thread, and
        // doFinally hides the loading view on completion or error. On error nothing is drawn.
        Observable.just(date).map(s -> {
            BPYMD bpymd = ViewData.getBpByDate(s);
            return bpymd;
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .subscribe(new Observer<BPYMD>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BPYMD bpymd) {
                        // Builds three parallel lists in which index i of high, low and time all
                        // describe the same reading. A day with no readings still sends empty
                        // lists.
                        BPDataWebView webVIew = new BPDataWebView();
                        List<String> sbpList = new ArrayList<>();
                        List<String> dbpList = new ArrayList<>();
                        List<String> timeList = new ArrayList<>();
                        for(int i = 0; i < bpymd.getList().size(); i++){
                            BPData bpData = bpymd.getList().get(i);
                            sbpList.add(bpData.getSbp());
                            dbpList.add(bpData.getDbp());
                            timeList.add(bpData.getDate());
                        }
                        webVIew.date = bpymd.getDate();
                        webVIew.high = sbpList;
                        webVIew.low = dbpList;
                        webVIew.time = timeList;
                        // The fastjson output is spliced directly into the javascript: URL as the
                        // single argument to draw, so it must be valid JavaScript object syntax.
                        String json = JSON.toJSONString(webVIew);
                        LogUtils.i("json:"+json);
                        mWebView.loadUrl("javascript:draw("+json+")");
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
     * AntiShakeUtil drops repeated taps. The popup opens on the title's current date, and a
     * selection first updates the title and then reloads the chart for that date.
     */
    @OnClick(R.id.public_toolbar_title)
    public void onClickTitle(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        new DatePopForBP(this, mTvTitle.getText().toString())
                .setOnDateSelectListener(date -> {
                    mTvTitle.setText(date);
                    getBPList(date);
                }).showPopupWindow(mToolbar);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the shared AppComponent with this activity as the view,
        // then injects the presenter.
        DaggerBpComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
