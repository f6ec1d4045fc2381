/*
 * Callback that hands a listener the BaseDataTypeInterface chosen through onFilterClick.
 */
package com.welsanex.lepucare.mvp.inter

interface FilterClickInterFace {
    fun onFilterClick(baseDataTypeInterface: BaseDataTypeInterface)
}
