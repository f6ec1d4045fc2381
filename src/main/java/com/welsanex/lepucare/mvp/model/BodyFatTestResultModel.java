/*
 * Loads one stored ECG row for the current account and family member, then attaches samples and
 * wave parameters read from a comma-separated file. getLastEcgLeadData formats the measure time as
 * text and finds the matching local row of type "2". It then reads the file in the ECG directory
 * that is named after that row. The work runs inside a map on Observable.just, so it executes on
 * whatever scheduler the caller subscribes on, and any exception reaches the subscriber as an
 * error.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.BodyFatTestResultContract;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;

import org.litepal.LitePal;

@ActivityScope
public class BodyFatTestResultModel extends BaseModel implements BodyFatTestResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BodyFatTestResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<EcgItem> getLastEcgLeadData(long measureTime) {
        return Observable.just(0)
                .map(new Function<Integer, EcgItem>() {
                    @Override
                    public EcgItem apply(Integer integer) {
                        // The query compares MeasureTime as text, so this format must match how
                        // rows were saved; anything below one second in measureTime is dropped
                        // here.
                        String sDate = TimeUtils.date2String(new Date(measureTime), CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss"));
                        EcgItem ecgItem = LitePal.where(" EcgDataType = ? and MeasureTime = ? and UserId = ?  and FamilyID =?"
                                , "2", sDate, LoginUtil.getUserId(),BodyFatDataParser.getCurrentFamilyId()).limit(1).findFirst(EcgItem.class);
                        // If no row matches, findFirst returns null and this toString throws, so
                        // the observable ends with an error instead of emitting.
                        Log.wtf("xindian",ecgItem.toString());
                        String fileName = EcgItem.getEcgFileName(ecgItem);
                        String path = PATH.ECG_DIR + fileName;
                        File ecgFile = new File(path);
                        if (ecgFile.exists()) {
                            String parseEcg = null;
                            String[] splits = null;
                            // Samples start at field 3 of the split text; the fields before it are
                            // header values.
                            int dataIndex = 3;
                            try {
                                parseEcg = FileIOUtils.readFile2String(ecgFile);
                                // files with an "F-" header carry one extra leading field
                                if (parseEcg.contains("F-")) {
                                    dataIndex = 4;
                                }
                                splits = parseEcg.split(",");
                            } catch (Exception e) {
                                LogUtils.e("文件读取错误！！！");
                                e.printStackTrace();
                            }
                            // For example, the plain text "a,b,c,1.0,2.0" has five fields, so data
                            // gets 5 - 3 = 2 floats, 1.0 and 2.0. If "F-" appears anywhere in the
                            // text, samples start one field later. A non-numeric sample field
                            // makes parseFloat throw, which ends the observable with an error.
                            if (splits != null && splits.length > dataIndex) {
                                int j = 0;
                                float[] data = new float[splits.length - dataIndex];
                                for (j = 0; j < data.length; j++) {
                                    data[j] = Float.parseFloat(splits[j + dataIndex]);
                                }

                                int rHzR = 0;
                                int rMVR = 0;

                                // With the extra leading field, the wave parameters come from
                                // fields 1 and 3 instead of 0 and 2.
                                if (dataIndex == 4) {
                                    rHzR = 1;
                                    rMVR = 3;

                                } else {
                                    rHzR = 0;
                                    rMVR = 2;
                                }
                                ecgItem.setWaveParams(splits[rHzR], splits[rMVR]);
                                ecgItem.setLeadData(data);
                                Log.wtf("xindian","ecgItem 有数据");

                            }
                        } else {
                            //没有文件
                            if (TextUtils.equals(ecgItem.IsUploadService, Const.UPLOADED)) {
                                LogUtils.e("应该么有这种情况，是同步下来的数据，而且没有文件，应该去下载了");

                            } else {
                                LogUtils.e("应该么有这种情况，每次同步数据后都保存到文件中了。");
                            }
                        }
                        return ecgItem;
                    }
                });
    }
}
