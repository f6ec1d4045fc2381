/*
 * Shows one stored body-fat record as a grid of result tiles. onCreate reads the record from the
 * intent, builds every row once through rows(), and lays the rows out in three columns, where only
 * tiles take a single column. Tapping a tile, when the record has a fat ratio, calls describe().
 * describe() opens the description row below that tile's line, closes the previous one and posts
 * the tapped tile on EventBus. openDescription and the isOpen flags in adapter.data together
 * record which description is showing.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean
import com.welsanex.lepucare.ble.eventbus.Event
import com.welsanex.lepucare.ble.util.BodyFatDataParser
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity
import com.welsanex.lepucare.mvp.ui.adapter.MemberFatScaleDetailInfoAdapter
import com.welsanex.lepucare.mvvm.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * A family member's weight or body-fat result, opened from a row of the member's weight list
 * (MemberBodyFatWeightListFragment), which hands over the record as "bodyFatBean". The rows are the
 * member providers of MemberFatScaleDetailInfoAdapter, laid out as the own body-fat detail
 * (BodyFatScaleDetailActivity) lays out its rows: a title, tiles three to a line with a closed
 * description under each line, and the limbs' fat and muscle when the scale measured them.
 */
@Route(path = "/app/MemberBodyFatScaleDetailActivity")
class MemberBodyFatScaleDetailActivity : BaseActivity() {

    private lateinit var adapter: MemberFatScaleDetailInfoAdapter

    /** The description row open now, or -1. */
    private var openDescription = -1

    override fun getLayoutId(): Int = R.layout.member_activity_body_fat_scale_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The record extra is required: if it is missing or of another type, the cast throws and
        // the screen never opens.
        val bean = intent.getSerializableExtra("bodyFatBean") as MemberBodyFatBean
        // The measurement time serves as both the window title and the toolbar text.
        title = bean.MeasureTime
        findViewById<TextView>(R.id.public_toolbar_title).text = bean.MeasureTime
        findViewById<View>(R.id.public_toolbar_back).setOnClickListener { finish() }

