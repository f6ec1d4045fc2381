package com.welsanex.lepucare.mvvm.base

import androidx.lifecycle.ViewModel

/*
 *  ViewModel层
 */
open class BaseViewModel : ViewModel()
