/*
 * Holds the current device's downloaders and sends synced data out to handlers keyed by device
 * type. setupDevice must run first: it builds primaryDownLoad, and for type 8 also
 * secondaryDownLoad, which startAutoDownLoad, startDownLoad and jumpToMeasureActivity2 then use;
 * clearDownLoad drops the primary one. pushAiResult serializes a default AI-result bean and routes
 * it to one handler chosen by device type, then posts an update event. syncEcgData and
 * syncOtherData pass one file-info JSON to handlers for a fixed list of types in turn.
 */
package com.welsanex.lepucare.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.blepro.objs.Bluetooth;
import com.welsanex.lepucare.mvp.inter.BaseDownLoadIm;
import com.welsanex.lepucare.mvp.inter.DownDeviceInitImp;
import com.welsanex.lepucare.mvp.inter.Duoek24AiResult;
import com.welsanex.lepucare.mvp.inter.DuoekSyncDataIm;
import com.welsanex.lepucare.mvp.inter.EcgUtil;
import com.welsanex.lepucare.mvp.inter.Er1AiResult;
import com.welsanex.lepucare.mvp.inter.Er1SyncDataIm;
import com.welsanex.lepucare.mvp.inter.Er3AiResult;
import com.welsanex.lepucare.mvp.inter.Er3SyncDataIm;
import com.welsanex.lepucare.mvp.inter.Pc80bSyncDataIm;
import com.welsanex.lepucare.mvp.inter.ScaleDownLoadIm;
import com.welsanex.lepucare.mvp.inter.Th12AiResult;
import com.welsanex.lepucare.mvp.inter.Th12SyncDataIm;
import com.welsanex.lepucare.mvp.inter.WatchAiResult;
import com.welsanex.lepucare.mvp.inter.WatchSyncDataIm;
import com.welsanex.lepucare.mvp.inter.ZXSyncDataIm;
import com.welsanex.lepucare.mvp.inter.ZxAiResult;
import com.welsanex.lepucare.mvp.model.AiResultAndPdfBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;

import java.lang.ref.WeakReference;

/**
 * 同步数据、推送数据等
 */
public class SyncManager {


    /**
     * Volatile so that under double-checked locking a thread that reads it as non-null also sees
     * the fully constructed object.
     */
    public volatile static SyncManager instance;
    /**
     * Set by setupDevice. It is null until then and after clearDownLoad, and each method that uses
     * it checks for null first.
     */
    public BaseDownLoadIm primaryDownLoad;
    /**
     * Non-null only after setupDevice with device type 8.
     */
    public BaseDownLoadIm secondaryDownLoad;
    /**
     * Weak, so the singleton does not keep the last fragment passed to setupDevice from being
     * collected.
     */
    public WeakReference<Fragment> fragmentRef;

    /**
     * The check outside the lock lets calls after creation skip synchronization. The second check
     * inside the lock stops two racing threads from each creating an instance.
     */
    public static SyncManager getInstance() {
        if (instance == null) {
            synchronized (SyncManager.class) {
                if (instance == null) {
                    return instance = new SyncManager();
                }
            }
        }
        return instance;
    }


    /**
     * Every call pushes the same bean, with state 1 and isShowAiResult 0. It is serialized once,
     * and the JSON and the Gson instance go to whichever handler matches deviceType. syncData is
     * passed through unchanged and is also the event payload.
     */
    public void pushAiResult(int deviceType, Object syncData) {
        AiResultAndPdfBean aiResultAndPdfBean = new AiResultAndPdfBean();
        aiResultAndPdfBean.setState(1);
        aiResultAndPdfBean.setIsShowAiResult(0);

        Gson g = new Gson();
        String jsonString = g.toJson(aiResultAndPdfBean);

        // Example: type 47 falls in the 21/33/47/48/51 group and gets a Duoek24AiResult built with
        // 47. An unlisted type such as 36 reaches default and is handled by an Er3AiResult built
        // with 36.
        switch (deviceType) {
            case 1:
            case 2:
            case 4:
            case 9:
                WatchAiResult watchAiResult = new WatchAiResult(deviceType, syncData);
                watchAiResult.applyAiResultJson(jsonString, g);
                break;
            case 18:
                Th12AiResult th12AiResult = new Th12AiResult(18, syncData);
                th12AiResult.applyAiResultJson(jsonString, g);
                break;
            case 21:
            case 33:
            case 47:
            case 48:
            case 51:
                Duoek24AiResult duoek24AiResult = new Duoek24AiResult(deviceType, syncData);
                duoek24AiResult.saveAiResult(jsonString, g);
                break;
            // These types take the same Duoek24AiResult path as the group above.
            case 6:
            case 8:
            case 12:
            case 13:
            case 14:
                Duoek24AiResult duoek24AiResult2 = new Duoek24AiResult(deviceType, syncData);
                duoek24AiResult2.saveAiResult(jsonString, g);
                break;
            case 3:
                Er1AiResult er1AiResult = new Er1AiResult(3, syncData);
                er1AiResult.saveAiResult(jsonString, g);
                break;
            // ZxAiResult receives no syncData, only its type and the JSON.
            case 7:
                ZxAiResult zxAiResult = new ZxAiResult(7);
                zxAiResult.parseAiResult(jsonString, g);
                break;
            // Type 35 builds the Er3 handler with its own type, like the default branch.
            case 35:
                Er3AiResult er3AiResult = new Er3AiResult(35, syncData);
                er3AiResult.saveAiResult(jsonString, g);
                break;
            default:
                Er3AiResult er3AiResult2 = new Er3AiResult(deviceType, syncData);
                er3AiResult2.saveAiResult(jsonString, g);
                break;
        }
        // 通知AI结果已更新
        LiveEventBus.get("ai_result_update_succ").post(syncData);
    }

