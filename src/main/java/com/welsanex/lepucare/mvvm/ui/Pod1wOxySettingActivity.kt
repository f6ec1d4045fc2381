/*
 * Shows the blood oxygen monitoring settings screen and picks a device picture from an int passed
 * in the launching intent under DEVICE_TYPE.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_pod1w_oxy_setting.*

@AndroidEntryPoint
@Route(path = "/app/Pod1wOxySettingActivity")
class Pod1wOxySettingActivity : Hilt_Pod1wOxySettingActivity() {
    companion object {
        const val DEVICE_TYPE = "device_type"
    }
    // Holds the DEVICE_TYPE extra read in onCreate, and stays 0 until then.
    var deviceModel=0

    override fun getLayoutId(): Int = R.layout.activity_pod1w_oxy_setting


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.Blood_Oxygen_Monitoring))

        // When the extra is missing, this defaults to 0.
        deviceModel = intent.getIntExtra(DEVICE_TYPE,0);

       // Only 23 and 38 select their own images. Any other value, including the default 0, falls
       // through to the last branch.
       if(deviceModel==23){

           iv_device_model.setBackgroundResource(R.mipmap.image_pod_1w_new);

       }else if(deviceModel==38){

           iv_device_model.setBackgroundResource(R.mipmap.image_pod_2_new);

       }else {

           iv_device_model.setBackgroundResource(R.mipmap.image_dui_2);

       }


    }
}
