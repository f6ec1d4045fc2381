/*
 * Reacts to BLE service lifecycle events and runs a heart-rate-paced loop on a private background
 * thread. scheduleBeat lazily sets up the thread, handler and media player through init, then
 * reposts itself; onServiceDestroy closes the shared Realm and clears heart-rate buffers.
 */
package com.welsanex.lepucare.app

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.observer.BleServiceObserver
import com.welsanex.db.realm.RealmManager
import com.evvelor.lib.duoek.utils.Constant
import com.evvelor.lib.duoek.utils.DataController
import com.evvelor.lib.vbeat.utils.MediaPlayerPresenter
import com.evvelor.lib.vbeat.utils.VBConstant

class BleSO private constructor(val application: Application) : BleServiceObserver {

	lateinit var mHandlerThread: HandlerThread
	lateinit var mWorkHandler: Handler
	lateinit var mediaPlayerPresenter: MediaPlayerPresenter

	// 按心率间隔循环调度，心率为0时每秒重新检查
	fun scheduleBeat() {
		if (!this::mWorkHandler.isInitialized) {
			init()
		}
		val hr = DataController.heartRate
		// With no heart rate yet, the loop keeps polling once per second instead of dividing by
		// zero.
		if (hr == 0) {
			mWorkHandler.postDelayed({ scheduleBeat() }, 1000)
			return
		}

		if (Constant.isPlaying) {
			stopPlayback()
		}

		// Beat period in milliseconds: 75 bpm gives 60000 / 75 = 800 ms.
		val interval: Long = ((60 * 1000) / hr).toLong()
		mWorkHandler.postDelayed({ scheduleBeat() }, interval)
	}

	//清理hr相关内容
	fun clearHrData() {
		// Guards against clearing before init has ever run.
		if (this::mediaPlayerPresenter.isInitialized) {
			mediaPlayerPresenter.clear()
		}
		VBConstant.clearBuffers()
		LogUtils.i("clearHrData")
	}

	fun init() {
		mHandlerThread = HandlerThread("mHandlerThread", 5)
		mHandlerThread.start()
		mWorkHandler = Handler(this.mHandlerThread.looper)
		mediaPlayerPresenter = MediaPlayerPresenter.getInstance(application)
		LogUtils.i("init success")
	}

	fun stopPlayback() {
		mediaPlayerPresenter.stop()
	}

	override fun onServiceCreate() {
		LogUtils.i("Ble service onCreate")
	}

	override fun onServiceDestroy() {
		RealmManager.realmManager.closeRealm()
		clearHrData()
		LogUtils.i("Realm close yes")
	}

	/**
	 * getInstance(application) creates BleSO once and returns that same object afterwards.
	 */
	companion object : SingletonHolder<BleSO, Application>(::BleSO)

	// 双重检查的懒加载单例
	open class SingletonHolder<T : Any, A>(val creator: (A) -> T) {
		var instance: T? = null

		fun getInstance(arg: A): T {
			val current = instance
			if (current != null) {
				return current
			}
			// Rechecks under the lock so two concurrent first calls create only one instance.
			return synchronized(this) {
				val checked = instance
				if (checked != null) {
					checked
				} else {
					val created = creator(arg)
					instance = created
					created
				}
			}
		}
	}
}
