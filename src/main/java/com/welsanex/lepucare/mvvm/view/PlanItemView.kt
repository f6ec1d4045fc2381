/*
 * Builds one configurable settings row: the layout is inflated once, and an integer type, taken
 * from the plan_item_type XML attribute or from setPlanItemType, decides through updateView which
 * child controls are visible. The seven-day selection is not kept in a field. setMultiSelectGl
 * turns a seven-character '0'/'1' mask into label TextViews inside multi_select_gl, and
 * getMultiSelectGl rebuilds the mask from those labels' text, so the child views are the only copy
 * of that state. goSelectFrequency wires a bottom sheet that either writes a preset mask or opens
 * SelectFrequencyActivity for a result, passing the current mask. The remaining properties read
 * and write child views directly.
 */
package com.welsanex.lepucare.mvvm.view

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.ui.SelectFrequencyActivity
import com.welsanex.lepucare.mvvm.util.ext.PlanItemTimeInterface
import com.welsanex.lepucare.mvvm.util.ext.showTimePicker
import kotlinx.android.synthetic.main.view_plan_item_layout.view.*
import org.xutils.common.util.DensityUtil

class PlanItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Default type used when the XML attribute is absent; type 1 shows only the detail text view.
     */
    val PLAN_ITEM_TYPE = 1

    init {

        LayoutInflater.from(context).inflate(R.layout.view_plan_item_layout, this)


        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PlanItemView)


        val title = typedArray.getString(R.styleable.PlanItemView_plan_item_title)
        val desc = typedArray.getString(R.styleable.PlanItemView_plan_item_desc)

        val planItemType = typedArray.getInteger(R.styleable.PlanItemView_plan_item_type, PLAN_ITEM_TYPE)

        // Applies the type's visibility rules along with the XML title and description.
        updateView(planItemType, title, desc)

    }

    constructor(context: Context) : this(context, null)

    /**
     * updateView falls back to its "" defaults here, so calling this also clears the title and the
     * detail text.
     */
    fun setPlanItemType(data: Int) {

        updateView(data)


    }

    fun setImageResource(@DrawableRes resId: Int) {

        item_right_icon.setImageResource(resId)

    }

    fun setItemRightIconGone() {
        item_right_icon.visibility = View.GONE

    }


    /**
     * Every click on the given row builds a new bottom sheet. The result of the customize path is
     * delivered to the Activity's result callback under the request code, not to this view.
     */
    fun goSelectFrequency(planItemView: PlanItemView, context: Activity, code: Int) {

        planItemView.setOnClickListener {

            val mDialog = BottomSheetDialog(context)

            mDialog.setContentView(R.layout.dialog_remind_frequency)

            val everydayTv = mDialog.findViewById<View>(R.id.everyday_tv)
            everydayTv!!.setOnClickListener {
                // An all-ones mask selects every entry of the weekday array, which
                // setMultiSelectGl shows as the single all-days label.
                planItemView.setMultiSelectGl("1111111")
                mDialog.dismiss()
            }

            val workDayTv = mDialog.findViewById<View>(R.id.work_day_tv)
            workDayTv!!.setOnClickListener {
                // Sets the first five positions of the weekday array.
                planItemView.setMultiSelectGl("1111100")
                mDialog.dismiss()
            }


            val customizeTv = mDialog.findViewById<View>(R.id.customize_tv)

            customizeTv!!.setOnClickListener {
                // Sends the mask as it currently stands, rebuilt from the displayed labels, under
                // the key SelectFrequencyActivity supplies.
                ARouter.getInstance().build("/app/SelectFrequencyActivity")
                    .withString(SelectFrequencyActivity.getSelectData(), planItemView.getMultiSelectGl())
                    .navigation(context, code)

                mDialog.dismiss()
            }

            mDialog.show()


        }
    }

    // planItemType decides which of the child views are shown
    fun updateView(planItemType: Int, title: String? = "", desc: String? = "") {



        // Type-to-control map: 1 shows detail text; 2 shows the switch; 3 shows detail text and
        // the right icon; 4 shows the weekday group and the right icon; 5 shows the add/delete
        // icon and the right icon; 6 shows the time group; 7 shows the edit text; 8 shows the
        // radio group.
        delete_or_add_iv.visibility =
            if (planItemType == 5) View.VISIBLE else View.GONE

        multi_select_time_gl.visibility =
            if (planItemType == 6) View.VISIBLE else View.GONE

        plan_detail_item_et.visibility =
            if (planItemType == 7) View.VISIBLE else View.GONE


        plan_item_rg.visibility = if (planItemType == 8) View.VISIBLE else View.GONE



        // Under RTL, START resolves to the right edge. Under LTR, END also resolves to the right.
        // So both the empty and the filled state stay right-aligned while the text direction
        // switches.
        plan_detail_item_et.gravity = (Gravity.CENTER_VERTICAL or Gravity.START)
        plan_detail_item_et.textDirection = View.TEXT_DIRECTION_RTL


        plan_detail_item_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

                if (TextUtils.isEmpty(editable.toString())) {
                    plan_detail_item_et.gravity = (Gravity.CENTER_VERTICAL or Gravity.START)
                    plan_detail_item_et.textDirection = View.TEXT_DIRECTION_RTL

                } else {
                    plan_detail_item_et.gravity = (Gravity.CENTER_VERTICAL or Gravity.END)
                    plan_detail_item_et.textDirection = View.TEXT_DIRECTION_LTR

                }

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })




        multi_select_gl.visibility =
            if (planItemType == 4) View.VISIBLE else View.GONE

        item_right_icon.visibility = if (planItemType == 3 ||
            planItemType == 4 || planItemType == 5
        ) View.VISIBLE else View.GONE



        plan_item_sw.visibility = if (planItemType == 2)
            View.VISIBLE else View.GONE


        plan_detail_item_tv.visibility = if (planItemType == PLAN_ITEM_TYPE || planItemType == 3
        ) View.VISIBLE else View.GONE

        plan_title_item_tv.text = title

        plan_detail_item_tv.text = desc


        // Type 3 gets no end margin, and it is the only type that shows the detail text together
        // with the right icon. Every other type gets a 15dp margin.
        val params = plan_detail_item_tv.layoutParams as LayoutParams
        params.marginEnd =
            if (planItemType != 3) DensityUtil.dip2px(15f) else 0
        plan_detail_item_tv.layoutParams = params


    }

    /**
     * Precondition: data is not null, and no '1' sits past the seventh character, or array[index]
     * goes out of bounds. Example: "0100001" adds the labels at indices 1 and 6. The group is made
     * visible whatever the current type.
     */
    fun setMultiSelectGl(data: String?) {

        multi_select_gl.removeAllViews()

        val array = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

        if (data == "1111111") {
            addTextView("每天")
        } else {
            var index = 0

            data!!.toCharArray().forEach {

                if (it == '1') {
                    addTextView(array[index])
                }
                index++
            }
        }

        multi_select_gl.visibility = View.VISIBLE

    }


    /**
     * Adds to the existing children without clearing them, so repeated calls accumulate time
     * chips. A null list adds nothing.
     */
    fun setMultiSelectTimeGl(data: ArrayList<String>?) {

        if (data != null)
            for (item in data) {
                val textView = TextView(context)
                textView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    DensityUtil.dip2px(0f), DensityUtil.dip2px(10f), DensityUtil.dip2px(10f), DensityUtil.dip2px(10f)
                )
                textView.layoutParams = params

                textView.setBackgroundResource(R.drawable.plan_detail_time_bg)

                // Padding is uneven on purpose of the call as written: 7dp on the left and bottom,
                // 4dp on the top and right.
                textView.setPadding(
                    DensityUtil.dip2px(7f),
                    DensityUtil.dip2px(4f),
                    DensityUtil.dip2px(4f),
                    DensityUtil.dip2px(7f)
                )

                textView.text = item

                textView.setTextColor(ContextCompat.getColor(context, R.color.public_color_AEB6D1))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

                multi_select_time_gl!!.addView(textView)

            }

    }


    /**
     * The tag records the icon's meaning for getDeleteOrAddIv: 1 for null or the delete drawable,
     * 0 for any other drawable. A null icon also hides the view.
     */
    fun setDeleteOrAddIv(@DrawableRes icon: Int?) {
        if (icon == null) {
            delete_or_add_iv.visibility = GONE
            delete_or_add_iv.tag = 1
        } else {

            if (icon == R.drawable.plan_delete_icon) {
                delete_or_add_iv.tag = 1
            } else {
                delete_or_add_iv.tag = 0
            }

            delete_or_add_iv.setImageResource(icon)
        }
    }

    /**
     * setDeleteOrAddIv must run first. Before that the tag is unset and the cast to Int fails.
     */
    fun getDeleteOrAddIv(): Int {
        return delete_or_add_iv.tag as Int
    }


    //获取当前已经选择的页面数据
    fun getMultiSelectGl(): String {

        // The seven-character mask serves only as a counter, so only child indices 0 to 6 are
        // checked. Each label found sets the position of the matching array entry to '1'. Example:
        // children with the labels at indices 0 and 2 give "1010000". An all-days label forces
        // "1111111". An empty group gives "0000000".
        var allSelect = "0000000"

        val array = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

        var index = 0

        allSelect.toCharArray().forEach {

            if (multi_select_gl.getChildAt(index) is TextView) {

                val aData = (multi_select_gl.getChildAt(index) as TextView).text.toString()

                if (aData == "每天") {
                    allSelect = "1111111"
                } else {
                    var deleteIndex = 0
                    array.forEach {
                        if (aData == it) {
                            allSelect = allSelect.replaceRange(deleteIndex, deleteIndex + 1, "1")
                        }
                        deleteIndex++
                    }
                }
            }
            index++

        }

        return allSelect
    }


    private fun addTextView(text: String) {
        val dataTv = TextView(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Margins of 9dp on each side. The textSize setter takes sp, so the text is 16sp.
        params.marginStart = dataTv.resources.getDimensionPixelSize(R.dimen.dp_9)
        params.marginEnd = dataTv.resources.getDimensionPixelSize(R.dimen.dp_9)
        dataTv.layoutParams = params
        dataTv.text = text
        dataTv.textSize = 16f
        dataTv.setTextColor(ContextCompat.getColor(dataTv.context, R.color.public_color_4E596F))
        multi_select_gl.addView(dataTv)
    }


    /**
     * The picker opens at "00:00". Picking the current title does nothing. A time already in
     * oldData calls onRepeat and leaves the title unchanged. Otherwise the title is updated before
     * onSuccess runs. Example: title "08:00", oldData ["09:00"]; picking "09:00" triggers
     * onRepeat.
     */
    fun onEditTime(oldData: List<String>, onRepeat: () -> Unit, onSuccess: (result: String) -> Unit) {

        showTimePicker("00:00", planItemTimeInterface = object : PlanItemTimeInterface {
            override fun dataStr(time: String) {
                if (time == titleData) return

                if (oldData.contains(time)) {
                    onRepeat.invoke()
                    return
                }
                titleData = time

                onSuccess.invoke(time)
            }


        })
    }


    /**
     * Reads as true only when the current drawable shares a constant state with a freshly loaded
     * open drawable, that is, when it was set from public_switch_open.
     */
    var switchData: Boolean
        get() = (plan_item_sw.drawable.constantState == resources.getDrawable(R.drawable.public_switch_open).constantState)
        set(data) {
            plan_item_sw.setImageResource(
                if (data) {
                    R.drawable.public_switch_open
                } else {
                    R.drawable.public_switch_close
                }
            )
        }

    /**
     * onEditTime also uses the title text as the row's current time.
     */
    var titleData: String
        get() = plan_title_item_tv.text.toString()
        set(data) {
            plan_title_item_tv.text = data
        }

    var detailData: String
        get() = plan_detail_item_tv.text.toString()
        set(data) {
            plan_detail_item_tv.text = data
        }

    var planDetailItemEt: String
        get() = plan_detail_item_et.text.toString()
        set(text) {
            plan_detail_item_et.setText(text)
        }

    fun setEditNumber() {
        plan_detail_item_et.inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun setEditMaxLengthFilter() {


        // Replaces the whole filter array, so this and setEditTextFilter overwrite each other and
        // the last call wins.
        plan_detail_item_et.filters = arrayOf(InputFilter.LengthFilter(10))
    }


    fun setEditTextFilter() {

        plan_detail_item_et.filters = arrayOf(object : InputFilter {

            // Rejects the whole inserted chunk unless it is made only of digits and dots. Example:
            // typing "a" or pasting "12a" inserts nothing, while "12.5" passes unchanged because
            // returning null keeps the source.
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {


                val regexStr = "[0-9.]+"
                return if (source!=null && !source.matches(Regex(regexStr))) {

                    return ""
                } else {
                    null
                }
            }
        })

    }


    /**
     * The getter reads only the select button. Setting false checks the unselect button instead of
     * clearing the select one.
     */
    var planSelect: Boolean
        get() = plan_item_select_rb.isChecked
        set(select) {
            if (select) {
                plan_item_select_rb.isChecked = select
            } else {
                plan_item_unselect_rb.isChecked = true

            }
        }


}
