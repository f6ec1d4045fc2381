/*
 * Lists the temperature readings of one day, given as a date string extra, and opens the detail
 * screen for a tapped reading. onCreate reads the date, sets up the list and back button, and
 * registers the observer. Only then does it ask the view model for that day's list. The observer
 * hides the list while loading and fills the adapter once content arrives. Each row shows the
 * reading rounded to one decimal, coloured by that value, with the hour and minute cut from fixed
 * positions of its time string.
 */
package com.welsanex.lepucare.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.TemperatureDetailListBean
import com.welsanex.lepucare.mvvm.viewmodel.TemperatureViewModel
import com.welsanex.lepucare.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/TempDetailListActivity")
class TempDetailListActivity : Hilt_TempDetailListActivity() {

    companion object {
        const val KEY_DATE = "key_date"
    }

    val viewModel: TemperatureViewModel by viewModels()

    /**
     * Stays null when the extra is missing, which sends initData to emptyUi without loading
     * anything.
     */
    var date: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_temp_detail_list
    }

    private fun initData() {

        // The title parts come from fixed positions: characters 0–3, 5–6 and 8 onward. A date of
        // form YYYY-MM-DD therefore yields YYYY, MM and DD, and a date shorter than 8 characters
        // throws.
        date?.let {
            findViewById<TextView>(R.id.tv_title).text = getString(
                R.string.aoj20a_text4, it.substring(0, 4),
                it.substring(5, 7), it.substring(8)
            )
            viewModel.getTempDetailList(it)
        } ?: emptyUi()


    }


    private fun initObserver() {

        viewModel.tempDetailList.observe(this) {
            // The list is hidden while loading and shown again only when the content is non-null.
            if (it.isLoading) {
                showLoading()
                findViewById<RecyclerView>(R.id.rlv_temperature_detail).visibility = View.GONE
            } else {
                hideLoading()
                if (it.contentData != null) {
                    findViewById<RecyclerView>(R.id.rlv_temperature_detail).visibility = View.VISIBLE
                    // setNewInstance replaces the whole adapter list with a new mutable list built
                    // from the result.
                    mAdapter.setNewInstance(it.contentData.toMutableList())

                } else {
                    // emptyUi has an empty body, so after a null result the list simply stays
                    // hidden.
                    emptyUi()
                }
            }
        }

    }


    /**
     * Built when the activity object is constructed. convert runs only when rows bind after
     * onCreate, so getColor inside it has a ready context.
     */
    val mAdapter: BaseQuickAdapter<TemperatureDetailListBean, BaseViewHolder> =

        object : BaseQuickAdapter<TemperatureDetailListBean, BaseViewHolder>(R.layout.main_item_aoj07a_info) {
            override fun convert(holder: BaseViewHolder, item: TemperatureDetailListBean) {
                val temp = Utils.roundToOneDecimal(item.temp)
                holder.setText(R.id.item_temperature_detail_value,"$temp ℃")
                holder.setTextColor(R.id.item_temperature_detail_value,getColor(
                    Utils.getTemperatureColor(temp)
                ))
                // Hour and minute come from characters 11–12 and 14–15. A time of form YYYY-MM-DD
                // HH:MM:SS shows as HH:MM, and a time shorter than 16 characters throws.
                holder.setText(R.id.item_temperature_detail_time,item.time.substring(11, 13) + ":" + item.time.substring(14, 16))
            }
        }


    private fun initView() {


        findViewById<RecyclerView>(R.id.rlv_temperature_detail).layoutManager =
            LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rlv_temperature_detail).adapter = mAdapter

        // Passes the tapped bean whole as a Serializable extra under the key that
        // TempDetailActivity reads back.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            ARouter.getInstance().build("/app/TempDetailActivity").withSerializable(TempDetailActivity.KEY_DETAIL_BEAN,item).navigation()
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    private fun emptyUi() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read first because initData relies on it.
        date = intent?.getStringExtra(KEY_DATE)
        initView()
        initObserver()
        initData()
    }

    override fun setStatusBarColor(): Int {
        return R.color.theme
    }
}
