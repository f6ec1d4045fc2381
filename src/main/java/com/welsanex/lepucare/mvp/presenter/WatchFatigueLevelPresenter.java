/*
 * Builds a per-day fatigue summary for the logged-in user. buildDailyFatigueList reads that user's
 * non-deleted watch fatigue records with a positive value from Realm, newest first, and detaches
 * them. It then folds adjacent records that share a test date into one DailyFatigueData holding
 * the truncated average, the minimum and the maximum, and passes the list to the view. The
 * injected framework fields are only released in onDestroy.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.data.DailyFatigueData;
import com.welsanex.lepucare.mvp.contract.WatchFatigueLevelContract;
import com.welsanex.lepucare.mvp.model.HrDataFilterBean;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.WatchFatigueRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class WatchFatigueLevelPresenter extends BasePresenter<WatchFatigueLevelContract.Model, WatchFatigueLevelContract.View> {
	@Inject
	public RxErrorHandler mErrorHandler;
	@Inject
	public Application mApplication;
	@Inject
	public ImageLoader mImageLoader;
	@Inject
	public AppManager mAppManager;

	@Inject
	public WatchFatigueLevelPresenter(WatchFatigueLevelContract.Model model, WatchFatigueLevelContract.View rootView) {
		super(model, rootView);
	}

	/**
	 * Runs synchronously on the caller's thread and opens and closes its own Realm. Only adjacent
	 * records are merged, so a date forms one entry only while the time sort keeps its records
	 * together. Every testTime must have at least 10 characters or substring throws.
	 */
	public void buildDailyFatigueList() {
		Realm realm = Constant.getRealm();
		// copyFromRealm detaches the results so they stay readable after realm.close() below. The
		// fatigue > 0 filter is what lets 0 act as the "not yet set" marker for min.
		List<WatchFatigueRecord> records = realm.copyFromRealm(HrDataFilterBean.Defaults.getRealmQuery(realm.where(WatchFatigueRecord.class), WatchFatigueRecord.class)
			.equalTo("UserID", LoginUtil.getUserId())
			.equalTo("isDelete", false)
			.greaterThan("fatigue", 0.0F)
			.sort("time", Sort.DESCENDING)
			.findAll());
		realm.close();
		List<DailyFatigueData> dailyFatigueDataList = new ArrayList<>();
		int recordSize = records.size();
		String date = null;
		float min = 0;
		int count = 0;
		float max = 0;
		float sum = 0;

		// 按测试时间的日期部分(前 10 位)分组,计算每天疲劳值的平均、最小、最大值
		for (int i = 0; i < recordSize; i++) {
			WatchFatigueRecord record = records.get(i);
			String testDate = record.getTestTime().substring(0, 10);
			if (date == null) {
				date = testDate;
			}
			if (date.equals(testDate)) {
				count++;
				max = Math.max(max, record.getFatigue());
				if (min == 0) {
					min = record.getFatigue();
				} else {
					min = Math.min(min, record.getFatigue());
				}
				sum += record.getFatigue();
			} else {
				// Example: day A with values 30 and 50 has sum 80 and count 2, so when a day-B
				// record arrives A is emitted as avg 40, min 30, max 50, and the totals restart
				// from that single record.
				dailyFatigueDataList.add(new DailyFatigueData(date, (int) (sum / count), (int) min, (int) max));
				sum =  0;
				max = 0;
				max =  Math.max(max, record.getFatigue());
				min = record.getFatigue();
				sum = sum + record.getFatigue();
				date = testDate;
				count = 1;
			}
			// No later date change closes the last day, so it is emitted here. With no records the
			// loop never runs and the view gets an empty list.
			if (i == recordSize - 1) {
				dailyFatigueDataList.add(new DailyFatigueData(date, (int) (sum / count), (int) min, (int) max));
			}
		}
		if (mRootView != null) {
			mRootView.setAdapterData(dailyFatigueDataList);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mErrorHandler = null;
		this.mAppManager = null;
		this.mImageLoader = null;
		this.mApplication = null;
	}
}
