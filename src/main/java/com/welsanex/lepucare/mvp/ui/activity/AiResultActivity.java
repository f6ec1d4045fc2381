/*
 * Shows the AI or doctor interpretation of one ECG recording: measuring time, duration, heart
 * rate, symptom tags and a list of diagnosis/suggestion entries. initData first injects the route
 * extras and, for device types 18, 35 and 36, builds ecgCustomBean from a local Realm record. It
 * then either fills the screen from an EcgCustomBean passed in the intent when docType is 1, or
 * asks the presenter to update by fileId, with the server data arriving through ecgDateilsBean.
 * The type field, set by either path, picks the detail screen opened on an ECG click. Edited
 * symptom tags are posted on EventBus as "tag_update".
 */
package com.welsanex.lepucare.mvp.ui.activity;

import javax.inject.Inject;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerAiResultComponent;
import com.welsanex.lepucare.mvp.contract.AiResultContract;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.entity.AiResultBean;
import com.welsanex.lepucare.mvp.presenter.AiCommonPresenter;
import com.welsanex.lepucare.mvp.presenter.AiResultPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.AiResultAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.SymptomAdapter;
import com.welsanex.lepucare.mvvm.data.ArticleBean;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.evvelor.lib.duoek.model.EcgCustomBean;
import com.evvelor.lib.duoek.model.EcgRecord;
import com.evvelor.lib.duoek.model.TH12Record;
import com.evvelor.lib.duoek.model.TagBean;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.DensityUtil;

@Route(path = "/app/Er1AiResultActivity")
public class AiResultActivity extends BaseActivity<AiResultPresenter> implements AiResultContract.View {

    /**
     * Filled by DaggerAiResultComponent in setupActivityComponent, together with mPresenter.
     */
    @Inject
    AiCommonPresenter aiCommonPresenter;

    /**
     * Parsed as a long for the presenter request, used to find an EcgRecord when recordId is 0,
     * and sent with tag updates and the interpretation route.
     */
    @Autowired
    String fileId;

    /**
     * -1 is kept when no extra is passed, and then neither Realm branch in initData runs.
     */
    @Autowired
    int deviceType = -1;

    /**
     * Local Realm id of the record; 0 when no extra is passed, which makes device types 35 and 36
     * look the record up by fileId instead.
     */
    @Autowired
    int recordId;

    @BindView(R2.id.iv_ecg_type)
    ImageView ivEcgType;
    @BindView(R2.id.tvMeasuringDuration)
    TextView tvMeasuringDuration;
    @BindView(R2.id.tvMeasuringTime)
    TextView tvMeasuringTime;
    @BindView(R2.id.recyclerSymptom)
    RecyclerView recyclerSymptom;
    @BindView(R2.id.ll_add_symptom)
    LinearLayout llAddSymptom;
    @BindView(R2.id.recyclerAiResult)
    RecyclerView recyclerAiResult;
    @BindView(R2.id.tvSymptom)
    TextView tvSymptom;
    @BindView(R2.id.tv_doctor_analyse)
    TextView tvDoctorAnalyse;
    @BindView(R2.id.fl_doctor_analyse)
    FrameLayout fl_doctor_analyse;

    @BindView(R2.id.ll_entry_interpretation)
    LinearLayout llEntryInterpretation;
    @BindView(R2.id.tv_hr_value)
    TextView tvHrValue;

    @BindView(R2.id.cv_check_ai_report)
    CardView cvCheckAiReport;

    @BindView(R2.id.tv_ai_result_text)
    TextView tv_ai_result_text;

    /**
     * Relabelled in the docType 1 branch so the card points to the doctor's report rather than the
     * AI report.
     */
    @BindView(R2.id.tv_check_ai_report)
    TextView tv_check_ai_report;

    /**
     * Built from a local Realm record, or replaced by the intent's bean for docType 1; stays null
     * when no record is found and no bean is passed.
     */
    private EcgCustomBean ecgCustomBean;

