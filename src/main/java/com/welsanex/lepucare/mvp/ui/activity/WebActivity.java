/*
 * Loads an H5 page into a WebView, shows the page title in the toolbar, and lets the user share
 * the page's article to WeChat, QQ, Weibo or the clipboard. ARouter fills the url, ArticleID and
 * ACID extras in initData, before anything reads them. If an ArticleID is present, the injected
 * detail presenter fetches the article and hands it back through loadComplete, which stores it in
 * mArticle. The toolbar share button opens a bottom dialog only after mArticle is set, and each
 * share method reads its link, title, description and cover. Lifecycle callbacks pause, resume and
 * tear down the WebView, and onActivityResult passes results to the QQ or Weibo SDK handler.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerWebComponent;
import com.welsanex.lepucare.mvp.contract.ArticleDetailContract;
import com.welsanex.lepucare.mvp.presenter.ArticleDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.WebPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ShareUtils;
import com.welsanex.lepucare.util.WebUtil;
import com.welsanex.lepucare.wxapi.LingyuQQ;
import com.welsanex.lepucare.wxapi.LingyuWeChat;
import com.welsanex.lepucare.wxapi.LingyuWeibo;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evvelor.lib.duoek.dialog.DialogHelper;
import com.evvelor.lib.duoek.utils.ToastUtils;

import java.io.IOException;
import java.net.URL;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/WebActivity")
public class WebActivity extends BaseActivity<WebPresenter> implements ArticleDetailContract.View {
    /**
     * Route extra; it is passed through Const.h5Url before being loaded.
     */
    @Autowired
    String url;
    @Autowired
    String ArticleID;
    /**
     * Route extra; specific values change the share button background and turn on exit tracking in
     * onBackPressed.
     */
    @Autowired
    int ACID;
    /**
     * Injected by Dagger in setupActivityComponent; its results come back through loadComplete.
     */
    @Inject
    ArticleDetailPresenter detailPresenter;
    @BindView(R.id.public_toolbar_back_img)
    ImageView mIvBack;

    @BindView(R.id.public_toolbar_title)
    TextView mTvTitle;

    @BindView(R.id.public_toolbar_right_tv)
    TextView mShare;

    /**
     * Rebuilt each time the share dialog opens; onClickShare checks it so a second dialog is not
     * stacked on one that is showing.
     */
    DialogHelper mShareDialog;

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Null until loadComplete runs; every share method dereferences it without a check.
     */
    BeanMyArticle mArticle;

    private String userId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first so url, ArticleID and ACID hold the routed values before the checks and
        // the load below.
        ARouter.getInstance().inject(WebActivity.this);
        if(ACID == 267 || ACID == 270) {
            mShare.setBackgroundResource(R.mipmap.share);
        }
        WebSettings settings = mWebView.getSettings();

        //开启JS
        settings.setJavaScriptEnabled(true);

        settings.setLoadWithOverviewMode(true);

        WebUtil.configureWebView(mWebView, false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mTvTitle != null) {
                    // When the page reports a title equal to the str_0ab3 resource, the toolbar
                    // shows str_0809 instead; any other title is shown as reported.
                    if (title.equals(getString(R.string.str_0ab3))){
                        mTvTitle.setText(getString(R.string.str_0809));
                    } else {
                        mTvTitle.setText(title);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * 页面完成加载回调
             */
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Together with showLoading in onPageStarted, this brackets each page load, so a
                // redirect chain shows and hides the indicator once per page.
                hideLoading();
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        });

        LogUtils.i("url=====", url);
        mWebView.loadUrl(Const.h5Url(url));
        // Without an ArticleID no detail is requested, so mArticle stays null and the share
        // dialog is not opened.
        if (ArticleID != null) {
            detailPresenter.loadArticleDetail(ArticleID);
        }
        userId = LoginUtil.getUserId();
        // Observers use this activity as lifecycle owner, so events stop arriving once it is
        // destroyed.
        addLiveDataObserver();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebComponent.builder().appComponent(appComponent).view(this).build().inject(WebActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The exit event is recorded on every back press when ACID matches, even when the press
        // only steps back in WebView history.
        if(ACID == 100) {
            //埋点文章详情页退出
            DataCollector.INSTANCE.buriedWithPageUrl(this.getClass().getSimpleName(), "exitArticle");
        }
        // Back first walks the WebView history; the activity closes only when no history is left.
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtils.i("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // QQ分享的请求码
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, LingyuQQ.getInstance().getUiListener());
        } else {
            // Every other request code is treated as a Weibo share result.
            LingyuWeibo.getInstance().getShareHandler().doResultIntent(data, LingyuWeibo.getInstance().getShareCallback());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addLiveDataObserver() {
        LiveEventBus      // 微博分享状态回调
                .get("weibo_share_resp")
                .observe(this, o -> {

                });

        LiveEventBus      // QQ分享状态回调
                .get("qq_share_resp")
                .observe(this, o -> {

                });

        LiveEventBus      // 微信分享状态回调
                .get("wechat_share_resp")
                .observe(this, o -> {
                    // The cast expects events on this key to carry a WeChat SDK response; any
                    // other payload type throws ClassCastException.
                    final BaseResp resp = (BaseResp) o;
                    resp.transaction.contains("article_link");
                });
    }

    public void initShareDialog() {
        int layoutRes = R.layout.layout_015b;
        mShareDialog = DialogHelper.newInstance(getApplicationContext(), layoutRes);
        // Each item dismisses the dialog after its action, whether or not the target app was found
        // installed.
        mShareDialog.setCancelableOutside(true).setShowBottom(true).setGravity(80)
                .setOnClickListener(R.id.share_item_timeline, view -> {
                    // 分享到朋友圈
                    if (LingyuWeChat.getInstance().isWeChatInstalled(true)) {
                        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                    }
                    mShareDialog.dismissDialog();
                })
                .setOnClickListener(R.id.share_item_session, view -> {
                    // 分享到好友
                    if (LingyuWeChat.getInstance().isWeChatInstalled(true)) {
                        shareToWechat(SendMessageToWX.Req.WXSceneSession);
                    }
                    mShareDialog.dismissDialog();
                })
                .setOnClickListener(R.id.id_1345, view -> {
                    // 关闭分享弹窗
                    mShareDialog.dismissDialog();
                })
                .setOnClickListener(R.id.share_item_qq, view -> {
                    // QQ分享
                    if (LingyuQQ.getInstance().isQQInstalled(this)) {
                        shareToQQ();
                    }
                    mShareDialog.dismissDialog();
                })
                .setOnClickListener(R.id.share_item_weibo, view -> {
                    if (LingyuWeibo.getInstance().isWeiboInstalled()) {
                        shareToWeibo();
                    }
                    mShareDialog.dismissDialog();
                })
                .setOnClickListener(R.id.share_item_to_copy_link, view -> {
                    shareCopyLink();
                    Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                    mShareDialog.dismissDialog();

                })
                .show(getSupportFragmentManager(), "mShareDialog");
    }


    public void shareToWechat(int scene) {

        // Runs off the main thread because the cover is downloaded over the network, which Android
        // forbids on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = mArticle.LinkURL;

                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = mArticle.ArticleTitle;
                msg.description = mArticle.ArticleDescription;

                Bitmap ThumbBitmap = null;
                LogUtils.i("shareToWechat mArticle.Cover == "+mArticle.Cover);
                try {
                    // A MalformedURLException is an IOException and falls back to the bundled
                    // drawable; data that downloads but is not an image makes decodeStream return
                    // null, which the check below handles.
                    ThumbBitmap = BitmapFactory.decodeStream(new URL(mArticle.Cover).openStream());
                } catch (IOException e) {
                    e.printStackTrace();
                    ThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sport_item_icon);
                }
                // 封面无法解码为图片时使用默认图
                if (ThumbBitmap == null) {
                    ThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sport_item_icon);
                }


                // The thumbnail is forced to 120 by 150 pixels, regardless of the cover's aspect
                // ratio, before being converted to bytes.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(ThumbBitmap, 120, 150, true);

                msg.thumbData = ShareUtils.bitmapToBytes(thumbBmp, true);

                // The "article_link" transaction tag is what the wechat_share_resp observer looks
                // for in resp.transaction.
                LingyuWeChat.getInstance().shareMessage(msg, "article_link", scene);
            }
        }).start();

    }

    public void shareCopyLink(){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", mArticle.LinkURL);
        cm.setPrimaryClip(mClipData);
    }

    public void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, mArticle.ArticleTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mArticle.ArticleDescription);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mArticle.LinkURL);
        // QQ receives the cover URL itself and fetches the image, unlike WeChat, which gets
        // downloaded thumbnail bytes.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mArticle.Cover);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, this.getPackageName());
        LingyuQQ.getInstance().shareToQQ(this, params);
    }


    public void shareToWeibo() {
        // Weibo sharing goes through UMeng's ShareAction with the cover as a network image, which
        // is compressed by scaling.
        UMImage image = new UMImage(this, mArticle.Cover);//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(mArticle.LinkURL);
        web.setTitle(mArticle.ArticleTitle);//标题
        web.setThumb(image);
        web.setDescription(mArticle.ArticleDescription);
        new ShareAction(WebActivity.this).setPlatform(SHARE_MEDIA.SINA)
                .withMedia(web)
                .share();
    }

    public void addSuccess() {
        ToastUtils.show(WebActivity.this, "分享成功，已增加2次免费AI分析次数!");
    }

    @OnClick(R.id.public_toolbar_right_tv)
    public void onClickShare() {
        // Clicks are ignored until the article detail has loaded and while the dialog is already
        // showing.
        if (mArticle == null || (mShareDialog != null && mShareDialog.isShowing())) {
            return;
        }
        initShareDialog();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its parent before destroy(); the parent cast assumes it is
        // still attached at this point.
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }

    @TargetApi(11)
    @Override
    public void onPause() {
        mWebView.onPause();
        // pauseTimers applies to every WebView in the process, so resumeTimers in onResume must
        // balance it.
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        mWebView.resumeTimers();
        super.onResume();
        // The toolbar back control becomes a close icon that finishes the activity directly,
        // skipping the WebView history that hardware back walks; it is reapplied on every resume.
        mIvBack.setImageResource(R.drawable.ic_close);
        findViewById(R.id.public_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadComplete(boolean isSuccess, BeanMyArticle article) {
        // isSuccess is not checked, so whatever article is passed in becomes mArticle and decides
        // whether the share dialog can open.
        this.mArticle = article;
    }
}
