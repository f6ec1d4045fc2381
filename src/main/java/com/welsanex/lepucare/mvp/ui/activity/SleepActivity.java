/*
 * Shows one night's sleep record. It reads the user, record type and optional date from the launch
 * intent and asks the presenter for data, which comes back through refreshView, refreshDesLayout
 * and refreshScore. refreshView picks the last record of the list, and refreshUI fills the chart,
 * the total duration, the date and the score. refreshDesItem fills each per-stage description card
 * and opens a help page when the card is tapped. The date field sleepDate is shared by the initial
 * load, the date picker and refreshUI, which rewrites it from the shown record. Type 36 differs
 * from all other types in date format, score source and whether the eye card is shown.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.SleepDesBean;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerSleepComponent;
import com.welsanex.lepucare.mvp.contract.SleepContract;
import com.welsanex.lepucare.mvp.presenter.SleepPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.view.DatePopForSleep;
import com.welsanex.lepucare.view.SleepDetailView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;

/**
 * 睡眠详情
 */
@Route(path = "/app/SleepActivity")
public class SleepActivity extends BaseActivity<SleepPresenter> implements SleepContract.View {

    /**
     * User whose data is loaded; it comes from the intent and falls back to LoginUtil.getUserId()
     * when the extra is absent, and stays null when the intent has no extras at all.
     */
    String userId;
    @BindView(R.id.mSleepDetailView)
    SleepDetailView mSleepDetailView;
    @BindView(R.id.clNoData)
    ConstraintLayout clNoData;
    @BindView(R.id.mTvEmptyOne)
    TextView mTvEmptyOne;
    @BindView(R.id.mTvDay)
    TextView mTvDay;
    @BindView(R.id.mTvTotalHour)
    TextView mTvTotalHour;
    @BindView(R.id.mTvTotalMinute)
    TextView mTvTotalMinute;
    @BindView(R.id.tvSleepScore)
    TextView tvSleepScore;

    /**
     * Date currently shown, in yyyy-MM-dd form; it is written by initData, by the date picker
     * callback and by refreshUI.
     */
    String sleepDate;

    /**
     * Description cards filled by refreshDesItem: key 0 goes to desSleep, 1 to desDeepSleep, 2 to
     * desLightSleep, 3 to desAwake, and any other key to desEye.
     */
    @BindView(R.id.des_sleep)
    View desSleep;
    @BindView(R.id.des_deep_sleep)
    View desDeepSleep;
    @BindView(R.id.des_light_sleep)
    View desLightSleep;
    @BindView(R.id.des_eye)
    View desEye;
    @BindView(R.id.des_awake)
    View desAwake;

    /**
     * Holds the hour and minute totals; refreshUI makes it INVISIBLE rather than GONE when no
     * record is shown, so its layout space is kept.
     */
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    /**
     * Record type from the key_sleep_detail_type extra, 0 when missing; the value 36 switches the
     * date format, the score source and the eye card.
     */
    private int type;