    /**
     * Runs only the primary downloader's automatic mode, never the secondary one. Does nothing
     * before setupDevice.
     */
    public void startAutoDownLoad(FragmentActivity activity) {
        if (primaryDownLoad != null) {
            primaryDownLoad.autoDownLoad(activity);
        }
    }


    /**
     * Runs the primary downloader and then the secondary one, each only if set, so for type 8 both
     * download in that order.
     */
    public void startDownLoad(FragmentActivity activity) {
        if (primaryDownLoad != null) {
            primaryDownLoad.downLoad(activity);
        }

        if (secondaryDownLoad != null) {
            secondaryDownLoad.downLoad(activity);
        }
    }

    public void setupDevice(FragmentActivity activity, Fragment fragment, MyDevice myDevice, boolean startNextNeed) {
        // The fragment reference is replaced before the null check. A null device still overwrites
        // the stored fragment but leaves both downloaders unchanged.
        fragmentRef = new WeakReference<>(fragment);
        if (myDevice == null) {
            return;
        }
        // getDeviceType() must hold a decimal integer string. Otherwise parseInt throws
        // NumberFormatException before either downloader changes.
        int deviceType = Integer.parseInt(myDevice.getDeviceType());
        // Derived from the device name, not the type, and passed only to the primary downloader's
        // factory.
        int productType = Bluetooth.getProductType(myDevice.DeviceName);

        DownDeviceInitImp mDownDeviceInitImp = DownDeviceInitImp.INSTANCE;

        // A secondary downloader is only assigned for type 8; for other types any earlier one
        // is dropped.
        if (deviceType == 8) {
            secondaryDownLoad = mDownDeviceInitImp.makeBo2tEr2(activity, startNextNeed);
        } else {
            secondaryDownLoad = null;
        }
        // Replaced on every successful setup, type 8 included, after the secondary downloader is
        // set.
        primaryDownLoad = mDownDeviceInitImp.makeDeviceInit(activity, fragment, deviceType, startNextNeed, productType);
    }

    /**
     * Drops only the primary downloader. secondaryDownLoad stays until the next setupDevice
     * replaces it or sets it to null.
     */
    public void clearDownLoad() {
        primaryDownLoad = null;
    }

    /**
     * The primary downloader must be a ScaleDownLoadIm, or the cast below throws
     * ClassCastException. A null downloader is skipped.
     */
    public void jumpToMeasureActivity2() {
        if (primaryDownLoad == null) {
            return;
        }
        ((ScaleDownLoadIm) primaryDownLoad).jumpToMeasureActivity();
    }

