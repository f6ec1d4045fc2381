/*
 * Renders blood-pressure records in one row layout that takes two shapes. convert sends
 * ppgDataType 1 to bindPpgBp and every other value to bindNormalBp, which also receives the type
 * as a state code. Both paths grade the systolic/diastolic pair on the same seven-step ladder,
 * which picks both the result string and the level of iv_level's background drawable. Because rows
 * are recycled, each path sets the visibility of all four optional views (sub line, pulse rate,
 * result, state image), so a view reused across the two shapes shows the right fields.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.BpCustomBean

class MemberAllBpListAdapter(layoutResId: Int, data: MutableList<BpCustomBean>?) :
    BaseQuickAdapter<BpCustomBean, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds()
    }

    override fun convert(helper: BaseViewHolder, item: BpCustomBean) {
        when (item.ppgDataType) {
            1 -> bindPpgBp(item, helper)
            else -> bindNormalBp(item, helper, item.ppgDataType)
        }
    }

    /**
     * Shows pulse rate, result text and state image. The tv_sub_bp line appears only when mode is
     * 1.
     */
    fun bindNormalBp(bpmRecord: BpCustomBean, helper: BaseViewHolder, ppgDataType: Int) {
        val ivLevel = helper.getView<ImageView>(R.id.iv_level)
        val tvDate = helper.getView<TextView>(R.id.tv_date)
        val tvLevel = helper.getView<TextView>(R.id.tv_level)
        val tvBloodPressure = helper.getView<TextView>(R.id.tv_blood_pressure)
        val tvPR = helper.getView<TextView>(R.id.tv_pr)
        val ivState = helper.getView<ImageView>(R.id.iv_bp_state)
        val tvResult = helper.getView<TextView>(R.id.tv_result)
        val tvSubBp = helper.getView<TextView>(R.id.tv_sub_bp)

        if (bpmRecord.mode == 1) {
            tvSubBp.visibility = View.VISIBLE
        } else {
            tvSubBp.visibility = View.GONE
        }
        tvPR.visibility = View.VISIBLE
        tvResult.visibility = View.VISIBLE
        ivState.visibility = View.VISIBLE
        // Codes not listed show no state image.
        when (ppgDataType) {
            8 -> {
                ivState.setImageResource(R.drawable.ic_family_highhr)
            }
            16 -> {
                ivState.setImageResource(R.drawable.bp_330)
            }
            21 -> {
                ivState.setImageResource(R.drawable.bp_308)
            }
            48 -> {
                ivState.setImageResource(R.drawable.bp_309)
            }
            51 -> {
                ivState.setImageResource(R.drawable.bp_309)
            }
            // Code 999 hides the state image with INVISIBLE, which keeps its space. The drawable
            // from the row's previous binding stays set underneath.
            999 -> {
                ivState.visibility = View.INVISIBLE
            }
            12 -> {
                ivState.setImageResource(R.drawable.ic_family_lowhr)
            }
            13 -> {
                ivState.setImageResource(R.drawable.ic_family_longshort)
            }
            else -> {
                ivState.setImageDrawable(null)
            }
        }
        var resultText: Int
        val hp = bpmRecord.sp
        val lp = bpmRecord.dp
        // A pair stays on a step only if both readings are below that step's bounds. Once either
        // reading reaches its bound, it falls through to the next step. Example: 125/70 fails
        // 120/80 on systolic, then passes 130/85, giving level 3 and Home013. Likewise, 85/65
        // fails the first step on diastolic and lands on level 2.
        if (hp < 90 && lp < 60) {
            resultText = R.string.Home015
            // The background's drawable level rises from 1 to 7 with the step. How each level
            // looks is decided by the drawable resource.
            ivLevel.background.level = 1
        } else if (hp < 120 && lp < 80) {
            resultText = R.string.Home014
            ivLevel.background.level = 2
        } else if (hp < 130 && lp < 85) {
            resultText = R.string.Home013
            ivLevel.background.level = 3
        } else if (hp < 140 && lp < 90) {
            resultText = R.string.Home012
            ivLevel.background.level = 4
        } else if (hp < 160 && lp < 100) {
            resultText = R.string.Home011
            ivLevel.background.level = 5
        } else if (hp < 180 && lp < 110) {
            resultText = R.string.Home010
            ivLevel.background.level = 6
        } else {
            resultText = R.string.Home009
            ivLevel.background.level = 7
        }
        tvDate.text = bpmRecord.measureTime
        tvLevel.setText(resultText)
        tvBloodPressure.text = "" + hp + "/" + lp
        tvPR.text = "" + bpmRecord.pr
    }

    /**
     * Renders a PPG-derived reading. It uses the same grading ladder as bindNormalBp, always shows
     * the bp_312 state image, and hides pulse rate, result and the sub line.
     */
    fun bindPpgBp(bpmRecord: BpCustomBean, helper: BaseViewHolder) {
        val ivLevel = helper.getView<ImageView>(R.id.iv_level)
        val tvDate = helper.getView<TextView>(R.id.tv_date)
        val tvLevel = helper.getView<TextView>(R.id.tv_level)
        val tvBloodPressure = helper.getView<TextView>(R.id.tv_blood_pressure)
        val tvPR = helper.getView<TextView>(R.id.tv_pr)
        val tvPrh = helper.getView<TextView>(R.id.tv_sub_bp)
        val tvResult = helper.getView<TextView>(R.id.tv_result)
        val ivState = helper.getView<ImageView>(R.id.iv_bp_state)
        // tv_sub_bp is hidden unconditionally here, unlike the mode check in bindNormalBp.
        tvPrh.visibility = View.GONE

        var resultText: Int
        val hp = bpmRecord.sp
        val lp = bpmRecord.dp
        if (hp < 90 && lp < 60) {
            resultText = R.string.Home015
            ivLevel.background.setLevel(1)
        } else if (hp < 120 && lp < 80) {
            resultText = R.string.Home014
            ivLevel.background.setLevel(2)
        } else if (hp < 130 && lp < 85) {
            resultText = R.string.Home013
            ivLevel.background.setLevel(3)
        } else if (hp < 140 && lp < 90) {
            resultText = R.string.Home012
            ivLevel.background.setLevel(4)
        } else if (hp < 160 && lp < 100) {
            resultText = R.string.Home011
            ivLevel.background.setLevel(5)
        } else if (hp < 180 && lp < 110) {
            resultText = R.string.Home010
            ivLevel.background.setLevel(6)
        } else {
            resultText = R.string.Home009
            ivLevel.background.setLevel(7)
        }

      tvDate.text = bpmRecord.measureTime
        tvLevel.setText(resultText)
        tvBloodPressure.text = "" + hp + "/" + lp
        ivState.visibility = View.VISIBLE

        ivState.setImageResource(R.drawable.bp_312)
        tvResult.visibility = View.GONE
        tvPR.visibility = View.GONE
    }

}
