/*
 * Product categories, where ALL is a wildcard that buildProductList expands to every product.
 */
package com.welsanex.lepucare.util

enum class ProductType {
    ALL, ECG, BP, FAT, O2, FINGER_OXY, WATCH, COMBINATION, BABY_O2, BLOOD_SUGAR, THERMOMETER, FETAL_DESIRE;

}
