/*
 * Screen whose two buttons queue real-time sensor-data commands for the Bluetooth device, and
 * which logs sensor readings found in incoming real-time data. initData registers a MyDataReceive
 * receiver and then wires the buttons. Each click builds a command with
 * ProtoBufSendBluetoothCmdImpl and queues the bytes on BackgroundThreadManager. MyDataReceive
 * parses JSON payloads and logs only those marked as sensor data. onDestroy unregisters the
 * receiver that initData registered, so the two calls must stay paired.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.receiver.BluetoothCallbackReceiver;
import com.welsanex.lepucare.dfu.BleReceiverHelper;
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl;
import com.melsavia.blemidautumn.bluetooth.model.ProtoBufRealTimeData;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.utils.JsonTool;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/PpgAccActivity")
public class PpgAccActivity extends BaseActivity {
    @BindView(R.id.start_btn)
    public Button startBtn;
    @BindView(R.id.stop_btn)
    public Button stopBtn;
    /**
     * START and STOP are passed to getRtSensorData as its first argument.
     */
    private static final int START = 0;
    private static final int PAULE = 1;
    private static final int STOP = 2;
    /**
     * This value is the second argument to getRtSensorData. Both click handlers set it to STOP
     * before building their command, so START is only its initial value.
     */
    public int cmdType = START;
    public MyDataReceive receive;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ppg_acc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        receive = new MyDataReceive();
        // This registration is matched by the unregister in onDestroy. The receiver field is set
        // only here.
        BleReceiverHelper.registerReceiver(this, receive);

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmdType = STOP;
                // The command is built with START as the first argument and the current cmdType as
                // the second, that is getRtSensorData(0, 2) after the line above.
                byte[] cmdBeforeCheck = ProtoBufSendBluetoothCmdImpl.getInstance().getRtSensorData(START, cmdType);
                // The bytes are queued on the shared BackgroundThreadManager with the application
                // context rather than this activity.
                BackgroundThreadManager.getInstance().addWriteData(Utils.getApp(), cmdBeforeCheck);
            }
        });

        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmdType = STOP;
                // Both arguments are STOP here, giving getRtSensorData(2, 2).
                byte[] cmdBeforeCheck = ProtoBufSendBluetoothCmdImpl.getInstance().getRtSensorData(STOP, cmdType);
                BackgroundThreadManager.getInstance().addWriteData(Utils.getApp(), cmdBeforeCheck);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy(). receive is non-null only if initData ran and created
        // it.
        BleReceiverHelper.unregisterReceiver(this, receive);
    }

    public class MyDataReceive extends BluetoothCallbackReceiver {
        private MyDataReceive() {
        }

        /**
         * 数据回调
         *
         * @param context       上下文对象
         * @param address       地址
         * @param typeByte      数据类型
         * @param dataValueJson 具体数据值的json格式
         */
        @Override
        public void onDataArrived(Context context, int address, int typeByte, String dataValueJson) {
            // Base handling runs first. After that only typeByte 112 is acted on, and every other
            // type leaves the switch with no effect.
            super.onDataArrived(context, address, typeByte, dataValueJson);

            switch (typeByte) {
                case 112:
                    // 实时数据，只记录其中的传感器数据
                    try {
                        // If parsing or the calls on the result throw, the empty catch swallows
                        // the exception and nothing is logged for that payload.
                        ProtoBufRealTimeData stepData = JsonTool.fromJson(dataValueJson, ProtoBufRealTimeData.class);
                        // Real-time payloads that are not sensor data are parsed but not logged.
                        if (stepData.isSensorData()) {
                            String s = stepData.toStringSensor();
                            // The log line joins the current time in milliseconds with the sensor
                            // string, so lines can be ordered by arrival.
                            LogUtils.i("s===ppg" + TimeUtils.getNowMills() + "===" + s);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }
}
