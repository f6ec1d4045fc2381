/*
 * Builds a bottom dialog for choosing medical history items and typing a note with a live n/50
 * counter, prefilled from an optional MedicationHistoryBean. initDialog attaches a text watcher
 * that copies the note into otherInfo, fills a single-row flexbox list with the fixed options as
 * chips that toggle on tap, and wires cancel and confirm, which both only dismiss. It returns the
 * configured helper without showing it. DialogHelper here is the imported library class, not the
 * one in this package.
 */
package com.welsanex.lepucare.util.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MedicationHistoryBean
import com.evvelor.lib.duoek.dialog.DialogHelper

class MedicalHistoryDialog {
    /**
     * Fixed labels shown as chips; a chip starts selected when the bean's historyName list holds
     * the exact same string.
     */
    private val historyOptions = mutableListOf<String>("佩戴心脏起搏器", "糖尿病", "高血压", "高血脂", "肝病", "肾病", "心脑血管疾病", "恶性肿瘤", "高尿酸血症")
    /**
     * Kept in sync by the text watcher on every edit, so it holds the current note text, including
     * prefilled text.
     */
    var otherInfo = ""
    fun getOtherInfoValue() = otherInfo

    companion object {
        fun onCancelClick(helper: DialogHelper, v: View) {
            helper.dismiss()
        }

        fun onConfirmClick(helper: DialogHelper, v: View) {
            helper.dismiss()
        }
    }

    fun initDialog(context: Activity, medicationHistoryBean: MedicationHistoryBean?): DialogHelper {
        val dialogHelper = DialogHelper.newInstance(context, R.layout.dialog_medical_history)
        val mCancelTv: View = dialogHelper.getView(R.id.cancelTv)
        val mOtherInfoEt: EditText = dialogHelper.getView(R.id.et) as EditText
        val mOtherInfoNumTv: TextView = dialogHelper.getView(R.id.tv_other_info_num) as TextView

        mOtherInfoEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                otherInfo = mOtherInfoEt.text.toString()
                // The counter shows the note length against 50, e.g. a 12-character note shows
                // 12/50.
                mOtherInfoNumTv.text = "${getOtherInfoValue().length}/50"
            }
        })
        // The watcher is attached above before this prefill, so setting the bean's text also fills
        // otherInfo and the counter; with the order swapped neither would reflect the prefilled
        // note until the first edit.
        if (medicationHistoryBean != null) {
            mOtherInfoEt.text = Editable.Factory.getInstance().newEditable(medicationHistoryBean.otherInfo)
        }

        val recyclerView = dialogHelper.getView(R.id.recyclerView) as RecyclerView
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // 设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 设置是否换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        recyclerView.setLayoutManager(flexboxLayoutManager)
        recyclerView.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_flexbox_tv, historyOptions) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val mFlexboxTv = holder.itemView.findViewById<TextView>(R.id.flexboxTv)
                // Selection is kept in each TextView's isSelected flag, which the click listener
                // below flips on every tap.
                if (medicationHistoryBean?.historyName?.find { it == item } != null) {
                    mFlexboxTv.isSelected = true
                }
                mFlexboxTv.setOnClickListener {
                    mFlexboxTv.isSelected = !mFlexboxTv.isSelected
                }
                mFlexboxTv.text = item
            }

        }

        mCancelTv.setOnClickListener { v -> onCancelClick(dialogHelper, v) }
        // Back press and a tap outside both close the dialog; sureTv gets its handler through the
        // helper chain, while cancelTv was wired directly above.
        dialogHelper.setDialogCancelable(true).setCancelableOutside(true).setGravity(Gravity.BOTTOM)
            .setOnClickListener(R.id.sureTv,
                { v -> onConfirmClick(dialogHelper, v) })

        return dialogHelper
    }
}
