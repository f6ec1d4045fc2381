/*
 * A RecyclerView subclass whose only addition is a public mutable map from integer keys to views.
 */
package com.welsanex.lepucare.mvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
{
    var viewCache = mutableMapOf<Int, View>()

}
