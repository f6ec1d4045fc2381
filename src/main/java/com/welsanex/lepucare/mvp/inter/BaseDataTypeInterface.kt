/*
 * Implementers build a Fragment for a given Int device type.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment

/**
 * Describe: 数据类型基类
 *
 */


interface BaseDataTypeInterface {
    fun createFragment(deviceType: Int): Fragment
}
