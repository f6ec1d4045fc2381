/*
 * Lists heart-rate records from the watch in a RecyclerView with month labels, and opens a detail
 * screen chosen by each record's data type. initData wires the adapter and decoration and then
 * calls loadData. loadData either clears the list or asks the presenter for daily records, which
 * come back through setAdapterData. LiveEventBus keys and a finished SyncDataEvent trigger reloads
 * after initData has run, and both the click handler and setAdapterData read the adapter's current
 * data.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent;
import com.welsanex.lepucare.di.component.DaggerWatchHrFragmentComponent;
import com.welsanex.lepucare.mvp.contract.WatchHrFragmentContract;
import com.welsanex.lepucare.mvp.presenter.WatchHrFragmentPresenter;
import com.welsanex.lepucare.mvp.ui.activity.TrendGraphicsActivity;
import com.welsanex.lepucare.mvp.ui.adapter.HeartRateListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.HomeStrDecoration;
import com.welsanex.lepucare.mvvm.ui.W20DetailActivity;
import com.welsanex.lepucare.mvvm.util.ext.TimeExtKt;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.model.WatchHrRecord;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchHrFragment extends WatchDataAbstractFragment<WatchHrFragmentPresenter>
		implements WatchHrFragmentContract.View{

	/**
	 * Bundle key carrying the clicked record's day string to HRActivity.
	 */
	public static final String KEY_HR_DETAIL_DATE = "key_hr_detail_date";

	/**
	 * Created in initData and filled by setAdapterData, so setAdapterData relies on initData
	 * having run first.
	 */
	HomeStrDecoration homeStrDecoration;
	private HeartRateListAdapter mAdapter;
	List<String> dataList = new ArrayList<>();

	public static WatchHrFragment newInstance(Bundle args) {
		WatchHrFragment fragment = new WatchHrFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mAdapter = new HeartRateListAdapter(R.layout.item_hr);
		homeStrDecoration = new HomeStrDecoration();
		mRecyclerView.addItemDecoration(homeStrDecoration);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setEmptyView(R.layout.empty_layout);
		View footer = getLayoutInflater().inflate(R.layout.footer_fatigue, null);
		mAdapter.setFooterView(footer);

		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			WatchHrRecord watchHrRecord = mAdapter.getData().get(position);
			// Records of data type 36 open the W20 detail screen
			if (watchHrRecord.getDataType() == 36) {
				// The route gets the HR ordinal as mType and the parsed test time as a long under
				// time; a test time DateUtil cannot parse leaves the click handler as a
				// RuntimeException.
				try {
					ARouter.getInstance().build("/app/W20DetailActivity").withInt("mType", W20DetailActivity.DataType.HR.ordinal()).withLong("time", DateUtil.parseDateMillis(watchHrRecord.getTestTime())).navigation();
				} catch (ParseException e) {
					throw new RuntimeException(e);
				}
			} else {
				// Other records open HRActivity keyed by the first ten characters of the test
				// time; a shorter string throws StringIndexOutOfBoundsException.
				String date = watchHrRecord.getTestTime();
				Bundle bundle = new Bundle();
				bundle.putString(KEY_HR_DETAIL_DATE, date.substring(0, 10));
				Utils.startActivityByPathWithBundle(getActivity(), "/app/HRActivity", bundle);
			}

		});

		// Initial load, before the refresh observers are registered.
		loadData();

		// Any event on these keys reruns loadData, so a member switch, a health data update or a
		// finished heart-rate sync refreshes or clears the list for as long as the fragment's
		// lifecycle allows.
		LiveEventBus.get("switch_member").observe(this, o -> loadData()
		);
		LiveEventBus.get("HealthDataUpData").observe(this, o -> loadData()
		);
		LiveEventBus.get("sync_Hr_Complete").observe(this, o -> loadData()
		);

	}


	/**
	 * The clearing branch dereferences mAdapter, so this must not run before initData creates it.
	 */
	private void loadData() {
		// Only the own account (-1) shows data; another member's view is cleared
		if (Integer.valueOf(MemberUtil.getSavedUserId()) != -1) {
			mAdapter.setNewInstance(null);
			return;
		}
		if (mPresenter != null) {
			mPresenter.loadDailyHrRecords();
		}
	}


	@Override
	public void killMyself() {

	}

	@Override
	public void jumpToTrendActivity() {
		Bundle bundle =  new Bundle();
		// Sends the HR enum as a Serializable under key_trend_type to choose the chart in
		// TrendGraphicsActivity.
		bundle.putSerializable("key_trend_type", TrendGraphicsActivity.DataType.HR);
		Intent intent = new Intent(getContext(), TrendGraphicsActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void setAdapterData(List<WatchHrRecord> list) {
		// Ignored if the adapter does not exist yet; a null list would throw at the loop.
		if (mAdapter != null) {
			// Labels are rebuilt from scratch, one per record in list order, so label index
			// matches adapter position; two records give two labels.
			dataList.clear();
			for (WatchHrRecord item : list) {
				String date = item.getTestTime();
				dataList.add(TimeExtKt.formatChineseYearMonth(date));
			}
			// Set before the new rows so the decoration holds matching labels when they are drawn.
			homeStrDecoration.setLabels(dataList,false);
			mAdapter.setNewInstance(list);
		}
	}

	/**
	 * showLoading and hideLoading do nothing here, so the hideLoading call in onEventSyncData has
	 * no visible effect.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		ArmsUtils.snackbarText(message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);

	}

	/**
	 * Delivered on the main thread by greenrobot, where reloading the adapter is allowed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventSyncData(SyncDataEvent event) {
		// Only a finished sync reloads the list and then broadcasts Watch_Sync_finish on the
		// default bus; events for unfinished syncs are ignored.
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
		// fragment; loadData still guards mPresenter against null.
		DaggerWatchHrFragmentComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}


}
