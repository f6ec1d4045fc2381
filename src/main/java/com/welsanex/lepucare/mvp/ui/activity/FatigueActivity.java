/*
 * Shows fatigue records as a scrollable chart, with a list below it for one selected day. The
 * presenter loads the records and hands them to refreshView, which gives the whole list to the
 * chart layout and shows the last entry. After that, each time the chart scrolls to a target
 * position, onScrollTarget shows the entry at that index. Both paths end in refreshUI, which sets
 * the day label and replaces the adapter's items.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.R2;
import com.welsanex.lepucare.ble.data.BeanFatigue;
import com.welsanex.lepucare.di.component.DaggerFatigueComponent;
import com.welsanex.lepucare.mvp.contract.FatigueContract;
import com.welsanex.lepucare.mvp.presenter.FatiguePresenter;
import com.welsanex.lepucare.mvp.ui.adapter.FatigueAdapter;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.view.FatigueView;
import com.welsanex.lepucare.view.FatigueViewLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/FatigueActivity")
public class FatigueActivity extends BaseActivity<FatiguePresenter> implements FatigueContract.View, FatigueView.OnScrollToTargetListener {
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.tv_day)
    TextView mTvDay;

    @BindView(R2.id.fatigue_layout)
    FatigueViewLayout mFatigueViewLayout;

    FatigueAdapter mAdapter;

    /**
     * Holds the list last passed to refreshView; onScrollTarget indexes into it, so positions
     * reported by the chart must follow this list's order.
     */
    List<BeanFatigue> mList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies through the Dagger component, passing the activity
        // in as the contract view.
        DaggerFatigueComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fatigue;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.fatigue_title);
        mPresenter.loadFatigue();

        // Registers for chart scroll events so that a scroll can switch the day shown below the
        // chart.
        mFatigueViewLayout.getFatigueView().setTargetListener(this);

        initReyclcer();
    }

    private void initReyclcer() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter = new FatigueAdapter(R.layout.list_item_Fatigue);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void refreshUI(BeanFatigue beanFatigue) {
        // Turns the record's yyyyMMdd date into yyyy-MM-dd so it can be compared with today's date
        // in the same pattern.
        String date = TimeUtils.date2String(TimeUtils.string2Date(beanFatigue.date, new SimpleDateFormat("yyyyMMdd", Locale.getDefault())),
                new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()));
        String curDate = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()));
        try {
            // A difference of 0 from today with unit 2 shows the today label and 1 shows the
            // yesterday label; any other value, or a parse failure, leaves the yyyy-MM-dd text.
            if (DateUtil.getDiffByUnit(date,curDate,"yyyy-MM-dd",2)==0){
                date = getString(R.string.textView_today);
            }else if (DateUtil.getDiffByUnit(date,curDate,"yyyy-MM-dd",2)==1){
                date = getString(R.string.textView_yesterday);
            }
        } catch (ParseException e) {
            LogUtils.e("日期解析错误!!!");
        }
        mTvDay.setText(date);
        mAdapter.setNewData(beanFatigue.FatigueList);
    }

    @Override
    public void refreshView(List<BeanFatigue> arrayList) {
        mList = arrayList;
        // An empty list only reveals the empty hint; the chart and the list keep whatever they
        // showed before.
        if (arrayList.size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mFatigueViewLayout.showData(arrayList);
            // The last entry of the list is the one shown first.
            refreshUI(arrayList.get(arrayList.size() - 1));
        }
    }


    @Override
    public void onScrollTarget(int position) {
        refreshUI(mList.get(position));
    }
}
