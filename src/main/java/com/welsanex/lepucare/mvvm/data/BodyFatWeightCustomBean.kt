/*
 * Collects body-fat and weight values in mutable fields that start at zero or empty strings, and
 * is Serializable so one object can be passed whole.
 */
package com.welsanex.lepucare.mvvm.data

import java.io.Serializable

class BodyFatWeightCustomBean : Serializable {
    var age                     : Int = 0
    var bodyShape               : Int = 0
    var fatFreeBodyWeight       : Int = 0
    var ratioOfFat              : Double = 0.0
    var ratioOfSkeletalMuscle   : Double = 0.0
    var ratioOfSubcutaneousFat  : Double = 0.0
    var stateOfNutrition        : Int = 0
    var weight                  : Double = 0.0
    var weightOfFat             : Double = 0.0
    var weightOfMuscle          : Double = 0.0
    var rateOfBurnFat_Max       : String = ""
    var rateOfBurnFat_Min       : String = ""
    /**
     * Must be assigned before any read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit    var serverBFBean            : ServerBFBean
}
