/*
 * Displays one blood glucose record, looked up in Realm by the integer id in the intent, and posts
 * an edited remark back when the user leaves. onCreate calls initView before initData because the
 * success callback of the asynchronous query writes into the lateinit views. onBackPressed sends
 * the id and any non-empty remark text on the "blood_glu_upload_remark" bus event.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.base.BaseActivity
import com.welsanex.lepucare.view.BloodGluBar
import com.welsanex.lepucare.view.BloodGluDataType
import com.welsanex.lepucare.view.RemarkView
import com.evvelor.lib.duoek.model.BloodGluRecord
import com.evvelor.lib.duoek.utils.Constant
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import kotlin.math.roundToInt

@AndroidEntryPoint
@Route(path = "/app/BloodGluDetailActivity")
class BloodGluDetailActivity : Hilt_BloodGluDetailActivity() {
    companion object {
        const val KEY_DETAIL_ID = "KEY_BLOOD_GLU_DETAIL_ID"
    }

    /**
     * -1 means no id, and both initData and onBackPressed skip their work on it.
     */
    private var mId: Int? = -1
    private var mRecord: BloodGluRecord? = null

    private lateinit var tvTime: TextView
    private lateinit var tvDataType: TextView
    private lateinit var tvValue: TextView
    private lateinit var tvEstimate: TextView
    private lateinit var tvBar: BloodGluBar
    private lateinit var remark: RemarkView
    private lateinit var dot: ImageView

    private fun initData() {
        mId = intent?.getIntExtra(KEY_DETAIL_ID, -1)
        if (mId == -1) return

        val mRealm: Realm = Constant.getRealm()
        // The first lambda runs as the background transaction, the second on success and the third
        // on error. Both callbacks close mRealm.
        mRealm.executeTransactionAsync({
            val record =
                it.where(BloodGluRecord::class.java).equalTo("id", mId).findFirst()
            // copyFromRealm yields an unmanaged copy that stays readable after the close. An
            // unknown id leaves mRecord null, so the success callback shows nothing.
            record?.let { r ->
                mRecord = it.copyFromRealm(r)
            }
        }, {
            mRealm.close()
            mRecord?.apply {
                // type is compared with BloodGluDataType ordinals, so the enum's order defines the
                // stored codes. A type outside the four cases leaves the type text and dot as laid
                // out.
                tvTime.text = this.measureTimeString
                //显示血糖测量类型和颜色点
                if (this.type == BloodGluDataType.RANDOM.ordinal) {
                    tvDataType.text = BloodGluDataType.RANDOM.typeName
                    dot.setBackgroundResource(R.drawable.blood_glu_type_sj)
                } else if (this.type == BloodGluDataType.EMPTY.ordinal) {
                    tvDataType.text = BloodGluDataType.EMPTY.typeName
                    dot.setBackgroundResource(R.drawable.blood_glu_type_kf)
                } else if (this.type == BloodGluDataType.BEFORE_MEAL.ordinal) {
                    tvDataType.text = BloodGluDataType.BEFORE_MEAL.typeName
                    dot.setBackgroundResource(R.drawable.blood_glu_type_cq)
                } else if (this.type == BloodGluDataType.AFTER_MEAL.ordinal) {
                    dot.setBackgroundResource(R.drawable.blood_glu_type_ch)
                    tvDataType.text = BloodGluDataType.AFTER_MEAL.typeName
                }

                //显示血糖值，并且转化为mmol/L单位
                val value = (value / 18f * 10).roundToInt() / 10f
                // The local value shadows the record's field, which the line above reads. For
                // example, a stored 100 becomes 5.555…, times 10 is 55.55, which rounds to 56 and
                // shows as 5.6. This rounded value also feeds getLevel and the bar.
                tvValue.text = value.toString()

                // Levels -1, 0 and 1 select the low, normal and high label and colour. Any other
                // level clears the label.
                when (BloodGluBar.getLevel(value, this.type)) {
                    -1 -> {
                        tvEstimate.setTextColor(getColor(R.color.blue_10))
                        tvEstimate.text = "血糖偏低"
                    }
                    0 -> {
                        tvEstimate.setTextColor(getColor(R.color.blue_42))
                        tvEstimate.text = "血糖正常"
                    }
                    1 -> {
                        tvEstimate.setTextColor(getColor(R.color.red))
                        tvEstimate.text = "血糖偏高"
                    }
                    else -> tvEstimate.text = ""
                }

                tvBar.setValue(value, BloodGluDataType.values()[this.type])

                // this@ selects the activity's RemarkView, not the record's remark string. An
                // empty remark leaves the view untouched.
                if (!TextUtils.isEmpty(this.remark)) {
                    this@BloodGluDetailActivity.remark.setText(this.remark)
                }
            }
        }, {
            mRealm.close()
        })
    }

    private fun initView() {
        findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            onBackPressed()
        }

        tvTime = findViewById(R.id.tv_time)
        tvDataType = findViewById(R.id.tv_data_type)
        tvValue = findViewById(R.id.tv_value)
        tvEstimate = findViewById(R.id.tv_estimate)
        tvBar = findViewById(R.id.blood_glu_bar)
        remark = findViewById(R.id.remark)
        dot = findViewById(R.id.dot)

    }

    override fun getLayoutId(): Int = R.layout.activity_blood_glu_detail

    override fun onBackPressed() {
        // A Pair(id, text) is posted only when there is a valid id and non-empty remark text, and
        // this happens before the normal back handling runs.
        if (mId != -1) {
            if (!TextUtils.isEmpty(remark.text)) {
                LiveEventBus.get<Pair<Int, String>>("blood_glu_upload_remark")
                    .post(Pair(mId!!, remark.text))
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun setStatusBarColor(): Int = R.color.colorf2f2f2
}
