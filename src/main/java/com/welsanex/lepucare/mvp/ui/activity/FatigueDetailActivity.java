/*
 * Shows one day's fatigue readings for the logged-in user: an average, a minimum and a maximum,
 * plus a list of each reading's test time and value. The day comes in as an intent extra. initData
 * reads the matching records from Realm once and builds the summary into a DailyFatigueData, whose
 * fields fill the text views and the adapter. No presenter is used, and component setup does
 * nothing.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData;
import com.welsanex.lepucare.mvp.ui.adapter.FatigueDetailAdapter;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.WatchFatigueRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.xutils.common.util.LogUtil;

@Route(path = "/app/FatigueDetailActivity")
public class FatigueDetailActivity extends BaseActivity {
    @BindView(R2.id.back)
    ImageView mBack;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.avg)
    TextView mAvg;
    @BindView(R2.id.min)
    TextView mMin;
    @BindView(R2.id.max)
    TextView mMax;
    @BindView(R2.id.rlv)
    RecyclerView mRlv;

    private FatigueDetailAdapter mAdapter;

    @Override
    public void initData(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        mRlv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new FatigueDetailAdapter(R.layout.list_item_fatigue_detail);
        mRlv.setAdapter(mAdapter);

        mBack.setOnClickListener(v -> finish());

        // With no intent or no extras, the screen stays with empty labels and an empty list.
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                String fatigueTime = bundle.getString("key_fatigue_date");

                Realm realm = Constant.getRealm();
                // Matches records of the current user that are not deleted, whose testTime
                // contains the passed day string, and whose fatigue is above zero.
                List<WatchFatigueRecord> watchFatigueList = realm.copyFromRealm(realm.where(WatchFatigueRecord.class)
                        .equalTo("UserID", LoginUtil.getUserId())
                        .equalTo("isDelete", false)
                        .contains("testTime", fatigueTime)
                        .greaterThan("fatigue", 0.0f)
                        .findAll());
                // The results are copied out of the realm, so it can be closed right after the
                // query and the copies read in the loop that follows.
                realm.close();
                LogUtil.d("watchFatigueList===" + watchFatigueList.size());
                // min stays 0 until the first reading, so 0 marks it as unset; this works because
                // every reading used is above zero.
                float min = 0;
                float max = 0;
                float sum = 0;
                float avg;
                List<Pair<String, Integer>> list = new ArrayList<>();
                for (WatchFatigueRecord fatigueRecord : watchFatigueList) {
                    // Zero readings are skipped, which matches the query's filter.
                    if (fatigueRecord.getFatigue() == 0.0f) {
                        continue;
                    }
                    max = Math.max(max, fatigueRecord.getFatigue());
                    if (min == 0) {
                        min = fatigueRecord.getFatigue();
                    } else {
                        min = Math.min(min, fatigueRecord.getFatigue());
                    }
                    sum = sum + fatigueRecord.getFatigue();
                    // Each list entry keeps the reading's test time, with its value truncated to
                    // an int; for example, 72.8 becomes 72.
                    list.add(new Pair<>(fatigueRecord.getTestTime(), (int) fatigueRecord.getFatigue()));
                }
                // For readings 60, 75 and 90, sum is 225 and avg is 75. With no records, 0 divided
                // by 0 gives NaN, which the int cast below turns into 0, so all three labels read
                // 0.
                avg = sum / watchFatigueList.size();

                // The casts truncate, so an average of 74.67 shows as 74.
                DailyFatigueData dailyFatigueData = new DailyFatigueData(fatigueTime, (int) avg, (int) min, (int) max, list);
                mTitle.setText(dailyFatigueData.getTime());
                mAvg.setText(dailyFatigueData.getAvg() + "");
                mMin.setText(dailyFatigueData.getMin() + "");
                mMax.setText(dailyFatigueData.getMax() + "");
                mAdapter.setList(dailyFatigueData.getList());
            }
        }

    }



    @Override
    public int initView(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.activity_fatigue_detail;
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull @NotNull AppComponent appComponent) {

    }
}