    /**
     * The string goes out in two forms. The converted ecgV1 goes to the Duoek, watch, ZX, Er1 and
     * Pc80b handlers, and the raw fileInfoString goes to the Th12 and Er3 handlers. Each handler
     * is created per call with its device type and shares one Gson.
     */
    public void syncEcgData(String fileInfoString) {
        Gson g = new Gson();
        String ecgV1 = EcgUtil.convertJsonToOld(fileInfoString);
        DuoekSyncDataIm duoekSyncDataIm = new DuoekSyncDataIm(6);
        duoekSyncDataIm.syncReadyData(ecgV1, g);

        DuoekSyncDataIm duoekSyncDataIm12 = new DuoekSyncDataIm(12);
        duoekSyncDataIm12.syncReadyData(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm13 = new DuoekSyncDataIm(13);
        duoekSyncDataIm13.syncReadyData(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm215 = new DuoekSyncDataIm(21);
        duoekSyncDataIm215.syncReadyData(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm51 = new DuoekSyncDataIm(51);
        duoekSyncDataIm51.syncReadyData(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm48 = new DuoekSyncDataIm(48);
        duoekSyncDataIm48.syncReadyData(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm33 = new DuoekSyncDataIm(33);
        duoekSyncDataIm33.syncReadyData(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm47 = new DuoekSyncDataIm(47);
        duoekSyncDataIm47.syncReadyData(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm8 = new DuoekSyncDataIm(8);
        duoekSyncDataIm8.syncReadyData(ecgV1, g);


        WatchSyncDataIm watchSyncDataIm = new WatchSyncDataIm(1);
        watchSyncDataIm.syncEcgItems(ecgV1, g);
        WatchSyncDataIm watchSyncDataIm1 = new WatchSyncDataIm(2);
        watchSyncDataIm1.syncEcgItems(ecgV1, g);
        WatchSyncDataIm watchSyncDataIm9 = new WatchSyncDataIm(9);
        watchSyncDataIm9.syncEcgItems(ecgV1, g);

        ZXSyncDataIm zxSyncDataIm = new ZXSyncDataIm(7);
        zxSyncDataIm.parseRecordList(ecgV1, g);

        Er1SyncDataIm er1SyncDataIm = new Er1SyncDataIm();
        er1SyncDataIm.syncReportRecords(ecgV1, g);

        Pc80bSyncDataIm duoekSyncDataIm14 = new Pc80bSyncDataIm(14);
        duoekSyncDataIm14.syncRecords(ecgV1, g);

        Th12SyncDataIm th12SyncDataIm = new Th12SyncDataIm(18);
        th12SyncDataIm.downloadEcgFiles(fileInfoString, g);

        Er3SyncDataIm er3SyncDataIm = new Er3SyncDataIm(35);
        er3SyncDataIm.syncEcgData(fileInfoString, g);
        Er3SyncDataIm er3SyncDataIm17 = new Er3SyncDataIm(36);
        er3SyncDataIm17.syncEcgData(fileInfoString, g);
    }

    /**
     * Covers the same handler families as syncEcgData but calls their record-update methods. ZX,
     * Er1, Pc80b, Th12 and Er3 also get the type as an explicit argument, and every handler here
     * receives the converted ecgV1. Type 13 is not in the Duoek list.
     */
    public void syncOtherData(String fileInfoString) {
        Gson g = new Gson();
        String ecgV1 = EcgUtil.convertJsonToOld(fileInfoString);
        DuoekSyncDataIm duoekSyncDataIm = new DuoekSyncDataIm(6);
        duoekSyncDataIm.syncRecordsByType(ecgV1, g);

        DuoekSyncDataIm duoekSyncDataIm12 = new DuoekSyncDataIm(12);
        duoekSyncDataIm12.syncRecordsByType(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm215 = new DuoekSyncDataIm(21);
        duoekSyncDataIm215.syncRecordsByType(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm51 = new DuoekSyncDataIm(51);
        duoekSyncDataIm51.syncRecordsByType(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm48 = new DuoekSyncDataIm(48);
        duoekSyncDataIm48.syncRecordsByType(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm8 = new DuoekSyncDataIm(8);
        duoekSyncDataIm8.syncRecordsByType(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm33 = new DuoekSyncDataIm(33);
        duoekSyncDataIm33.syncRecordsByType(ecgV1, g);
        DuoekSyncDataIm duoekSyncDataIm47 = new DuoekSyncDataIm(47);
        duoekSyncDataIm47.syncRecordsByType(ecgV1, g);

        WatchSyncDataIm watchSyncDataIm = new WatchSyncDataIm(1);
        watchSyncDataIm.updateEcgItems(ecgV1, g);
        WatchSyncDataIm watchSyncDataIm1 = new WatchSyncDataIm(2);
        watchSyncDataIm1.updateEcgItems(ecgV1, g);
        WatchSyncDataIm watchSyncDataIm9 = new WatchSyncDataIm(9);
        watchSyncDataIm9.updateEcgItems(ecgV1, g);

        ZXSyncDataIm zxSyncDataIm = new ZXSyncDataIm(7);
        zxSyncDataIm.updateRecordsFromJson(ecgV1, g, 7);

        Er1SyncDataIm er1SyncDataIm = new Er1SyncDataIm();
        er1SyncDataIm.updateRecordsFromJson(ecgV1, g, 3);

        Pc80bSyncDataIm duoekSyncDataIm14 = new Pc80bSyncDataIm(14);
        duoekSyncDataIm14.updateRecordsFromJson(ecgV1, g, 14);

        Th12SyncDataIm th12SyncDataIm = new Th12SyncDataIm(18);
        th12SyncDataIm.updateRecordsFromJson(ecgV1, g, 18);

        Er3SyncDataIm er3SyncDataIm = new Er3SyncDataIm(35);
        er3SyncDataIm.updateRecordsFromJson(ecgV1, g, 35);
        Er3SyncDataIm er3SyncDataIm36 = new Er3SyncDataIm(36);
        er3SyncDataIm36.updateRecordsFromJson(ecgV1, g, 36);

        // Posts true on "sync_data" 2000 ms after all the handler calls above have returned.
        LiveEventBus.get("sync_data").postDelay(true, 2000);
    }
}