    TB_SLEEP_Final_DATA mSleepData;
    /**
     * Last list handed to refreshView, kept as received, null included.
     */
    List<TB_SLEEP_Final_DATA> mSleepList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view so that mPresenter gets
        // injected.
        DaggerSleepComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sleep;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.qa_sleep);

        // getIntentDate must run first: it also sets userId and type, which the branches below
        // read.
        sleepDate = getIntentDate();
        if (sleepDate != null) {
            if (mPresenter != null) {
                mTvDay.setText(sleepDate);
                // For types other than 36 the dashes are dropped, so yyyy-MM-dd becomes yyyyMMdd;
                // type 36 sends the dashed form unchanged. A date without two dashes makes
                // split[2] throw.
                final String[] split = sleepDate.split("-");

                if (type == 36) {
                    mPresenter.loadSleepDataForDate(sleepDate, userId, type);
                } else {
                    mPresenter.loadSleepDataForDate(split[0] + split[1] + split[2], userId, type);
                }

            }
        } else {
            // No date in the intent, so the presenter is asked with only the user id.
            if (mPresenter != null) {
                mPresenter.loadSleepData(userId);
            }
        }

        // The eye card stays visible only for type 36.
        if (type != 36) {
            desEye.setVisibility(View.GONE);
        }

        // The shared typeface is taken from the app component extras under Const.KEY_TYPEFACE and
        // applied to the totals and the score; the subpixel flag is OR-ed into the existing paint
        // flags so the other flags are kept.
        Typeface typeface = (Typeface) ArmsUtils.obtainAppComponentFromContext(this).extras().get(Const.KEY_TYPEFACE);
        mTvTotalHour.setTypeface(typeface);
        mTvTotalHour.setPaintFlags(mTvTotalHour.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        mTvTotalMinute.setTypeface(typeface);
        mTvTotalMinute.setPaintFlags(mTvTotalMinute.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        tvSleepScore.setTypeface(typeface);
        tvSleepScore.setPaintFlags(tvSleepScore.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        // Overwrites sleepDate with today's date after the load request; refreshUI replaces it
        // again whenever it shows a record, and the picker opens on whatever value sleepDate holds
        // at tap time.
        sleepDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        // Acts only on ACTION_DOWN, and AntiShakeUtil drops repeated presses; every path returns
        // false, so the touch event is never consumed.
        findViewById(R.id.tv_right).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {//判断屏幕的触摸事件，按下的时候
                if (AntiShakeUtil.isRepeatedClick(v)) {
                    return false;
                } else {
                    // The picker opens on the current sleepDate and type; its callback resets the
                    // totals to "--", stores the chosen date and reloads with the same date-format
                    // rule as initData.
                    new DatePopForSleep(this, sleepDate, type).setOnDateSelectListener(sleepDate1 -> {
                        //选定日期 回调刷新界面数据
                        mTvTotalHour.setText("--");
                        mTvTotalMinute.setText("--");
                        sleepDate = sleepDate1;
                        mTvDay.setText(sleepDate);

                        if (type == 36) {
                            mPresenter.loadSleepDataForDate(sleepDate1, userId, type);
                        } else {
                            final String[] split = sleepDate1.split("-");
                            // Joins the three parts, for example yyyy-MM-dd into yyyyMMdd.
                            String sleepTime = new StringBuffer(split[0]).append(split[1]).append(split[2]).toString();
                            mPresenter.loadSleepDataForDate(sleepTime, userId, type);
                        }

                    }).showPopupWindow(findViewById(R.id.tv_right));

                }
            }
            return false;
        });
    }

    /**
     * Returns the key_sleep_detail_date extra, or null when the intent, its extras or that key is
     * missing; as a side effect it sets userId and type, but only when extras exist.
     */
    private String getIntentDate() {
        final Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                userId = extras.getString("userId", LoginUtil.getUserId());
                type = extras.getInt("key_sleep_detail_type");
                return extras.getString("key_sleep_detail_date");
            }
        }

        return null;
    }

    /**
     * A null bean means no record. The descriptions and the chart still receive null, type 36
     * shows "--" as the score, and the totals are hidden. The presenter builds the descriptions
     * first, and they return through refreshDesLayout.
     */
    private void refreshUI(TB_SLEEP_Final_DATA bean) {
        mPresenter.buildSleepDescriptions(bean, this, type);

        if (type == 36) {
            if (bean != null) {
                refreshScore(bean.getScore());
            } else {
                refreshScore(-1);
            }

        } else {
            // For other types the presenter derives the score from the record instead of reading
            // the stored score.
            mPresenter.computeSleepScore(bean);
        }

        mSleepDetailView.setSleepData(bean, type);

        if (null != bean) {

            // The record date is expected as yyyyMMdd; its first eight characters are re-joined
            // with dashes, and a shorter string is shown as it is.
            sleepDate = bean.getDate();

            if (sleepDate.length() >= 8) {
                sleepDate = sleepDate.substring(0, 4) +
                        "-" + sleepDate.substring(4, 6) +
                        "-" + sleepDate.substring(6, 8);
            }

            // The cast applies to the difference before the division, so the difference is
            // truncated to int first; for example, a difference of 27000 gives 450, shown as 7
            // hours and 30 minutes.
            int allTime = (int) (bean.getEndTime() - bean.getStartTime()) / 60;
            int hour = allTime / 60;
            int minute = allTime % 60;

            mTvTotalHour.setText(String.valueOf(getRealHour(hour)));
            mTvTotalMinute.setText(String.valueOf(minute));

        }
        // With a null bean, mTvDay keeps showing the previous sleepDate.
        mTvDay.setText(sleepDate);

        llTotal.setVisibility(bean == null ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Subtracts 24 once from hours above 24: 26 becomes 2, 24 stays 24, and 50 becomes 26.
     */
    private int getRealHour(int hour) {
        int realHour = 0;

        if (hour > 24) {
            realHour = hour - 24;
        } else {
            realHour = hour;
        }

        return realHour;
    }

    @Override
    public void refreshDesLayout(SparseArray<SleepDesBean> sleepDesBeanArr) {
        // Walks the array by index and then reads each value by its key; a key with a null value
        // is skipped inside refreshDesItem.
        for (int i = 0; i < sleepDesBeanArr.size(); i++) {
            int key = sleepDesBeanArr.keyAt(i);
            SleepDesBean bean = sleepDesBeanArr.get(key);

            refreshDesItem(key, bean);
        }
    }

    @Override
    public void refreshScore(int score) {
        // -1 marks a missing score and is shown as "--".
        tvSleepScore.setText(score == -1 ? "--" : String.valueOf(score));
    }

    @Override
    public void refreshView(List<TB_SLEEP_Final_DATA> list) {
        hideLoading();
        this.mSleepList = list;


        TB_SLEEP_Final_DATA bean = null;
        if (list != null && list.size() > 0) {
            // The last element is the one shown; a null or empty list leaves bean null and takes
            // the no-record path.
            bean = list.get(list.size() - 1);
        }
        refreshUI(bean);
    }

    private void refreshDesItem(int key, SleepDesBean bean) {
        if (bean == null) {
            return;
        }

        View desView = null;
        // Keys 0 to 3 pick their own card; any other key falls through to the eye card.
        if (key == 0) {
            desView = desSleep;
        } else if (key == 1) {
            desView = desDeepSleep;
        } else if (key == 2) {
            desView = desLightSleep;
        } else if (key == 3) {
            desView = desAwake;
        } else {
            desView = desEye;
        }

        TextView desType = desView.findViewById(R.id.tv_des_type);
        TextView desDuration = desView.findViewById(R.id.tv_des_duration);
        TextView desPercent = desView.findViewById(R.id.percent);
        TextView desStatus = desView.findViewById(R.id.tv_des_status);
        TextView desRef = desView.findViewById(R.id.tv_des_ref);
        // Every card uses the same child ids, so they are looked up inside the chosen card.
        ImageView desIcon = desView.findViewById(R.id.icon);

        desType.setText(bean.getType());
        desDuration.setText(bean.getDuration());
        desPercent.setText(bean.getPercent());

        int statusId = bean.getStatusId();

        // The total card hides its icon, although the background is still set below.
        if (key == 0) {
            desIcon.setVisibility(View.GONE);
        }
        // Icon per key: 0 total, 1 deep, 2 light, 4 eye; key 3 and any other key get the awake
        // icon.
        desIcon.setBackground(key == 0 ?
                getResources().getDrawable(R.drawable.sleep_total_1) :
                key == 1 ?
                        getResources().getDrawable(R.drawable.sleep_deep_sleep_1) :
                        key == 2 ?
                                getResources().getDrawable(R.drawable.sleep_light_sleep_1) :
                                key == 4 ?
                                        getResources().getDrawable(R.drawable.sleep_eye_1) :
                                        getResources().getDrawable(R.drawable.sleep_awake_1));

        // Status color: 0 is dark green, -1 is red, and any other value is yellow.
        desStatus.setTextColor(statusId == 0 ?
                getResources().getColor(R.color.color_sleep_dark_green) :
                statusId == -1 ?
                        getResources().getColor(R.color.color_sleep_red) :
                        getResources().getColor(R.color.color_sleep_yellow));
        desStatus.setText(bean.getStatus());

        desRef.setText(bean.getReference());

        // A tap opens WebActivity on a bundled asset page, sleep_zh.html under a Chinese locale
        // and sleep.html otherwise, with the card key as the type query; for example, key 2 gives
        // sleep.html?type=2.
        desView.setOnClickListener(view -> {
            if (AntiShakeUtil.isRepeatedClick(view)) {
                return;
            }

            StringBuffer url = new StringBuffer("file:///android_asset/sleep/");
            ARouter.getInstance().build("/app/WebActivity")
                    .withString("url", url
                            .append(LocaleManager.isChinese() ? "sleep_zh" : "sleep")
                            .append(".html?type=")
                            .append(key)
                            .toString())
                    .navigation(this);
        });
    }


}
