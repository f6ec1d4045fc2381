/*
 * Runs the home screen as a WebView page. Setup hides the soft keyboard, binds the views,
 * configures the WebView with a script bridge named "android", asks the view model for user info
 * and loads the message URL. Callbacks from the view model, HomeRefresh and the call dialog drive
 * the UI: a member result opens the call dialog over a fading backdrop, and an auth update toggles
 * the real-name hint. Page navigations are handed to SDKRoute.browser instead of loading in place.
 * onDestroy clears the listeners held by the view model, the call dialog, HomeRefresh and
 * CustomMessage.
 */
package com.galmenix.android.sdk.module.home;

import android.animation.ObjectAnimator;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.bridge.HHJsBridge;
import com.galmenix.android.sdk.bridge.HHJsListener;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.CallNotify;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.module.call.widget.HomeCallDialog;
import com.galmenix.android.sdk.module.call.widget.OnCallDialogListener;
import com.galmenix.android.sdk.module.home.right.FuncAdapter;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.home.right.MoreFuncDialog;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.message.CustomMessage;
import com.galmenix.android.sdk.module.protocol.ProtocolLoader;
import com.galmenix.android.sdk.module.protocol.widget.HHBaseDialog;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.remoteConfig.RemoteDataListener;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHLoadingView;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

public class HomeActWeb extends HHActivity implements HHJsListener {
    public FrameLayout popBg;
    public WebView webView;
    public HHJsBridge jsBridge;
    public HHLoadingView loadingView;
    public ImageView moreButton;
    public HomeCallDialog callDialog;
    public TextView realNameTips;

