/*
 * Shows a device's last reported GPS position on a Tencent map, with a relative update time and a
 * reverse-geocoded address. onCreate injects the routed userId, builds the map view and search
 * client, then observes the view model's gpsInfo and loading data and requests a fetch. Each
 * gpsInfo value updates the time label, replaces the single marker, moves the camera and starts a
 * reverse-geocode whose callback fills the two address views. The map view's destroy, pause and
 * resume are forwarded from the activity's own lifecycle.
 */
package com.welsanex.lepucare.mvvm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.viewmodel.W20LocalViewModel
import com.welsanex.lepucare.util.DateUtil
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.BaseObject
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.ParseException

@Route(path = "/app/W20LocalActivity")
@AndroidEntryPoint
class W20LocalActivity:Hilt_W20LocalActivity() {

    /**
     * The viewModels delegate scopes this to the activity, so gpsInfo and loading survive
     * configuration changes.
     */
    val viewModel by viewModels<W20LocalViewModel>()

    @JvmField
    @Autowired
    var userId:String? = null


    /**
     * Clearing every overlay first keeps at most one marker on the map, so each new position
     * replaces the old one.
     */
    private fun addMark(latLng:LatLng){
        tMap.clearAllOverlays()
        tMap.addMarker(MarkerOptions(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_facility_marker_map)))
    }

    /**
     * The first position makes the camera jump without animation, and later positions animate.
     */
    private var isFirst = true
    private fun initData() {
        viewModel.gpsInfo.observe(this, Observer {
            it?.let {
                LogUtils.i(it.toString())
                try {
                    // measureTime is parsed to epoch milliseconds. A ParseException skips only the
                    // time label, and the marker and address below still update.
                    val date = DateUtil.parseDateTimeMillis(it.measureTime)
                    val current = System.currentTimeMillis()
                    // Timestamps at or after the current clock leave the label unchanged.
                    if (current>date){
                        val diff = current - date
                        if (diff<60*1000){
                            findViewById<TextView>(R.id.update_time).text = "刚刚"
                        }else if (diff<60*60*1000){
                            // Integer division truncates, e.g. a diff of 150000 ms gives 150000 /
                            // 60000 = 2 minutes.
                            findViewById<TextView>(R.id.update_time).text = "${diff / (1000 * 60)}分钟前"
                        }else if (diff<24*60*60*1000){
                            findViewById<TextView>(R.id.update_time).text = "${diff / (1000 * 60*60)}小时前"
                        }else{
                            // Any diff from 86400000 ms upward shows whole days, e.g. 90000000 ms
                            // gives 1 day.
                            findViewById<TextView>(R.id.update_time).text = "${diff / (1000 * 60*60*24)}天前"
                        }
                    }
                }catch (e: ParseException) {
                    e.printStackTrace()
                }
                val latLng = LatLng(it.lat, it.lon)
                addMark(latLng)
                if (isFirst){
                    locate(latLng,false)
                    isFirst=false
                }else{
                    locate(latLng)
                }
                val geo2AddressParam = Geo2AddressParam(latLng)
                // Reverse geocoding runs asynchronously for every update, and its result fills the
                // address views when it arrives.
                search.geo2address(geo2AddressParam, object : HttpResponseListener<BaseObject?> {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(i: Int, baseObject: BaseObject?) {
                        if (baseObject == null) {
                            return
                        }
                        val obj = baseObject as Geo2AddressResultObject?
                        LogUtils.i("address:" + obj!!.result.address)
                        LogUtils.i("formatted_addresses:" + obj.result.formatted_addresses?.rough)
                        LogUtils.i("formatted_addresses:" + obj.result.formatted_addresses?.recommend)
                        // When province and city are the same string, the city is left out so the
                        // name isn't repeated. For example, province X, city X and district Y give
                        // XY.
                        if (obj.result.address_component.province == obj.result.address_component.city){
                            address1.text = obj.result.address_component.province + obj.result.address_component.district
                        }else{
                            address1.text = obj.result.address_component.province + obj.result.address_component.city + obj.result.address_component.district
                        }

                        // The recommended formatted address is preferred, with the raw address as
                        // the fallback.
                        if (obj.result.formatted_addresses != null) {
                            address2.text = obj.result.formatted_addresses.recommend
                        } else {
                            address2.text = obj.result.address
                        }
                    }

                    // Failures are only logged, so the address views keep their previous text.
                    override fun onFailure(i: Int, s: String?, throwable: Throwable?) {
                        LogUtils.i("error code:" + i + ", msg:" + s)
                    }
                })
            }
        })
        // True shows the loading indicator and false hides it.
        viewModel.loading.observe(this, Observer {
            if (it) {
                showLoading()
            }else{
                hideLoading()
            }
        })
        // The no-argument fetch runs whenever the let chain yields null, and a null userId is one
        // such case.
        userId?.let {
            viewModel.getGpsInfo(it)
        }?:{
            viewModel.getGpsInfo()
        }()
    }

    private lateinit var tMap : TencentMap
    private lateinit var mMapView : MapView
    private lateinit var address1: TextView
    private lateinit var address2: TextView

    private fun initView(savedInstanceState: Bundle?) {

        findViewById<TextView>(R.id.tv_toolbar_title).text = "所在位置"

        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            this.finish()
        }

        // The map view is built in code and added to fill the container. tMap must be read from it
        // here because later methods rely on it.
        mMapView = MapView(this)
        LogUtils.i("mMapView:${mMapView}")
        val container = findViewById<FrameLayout>(R.id.container)
        container.addView(mMapView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )
        tMap = mMapView.map

        search = TencentSearch(this, "YOUR_TENCENT_MAP_KEY", null)
        // Recenters on the last received position without refetching, and does nothing before the
        // first value arrives.
        findViewById<ImageView>(R.id.location_iv).setOnClickListener {
            viewModel.gpsInfo.value?.run {
                locate(LatLng(lat, lon))
            }
        }

        // Uses the same fetch selection as initData, so a refresh re-runs the request and the
        // observer redraws the label, marker and address.
        findViewById<TextView>(R.id.refresh_tv).setOnClickListener {
            userId?.let {
                viewModel.getGpsInfo(it)
            }?:{
                viewModel.getGpsInfo()
            }()
        }
        address1=findViewById(R.id.address_tv)
        address2=findViewById(R.id.approximate_address_tv)

    }
    private lateinit var search: TencentSearch

    /**
     * Moves the camera to zoom level 18 with both angles at zero. The animated path takes 1000 ms
     * and ignores finish and cancel.
     */
    private fun locate(latLng: LatLng, animation: Boolean = true) {
        val factory = CameraUpdateFactory.newCameraPosition(
            CameraPosition(latLng, 18f, 0f, 0f)
        )
        if (animation)
            tMap.animateCamera(factory, 1000, object : TencentMap.CancelableCallback {
                override fun onFinish() { }
                override fun onCancel() { }
            })
        else tMap.moveCamera(factory)
    }



    /**
     * Scales an integer by one millionth exactly through BigDecimal, e.g. 116397000 gives 116.397.
     * The division always terminates because the divisor is a power of ten.
     */
    private fun toMapDouble(int: Int): Double {
        val a = BigDecimal(int)
        val b = BigDecimal(1000000)
        val c = a.divide(b)
        LogUtils.i("origin:$a 除数：$b 结果$c ${c.toDouble()}")
        return c.toDouble()
    }

    override fun getLayoutId() = R.layout.activity_w20_local

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so that userId is set before initData reads it. initView must
        // precede initData because the observers use tMap, search and the address views, which are
        // lateinit.
        ARouter.getInstance().inject(this)
        initView(savedInstanceState)
        initData()
    }

    /**
     * Each destroy, pause and resume is passed to the map view after the activity's own handling.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
