/*
 * Hosts a WebView for SDK pages: initViews finds the views, configures the WebView and installs
 * its clients, then initData reads the intent extras, loads the URL and may show the face-verify
 * panel. Ordinary URLs load in place, while custom-scheme links become actions such as closing
 * after payment, starting a call or opening the VIP or health upload page, with an external intent
 * as fallback. Page file inputs go through a photo bottom sheet, and onActivityResult answers the
 * stored filePathCallback. Geolocation prompts and face verification wait in fields until
 * onRequestPermissionsResult resumes them.
 */
package com.galmenix.android.sdk.module.browser;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.home.HomeRefresh;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.module.verify.FaceVerify;
import com.galmenix.android.sdk.module.verify.widget.FaceConfirmView;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.utils.HHUIUtils;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.galmenix.matisse.Matisse;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class HHBrowserAct extends HHActivity {
    /**
     * Request codes checked in onActivityResult to tell a picker result, a camera capture and a
     * single selected media item apart.
     */
    public static final int FILE_CHOOSER = 10005;
    public static final int CAMERA_CHOOSER = 10006;
    public static final int PERMISSION_CODE_SELECT_MEDIA = 10007;
    public WebView webView;
    public ProgressBar progressBar;
    public String title;
    /**
     * Set by onShowFileChooser and answered once by the chooser paths, with URIs or with null when
     * the user cancels or permissions are missing.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String cameraImagePath;
    public FaceConfirmView faceConfirmView;
    public String callServiceType;
    /**
     * A geolocation prompt waiting for the location permission result; origin and callback are
     * stored together and cleared together.
     */
    public GeolocationPermissions.Callback geolocationCallback;
    public final String paySuccessUrl = "hhsdkpay://SUCCESS";
    public final String memberPaySuccessUrl = "hhSDKPay://MEMBER-PAY-SUCCESS";
    public final String homeUrl = "hhsdk://home";
    public String geolocationOrigin = "";
    /**
     * needFaceVerifyPermission marks that face verification stopped for permissions;
     * faceVerifyRequested keeps the video flag so the retry uses the same mode.
     */
    public boolean needFaceVerifyPermission = false;
    public boolean faceVerifyRequested = false;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hh_browser_layout;
    }

    public final void setupWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // With location already granted the prompt is answered at once and remembered;
                // otherwise it is parked until onRequestPermissionsResult.
                if (PermissionUtils.haveLocation(getBaseContext())) {
                    callback.invoke(origin, true, true);
                } else {
                    geolocationOrigin = origin;
                    geolocationCallback = callback;
                    PermissionUtils.askLocationPermissions(HHBrowserAct.this);
                }
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar is hidden only at 100, so any later navigation shows it again from its
                // first progress report.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the intent wins; the page title is used only when none was
                // given.
                if (TextUtils.isEmpty(HHBrowserAct.this.title)) {
                    setTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity will answer the callback, so
                // every chooser path must end by calling onReceiveValue.
                HHBrowserAct.this.filePathCallback = filePathCallback;
                showPhotoChooser();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    // Any SSL error cancels the load rather than proceeding.
                    handler.cancel();
                } catch (Exception e) {
                    Logger.d("onReceivedSslError error:" + e.getMessage());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("url --->" + url);
                // URLs that URLUtil accepts load normally in the WebView; anything else is handled
                // here and true is returned so the WebView never loads it itself.
                if (URLUtil.isValidUrl(url)) {
                    return false;
                }
                try {
                    if (TextUtils.equals(url.toLowerCase(), paySuccessUrl.toLowerCase())) {
                        new HHTips().showToastMessage(HHBrowserAct.this, getString(R.string.hh_sdk_pay_success_tips));
                        HomeRefresh.notifyRefresh();
                        finish();
                    } else if (TextUtils.equals(url.toLowerCase(), memberPaySuccessUrl.toLowerCase())) {
                        finish();
                    } else if (TextUtils.equals(url.toLowerCase(), homeUrl.toLowerCase())) {
                        SDKRoute.home(HHBrowserAct.this, null);
                    } else if (TextUtils.equals(url.toLowerCase(), "back://goHome".toLowerCase())) {
                        finish();
                    } else if (url.toLowerCase().startsWith("hhdoctor://call")) {
                        doCall(url);
                    } else if (url.startsWith("hhdoctor://vipSelect")) {
                        openVipPage();
                    } else if(url.startsWith("hhdoctor://healthUploadFile")) {
                        loadHealthReport(url);
                    }
                    else {
                        // Any unrecognised scheme is handed to the system; a parse failure or
                        // missing handler throws and is only logged.
                        startBrowsableIntent(url);
                    }
                } catch (Exception e) {
                    Logger.d(e.toString());
                }
                return true;
            }
        });
    }

    /**
     * For uploading health document.
     * @param url page url carrying the orderId
     */
    public final void loadHealthReport(String url) {
        String[] split = url.split("orderId=");
        if(split.length == 2) {
            // Passing false appends the common parameters to the built report URL.
            loadPage(buildHealthReportUrl(split[1]),false);
        }
    }

    public final String buildHealthReportUrl(String orderId) {
        return OrderUrls.buildUrl("/hhsdk/#/pages/upload/health_report?orderId="+orderId);
    }

    public final boolean isPayMiddlePage(String url) {
        return !TextUtils.isEmpty(url) && url.contains("app/pay-middle-page");
    }

    public final void doCall(String url) {
        try {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("callType");
            String userToken = uri.getQueryParameter("userToken");
            // Without a userToken a plain call of type all is placed; a token routes through the
            // verify service with the given callType, and any parse error also falls back to a
            // plain call.
            if (TextUtils.isEmpty(userToken))
                HHCall.create(this).call(CallType.all.getCode());
            else CallVerify.callWithVerifyService(this, type, userToken);
        } catch (Exception e) {
            Logger.d("doCall error:" + e.getMessage());
            HHCall.create(this).call(CallType.all.getCode());
        }
    }

    /**
     * Start face verify
     */
    public final void startFaceVerify(boolean isVideoVerify) {
        try {
            // Recorded before the permission check so onRequestPermissionsResult can restart with
            // the same mode.
            faceVerifyRequested = isVideoVerify;
            if(PermissionUtils.havePermission(this)) {
                new FaceVerify(this)
                        .startVerify(faceConfirmView.getUserInfo(), callServiceType, isVideoVerify);
            }
            else {
                // Marks that a permission grant should retry face verification.
                needFaceVerifyPermission = true;
                PermissionUtils.askForPermissions(this);
            }
        } catch (Exception e) {
            Logger.d("doGetFaceVerifyUrl Error:" + e.getMessage());
        }
    }


    public final void loadPage(String url, boolean ignoreParam) {
        if (ignoreParam) {
            webView.loadUrl(url);
        } else {
            // Common parameters are joined to the URL with "&" when it already has a query and "?"
            // otherwise, so "/page?b=1" becomes "/page?b=1&" plus the parameters.
            String params = HHStringUtils.buildQueryString(OrderUrls.buildCommonParams(this, url),true);
            Logger.d("request url:" + url + (url.contains("?") ? "&" : "?") + params);
            webView.loadUrl(url + (url.contains("?") ? "&" : "?") + params);
        }
    }

    public void initData() {
        title = getIntent().getStringExtra("HH.TITLE");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("加载中");
        }
        // Nothing loads when the URL extra is missing or empty, leaving the placeholder title.
        String url = getIntent().getStringExtra("URL");
        boolean ignoreParam = getIntent().getBooleanExtra("HH.PARAM.IGNORE", false);
        if (!TextUtils.isEmpty(url)) loadPage(url, ignoreParam);

        // The face-verify panel is shown only when the intent asks for it; its start button feeds
        // the chosen video flag into startFaceVerify.
        boolean hasFaceVerify = getIntent().getBooleanExtra("hh.call.face.verify", false);
        if (hasFaceVerify) {
            callServiceType = getIntent().getStringExtra("next.call.service.type");
            faceConfirmView.setVisibility(View.VISIBLE);
            faceConfirmView.addOnStartListener((isVideoType) -> {
                startFaceVerify(isVideoType);
            });
            // The serializable user extra is read twice; a missing extra sets a null user on the
            // panel.
            HHUserPro user = getIntent().getSerializableExtra("next.call.user") != null
                    ? (HHUserPro) getIntent().getSerializableExtra("next.call.user") : null;
            faceConfirmView.setUserInfo(user);
        }
    }

    public final void initView() {
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        // The fields must be assigned before configureWebView and setupWebView use the WebView,
        // and before initData loads a page or touches the panel.
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.hh_progress);
        faceConfirmView = findViewById(R.id.hh_face_verify);
        HHUIUtils.configureWebView(webView);
        setupWebView();
    }

    private void onPhotoSheetItemClick(HHUIBottomSheet dialog, View itemView, int position, String tag) {
        dialog.dismiss();
        switch (position) {
            case 0:
                // The returned path is kept so the capture result can become a file URI for the
                // page.
                cameraImagePath = SDKRoute.onTakePhoto(this);
                break;
            case 1:
                SDKRoute.pickers(this, 1);
                break;
            case 2:
                // The third item cancels: answering null releases the page's file input so it can
                // be used again.
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(null);
                }
                break;
        }
    }

    public final void showPhotoChooser() {
        // Lacking any one of camera, read or write storage permission, the request is raised and
        // the callback answered with null at once, so the user must pick the file input again
        // after granting.
        if (!PermissionUtils.haveCamera(this) || !PermissionUtils.haveReadSdcard(this) || !PermissionUtils.haveWriteSdCard(this)) {
            PermissionUtils.askMediaPermissions(this);
            try {
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
                Logger.d("onActivityResult else error:" + e.getLocalizedMessage());
            }
        } else {
            String[] menuItems = getResources().getStringArray(R.array.hp_sdk_select_photo);
            HHUIBottomSheet dialog = new HHUIBottomSheet.BottomListSheetBuilder(this)
                    .addItem(menuItems[0])
                    .addItem(menuItems[1])
                    .addItem(menuItems[2])
                    .setOnSheetItemClickListener((BottomSheet, itemView, position, tag) -> onPhotoSheetItemClick(BottomSheet, itemView, position, tag))
                    .build();
            dialog.prepare();
            // The sheet cannot be dismissed by back or outside touch, so one of the three items
            // always decides how the callback is answered.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case FILE_CHOOSER: {
                        try {
                            if (data != null) {
                                List<Uri> uris = Matisse.obtainResult(data);
                                // An empty or null picker result leaves the callback unanswered.
                                if (null != uris && !uris.isEmpty()) {
                                    Uri[] dats = new Uri[uris.size()];
                                    if (null != filePathCallback) {
                                        filePathCallback.onReceiveValue(uris.toArray(dats));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.d("onActivityResult error:" + e.getLocalizedMessage());
                        }
                        break;
                    }
                    case CAMERA_CHOOSER: {
                        try {
                            // Uses the path saved when the camera was chosen; with no path the
                            // callback is not answered.
                            if (null != filePathCallback && !TextUtils.isEmpty(cameraImagePath)) {
                                File f = new File(cameraImagePath);
                                Uri dat = Uri.fromFile(f);
                                filePathCallback.onReceiveValue(new Uri[]{dat});
                            }
                        } catch (Exception e) {
                            Logger.d("onActivityResult error:" + e.getLocalizedMessage());
                        }

                        break;
                    }
                    case PERMISSION_CODE_SELECT_MEDIA: {
                        try {
                            if (data != null) {
                                Uri dat = data.getData();
                                // The single returned URI is wrapped in a one-element array, even
                                // if getData gives null.
                                List<Uri> uris = new ArrayList<>();
                                uris.add(dat);
                                Uri[] uridata = new Uri[uris.size()];
                                if (null != filePathCallback) {
                                    //把 获得的图片 返回给加载框
                                    filePathCallback.onReceiveValue(uris.toArray(uridata));
                                }
                            }
                        } catch (Exception e) {
                            Logger.d("onSelectPhoto error:" + e.getMessage());
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Any non-OK result answers null so the page's file input is released.
                try {
                    if (null != filePathCallback) {
                        filePathCallback.onReceiveValue(null);
                    }
                } catch (Exception e) {
                    Logger.d("onActivityResult else error:" + e.getLocalizedMessage());
                }
            }
        } catch (Exception e) {
            Logger.d("onActivityResult error:" + e.getLocalizedMessage());
        }
        // The parent still receives every result after the callback has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.hh_menu_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the parent's teardown runs.
        webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same history-first rule as back; the close item
        // always finishes.
        if (item.getItemId() == android.R.id.home) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
            } else {
                this.finish();
            }
            return true;
        }
        if (item.getItemId() == R.id.close) {
            this.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 10003 the parked geolocation prompt is answered with the saved origin,
        // then both fields are cleared.
        if (requestCode == 10003) {
            geolocationCallback.invoke(geolocationOrigin, true, true);
            geolocationCallback = null;
            geolocationOrigin = null;
            return;
        }

        if (requestCode == 10002) {
            return;
        }

        // For other codes, face verification restarts only if it was waiting on permissions;
        // without permissions a tip is shown.
        if (PermissionUtils.havePermission(this)) {
            if (needFaceVerifyPermission)
                startFaceVerify(faceVerifyRequested);
        } else new HHTips().showToastMessage(this, getString(R.string.hp_call_permission_tips));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page whose URL contains app/pay-middle-page is reloaded on every resume.
        if (webView != null && isPayMiddlePage(webView.getUrl())) {
            webView.reload();
            Logger.d("reload url - " + webView.getUrl());
        }
    }

    // Open the VIP package page
    public final void openVipPage() {
        try {
            Intent intent = Intent.getIntentOld("hh301://vip_select");
            // Limiting the intent to this app's package keeps the VIP link inside the app; a parse
            // failure only prints the stack trace.
            intent.setPackage(this.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void startBrowsableIntent(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        // Adding the browsable category and clearing component and selector makes the intent
        // resolve only through browsable filters, not a component named inside the link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        startActivity(intent);
    }
}
