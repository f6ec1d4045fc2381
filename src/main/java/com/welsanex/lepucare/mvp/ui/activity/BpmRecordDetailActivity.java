/*
 * Shows one blood-pressure record, loading the BpmRecord from a JSON intent extra or, when that
 * extra is absent, from the local Realm database by the recordId extra. It then fills in the
 * readings, a text verdict, the result view and an editable note. initData opens Realm and then
 * runs initViewUi, which sets bpmRecord before setToolbar, initViewData and initBpmResultView run,
 * so those three assume a non-null record. initViewData also asks the presenter for an article
 * keyed by the record's file id, and the reply comes back through initArticleUI. Leaving the
 * screen writes the trimmed note back into Realm and posts event-bus updates. Sharing renders an
 * off-screen layout into an image on a background task and gets the image Uri back through the
 * main-thread handler.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.di.component.DaggerBpRecordDetailComponent;
import com.welsanex.lepucare.mvp.contract.BpRecordDetailContract;
import com.welsanex.lepucare.mvp.presenter.BpRecordDetailPresenter;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.view.BeBpResultView;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.BpmRecord;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.BpmReportUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.DateConvert;

import org.xutils.x;

@Route(path = "/app/Er2EcgDetailActivity")
public class BpmRecordDetailActivity extends BaseActivity<BpRecordDetailPresenter> implements BpRecordDetailContract.View {

    @BindView(R.id.tv_record_title)
    TextView tvRecordTitle;
    @BindView(R.id.tv_item_record_time)
    TextView tvItemRecordTime;
    @BindView(R.id.tv_detail_bp_values)
    TextView tvDetailBpValues;
    @BindView(R.id.tv_detail_pr_values)
    TextView tvDetailPrValues;
    @BindView(R.id.tv_detail_pp_values)
    TextView tvDetailPpValues;
    @BindView(R.id.tv_bpm_record_result)
    TextView tvBpmRecordResult;
    @BindView(R.id.main2_bprv)
    BeBpResultView bpResultView;
    @BindView(R.id.et_bpm_detail_note)
    EditText etBpmDetailNote;
    @BindView(R.id.et_bpm_detail_note_hint)
    CheckedTextView etBpmDetailNoteHint;

    @BindView(R.id.three_times)
    TextView threeTimes;
    @BindView(R.id.bp_desc)
    TextView bpDesc;
    @BindView(R.id.pr_desc)
    TextView prDesc;
    @BindView(R.id.delta_dp_desc)
    TextView deltaDpDesc;

    /**
     * Opened in initData; it is used both to look up the record and to save the note on back
     * press.
     */
    protected Realm realm;

    //intent
    int recordId = 0;
    /**
     * Null until loaded. It holds either the Gson result or a detached copy made by copyFromRealm,
     * so setRemark can be called outside a transaction and the write-back goes through
     * copyToRealmOrUpdate.
     */
    BpmRecord bpmRecord;

    /**
     * Built on the main looper in onCreate so the background share task can hand its result back
     * to the UI thread.
     */
    Handler handler;
    private String shareFileName;

    /**
     * Pushes the systolic and diastolic values into the custom result view and forces a redraw.
     */
    private void initBpmResultView() {
        bpResultView.setBPValue(bpmRecord.getSys(), bpmRecord.getDia());
        bpResultView.invalidate();
    }

    private void initViewData() {
        // The answer arrives asynchronously through initArticleUI; the numeric file id is passed
        // as a string.
        mPresenter.loadArticle(String.valueOf(bpmRecord.getFileId()));

        String recordTime = DateConvert.formatDateByPattern(bpmRecord.getDate(), "yyyy-MM-dd HH:mm:ss");
        LogUtils.i("recordTime=======", recordTime);
        LogUtils.i("recordTime=======", recordId);
        tvItemRecordTime.setText(recordTime);
        int sys = bpmRecord.getSys();
        int dia = bpmRecord.getDia();
        String sysStr = "--";
        String diaStr = "--";
        // 65535 and 0 mark a missing measurement
        if (sys != 65535 && sys != 0) {
            sysStr = String.valueOf(sys);
        }
        if (dia != 65535 && dia != 0) {
            diaStr = String.valueOf(dia);
        }
        // Either value can show as "--" on its own; for example sys 120 with dia 0 gives "120 /
        // --".
        tvDetailBpValues.setText(sysStr + " / " + diaStr);
        tvDetailPrValues.setText(bpmRecord.getPr() + "");
        // Pulse pressure is computed only when both values are real; sys 120 and dia 80 give 40.
        if (sysStr.equals("--") || diaStr.equals("--")) {
            tvDetailPpValues.setText("--");
        } else {
            tvDetailPpValues.setText((sys - dia) + "");
        }
        LogUtils.i("recordTime=======", recordTime);
        int bpmResId;
        // Bands are checked from lowest upward, and each band needs both values below its limits,
        // so the higher reading decides. For sys 125, dia 82: it fails 120/80 but passes 130/85,
        // giving bmp_result_high. For sys 118, dia 92: it first passes at 160/100, giving
        // bmp_result_12.
        if (sys == 65535 || sys == 0 || dia == 65535 || dia == 0) {
            bpmResId = R.string.bmp_result_invalid;
        } else if (sys < 90 && dia < 60) {
            bpmResId = R.string.bmp_result_02;
        } else if (sys < 120 && dia < 80) {
            bpmResId = R.string.bmp_result_01;
        } else if (sys < 130 && dia < 85) {
            bpmResId = R.string.bmp_result_high;
        } else if (sys < 140 && dia < 90) {
            bpmResId = R.string.bmp_result_11;
        } else if (sys < 160 && dia < 100) {
            bpmResId = R.string.bmp_result_12;
        } else if (sys < 180 && dia < 110) {
            bpmResId = R.string.bmp_result_13;
        } else {
            bpmResId = R.string.bmp_result_14;
        }
        tvBpmRecordResult.setText(bpmResId);

        // The counter starts from the untrimmed saved remark, while the watcher below counts the
        // trimmed text.
        if (!TextUtils.isEmpty(bpmRecord.getRemark())) {
            etBpmDetailNote.setText(bpmRecord.getRemark());
            etBpmDetailNoteHint.setText(bpmRecord.getRemark().length() + " / 100");
        }

        etBpmDetailNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Leading and trailing spaces are not counted, so "  abc " shows 3 / 100. At 100
                // or more the hint is checked, and it is unchecked again once the length drops
                // below 100.
                int length = content.trim().length();
                etBpmDetailNoteHint.setText(length + " / 100");
                etBpmDetailNoteHint.setChecked(length >= 100);
            }
        });


        // Mode 0 hides threeTimes and uses the single-reading labels. Mode 1 shows threeTimes and
        // switches the three labels to fixed averaged-value texts. Any other mode leaves the
        // layout's defaults.
        int mode = bpmRecord.getMode();
        if(mode==0){
            threeTimes.setVisibility(View.GONE);
            bpDesc.setText(R.string.bmp_bp_text);
            prDesc.setText(R.string.bmp_pr_text);
            deltaDpDesc.setText(R.string.bmp_pulse_Pressure);
        }else if(mode==1){
            threeTimes.setVisibility(View.VISIBLE);
            bpDesc.setText("平均收缩压 / 平均舒张压");
            prDesc.setText("平均脉率");
            deltaDpDesc.setText("平均脉压差 mmHg");
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        onBackPressed();
    }


    @Override
    public void initArticleUI(ArticleBean articleBean) {
        // The article image is looked up here rather than bound, and becomes visible only once an
        // article is returned.
        ImageView article_image = findViewById(R.id.er2_article_image);
        article_image.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(articleBean.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.loading_landscape))
                .into(article_image);
        // A click opens the web route with the article URL and ACID 100, then records a click
        // event under this activity's simple class name.
        article_image.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/app/WebActivity")
                    .withString("url", articleBean.getArticle())
                    .withInt("ACID", 100).navigation(this);
            DataCollector.INSTANCE.buriedWithPageUrl(this.getClass().getSimpleName(), "clickArticle");
        });
    }


    /**
     * 初始化数据库mRealm instance
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // init realm
        realm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        .name("duoek.realm")
                        .schemaVersion(32L)
                        .migration(new DuoEkRealmMigration())
                        .modules(new DuoEKLibraryModule())
                        .build());
        initViewUi();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout whose views the generated binding looks up.
        return R.layout.activity_er2_ecg_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection supplies mPresenter, which initViewData uses to load the article.
        DaggerBpRecordDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    public void initViewUi() {

        // Zero, which is also the default when the extra is missing, makes the activity finish.
        recordId = this.getIntent().getIntExtra("recordId", 0);
        if (recordId == 0) {
            finish();
        }

        //get json
        String bpmRecordDataJson = this.getIntent().getStringExtra("BPM_RECORD_DATA");
        LogUtils.i("bpmRecordDataJson======", bpmRecordDataJson);

        // With no JSON, the record is read from Realm on a background thread. copyFromRealm
        // detaches it so it stays usable after that transaction ends. The success callback then
        // fills the UI, or finishes when no row has id recordId.
        if (null == bpmRecordDataJson || bpmRecordDataJson.equals("")) {
            realm.executeTransactionAsync(realm -> {
                BpmRecord bpmRecordRealm = realm.where(BpmRecord.class).equalTo("id", recordId).findFirst();
                if (bpmRecordRealm != null) {
                    bpmRecord = realm.copyFromRealm(bpmRecordRealm);
                }
            }, () -> {
                if (bpmRecord == null) {
                    finish();
                } else {
                    setToolbar();
                    initViewData();
                    initBpmResultView();
                }
            }, Throwable::printStackTrace);
        } else {
            //transfer json to bpm record
            Gson gson = new Gson();
            // With JSON, parsing happens synchronously and the UI is filled straight away.
            bpmRecord = gson.fromJson(bpmRecordDataJson, BpmRecord.class);
            LogUtils.i("bpmRecord======", bpmRecord.toString());
            setToolbar();
            initViewData();
            initBpmResultView();
        }

    }

    private void setToolbar() {
        // The title string is formatted with the saved family id.
        tvRecordTitle.setText(getString(R.string.title_user_data, MemberUtil.getSavedFamilyId()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The note is trimmed before saving, matching the counter's trimmed length.
        String content = etBpmDetailNote.getText().toString().trim();
        if (bpmRecord != null) {
            bpmRecord.setRemark(content);
            // The remark is written asynchronously. bpm_remark_sync carries the updated record
            // only after the write succeeds, whereas sync_bp_data is posted right away without
            // waiting for the write.
            realm.executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(bpmRecord), () ->
            {
                LiveEventBus.get("bpm_remark_sync").post(bpmRecord);
                super.onBackPressed();
            }, Throwable::printStackTrace);
            LiveEventBus.get("sync_bp_data").post(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Message 234 carries the share image Uri in obj; other message codes are ignored.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 234) {
                    Uri u = (Uri) msg.obj;
                    shareUri(u);
                }
            }
        };
    }


    @OnClick(R.id.detail_share)
    public void onDetailShare() {
        // The share layout is inflated with no parent, filled from bpmRecord and rendered to an
        // image; nothing happens when no record is loaded.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_bpm_shape, null, false);
        if (bpmRecord != null) {

            TextView tv_title = (TextView) view.findViewById(R.id.tv_bp_title);
            tv_title.setText(getString(R.string.title_user_data, MemberUtil.getSavedFamilyId()));

            TextView tv_time = (TextView) view.findViewById(R.id.tv_item_record_time);
            tv_time.setText(DateConvert.formatDateByPattern(bpmRecord.getDate(), "yyyy-MM-dd HH:mm:ss"));

            //bp values
            TextView tv_bp = (TextView) view.findViewById(R.id.tv_detail_bp_values);
            tv_bp.setText(bpmRecord.getSys() + " / " + bpmRecord.getDia());

            //pr values
            TextView tv_pr = (TextView) view.findViewById(R.id.tv_detail_pr_values);
            tv_pr.setText(bpmRecord.getPr() + "");

            //pp values
            TextView tv_pp = (TextView) view.findViewById(R.id.tv_detail_pp_values);
            tv_pp.setText((bpmRecord.getSys() - bpmRecord.getDia()) + "");

            // bp result
            BeBpResultView bp = (BeBpResultView) view.findViewById(R.id.main2_bprv);
            bp.setBPValue(bpmRecord.getSys(), bpmRecord.getDia());
            bp.invalidate();

            TextView tv_note = (TextView) view.findViewById(R.id.et_bpm_detail_note);
            if (!TextUtils.isEmpty(bpmRecord.getRemark())) {
                tv_note.setVisibility(View.VISIBLE);
                tv_note.setText(bpmRecord.getRemark());
            } else {
                tv_note.setVisibility(View.GONE);
            }

            TextView tv_result = (TextView) view.findViewById(R.id.tv_bpm_record_result);
            // The verdict is copied from the on-screen result text, so initViewData must have run
            // first.
            tv_result.setText(tvBpmRecordResult.getText().toString());

            // The file name embeds the record time as yyyyMMddHHmmss, formatted with Locale.US.
            shareFileName = "Bpm-" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(bpmRecord.getDate()) + ".jpg";
            // the resulting image Uri comes back through handler as message 234
            x.task().run(() -> BpmReportUtils.sendReportImage(this, view, handler, bpmRecord));
        }

    }

    private void shareUri(android.net.Uri uri) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("image/*");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(emailIntent, "Email:"));
    }

}
