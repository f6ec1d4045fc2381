/*
 * Shows a risk questionnaire as a list, collects one answer for each question, and submits the
 * answers once every question has one. initData asks the presenter for the questions when a
 * network is available. returnQuestionnaire turns each question's options into option beans and
 * appends the question to riskReviewList, which the adapter shows. Answers come from the adapter's
 * select listener for choice questions, or from number pickers opened on rows 1 to 4. Every answer
 * goes through setmeasureAnswer into map. The complete button submits map only after isAllSelect
 * is set. returnBlood then saves the returned level and suggestion for the current member and
 * opens the result screen.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.di.component.DaggerRiskReviewComponent;
import com.welsanex.lepucare.mvp.contract.RiskReviewContract;
import com.welsanex.lepucare.mvp.model.entity.AppraisalInfo;
import com.welsanex.lepucare.mvp.model.entity.RiskQuestionResponse;
import com.welsanex.lepucare.mvp.model.entity.RiskReviewOptionsBean;
import com.welsanex.lepucare.mvp.presenter.RiskReViewPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.RiskReviewAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.utils.NetWorkUtils;
import com.evvelor.v2.event.Er1Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/RiskReviewActivity")
public class RiskReviewActivity extends BaseActivity<RiskReViewPresenter> implements RiskReviewContract.View {

    /**
     * Completion button; setmeasureAnswer recolours it once every question is answered.
     */
    @BindView(R.id.tvAppraisaComplete)
    TextView tvAppraisaComplete;

    @BindView(R.id.viewBar)
    View viewBar;

    @BindView(R.id.recyclerRisk)
    RecyclerView recyclerRisk;
    private RiskReviewAdapter riskReviewAdapter;

    /**
     * Handed to the adapter at construction; the pickers read and write its entries by row
     * position.
     */
    private List<RiskQuestionResponse> riskReviewList = new ArrayList<>();

    @BindView(R.id.cvNetworkNormal)
    CardView cvNetworkNormal;
    @BindView(R.id.tvNetworkAbnormal)
    TextView tvNetworkAbnormal;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_risk_review;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).titleBar(viewBar).keyboardEnable(true).init();
        // Without a network, no request is made: the normal card is hidden, the offline text is
        // shown, and the list stays empty.
        if (NetWorkUtils.isNetworkAvailable(RiskReviewActivity.this)) {
            mPresenter.loadBpQuestionnaire();
        } else {
            cvNetworkNormal.setVisibility(View.GONE);
            tvNetworkAbnormal.setVisibility(View.VISIBLE);
        }
        recyclerRisk.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over riskReviewList, which returnQuestionnaire fills later before
        // calling notifyDataSetChanged.
        riskReviewAdapter = new RiskReviewAdapter(RiskReviewActivity.this, R.layout.item_risk_review, riskReviewList);
        recyclerRisk.setFocusableInTouchMode(false);
        recyclerRisk.setAdapter(riskReviewAdapter);
        recyclerRisk.setNestedScrollingEnabled(false);
        riskReviewAdapter.setOnItemSelectListener(new RiskReviewAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(BaseViewHolder holder, RiskQuestionResponse riskReviewBean, int index) {
                // Type 1 is single choice: the answer is the key of the option at index.
                if (riskReviewBean.getQuestionType() == 1) {
                    // The holder's adapter position identifies the row, and setmeasureAnswer
                    // stores the answer under that position plus one.
                    setmeasureAnswer(holder.getAdapterPosition(), riskReviewBean.getResult().get(index).getOptionKey());
                } else if (riskReviewBean.getQuestionType() == 2) {
                    //复选
                    StringBuffer stringBuffer = new StringBuffer();
                    // Type 2 is multiple choice: every selected option key is joined with commas,
                    // e.g. keys A and C give "A,C"; with none selected the answer is an empty
                    // string, which removes the stored one.
                    for (int i = 0; i < riskReviewBean.getResult().size(); i++) {
                        RiskReviewOptionsBean riskReviewOptionsBean = riskReviewBean.getResult().get(i);
                        if (riskReviewOptionsBean.isSelect()) {
                            if (TextUtils.isEmpty(stringBuffer.toString())) {
                                stringBuffer.append(riskReviewOptionsBean.getOptionKey());
                            } else {
                                stringBuffer.append(",").append(riskReviewOptionsBean.getOptionKey());
                            }
                        }
                    }
                    setmeasureAnswer(holder.getAdapterPosition(), stringBuffer.toString());
                }
            }
        });
        riskReviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are matched to pickers by fixed position: 1 opens age, 2 height, 3 weight
                // and 4 waistline, and any other row is ignored. The order of the questions
                // received therefore decides which picker a row gets.
                switch (position) {
                    case 1:
                        selectAge(view, position);
                        break;
                    case 2:
                        selectHeight(view, position);
                        break;
                    case 3:
                        seleceWeight(view, position);
                        break;
                    case 4:
                        selectWaistline(view, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.icCustomBack, R.id.tvBpmManage, R.id.tvAppraisaComplete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.icCustomBack) {
            finish();
        } else if (id == R.id.tvBpmManage) {
            // Opens the manage screen and closes this one.
            ARouter.getInstance().build("/app/BpmManageActivity").navigation();
            finish();
        } else if (id == R.id.tvAppraisaComplete) {
            // Until every question has an answer, a tap on the complete button does nothing.
            if (isAllSelect) {
                mPresenter.submitBlood2(map);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Records a data-collector event each time the screen resumes.
        DataCollector.INSTANCE.buriedWithData("1.2", "2.1");
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRiskReviewComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void returnBlood(Object object) {
        try {
            // The result's string form is parsed as JSON. If "level" or "suggestion" is missing, a
            // JSONException is caught and printed, and the screen stays open.
            JSONObject jsonObject = new JSONObject(object.toString());
            int level = jsonObject.getInt("level");
            String describe = jsonObject.getString("suggestion");
            // Whether or not appraisal info is already saved, the same level, description and
            // member id are set. It is then saved under a key made from the login user id followed
            // by the saved member id.
            AppraisalInfo appraisalInfo = BindDeviceUtils.getCurrentAppraisalInfo();
            if (appraisalInfo == null) {
                AppraisalInfo appraisalInfo1 = new AppraisalInfo();
                appraisalInfo1.setLevel(level);
                appraisalInfo1.setLevelDescribe(describe);
                appraisalInfo1.setFamilyId(MemberUtil.getSavedUserId());
                BindDeviceUtils.putAppraisalInfo(LoginUtil.getUserId() + MemberUtil.getSavedUserId(), appraisalInfo1);
            } else {
                appraisalInfo.setLevel(level);
                appraisalInfo.setFamilyId(MemberUtil.getSavedUserId());
                appraisalInfo.setLevelDescribe(describe);
                BindDeviceUtils.putAppraisalInfo(LoginUtil.getUserId() + MemberUtil.getSavedUserId(), appraisalInfo);
            }
            Er1Event e = new Er1Event("choose_member_appraisal");
            // The event is posted on the default bus before the result screen is opened.
            EventBus.getDefault().post(e);

            // The level goes to the result screen as an int extra, and this activity then
            // finishes.
            ARouter.getInstance().build("/app/AppraisalResultsActivity").withInt("level", level).navigation();
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void returnQuestionnaire(List<RiskQuestionResponse> data) {
        // Questions are appended, not replaced, so a second call adds them again and also raises
        // the count that setmeasureAnswer compares against.
        for (int i = 0; i < data.size(); i++) {
            RiskQuestionResponse questionnaire = data.get(i);
            List<RiskQuestionResponse.OptionDto> optionDtoList = questionnaire.getOptionDtoList();
            List<RiskReviewOptionsBean> reviewOptionsBeans = new ArrayList<>();
            for (RiskQuestionResponse.OptionDto optionDto : optionDtoList) {
                RiskReviewOptionsBean riskReviewOptionsBean = new RiskReviewOptionsBean();
                // The option's number becomes its key, which is the value stored as a choice
                // answer, and its description becomes the shown text.
                riskReviewOptionsBean.setOptionKey(optionDto.getNo());
                riskReviewOptionsBean.setOptionValue(optionDto.getDescription());
                reviewOptionsBeans.add(riskReviewOptionsBean);
            }
            questionnaire.setResult(reviewOptionsBeans);
            riskReviewList.add(questionnaire);
        }
        riskReviewAdapter.notifyDataSetChanged();
    }

    /**
     * Whole part of the weight: "10" to "209", 200 entries, so index i holds the value i + 10.
     */
    public List<String> getIntegerList() {
        List<String> integerList = new ArrayList<>();
        for (int i = 10; i <= 209; i++) {
            integerList.add(String.valueOf(i) );
        }
        return integerList;
    }

    /**
     * Decimal part of the weight: ".0" to ".9", ten entries, each appended directly to the whole
     * part.
     */
    public List<String> getFloatList() {
        List<String> floatList = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            floatList.add(String.valueOf("." + i));
        }
        return floatList;
    }

    /**
     * A single "kg" entry that fills the picker's third column.
     */
    public List<String> getKgList() {
        List<String> floatList = new ArrayList<>();
        for (int i = 0; i <= 0; i++) {
            floatList.add("kg");
        }
        return floatList;
    }

    public void seleceWeight(View view, final int position) {
        // A repeated tap on the same view is ignored, so no second picker opens.
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        final List<String> integerList = getIntegerList();
        final List<String> floatList = getFloatList();
        final List<String> kgList = getKgList();
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(RiskReviewActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // Example: options1 50 and option2 5 give "60" + ".5". This parses to 60.5, and
                // the value is stored as the string "60.5".
                riskReviewList.get(position).setContent(Float.parseFloat(integerList.get(options1) + floatList.get(option2)) + "");
                riskReviewList.get(position).setContentUnit("kg");
                riskReviewAdapter.notifyDataSetChanged();
                setmeasureAnswer(position, riskReviewList.get(position).getContent());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        optionsPicker.setNPicker(integerList, floatList, kgList);
        // The picker opens on the stored weight, or on "60.0" when none is stored. Splitting at
        // the dot turns "60.0" into "60" and ".0", which select indices 50 and 0. A value with no
        // dot would make substring throw; values written by this picker come from a float's string
        // form and contain one.
        String weight = riskReviewList.get(position).getContent();
        if (StringUtils.isEmpty(weight)) {
            weight = "60.0";
        }
        int index = weight.indexOf(".");
        String beforeW = weight.substring(0, index);
        String afterW = weight.substring(index);
        int firstOption = 0;
        int secondOption = 0;
        // If no entry matches, the selection stays at index 0.
        for (int i = 0; i < integerList.size(); i++) {
            if (TextUtils.equals(integerList.get(i), beforeW)) {
                firstOption = i;
            }
        }
        for (int i = 0; i < floatList.size(); i++) {
            if (TextUtils.equals(floatList.get(i), afterW)) {
                secondOption = i;
            }
        }
        optionsPicker.setSelectOptions(firstOption, secondOption, 0);
        optionsPicker.show();
    }

    /**
     * Ages "0" to "129", so each index equals the age it shows.
     */
    public List<String> getAgeList() {
        List<String> ageList = new ArrayList<>();
        for (int i = 0; i <= 129; i++) {
            ageList.add("" + i);
        }
        return ageList;
    }

    /**
     * "40cm" to "239cm", 200 entries; the waistline picker uses the same list.
     */
    public List<String> getHeightList() {
        List<String> ageList = new ArrayList<>();
        for (int i = 40; i <= 239; i++) {
            ageList.add(i + "cm");
        }
        return ageList;
    }

    public void selectAge(View view, final int position) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        final List<String> ageList = getAgeList();
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(RiskReviewActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                riskReviewList.get(position).setContent(ageList.get(options1));
                // Stores the age text, plus the unit string that is shown next to it.
                riskReviewList.get(position).setContentUnit("岁");
                riskReviewAdapter.notifyDataSetChanged();
                setmeasureAnswer(position, riskReviewList.get(position).getContent());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        optionsPicker.setNPicker(ageList, null, null);

        int selectPosition = 0;
        for (int i = 0; i < ageList.size(); i++) {
            // A blank answer opens on "50", which is index 50; a stored age matches its own index.
            if (TextUtils.equals(ageList.get(i), StringUtils.isTrimEmpty(riskReviewList.get(position).getContent()) ? "50" : riskReviewList.get(position).getContent()))
                selectPosition = i;
        }
        optionsPicker.setSelectOptions(selectPosition, 0, 0);
        optionsPicker.show();
    }

    public void selectHeight(View view, final int position) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        final List<String> ageList = getHeightList();
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(RiskReviewActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // The two-character "cm" suffix is dropped, so "170cm" is stored as "170".
                riskReviewList.get(position).setContent(Integer.parseInt(ageList.get(options1).substring(0, ageList.get(options1).length() - 2)) + "");
                riskReviewList.get(position).setContentUnit("cm");
                riskReviewAdapter.notifyDataSetChanged();
                setmeasureAnswer(position, riskReviewList.get(position).getContent());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        optionsPicker.setNPicker(ageList, null, null);
        int selectPosition = 0;
        for (int i = 0; i < ageList.size(); i++) {
            // Entries are compared without their suffix. The default "170" selects index 130 (170
            // − 40).
            if (TextUtils.equals(ageList.get(i).substring(0, ageList.get(i).length() - 2), StringUtils.isTrimEmpty(riskReviewList.get(position).getContent()) ? "170" : riskReviewList.get(position).getContent()))
                selectPosition = i;
        }
        optionsPicker.setSelectOptions(selectPosition, 0, 0);
        optionsPicker.show();
    }

    public void selectWaistline(View view, final int position) {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        // Waistline reuses the height range of 40 to 239 cm; the default "95" selects index 55.
        final List<String> ageList = getHeightList();
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(RiskReviewActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                riskReviewList.get(position).setContent(Integer.parseInt(ageList.get(options1).substring(0, ageList.get(options1).length() - 2)) + "");
                riskReviewList.get(position).setContentUnit("cm");
                riskReviewAdapter.notifyDataSetChanged();
                setmeasureAnswer(position, riskReviewList.get(position).getContent());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();
        optionsPicker.setNPicker(ageList, null, null);
        int selectPosition = 0;
        for (int i = 0; i < ageList.size(); i++) {
            if (TextUtils.equals(ageList.get(i).substring(0, ageList.get(i).length() - 2), StringUtils.isTrimEmpty(riskReviewList.get(position).getContent()) ? "95" : riskReviewList.get(position).getContent()))
                selectPosition = i;
        }
        optionsPicker.setSelectOptions(selectPosition, 0, 0);
        optionsPicker.show();
    }

    /**
     * Answers keyed by row position plus one, so row 0 is key 1; this map is what submitBlood2
     * receives.
     */
    public Map<Integer, String> map = new HashMap<>();
    /**
     * Gates submission in onClick; only setmeasureAnswer sets or clears it.
     */
    public boolean isAllSelect;

    /**
     * 记录问题的答案，全部作答后启用完成按钮
     */
    public void setmeasureAnswer(int position, String stringBean) {
        if (TextUtils.isEmpty(stringBean)) {
            // An empty answer deletes the row's entry, so the count of answers drops below the
            // number of questions.
            map.remove(position + 1);
            isAllSelect = false;
            return;
        }
        // Answering a row again overwrites its entry, so the map size counts distinct answered
        // rows. With 5 questions, keys 1 to 5 make the size 5.
        map.put((position + 1), stringBean);
        // Once every question has an answer, the button colour changes and the flag is set; it is
        // cleared again when a multi-choice answer becomes empty.
        if (map.size() == riskReviewList.size()) {
            tvAppraisaComplete.setBackgroundColor(getColor(R.color.color27D6C0));
            isAllSelect = true;
        }
    }
}
