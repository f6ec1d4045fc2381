/*
 * Empty local source that fills the local slot of the weather repository's base class.
 */
package com.welsanex.lepucare.mvvm.repository

import com.welsanex.lepucare.mvvm.base.ILocalDataSource
import javax.inject.Inject

class WeatherLocalDataSource @Inject constructor() : ILocalDataSource {
}
