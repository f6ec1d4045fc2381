/*
 * Turns local BLE service broadcasts into callbacks on one IDataReceiveHandler, and decodes
 * notification frames into JSON or text according to the protocol family that
 * BleFactory.readSdkType reports for the current context. The service posts intents through
 * LocalBroadcastManager, and onReceive branches on the intent action. For characteristic_changed
 * it first hands the raw bytes to the handler, then picks a per-family decoder keyed on a type
 * byte or a command number. Multi-frame records are buffered in shared parser instances and only
 * produce a result once their last frame arrives. For family 3 the class also drives the
 * connection handshake by queuing connect-mode and firmware-info commands through
 * BackgroundThreadManager.
 */
package com.melsavia.blemidautumn.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsavia.blemidautumn.alarm_clock.ZGAlarmClockScheduleHandler;
import com.melsavia.blemidautumn.alarm_clock.MelsaviaAlarmClockScheduleHandler;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufReceiverCmd;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ZGSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.impl.BleService;
import com.melsavia.blemidautumn.bluetooth.model.AgpsType;
import com.melsavia.blemidautumn.bluetooth.model.BleSpeed;
import com.melsavia.blemidautumn.bluetooth.model.C100AgpsData;
import com.melsavia.blemidautumn.bluetooth.model.DeviceSetting;
import com.melsavia.blemidautumn.bluetooth.model.DeviceTime;
import com.melsavia.blemidautumn.bluetooth.model.ECG_Data;
import com.melsavia.blemidautumn.bluetooth.model.FMdeviceInfo;
import com.melsavia.blemidautumn.bluetooth.model.GnssMinData;
import com.melsavia.blemidautumn.bluetooth.model.HealthDailyData;
import com.melsavia.blemidautumn.bluetooth.model.HealthMinData;
import com.melsavia.blemidautumn.bluetooth.model.HealthNewMinData;
import com.melsavia.blemidautumn.bluetooth.model.IWBleParams;
import com.melsavia.blemidautumn.bluetooth.model.IWDevSetting;
import com.melsavia.blemidautumn.bluetooth.model.IWHeartWarning;
import com.melsavia.blemidautumn.bluetooth.model.IWUserInfo;
import com.melsavia.blemidautumn.bluetooth.model.IndexTable;
import com.melsavia.blemidautumn.bluetooth.model.KeyModel;
import com.melsavia.blemidautumn.bluetooth.model.MtkRealDataInfo;
import com.melsavia.blemidautumn.bluetooth.model.MtkRriData;
import com.melsavia.blemidautumn.bluetooth.model.MusicPhotoParse;
import com.melsavia.blemidautumn.bluetooth.model.Power;
import com.melsavia.blemidautumn.bluetooth.model.ProtoCustomCode;
import com.melsavia.blemidautumn.bluetooth.model.QuietModeInfo;
import com.melsavia.blemidautumn.bluetooth.model.R1HealthMinuteData;
import com.melsavia.blemidautumn.bluetooth.model.Result;
import com.melsavia.blemidautumn.bluetooth.model.SedentaryInfo;
import com.melsavia.blemidautumn.bluetooth.model.SportGoal;
import com.melsavia.blemidautumn.bluetooth.model.SportModeUpdateInfo;
import com.melsavia.blemidautumn.bluetooth.model.SportType;
import com.melsavia.blemidautumn.bluetooth.model.StoredDataInfoTotal;
import com.melsavia.blemidautumn.bluetooth.model.WelcomeBloodParse;
import com.melsavia.blemidautumn.bluetooth.model.ZGConnectionMode;
import com.melsavia.blemidautumn.bluetooth.model.ZGHardwareInfo;
import com.melsavia.blemidautumn.bluetooth.model.ZG_TimeAndWeather;
import com.melsavia.blemidautumn.bluetooth.model.ZgAgpsData;
import com.melsavia.blemidautumn.bluetooth.model.ZgAgpsParse;
import com.melsavia.blemidautumn.bluetooth.model.ZgBPDetailParse;
import com.melsavia.blemidautumn.bluetooth.model.ZgGpsDetailParse;
import com.melsavia.blemidautumn.bluetooth.model.ZgGpsTotalParse;
import com.melsavia.blemidautumn.bluetooth.model.bh_totalinfo;
import com.melsavia.blemidautumn.heart.impl.ZGHeartHandler;
import com.melsavia.blemidautumn.heart.impl.MelsaviaHeartHandler;
import com.melsavia.blemidautumn.heart.model.zg.DataDate;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.output.detail_sport.Melsavia28Base;
import com.melsavia.blemidautumn.output.detail_sport.impl.MelsaviaDetailSportParse;
import com.melsavia.blemidautumn.output.detail_sport.impl.ZgDetailSportParse;
import com.melsavia.blemidautumn.output.detail_sport.impl.ZgDetailWalkParse;
import com.melsavia.blemidautumn.output.sleep.impl.MelsaviaSleepParse;
import com.melsavia.blemidautumn.output.sleep.impl.ZgSleepParse;
import com.melsavia.blemidautumn.output.total_sport.impl.MelsaviaTotalsportParse;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.melsavia.blemidautumn.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Singleton receiver. The Context used for command writes is captured from each broadcast rather
 * than at construction, so the write paths below only work once onReceive has run at least once.
 */
public class BaseBleReceiver extends BroadcastReceiver {
    /**
     * Sink for every event and decoded record. It is fixed by the first getInstance call, because
     * later calls ignore the handler they pass.
     */
    private IDataReceiveHandler mIDataReceiveHandler;
    /**
     * Assigned at the start of every onReceive and read by the write paths, by the readSdkType
     * checks and by the Runnables. It is null until the first broadcast arrives.
     */
    protected Context context;
    private static BaseBleReceiver instance;
    /**
     * Name of the most recently reported scan result, after the scan-record fallback for nameless
     * devices has been applied.
     */
    private String deviceName;
    private static boolean isCheck;
    /**
     * Bound to the main looper. The 0x01 branch of family 3 uses it to cancel any pending
     * connect-mode Runnables.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock milliseconds of the last connect-mode query sent for a 0x01 frame. It starts at
     * 0, so the first qualifying frame always sends.
     */
    private long pre01time;


