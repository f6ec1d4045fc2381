/*
 * Picks and prepares the download helper for a device type code, and makes sure each helper's
 * live-data observers are added only once per process or per reset. Each device family has a
 * boolean flag that records whether its observers were added, and each branch of makeDeviceInit
 * checks and sets it. resetLiveEventBus clears the flags when a caller passes isReset. Several
 * types start a BLE reconnect through Er1InitBleIm before the helper is set up. Singleton helpers
 * get the new activity and model through setData on every call, while other helpers are built anew
 * each time.
 */
package com.welsanex.lepucare.mvp.inter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welsanex.db.R
import com.welsanex.lepucare.bind.BleUtilService
import com.welsanex.lepucare.view.ClassicsHeaderMy
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object DownDeviceInitImp {
    /**
     * Clears most of the flags, but not th12. Once that one is set, it stays set until the process
     * ends.
     */
    private fun resetLiveEventBus() {
        // Clearing a flag makes the next matching makeDeviceInit call add observers again.
        watch = false
        bp2 = false
        er1 = false
        duoek = false
        bp2a = false
        bo2er2 = false
        bpm = false
        oxyfit = false
        scale = false
        blebFs = false
        zx = false
        aoj20a = false
        bloodGlu = false
        checkme = false
        pc80b = false
        checkme_pro = false
        bp3 = false
        er3 = false
        f2_pro = false
        bp3bp = false
        bp2p = false
    }

    /**
     * 获取BO2T/ER2下载实例，首次或重置后注册监听
     */
    fun makeBo2tEr2(activity: FragmentActivity, isReset: Boolean): BaseDownLoadIm? {
        // Only this helper's flag is cleared here, and the other flags keep their state.
        if (isReset) {
            bo2er2 = false
        }
        val bo2TEr2DownLoadIm = Bo2TEr2DownLoadIm.getInstance()
        // The model is fixed at 33 here rather than taken from the caller.
        bo2TEr2DownLoadIm.setData(activity, 33)
        // setData runs on every call, but observers are added only on the first call since the
        // flag was last cleared, so repeated calls add them once.
        if (!bo2er2) {
            bo2er2 = true
            bo2TEr2DownLoadIm.addLiveDataObserver()
        }
        return bo2TEr2DownLoadIm
    }

    /**
     * Each flag becomes true the first time its helper adds observers. bp2 is shared by types 12
     * and 13, and duoek is shared by types 3 and 6.
     */
    var th12 = false
    var duoek = false//Er1
    var f2_pro = false//Scale
    var oxyfit = false
    var er1 = false
    var er3 = false
    var zx = false
    var bloodGlu = false
    var bp2 = false
    /**
     * bp2p is private, so only resetLiveEventBus and the type 21 branch touch it.
     */
    private var bp2p = false
    var blebFs = false
    var aoj20a = false
    var watch = false
    var bpm = false
    var bp2a = false
    var bo2er2 = false
    var pc80b = false
    var checkme = false
    var checkme_pro = false
    var bp3 = false
    var bp3bp = false
    var scale = false
    /**
     * Returns the helper for type. For types 1 and 2 it returns null when the watch helper was
     * already made or when the fragment's views are missing.
     */
    fun makeDeviceInit(
        activity: FragmentActivity,
        fragment: Fragment,
        type: Int,
        isReset: Boolean,
        model: Int
    ): BaseDownLoadIm? {
        // The reset runs before the branch, so the branch below adds observers again for the
        // chosen type.
        if (isReset) {
            resetLiveEventBus()
        }
        LogUtils.i("type======$type")
        return when (type) {
            1, 2 -> {
                if (!watch) {
                    LogUtils.i("WATCH_TYPE===watch")
                    // The flag is set before the views are looked up. If either view is missing,
                    // this call returns null, and later calls also return null until a reset.
                    watch = true
                    val findViewById =
                        fragment.view?.findViewById<SmartRefreshLayout>(R.id.smart_base)
                    val ourrow =
                        fragment.view?.findViewById<ClassicsHeaderMy>(R.id.ourrow)
                    if (findViewById != null && ourrow != null) {
                        WatchDownLoadIm(findViewById, ourrow).apply { setData(activity, model) }
                    } else
                        null
                } else {
                    null
                }
            }
            3 -> {
                // The reconnect starts before the helper is fetched, and types 6, 12, 13, 21, 33,
                // 48 and 51 do the same.
                Er1InitBleIm(activity, model).reconnectWithTimeout()
                val er1DownLoadIm = Er1DownLoadIm.getInstance()
                er1DownLoadIm.setData(activity, model)
                if (!duoek) {
                    duoek = true
                    er1DownLoadIm.addLiveDataObserver()
                }
                er1DownLoadIm
            }
            4 -> {
                val scaleDownLoadIm = ScaleDownLoadIm.getInstance()
                scaleDownLoadIm.setData(activity, model)
                if (!scale) {
                    scale = true
                    scaleDownLoadIm.addLiveDataObserver()
                }
                scaleDownLoadIm
            }
            6 -> {
                // Type 6 differs from type 3 only by this call, which is made before the
                // reconnect.
                BleUtilService.setInterfaceAndRun(model)
                Er1InitBleIm(activity, model).reconnectWithTimeout()
                val er1DownLoadIm = Er1DownLoadIm.getInstance()
                er1DownLoadIm.setData(activity, model)
                if (!duoek) {
                    duoek = true
                    er1DownLoadIm.addLiveDataObserver()
                }
                er1DownLoadIm
            }
            7 -> {
                val zxDownLoadIm = ZxDownLoadIm.getInstance()
                zxDownLoadIm.setData(activity, model)
                if (!zx) {
                    zx = true
                    zxDownLoadIm.addLiveDataObserver()
                }
                zxDownLoadIm
            }
            8 -> {
                val bpmDownLoadIm = BpmDownLoadIm.getInstance()
                bpmDownLoadIm.setData(activity, model)
                if (!bpm) {
                    bpm = true
                    bpmDownLoadIm.addLiveDataObserver()
                }
                bpmDownLoadIm
            }
            // Example: a call with type 9 sets oxyfit and adds observers, and a later call with
            // type 20 only calls setData with its model and returns the same instance. The !!
            // throws if getInstance returns null.
            9, 20, 22, 24, 34, 37, 45, 50 -> {
                val instance = OxyfitDownLoadIm.getInstance()
                instance!!.setData(activity, model)
                if (!oxyfit) {
                    oxyfit = true
                    instance.addLiveDataObserver()
                }
                instance
            }
            10 -> {
                val scaleDownLoadIm = ScaleDownLoadIm.getInstance()
                scaleDownLoadIm.setData(activity, model)
                // Type 10 gets the same ScaleDownLoadIm singleton as type 4, but it records its
                // observers under blebFs instead of scale.
                if (!blebFs) {
                    blebFs = true
                    scaleDownLoadIm.addLiveDataObserver()
                }
                scaleDownLoadIm
            }
            12, 13 -> {
                Er1InitBleIm(activity, model).reconnectWithTimeout()
                val bp2DownLoadIm = Bp2DownLoadIm.getInstance()
                bp2DownLoadIm!!.setData(activity, model)
                if (!bp2) {
                    bp2 = true
                    bp2DownLoadIm.addLiveDataObserver()

                }
                bp2DownLoadIm
            }
            // A new Pc80bDownIm is built on each call, but only the first one built since the last
            // reset gets observers. The same holds for types 21, 25, 32, 33, 35, 47, 48 and 51.
            14 -> Pc80bDownIm(activity, model).also {
                if (!pc80b) {
                    pc80b = true
                    it.addLiveDataObserver()
                }
            }
            18 -> {
                // Type 18 builds a fresh helper on each call and adds no observers, and the th12
                // flag is not used here.
                val th12DownLoadIm = TH12DownLoadIm()
                th12DownLoadIm.setData(activity, model)
                th12DownLoadIm
            }
            21 -> {
                Er1InitBleIm(activity, model).reconnectWithTimeout()
                val th12DownLoadIm = Bp2pDownLoadIm()
                th12DownLoadIm.setData(activity, model)
                // Uses its own flag, separate from the bp2 flag of types 12 and 13.
                if (!bp2p) {
                    bp2p = true
                    th12DownLoadIm.addLiveDataObserver()
                }
                th12DownLoadIm
            }
            25 -> Aoj20aDownloadIm(activity, model).also {
                if (!aoj20a) {
                    aoj20a = true
                    it.addLiveDataObserver()
                }
            }
            32 -> BloodGluDownIm(activity, model).also {
                if (!bloodGlu) {
                    bloodGlu = true
                    it.addLiveDataObserver()
                }
            }
            33 -> {
                Er1InitBleIm(activity, model).reconnectWithTimeout()
                CheckmeDownLoadIm(activity, model).also {
                    if (!checkme) {
                        checkme = true
                        it.addLiveDataObserver()
                    }
                }
            }
            35 -> Er3DownLoadIm(activity, model).also {
                if (!er3) {
                    er3 = true
                    it.addLiveDataObserver()
                }
            }
            44 -> {
                val scaleDownLoadIm = ScaleF2ProDownLoadIm.getInstance()
                scaleDownLoadIm.setData(activity, model)
                if (!f2_pro) {
                    f2_pro = true
                    scaleDownLoadIm.addLiveDataObserver()
                }
                scaleDownLoadIm
            }
            47 -> {
                CheckmeProDownLoadIm(activity, model).also {
                    if (!checkme_pro) {
                        checkme_pro = true
                        it.addLiveDataObserver()
                    }
                }
            }
            48 -> {
                Er1InitBleIm(activity, model).reconnectWithTimeout()
                Bp3BpDownLoadIm(activity, model).also {
                    if (!bp3bp) {
                        bp3bp = true
                        it.addLiveDataObserver()
                    }
                }
            }
            51 -> {
                Er1InitBleIm(activity, model).reconnectWithTimeout()
                Bp3DownLoadIm(activity, model).also {
                    if (!bp3) {
                        bp3 = true
                        it.addLiveDataObserver()
                    }
                }
            }
            else -> {
                // Unlisted types get the Er1 singleton as it stands, with no setData, no observers
                // and no reconnect.
                Er1DownLoadIm.getInstance()
            }
        }

    }
}
