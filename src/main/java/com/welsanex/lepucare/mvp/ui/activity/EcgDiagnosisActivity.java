/*
 * Shows one ECG record's measurement time, heart rate, AI diagnosis text, tags, waveform and a web
 * page of AI detail, and offers full-detail navigation, sharing and deletion. The record arrives
 * as a parcelable extra that ARouter.inject places in mEcgItem during initData; when it is absent
 * no view is filled and nothing is loaded. The presenter is asked to load the waveform, and
 * refreshEcgLayout is the view callback that draws it. The toolbar's right button hands the record
 * to the presenter, and detailSuccess opens a bottom popup whose three choices each build a report
 * into mLinearLayout with share type 1, 2 or 3. An "ecg_report_complete" event then supplies a
 * share type, bitmap and path, and the type picks which share call runs.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerEcgDiagnosisComponent;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract;
import com.welsanex.lepucare.mvp.presenter.EcgDiagnosisPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ECGReportUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ShareUtils;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.WebUtil;
import com.welsanex.lepucare.view.EcgLayout;
import com.welsanex.lepucare.view.FadeInTextView;
import com.welsanex.lepucare.view.FlowLayout;
import com.welsanex.lepucare.view.SlideFromBottomPopup;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this one by this path with an "EcgItem" parcelable extra, the key the
 * generated injector reads.
 */
@Route(path = "/app/EcgDiagnosisActivity")
public class EcgDiagnosisActivity extends BaseActivity<EcgDiagnosisPresenter> implements EcgDiagnosisContract.View, SlideFromBottomPopup.OnItemClickListener {