    /**
     * Registering with BleService's intent filter means only intents matching that filter reach
     * onReceive. The context argument is used for registration only and is not stored in the
     * field.
     */
    private BaseBleReceiver(Context context, IDataReceiveHandler mIDataReceiveHandler) {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, BleService.getIntentFilter());
        this.mIDataReceiveHandler = mIDataReceiveHandler;

    }

    /**
     * Lazily creates the single instance without synchronisation. Once it exists, later calls
     * return it unchanged and discard their context and handler, so the first caller decides where
     * every event goes.
     */
    public static BaseBleReceiver getInstance(Context context, IDataReceiveHandler mIDataReceiveHandler) {
        if (instance == null) {
            instance = new BaseBleReceiver(context, mIDataReceiveHandler);
        }
        return instance;
    }

    /**
     * Relays the raw old and new state codes from BLE_CONNECTION_STATE_CHANGE. onReceive passes -1
     * for either value when its extra is missing.
     */
    public void connectStateChange(int oldState, int newState) {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onConnectionStateChanged(oldState, newState);
        }
    }

    /**
     * Called with true for gatt_connected and false for gatt_disconnected. It forwards without a
     * null check, so with no handler the call throws and onReceive's catch swallows the exception.
     */
    public void connectStatue(boolean ok) {
        mIDataReceiveHandler.connectStatue(ok);
    }

    /**
     * Fired for BLE_NO_CALLBACK broadcasts; skipped quietly when no handler is set.
     */
    public void noCallback() {
        if (mIDataReceiveHandler != null)
            mIDataReceiveHandler.noCallback();
    }

    /**
     * Fired for BLE_CONNECT_ERROR_257 broadcasts; like connectStatue it assumes a handler is
     * present.
     */
    public void onBluetoothError() {
        mIDataReceiveHandler.onBluetoothError();
    }

    /**
     * Receives the ADDRESS extra of each characteristic_changed broadcast before that payload is
     * decoded, so it may be null if the service omitted it.
     */
    public void onCharacteristicChange(String address) {
        mIDataReceiveHandler.onCharacteristicChange(address);
    }

    /**
     * Chooses how a session starts once notifications report CONNECTED. Family 3 first asks the
     * band to set its connect mode and defers onBluetoothInit until the 0x81 reply reports Android
     * mode. Every other family is told it is initialised right away.
     */
    public void onCharacteristicWriteData() {

        if (BleFactory.readSdkType(context) == 3) {
            KLog.i("getQueueSize()" + BackgroundThreadManager.getInstance().getQueueSize());
            byte[] bytes1 = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            // The command goes through addWriteData with the context cached by the current
            // onReceive; the 0x81 reply handled in onReceive decides what happens next.
            BackgroundThreadManager.getInstance().addWriteData(context, bytes1);
        } else {
            mIDataReceiveHandler.onBluetoothInit();
        }
    }

    /**
     * Receives every non-null notification payload unparsed, before any family check. Frames that
     * the decoders later drop as too short still reach it.
     */
    public void onCmdReceive(byte[] data) {
        mIDataReceiveHandler.onCmdReceive(data);
    }

    /**
     * Forwards the bytes the service reports as written; DATA may be absent, and then null is
     * passed on.
     */
    public void onCommonSend(byte[] data) {
        mIDataReceiveHandler.onCommonSend(data);
    }

    /**
     * Shared exit for decoded records. type names the protocol family (5 for two-byte status
     * frames), dataType the record kind and data the JSON or text. A missing handler is logged and
     * the record dropped.
     */
    public void onDataArrived(int type, int dataType, String data) {
        if (mIDataReceiveHandler == null) {
            KLog.e("mIDataReceiveHandler is " + "null");
            return;
        }
        mIDataReceiveHandler.onDataArrived(type, dataType, data);
    }

    /**
     * Receives the CHARACTER_UUID extra unchanged.
     */
    public void onDiscoverCharacter(String characterUUID) {
        mIDataReceiveHandler.onDiscoverCharacter(characterUUID);
    }


    /**
     * Receives the SERVICE_UUID extra from service_discovered broadcasts.
     */
    public void onDiscoverService(String serviceUUID) {
        mIDataReceiveHandler.onDiscoverService(serviceUUID);
    }

    /**
     * Fired for start_connect broadcasts, before any GATT connection exists.
     */
    public void onPreConnect() {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onPreConnect();
        }
    }

    /**
     * Dispatches on the intent action, and the first matching branch wins. The whole body sits in
     * one try, so any exception, such as an index past the end of a short frame, is printed and
     * the rest of that broadcast is skipped without notifying the handler.
     */
    public void onReceive(Context context, Intent intent) {
        try {
            // Cached so later writes, the readSdkType lookups and the Runnables that run outside
            // this call all use the latest context.
            this.context = context;
            String action = intent.getAction();
            byte[] data;
            if ("com.melsavia.sdk.ble.start_connect".equals(action)) {
                //准备连接设备
                onPreConnect();
            } else if ("com.melsavia.sdk.ble.BLE_NO_CALLBACK".equals(action)) {//无回调
                noCallback();
            } else if ("com.melsavia.sdk.ble.gatt_connected".equals(action)) {//连接成功
                connectStatue(true);
            } else if ("com.melsavia.sdk.ble.gatt_disconnected".equals(action)) {//断开连接
                connectStatue(false);
            } else if ("com.melsavia.sdk.ble.characteristic_notification".equals(action)) {
                // Only a notification report carrying CONNECTED=true starts the init sequence. The
                // false default keeps a missing extra from triggering it.
                if (intent.getBooleanExtra("CONNECTED", false)) {
                    onCharacteristicWriteData();
                }
            } else if ("com.melsavia.sdk.ble.device_found".equals(action)) {
                Bundle bundle = intent.getExtras();
                BluetoothDevice device = bundle.getParcelable("DEVICE");
                byte[] rawData = bundle.getByteArray("SCAN_RECORD");
                int rssi = bundle.getInt("RSSI");
                // A result without a device object is dropped. An empty device name falls back to
                // a name derived from the scan record, and an empty array is used when the record
                // is missing.
                if (device != null) {
                    String deviceName = device.getName();
                    if (TextUtils.isEmpty(deviceName)) {
                        deviceName = Util.isDevNameNULl(rawData == null ? new byte[0] : rawData);
                    }
                    this.deviceName = deviceName;
                    // Each scan result becomes a new WristBand of name, MAC address and RSSI,
                    // forwarded at once. Nothing is de-duplicated here, so the same band can be
                    // reported many times.
                    WristBand WristBand = new WristBand(deviceName, device.getAddress(), rssi);
                    onScanResult(WristBand);
                }
            } else if ("com.melsavia.sdk.ble.characteristic_changed".equals(action)) {
                // A non-empty EXTRA_HEART string bypasses byte decoding entirely and is forwarded
                // as family 3, record type 1055, even if VALUE bytes are also present.
                String heart = intent.getStringExtra("EXTRA_HEART");
                data = intent.getByteArrayExtra("VALUE");
                if (!TextUtils.isEmpty(heart)) {
                    KLog.d("R1 Heart " + heart);
                    onDataArrived(3, 1055, heart);
                } else {
                    // Without a payload nothing is forwarded, not even the address callback.
                    if(null==data){
                        KLog.e(" data  is null "  );
                        return;
                    }

                    // The address callback and the raw-byte callback both run, in this order, for
                    // every non-null payload before family-specific decoding starts.
                    onCharacteristicChange(intent.getStringExtra("ADDRESS"));

                    onCmdReceive(data);
                    // readSdkType is re-read for each comparison rather than cached. A value
                    // outside 1 to 5 leaves the frame with only the raw callbacks above.
                    if (BleFactory.readSdkType(context) == 1) {
                        // Frames of 3 bytes or fewer are logged and dropped. The type sits at
                        // index 2, so at least 4 bytes are needed before any decoder runs.
                        if (data.length <= 3) {
                            KLog.e(" data error  length is lower " + ByteUtil.bytesToString1(data));
                            return;
                        }
                        byte dataType = data[2];
                        // The default result is the frame rendered by ByteUtil.bytesToString1, so
                        // type bytes with no case below are still forwarded as that text.
                        String result1 = ByteUtil.bytesToString1(data);
                        switch (dataType) {
                            case 0x00:
                                FMdeviceInfo fMdeviceInfo = new FMdeviceInfo();
                                // The model classes receive the family number 1 along with the
                                // frame; family 2 below calls the same models with 2.
                                fMdeviceInfo.parseData(1, data);
                                result1 = JsonTool.toJson(fMdeviceInfo);
                                break;
                            case 0x01:
                                Power power = new Power();
                                power.parseData(1, data);
                                result1 = JsonTool.toJson(power);
                                break;
                            case 0x06:
                                QuietModeInfo quietModeInfo = new QuietModeInfo();
                                quietModeInfo.parseData(1, data);
                                result1 = JsonTool.toJson(quietModeInfo);
                                break;
                            case 0x08:
                                StoredDataInfoTotal storedDataInfo = new StoredDataInfoTotal();
                                storedDataInfo.parseData(1, data);
                                result1 = JsonTool.toJson(storedDataInfo);
                                break;
                            case 0x11:
                                DeviceTime deviceTime = new DeviceTime();
                                deviceTime.parseData(1, data);
                                result1 = JsonTool.toJson(deviceTime);
                                break;
                            case 0x13:
                                IWBleParams iwBleParams = new IWBleParams();
                                iwBleParams.parseData(1, data);
                                result1 = JsonTool.toJson(iwBleParams);
                                break;
                            case 0x15:
                                // The alarm and schedule records (0x15, 0x1d, 0x1e) go to static
                                // parsers that return the result text directly instead of a model
                                // to serialise.
                                result1 = MelsaviaAlarmClockScheduleHandler.parseAlarmClock(data);
                                break;
                            case 0x17:
                                SedentaryInfo sedentaryInfo = new SedentaryInfo();
                                sedentaryInfo.parseData(1, data);
                                result1 = JsonTool.toJson(sedentaryInfo);
                                break;
                            case 0x1a:
                                SportType sportTypeInfo = new SportType();
                                sportTypeInfo.parseData(1, data);
                                result1 = JsonTool.toJson(sportTypeInfo);
                                break;
                            case 0x1c:
                                SportGoal sportGoal = new SportGoal();
                                sportGoal.parseData(1, data);
                                result1 = JsonTool.toJson(sportGoal);
                                break;
                            case 0x1d:
                                result1 = MelsaviaAlarmClockScheduleHandler.parseSetScheduleResponse(data);
                                break;
                            case 0x1e:
                                result1 = MelsaviaAlarmClockScheduleHandler.parseSchedule(data);
                                break;
                            case 0x19:
                                IWDevSetting iwDevSetting = new IWDevSetting();
                                iwDevSetting.parseData(1, data);
                                result1 = JsonTool.toJson(iwDevSetting);
                                break;
                            case 0x21:
                                IWUserInfo iwUserInfo = new IWUserInfo();
                                iwUserInfo.parseData(1, data);
                                result1 = JsonTool.toJson(iwUserInfo);
                                break;
                            case 0x28:
                                // Record 0x28 is split by byte 9: 0x00 goes to the sleep parser,
                                // 0xff to the base parser, and anything else to the sport-detail
                                // parser. Frames shorter than 10 bytes throw here and are dropped
                                // by the outer catch.
                                byte bpType = data[9];
                                if (bpType == 0x00) {//睡眠
                                    result1 = MelsaviaSleepParse.parse(data);
                                } else if (bpType == (byte) 0xff) {
                                    result1 = Melsavia28Base.parseBase(data);
                                } else {
                                    result1 = MelsaviaDetailSportParse.parse(data);
                                }
                                break;
                            case 0x29:
                                result1 = MelsaviaTotalsportParse.parse(data);
                                break;
                            case 0x53:
                                // Heart records are split by type byte: 0x53 goes to the hourly
                                // parser and 0x51 to the detail parser.
                                result1 = MelsaviaHeartHandler.parseHour(data);
                                break;
                            case 0x51:
                                result1 = MelsaviaHeartHandler.parseDetail(data);
                                break;
                            case 0x24:
                                IWHeartWarning iwHeartWarning = new IWHeartWarning();
                                iwHeartWarning.parseData(1, data);
                                result1 = JsonTool.toJson(iwHeartWarning);
                                break;
                            case 0x40:
                                KeyModel keyModel = new KeyModel();
                                keyModel.parseData(1, data);
                                result1 = JsonTool.toJson(keyModel);
                                break;
                        }


                        KLog.e("result " + result1);
                        // Family 1 forwards even when a parser returned an empty string. The
                        // record type is the raw byte 2, so type bytes of 0x80 and above arrive as
                        // negative ints.
                        if (mIDataReceiveHandler != null) {
                            mIDataReceiveHandler.onDataArrived(1, dataType, result1);
                        }
                    } else if (BleFactory.readSdkType(context) == 3) {
                        // Family 3 uses the same 4-byte minimum, although it reads its type from
                        // byte 0 and some branches index further into the frame.
                        if (data.length <= 3) {
                            KLog.e(" data error  length is lower " + ByteUtil.bytesToString1(data));
                            return;
                        }
                        // Family 3 keys on byte 0. The byte is sign-extended, so 0x88 becomes
                        // -120, which is why the comparisons use (byte) casts. realType starts
                        // equal to it and is the type handed to the handler unless a branch
                        // replaces it.
                        int dataType = data[0];
                        int realType = data[0];
                        // An empty result means nothing is forwarded; branches that only buffer a
                        // frame leave it empty.
                        String result = "";
                        if (dataType == (byte) 0x88) {
                            // DataDate is a shared instance that accumulates frames keyed by byte
                            // 2. Only the frame whose byte 2 is 0x83 produces output, as the JSON
                            // of the collected object.
                            DataDate dataDate = DataDate.getInstance();
                            dataDate.setData(data, data[2]);
                            if (data[2] == (byte) 0x83) {
                                result = JsonTool.toJson(dataDate.getDataDateObject());
                            }
                        } else if (dataType == (byte) 0x89) {
                            // The low nibble of byte 1 picks the 0x89 sub-stream; for example,
                            // byte 1 = 0x13 gives 3, the sleep stream. The decimal codes 89 to 93
                            // replace realType, so the handler sees a distinct id per stream
                            // instead of the negative byte.
                            byte type = (byte) (data[1] & 15);
                            byte dataType3 = data[2];
                            // The total-info record is decoded whenever byte 2 is 0x81 and byte 3
                            // is 0x10. It is checked before the nibble, so it takes precedence
                            // over every stream. Its 16 payload bytes sit at indexes 4 to 19, so
                            // the frame must be at least 20 bytes long.
                            if (dataType3 == (byte) 0x81 && data[3] == 0x10) {
                                byte[] content = new byte[16];
                                for (int i = 4; i < 4 + 16; i++) {
                                    content[i - 4] = data[i];
                                }
                                bh_totalinfo total_info = bh_totalinfo.GetInstanceFromBytes(content);
                                result = JsonTool.toJson(total_info);
                                realType = 89;
                            } else if (type == 1) {//轨迹
                                // Track frames are appended to the shared walk parser. The frame
                                // with byte 2 = 0xdb is appended too, then the whole buffer is
                                // parsed, so a result appears only on that last frame.
                                if (dataType3 == (byte) 0xdb) {
                                    ZgDetailWalkParse.addList(data);
                                    result = ZgDetailWalkParse.parse();
                                } else {
                                    ZgDetailWalkParse.addList(data);
                                }
                                realType = 90;
                            } else if (type == 3) {//睡眠
                                // Sleep follows the same append-then-parse pattern, ending on the
                                // frame whose byte 2 is 0x90.
                                if (dataType3 == (byte) 0x90) {
                                    ZgSleepParse.getInstance().addList(data);
                                    result = ZgSleepParse.getInstance().parse();
                                } else {
                                    ZgSleepParse.getInstance().addList(data);
                                }
                                realType = 92;
                            } else if (type == 4) {//运动详细
                                // For sport detail, the parser itself decides from byte 2 whether
                                // this is the final frame; every frame is appended either way.
                                if (ZgDetailSportParse.getInstance().isOver(data[2])) {
                                    ZgDetailSportParse.getInstance().addList(data);
                                    result = ZgDetailSportParse.getInstance().parse();
                                } else {
                                    ZgDetailSportParse.getInstance().addList(data);
                                }
                                realType = 93;
                            } else if (type == 2) {//心率
                                // Heart-rate frames of this stream are parsed one at a time with
                                // no buffering.
                                result = ZGHeartHandler.parseBaseHeart(data);
                                realType = 91;
                            }
                        } else if (dataType == (byte) 0x84) {
                            // In an alarm response, byte 2 = 0x81 with byte 3 = 2 is only logged.
                            // Otherwise only frames with byte 1 = 0 are parsed, so other alarm
                            // frames give no output.
                            if (data[2] == (byte) 0x81 && data[3] == 2) {
                                KLog.e("alarm clock  return 0x02  incorrect order ");
                            } else if (data[1] == 0) {
                                result = ZGAlarmClockScheduleHandler.parseAlarmClock(data);
                            }
                        } else if (dataType == (byte) 0x82) {//天气同步
                            ZG_TimeAndWeather weather = new ZG_TimeAndWeather();
                            // Weather, hardware info and speed replies share a pattern.
                            // initDataInfo reads the status, and the full parse runs only when the
                            // result code is 0, so a failed reply still reports its status object.
                            // Weather and speed are rendered with toString, hardware info as JSON.
                            weather.initDataInfo(3, data);
                            if (weather.getResult_code() == 0) {
                                weather.parseData(3, data);
                            }
                            result = weather.toString();
                            realType = dataType;
                        } else if (dataType == (byte) 0x86) {

                            ZGHardwareInfo hardwareInfo = new ZGHardwareInfo();
                            hardwareInfo.initDataInfo(3, data);

                            if (hardwareInfo.getResult_code() == 0) {
                                hardwareInfo.parseData(3, data);
                            }
                            result = JsonTool.toJson(hardwareInfo);
                        } else if (dataType == (byte) 0x87) {
                            // The 0x87 reply only carries a status, serialised as JSON and logged.
                            // It reaches the handler with realType -121, the sign-extended byte.
                            Result result1 = new Result();
                            result1.initDataInfo(3, data);
                            result = JsonTool.toJson(result1);
                            KLog.e("87 " + result);
                        } else if (dataType == (byte) 0x83) {
                            BleSpeed bleSpeed = new BleSpeed();
                            bleSpeed.initDataInfo(3, data);
                            if (bleSpeed.getResult_code() == 0) {
                                bleSpeed.parseData(3, data);
                            }
                            result = bleSpeed.toString();
                        } else if (dataType == 0x01) {
                            // A 0x01 frame resets the writer. More than one queued write is
                            // cleared, the writer is woken, and any pending connect-mode Runnables
                            // on mHandler are cancelled.
                            if (BackgroundThreadManager.getInstance().getQueueSize() > 1) {
                                BackgroundThreadManager.getInstance().clearQueue();
                            }
                            BackgroundThreadManager.getInstance().wakeUp();
                            //判断连接方式
                            mHandler.removeCallbacks(cmd_runnable);
                            mHandler.removeCallbacks(cmd_runnable1);
                            mHandler.removeCallbacks(cmd_runnable2);
                            // When byte 4 is 0, a connect-mode query is queued, throttled by
                            // pre01time to one per strictly more than 5 s. For example, after a
                            // query at t = 10 s, a frame at 13 s is skipped and one at 16 s sends.
                            // A frame exactly 5 s later is also skipped.
                            if (data[4] == 0x00) {
                                long cur1 = System.currentTimeMillis();
                                if (cur1 - pre01time > 5 * 1000) {
                                    pre01time = cur1;
                                    KLog.e("------- " + ByteUtil.bytesToString1(data));
                                    byte[] datas = ZGSendBluetoothCmdImpl.getInstance().queryConnectMode();
                                    BackgroundThreadManager.getInstance().addWriteData(context, datas);
                                }
                            }
                        } else if (dataType == (byte) 0x81) {
                            // Byte 5 of the 0x81 reply names the connection mode: 1 is Direct, 2
                            // is iOS and 3 is Android. Any other value leaves NotSupport.
                            ZGConnectionMode mode = ZGConnectionMode.NotSupport;
                            boolean iscus = false;
                            switch (data[5]) {
                                case 0x01: {
                                    mode = ZGConnectionMode.Direct;
                                    break;
                                }
                                case 0x02: {
                                    mode = ZGConnectionMode.iOS;
                                    break;
                                }
                                case 0x03: {
                                    mode = ZGConnectionMode.Android;
                                    // Only Android mode completes the handshake. It queues a
                                    // firmware-info request and fires onBluetoothInit, which for
                                    // family 3 is otherwise withheld by onCharacteristicWriteData.
                                    byte[] bytes2 = ZGSendBluetoothCmdImpl.getInstance().getFirmwareInformation();
                                    BackgroundThreadManager.getInstance().addWriteData(context, bytes2);
                                    mIDataReceiveHandler.onBluetoothInit();
                                    iscus = true;
                                    break;
                                }
                            }
                            // Any other mode queues setConnectMode again as a BleWriteDataTask, so
                            // the exchange repeats until the band reports mode 3.
                            if (!iscus) {
                                byte[] bytes2 = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
                                BleWriteDataTask task = new BleWriteDataTask(context, bytes2);
                                BackgroundThreadManager.getInstance().addTask(task);
                            }
                            // In every case the handler receives the mode enum as JSON, with
                            // realType -127 from the sign-extended byte.
                            result = JsonTool.toJson(mode);

                        } else if (dataType == (byte) 0x8a) {
                            // Replies 0x8a and 0x06 carry only a status and are rendered with
                            // toString. For 0x06 the generic step below rebuilds the same kind of
                            // Result anyway.
                            Result result1 = new Result();
                            result1.initDataInfo(3, data);
                            result = result1.toString();
                        } else if (dataType == 0x06) {
                            Result result1 = new Result();
                            result1.initDataInfo(3, data);
                            result = result1.toString();
                        } else if (dataType == (byte) 0x8d) {
                            // For 0x8d, byte 2 = 0x01 updates the shared parser with no output;
                            // any other value yields a result from parseBlood.
                            if (data[2] == 0x01) {
                                WelcomeBloodParse.getInstance().parseWelcome(data);
                            } else {
                                result = WelcomeBloodParse.getInstance().parseBlood(data);
                            }
                        } else if (dataType == (byte) 0x8c) {
                            // In the 0x8c GPS stream, byte 1 = 90 is a status reply, byte 1 = 0
                            // feeds the total parser, and any other value feeds the detail parser.
                            if (data[1] == 90) {
                                result = ZgGpsTotalParse.getInstance().parseGpsStatue(data);
                            } else {
                                if (data[1] == 0) {
                                    // For totals, the final frame is passed straight to parse
                                    // rather than appended first; earlier frames are only
                                    // buffered.
                                    if (ZgGpsTotalParse.getInstance().isOver(data[2])) {
                                        // 解析
                                        result = ZgGpsTotalParse.getInstance().parse(data);
                                    } else {
                                        //添加
                                        ZgGpsTotalParse.getInstance().addList(data);
                                    }


                                } else {
                                    // The detail stream ends on a frame with byte 2 = 0x81 and
                                    // byte 4 = 0xff, which flushes the buffer through parseOver.
                                    // Otherwise, as with totals, the final frame goes to parse and
                                    // earlier ones are buffered.
                                    if (data[2] == (byte) 0x81 && data[4] == (byte) 0xff) {
                                        // 解析
                                        result = ZgGpsDetailParse.getInstance().parseOver();
                                    } else {
                                        if (ZgGpsDetailParse.getInstance().isOver(data[2])) {
                                            // 解析
                                            result = ZgGpsDetailParse.getInstance().parse(data);
                                        } else {
                                            //添加
                                            ZgGpsDetailParse.getInstance().addList(data);
                                        }
                                    }
                                }

                            }
                        } else if (dataType == 0x0e) {//agps
                            KLog.e("no2855--> " + "收到的数据: " + ByteUtil.bytesToHex(data));
                            // AGPS 0x0e frames dispatch on byte 1. The values 90 and 85 are only
                            // logged, 0 gives a parseStart result, and any other value gives a
                            // parseWrite result. This type is exempt from the generic Result step
                            // below, so these results reach the handler unchanged.
                            if (data.length > 2) {
                                if (data[1] == 90) {
                                    KLog.e(Util.bytesToString(data, true));
                                } else if (data[1] == 85) {
                                    KLog.e(Util.bytesToString(data, true));
                                } else if (data[1] == 0) {
                                    result = ZgAgpsParse.getInstance().parseStart(data);
                                } else {
                                    result = ZgAgpsParse.getInstance().parseWrite(data);
                                }
                            }
                            KLog.e("no2855--> " + "转出的数据 : " + result);
                        } else if (dataType == 0x0f) {
                            KLog.e(Util.bytesToString(data, true) + isCheck);
                            // For 0x0f acknowledgements with byte 4 = 0: byte 1 equal to 90 or 85
                            // gives an AGPS object with num 0 and status 0, and any other non-zero
                            // byte 1 gives num = byte 1 with status 1. For example, byte 1 = 7
                            // gives num 7, code 0, status 1. Byte 1 = 0 or a non-zero byte 4 gives
                            // no output.
                            if (data.length > 4) {
                                // 回复0F
                                if (data[1] == 90 || data[1] == 85) {
                                    if (data[4] == 0x00) {
                                        C100AgpsData agpsData = new C100AgpsData();
                                        agpsData.setNum(0);
                                        agpsData.setCode(0);
                                        agpsData.setIsStatus(0);
                                        result = JsonTool.toJson(agpsData);
                                    }
                                } else if (data[1] != 0) {
                                    if (data[4] == 0x00) {
                                        C100AgpsData agpsData = new C100AgpsData();
                                        agpsData.setNum(data[1]);
                                        agpsData.setCode(0);
                                        agpsData.setIsStatus(1);
                                        result = JsonTool.toJson(agpsData);
                                    } else {
                                        KLog.e("yyyyy等待..");
                                    }
                                }
                            }
                        } else if (dataType == (byte) 0x8e) {
                            KLog.e(Util.bytesToString(data, true));
                            // For 0x8e, byte 1 = 90 is a check result and 2 is a check status;
                            // other values produce nothing.
                            if (data[1] == 90) {
                                result = ZgAgpsParse.getInstance().parseCheck(data);
                                KLog.e("no2855--> " + "收到校验的agps : " + result);
                            } else if (data[1] == 2) {
                                result = ZgAgpsParse.getInstance().parseCheckStatue(data);
                            }
                        } else if (dataType == (byte) 0x8f) {
                            KLog.e(Util.bytesToString(data, true));
                            // 0x8f needs at least 6 bytes. With byte 1 = 90, byte 5 collapses to
                            // code 0 when it is zero and 1 otherwise. With byte 1 = 3, byte 5 is
                            // copied unchanged as the status code.
                            if (data.length >= 6) {
                                if (data[1] == 90) {
                                    ZgAgpsData agpsData = new ZgAgpsData();
                                    if (data[5] == 0x00) {
                                        agpsData.setCode(0);
                                    } else {
                                        agpsData.setCode(1);
                                    }
                                    result = JsonTool.toJson(agpsData);
                                } else if (data[1] == 3) {
                                    AgpsType agpsType = new AgpsType();
                                    agpsType.setStatusCode(data[5]);
                                    result = JsonTool.toJson(agpsType);
                                }
                            }
                        } else if (dataType == (byte) 0x8b) {//bp
                            // For 0x8b, byte 1 = 0x06 is a single-frame sport-mode update. All
                            // other frames accumulate in the BP parser, which parses once byte 2
                            // marks the last frame.
                            if (data[1] == 0x06) {
                                SportModeUpdateInfo modeUpdateInfo = new SportModeUpdateInfo();
                                modeUpdateInfo.parseData(data);
                                result = JsonTool.toJson(modeUpdateInfo);
                            } else {
                                if (ZgBPDetailParse.getInstance().isDataOver(data[2])) {
                                    ZgBPDetailParse.getInstance().addToArrays(data);
                                    result = ZgBPDetailParse.getInstance().parseBPData();
                                } else {
                                    ZgBPDetailParse.getInstance().addToArrays(data);
                                }
                            }
                        } else if (dataType == (byte) 0x90) {//music photo
                            // Music and photo frames are parsed one at a time by a fresh parser.
                            result = new MusicPhotoParse().parseBle(data);
                        }
                        // Any type byte below 0x80, except 0x0e and 0x0f, has its result replaced
                        // by a generic Result built from the frame. For example, 0x01 always
                        // reaches the handler as Result text with realType 1, even though its
                        // branch set nothing. Because dataType is sign-extended, bytes of 0x80 and
                        // above are negative and keep their branch result.
                        if (dataType != 0x0e
                                && dataType != 0x0f
                                && (dataType & 0x80) == 0
                                ) {
                            //收到新的消息
                            KLog.d("dataType & 0x80");
                            Result result2 = new Result();
                            result2.initDataInfo(3, data);
                            result = result2.toString();
                        }
                        // Device settings 0x85 arrive in parts selected by byte 2. 0x01 and 0x02
                        // only fill the shared DeviceSetting, while 0x83 or 0x03 completes it,
                        // persists its JSON through BleFactory and returns it. The inner catch
                        // keeps a failure here from skipping the forwarding step below.
                        if (dataType == (byte) 0x85) {
                            try {
                                DeviceSetting deviceSetting = DeviceSetting.getInstance();
                                if (data[2] == 0x01) {
                                    deviceSetting.init_01_data(data);

                                } else if (data[2] == 0x02) {
                                    // A part with byte 2 = 0x02 is handed to init_82_data.
                                    deviceSetting.init_82_data(data);

                                } else if (data[2] == (byte) 0x83 || data[2] == 0x03) {
                                    deviceSetting.init_83_data(data);

                                    BleFactory.saveFirmwareInformation(context, JsonTool.toJson(deviceSetting));
                                    result = JsonTool.toJson(deviceSetting);
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                        // For 0x8x types, realType stays the sign-extended byte, so 0x86 arrives
                        // as -122. 0x82 is set explicitly to the same value, and the 0x89 streams
                        // use 89 to 93.
                        if (!TextUtils.isEmpty(result)) {
                            onDataArrived(3, realType, result);
                        }

                    } else if (BleFactory.readSdkType(context) == 2) {
                        // Family 2 repeats family 1's framing: a 4-byte minimum, the type at byte
                        // 2, and the bytesToString1 text as the default result.
                        if (data.length <= 3) {
                            KLog.e(" data error  length is lower " + ByteUtil.bytesToString1(data));
                            return ;
                        }
                        byte dataType = data[2];
                        String result = ByteUtil.bytesToString1(data);
                        switch (dataType) {
                            case 0x00:
                                FMdeviceInfo fMdeviceInfo = new FMdeviceInfo();
                                fMdeviceInfo.parseData(2, data);
                                result = JsonTool.toJson(fMdeviceInfo);
                                break;
                            case 0x01:
                                Power power = new Power();
                                power.parseData(2, data);
                                result = JsonTool.toJson(power);
                                break;
                            case 0x06:
                                QuietModeInfo quietModeInfo = new QuietModeInfo();
                                quietModeInfo.parseData(2, data);
                                result = JsonTool.toJson(quietModeInfo);
                                break;
                            case 0x11:
                                DeviceTime deviceTime = new DeviceTime();
                                deviceTime.parseData(2, data);
                                result = JsonTool.toJson(deviceTime);
                                break;
                            case 0x13:
                                IWBleParams iwBleParams = new IWBleParams();
                                iwBleParams.parseData(2, data);
                                result = JsonTool.toJson(iwBleParams);
                                break;
                            case 0x15:
                                result = MelsaviaAlarmClockScheduleHandler.parseAlarmClock(data);
                                break;
                            case 0x17:
                                SedentaryInfo sedentaryInfo = new SedentaryInfo();
                                sedentaryInfo.parseData(2, data);
                                result = JsonTool.toJson(sedentaryInfo);
                                break;
                            case 0x19:
                                IWDevSetting iwDevSetting = new IWDevSetting();
                                iwDevSetting.parseData(2, data);
                                result = JsonTool.toJson(iwDevSetting);
                                break;
                            case 0x1d:
                                result = MelsaviaAlarmClockScheduleHandler.parseSetScheduleResponse(data);
                                break;
                            case 0x1e:
                                result = MelsaviaAlarmClockScheduleHandler.parseSchedule(data);
                                break;
                            case 0x1a:
                                SportType sportTypeInfo = new SportType();
                                sportTypeInfo.parseData(2, data);
                                result = JsonTool.toJson(sportTypeInfo);
                                break;
                            case 0x1c:
                                SportGoal sportGoal = new SportGoal();
                                sportGoal.parseData(2, data);
                                result = JsonTool.toJson(sportGoal);
                                break;
                            case 0x21:
                                IWUserInfo iwUserInfo = new IWUserInfo();
                                iwUserInfo.parseData(2, data);
                                result = JsonTool.toJson(iwUserInfo);
                                break;
                            case 0x24:
                                IWHeartWarning iwHeartWarning = new IWHeartWarning();
                                iwHeartWarning.parseData(2, data);
                                result = JsonTool.toJson(iwHeartWarning);
                                break;
                            case 0x40:
                                KeyModel keyModel = new KeyModel();
                                keyModel.parseData(2, data);
                                result = JsonTool.toJson(keyModel);
                                break;
                            case 0x2f:
                                // 0x2f reads single bytes at indexes 3 to 6 through
                                // ByteUtil.bytesToInt. Only when byte 3 gives 2 or more is the
                                // reply decoded: byte 4 as the code, byte 5 equal to 1 as retType
                                // true, and byte 6 as one dial index. Otherwise the default text
                                // is forwarded.
                                int value2f = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 3, 4));
                                if (value2f >= 2) {

                                    int code = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                    int retType = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 5, 6));
                                    int face = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 6, 7));
                                    ProtoCustomCode protoCustomCode = new ProtoCustomCode();
                                    protoCustomCode.setCode(code);
                                    protoCustomCode.setRetType(retType == 1);
                                    // The reply holds a single group entry carrying the one dial
                                    // index; it is added to the list before toJson runs.
                                    List<ProtoCustomCode.DialIndexGroup> groups = new ArrayList<>();
                                    ProtoCustomCode.DialIndexGroup dialIndexGroup = new ProtoCustomCode.DialIndexGroup();
                                    dialIndexGroup.setDialIndex(face);
                                    protoCustomCode.setGroup(groups);
                                    groups.add(dialIndexGroup);
                                    result = JsonTool.toJson(protoCustomCode);
                                }
                                break;
                            case 0x44:
                                MtkRealDataInfo mtkRealDataInfo = new MtkRealDataInfo();
                                // 0x44 serialises the value that parseData returns, unlike the
                                // other models, which are serialised themselves after parsing.
                                result = JsonTool.toJson(mtkRealDataInfo.parseData(data));
                                break;
                            case 0x60:
                                HealthDailyData healthDailyData = new HealthDailyData();
                                healthDailyData.parseData(2, data);
                                result = JsonTool.toJson(healthDailyData);
                                break;
                            case 0x61:
                                // For 0x61, 0x6a and 0x6b the frame must be longer than 5 bytes.
                                // Byte 4 then selects 0x00 for an index table or 0x01 for the data
                                // record, and other subtypes leave the default text.
                                if (data.length > 5) {

                                    int type2 = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                    if (type2 == 0x00) {
                                        IndexTable healthMinData = new IndexTable();
                                        healthMinData.parseData(2, data);
                                        result = JsonTool.toJson(healthMinData);
                                    } else if (type2 == 0x01) {
                                        HealthMinData healthMinData = new HealthMinData();
                                        healthMinData.parseData(2, data);
                                        result = JsonTool.toJson(healthMinData);
                                    } else if (type2 == 0x6b) {
                                        IndexTable indexTable = new IndexTable();
                                        indexTable.setCtrl(107);
                                        result = JsonTool.toJson(indexTable);
                                    }
                                }
                                break;
                            case 0x62:
                                // 0x62, 0x64, 0x68 and 0x6c use the same byte-4 split: 0x00 for an
                                // index table and 0x01 for that stream's record type.
                                int type3 = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                if (type3 == 0x00) {
                                    IndexTable gnssMinData = new IndexTable();
                                    gnssMinData.parseData(2, data);
                                    result = JsonTool.toJson(gnssMinData);
                                } else if (type3 == 0x01) {
                                    GnssMinData gnssMinData = new GnssMinData();
                                    gnssMinData.parseData(2, data);
                                    result = JsonTool.toJson(gnssMinData);
                                }
                                break;
                            case 0x64:
                                int type4 = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                if (type4 == 0x00) {
                                    IndexTable ecgData = new IndexTable();
                                    ecgData.parseData(2, data);
                                    result = JsonTool.toJson(ecgData);
                                } else if (type4 == 0x01) {
                                    ECG_Data ecgData = new ECG_Data();
                                    ecgData.parseData(2, data);
                                    result = JsonTool.toJson(ecgData);
                                }
                                break;
                            case 0x6a:
                                if (data.length > 5) {

                                    int type5 = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                    if (type5 == 0x00) {
                                        IndexTable mtkRriDatas = new IndexTable();
                                        mtkRriDatas.parseData(2, data);
                                        result = JsonTool.toJson(mtkRriDatas);
                                    } else if (type5 == 0x01) {
                                        MtkRriData mtkRriData = new MtkRriData();
                                        mtkRriData.parseData(data);
                                        result = JsonTool.toJson(mtkRriData);
                                    }
                                }
                                break;
                            case 0x6b:
                                if (data.length > 5) {

                                    int type6 = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                    if (type6 == 0x00) {
                                        IndexTable mtkRriDatas = new IndexTable();
                                        mtkRriDatas.parseData(2, data);
                                        result = JsonTool.toJson(mtkRriDatas);
                                    } else if (type6 == 0x01) {
                                        HealthNewMinData healthNewMinData = new HealthNewMinData();
                                        // A null from parseData sets an empty result, so the frame
                                        // is not forwarded.
                                        if (healthNewMinData.parseData(data) != null) {
                                            result = JsonTool.toJson(healthNewMinData);
                                        } else {
                                            result = "";
                                        }
                                    }
                                }
                                break;
                            case 0x68:
                                int type7 = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                if (type7 == 0x00) {
                                    IndexTable indexTable = new IndexTable();
                                    indexTable.parseData(2, data);
                                    result = JsonTool.toJson(indexTable);
                                    // R1 index tables and minute records are also logged under the
                                    // R1_DATA tag before being forwarded.
                                    KLog.e("R1_DATA", "0---------" + result);
                                } else if (type7 == 0x01) {
                                    R1HealthMinuteData r1HealthMinuteData = new R1HealthMinuteData();
                                    r1HealthMinuteData.parseData(data);
                                    result = JsonTool.toJson(r1HealthMinuteData);
                                    KLog.e("R1_DATA", "1---------" + result);
                                }
                                break;
                            case 0x6c:
                                int type8 = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
                                if (type8 == 0x00) {
                                    IndexTable indexTable = new IndexTable();
                                    indexTable.parseData(2, data);
                                    result = JsonTool.toJson(indexTable);
                                } else if (type8 == 0x01) {
                                    MtkRriData mtkRriData = new MtkRriData();
                                    mtkRriData.parseData(data);
                                    result = JsonTool.toJson(mtkRriData);
                                }
                                break;
                        }
                        // Family 2 forwards only non-empty results, under protocol id 2 with the
                        // signed byte 2 as the type.
                        if (!TextUtils.isEmpty(result)) {
                            onDataArrived(2, dataType, result);
                        }
                    } else if (BleFactory.readSdkType(context) == 4 ||
                            BleFactory.readSdkType(context) == 5) {
                        // In families 4 and 5, a 2-byte frame is a status pair sent as protocol 5,
                        // with type 0xF0 | byte 0 and the unsigned byte 1 as decimal text. For
                        // example, {0x03, 0xC8} becomes type 0xF3 (243) and "200". Byte 0 is
                        // sign-extended before the OR, so a byte 0 of 0x80 or more gives a
                        // negative type.
                        if (data.length == 2) {
                            onDataArrived(5, 0xF0 | data[0], String.valueOf(data[1] & 0xFF));
                            return ;
                        }
                        // Any other frame shorter than 8 bytes is dropped silently, because the
                        // command number sits at bytes 6 and 7 and the payload starts at byte 8.
                        if (data.length < 8) {
                            return ;
                        }
                        // The command number is a little-endian 16-bit value. Bytes 0x70, 0x00
                        // give 0x70, and 0xFF, 0xFF give 0xFFFF. Masking each byte keeps the
                        // result within 0 to 65535.
                        int cmdNo = (data[6] & 0xFF) | ((data[7] & 0xFF) << 8);
                        // param copies everything after byte 7, so an 8-byte frame gives an empty
                        // array.
                        byte[] param = Arrays.copyOfRange(data, 8, data.length);
                        String result = "";
                        KLog.e(Util.bytesToString(data, false));
                        KLog.e(Util.bytesToString(data, false).getBytes());
                        switch (cmdNo) {
                            case 0x00:
                                // Most cases return text directly; 0x00 and 0x70 return objects,
                                // which are serialised here.
                                result = JsonTool.toJson(ProtoBufReceiverCmd.parse00DeviceInfo(param));
                                break;
                            case 0x01:
                                result = ProtoBufReceiverCmd.parse01PeerInfo(param);
                                break;
                            case 0x02:
                                result = ProtoBufReceiverCmd.parse02MsgNotify(param);
                                break;
                            case 0x03:
                                result = ProtoBufReceiverCmd.parse03Weather(param);
                                break;
                            case 0x04:
                                result = ProtoBufReceiverCmd.parse04Alarm(param);
                                break;
                            case 0x05:
                                result = ProtoBufReceiverCmd.parse05Sedentariness(param);
                                break;
                            case 0x06:
                                // The return value of the 0x06 parser is not kept, so result stays
                                // empty and device-config frames are never forwarded.
                                ProtoBufReceiverCmd.parse06DeviceConf(param);
                                break;
                            case 0x07:
                                result = ProtoBufReceiverCmd.parse07Calendar(param);
                                break;
                            case 0x08:
                                result = ProtoBufReceiverCmd.parse08MotorConf(param);
                                break;
                            case 0x09:
                                result = ProtoBufReceiverCmd.parse09DataInfo(param);
                                break;
                            case 0x70:
                                result = JsonTool.toJson(ProtoBufReceiverCmd.parse70RealInfo(param));
                                break;
                            case 0x80:
                                result = ProtoBufReceiverCmd.parse80HisData(param);
                                break;


                            case 0x90:
                                result = ProtoBufReceiverCmd.parse90FileDescUpdate(param);
                                break;
                            // 0xFFFF, the largest value the two bytes can form, carries connection
                            // parameters.
                            case 0xFFFF:
                                result = ProtoBufReceiverCmd.parseFFConnectParmas(param);
                                break;
                        }
                        // Unmatched command numbers keep the empty result and are not reported.
                        // Reported ones use protocol id 4 for both families 4 and 5.
                        if (!TextUtils.isEmpty(result)) {
                            onDataArrived(4, cmdNo, result);
                        }
                    }
                }
            } else if ("com.melsavia.sdk.ble.BLE_NO_CALLBACK".equals(action)) {
                connectStatue(false);
            } else if ("com.melsavia.sdk.ble.service_discovered".equals(action)) {
                // The service UUID extra is forwarded unchanged and may be null if absent.
                onDiscoverService(intent.getStringExtra("SERVICE_UUID"));
            } else if ("com.melsavia.sdk.ble.characteristic_notification".equals(action)) {
                onDiscoverCharacter(intent.getStringExtra("CHARACTER_UUID"));
            } else if ("com.melsavia.sdk.ble.characteristic_write".equals(action)) {
                data = intent.getByteArrayExtra("DATA");
                onCommonSend(data);
            } else if ("com.melsavia.sdk.ble.BLE_CONNECT_ERROR_257".equals(action)) {
                // This is the only action that reaches onBluetoothError.
                onBluetoothError();
            } else if ("com.melsavia.sdk.ble.characteristic_changed".equals(action)) {

                onCharacteristicChange(intent.getStringExtra("ADDRESS"));

            } else if ("com.melsavia.sdk.ble.BLE_CONNECTION_STATE_CHANGE".equals(action)) {

                // Either state code defaults to -1 when its extra is missing.
                connectStateChange(intent.getIntExtra("STATUS", -1),
                        intent.getIntExtra("NEW_STATUS", -1));

            } else if ("com.melsavia.sdk.ble.BLE_RECONNECT_TIMES_OUT".equals(action))
                sdkAutoReconnectTimesOut();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Called once for each device_found broadcast that carried a device; skipped quietly when no
     * handler is set.
     */
    public void onScanResult(WristBand WristBand) {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onScanResult(WristBand);
        }
    }

    /**
     * Fired for BLE_RECONNECT_TIMES_OUT broadcasts.
     */
    public void sdkAutoReconnectTimesOut() {
        if (mIDataReceiveHandler != null) {
            mIDataReceiveHandler.onSdkAutoReconnectTimesOut();
        }
    }

    /**
     * When run, each of the three Runnables wakes the writer and queues setConnectMode as a
     * BleWriteDataTask, using the context cached by the latest onReceive. The 0x01 branch in
     * onReceive cancels all three on mHandler.
     */
    private   Runnable cmd_runnable = new Runnable() {
        @Override
        public void run() {
            BackgroundThreadManager.getInstance().wakeUp();
            byte[] bytes1 = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            BleWriteDataTask task = new BleWriteDataTask(context, bytes1);
            BackgroundThreadManager.getInstance().addTask(task);
        }
    };

    private Runnable cmd_runnable1 = new Runnable() {
        @Override
        public void run() {
            BackgroundThreadManager.getInstance().wakeUp();
            byte[] bytes1 = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            BleWriteDataTask task = new BleWriteDataTask(context, bytes1);
            BackgroundThreadManager.getInstance().addTask(task);
        }
    };

    private Runnable cmd_runnable2 = new Runnable() {
        @Override
        public void run() {
            BackgroundThreadManager.getInstance().wakeUp();
            byte[] bytes1 = ZGSendBluetoothCmdImpl.getInstance().setConnectMode();
            BleWriteDataTask task = new BleWriteDataTask(context, bytes1);
            BackgroundThreadManager.getInstance().addTask(task);

        }
    };


}