    /**
     * The adapters are built over these same list instances, so the code clears and refills them
     * in place and calls notifyDataSetChanged instead of assigning new lists.
     */
    private List<String> symptomList = new ArrayList<>();
    private List<AiResultBean> aiResultList = new ArrayList<>();
    public SymptomAdapter symptomAdapter;
    public AiResultAdapter aiResultAdapter;
    /**
     * Pipe-separated tag names such as "a|b"; editTag reads it to preselect chips and overwrites
     * it when the selection changes.
     */
    public String symptoms;
    public String aiDiagnosis;
    public String suggestion;
    public String fileName;
    public String pdfUrl;
    /**
     * Stays 0 until the docType 1 bean or the presenter response sets it; 0 falls through to the
     * last branch of the ECG-click dispatch.
     */
    public int type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.ecg_detail_ai_result);
        // Must run before deviceType, recordId and fileId are read below; before it they still
        // hold their field defaults.
        ARouter.getInstance().inject(this);
        // Horizontal row of symptom chips; nested scrolling is turned off on both lists so they
        // move with the enclosing page.
        recyclerSymptom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerSymptom.setNestedScrollingEnabled(false);
        symptomAdapter = new SymptomAdapter(R.layout.item_ai_symptom, symptomList);
        recyclerSymptom.setAdapter(symptomAdapter);

        recyclerAiResult.setLayoutManager(new LinearLayoutManager(this));
        recyclerAiResult.setNestedScrollingEnabled(false);
        aiResultAdapter = new AiResultAdapter(R.layout.item_ai_result, aiResultList);
        recyclerAiResult.setAdapter(aiResultAdapter);

        // Device type 18 reads a TH12Record by id; types 35 and 36 read an EcgRecord, possibly
        // resolving the id from fileId first.
        if (deviceType == 18) {
            Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
            TH12Record th12Record = realm.where(TH12Record.class).equalTo("id", recordId).findFirst();
            realm.close();
            ecgCustomBean = DataIsolationManager.th12RecordToCustomBean(this, th12Record);
        } else if (deviceType == 35 || deviceType == 36) {
            Realm realm = com.evvelor.lib.duoek.utils.Constant.getRealm();
            // A recordId of 0 means none was passed, so it is looked up by fileId. When no record
            // matches, recordId stays 0.
            if (recordId == 0) {
                EcgRecord recordByFileId = realm
                        .where(EcgRecord.class)
                        .equalTo("fileId", fileId)
                        .findFirst();
                if (recordByFileId != null) {
                    recordId = recordByFileId.getId();
                }
            }
            // If recordId is still 0 after the fileId lookup, this matches only a record whose id
            // is 0, and ecgCustomBean stays null otherwise.
            EcgRecord ecgRecord = realm.where(EcgRecord.class).equalTo("id", recordId).findFirst();
            LogUtils.i("ecgRecord:" + ecgRecord);
            realm.close();
            if (ecgRecord != null) {
                ecgCustomBean = DataIsolationManager.ecgRecordToCustomBean(this, ecgRecord);
            }
        }

        // Time and duration come from the local record first; the docType 1 branch below sets them
        // again from the intent's bean.
        if (ecgCustomBean != null) {
            tvMeasuringTime.setText(ecgCustomBean.getFileCreateTime());
            getRecordTime(ecgCustomBean.getEcgTime());
        }
        // docType 1 shows a doctor's interpretation: labels change, one result entry holds the
        // diagnosis content with an empty suggestion, the doctor-analysis box and interpretation
        // entry are hidden, and no presenter request is made.
        if (getIntent().getIntExtra("docType", -1) == 1) {
            findViewById(R.id.divider).setVisibility(View.GONE);
            ecgCustomBean = (EcgCustomBean) getIntent().getSerializableExtra("ecgCustomBean");
            tv_ai_result_text.setText("医生解读结果");
            fl_doctor_analyse.setVisibility(View.GONE);
            tv_check_ai_report.setText("查看医生解读报告");
            aiResultList.add(new AiResultBean(ecgCustomBean.getDagnosis_Content(), ""));
            tvMeasuringTime.setText(ecgCustomBean.getFileCreateTime());
            getRecordTime(ecgCustomBean.getEcgTime());
            symptoms = ecgCustomBean.getTagsName();

            symptomList.clear();
            if (symptoms != null && symptoms.length() > 0) {
                // split takes a regex, hence the escaped pipe; empty pieces are dropped, so "a||b"
                // gives ["a", "", "b"] and the list becomes a, b.
                for (int i = 0; i < symptoms.split("\\|").length; i++) {
                    if (!TextUtils.isEmpty(symptoms.split("\\|")[i]))
                        symptomList.add(symptoms.split("\\|")[i]);
                }
            }

            symptomAdapter.notifyDataSetChanged();
            aiResultAdapter.notifyDataSetChanged();
            // An empty device-type string leaves type unchanged; a non-numeric one makes
            // Integer.valueOf throw NumberFormatException.
            if (!ecgCustomBean.getLpDeviceType().isEmpty()) {
                type = Integer.valueOf(ecgCustomBean.getLpDeviceType());
            }
            llEntryInterpretation.setVisibility(View.GONE);
            tvHrValue.setText(ecgCustomBean.getHR());
        } else {
            // Long.valueOf throws NumberFormatException when fileId is null or not numeric; the
            // remaining fields are filled by ecgDateilsBean, the contract callback that takes an
            // EcgDataBean.
            mPresenter.updateEcgAiState(Long.valueOf(fileId));
        }

        //适配大字体
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            largeFontUi();
        }
    }

    @OnClick({R2.id.ll_entry_interpretation, R2.id.cv_check_ai_report, R2.id.ll_add_symptom, R2.id.iv_ecg, R2.id.tv_doctor_analyse})
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_ecg) {
            //按设备类型打开对应的心电详情页
            if (type == 1 || type == 4) {
                ARouter.getInstance().build("/app/ScaleEcgDetailActivity").withInt("ecg_type", type).navigation(this);
            } else if (type == 18 || type == 35) {
                startActivity(new Intent(AiResultActivity.this, CustomEcgDetailActivity.class).putExtra("device_type", type).putExtra("custom_ecg_detail", ecgCustomBean));
            } else if (type == 3) {
                startActivity(new Intent(AiResultActivity.this, Er1EcgDetailActivity.class).putExtra("recordId", recordId).putExtra("deviceType", type));
            } else if (type == 6 || type == 8 || type == 12 || type == 13 || type == 14
                    || type == 21 || type == 33 || type == 47 || type == 48 || type == 51) {
                startActivity(new Intent(AiResultActivity.this, Er2EcgDetailActivity.class).putExtra("recordId", recordId).putExtra("device_type", type));
            } else if (type == 7) {
                startActivity(new Intent(AiResultActivity.this, ZxEcgDetailActivity.class).putExtra("recordId", recordId));
            } else {
                startActivity(new Intent(AiResultActivity.this, CustomEcgDetailActivity.class).putExtra("device_type", type).putExtra("custom_ecg_detail", ecgCustomBean));
            }
        } else if (view.getId() == R.id.ll_add_symptom) {
            // Passing the current string lets the dialog preselect the existing tags and detect
            // whether anything changed.
            editTag(symptoms);
        } else if (view.getId() == R.id.ll_entry_interpretation) {
            ARouter.getInstance().build("/app/Er1DiagnosisActivity").withString("fileId", fileId).navigation();
        } else if (view.getId() == R.id.cv_check_ai_report) {
            // For docType 1 the PDF path comes from the intent's bean; otherwise fileName and
            // pdfUrl are the values set by ecgDateilsBean and are null until it has run.
            if (getIntent().getIntExtra("docType", -1) == 1) {
                ARouter.getInstance().build("/app/NewPdfViewerActivity").withString("filePath", ecgCustomBean.getYocalyReport()).navigation();
            } else {
                ARouter.getInstance().build("/app/AiReportActivity").withInt("type", type).withString("fileName", fileName).withString("pdfUrl", pdfUrl).navigation();
            }
        } else if (view.getId() == R.id.tv_doctor_analyse) {
            // Started for a result with request code 0, so a RESULT_OK return greys out this
            // button in onActivityResult.
            ARouter.getInstance().build("/app/Er1GetAiActivity").withInt("recordId", recordId).navigation(this, 0);
        }
    }

    /**
     * Builds one 30dp-tall selectable chip and adds it to the flow layout; tapping toggles its
     * selected state, which is what getSelectedTags later reads.
     */
    private void addTag(FlowLayout mFlowLayout, String text, boolean selected) {
        int index = SizeUtils.dp2px(30);
        final ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, index);
        mlp.setMargins(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        TextView textView = new TextView(AiResultActivity.this);
        textView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        textView.setTextSize(Dimension.SP, 13);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setSelected(selected);
        textView.setTextColor(getResources().getColor(R.color.rgba_selector_black));
        textView.setBackgroundResource(R.drawable.tag_selector);
        textView.setOnClickListener(v -> {
            if (textView.isSelected()) {
                textView.setSelected(false);
            } else {
                // The count is taken before this tap is applied, so at most five chips can be
                // selected and a sixth tap only shows the limit toast.
                if (mFlowLayout.getSelectedCount() >= 5) {
                    ToastHelper.showToast(R.string.max_five_tags_limit);
                } else {
                    textView.setSelected(true);
                }
            }
        });

        mFlowLayout.addView(textView, mlp);
    }

    /**
     * Shows a chip for every entry of Const.SYMPTOM_TAGS, preselecting those found in the previous
     * string; the dismiss listener compares the new selection with it and, if different, stores,
     * posts and displays it.
     */
    private void editTag(String previousTagsAllString) {
        final QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(this);
        final QMUIDialog dialog = builder.setLayout(R.layout.dialog_tag).create(Const.DIALOG_STYLE);
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        SPUtils spUtils = SPUtils.getInstance();
        if (spUtils.getBoolean("big_size_model", false)) {
            titleView.setTextSize(12f);
        }
        final FlowLayout tagLayout = (FlowLayout) dialog.findViewById(R.id.flow_layout);
        TextView modify_no = (TextView) dialog.findViewById(R.id.modify_no);
        // This button only closes the dialog; saving is done by the dismiss listener, which runs
        // however the dialog is closed.
        modify_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eachTagsString = tagLayout.getSelectedTags();
                if (TextUtils.equals(previousTagsAllString, eachTagsString)) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        // Null or empty input gives an empty list, so no chip starts selected.
        List<String> tagList =
                Arrays.asList(
                        !TextUtils.isEmpty(previousTagsAllString)
                                ? previousTagsAllString.split("\\|")
                                : new String[]{});

        for (int resId : Const.SYMPTOM_TAGS) {
            String tag = getString(resId);
            // Preselection is an exact string match between a saved tag and the localized text
            // from getString.
            addTag(tagLayout, tag, tagList.contains(tag));
        }
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            String eachTagsString = tagLayout.getSelectedTags();
            // TextUtils.equals treats two nulls as equal, so an unchanged selection returns here
            // without posting an event or touching the list.
            if (TextUtils.equals(previousTagsAllString, eachTagsString)) {
                return;
            }
            symptoms = eachTagsString;
            HashMap<String, Object> map = new HashMap<String, Object>();
            TagBean tagRecord = new TagBean();
            tagRecord.setFileId(fileId);
            tagRecord.setTags(eachTagsString);
            map.put("ecg_item", tagRecord);
            // The event carries map key "ecg_item" holding a TagBean with this fileId and the new
            // pipe-separated tag string.
            EventBus.getDefault().post(new Event("tag_update", map));

            symptomList.clear();
            // Same splitting rule as in initData: the pipe is escaped and empty pieces are
            // skipped.
            for (int i = 0; i < symptoms.split("\\|").length; i++) {
                if (!TextUtils.isEmpty(symptoms.split("\\|")[i]))
                    symptomList.add(symptoms.split("\\|")[i]);
            }

            symptomAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAiResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Realm held by the library's Constant helper once the activity is gone.
        com.evvelor.lib.duoek.utils.Constant.closeRealm();
    }

    @Override
    public void ecgDateilsBean(EcgDataBean ecgDataBean) {
        // Fills the screen from the server record: type, report file name and PDF URL, symptoms,
        // diagnoses and suggestions.
        LogUtils.i("ecgDataBean:" + ecgDataBean.toString());
        // Integer.valueOf throws NumberFormatException if the data type string is not numeric.
        type = Integer.valueOf(ecgDataBean.getEcgDataType());
        fileName = ecgDataBean.getOriginalFileName();
        pdfUrl = ecgDataBean.getAiReportPath();
        symptoms = ecgDataBean.getSymptoms();
        aiDiagnosis = ecgDataBean.getDiagnoseInfos();
        suggestion = ecgDataBean.getSuggestion();

        symptomList.clear();
        for (int i = 0; i < symptoms.split("\\|").length; i++) {
            if (!TextUtils.isEmpty(symptoms.split("\\|")[i]))
                symptomList.add(symptoms.split("\\|")[i]);
        }
        symptomAdapter.notifyDataSetChanged();

        // Suggestions split on "##" and diagnoses on ","; entry i pairs the i-th of each, so
        // "d1,d2" with "s1##s2" adds (d1, s1) and (d2, s2), and an empty suggestion skips its
        // entry.
        for (int i = 0; i < suggestion.split("##").length; i++) {
            if (!TextUtils.isEmpty(suggestion.split("##")[i]))
                aiResultList.add(new AiResultBean(aiDiagnosis.split(",")[i], suggestion.split("##")[i]));
        }
        aiResultAdapter.notifyDataSetChanged();

        //大字体模式
        boolean isBigSize = SPUtils.getInstance().getBoolean("big_size_model", false);
        // Without a length type the duration decides: 15 * 60 = 900 s, so "1200" shows the long
        // badge and "600" the short one.
        if (ecgDataBean.getDataLengthType().isEmpty()) {
            if (Integer.parseInt(ecgDataBean.getEcgTime()) >= 15 * 60)
                ivEcgType.setBackgroundResource(isBigSize ? R.mipmap.ic_iv_ecg_type_lp : R.mipmap.ic_iv_ecg_type_l);
            else
                ivEcgType.setBackgroundResource(isBigSize ? R.mipmap.ic_iv_ecg_type_sp : R.mipmap.ic_iv_ecg_type_s);
        } else {
            // A length type of "2" selects the long badge; any other non-empty value selects the
            // short one.
            if ("2".equals(ecgDataBean.getDataLengthType()))
                ivEcgType.setBackgroundResource(isBigSize ? R.mipmap.ic_iv_ecg_type_lp : R.mipmap.ic_iv_ecg_type_l);
            else
                ivEcgType.setBackgroundResource(isBigSize ? R.mipmap.ic_iv_ecg_type_sp : R.mipmap.ic_iv_ecg_type_s);
        }

        // Types 3 and 7 hide the whole symptom section, including the add button; other types show
        // it.
        if (type == 3 || type == 7) {
            tvSymptom.setVisibility(View.GONE);
            llAddSymptom.setVisibility(View.GONE);
            recyclerSymptom.setVisibility(View.GONE);
        } else {
            llAddSymptom.setVisibility(View.VISIBLE);
            tvSymptom.setVisibility(View.VISIBLE);
            recyclerSymptom.setVisibility(View.VISIBLE);
        }
        // Any review state other than "2" shows the in-progress text and disables the
        // doctor-analysis button.
        if (!"2".equals(ecgDataBean.getReviewSate())) {
            tvDoctorAnalyse.setText(getString(R.string.getting_diagnosis_results));
            tvDoctorAnalyse.setBackgroundColor(getColor(R.color.GRAY));
            tvDoctorAnalyse.setClickable(false);
        }

        tvHrValue.setText(ecgDataBean.getHeartRate());
        tvMeasuringTime.setText(ecgDataBean.getMeasureTime());
        //时长转换
        getRecordTime(ecgDataBean.getEcgTime());


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            tvDoctorAnalyse.setText(getString(R.string.getting_diagnosis_results));
            tvDoctorAnalyse.setBackgroundColor(getColor(R.color.GRAY));
            tvDoctorAnalyse.setClickable(false);
        }
    }

    /**
     * 录制时长（秒）转时分秒格式
     *
     * @param ecgTime 单位秒
     */
    public void getRecordTime(int ecgTime) {
        int ecgTimeHour, ecgTimeMinute;

        // Only the hour is zero-padded here: 3725 s gives 1 h, 2 min and 5 s, shown after the
        // label as 01:2:5, and 65 s as 00:1:5.
        ecgTimeHour = ecgTime / 3600;
        ecgTimeMinute = (ecgTime % 3600) / 60;
        ecgTime = (ecgTime % 3600) % 60;

        String ecgTimeHourTemp = String.valueOf(ecgTimeHour);
        String ecgTimeMinuteTemp = String.valueOf(ecgTimeMinute);
        String ecgTimeTemp = String.valueOf(ecgTime);

        if (ecgTimeHour < 10) {
            ecgTimeHourTemp = "0" + ecgTimeHourTemp;
        }

        String timeDuration = "";
        if (ecgTimeHour > 0) {
            timeDuration = timeDuration.concat("时长:");
            timeDuration = timeDuration.concat(ecgTimeHourTemp + ":");
        } else {//小时为0时补00
            timeDuration = timeDuration.concat("时长:");
            timeDuration = timeDuration.concat("00:");
        }
        if (ecgTimeMinute > 0) {
            timeDuration = timeDuration.concat(ecgTimeMinuteTemp + ":");
        } else {//分钟为0时补00
            timeDuration = timeDuration.concat("00:");
        }
        timeDuration = timeDuration.concat(ecgTimeTemp);
        tvMeasuringDuration.setText(timeDuration);
    }

    /**
     * 录制时长（秒）转时分秒格式
     *
     * @param ecgTime 单位秒
     */
    public void getRecordTime(String ecgTime) {

        int ecgTimeHour, ecgTimeMinute;

        int temp;
        // Integer.valueOf throws NumberFormatException on a null or non-numeric string; unlike the
        // int overload, all three parts are padded to two digits.
        temp = Integer.valueOf(ecgTime);

        ecgTimeHour = temp / 3600;
        ecgTimeMinute = (temp % 3600) / 60;
        temp = (temp % 3600) % 60;
        ecgTime = String.valueOf(temp);
        String ecgTimeHourTemp = String.valueOf(ecgTimeHour);
        String ecgTimeMinuteTemp = String.valueOf(ecgTimeMinute);
        String ecgTimeTemp = String.valueOf(ecgTime);
        if (ecgTimeMinuteTemp.length() == 1) {
            ecgTimeMinuteTemp = "0" + ecgTimeMinuteTemp;
        }
        if (ecgTimeTemp.length() == 1) {
            ecgTimeTemp = "0" + ecgTimeTemp;
        }
        // Hours of ten or more stay unpadded, so "3725" shows 01:02:05 and "36000" shows 10:00:00.
        if (ecgTimeHour < 10) {
            ecgTimeHourTemp = "0" + ecgTimeHourTemp;
        }


        String timeDuration = "";
        if (ecgTimeHour > 0) {
            timeDuration = timeDuration.concat("时长:");
            timeDuration = timeDuration.concat(ecgTimeHourTemp + ":");
        } else {//小时为0时补00
            timeDuration = timeDuration.concat("时长:");
            timeDuration = timeDuration.concat("00:");
        }
        if (ecgTimeMinute > 0) {
            timeDuration = timeDuration.concat(ecgTimeMinuteTemp + ":");
        } else {//分钟为0时补00
            timeDuration = timeDuration.concat("00:");
        }
        timeDuration = timeDuration.concat(ecgTimeTemp);
        tvMeasuringDuration.setText(timeDuration);
    }

    public void largeFontUi() {
        // Moves the report card under the duration text, aligned to its left edge, and pins the
        // badge image to the parent's top right at 64x36dp; the UNSET assignments clear the old
        // constraints so they do not compete with the new ones.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cvCheckAiReport.getLayoutParams();
        params.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        params.topToTop = ConstraintLayout.LayoutParams.UNSET;
        params.topToBottom = R.id.tvMeasuringDuration;
        params.leftToLeft = R.id.tvMeasuringDuration;
        params.topMargin = DensityUtil.dip2px(8);
        cvCheckAiReport.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) ivEcgType.getLayoutParams();
        params.leftToRight = ConstraintLayout.LayoutParams.UNSET;
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topMargin = DensityUtil.dip2px(43);
        params.rightMargin = DensityUtil.dip2px(16);
        params.width = DensityUtil.dip2px(64);
        params.height = DensityUtil.dip2px(36);
        ivEcgType.setLayoutParams(params);

    }

    @Override
    public void initArticleUi(ArticleBean articleBean) {
        ImageView ivArticle = findViewById(R.id.iv_article);
        ivArticle.setVisibility(View.VISIBLE);
        Glide.with(this).load(articleBean.getImage()).apply(new RequestOptions().transform(new RoundedCorners(16)).placeholder(R.mipmap.article_loading)).into(ivArticle);
        ivArticle.setOnClickListener((v) -> {
            ARouter.getInstance().build("/app/WebActivity")
                    .withString("url", articleBean.getArticle())
                    .withInt("ACID", 100)
                    .navigation(this);
            DataCollector.INSTANCE.buriedWithPageUrl(getClass().getSimpleName(), "clickArticle");
        });
    }
}
