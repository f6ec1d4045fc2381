package com.welsanex.lepucare.util

import androidx.annotation.DrawableRes
import com.welsanex.lepucare.R

/**
 * Products offered on the bind screen: the device type they bind as, the name shown, the
 * picture and the product group that buildProductList filters by.
 */
enum class Product(val deviceType: Int, val productName: String, @DrawableRes val img: Int, val type: ProductType) {
    BP3(51, "BP3", R.mipmap.ic_bp3_mid, ProductType.BP),
    BP3_BP(48, "BP3 BP", R.mipmap.ic_bind_bp3_two, ProductType.BP)
}
