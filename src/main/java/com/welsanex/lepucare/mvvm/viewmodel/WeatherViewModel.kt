/*
 * Pushes current weather to the watch. updateWeather takes a cached device location and fetches
 * weather for it on viewModelScope. A Success with code 0 goes to applyWeather, which expands the
 * current condition into twelve hourly WeatherEvents starting at the current hour and hands the
 * encoded command to the background write manager. No state is kept between calls.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.melsavia.blemidautumn.bluetooth.cmdimpl.ProtoBufSendBluetoothCmdImpl
import com.melsavia.blemidautumn.bluetooth.model.WeatherEvent
import com.melsavia.blemidautumn.task.BackgroundThreadManager
import com.welsanex.lepucare.ble.util.BluetoothUtil
import com.welsanex.lepucare.mvp.model.entity.BeanWeather
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.repository.WeatherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * 手表天气推送: fetches the weather for the phone's last known position and sends 12 hourly slots
 * to the connected watch (device types 1/2).
 */
@HiltViewModel
class WeatherViewModel @Inject constructor(private val repository: WeatherRepository) : BaseViewModel() {

    /**
     * Without a location this only logs and returns. A Failure is logged, while a Success whose
     * code is not 0 is dropped without any log.
     */
    fun updateWeather() {
        val location = lastKnownLocation()
        if (location == null) {
            LogUtils.e("获取位置信息失败")
            return
        }
        viewModelScope.launch {
            when (val result = repository.getWeather(location.latitude, location.longitude)) {
                is Results.Success -> if (result.data.code == 0) applyWeather(result.data)
                is Results.Failure -> LogUtils.e("weather", result.error)
            }
        }
    }

    /**
     * Returns null unless fine or coarse location permission is granted. Otherwise it takes each
     * enabled provider's cached fix, skips providers that have none and keeps the newest; for
     * example, fixes at times 1000 and 2000 yield the 2000 one. No fresh fix is ever requested.
     */
    private fun lastKnownLocation(): Location? {
        val context = Utils.getApp()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    /**
     * Returns early when the response has no condition or the watch is not connected, so in those
     * cases nothing is encoded or queued.
     */
    private fun applyWeather(beanWeather: BeanWeather) {
        val condition = beanWeather.dataBean?.condition ?: return
        if (!BluetoothUtil.isConnected()) return
        val weatherType = mapWeatherIcon(condition.icon.toInt())
        val temp = condition.temp.toInt()
        // 从当前整点开始，每小时一个天气
        val hourStart = TimeUtils.string2Millis(
            TimeUtils.date2String(Date(), SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault())) + ":00:00"
        )
        // The hour start comes from formatting the current time with the pattern yyyy-MM-dd HH and
        // appending :00:00, so 14:37:12 becomes 14:00:00. This line converts that from
        // milliseconds to seconds.
        val transferTime = (hourStart / 1000).toInt()
        val events = (0 until 12).map { i ->
            WeatherEvent().apply {
                // Slot i starts i hours after the hour start, so slot 11 is 39600 seconds later.
                // Every slot carries the same type and temperature.
                timeMills = transferTime + 3600 * i
                weatherDesc = weatherType
                this.weatherType = 0
                degreeMax = temp
                degreeMin = temp
                pm2p5 = 0
            }
        }
        val weatherData = ProtoBufSendBluetoothCmdImpl.getInstance().setWeather(events)
        BackgroundThreadManager.getInstance().addWriteData(Utils.getApp().applicationContext, weatherData)
    }

    // 天气图标编号 -> 手表天气类型 (same table as HealthPresenter)
    private fun mapWeatherIcon(icon: Int): Int = when (icon) {
        // Several icon codes share one type; for example, 3 and 33 both give 6. Any code not
        // listed gives 0.
        1, 31 -> 1
        2 -> 2
        3, 33 -> 6
        4, 5 -> 11
        6, 7 -> 3
        8 -> 4
        9, 10, 19 -> 5
        13, 14, 15, 16, 17, 34 -> 7
        18, 32, 45 -> 8
        20, 29, 35, 36 -> 9
        else -> 0
    }
}
