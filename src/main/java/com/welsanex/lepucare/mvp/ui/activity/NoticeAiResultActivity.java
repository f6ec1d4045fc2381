/*
 * Shows the AI analysis of one ECG record. initData reads the file id from the intent, sets up the
 * two lists and asks the presenter for the record. The presenter answers through ecgDateilsBean,
 * which fills the symptom chips, the diagnosis and suggestion rows, heart rate, time and duration,
 * and keeps the record's type, file name and AI report address for the report card. initArticleUi
 * is a second presenter callback that reveals the article image. The report card does something
 * only once filePath or the fetched pdfUrl is known.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerNewAiResultComponent;
import com.welsanex.lepucare.mvp.contract.AiResultContract;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.entity.AiResultBean;
import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter;
import com.welsanex.lepucare.mvp.presenter.AiResultPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.AiResultAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.SymptomAdapter;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * AI结果呈现 opened from a notification or a service message: the AI result of the ECG record whose
 * file id comes as "fileID" (notice) or "fileId" (report, with the report's "filePath"). The record
 * is fetched from the server by that id; the report card opens the report.
 */
@Route(path = "/app/NoticeAiResultActivity")
public class NoticeAiResultActivity extends BaseActivity<AiResultPresenter> implements AiResultContract.View {

    @Inject
    AiCommonPresenter aiCommonPresenter;

    @BindView(R.id.tvMeasuringTime)
    TextView tvMeasuringTime;
    @BindView(R.id.tvMeasuringDuration)
    TextView tvMeasuringDuration;
    @BindView(R.id.tv_hr_value)
    TextView tvHrValue;
    @BindView(R.id.tvSymptom)
    TextView tvSymptom;
    @BindView(R.id.recyclerSymptom)
    RecyclerView recyclerSymptom;
    @BindView(R.id.recyclerAiResult)
    RecyclerView recyclerAiResult;
    @BindView(R.id.cv_check_ai_report)
    CardView cvCheckAiReport;
    @BindView(R.id.iv_article)
    ImageView ivArticle;

