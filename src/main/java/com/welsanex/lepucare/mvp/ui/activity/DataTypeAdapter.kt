/*
 * Binds each MainActivity.DataType to an item_data_type row, showing its title and styling the
 * icon and text by whether the item is selected.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R

class DataTypeAdapter(
    list: MutableList<MainActivity.DataType>,
    val activity: MainActivity
) :
    BaseQuickAdapter<MainActivity.DataType, BaseViewHolder>(
        R.layout.item_data_type,
        list
    ) {
    public override fun convert(holder: BaseViewHolder, item: MainActivity.DataType) {
        val img = holder.getView<ImageView>(R.id.img)
        val txtTitle = holder.getView<TextView>(R.id.txtTitle)
        txtTitle.text = item.title
        // Selected rows let the activity style the icon and use white text; others show the item's
        // own icon and black text, and since both branches set the colour, a reused row never
        // keeps the previous item's colour.
        if (item.selected) {
            activity.itemSelectTitleBg(img)
            txtTitle.setTextColor(Color.WHITE)
        } else {
            img.setImageResource(item.iconRes)
            txtTitle.setTextColor(Color.BLACK)
        }
    }
}
