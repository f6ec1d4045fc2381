/*
 * Bundles the scan screen's settings for one device type. The getters return the constructor
 * values as given, except hasBuyAction, which also reads the settable shopPath.
 */
package com.welsanex.lepucare.device.params

import androidx.fragment.app.Fragment

/**
 * 扫描页 (ScanActivity) 按设备类型的配置: 购买按钮、重新扫描按钮、标题和连接fragment
 */
class ParamsScanActivity(
    // 是否显示购买入口 (需要联网)
    isOpenReminder: Boolean,
    // 是否显示重新扫描
    showLogo: Boolean,
    // 设备别名，作为标题
    showTitle: String,
    // 连接fragment
    fragment: Fragment
) {
    private val buyAction = isOpenReminder
    private val scanAction = showLogo
    private val titleText = showTitle
    private val connectFragment = fragment

    // 商城页路径
    var shopPath: String? = null

    /**
     * Shorthand for no buy action, with rescan shown.
     */
    constructor(title: String, fragment: Fragment) : this(false, true, title, fragment)

    fun getTitleText(): String = titleText

    /**
     * Example: built with the buy flag false, this turns true once shopPath is non-empty, and
     * stays false while shopPath is null or empty.
     */
    fun hasBuyAction(): Boolean = buyAction || !shopPath.isNullOrEmpty()

    fun getBuyLink(): String? = shopPath

    fun hasScanAction(): Boolean = scanAction

    fun createFragment(): Fragment = connectFragment

    companion object {
        /**
         * Arguments pass positionally as buy flag, rescan flag, title and fragment, whatever their
         * names say.
         */
        operator fun invoke(
            isTimer: Boolean,
            isCancelWhenFound: Boolean,
            lRongMobileServerType: String,
            blueToothModel: Fragment
        ): ParamsScanActivity = ParamsScanActivity(isTimer, isCancelWhenFound, lRongMobileServerType, blueToothModel)
    }
}