    /**
     * Waveform view, drawn or set to no-data by refreshEcgLayout.
     */
    @BindView(R.id.ecg_list_item_ecg_ecglayout)
    EcgLayout mEcgLayout;
    /**
     * Container that ECGReportUtils builds the share report into for all three share targets.
     */
    @BindView(R.id.ll_ecgdiagnosis_wrapper)
    LinearLayout mLinearLayout;
    /**
     * Filled by ARouter.inject in initData; stays null if the extra is missing, and detailSuccess
     * later overwrites its AiResultList.
     */
    @Autowired(name = "EcgItem")
    EcgItem mEcgItem;
    /**
     * Assigned only in initWebView, so it stays null when no record was passed.
     */
    private WebView mWebView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ecgdiagnosis;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the null check below, since injection is what fills mEcgItem from the
        // intent.
        ARouter.getInstance().inject(this);
        setTitle(R.string.whole_detection_result);
        // Without a record none of the views are populated and no load is requested; the problem
        // is only logged.
        if (mEcgItem != null) {
            initResult();
            initTags(mEcgItem);

            //初始化web view
            initWebView();
            // Hands the record to the presenter to load its waveform data.
            mPresenter.loadEcg(mEcgItem);
        } else {
            LogUtils.e("EcgItem======null");
        }

    }

    @OnClick({R.id.ecg_list_item_ecg_full})
    public void onClickFull(View v) {
        // Drops rapid repeat taps on the same view so the detail screen is not opened twice.
        if (AntiShakeUtil.isRepeatedClick(v)) return;
        if (mEcgItem != null) {
            // Passes the same record on under the same extra key this screen reads.
            ARouter.getInstance().build("/app/EcgDetailActivity").withParcelable("EcgItem", mEcgItem).navigation(this);
        } else {
            ToastHelper.showShortRes(R.string.go_to_the_detailed_data_form_is_empty);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects this
        // activity, which is what supplies the mPresenter used in initData.
        DaggerEcgDiagnosisComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Fills the header views from mEcgItem and wires the toolbar and delete buttons; it
     * dereferences mEcgItem without checking, so callers must pass a non-null record.
     */
    private void initResult() {
        findViewById(R.id.public_toolbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.handleItem(mEcgItem);
            }
        });

        TextView mMeasuretime = findViewById(R.id.ecg_list_item_ecg_measuretime);
        TextView mHr = findViewById(R.id.ecg_list_item_ecg_hr);
        FadeInTextView mAidiagnosis = findViewById(R.id.ecg_list_item_ftv);

        mMeasuretime.setText(mEcgItem.MeasureTime);
        mHr.setText(mEcgItem.HR);
        String AiDiagnosis = "";
        // Three outcomes: uploaded with IsShowAiResult "1" shows the AI text; uploaded without "1"
        // hides the view and leaves the text empty; not uploaded shows the waiting message and
        // leaves visibility as inflated.
        if (TextUtils.equals(mEcgItem.IsUploadService, Const.flagEnabledText)) {
            if (TextUtils.equals(mEcgItem.IsShowAiResult, "1")) {
                mAidiagnosis.setVisibility(View.VISIBLE);
                AiDiagnosis = mEcgItem.AiDiagnosis;
            } else {
                mAidiagnosis.setVisibility(View.GONE);
            }
        } else {
            AiDiagnosis = getString(R.string.waiting_diagnosis);
        }

        // The typing animation is started in every branch, even when the view was hidden with
        // empty text.
        mAidiagnosis.setText(AiDiagnosis).setListener(() -> {
            LogUtils.i("打印机输入动画结束");
        }).start();

        //删除
        ((Button) findViewById(R.id.btn_ecgdiagnosis_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Delete action, added second, calls deleteEcg, and it dismisses the
                // dialog first; cancel, back and touching outside only close it.
                new QMUIDialog.MessageDialogBuilder(EcgDiagnosisActivity.this)
                        .setTitle(R.string.dialog_notice)
                        .setMessage(R.string.deleteecg)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true)
                        .addAction(0, R.string.cancel, 2, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, R.string.Delete, 1, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                deleteEcg();
                            }
                        })
                        .create(Const.dialogStyleId).show();
            }
        });

    }

    /**
     * Appends one pill label: height 26dp, width wrap-content (-2), 5dp side and bottom margins,
     * 15dp horizontal padding, one line of 14sp white text.
     */
    private void addTag(FlowLayout flowLayout, String text) {

        int h = SizeUtils.dp2px(26f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, h);
        int pad = SizeUtils.dp2px(5f);
        int bottomPad = SizeUtils.dp2px(5f);
        params.setMargins(pad, 0, pad, bottomPad);

        TextView tv = new TextView(this);
        tv.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setEnabled(false);
        tv.setSelected(true);

        tv.setTextColor(this.getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.textviewbg_04a4fc_2);

        flowLayout.addView(tv, params);

    }

    /**
     * Shows the record's tags as labels in the flow layout, or hides the divider when there are
     * none.
     */
    private void initTags(EcgItem item) {

        if (item == null) {
            return;
        }

        // An empty TagsName hides the divider and returns before the flow layout is touched.
        if (TextUtils.isEmpty(item.TagsName)) {
            findViewById(R.id.divider_ecgdetail_diagnosis).setVisibility(View.GONE);
            return;
        }

        FlowLayout flowLayout = findViewById(R.id.linearlayout_ecgdetail_diagnosis);
        // Clears earlier labels so calling this again does not duplicate tags.
        flowLayout.removeAllViews();

        // Labels are drawn only for records uploaded to the service; otherwise the layout stays
        // empty while the divider remains visible.
        if (TextUtils.equals(Const.flagEnabledText, item.getIsUploadService())) {
            if (!TextUtils.isEmpty(item.TagsName)) {
                // TagsName is pipe-separated, so "A|B" gives two labels; split drops trailing
                // empty strings but keeps inner ones, so "A||B" gives an empty middle label.
                String[] tagsName = item.TagsName.split("\\|");
                for (String s : tagsName) {
                    addTag(flowLayout, s);
                }
            }
        }

    }

    @Override
    public void refreshEcgLayout(EcgItem ecgItem) {
        // A null record puts the waveform view into its no-data state instead of drawing.
        if (ecgItem == null) {
            LogUtils.e("没有心电数据可画");
            mEcgLayout.setNoData();
        } else {
            mEcgLayout.setEcgItem(ecgItem);
        }

    }

    /**
     * Loads the AI detail page for this record, keyed by its FileID in the query string.
     */
    private void initWebView() {
        mWebView = findViewById(R.id.webView);
        WebUtil.configureWebView(mWebView, false);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        mWebView.setWebViewClient(new WebViewClient() {
        });
        // %s inserts FileID as is, with no URL-encoding, and a null FileID becomes the text
        // "null".
        String url = String.format(Locale.getDefault(),
                "https://care.example/h5/care/getAiDetail.html?FileID=%s", mEcgItem.FileID);
        LogUtils.e("tag", url);
        mWebView.loadUrl(url);
    }


    /**
     * Copies the fetched record's AI result list onto the current record, then opens the share
     * popup whose choices call back into the three onClick methods below.
     */
    public void detailSuccess(EcgItem ecgItem) {

        mEcgItem.AiResultList = ecgItem.AiResultList;
        new SlideFromBottomPopup(this)
                .setOnItemClickListener(this)
                .showPopupWindow();

    }

    /**
     * Builds the report with share type 1, which onDataReceiver sends to the two-argument
     * shareImage with no path.
     */
    @Override
    public void onClickLocal() {
        ECGReportUtils.addEcgReportToLayout(
                EcgDiagnosisActivity.this, mLinearLayout, mEcgItem, 1);
    }

    /**
     * Share type 2, which onDataReceiver shares with the image path and a last argument of 0.
     */
    @Override
    public void onClickWeChatFriend() {
        ECGReportUtils.addEcgReportToLayout(
                EcgDiagnosisActivity.this, mLinearLayout, mEcgItem, 2);
    }

    /**
     * Share type 3, which falls into onDataReceiver's else branch and shares with a last argument
     * of 1.
     */
    @Override
    public void onClickWeChatMoment() {
        ECGReportUtils.addEcgReportToLayout(
                EcgDiagnosisActivity.this, mLinearLayout, mEcgItem, 3);
    }

    /**
     * Runs on the main thread; only "ecg_report_complete" is acted on, and any other event name is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceiver(Event event) {
        switch (event.getName()) {
            case "ecg_report_complete":
                // Unboxing throws NullPointerException if share_type is missing and
                // ClassCastException if it is not an Integer.
                int type = (int) (event.getData().get("share_type"));
                Bitmap bitmap = (Bitmap) (event.getData().get("bitmap"));
                String imgUrl = (String) (event.getData().get("path"));

                //分享到本地和微信好友/朋友圈
                String name = LoginUtil.getUserId() + "-" + TimeUtils.date2String(
                        new Date(), new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));
                if (type == 1) {
                    ShareUtils.shareImage(bitmap, name);
                } else if (type == 2) {
                    ShareUtils.shareImage(imgUrl, bitmap, name, 0);
                } else {
                    ShareUtils.shareImage(imgUrl, bitmap, name, 1);
                }
                break;
        }
    }

    /**
     * Removes the local record, posts "refreshMainECGData" so subscribers can reload their lists,
     * then closes this screen.
     */
    public void deleteSuccess() {
        //删除本地数据
        EcgItem.deleteEcg(mEcgItem);
        //删除完毕之后，刷新数据
        EventBus.getDefault().post(new Event("refreshMainECGData"));
        finish();
    }


    /**
     * Called from the delete dialog's confirm action.
     */
    private void deleteEcg() {

    }
}
