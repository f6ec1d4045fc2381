/*
 * Moves the lepucare data folder from shared external storage into the app's external files
 * directory, showing a progress bar and percentage. It then derives a fileName for each stored
 * Er2Record of device type "14" from its originalFileName. onCreate injects the route argument and
 * starts copy(), which counts, copies and updates Realm inside one RxJava map on the io scheduler.
 * View changes are posted to the progress bar, and when the chain ends, successfully or not, the
 * page routes to the login or main screen depending on nextIsLogin.
 */
package com.welsanex.lepucare.mvvm.ui

import com.welsanex.lepucare.mvvm.base.BaseActivity
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.welsanex.lepucare.R
import com.welsanex.lepucare.ble.util.FileUtils
import com.welsanex.lepucare.constant.Const
import com.evvelor.lib.duoek.model.Er2Record
import com.evvelor.lib.duoek.utils.Constant
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.jvm.JvmField

/**
 * 文件迁移页
 */
@AndroidEntryPoint
@Route(path = "/app/FileTransformActivity")
class FileTransformActivity : Hilt_FileTransformActivity() {

    @JvmField
    @Autowired(name = "nextIsLogin")
    var nextIsLogin: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_file_transform

    /**
     * Left empty so the back key does not finish the page mid-copy; leaving relies on the
     * navigation at the end of copy().
     */
    override fun onBackPressed() {
        // 禁用返回键
    }

    private fun copy() {
        val lpSrc = PathUtils.getExternalStoragePath() + "/lepucare"
        val lpDst = PathUtils.getExternalAppFilesPath() + "/lepucare"

        // just(1) emits a single item, so the whole block runs once on the io thread chosen by
        // subscribeOn.
        Observable.just(1).map {
            val total = computeFileCount(File(lpSrc))
            var tmp = 0

            // This block runs off the main thread, so view changes are posted; max is the
            // regular-file count, set before copying starts.
            findViewById<ProgressBar>(R.id.progress_file_transform).post {
                findViewById<ProgressBar>(R.id.progress_file_transform).max = total
            }
            LogUtils.i("copyFile", "开始复制 共" + total)

            FileUtils.copyDirByPath(lpSrc, lpDst, { true }, {
                LogUtils.i("copyFile", "已复制${++tmp}")
                findViewById<ProgressBar>(R.id.progress_file_transform).post {
                    findViewById<ProgressBar>(R.id.progress_file_transform).progress = tmp
                    // Percent of files done, e.g. tmp 3 of total 12 gives 25.
                    val progress = (100 * (tmp * 1.0) / total).toInt()
                    LogUtils.i("copyFile", "progress$progress")
                    findViewById<TextView>(R.id.tv_file_transform).text =
                        "数据迁移中：" + progress + "%"
                }
            })
            LogUtils.i("copyFile", "lepucare复制完成")
            // Stores false in the app config prefs once the copy call returns, before the Realm
            // update.
            SPUtils.getInstance(Const.configAppPrefsName).put("config_app_need_transform", false)
            val realm = Constant.getRealm()
            val listData: List<Er2Record> = realm.where(Er2Record::class.java).equalTo("lpDeviceType", "14").findAll()
            if (listData.isNotEmpty()) {
                // All fileName writes for the "14" records happen in one transaction, as Realm
                // objects may only be changed inside one.
                realm.executeTransaction {
                    for (i in listData.indices) {
                        val originalFileName: String = listData[i].originalFileName
                        val suffixFileName: String
                        // Branch order matters: a name containing both "E" and "R" takes the "E"
                        // branch. The suffix runs from the first marker up to the next "." after it,
                        // or to the end of the name, e.g. "abE12.dat" gives "E12".
                        when {
                            originalFileName.contains("E") -> {
                                suffixFileName = suffixFrom(originalFileName, originalFileName.indexOf("E"))
                            }
                            originalFileName.contains("R") -> {
                                suffixFileName = suffixFrom(originalFileName, originalFileName.indexOf("R"))
                            }
                            // Takes the text from the userID length up to the first ".", e.g.
                            // userID "u1" and "u1abc.dat" give "abc".
                            originalFileName.contains(listData[i].userID) -> {
                                suffixFileName = originalFileName.substring(
                                    listData[i].userID.length,
                                    originalFileName.indexOf(".")
                                )
                            }
                            else -> {
                                suffixFileName = ""
                            }
                        }
                        realm?.let {
                            listData[i].fileName = suffixFileName
                        }

                    }
                }
            }
            // Closes the instance from Constant.getRealm() on the io thread that opened it.
            realm.close()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and error route to the same place, so the page is left whether or not
                // the copy or update failed.
                ARouter.getInstance().build(
                    if (nextIsLogin) "/app/WXEntryActivity" else "/app/MainActivity"
                ).navigation(this)
            }, { e ->
                LogUtils.e("copyFile", e)
                ARouter.getInstance().build(
                    if (nextIsLogin) "/app/WXEntryActivity" else "/app/MainActivity"
                ).navigation(this)
            })
    }

    /**
     * indexOf with a start index looks for the dot only after the marker, so an earlier dot is
     * ignored, e.g. "a.bE1.x" gives "E1".
     */
    private fun suffixFrom(name: String, start: Int): String {
        val end = name.indexOf(".", start)
        return name.substring(start, if (end < 0) name.length else end)
    }

    /**
     * Counts regular files recursively: a missing path gives 0, a plain file 1, an empty or
     * unlistable directory 0; two files plus a subfolder holding three give 5.
     */
    fun computeFileCount(file: File): Int {
        if (!file.exists()) return 0
        if (!file.isDirectory) return 1

        val files = file.listFiles()
        if (files == null || files.isEmpty()) return 0

        var count = 0
        for (childFile in files) {
            if (childFile.isFile) {
                count++
            } else {
                count += computeFileCount(childFile)
            }
        }
        return count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)
        copy()
    }
}
