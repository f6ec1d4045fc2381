/*
 * A single button calls syncBp2Data, which builds a Bp2BleFile locally from bytes read with
 * FileIOUtils and hands it to RealmHelper.saveBp2EcgFile. The listener's callbacks report the
 * result with a toast, and a successful save also posts an Er1Event.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.blankj.utilcode.util.FileIOUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.evvelor.lib.db.RealmHelper
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.v2.ble.listener.ReadBleFileListener
import com.evvelor.v2.event.Er1Event
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateDataUtilActivity : Hilt_CreateDataUtilActivity() {




    /**
     * desc : 跳过数据获取，直接新建文件写入数据库里面
     */
    fun syncBp2Data(activity:CreateDataUtilActivity, view:View){
        val ecgFile = Bp2BleFile("",
            FileIOUtils.readFile2BytesByStream("")
                ,"" )

        // The outcome comes back through ReadBleFileListener, and Constant's shared-preference
        // helper is passed along with it.
        RealmHelper.saveBp2EcgFile(
            ecgFile,object : ReadBleFileListener {
                override fun onBleReadSuccess(
                    fileName: String,
                    fileType: Byte,
                    fileBuf: ByteArray
                ) {

                    // After the toast, "load_new_data" is posted so that Er1Event observers can
                    // reload their data.
                    Toast.makeText(activity.getBaseContext(), "同步成功bp2"
                        , Toast.LENGTH_SHORT).show();

                    Er1Event.post("load_new_data")

                }

                override fun onReadFailed(fileName: String, fileType: Byte, errCode: Byte) {
                    // On failure only a toast is shown; errCode is ignored and no event is posted.
                    Toast.makeText(activity.getBaseContext(), "同步失败"
                        , Toast.LENGTH_SHORT).show();
                }
            }, Constant.getSharedPrefHelper()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Button>(R.id.get_bp2_btn).setOnClickListener { syncBp2Data(activity = this,it) }

    }
}
