/*
 * Backs a detail screen for body-fat and ECG data. deleteBFatData sends a signed JSON delete
 * request through CommonService. getEcgItemWithTime looks up a stored EcgItem in LitePal by type,
 * user, current family and measure time. getEcgLeadData reads that item's comma-separated waveform
 * file and writes the parsed samples and wave parameters into it. The lookup runs at once on the
 * caller's thread, while the file read waits until the returned Observable is subscribed.
 */
package com.welsanex.lepucare.mvp.model;

import android.app.Application;
import android.text.TextUtils;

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
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PasmUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

@ActivityScope
public class FatScaleDetailInfoModel extends BaseModel implements FatScaleDetailInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FatScaleDetailInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // After teardown both injected references are null.
        this.mApplication = null;
    }

    @Override
    public Observable<NewBaseResponse<Object>> deleteBFatData(String fileId) {
        // org.json's put declares JSONException, which is only printed here. A null fileId removes
        // the "id" key, so the body becomes "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType textType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), textType);
        // The same toString output is used for both the signature and the request body.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteBFatData(PasmUtil.sign(jsonObject.toString()), requestBody);
    }

    @Override
    public EcgItem getEcgItemWithTime(long time, String ecgType) {
        String orderBy = "MeasureTime desc";
        Date date = new Date(time);
        // The time is formatted to whole seconds in the device's default time zone, and the LIKE
        // pattern appends "%". Any MeasureTime that begins with that second therefore matches,
        // including values that carry fractions after it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String timeStr = TimeUtils.date2String(date, sdf);
        String where = " EcgDataType = ? and UserID= ? and familyId = ? and MeasureTime like ? ";
        // Results are ordered newest first and only the first match is returned. The family comes
        // from BodyFatDataParser's current family at call time.
        return LitePal.where(where, ecgType, LoginUtil.getUserId(), BodyFatDataParser.getCurrentFamilyId(), timeStr + "%")
                .order(orderBy).findFirst(EcgItem.class);
    }


    @Override
    public Observable<EcgItem> getEcgLeadData(EcgItem ecgItem) {
        // Nothing is read until subscription, and each subscription rereads and reparses the file
        // into the same EcgItem.
        return Observable.just("")
                .map(new Function<String, EcgItem>() {

                    @Override
                    public EcgItem apply(String str) {
                        String pathStr = Constants.PATH.ECG_FILE_DIR + EcgItem.getEcgFileName(ecgItem);
                        File file = new File(pathStr);
                        float[] a1Arr = null;
                        if (file.exists()) {
                            // The file is one comma-separated line with a header before the
                            // samples: three fields, or four when the text contains "F-" anywhere.
                            // For example "a,b,c,0.1,0.2" gives samples 0.1 and 0.2 with
                            // parameters a and c. "F-x,a,b,c,0.5" gives the sample 0.5 with
                            // parameters a and c.
                            int start = 3;
                            String[] data;
                            try {
                                String content = FileIOUtils.readFile2String(file);
                                // files with an "F-" header carry one extra leading field
                                if (content.contains("F-")) {
                                    start = 4;
                                } else {
                                    start = 3;
                                }
                                data = content.split(",");
                            } catch (Exception e) {
                                // A read error leaves data null, so the item comes back without
                                // lead data or parameters.
                                LogUtils.e("文件读取错误！！！");
                                e.printStackTrace();
                                data = null;
                            }
                            // At least one field must follow the header; a file holding only
                            // header fields leaves the item untouched.
                            if (data != null && data.length > start) {
                                a1Arr = new float[data.length - start];
                                for (int i = 0; i < a1Arr.length; i++) {
                                    // Float.parseFloat runs outside the try block, so a
                                    // non-numeric field throws NumberFormatException and the
                                    // Observable ends in onError.
                                    a1Arr[i] = Float.parseFloat(data[i + start]);
                                }
                                if (start == 4) {
                                    // The wave parameters sit one field later when the extra "F-"
                                    // field leads the line.
                                    ecgItem.setWaveParams(data[1], data[3]);
                                } else {
                                    ecgItem.setWaveParams(data[0], data[2]);
                                }
                                ecgItem.setLeadData(a1Arr);
                            }
                        } else {
                            // A missing file is only logged, with a different message depending on
                            // whether the item is marked uploaded. The item is returned without
                            // lead data.
                            if (TextUtils.equals(ecgItem.IsUploadService, Const.UPLOADED)) {
                                LogUtils.e("应该么有这种情况，是同步下来的数据，而且没有文件，应该去下载了");
                            } else {
                                LogUtils.e("应该么有这种情况，每次同步数据后都保存到文件中了。");
                            }
                        }
                        // The same EcgItem that was passed in is returned, now updated in place
                        // when parsing succeeded.
                        return ecgItem;
                    }
                });
    }


}
