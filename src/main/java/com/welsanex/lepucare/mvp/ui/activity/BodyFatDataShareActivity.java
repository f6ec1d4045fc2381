/*
 * Renders one stored body-fat measurement as a report and hands the finished report view to the
 * presenter for sharing. initData reads the measurement, a display name and a time string from the
 * launching intent. setDataInView then fills the header and appends one row per metric to
 * llMainContainer, building each row with createOneItemView from a shared row layout. Every row is
 * conditional, so a report can hold any subset of the metrics. The share buttons pass that same
 * filled container, so what gets shared is whatever rows were added.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerBodyFatDataShareComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract;
import com.welsanex.lepucare.mvp.presenter.BodyFatDataSharePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.LoginUtil;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

/**
 * Other screens open this by route path through ARouter. Callers must supply the 'item',
 * 'nameString' and 'time' extras that initData reads.
 */
@Route(path = "/app/BodyFatDataShareActivity")
public class BodyFatDataShareActivity extends BaseActivity<BodyFatDataSharePresenter> implements BodyFatDataShareContract.View {


    @BindView(R.id.public_toolbar_back_img)
    ImageView publicToolbarBackImg;
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.ll_score_container)
    LinearLayout llScoreContainer;
    @BindView(R.id.ll_recycler_container)
    LinearLayout llRecyclerContainer;
    /**
     * Set once from the 'item' extra. setDataInView dereferences it without a null check, so
     * launching without that extra fails on the first field access.
     */
    private BodyFatItem bodyFatItem;
    @BindView(R.id.ll_main_container)
    LinearLayout llMainContainer;
    @BindView(R.id.rl_share_wechat_friend)
    RelativeLayout rlShareWechatFriend;
    @BindView(R.id.rl_share_wechat_moment)
    RelativeLayout rlShareWechatMoment;
    @BindView(R.id.rl_share_report_local)
    RelativeLayout rlShareReportLocal;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Shown verbatim in tvTime; it comes from the 'time' extra.
     */
    private String time;
    /**
     * Comes from the 'nameString' extra and is shown only when the measured person is not the
     * logged-in user.
     */
    private String nameString;


    /**
     * Joins the localized metric name and the value text with one space before building the row.
     * For example, a name resource plus "23.5%" gives that name, a space, then 23.5%. The local
     * nameString only shadows the field of the same name.
     */
    private View createOneItemView(int imageId, int nameId, String valueString, String labelString) {
        String nameString = getResources().getString(nameId);
        String nameAndValue = nameString + " " + valueString;
        return createOneItemView(imageId, nameAndValue, labelString);
    }

    /**
     * Inflates a fresh copy of the row layout with no parent, so the caller must add it to a
     * container itself. Because each call yields a new view, every metric can reuse this method.
     */
    private View createOneItemView(int imageId, String title, String labelString) {

        View view = View.inflate(BodyFatDataShareActivity.this, R.layout.layout_0312, null);

        ImageView icon = view.findViewById(R.id.icon);
        TextView tvName = view.findViewById(R.id.id_07d7);
        TextView tvValue = view.findViewById(R.id.state);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        icon.setImageResource(imageId);
        tvName.setText(title);
        tvValue.setText(labelString);
        tvLabel.setText(labelString);
        return view;
    }

    /**
     * Appends rows in a fixed order: BMI, fat ratio, weight, water, bmr, protein, muscle, skeletal
     * muscle, fat weight, bone, visceral fat level, subcutaneous fat, body age, nutrition, body
     * shape. Each ranged metric follows the same steps: parse the item's stored range string with
     * parseDoubleArray, ask the parser for a label for the measured value, and add a row only if
     * isNotPlaceholder accepts that label. Rows are only appended, never cleared, so a second call
     * would duplicate every row.
     */
    private void setDataInView() {

        // The nickname is chosen when the parser's current family id equals the logged-in user id.
        // Otherwise the caller's name is shown.
        if (LoginUtil.getUserId().equals(BodyFatDataParser.getCurrentFamilyId())) {
            tvName.setText(LoginUtil.getUser().NickName);
        } else {
            tvName.setText(nameString);
        }
        tvTime.setText(time);
        tvScore.setText(bodyFatItem.score + "");
        tvWeight.setText(bodyFatItem.weight + "");

        BodyFatDataParser bodyFatDataParser = new BodyFatDataParser();
        double[] bmiDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.bmiRange);
        double currentBMI = bodyFatItem.bmi;
        String bmiString = bodyFatDataParser.getLabelForValueG(bmiDouble, currentBMI);
        if (bodyFatDataParser.isNotPlaceholder(bmiString)) {
            // BMI uses the three-argument form, so its title is the literal prefix plus the value.
            // For example, a bmi of 22.1 gives "BMI 22.1".
            View viewBMI = createOneItemView(R.drawable.ic_small_bmi, "BMI " + currentBMI, bmiString);
            llMainContainer.addView(viewBMI);
        }

        double[] fatRatioDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.ratioOfFatRange);
        double fatRatio = bodyFatItem.ratioOfFat;
        String fatRatioString = bodyFatDataParser.getLabelForValueX1(fatRatioDouble, fatRatio);
        if (bodyFatDataParser.isNotPlaceholder(fatRatioString)) {
            // The value text comes from string concatenation: a fat ratio of 23.5 becomes "23.5%".
            View viewFatRatio = createOneItemView(R.drawable.ic_small_body_fat, R.string.str_0167, "" + fatRatio + "%", fatRatioString);
            llMainContainer.addView(viewFatRatio);
        }

        double[] weightDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.weightRange);
        double weight = bodyFatItem.weight;
        String weightString = bodyFatDataParser.getLabelForValueT(weightDouble, weight);
        if (bodyFatDataParser.isNotPlaceholder(weightString)) {
            View viewWeight = createOneItemView(R.drawable.ic_small_bmi, R.string.str_0c82, "" + weight + "kg", weightString);
            llMainContainer.addView(viewWeight);
        }

        double[] waterDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.ratioOfWaterRange);
        double waterRatio = bodyFatItem.ratioOfWater;
        String waterString = bodyFatDataParser.getLabelForValueThreeAlt(waterDouble, waterRatio);
        if (bodyFatDataParser.isNotPlaceholder(waterString)) {
            View viewWater = createOneItemView(R.drawable.ic_small_water_content, R.string.str_0c69, "" + waterRatio + "%", waterString);
            llMainContainer.addView(viewWater);
        }

        double[] bmrDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.bmrRange);
        double bmr = bodyFatItem.bmr;
        String bmrString = bodyFatDataParser.getLabelForValueM(bmrDouble, bmr);
        if (bodyFatDataParser.isNotPlaceholder(bmrString)) {
            View viewBmr = createOneItemView(R.drawable.ic_small_base_metaolism, R.string.str_0113, "" + bmr + getResources().getString(R.string.str_0637), bmrString);
            llMainContainer.addView(viewBmr);
        }

        double[] proteinDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.ratioOfProteinRange);
        double proteinRatio = bodyFatItem.ratioOfProtein;
        String proteinString = bodyFatDataParser.getLabelForValueX2(proteinDouble, proteinRatio);
        if (bodyFatDataParser.isNotPlaceholder(proteinString)) {
            View viewProtein = createOneItemView(R.drawable.ic_small_protein_rate, R.string.str_0893, "" + proteinRatio + "%", proteinString);
            llMainContainer.addView(viewProtein);
        }

        double[] muscleDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.weightOfMuscleRange);
        double musclePreceent = bodyFatItem.weightOfMuscle;
        String muscleString = bodyFatDataParser.getLabelForValueL(muscleDouble, musclePreceent);
        if (bodyFatDataParser.isNotPlaceholder(muscleString)) {
            View viewMuscle = createOneItemView(R.drawable.ic_small_ratio_of_muscle_mass, R.string.str_073e, "" + musclePreceent + "kg", muscleString);
            llMainContainer.addView(viewMuscle);
        }

        double[] skeletalMuscleDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.ratioOfSkeletalMuscleRange);
        double skeletalMuscle = bodyFatItem.ratioOfSkeletalMuscle;
        String skeletalMuscleString = bodyFatDataParser.getLabelForValueI(skeletalMuscleDouble, skeletalMuscle);
        if (bodyFatDataParser.isNotPlaceholder(skeletalMuscleString)) {
            View viewSkeletalMuscle = createOneItemView(R.drawable.ic_small_bmi, R.string.str_0a2b, "" + skeletalMuscle + "%", skeletalMuscleString);
            llMainContainer.addView(viewSkeletalMuscle);
        }

        double[] fatWeightDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.weightOfFatRange);
        double fatMuscle = bodyFatItem.weightOfFat;
        String fatWeightString = bodyFatDataParser.getLabelForValueA1(fatWeightDouble, fatMuscle);
        if (bodyFatDataParser.isNotPlaceholder(fatWeightString)) {
            View viewFatWeight = createOneItemView(R.drawable.ic_small_bmi, R.string.str_0412, "" + fatMuscle + "kg", fatWeightString);
            llMainContainer.addView(viewFatWeight);
        }

        double[] boneDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.weightOfBoneRange);
        double boneWeight = bodyFatItem.weightOfBone;
        String boneString = bodyFatDataParser.getLabelForValue(boneDouble, boneWeight);
        if (bodyFatDataParser.isNotPlaceholder(boneString)) {
            View viewBone = createOneItemView(R.drawable.ic_small_bone_mass, R.string.str_0178, "" + boneWeight + "kg", boneString);
            llMainContainer.addView(viewBone);
        }

        double[] fatLevelDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.levelOfVisceralFatRange);
        double fatLevel = bodyFatItem.levelOfVisceralFat;
        // Levels of 2 or below are shown as 2; the label is computed from the measured level
        double shownFatLevel = fatLevel;
        if (fatLevel <= 2.0f) {
            shownFatLevel = 2.0f;
        }
        String fateLevelString = bodyFatDataParser.getLabelForValueZ(fatLevelDouble, fatLevel);
        if (bodyFatDataParser.isNotPlaceholder(fateLevelString)) {
            // With fatLevel 1.5, the row reads "2.0" while its label was computed from 1.5. With
            // 7.0, both the row and the label use 7.0.
            View viewFatLevel = createOneItemView(R.drawable.ic_small_internal_fat, R.string.str_0621, "" + shownFatLevel, fateLevelString);
            llMainContainer.addView(viewFatLevel);
        }

        double[] subcutaneousFatDouble = bodyFatDataParser.parseDoubleArray(bodyFatItem.ratioOfSubcutaneousFatRange);
        double subcutaneousPercent = bodyFatItem.ratioOfSubcutaneousFat;
        String subcutaneousFatString = bodyFatDataParser.getLabelForValueO(subcutaneousFatDouble, subcutaneousPercent);
        if (bodyFatDataParser.isNotPlaceholder(subcutaneousFatString)) {
            View viewSubcutaneousFat = createOneItemView(R.drawable.ic_small_bmi, R.string.str_0ac0, "" + subcutaneousPercent + "%", subcutaneousFatString);
            llMainContainer.addView(viewSubcutaneousFat);
        }

        String bodyAgeString;
        // Unlike the other rows, body age is gated by a user lookup on the item's fatLable, not by
        // a label check. The row is added only when that lookup returns non-null, and its label is
        // '=' followed by a string resource.
        if (BodyFatDataParser.loadUserBeanByFamilyId(bodyFatItem.fatLable) != null) {
            bodyAgeString = String.valueOf(bodyFatItem.ageOfBody);
            View viewBodyAge = createOneItemView(R.drawable.ic_small_pythsical_age, R.string.str_082a, bodyAgeString, "=" + getResources().getString(R.string.str_0608));
            llMainContainer.addView(viewBodyAge);
        }

        double nurition = bodyFatItem.stateOfNutrition;
        // The nutrition state is truncated to an int before lookup, so 2.9 becomes level 2. The
        // empty value leaves the title as the localized name followed by one space.
        String nuritionString = bodyFatDataParser.getLabelByLevel((int) nurition);
        if (bodyFatDataParser.isNotPlaceholder(nuritionString)) {
            View viewNurition = createOneItemView(R.drawable.ic_small_bmi, R.string.str_079a, "", nuritionString);
            llMainContainer.addView(viewNurition);
        }

        double bodyShape = bodyFatItem.bodyShape;
        // Body shape is truncated the same way (3.7 gives index 3), and its row carries no value
        // text.
        String bodyShapeString = bodyFatDataParser.getLabelByIndex((int) bodyShape);
        if (bodyFatDataParser.isNotPlaceholder(bodyShapeString)) {
            View viewBodyShape = createOneItemView(R.drawable.ic_small_body_shape, R.string.str_016d, "", bodyShapeString);
            llMainContainer.addView(viewBodyShape);
        }

    }


    /**
     * Depends on the bound views already existing, because setDataInView writes to tvName, tvTime,
     * tvScore, tvWeight and llMainContainer.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bodyFatItem = getIntent().getParcelableExtra("item");
        nameString = getIntent().getStringExtra("nameString");
        time = getIntent().getStringExtra("time");
        setDataInView();
    }

    /**
     * The returned layout must contain every id bound above, or the required-view lookups in the
     * binding fail.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_body_fat_data_share;
    }

    /**
     * Injection must happen before any share click, because the share handlers call mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBodyFatDataShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Each share handler returns early on a repeated click as judged by AntiShakeUtil, then passes
     * llMainContainer with a code. This button sends 2, the moment button 3 and the local report
     * button 1; the meaning of each code lies with the presenter.
     */
    @OnClick(R.id.rl_share_wechat_friend)
    public void onClickWechatFriend(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)){
            return;
        }
        mPresenter.share(2,llMainContainer);
    }

    @OnClick(R.id.rl_share_wechat_moment)
    public void onClickWechatMonent(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)){
            return;
        }
        mPresenter.share(3,llMainContainer);
    }

    @OnClick(R.id.rl_share_report_local)
    public void onClickLocal(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)){
            return;
        }
        mPresenter.share(1,llMainContainer);
    }

    /**
     * Cancel only closes the screen, after the same repeated-click check.
     */
    @OnClick(R.id.tv_cancel)
    public void onClickCancel(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)){
            return;
        }
        finish();
    }
}
