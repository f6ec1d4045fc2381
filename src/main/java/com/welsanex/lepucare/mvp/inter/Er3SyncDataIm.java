/*
 * Syncs ECG records of one ecgDataType from server JSON into local storage and fetches their data
 * files. updateRecordsFromJson turns each record's original file name into a short key and passes
 * the key and the record to RealmDataManager. syncEcgData keeps only the entries RealmDataManager
 * reports as new. On an IO thread it then relinks each already downloaded file or downloads it
 * into the RecordUtil.ensureDirectory folder. It posts "sync_data" on LiveEventBus so listeners
 * can refresh.
 */
package com.welsanex.lepucare.mvp.inter;

import com.alibaba.fastjson.JSON;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.app.BaseContext;
import com.welsanex.lepucare.manager.RealmDataManager;
import com.welsanex.lepucare.util.LoginUtil;
import com.evvelor.lib.duoek.model.EcgSyncCustomBean;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.RecordUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public class Er3SyncDataIm extends SyncEcgBaseIm {
    /**
     * Set once by the constructor and used by syncEcgData to filter; updateRecordsFromJson uses
     * its own parameter of the same name instead.
     */
    public int ecgDataType;

    public Er3SyncDataIm(int ecgDataType) {
        this.ecgDataType = ecgDataType;
    }

    @Override
    public void updateRecordsFromJson(String jsonStr, Gson gson, int ecgDataType) {
        List<Er2Record> records = gson.fromJson(jsonStr, new TypeToken<List<Er2Record>>() {
        }.getType());
        for (Er2Record er2Record : records) {
            LogUtils.i("返回列表数据", er2Record.getOriginalFileName());
            // Records of any other data type are skipped; the server value is a string, so the int
            // is compared in its decimal form.
            if (!er2Record.getEcgDataType().equals(String.valueOf(ecgDataType))) continue;
            // Key derivation: drop the extension, keep the second underscore-separated piece, then
            // the piece after the first W (or, if there is no W, after the first E); for example
            // u_W1234.dat becomes u_W1234, then W1234, then 1234.
            String[] split = er2Record.getOriginalFileName().split("\\.");
            String name = split[0];
            if (name.contains("_")) {
                name = name.split("_")[1];
            }
            if (name.contains("W")) {
                name = name.split("W")[1];
            }else if (name.contains("E")) {
                name = name.split("E")[1];
            }
            LogUtils.i("name=====" + name);
            RealmDataManager.Companion.updateEcgFromEr2(er2Record, name);
        }
    }


    public void syncEcgData(String jsonStr, Gson gson) {
        List<EcgSyncCustomBean> ecgCustomList = JSON.parseArray(jsonStr, EcgSyncCustomBean.class);
        // Only the entries that RealmDataManager.filterNewEcgSyncData returns are processed here.
        List<EcgSyncCustomBean> realList = RealmDataManager.Companion.filterNewEcgSyncData(ecgCustomList, ecgDataType);
        LogUtils.i("ecgCustomList==realList==" + realList.size() + "=======ecgCustomList=====" + realList.toString());

        // Entries are handled one after another on an IO scheduler thread; a download started in
        // onNext runs on its own and may finish after onComplete.
        Observable.fromIterable(realList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<EcgSyncCustomBean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull EcgSyncCustomBean ecgSyncCustomBean) {
                        LogUtils.i("ecgCustomList====" + ecgSyncCustomBean.toString());
                        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                                .connectTimeout(120, TimeUnit.SECONDS)
                                .readTimeout(30000, TimeUnit.SECONDS)
                                .writeTimeout(30000, TimeUnit.SECONDS)
                                .build();
                        File file1 = new File(RecordUtil.ensureDirectory(BaseContext.getContext()), ecgSyncCustomBean.getOriginalFileName());
                        // An already downloaded measurement is not fetched again; only its stored
                        // local name is refreshed. The key is the file name with its extension,
                        // the user id and every W and E removed, e.g. W<userId>1234.dat gives
                        // 1234.
                        if (RealmDataManager.Companion.queryEcgFileDownloaded(ecgSyncCustomBean.getMeasureTime())) {
                            String fileName = ecgSyncCustomBean.getOriginalFileName().split("\\.")[0]
                                    .replace(LoginUtil.getUserId(), "")
                                    .replace("W","")
                                    .replace("E","");
                            RealmDataManager.Companion.updateEcgLocalFileName(fileName, ecgSyncCustomBean.getOriginalFileName());
                            return;
                        }
                        // Checked after the downloaded branch, so a deleted entry whose file is
                        // already present is still relinked.
                        if (ecgSyncCustomBean.isDeleted() == 1) {
                            return;
                        }
                        File file = RecordUtil.ensureDirectory(BaseContext.getContext());
                        // The server-supplied name must resolve to a path below the target
                        // directory; a name that resolves elsewhere, such as through .. segments,
                        // is skipped without a download.
                        if (!isInsideDir(file, file1)) {
                            return;
                        }
                        AndroidNetworking.download(ecgSyncCustomBean.getOriginalFilePath(), file.getAbsolutePath(), ecgSyncCustomBean.getOriginalFileName())
                                .setTag("downloadDat")
                                .setOkHttpClient(okHttpClient)
                                .setPriority(Priority.MEDIUM)
                                .build()
                                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                                    // 不处理下载进度
                                })
                                .startDownload(new DownloadListener() {
                                    @Override
                                    public void onError(ANError error) {

                                    }

                                    @Override
                                    public void onDownloadComplete() {
                                        LogUtils.i("advertiseResult===onDownloadComplete");
                                        String measureTime = ecgSyncCustomBean.getMeasureTime();
                                        // After a download the local name is stored keyed by
                                        // measure time, whereas the relink branch above keys by
                                        // the trimmed file name.
                                        RealmDataManager.Companion.updateEcgLocalFileName(measureTime, ecgSyncCustomBean.getOriginalFileName());
                                        LiveEventBus.get("sync_data").post(true);
                                    }
                                });
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs once every entry has passed through onNext, which may be before the
                        // started downloads end; each finished download posts the same event
                        // again.
                        LiveEventBus.get("sync_data").post(true);
                    }
                });
    }

    /**
     * Compares canonical paths, so links and . or .. segments are resolved before the prefix test.
     * The appended separator keeps a sibling such as /data/ecg2 from matching /data/ecg, and the
     * directory itself never matches. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
