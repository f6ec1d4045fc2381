/*
 * Provides ECG data for the diagnosis screen in two ways. downloadEcg returns the raw response
 * body of a file fetched through CommonService. getEcgLeadData loads a locally saved
 * comma-separated lead file into an EcgItem, inside an Observable map, so the work happens when
 * the caller subscribes, on the subscribing thread or scheduler. The same EcgItem instance is
 * always returned. It is filled with wave parameters and samples only when the file exists and
 * holds more tokens than its header.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.EcgDiagnosisContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.ResponseBody;

@ActivityScope
public class EcgDiagnosisModel extends BaseModel implements EcgDiagnosisContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EcgDiagnosisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> downloadEcg(String fileId) {
        LogUtils.i("下载文件：" + fileId);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).downloadEcg(fileId);
    }

    @Override
    public Observable<EcgItem> getEcgLeadData(EcgItem ecgItem) {
        // just emits one value that is never read; it only exists so the file work runs lazily
        // inside map. An exception thrown there, such as Float.parseFloat failing on a non-numeric
        // token, reaches the subscriber as onError.
        return Observable.just("").map(new Function<String, EcgItem>() {
            @Override
            public EcgItem apply(String s) {
                String leadFileName = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem);
                File leadFile = new File(leadFileName);

                if (leadFile.exists()) {
                    int ind = 3;
                    String[] datas;
                    try {
                        String content = FileIOUtils.readFile2String(leadFile);

                        // Any occurrence of F- anywhere in the content switches to the four-value
                        // header layout, not only a leading one.
                        if (content.contains("F-")) {
                            //新版
                            ind = 4;
                        }
                        // If the read throws, or yields null so that contains throws, the catch
                        // leaves datas null and the item is returned unchanged.
                        datas = content.split(",");
                    } catch (Exception e) {
                        LogUtils.e("文件读取错误！！！");
                        e.printStackTrace();
                        datas = null;
                    }

                    // Needs at least ind+1 tokens to have any sample. For example, three tokens
                    // with ind 3 leave the item untouched.
                    if (datas == null || datas.length <= ind) {
                        return ecgItem;
                    }

                    //解析导联参数
                    int len = datas.length - ind;

                    // Example: a file without F- reading 10,x,250,0.1,0.2 gives ind 3 and len 2,
                    // so the samples are [0.1, 0.2] and the wave params are 10 and 250. With F-
                    // present, the samples start at index 4 and the params come from indexes 1 and
                    // 3.
                    float[] data = new float[len];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = Float.parseFloat(datas[i + ind]);
                    }
                    if (ind == 4) {
                        ecgItem.setWaveParams(datas[1], datas[3]);
                    } else {
                        ecgItem.setWaveParams(datas[0], datas[2]);
                    }

                    ecgItem.setLeadData(data);
                } else {
                    // A missing file only logs, with a message that depends on the upload flag.
                    // The item is still returned with no lead data set.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
