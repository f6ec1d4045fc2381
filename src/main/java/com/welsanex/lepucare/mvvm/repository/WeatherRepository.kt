/*
 * Offers weather lookups by forwarding coordinates to the remote source; the local source holds
 * nothing.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvp.model.entity.BeanWeather
import com.welsanex.lepucare.mvvm.base.BaseRepositoryBoth
import com.welsanex.lepucare.mvvm.base.Results
import javax.inject.Inject

/**
 * The local source is taken first here but passed second to the base, which expects remote then
 * local.
 */
class WeatherRepository @Inject constructor(weatherLocalDataSource: WeatherLocalDataSource, weatherDataSource: WeatherDataSource) :
    BaseRepositoryBoth<WeatherDataSource, WeatherLocalDataSource>(weatherDataSource, weatherLocalDataSource) {

    suspend fun  getWeather( lat: Double,  lon: Double):Results<BeanWeather>{
        return remoteDataSource.getWeather(lat,lon)
    }
}