    public HomeWebViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_home_layout_web;
    }

    @Override
    public void initViews(@Nullable Bundle state) {
        initSoftInput();
        // initView must run before initWebView and loadMessageUrl, because it assigns webView,
        // loadingView and moreButton, which the later steps read.
        initView();
        initWebView();
        getViewModel().fetchUserInfo();
        // HomeRefresh keeps a single static listener, so this replaces any earlier registration;
        // any notifyRefresh call then reloads this page until releaseResources clears it.
        HomeRefresh.setListener(new HomeRefresh.OnRefresh() {
            @Override
            public void onRefresh(String message) {
                reloadWeb();
            }
        });
        // finish() only schedules the close, so the rest of this method still runs for a user who
        // is not logged in.
        if (!Caches.isLoggedIn(this)) {
            new HHTips().showToastMessage(this, "请先登录后使用");
            finish();
        }
        loadMessageUrl();
    }

    /**
     * Creates the view model lazily on first use and attaches the listener that opens the call
     * dialog and updates the real-name hint; later calls return the same instance.
     */
    public final HomeWebViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new HomeWebViewModel(this);
            viewModel.addListener(new HomeWebViewModel.OnHomeVMListener() {
                @Override
                public void onMembersLoaded(Members members) {
                    showCallDialog(members);
                }

                @Override
                public void onAuthChanged(boolean isAuth) {
                    try {
                        if (null != realNameTips) {
                            // The hint is shown only while the user is not authenticated, and
                            // tapping it asks the view model to open the user info page.
                            realNameTips.setVisibility(isAuth ? View.GONE : View.VISIBLE);
                        }
                        // The more-functions button is hidden on every auth update, whatever the
                        // value of isAuth.
                        hideMoreButton();
                    } catch (Exception e) {
                        Logger.d("onAuthState Error:" + e.getMessage());
                    }
                }
            });
        }
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    public final void initView() {
        // The configured title replaces the current one only when HHConfig.messageTitle is
        // non-empty.
        if (!TextUtils.isEmpty(HHConfig.messageTitle)) {
            setTitle(HHConfig.messageTitle);
        }
        setToolbar(findViewById(R.id.toolbar));
        findViewById(R.id.call_layout).setOnClickListener(v ->
                getViewModel().loadMembers());

        popBg = findViewById(R.id.pop_bg);
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.loading);
        loadingView.setColor(ContextCompat.getColor(this, R.color.hp_black_96));
        loadingView.startAnimation();
        moreButton = findViewById(R.id.hh_more_function);
        if (null != moreButton) {
            moreButton.setOnClickListener(v -> showMoreFunc());
        }
        realNameTips = findViewById(R.id.hh_real_name_tips);
        realNameTips.setText(HHStringUtils.fromHtml(getString(R.string.hh_home_notify_real_name)));
        realNameTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel().openUserInfo();
            }
        });
        // Remote config arrives asynchronously; when it requires a protocol, the protocol dialog
        // is shown and declining it closes the activity.
        RemoteData.fetch(this, new RemoteDataListener() {
            @Override
            public void onLoaded() {
                if (RemoteData.getData() != null && RemoteData.needProtocol()) {
                    ProtocolLoader.checkProtocol(HomeActWeb.this, new HHBaseDialog.HHConfirmListener() {
                        @Override
                        public void onConfirm(boolean confirm) {
                            if (!confirm) {
                                finish();
                            }
                        }
                    });
                }
            }
        });

    }

    public final void showMoreFunc() {
        try {
            // The dialog lists the view model's function items, and a tap forwards the adapter and
            // position to onFuncItemClick.
            new MoreFuncDialog(this).setItems(
                    viewModel.getFuncItems(),
                    (adapter, view, position) -> {
                        onFuncItemClick(adapter, view, position);
                    }
            ).show();
        } catch (Exception e) {
            Logger.d("doMoreFuncClick error:" + e.getMessage());
        }
    }

    private void onFuncItemClick(BaseAdapter adapter, View view, int position) {
        try {
            // Only FuncAdapter rows are handled; an out-of-range position throws inside the try
            // and is only logged.
            if (adapter instanceof FuncAdapter) {
                FuncAdapter funcAdapter = (FuncAdapter) adapter;
                FuncItemInfo itemInfo = funcAdapter.getData().get(position);
                itemInfo.attach(this);
            }
        } catch (Exception e) {
            Logger.d("onFunc click error:" + e.getMessage());
        }
    }

    public final void hideMoreButton() {
        moreButton.setVisibility(View.GONE);
    }

    public final void initWebView() {
        // Called before the null check, so configureWebView receives webView even when the layout has
        // none.
        HHUIUtils.configureWebView(webView);
        if (null != webView) {
            jsBridge = new HHJsBridge(webView, this);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(chromeClient);
            // The bridge gets this activity as its HHJsListener and is exposed to page script
            // under the global name "android".
            webView.addJavascriptInterface(jsBridge, "android");
        }
    }

    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (null != loadingView) {
                // The loading view stays visible for any progress below 100 and is hidden only at
                // exactly 100.
                loadingView.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        }
    };

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            } catch (Exception e) {
                Logger.d("onReceivedSslError error:" + e.getMessage());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("url --->" + url);
            // Every navigation the page starts is logged and opened through SDKRoute.browser;
            // returning true stops the WebView from loading it, so this view keeps the message
            // page.
            SDKRoute.browser(view.getContext(), url);
            return true;
        }
    };

    public final void initSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public final void releaseResources() {
        // All steps share one try block, so an exception in an early step skips the later ones and
        // is only logged.
        try {
            if (null != callDialog) callDialog.clearListener();
            if (null != viewModel) {
                viewModel.removeListener();
            }
            HomeRefresh.clearListener();
            CustomMessage.getInstance().clearCardListener();
            loadingView.stopAnimation();
        } catch (Exception e) {
            Logger.d("Home release error:" + e.getMessage());
        }
    }

    public final void showCallDialog(Members members) {
        // The dialog is anchored to video_layout, and the dimmed backdrop fades in after it is
        // shown.
        getCallDialog().showMembers(members)
                .showAt(findViewById(R.id.video_layout));
        showPopBg();
    }

    public final HomeCallDialog getCallDialog() {
        if (null == callDialog) {
            // Created once and reused; its listener hides the backdrop on dismiss and routes add,
            // edit, call and verify actions to their helpers.
            callDialog = new HomeCallDialog(HomeActWeb.this)
                    .setCallDialogListener(new OnCallDialogListener() {
                        @Override
                        public void onDismiss() {
                            hidePopBg();
                        }

                        @Override
                        public void onAddMember() {
                            SDKRoute.addMember(HomeActWeb.this);
                        }

                        @Override
                        public void onMemberSelected(HHUserPro member) {
                            DialogCommon.showEditMemberDialog(HomeActWeb.this, member);
                        }

                        @Override
                        public void onMultiCall(HHUserPro member) {
                            // Copies the selected member's name, uuid and photo URL into the
                            // object passed along with the call.
                            HHOverHearer overHearer = new HHOverHearer();
                            overHearer.name = member.name;
                            overHearer.uuid = member.uuid;
                            overHearer.photourl = member.photourl;
                            HHCall.create(HomeActWeb.this).call(CallType.all.getCode(), overHearer);
                        }

                        @Override
                        public void onCall(long pid) {
                            HHCall.create(HomeActWeb.this).call(CallType.all.getCode());
                        }

                        @Override
                        public void onVerify(long pid) {
                            CallVerify.callWithVerify(HomeActWeb.this, pid);
                        }
                    });
        }
        return callDialog;
    }

    public final void showPopBg() {
        try {
            popBg.setVisibility(View.VISIBLE);
            // Alpha is reset to 0 before animating, so each show fades from fully transparent to
            // opaque over 800 ms with deceleration and no repeat.
            popBg.setAlpha(0);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(popBg, "alpha", 0, 1f);
            alpha.setDuration(800);// 动画时间
            alpha.setInterpolator(new DecelerateInterpolator());// 设置变化速度
            alpha.setRepeatCount(0);
            alpha.start();
        } catch (Exception e) {
            Logger.d("showPopBg error:" + e.getMessage());
        }
    }

    public final void hidePopBg() {
        try {
            popBg.setVisibility(View.GONE);
            // Resetting alpha here lets the next showPopBg start its fade from transparent.
            popBg.setAlpha(0);
        } catch (Exception e) {
            Logger.d("hidePopBg error:" + e.getMessage());
        }
    }

    @Override
    public void callWithScene(String uuid, String name) {
        HHCall.create(HomeActWeb.this).callWithScene(uuid, name);
    }

    @Override
    public void openBrowser(String url, boolean open) {
        SDKRoute.browser(this, url, !open);
    }

    @Override
    public void goVideo(String type, String data) {
        HHCall.goVideo(this, type, data, 3, true);
    }

    @Override
    public void waitExpert(String uuid) {
        HHCall.waitExpert(this, uuid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean debug = HHConfig.isDebug;
        getMenuInflater().inflate(R.menu.hh_menu_home_user, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.user) {
            SDKRoute.setting(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the CallPermission singleton after the default
        // handling.
        CallPermission.getInstance().onPermissionResult();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CallNotify.cancel();
    }

    public final void reloadWeb() {
        // Re-fetches the current page; this is the action behind the HomeRefresh listener
        // registered in initViews.
        if (null != webView) webView.reload();
    }

    public final void loadMessageUrl() {
        Logger.d("messageUrl - " + OrderUrls.messageUrl(this.getBaseContext()));
        // The message URL is built from the base context each time, once for the log line and once
        // for the load.
        if (null != webView) webView.loadUrl(OrderUrls.messageUrl(this.getBaseContext()));
    }
}
