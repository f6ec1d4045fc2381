/*
 * Lets the user toggle weekdays and returns the choice as a seven-character string of '0' and '1',
 * Monday first. initView inflates seven rows, pre-checks them from the incoming select_data
 * string, and wires each row to toggle its check icon. The save button then reads the icons'
 * visibility back into a new string. The icon visibility is the only selection state.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import kotlinx.android.synthetic.main.select_frequency_activity.*

/*** 选择频率（周一二三四五六日）*/
@Route(path = "/app/SelectFrequencyActivity")
class SelectFrequencyActivity : BaseActivity() {

    companion object {
        private const val SELECT_DATA = "select_data"

        /**
         * Exposes the private extra key so callers can pass in the current selection.
         */
        fun getSelectData() = SELECT_DATA
    }

    private val arrayData = arrayOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    override fun getLayoutId() = R.layout.select_frequency_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.title92)
        initView()
    }

    private fun addView(index: Int, select: String?) {
        val view = View.inflate(this, R.layout.select_frequency_item, null)
        select_date_ll.addView(view)
    }

    private fun initView() {
        val select = intent.getStringExtra(SELECT_DATA)
        for (i in 0 until 7) {
            addView(i, select)
        }
        for (i in 0 until select_date_ll.childCount) {
            val childAt = select_date_ll.getChildAt(i)
            val tvWeek = childAt.findViewById<TextView>(R.id.tv_week)
            tvWeek.text = arrayData[i]
            val ivGrepa = childAt.findViewById<ImageView>(R.id.iv_check)
            // Character i marks day i, so the extra must be present and hold at least seven
            // characters; for example "1010000" pre-checks Monday and Wednesday.
            if (select!!.toCharArray()[i] == '1') {
                ivGrepa.visibility = View.VISIBLE
            }
            childAt.findViewById<ConstraintLayout>(R.id.cl_parent).setOnClickListener {
                if (ivGrepa.visibility == View.VISIBLE) {
                    ivGrepa.visibility = View.GONE
                } else {
                    ivGrepa.visibility = View.VISIBLE
                }
            }
        }
        save_btn.setOnClickListener {
            // Starts with all days unchecked and sets '1' at each visible icon's index, so
            // checking Tuesday and Friday gives "0100100".
            val weekData = "0000000".toCharArray()
            for (i in 0 until select_date_ll.childCount) {
                val childAt = select_date_ll.getChildAt(i)
                val ivGrepa = childAt.findViewById<ImageView>(R.id.iv_check)
                if (ivGrepa.visibility == View.VISIBLE) {
                    weekData[i] = '1'
                }
            }
            val weekDataString = String(weekData)
            intent.putExtra("frequency", weekDataString)
            // The result goes back under the frequency key with result code 1.
            setResult(1, intent)
            finish()
        }
    }
}
