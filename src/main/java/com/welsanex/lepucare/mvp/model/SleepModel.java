/*
 * Reads a user's sleep records and returns them through one-shot Observables whose map step does
 * the database work at subscription. TB_SLEEP_Final_DATA records come back nearly as stored. Type
 * 36 instead reads a Realm WatchSleepRecord and converts it with w20Converter, which turns the
 * record's JSON stage list into per-stage totals and a chain of consecutive segments.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;
import com.welsanex.lepucare.ble.sleep.SleepSegment;
import com.welsanex.lepucare.mvp.contract.SleepContract;
import com.welsanex.lepucare.mvvm.data.W20SleepItem;
import com.welsanex.lepucare.util.DateUtil;
import com.evvelor.lib.duoek.model.WatchSleepRecord;
import com.evvelor.lib.duoek.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SleepModel extends BaseModel implements SleepContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SleepModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<TB_SLEEP_Final_DATA>> getSleepData(String userID) {
        // The emitted value is ignored; map defers the query to subscription and turns any
        // exception in apply into onError.
        return Observable.just("").map(new Function<String, List<TB_SLEEP_Final_DATA>>() {
            @Override
            public List<TB_SLEEP_Final_DATA> apply(String s) {
                List<TB_SLEEP_Final_DATA> listDates = TB_SLEEP_Final_DATA.getSleepData(userID);
                LogUtils.e("睡眠数据list:%s", JSON.toJSON(listDates));
                if (null == listDates) {
                    return new ArrayList<>();
                } else if (listDates.size() == 1) {
                    return listDates;
                } else {
                    // Scans backwards and, when neighbours share a date, removes the earlier one,
                    // so each run of adjacent equal dates keeps its last entry. With dates [a, a,
                    // b]: i=3 keeps both, and i=2 removes index 0, giving [a, b].
                    for (int i = listDates.size(); i > 1; i--) {
                        if (listDates.get(i - 1).getDate().equals(listDates.get(i - 2).getDate())) {
                            listDates.remove(i - 2);
                        }
                    }
                    return listDates;
                }
            }
        });
    }

    @Override
    public Observable<List<TB_SLEEP_Final_DATA>> getSleepData(String date, String userID, int type) {
        return Observable.just("").map(new Function<String, List<TB_SLEEP_Final_DATA>>() {
            @Override
            public List<TB_SLEEP_Final_DATA> apply(String s) {

                List<TB_SLEEP_Final_DATA> ret = new ArrayList<>();
                // Type 36 converts the first WatchSleepRecord for this user whose endTime contains
                // date, giving at most one item; other types add the single result of
                // getSleepDataByDate.
                if (type == 36) {
                    Realm realm = Constant.getRealm();
                    WatchSleepRecord realmSleepResults = realm.where(WatchSleepRecord.class)
                            .equalTo("UserID", userID)
                            .equalTo("dataType", type)
                            .contains("endTime", date)
                            .findFirst();

                    if (realmSleepResults != null) {
                        TB_SLEEP_Final_DATA sleepData = w20Converter(realmSleepResults);
                        ret.add(sleepData);
                    }

                    // The conversion reads the managed Realm object, so it must finish before
                    // close.
                    realm.close();
                } else {
                    TB_SLEEP_Final_DATA listDate = TB_SLEEP_Final_DATA.getSleepDataByDate(date, userID);
                    ret.add(listDate);
                    LogUtils.e("睡眠数据list:%s", JSON.toJSON(listDate));
                }
                return ret;
            }
        });
    }

    private TB_SLEEP_Final_DATA w20Converter(WatchSleepRecord realmSleepResult) {
        TB_SLEEP_Final_DATA ret = new TB_SLEEP_Final_DATA();
        // Takes the first ten characters of endTime without dashes, so yyyy-MM-dd followed by the
        // time becomes yyyyMMdd.
        ret.setDate(realmSleepResult.getEndTime().substring(0, 10).replace("-", ""));
        try {
            // Milliseconds become seconds; a parse failure is rethrown unchecked and ends the
            // Observable with an error.
            ret.setStartTime(DateUtil.parseDateTimeMillis(realmSleepResult.getStartTime()) / 1000);
            ret.setEndTime(DateUtil.parseDateTimeMillis(realmSleepResult.getEndTime()) / 1000);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        List<SleepSegment> sleepSegments = new ArrayList<>();
        int deepSleepTime = 0;
        int lightSleepTime = 0;
        int wakeUpTime = 0;
        int eyeMoveTime = 0;
        ret.setScore(realmSleepResult.getScore());
        String sleep = realmSleepResult.getSleep();

        int beginTime = 0;
        List<W20SleepItem> w20SleepItems = JSON.parseArray(sleep, W20SleepItem.class);
        LogUtils.i("sleep:" + sleep);
        for (W20SleepItem w20SleepItem : w20SleepItems) {
            // Integer division truncates: 150 gives 2, and 59 gives 0.
            int sleepDuration = w20SleepItem.getDuration() / 60;
            int type = 0;

            // Codes 0, 1, 2 and 3 add to the wake, eye-move, light and deep totals with segment
            // types 6, 7, 4 and 3. Any other code adds to no total but still makes a type-0
            // segment that advances the timeline.
            switch (w20SleepItem.getSleep_type()) {
                case 0:
                    wakeUpTime += sleepDuration;
                    type = 6;
                    break;

                case 1:
                    eyeMoveTime += sleepDuration;
                    type = 7;
                    break;

                case 2:
                    lightSleepTime += sleepDuration;
                    type = 4;
                    break;

                case 3:
                    deepSleepTime += sleepDuration;
                    type = 3;
                    break;
            }
            // Segments run end to end from 0: durations 600 then 1200 give 0–10 and 10–30. The
            // constructor takes end before begin.
            int endTime = beginTime + sleepDuration;
            SleepSegment sleepSegment = new SleepSegment(endTime, beginTime, type);
            sleepSegments.add(sleepSegment);
            LogUtils.i("");
            beginTime = endTime;
        }

        ret.setSleepSegment(JSON.toJSONString(sleepSegments));
        ret.setDeepSleepTime(deepSleepTime);
        ret.setLightSleepTime(lightSleepTime);
        ret.setWakeUpTime(wakeUpTime);
        ret.setEye_move_time(eyeMoveTime);

        LogUtils.i(ret);
        return ret;
    }

    @Override
    public void onDestroy() {
        // Later reads of either field give null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
