/*
 * Holds an integer code and an optional body-fat item, which defaults to null.
 */
package com.welsanex.lepucare.ble.data

import com.welsanex.lepucare.ble.bean.sql.BodyFatItem

class BleBfsErrorBean (
    var code: Int ,
    var item: BodyFatItem? = null,
)
