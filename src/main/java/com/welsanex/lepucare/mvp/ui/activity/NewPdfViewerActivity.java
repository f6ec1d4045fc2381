/*
 * Shows a report PDF and lets the user save, share or email it. initData reads the extras through
 * ARouter and takes the file name from the last path segment. If a fileId is present, it first
 * asks the presenter for the record and loads the PDF in the callback; otherwise it loads at once.
 * loadPdf renders a cached copy from DIR_PATH, or downloads the file there and then renders it. A
 * download that finishes while the screen is paused is held through isPause and pendingLoad until
 * onResume. Back navigation opens the main screen when it is not already on top.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.db.R;
import com.welsanex.lepucare.di.component.DaggerNewPdfViewerActivityComponent;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.presenter.NewPdfViewerActivityPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.OkHttpClient;

/**
 * ARouter navigates to this screen by this path; the injector then fills filePath and fileId from
 * the intent extras.
 */
@Route(path = "/app/NewPdfViewerActivity")
public class NewPdfViewerActivity extends BaseActivity<NewPdfViewerActivityPresenter> implements PdfViewerActivityContract.View {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;

    /**
     * The remote URL of the report. It must be non-null, because initData calls substring on it
     * right after injection.
     */
    @Autowired
    String filePath;

    /**
     * When non-empty, the record is requested through the presenter before the PDF is loaded.
     */
    @Autowired
    String fileId;

    private QMUITipDialog tipDialog;
    /**
     * Set by onPause and cleared by onResume; a download that completes while it is true is
     * deferred instead of rendered.
     */
    boolean isPause = false;
    /**
     * Marks a download that completed during a pause. onResume clears it and reruns loadPdf, which
     * then finds the file on disk and takes the cached branch.
     */
    private boolean pendingLoad = false;

    private String FILE_NAME;
    private String DIR_PATH = Constants.PATH.PDF_DIR;
    /**
     * Request code that onActivityResult matches to recognise the save picker's reply.
     */
    public static final int CREATE_FILE = 1;

