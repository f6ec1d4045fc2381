/*
 * A radio button that can be unchecked by tapping it again while it is checked.
 */
package com.welsanex.lepucare.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

@SuppressLint("AppCompatCustomView")
class MemberRadioButton(context: Context, attributeSet: AttributeSet) :
    RadioButton(context, attributeSet) {

    override fun toggle() {
        isChecked = !isChecked
        // Unchecking clears the whole group, and the parent must be a RadioGroup or the cast
        // throws.
        if (!isChecked) {
            (parent as RadioGroup).clearCheck()
        }
    }

}