    /**
     * Backing lists handed to the adapters by reference; ecgDateilsBean clears and refills these
     * same instances and then notifies the adapters.
     */
    private final List<String> symptomList = new ArrayList<>();
    private final List<AiResultBean> aiResultList = new ArrayList<>();
    public SymptomAdapter symptomAdapter;
    public AiResultAdapter aiResultAdapter;
    /**
     * fileId and filePath come from the intent; fileName, pdfUrl and type are filled from the
     * fetched record and read by onClickReport.
     */
    public String fileId;
    public String filePath;
    public String fileName;
    public String pdfUrl;
    /**
     * Stays 0 until a record with a non-empty data type arrives, so symptoms are shown by default.
     */
    public int type;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewAiResultComponent.builder()
                .setAppComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice_ai_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.ecg_detail_ai_result);
        // Notice intents use "fileID"; "fileId" is tried only when the first is missing or empty.
        fileId = getIntent().getStringExtra("fileID");
        if (TextUtils.isEmpty(fileId)) {
            fileId = getIntent().getStringExtra("fileId");
        }
        filePath = getIntent().getStringExtra("filePath");

        // Horizontal strip of symptom chips; nested scrolling is off so the page scrolls as a
        // whole.
        recyclerSymptom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerSymptom.setNestedScrollingEnabled(false);
        symptomAdapter = new SymptomAdapter(R.layout.item_ai_symptom, symptomList);
        recyclerSymptom.setAdapter(symptomAdapter);

        recyclerAiResult.setLayoutManager(new LinearLayoutManager(this));
        recyclerAiResult.setNestedScrollingEnabled(false);
        aiResultAdapter = new AiResultAdapter(R.layout.item_ai_result, aiResultList);
        recyclerAiResult.setAdapter(aiResultAdapter);

        // The notice carries only the record's file id: everything shown comes from the server.
        try {
            // Long.valueOf also throws NumberFormatException for a null id, so both a missing
            // extra and a value like "abc" land in the catch, which shows no data and closes the
            // screen.
            mPresenter.updateEcgAiState(Long.valueOf(fileId));
        } catch (NumberFormatException e) {
            LogUtils.e("NoticeAiResultActivity: bad file id " + fileId);
            ToastHelper.showToast(R.string.no_data);
            finish();
        }
    }

    @OnClick(R.id.cv_check_ai_report)
    public void onClickReport(View view) {
        // A report notice brings its report file; otherwise the AI report of the fetched record.
        if (!TextUtils.isEmpty(filePath)) {
            ARouter.getInstance().build("/app/NewPdfViewerActivity").withString("fileId", fileId).withString("filePath", filePath).navigation();
        } else if (!TextUtils.isEmpty(pdfUrl)) {
            // Before the record arrives pdfUrl is still null, so a tap then does nothing.
            ARouter.getInstance().build("/app/AiReportActivity").withInt("type", type).withString("fileName", fileName).withString("pdfUrl", pdfUrl).navigation();
        }
    }

    @Override
    public void ecgDateilsBean(EcgDataBean ecgDataBean) {
        LogUtils.i("ecgDataBean:" + ecgDataBean.toString());
        if (!TextUtils.isEmpty(ecgDataBean.getEcgDataType())) {
            // A missing data type keeps the previous value, which is 0 at first.
            type = Integer.parseInt(ecgDataBean.getEcgDataType());
        }
        fileName = ecgDataBean.getOriginalFileName();
        pdfUrl = ecgDataBean.getAiReportPath();

        // Symptoms come '|'-joined; types 3 and 7 record no symptoms.
        symptomList.clear();
        String symptoms = ecgDataBean.getSymptoms();
        if (!TextUtils.isEmpty(symptoms)) {
            // split takes a regex, so '|' is escaped; for example "胸闷||心悸" gives "胸闷", "" and
            // "心悸", and the empty piece is skipped, leaving two chips.
            for (String symptom : symptoms.split("\\|")) {
                if (!TextUtils.isEmpty(symptom)) symptomList.add(symptom);
            }
        }
        symptomAdapter.notifyDataSetChanged();
        boolean showSymptoms = type != 3 && type != 7;
        tvSymptom.setVisibility(showSymptoms ? View.VISIBLE : View.GONE);
        recyclerSymptom.setVisibility(showSymptoms ? View.VISIBLE : View.GONE);

        // Suggestions split on "##" pair by index with the diagnoses split on ','.
        aiResultList.clear();
        String suggestion = ecgDataBean.getSuggestion();
        // Example: diagnoses "A,B" with suggestions "s1##s2##s3" give the rows (A, s1), (B, s2)
        // and ("", s3). A suggestion beyond the diagnoses gets an empty diagnosis, and a diagnosis
        // without a suggestion is dropped. Empty suggestion pieces are skipped but the index still
        // advances, so pairing stays by position.
        String[] diagnoses = TextUtils.isEmpty(ecgDataBean.getDiagnoseInfos()) ? new String[0] : ecgDataBean.getDiagnoseInfos().split(",");
        if (!TextUtils.isEmpty(suggestion)) {
            String[] suggestions = suggestion.split("##");
            for (int i = 0; i < suggestions.length; i++) {
                if (!TextUtils.isEmpty(suggestions[i]))
                    aiResultList.add(new AiResultBean(i < diagnoses.length ? diagnoses[i] : "", suggestions[i]));
            }
        }
        aiResultAdapter.notifyDataSetChanged();

        tvHrValue.setText(ecgDataBean.getHeartRate());
        tvMeasuringTime.setText(ecgDataBean.getMeasureTime());
        tvMeasuringDuration.setText(formatDuration(ecgDataBean.getEcgTime()));
    }

    /**
     * Recording length in seconds as "时长:hh:mm:ss"; an empty or non-numeric value gives 00:00:00.
     */
    private String formatDuration(String ecgTime) {
        int seconds = 0;
        try {
            seconds = Integer.parseInt(ecgTime);
        } catch (NumberFormatException ignored) {
        }
        // Example: "3725" gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes and 3725 % 60 = 5
        // seconds, so 时长:01:02:05; parseInt also throws for null, which likewise yields zeros.
        return String.format(java.util.Locale.getDefault(), "时长:%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    @Override
    public void initArticleUi(ArticleBean articleBean) {
        // The article image stays hidden until an article for the result arrives; it opens the
        // article in the web page with ACID 100.
        ivArticle.setVisibility(View.VISIBLE);
        // Corners are rounded by 16 pixels, and the loading picture shows until the image arrives.
        Glide.with(this).load(articleBean.getImage()).apply(new RequestOptions().transform(new RoundedCorners(16)).placeholder(R.mipmap.article_loading)).into(ivArticle);
        ivArticle.setOnClickListener(v -> ARouter.getInstance().build("/app/WebActivity")
                .withString("url", articleBean.getArticle())
                .withInt("ACID", 100)
                .navigation(this));
    }
}