    /**
     * Opens the system picker for creating a PDF document, with s as the suggested name. The
     * chosen Uri comes back in onActivityResult.
     */
    private void createFile(String s) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, s);
        startActivityForResult(intent, CREATE_FILE);
    }

    /**
     * Called when a download fails, so that a partial file is not treated as a cached copy on the
     * next loadPdf.
     */
    private void deletePdf() {
        File file = new File(DIR_PATH, FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.public_ecg_report);
        // Injection must happen before filePath is used below; without it filePath is null and the
        // substring call throws.
        ARouter.getInstance().inject(this);
        mTvRight.setText(R.string.public_share);
        // Hides the toolbar action when the launching intent's "action" extra names the member
        // list fragment.
        if ("MemberEcgListFragment".equals(getIntent().getStringExtra("action"))) {
            mTvRight.setVisibility(View.GONE);
        }

        // The dialog is created before any load, because showLoading calls tipDialog.show without
        // a null check.
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        FILE_NAME = filePath.substring(filePath.lastIndexOf("/") + 1);

        // A non-empty fileId means the record is fetched first, and returnEcgItemInfo then calls
        // loadPdf.
        if (ifNotifiIntent()){
            mPresenter.loadEcgItemInfo(fileId);
        } else {
            loadPdf();
        }
    }

    @OnClick(R.id.public_toolbar_right_tv)
    public void onClickRight(View view) {
        // Ignores a rapid repeat tap so that the sheet does not open twice.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem(getString(R.string.ecg_save_to))
                .addItem(getString(R.string.public_share))
                .addItem(getString(R.string.public_email))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Positions follow the order the items were added: 0 is save-to, 1 is share, 2 is email.
                    switch (position) {
                        case 0:
                            createFile(FILE_NAME);
                            break;
                        case 1:
                            shareUri();
                            break;
                        case 2:
                            emailUri();
                            break;
                    }
                }).build().show();
    }

    /**
     * Exposes the cached file as a content Uri through FileProvider; the authority must match a
     * provider declared by the app. If the file does not exist yet, for example while it is still
     * downloading, nothing happens.
     */
    private void shareUri() {
        File file = new File(DIR_PATH, FILE_NAME);
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".com.evvelor.lib.duoek.fileprovider", file);
            Intent shareDirect = new Intent();
            shareDirect.setAction(Intent.ACTION_SEND);
            shareDirect.setType("application/pdf");
            shareDirect.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report");
            shareDirect.putExtra(Intent.EXTRA_STREAM, uri);
            // setFlags replaces all earlier flags, so it must come before addFlags; the other
            // order would drop the read grant the receiving app needs to open the Uri.
            shareDirect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareDirect.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareDirect);
        }
    }

    /**
     * Hands the cached report to a mail app as an attachment. If the file is absent, nothing happens.
     */
    private void emailUri() {
        File file = new File(DIR_PATH, FILE_NAME);
        if (file.exists()) {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".com.evvelor.lib.duoek.fileprovider", file);
            Intent email = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type narrows the chooser mostly to mail apps.
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_SUBJECT, "DuoEK Report");
            email.putExtra(Intent.EXTRA_STREAM, uri);
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(email, getString(R.string.public_email)));
        }
    }

    /**
     * Shows the loading dialog, then takes one of two paths. If the file is already in DIR_PATH it
     * is read and rendered synchronously. Otherwise it is downloaded there asynchronously and
     * rendered in the completion callback.
     */
    public void loadPdf() {
        showLoading();
        if (new File(DIR_PATH, FILE_NAME).exists()) {
            byte[] data = FileIOUtils.readFile2BytesByStream(DIR_PATH + FILE_NAME);
            LogUtils.i("下载完成：" + data.length);
            pdfView.fromBytes(data).enableSwipe(true).load();
            hideLoading();
        } else {
            // A dedicated client with 120-second connect, read and write timeouts, used only for
            // this download.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            // Writes the response to DIR_PATH/FILE_NAME, so a later call to loadPdf or shareUri
            // finds it on disk.
            AndroidNetworking.download(filePath, DIR_PATH, FILE_NAME)
                    .setTag("downloadTest")
                    .setPriority(Priority.MEDIUM)
                    .setOkHttpClient(okHttpClient)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {

                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onError(ANError error) {
                            // Dismisses the dialog and deletes whatever was written, so a retry
                            // downloads the file again.
                            hideLoading();
                            deletePdf();
                        }

                        @Override
                        public void onDownloadComplete() {
                            // Rendering is skipped while paused. The dialog stays up until
                            // onResume calls loadPdf, whose cached branch dismisses it.
                            if (isPause) {
                                pendingLoad = true;
                                return;
                            }
                            hideLoading();
                            byte[] data = FileIOUtils.readFile2BytesByStream(DIR_PATH + FILE_NAME);
                            // If the read fails, the method returns without rendering; the dialog
                            // has already been dismissed above.
                            if (data == null) {
                                return;
                            }
                            LogUtils.i("下载完成：" + data.length);
                            pdfView.fromBytes(data).enableSwipe(true).load();
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        if (pendingLoad) {
            pendingLoad = false;
            loadPdf();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the main screen is then started if it is not on top, so the
        // user does not leave the app.
        super.onBackPressed();

        if (!Utils.isMainActivityOnTop(NewPdfViewerActivity.this)) {
            me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(this, "/app/MainActivity");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back key event: it opens the main screen if needed and finishes.
        // Repeated events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!Utils.isMainActivityOnTop(NewPdfViewerActivity.this)) {
                me.jessyan.armscomponent.commonsdk.utils.Utils.startActivityByPath(this, "/app/MainActivity");
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A cancelled picker or a reply without a Uri changes nothing. Otherwise the presenter
        // copies the cached file to the chosen Uri.
        if (requestCode == CREATE_FILE && resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            if (resultData != null) {
                uri = resultData.getData();
                File file = new File(DIR_PATH, FILE_NAME);
                if (uri != null) {
                    mPresenter.saveFile(file.getAbsolutePath(), uri);
                }
            }
        }
    }

    private boolean ifNotifiIntent() {
        // True for launches that carry a record id, which take the presenter path in initData.
        return !TextUtils.isEmpty(fileId);
    }

    @Override
    public void returnEcgItemInfo(List<EcgDataBean> beans) {
        // The returned beans are not read; the callback only starts the PDF load.
        loadPdf();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view and the app component, and injects
        // mPresenter.
        DaggerNewPdfViewerActivityComponent
                .builder()
                .setAppComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        tipDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check allows a call before initData has created the dialog.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
