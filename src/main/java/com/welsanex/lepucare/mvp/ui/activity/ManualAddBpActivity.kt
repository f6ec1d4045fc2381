/*
 * Shows a form for entering a reading by hand: two value fields and a note, beside date and time
 * labels. initView binds the views, leaves the save button unclickable and gives each of the three
 * inputs a text watcher. Every edit in any input runs isComplete, which turns the save button
 * green and clickable once all three hold non-blank text. A tap on the top close frame ends the
 * activity.
 */
package com.welsanex.lepucare.mvp.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welsanex.lepucare.R
import com.evvelor.lib.duoek.activity.BaseActivity

@Route(path = "/app/ManualAddBpActivity")
class ManualAddBpActivity : BaseActivity(), View.OnClickListener {
    lateinit var tvMeasureDate: TextView
    lateinit var tvMeasureTime: TextView
    lateinit var etManualSbp: EditText
    lateinit var etManualDbp: EditText
    lateinit var etManualNote: EditText
    lateinit var tvManualSave: TextView

    override fun getContentViewId(): Int {
        return R.layout.activity_manual_add_bp
    }

    override fun initView() {
        super.initView()
        tvMeasureDate = findViewById(R.id.tv_measure_date)
        tvMeasureTime = findViewById(R.id.tv_measure_time)
        etManualSbp = findViewById(R.id.et_manual_sbp)
        etManualDbp = findViewById(R.id.et_manual_dbp)
        etManualNote = findViewById(R.id.et_manual_note)
        findViewById<FrameLayout>(R.id.fl_top_close).setOnClickListener(this)
        tvManualSave = findViewById<TextView>(R.id.tv_manual_save)
        // Save starts out unclickable so it cannot be used before isComplete has seen all three
        // fields filled.
        tvManualSave.setClickable(false)
        tvManualSave.setOnClickListener(this)

        // The three watchers are identical; only afterTextChanged does work, so the check runs on
        // the finished text after each edit.
        etManualSbp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isComplete()
            }
        })

        etManualDbp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isComplete()
            }
        })

        etManualNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isComplete()
            }
        })

    }

    /**
     * Returns early on the first blank field, so the note is just as required as the two values;
     * whitespace-only text counts as blank, e.g. "  " leaves the button as it was.
     */
    fun isComplete() {
        if (etManualNote.text.toString().isBlank()) return
        if (etManualDbp.text.toString().isBlank()) return
        if (etManualSbp.text.toString().isBlank()) return
        // This branch only ever enables the button and sets its colour; nothing here resets either
        // one.
        tvManualSave.setBackgroundColor(getColor(R.color.color_28B78E))
        tvManualSave.setClickable(true)
    }

    override fun onClick(v: View) {
        // Only the close frame is matched here; any other clicked view, save included, falls
        // through with no action.
        when (v.id) {
            R.id.fl_top_close -> {
                finish()
            }

        }
    }
}
