/*
 * Displays one ECG PDF report. initData injects the ARouter extras, then either loads the sample
 * asset or looks up the report address in Realm, derives a local file name from it and calls
 * loadPdf, which shows the cached file or downloads it into DIR_PATH. A download that ends while
 * the screen is paused is held in showOnResume and shown in onResume. The toolbar's right text
 * opens a sheet to save a copy through the system document picker, which onActivityResult hands to
 * the presenter, or to share it through a FileProvider uri.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.FileIOUtils;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.github.barteksc.pdfviewer.PDFView;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerPdfViewerActivityComponent;
import com.welsanex.lepucare.mvp.contract.PdfViewerActivityContract;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.presenter.PdfViewerActivityPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.core.Constants;

/**
 * The PDF report of an ECG record: an ER1 record's pdfUrl, or with "isZx" a ZX record's review
 * report, both found by "recordId". With "isSample" the bundled sample report is shown instead.
 * The report is downloaded once into the PDF folder and read from there afterwards; it can be
 * saved to a chosen place or shared.
 */
@Route(path = "/app/PdfViewerActivity")
public class PdfViewerActivity extends BaseActivity<PdfViewerActivityPresenter> implements PdfViewerActivityContract.View {

    /**
     * Asset holding the sample report.
     */
    public static final String SAMPLE_ASSET = "ecg_sample_report.pdf";
    /**
     * Request code for the create-document picker, matched again in onActivityResult.
     */
    public static final int CREATE_FILE = 1;

    /**
     * Filled by ARouter.inject in initData; an absent extra leaves the defaults 0 and false.
     */
    @Autowired(name = "recordId")
    int recordId;
    @Autowired(name = "isSample")
    boolean isSample;
    @Autowired(name = "isZx")
    boolean isZx;

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.public_toolbar_right_tv)
    TextView mTvRight;

    private QMUITipDialog tipDialog;
    private String mPdfUrl;
    /**
     * Derived from the report address in initData; stays null for the sample and when there is no
     * address, which onClickRight checks.
     */
    private String FILE_NAME;
    private final String DIR_PATH = Constants.PATH.PDF_DIR;
    /**
     * Set in onPause and cleared in onResume; showOnResume is set only when a download ends while
     * paused.
     */
    boolean isPause = false;
    private boolean showOnResume = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPdfViewerActivityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.public_ecg_report);
        // Must come before the isSample and isZx checks below, which read the injected fields.
        ARouter.getInstance().inject(this);
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();

        if (isSample) {
            // The sample has no downloaded file, so save and share are hidden.
            mTvRight.setVisibility(View.GONE);
            pdfView.fromAsset(SAMPLE_ASSET).enableSwipe(true)
                    .onError(t -> ToastHelper.showToast(R.string.pdf_report_missing)).load();
            return;
        }
        mTvRight.setText(R.string.public_share);
        mPdfUrl = findReportUrl();
        if (TextUtils.isEmpty(mPdfUrl)) {
            mTvRight.setVisibility(View.GONE);
            ToastHelper.showToast(R.string.pdf_report_missing);
            return;
        }
        // Example: an address ending in /r/abc.pdf?sig=1 gives "abc.pdf?sig=1", and the query is
        // then cut to "abc.pdf"; two addresses with the same last segment share one cached file.
        FILE_NAME = mPdfUrl.substring(mPdfUrl.lastIndexOf("/") + 1);
        int query = FILE_NAME.indexOf('?');
        if (query >= 0) {
            FILE_NAME = FILE_NAME.substring(0, query);
        }
        loadPdf();
    }

    /**
     * The record's report address, or null when the record is gone or has none.
     */
    private String findReportUrl() {
        Realm realm = Constant.getRealm();
        if (isZx) {
            // The same recordId is looked up in one of two tables depending on isZx; a missing row
            // gives null, which initData treats as no report.
            ZxRecord record = realm.where(ZxRecord.class).equalTo("id", recordId).findFirst();
            return record == null ? null : record.getYocalyReport();
        }
        Record record = realm.where(Record.class).equalTo("id", recordId).findFirst();
        return record == null ? null : record.getPdfUrl();
    }

    /**
     * A downloaded report is shown at once; otherwise it is downloaded to the place checked here.
     */
    public void loadPdf() {
        File file = new File(DIR_PATH, FILE_NAME);
        // Any existing file with this name counts as the report, which is why onError deletes a
        // partial download.
        if (file.exists()) {
            showPdf();
            return;
        }
        showLoading();
        // The callbacks can arrive after the screen was paused or closed; showPdf checks pdfView
        // for null.
        AndroidNetworking.download(mPdfUrl, DIR_PATH, FILE_NAME)
                .setTag("pdfReport")
                .setPriority(Priority.MEDIUM)
                .build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        hideLoading();
                        // Showing while paused is put off; onResume sees showOnResume and shows
                        // the report then.
                        if (!isPause) {
                            showPdf();
                        } else {
                            showOnResume = true;
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        hideLoading();
                        // A partial file would be taken for the report next time.
                        new File(DIR_PATH, FILE_NAME).delete();
                        ToastHelper.showToast(R.string.pdf_report_missing);
                    }
                });
    }

    private void showPdf() {
        // Reads the whole file into memory and hands the bytes to the viewer; a failed read gives
        // null and nothing is shown.
        byte[] data = FileIOUtils.readFile2BytesByStream(DIR_PATH + FILE_NAME);
        if (data != null && pdfView != null) {
            pdfView.fromBytes(data).enableSwipe(true).load();
        }
    }

    @OnClick(R.id.public_toolbar_right_tv)
    public void onClickRight(View view) {
        // FILE_NAME is null for the sample or when there is no report address, so the sheet is not
        // offered then.
        if (AntiShakeUtil.isRepeatedClick(view) || FILE_NAME == null) {
            return;
        }
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.ecg_save_to))
                .addItem(getString(R.string.public_share))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // Position 0 is the first item added, save to; any other position shares.
                    if (position == 0) {
                        createFile(FILE_NAME);
                    } else {
                        shareUri();
                    }
                }).build().show();
    }

    private void createFile(String name) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, name);
        startActivityForResult(intent, CREATE_FILE);
    }

    /**
     * Shares the downloaded report; before the download finishes there is nothing to share.
     */
    private void shareUri() {
        File file = new File(DIR_PATH, FILE_NAME);
        if (!file.exists()) {
            return;
        }
        // The authority must match a FileProvider declared with this package name and suffix,
        // otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".com.evvelor.lib.duoek.fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the receiving app open the uri without its own storage access.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only a confirmed pick with a target uri starts the copy; a cancelled picker returns
        // RESULT_CANCELED and nothing happens.
        if (requestCode == CREATE_FILE && resultCode == Activity.RESULT_OK && resultData != null && resultData.getData() != null) {
            mPresenter.saveFileToUri(new File(DIR_PATH, FILE_NAME).getAbsolutePath(), resultData.getData());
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
        if (showOnResume) {
            showOnResume = false;
            showPdf();
        }
    }

    /**
     * The record's information was read again; its report is shown (downloaded first if needed).
     */
    @Override
    public void returnEcgItemInfo(List<EcgDataBean> beans) {
        // The sample and the no-address cases leave mPdfUrl empty and are ignored here.
        if (!TextUtils.isEmpty(mPdfUrl)) {
            loadPdf();
        }
    }

    @Override
    public void showLoading() {
        if (tipDialog != null) {
            tipDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
