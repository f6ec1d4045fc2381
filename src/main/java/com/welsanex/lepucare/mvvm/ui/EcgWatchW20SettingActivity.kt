/*
 * Hosts the settings screens for a W20 watch inside a navigation host, and shares one
 * W20SettingViewModel with them. The current bound device is read on create, and only a device
 * type code of 36 gets the navigation controller and the loading observer set up. On every resume
 * the view model is asked to reload the device settings by serial number, along with the emergency
 * data. Image crop results that arrive in onActivityResult go to the view model as a Uri, or as
 * null on failure.
 */
package com.welsanex.lepucare.mvvm.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.MyDevice
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.mvvm.util.PicCrop
import com.welsanex.lepucare.mvvm.viewmodel.W20SettingViewModel
import com.welsanex.lepucare.util.BindDeviceUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * W20设备设置
 */
@AndroidEntryPoint
@Route(path = "/app/EcgWatchW20SettingActivity")
class EcgWatchW20SettingActivity:Hilt_EcgWatchW20SettingActivity() {
    override fun getLayoutId(): Int  = R.layout.activity_ecg_watch_w20_setting;
    val viewModel: W20SettingViewModel by viewModels()
    private  lateinit  var  device:MyDevice;

    lateinit var navHostController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i("w20Setting:$viewModel");
        // This is assigned before the type check so that onResume can still read it when setup is
        // skipped.
        device = BindDeviceUtils.findCurrentDevice();
        val currentTypeCode = device.DeviceType.toInt();
        // only the W20 device type (36) uses this screen
        if (currentTypeCode != 36){
            return
        }
        initView();
        initData();
    }

    override fun onResume() {
        super.onResume();
        val serial = device.SerialNumber;
        viewModel.getW20Setting(serial);
        viewModel.getEmergency();
    }

    private fun initData() {

        LogUtils.i("vm activity:$viewModel")

        // The observer is bound to this activity's lifecycle, so loading updates stop once the
        // activity is destroyed.
        viewModel.loading.observe(this) { show ->
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun initView() {
        navHostController = (supportFragmentManager.findFragmentById(R.id.w20Setting_nav_host_fragment) as NavHostFragment).navController

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.i("ecgWatch onActivityResult")
        PicCrop.handleResult(requestCode, resultCode, data, this, object : PicCrop.CropHandler {
            override fun onCropSuccess(outPut: Uri, ins: Int) {
                viewModel.setPicUri(outPut)
            }

            // Failure is reported as a null Uri through the same setter.
            override fun onCropFailed(error: Intent?) {
                viewModel.setPicUri(null)

            }
        })
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setStatusBarColor(): Int = R.color.colorf2f2f2


}
