package com.welsanex.lepucare.ble.data.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.BaseSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufHisIndexTable;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.utils.SingleThreadUtil;
import com.welsanex.lepucare.ble.bean.sql.ProtoBuf_index_80;
import com.welsanex.lepucare.ble.eventbus.SyncDataEvent;
import com.welsanex.lepucare.ble.util.DateUtil;
import com.welsanex.lepucare.constant.Const;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The watch's history sync (protocol 0x80). syncData asks the watch for the index table of each kind
 * of record; each table that comes back is turned into index entries (parseIndex) and queued
 * (syncDetailData). The blocks are then fetched one after the other: the records of a block report
 * their sequence number (currentProgress), and the block's last one moves on to the next block. The
 * sync ends when every table has come and every block is done, when the watch goes quiet, or by
 * progressFinish; the ECG recordings fetched are then put together (ProtoBufSleepHandler.dispECGData)
 * and a finished SyncDataEvent is posted.
 * <p>
 * The kinds of record are the band's hisDataType (3 health, 4 gnss, 5 ecg, 6 ppg, 7 rri); progress
 * is reported by kind counted from health (0 health, 1 gnss, 2 ecg, 3 ppg, 4 rri).
 */
public class ProtoBufSync {

    private static final ProtoBufSync INSTANCE = new ProtoBufSync();

    private static final int TYPE_HIS_HEALTH = 3;

    private static final int TYPE_HIS_ECG = 5;

    /**
     * The kinds of record synced, in this order: health, gnss, ecg, rri.
     */
    private static final int[] SYNC_TYPES = {3, 4, 5, 7};

    /**
     * The sync ends when the watch has sent nothing for this long.
     */
    private static final long STALL_TIMEOUT_MS = 15000;

    private static final String KEY_LAST_SYNCED_DAY = "protobuf_his_synced_day_";

    private volatile boolean sync;

    private final LinkedList<ProtoBuf_index_80> pending = new LinkedList<>();

    private ProtoBuf_index_80 current;

    private int tablesReceived;

    private final List<ProtoBuf_index_80> ecgDone = new ArrayList<>();

    private Handler handler;

    private final Runnable stallTimeout = new Runnable() {
        @Override
        public void run() {
            Timber.w("history sync: no answer from the watch, sync ended");
            progressFinish();
        }
    };

    public static ProtoBufSync getInstance() {
        return INSTANCE;
    }

    public boolean isSync() {
        return sync;
    }

    /**
     * Starts a sync with a connected protobuf watch. False when one is already running or the
     * current device is not a protobuf watch.
     */
    public synchronized boolean syncData() {
        Context context = Utils.getApp();
        if (sync || !SuperBleSDK.isProtoBuf(context)) {
            return false;
        }
        BaseSendBluetoothCmdImpl cmd = SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        if (!(cmd instanceof ProtoBufSendBluetoothCmdImpl)) {
            return false;
        }
        sync = true;
        pending.clear();
        current = null;
        tablesReceived = 0;
        ecgDone.clear();
        for (int type : SYNC_TYPES) {
            BackgroundThreadManager.getInstance().addWriteData(context, ((ProtoBufSendBluetoothCmdImpl) cmd).getHisIndexTable(type));
        }
        watchStall();
        return true;
    }

