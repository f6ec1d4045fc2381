/*
 * Shows one temperature reading, passed in as a serialized extra, and lets the user edit its
 * remark. onCreate wires the back button, registers the LiveData observers, then reads the extra
 * and asks the view model for the stored remark. A back press compares the edited remark with the
 * record's own remark. A change is saved locally and uploaded, and the screen closes only when the
 * upload result arrives.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.TemperatureDetailListBean
import com.welsanex.lepucare.mvvm.viewmodel.TemperatureViewModel
import com.welsanex.lepucare.util.Utils
import com.welsanex.lepucare.view.RemarkView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/TempDetailActivity")
class TempDetailActivity : Hilt_TempDetailActivity() {

    val viewModel: TemperatureViewModel by viewModels()

    companion object {
        const val KEY_DETAIL_BEAN = "KEY_DETAIL_BEAN"
    }

    /**
     * Null until intiData reads the extra. While it is null, onBackPressed skips the remark check
     * and simply leaves.
     */
    private var mData: TemperatureDetailListBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_temp_detail
    }

    private fun initObserver() {
        LogUtils.i("AOJ20A",viewModel)
        // Fills the remark box once the stored remark is loaded. A null content leaves the box
        // untouched.
        viewModel.remark.observe(this) {
            it.contentData?.let { data ->
                findViewById<RemarkView>(R.id.temp_remark).setText(data)
            }
        }

        // A true and a false upload result both close the screen. The back press that started the
        // upload returned early, so the activity ends here.
        viewModel.uploadRemark.observe(this) {
            LogUtils.i("AOJ20A","uploadRemarkResult")
            it.contentData?.let { data ->
                if(data){
                    finish()
                }else{
                    finish()
                }
            }
        }

    }


    private fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }

    }

    private fun intiData() {
        // The time text keeps only the first 16 characters, so a shorter time string throws.
        mData = intent?.getSerializableExtra(KEY_DETAIL_BEAN) as TemperatureDetailListBean?
        mData?.let { data ->
            findViewById<TextView>(R.id.temp_detail_time).text = data.time.substring(0, 16)

            // The rounded value drives both the shown text and its colour, so the two always
            // match.
            val temp = Utils.roundToOneDecimal(data.temp)
            findViewById<TextView>(R.id.temp_detail_value).text = "$temp ℃"
            findViewById<TextView>(R.id.temp_detail_value).setTextColor(getColor(Utils.getTemperatureColor(temp)))

            //获取remark
            viewModel.initRemark(data.id)
        }

    }

    override fun onBackPressed() {
        //判断备注是否发生变化 fileId
        mData?.let {
            // An empty stored remark counts as changed only when the box now holds text. Otherwise
            // any difference in text counts as a change. The local save is keyed by id, the upload
            // by fileId.
            if (TextUtils.isEmpty(it.remark)) {
                if (!TextUtils.isEmpty(findViewById<RemarkView>(R.id.temp_remark).text)) {
                    LogUtils.i("AOJ20A","备注修改了，保存本地")
                    viewModel.saveRemark(findViewById<RemarkView>(R.id.temp_remark).text,mData!!.id)
                    //上传备注
                    viewModel.uploadRemark(findViewById<RemarkView>(R.id.temp_remark).text,mData!!.fileId)
                    // Skips super so the screen stays open until the upload observer finishes it.
                    return
                }
            } else {
                if (it.remark != findViewById<RemarkView>(R.id.temp_remark).text) {
                    LogUtils.i("AOJ20A","备注修改了，保存本地")
                    viewModel.saveRemark(findViewById<RemarkView>(R.id.temp_remark).text,mData!!.id)
                    //上传备注
                    viewModel.uploadRemark(findViewById<RemarkView>(R.id.temp_remark).text,mData!!.fileId)
                    return
                }
            }
        }

        // Reached when there is no record or the remark is unchanged.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
        intiData()
    }


}
