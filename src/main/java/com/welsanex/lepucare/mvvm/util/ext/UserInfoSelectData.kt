/*
 * Builds the gender picker's options from string resources, male then female, as a new list on
 * each call.
 */
package com.welsanex.lepucare.mvvm.util.ext

import android.content.Context
import com.welsanex.lepucare.R

fun getGenderOptions(context: Context): List<String> {
    val genderOptions = mutableListOf<String>()
    genderOptions.add(context.getString(R.string.male))
    genderOptions.add(context.getString(R.string.female))
    return genderOptions
}