    /**
     * The entries of an index table, in the table's order; empty blocks are left out. With
     * onlyNew, the blocks of days before the last day already synced from this device are left out
     * too (that day itself is fetched again, as the watch may have added to it).
     */
    public synchronized List<ProtoBuf_index_80> parseIndex(ProtoBufHisIndexTable tb, boolean onlyNew) {
        List<ProtoBuf_index_80> list = new ArrayList<>();
        if (tb == null) {
            return list;
        }
        tablesReceived++;
        watchStall();
        int type = tb.getHisDataType();
        String lastDay = onlyNew ? SPUtils.getInstance(Const.SP_NAME).getString(syncedDayKey(type), "") : "";
        for (ProtoBufHisIndexTable.Index index : tb.getIndexList()) {
            if (index.getEndSeq() < index.getStartSeq()) {
                continue;
            }
            ProtoBuf_index_80 bean = new ProtoBuf_index_80(type, index.getYear(), index.getMonth(), index.getDay(),
                    index.getHour(), index.getMinute(), index.getSecond(), index.getStartSeq(), index.getEndSeq());
            if (!lastDay.isEmpty() && dateString(bean).compareTo(lastDay) < 0) {
                continue;
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Queues the blocks to fetch; the first is asked for at once when no block is being fetched.
     */
    public synchronized void syncDetailData(List<ProtoBuf_index_80> indexList) {
        if (!sync) {
            return;
        }
        if (indexList != null) {
            pending.addAll(indexList);
        }
        watchStall();
        if (current == null) {
            requestNext();
        }
    }

    /**
     * The share (0-100) of the block being fetched that has come, once its record with sequence
     * number seq has come; type is the kind counted from health. The block's last record moves on to
     * the next block. 0 when no block of that kind is being fetched.
     */
    public synchronized int currentProgress(int type, int seq) {
        ProtoBuf_index_80 index = current;
        if (index == null || index.getDataType() - TYPE_HIS_HEALTH != type) {
            return 0;
        }
        watchStall();
        int span = index.getEndIdx() - index.getStartIdx() + 1;
        int progress = (seq - index.getStartIdx() + 1) * 100 / span;
        progress = Math.max(0, Math.min(100, progress));
        if (seq >= index.getEndIdx()) {
            markSynced(index);
            if (index.getDataType() == TYPE_HIS_ECG) {
                ecgDone.add(index);
            }
            requestNext();
        }
        return progress;
    }

    public synchronized void progressFinish() {
        boolean wasSyncing = sync;
        boolean complete = current == null && pending.isEmpty() && tablesReceived >= SYNC_TYPES.length;
        sync = false;
        pending.clear();
        current = null;
        tablesReceived = 0;
        if (handler != null) {
            handler.removeCallbacks(stallTimeout);
        }
        if (!ecgDone.isEmpty()) {
            final List<ProtoBuf_index_80> ecg = new ArrayList<>(ecgDone);
            ecgDone.clear();
            SingleThreadUtil.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    ProtoBufSleepHandler.dispECGData(ecg);
                }
            });
        }
        if (wasSyncing) {
            EventBus.getDefault().post(new SyncDataEvent("", 100, 0, 0, true, complete));
        }
    }

    private void requestNext() {
        current = pending.poll();
        if (current == null) {
            if (tablesReceived >= SYNC_TYPES.length) {
                progressFinish();
            }
            return;
        }
        Context context = Utils.getApp();
        BaseSendBluetoothCmdImpl cmd = SuperBleSDK.getSDKSendBluetoothCmdImpl(context);
        if (!(cmd instanceof ProtoBufSendBluetoothCmdImpl)) {
            progressFinish();
            return;
        }
        Timber.d("history sync: fetching %s", current);
        BackgroundThreadManager.getInstance().addWriteData(context,
                ((ProtoBufSendBluetoothCmdImpl) cmd).getHisData(current.getDataType(), current.getStartIdx(), current.getEndIdx()));
    }

    /**
     * Remembers the block's day as the last day synced for its kind and device.
     */
    private void markSynced(ProtoBuf_index_80 index) {
        String key = syncedDayKey(index.getDataType());
        String day = dateString(index);
        if (day.compareTo(SPUtils.getInstance(Const.SP_NAME).getString(key, "")) > 0) {
            SPUtils.getInstance(Const.SP_NAME).put(key, day);
        }
    }

    private void watchStall() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(stallTimeout);
        handler.postDelayed(stallTimeout, STALL_TIMEOUT_MS);
    }

    private static String syncedDayKey(int type) {
        return KEY_LAST_SYNCED_DAY + type + "_" + SPUtils.getInstance(Const.SP_NAME).getString("com.melsavia.app.ACTION_DEVICE_NAME");
    }

    private static String dateString(ProtoBuf_index_80 index) {
        return new DateUtil(index.getYear(), index.getMonth(), index.getDay(), 0, 0).getDateString();
    }
}
