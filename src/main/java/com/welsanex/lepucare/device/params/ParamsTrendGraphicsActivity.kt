/*
 * Holds one drawable resource and a nullable name. All six getters return one of the two, so the
 * list and the AppBar read the same icon.
 */
package com.welsanex.lepucare.device.params

import androidx.annotation.DrawableRes

/**
 * 趋势界面的设备图标参数: 列表项 (图标 + 名称) 或 AppBar 图标 (只有图标)
 */
data class ParamsTrendGraphicsActivity(
    @DrawableRes val resId: Int,
    val deviceName: String?
) {
    // 只有AppBar图标
    constructor(@DrawableRes icon: Int) : this(icon, null)

    val iconRes: Int get() = resId

    val nameRes: String? get() = deviceName

    val listIcon: Int get() = resId

    val title: String? get() = deviceName

    val appbarIcon: Int get() = resId

    val appbarIconRes: Int get() = resId

    companion object {
        /**
         * Same as the primary constructor; the one-argument form sets the name to null.
         */
        operator fun invoke(@DrawableRes icon: Int, deviceTypeName: String?): ParamsTrendGraphicsActivity =
            ParamsTrendGraphicsActivity(icon, deviceTypeName)
    }
}
