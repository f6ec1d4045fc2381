/*
 * Fetches weather for a coordinate pair over HTTP and wraps the outcome in Results. A signed query
 * string is built from the current time in milliseconds, the coordinates and configured constants,
 * then sent through the shared common service.
 */
package com.welsanex.lepucare.mvvm.repository

import com.blankj.utilcode.util.TimeUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.api.service.ServiceManager
import com.welsanex.lepucare.mvp.model.entity.BeanWeather
import com.welsanex.lepucare.mvvm.base.IRemoteDataSource
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.http.Errors
import com.welsanex.lepucare.util.secure.EncodeMD5
import java.io.IOException
import javax.inject.Inject

class WeatherDataSource  @Inject constructor(private val serviceManager: ServiceManager) :
IRemoteDataSource{
    suspend fun getWeather( lat: Double,  lon: Double):Results<BeanWeather>{
        val timestamp = TimeUtils.getNowMills()
        // request signature: MD5 of secret + timestamp + coordinates
        val signature =
            EncodeMD5.md5(Const.WEATHER_SIGN_SECRET + timestamp + lat + lon)
        // The timestamp is read once above and used in both the signature and the query, so the
        // two always carry the same value.
        val urlString =
            "https://coapi.moji.com/whapi/json/lbsweather?timestamp=" + timestamp + "&lat=" + lat + "&lon=" + lon + "&token=" + Const.WEATHER_TOKEN + "&key=" + signature
        try {
           val response =  serviceManager.commonService.getWeather(urlString)
            if (response.isSuccessful) {
                return Results.success(response.body()!!)
            } else {
                return Results.failure(Errors.NetworkError(response.code(), response.message()))
            }
        } catch (e: IOException) {
            // Only IOException is mapped here; a non-2xx reply instead yields an error with its
            // HTTP code and message, and other exceptions are not caught.
            return Results.failure(Errors.NetworkError())
        }
    }
}
