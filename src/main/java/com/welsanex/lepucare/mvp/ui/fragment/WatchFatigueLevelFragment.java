/*
 * Lists daily fatigue records from the watch in a RecyclerView with month labels, and opens a
 * per-day detail screen or the fatigue trend screen. initData builds the adapter and label
 * decoration and then calls loadData. loadData either clears the list or asks the presenter to
 * build the daily list, which the presenter hands back through setAdapterData. Three LiveEventBus
 * keys and a finished SyncDataEvent on the greenrobot bus trigger reloads, so the adapter must
 * exist before any of them arrive.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent;
import com.welsanex.lepucare.di.component.DaggerWatchFatigueLevelComponent;
import com.welsanex.lepucare.mvp.contract.WatchFatigueLevelContract;
import com.welsanex.lepucare.mvp.presenter.WatchFatigueLevelPresenter;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.adapter.FatigueLevelListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration;
import com.welsanex.lepucare.mvvm.util.ext.TimeExtKt;
import com.welsanex.lepucare.util.MemberUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchFatigueLevelFragment extends WatchDataAbstractFragment<WatchFatigueLevelPresenter>
        implements WatchFatigueLevelContract.View {

    /**
     * Bundle key under which the clicked row's day string is passed to the fatigue detail screen.
     */
    public static final String KEY_FATIGUE_DETAIL_DATE = "key_fatigue_date";

    private FatigueLevelListAdapter mAdapter;
    /**
     * Month labels kept parallel to the adapter rows, index for index; the same list is reused and
     * cleared on each setAdapterData call.
     */
    List<String> dataList = new ArrayList<>();

    /**
     * Runs from initData after mAdapter is created and from every refresh event; the clearing
     * branch dereferences mAdapter, so a call before initData would throw NullPointerException.
     */
    private void loadData(){
        // Only the own account (-1) shows data; another member's view is cleared
        if (Integer.valueOf(MemberUtil.getSavedUserId()) != -1) {
            // Empties the list rather than showing rows while another member is selected.
            mAdapter.setNewInstance(null);
            return;
        }
        if (mPresenter != null) {
            mPresenter.buildDailyFatigueList();
        }
    }

    public static WatchFatigueLevelFragment newInstance(Bundle args) {
        WatchFatigueLevelFragment fragment = new WatchFatigueLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FatigueLevelListAdapter(R.layout.item_fatigue_level);
        homeStrDecoration = new HomeStrDecoration();
        mRecyclerView.addItemDecoration(homeStrDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_layout);
        View footer = getLayoutInflater().inflate(R.layout.footer_fatigue, null);
        mAdapter.setFooterView(footer);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Uses the first ten characters of the row's time string as the day key; a time
            // shorter than ten characters throws StringIndexOutOfBoundsException here.
            bundle.putString(KEY_FATIGUE_DETAIL_DATE, mAdapter.getData().get(position).getTime().substring(0, 10));
            Utils.startActivityByPathWithBundle(getActivity(), "/app/FatigueDetailActivity", bundle);
        });

        // Initial load, done before the refresh observers below are registered.
        loadData();

        // Any event on these keys, whatever its payload, reruns loadData, so a member switch, a
        // health data update or a finished fatigue sync refreshes or clears the list; observing
        // with this ties each subscription to the fragment's lifecycle.
        LiveEventBus.get("switch_member").observe(this, o -> loadData()
        );
        LiveEventBus.get("HealthDataUpData").observe(this, o -> loadData()
        );
        LiveEventBus.get("sync_fatigue_Complete").observe(this, o -> loadData()
        );

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void jumpToTrendActivity() {
        Bundle bundle =  new Bundle();
        // Sends the FATIGUE enum as a Serializable under key_trend_type to choose the chart in
        // TrendGraphicsActivity.
        bundle.putSerializable("key_trend_type", TrendGraphicsActivity.DataType.FATIGUE);
        Intent intent = new Intent(getContext(), TrendGraphicsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setAdapterData(List<DailyFatigueData> list) {
        // Ignored if the presenter answers before initData has created the adapter; a null list
        // would throw at the loop below.
        if (mAdapter != null) {
            // The labels are rebuilt from scratch so entries from an earlier load cannot linger;
            // one label per record keeps label index equal to adapter position, so three records
            // give three labels.
            dataList.clear();
            for (DailyFatigueData item : list) {
                String date = item.getTime();
                dataList.add(TimeExtKt.formatChineseYearMonth(date));
            }
            // Labels are set before the adapter data so the decoration already holds them when the
            // new rows are drawn.
            homeStrDecoration.setLabels(dataList,false);
            mAdapter.setNewInstance(list);
        }
    }


    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * The MAIN thread mode makes greenrobot deliver this on the main thread, where the adapter is
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncData(SyncDataEvent event) {
        // Events for unfinished syncs are ignored; a finished one hides loading, reloads, and then
        // broadcasts Watch_Sync_finish on the default bus.
        if (event.isFinished()) {
            hideLoading();
            loadData();
            Event e = new Event("com.melsavia.app.Watch_Sync_finish");
            EventBus.getDefault().post(e);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment; loadData still checks mPresenter for null.
        DaggerWatchFatigueLevelComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