        adapter = MemberFatScaleDetailInfoAdapter(false)
        val list = findViewById<RecyclerView>(R.id.public_recycler_view)
        val grid = GridLayoutManager(this, 3)
        // tiles take one column; the title, description and limb rows the whole line
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: the title at position 0 takes all 3 spans, so tiles 1 to 3 form the first
            // line, and the description at 4 forces a new line.
            override fun getSpanSize(position: Int): Int = if (adapter.getItemViewType(position) == 20) 1 else 3
        }
        list.layoutManager = grid
        list.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            // weighed without body fat, the tiles have no description to show
            if (view.id == R.id.root && bean.ratioOfFat > 0) describe(position)
        }
        adapter.addData(rows(bean))
    }

    /** Opens the description under the tapped tile's line on that tile, closing another open one. */
    private fun describe(tile: Int) {
        val rows = adapter.data
        // Finds the first description after the tile, which is the one belonging to the tile's
        // line. Example: with the title at 0, tiles at 1-3, a description at 4, tiles at 5-7 and a
        // description at 8, tapping position 6 scans 7 and 8 and picks 8. If no description
        // follows, the method returns.
        val description = (tile + 1 until rows.size).firstOrNull { rows[it].type == 21 } ?: return
        // Tapping another tile on the line that is already open skips the close step and only
        // re-posts the event with the new tile.
        if (openDescription >= 0 && openDescription != description) {
            rows[openDescription].put("isOpen", false)
            adapter.notifyItemChanged(openDescription)
        }
        EventBus.getDefault().post(Event("body_fat_des_view", hashMapOf<String, Any>("entity" to rows[tile], "desItemPosition" to description)))
        rows[description].put("isOpen", true)
        adapter.notifyItemChanged(description)
        // Remembered so that the next tap on a different line can close this row.
        openDescription = description
    }

    private fun rows(item: MemberBodyFatBean): List<NormalMultipleEntity> {
        val parser = BodyFatDataParser()
        val kg = "kg"
        val tiles = ArrayList<NormalMultipleEntity>()
        // Each tile entity carries its display bean under testItem and the whole record under
        // item.
        fun tile(type: Int, name: Int, icon: Int, value: String, unit: String, state: String = "") {
            val entity = NormalMultipleEntity(20)
            entity.put("testItem", BodyFatTestBean(type, icon, getString(name), value, unit, state))
            entity.put("item", item)
            tiles.add(entity)
        }
        tile(1, R.string.BMI, R.drawable.vector_drawable_accent_bmi, "${item.bmi}", "")
        tile(2, R.string.PBFR, R.drawable.vector_fat_percent, "${item.ratioOfFat}", "%")
        tile(5, R.string.BMR, R.drawable.vector_bmr, "${item.bmr}", getString(R.string.DF_FAT_BMR_UNIT))
        tile(3, R.string.Weight, R.drawable.vector_drawable_accent_weight, "${item.weight}", kg)
        tile(4, R.string.BodyWaterR, R.drawable.vector_drawable_accent_water, "${item.ratioOfWater}", "%")
        tile(6, R.string.ProteinR, R.drawable.vector_night_sleep, "${item.ratioOfProtein}", "%")
        tile(8, R.string.muscleMass, R.drawable.vector_drawable_accent_physical, "${item.weightOfMuscle}", kg)
        // as the own detail: scales of types 4 and 44 give no fat-burn range, nutrition or body shape
        if (item.localDeviceType != "4" && item.localDeviceType != "44") {
            tile(9, R.string.FatWeight, R.drawable.vector_fat_weight, "${item.weightOfFat}", kg)
            tile(14, R.string.burnFatRange, R.drawable.vector_fat_scale_sart, "${item.rateOfBurnFat_Min}-${item.rateOfBurnFat_Max}", "")
            tile(15, R.string.Nutritious, R.drawable.vector_fat_scale_nutrition, "", "", parser.getLabelByLevel(item.stateOfNutrition.toInt()))
            tile(16, R.string.fatScal, R.drawable.vector_fat_scale_scale, "", "", parser.getLabelByIndex(item.bodyShape.toInt()))
        }
        tile(10, R.string.BoneWeight, R.drawable.vector_fat_scale_bone, "${item.weightOfBone}", kg)
        tile(7, R.string.SkeletalMuscleR, R.drawable.vector_fat_scale_bone, "${item.ratioOfSkeletalMuscle}", "%")
        tile(11, R.string.VisceralFat, R.drawable.vector_fat_visual, "${item.levelOfVisceralFat.toInt()}", "")
        tile(12, R.string.SubFat, R.drawable.vector_fat_subcutaneous, "${item.ratioOfSubcutaneousFat}", "%")
        tile(13, R.string.measuredAge, R.drawable.vector_fat_scale_scale, "${item.ageOfBody}", "")

        val rows = ArrayList<NormalMultipleEntity>()
        val title = NormalMultipleEntity(25)
        title.put("title", getString(R.string.member_body_fat_detail_results))
        rows.add(title)
        // a closed description after each line of three tiles (and after the last, shorter line)
        tiles.chunked(3).forEach { line ->
            rows.addAll(line)
            // Example: 16 tiles give five lines of three and one line of one, so there are six
            // description rows and 23 rows before the limbs.
            val description = NormalMultipleEntity(21)
            description.put("isOpen", false)
            rows.add(description)
        }
        // Limb rows appear when either left-arm value is non-empty: one row for fat (isFat true),
        // then one for muscle, both sharing the record.
        if (item.leftArmRatioOfFat.isNotEmpty() || item.leftArmRatioOfMuscle.isNotEmpty()) {
            for (fat in listOf(true, false)) {
                val limbs = NormalMultipleEntity(27)
                limbs.put("item", item)
                limbs.put("isFat", fat)
                rows.add(limbs)
            }
        }
        return rows
    }
}
