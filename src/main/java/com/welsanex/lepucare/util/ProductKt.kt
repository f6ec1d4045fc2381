/*
 * Selects Product entries by ProductType, where ALL means every product, under the Java class name
 * ProductKt.
 */
@file:JvmName("ProductKt")

package com.welsanex.lepucare.util

fun ProductType.buildProductList(): List<Product> {
    return if (this == ProductType.ALL) {
        Product.values().toList()
    } else {
        Product.values().filter { it.type == this }
    }
}

/**
 * ALL anywhere in the array returns all products; an empty array returns an empty list.
 */
fun Array<ProductType>.buildProductList(): List<Product> {
    return if (contains(ProductType.ALL)) {
        Product.values().toList()
    } else {
        Product.values().filter { contains(it.type) }
    }
}
