/*
 * Builds one card per member with the member's name, avatar and a vertical list of their latest
 * readings; convert inflates one sub-view per reading into ll_data. Readings come from
 * memberItemsList and are matched by their category name. A sub-view is added only when its result
 * is non-empty, and one flag field per category records whether that category added a view. After
 * the loop, the flags decide whether a "none" view is added and which category index is stored as
 * the layout's tag. An optional location row opens a route with the member's userId.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MemberRecentlyDataBean
import java.text.DecimalFormat
import org.xutils.common.util.DensityUtil

class MemberRecentlyDataListAdapter :
    BaseQuickAdapter<MemberRecentlyDataBean, BaseViewHolder>(R.layout.adapter_member_recently_data_bean) {

    // 各类数据是否有结果
    private var hasEcg = false
    private var hasBloodPressure = false
    private var hasBloodOxygen = false
    private var hasHeartRate = false
    private var hasSleep = false
    private var hasFatigue = false
    private var hasWeight = false

    /**
     * Navigates through ARouter to "/app/W20LocalActivity" and passes the member's userId,
     * converted to a string, under the key "userId".
     */
    private fun openLocalActivity(item: MemberRecentlyDataBean, view: View) {
        ARouter.getInstance().build("/app/W20LocalActivity")
            .withString("userId",java.lang.String.valueOf(item.userId))
            .navigation()

    }


    // 根据类型动态展示数据
    override fun convert(holder: BaseViewHolder, item: MemberRecentlyDataBean) {

        holder.getView<TextView>(R.id.tv_username).text = item.memberName

        Glide.with(this.context).asBitmap().load(item.pictureUrl).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.icon_unknow_people).into(
            holder.getView<ImageView>(R.id.iv_user_head)
        )

        val dataLayout = holder.getView<LinearLayout>(R.id.ll_data)

        // Holders are recycled, so the previous member's sub-views are removed before new ones are
        // added; without this, readings would pile up across rows.
        dataLayout.removeAllViews()

        // The tag defaults to 0, which is also the ECG index, and stays 0 when no category has a
        // result.
        dataLayout.setTag(0)

        // The flags are adapter fields that persist between calls, so each row clears them;
        // otherwise a category from an earlier row would count for this one.
        hasEcg = false; hasBloodPressure = false; hasBloodOxygen = false; hasHeartRate = false
        hasSleep = false; hasFatigue = false; hasWeight = false

        // Entries whose item matches none of the branches, such as the location entry, add nothing
        // here. When one category has duplicate entries, its flag follows the last one, while any
        // view added earlier stays in place.
        for (data in item.memberItemsList) {
            when (data.item) {
                "心电" -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data_ecg, dataLayout, false)
                    itemView.findViewById<TextView>(R.id.tv_data_name).text = data.item
                    itemView.findViewById<TextView>(R.id.tv_data_time).text = data.date
                    itemView.findViewById<TextView>(R.id.tv_data_result).text = data.result
                    // TextUtils.isEmpty treats null as empty, so a null or empty result still
                    // inflates a view but never adds it.
                    if (!TextUtils.isEmpty(data.result)) {
                        dataLayout.addView(itemView)
                        hasEcg = true
                    } else {
                        hasEcg = false
                    }
                }
                "血压" -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data, dataLayout, false)
                    itemView.findViewById<TextView>(R.id.tv_data_name).text = data.item
                    itemView.findViewById<TextView>(R.id.tv_data_time).text = data.date
                    itemView.findViewById<TextView>(R.id.tv_data_primary).text = data.result
                    itemView.findViewById<TextView>(R.id.tv_data_secondary).text = "收缩压/舒张压" // 设置第二个标签
                    if (!TextUtils.isEmpty(data.result)) {
                        dataLayout.addView(itemView)
                        hasBloodPressure = true
                    } else {
                        hasBloodPressure = false
                    }
                }
                "血氧" -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data, dataLayout, false)
                    itemView.findViewById<TextView>(R.id.tv_data_name).text = data.item
                    itemView.findViewById<TextView>(R.id.tv_data_time).text = data.date
                    // The percent sign is appended to the raw result string; the value is not
                    // parsed.
                    itemView.findViewById<TextView>(R.id.tv_data_primary).text = data.result + "%" // 设置第一个数据
                    itemView.findViewById<TextView>(R.id.tv_data_secondary).text = "平均血氧" // 设置第二个标签
                    if (!TextUtils.isEmpty(data.result)) {
                        dataLayout.addView(itemView)
                        hasBloodOxygen = true
                    } else {
                        hasBloodOxygen = false
                    }
                }
                "心率" -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data, dataLayout, false)
                    itemView.findViewById<TextView>(R.id.tv_data_name).text = data.item
                    itemView.findViewById<TextView>(R.id.tv_data_time).text = data.date
                    var avgHeartRate = "0.0"
                    val primaryText = data.result
                    if (!primaryText.isNullOrBlank()) {
                        val df = DecimalFormat("0.0")
                        avgHeartRate= df.format(primaryText.toDouble())
                    }
                    val bpmdata=avgHeartRate.toDouble().toInt().toString()+"bpm"
                    itemView.findViewById<TextView>(R.id.tv_data_primary).text = bpmdata
                    itemView.findViewById<TextView>(R.id.tv_data_secondary).text = "平均心率" // 设置第二个标签
                    if (!TextUtils.isEmpty(data.result)) {
                        dataLayout.addView(itemView)
                        hasHeartRate = true
                    } else {
                        hasHeartRate = false
                    }
                }
                "睡眠" -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data, dataLayout, false)
                    itemView.findViewById<TextView>(R.id.tv_data_name).text = data.item
                    itemView.findViewById<TextView>(R.id.tv_data_time).text = data.date
                    itemView.findViewById<TextView>(R.id.tv_data_primary).text = data.result // 设置第一个数据
                    itemView.findViewById<TextView>(R.id.tv_data_secondary).text = "睡眠得分" // 设置第二个标签
                    if (!TextUtils.isEmpty(data.result)) {
                        dataLayout.addView(itemView)
                        hasSleep = true
                    } else {
                        hasSleep = false
                    }
                }
                "疲劳" -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data, dataLayout, false)
                    itemView.findViewById<TextView>(R.id.tv_data_name).text = data.item
                    itemView.findViewById<TextView>(R.id.tv_data_time).text = data.date
                    // A blank result leaves the primary text unset to any number. Any other result
                    // is parsed and shown with one decimal, so "3.46" becomes "3.5"; a non-numeric
                    // result throws NumberFormatException.
                    var fatigueValue = ""
                    val primaryText = data.result
                    if (!primaryText.isNullOrBlank()) {
                        val df = DecimalFormat("0.0")
                        fatigueValue = df.format(primaryText.toDouble())
                    }
                    itemView.findViewById<TextView>(R.id.tv_data_primary).text = fatigueValue
                    itemView.findViewById<TextView>(R.id.tv_data_secondary).text = "平均疲劳值" // 设置第二个标签
                    if (!TextUtils.isEmpty(data.result)) {
                        dataLayout.addView(itemView)
                        hasFatigue = true
                    } else {
                        hasFatigue = false
                    }
                }
                "体重/体脂" -> {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data2, dataLayout, false)
                    itemView.findViewById<TextView>(R.id.tv_data_name).text = data.item
                    itemView.findViewById<TextView>(R.id.tv_data_time).text = data.date
                    // The result is split on "/": "60.5/22.1" shows "22.1%" as the primary value
                    // and "60.5kg" as the unit. These values are set only when date is non-empty
                    // and the split gives at least two parts. A null result throws at the !!
                    // before any check runs.
                    val result = data.result!!.split("/")
                    if (!TextUtils.isEmpty(data.date) && result.size > 1) {
                        itemView.findViewById<TextView>(R.id.tv_data_primary).text = result[1]+"%"
                        itemView.findViewById<TextView>(R.id.iv_data_unit).text = result[0]+"kg"
                    }
                    itemView.findViewById<TextView>(R.id.tv_data_secondary).text = "体脂"
                    if (!TextUtils.isEmpty(data.result)) {
                        dataLayout.addView(itemView)
                        hasWeight = true
                    } else {
                        hasWeight = false
                    }
                }
            }
        }
        // The placeholder is added only when every flag is false, which includes the case where
        // memberItemsList has no entries.
        if (!hasEcg && !hasBloodPressure && !hasBloodOxygen && !hasHeartRate && !hasSleep && !hasFatigue && !hasWeight){
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_recently_data_none, dataLayout, false)
            dataLayout.addView(itemView)
        }

        // 按顺序记录第一个有结果的数据类型
        if (hasEcg){
            // The tag holds the first category with a result, in the fixed order ECG 0, blood
            // pressure 1, blood oxygen 2, heart rate 3, sleep 4, fatigue 5, weight/body fat 6. For
            // example, a member with only sleep and weight results gets tag 4.
            dataLayout.setTag(0)
        }else if (hasBloodPressure) {
            dataLayout.setTag(1)
        } else if (hasBloodOxygen) {
            dataLayout.setTag(2)
        } else if (hasHeartRate) {
            dataLayout.setTag(3)
        } else if (hasSleep) {
            dataLayout.setTag(4)
        } else if (hasFatigue) {
            dataLayout.setTag(5)
        } else if (hasWeight) {
            dataLayout.setTag(6)
        }

        //添加位置
        //判断如果是最后一项,再添加所在位置
        if (item.memberItemsList.lastOrNull()?.item=="所在位置"){
            // The location entry is built in code, not inflated, and is added only when the list's
            // final entry is "所在位置". An empty list has no final entry.
            val locationView = TextView(context)
            locationView.text = "所在位置"
            locationView.textSize = 16f
            locationView.setTextColor(locationView.context.getColor(R.color.location_text))
            locationView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(56f))
            locationView.gravity = Gravity.CENTER
            locationView.id = R.id.tv_location
            // The listener captures this row's item, so each location row opens the route with its
            // own member's userId.
            locationView.setOnClickListener { openLocalActivity(item,it) }
            dataLayout.addView(locationView)

        }

    }
}
