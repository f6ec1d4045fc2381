/*
 * Holds age, gender and height as Ints in a value compared field by field.
 */
package com.welsanex.lepucare.mvvm.data

data class User(val age:Int,val gender:Int,val height:Int)
