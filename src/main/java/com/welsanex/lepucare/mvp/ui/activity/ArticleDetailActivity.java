/*
 * Loads one article through the presenter and shows it. initData injects the route extra, sets up
 * the WebView and then asks the presenter, whose answer arrives in loadComplete. The WebView
 * follows the activity lifecycle: it is paused and resumed with the screen and torn down in
 * onDestroy. Back presses move through its history before leaving the screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerArticleDetailComponent;
import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;
import com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.WebUtil;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * 文章详情: loads one article by its "ArticleID" extra and shows its title, publish date and HTML
 * content; an article without content but with a link opens the link instead.
 */
@Route(path = "/app/ArticleDetailActivity")
public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter> implements ArticleDetailContract.View {

    /**
     * Filled by ARouter from the extra of the same name, and null until inject runs.
     */
    @Autowired
    String ArticleID;

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_date) TextView mTvDate;
    @BindView(R.id.webview) WebView mWebView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArticleDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills ArticleID from the launching Intent before it is read.
        ARouter.getInstance().inject(this);
        setTitle(R.string.article_detail_title);

        // The WebView is configured before the request is made, so it is ready when loadComplete
        // fills it.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        WebUtil.configureWebView(mWebView, false);
        mWebView.setWebViewClient(new WebViewClient());

        // With no id nothing is requested, so the screen stays empty after the toast.
        if (TextUtils.isEmpty(ArticleID)) {
            ToastHelper.showToast(R.string.article_detail_load_failed);
            return;
        }
        mPresenter.loadArticleDetail(ArticleID);
    }

    @Override
    public void loadComplete(boolean success, BeanMyArticle data) {
        // A failed call and an empty payload both end in the same toast and leave the title, date
        // and page blank.
        if (!success || data == null) {
            ToastHelper.showToast(R.string.article_detail_load_failed);
            return;
        }
        mTvTitle.setText(data.ArticleTitle);
        mTvDate.setText(data.PublishDate);
        // Content takes priority over the link. If both are empty, only the title and date are
        // shown.
        if (!TextUtils.isEmpty(data.ArticleContent)) {
            mWebView.loadDataWithBaseURL(null, data.ArticleContent, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(data.LinkURL)) {
            mWebView.loadUrl(data.LinkURL);
        }
    }

    @Override
    public void onBackPressed() {
        // Links followed inside the content are walked back first.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        // Pauses the page's extra processing while the screen is hidden; onResume below undoes
        // this.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The order matters: the WebView is removed from its parent before destroy, because a
        // WebView should not be destroyed while it is still attached to the view tree.
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
