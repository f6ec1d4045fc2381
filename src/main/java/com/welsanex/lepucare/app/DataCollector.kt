/*
 * Reports analytics events to a backend in two JSON formats. In the page-tracking path, lifecycle
 * hooks filter screens by their simple class name and call enterPage and exitPage. Those two
 * methods keep each page's enter time and the last exited page in this object's shared state, and
 * they send records through postBuriedNew. In the action path, buriedWithData, buriedStart,
 * buriedEnd and buriedOpenApp build records that carry an operation page and type, the user id and
 * a random id stored in SharedPreferences, and they send them through postBuried. A page must be
 * entered before its exit is timed, and buriedStart must come before buriedEnd for the same page
 * and action.
 */
package com.welsanex.lepucare.app

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.jess.arms.utils.ArmsUtils
import com.welsanex.lepucare.constant.Const
import com.welsanex.lepucare.mvp.model.api.service.CommonService
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse
import com.welsanex.lepucare.util.LoginUtil
import com.welsanex.lepucare.util.PasmUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 数据收集工具类
 */
object DataCollector {

    // 埋点开始时间，key 为 page_action
    private val buriedStartTimes = HashMap<String, Long>()
    // 上一个退出的页面
    private var lastPage: String? = null
    // 页面进入时间
    private val pageEnterTimes = HashMap<String, Long>()

    fun onFragmentEnter(fragment: Fragment) {
        val className = fragment.javaClass.simpleName
        // Fragments use an allow list: only names in fragmentNames are tracked.
        if (BuriedNameList.fragmentNames.contains(className)) {
            enterPage(lastPage, className)
        }
    }

    fun onFragmentExit(fragment: Fragment) {
        val className = fragment.javaClass.simpleName
        if (BuriedNameList.fragmentNames.contains(className)) {
            exitPage(className)
        }
    }

    fun onActivityResume(activity: Activity) {
        val className = activity.javaClass.simpleName
        // Activities use the opposite rule: names in activityNames are skipped and every other
        // activity is tracked.
        if (!BuriedNameList.activityNames.contains(className)) {
            enterPage(lastPage, className)
        }
    }

    fun onActivityPause(activity: Activity) {
        val className = activity.javaClass.simpleName
        // Android pauses the old activity before it resumes the new one, so exitPage sets lastPage
        // first and the next enterPage reports it as lastPageName.
        if (!BuriedNameList.activityNames.contains(className)) {
            exitPage(className)
        }
    }

    /**
     * The lastPage parameter hides the field of the same name. Callers pass the field, which holds
     * the most recently exited page, or null before any exit.
     */
    fun enterPage(lastPage: String?, currentPage: String) {
        if (!AccountManager.isSigned()) {
            LogUtils.i("new buried", "未登录，不埋点")
            return
        }

        try {
            val obj = JSONObject()
            val nowTime = System.currentTimeMillis()
            obj.put("platform", 1)
            obj.put("pageName", currentPage)
            // lastPageName is left out when no page has exited yet, for example on the first
            // tracked screen after launch.
            if (null != lastPage) {
                obj.put("lastPageName", lastPage)
            }
            obj.put("recordTime", nowTime)
            obj.put("version", "2.7.81")

            // The enter time is stored even if the upload later fails, because exitPage needs it
            // to compute the duration.
            pageEnterTimes[currentPage] = nowTime
            LogUtils.i("new buried", "进入:$currentPage", obj.toString())
            postBuriedNew(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun exitPage(currentPage: String) {
        if (!AccountManager.isSigned()) {
            LogUtils.i("new buried", "未登录，不埋点")
            return
        }

        // A page that was never entered while signed in has no enter time, so its exit is not
        // reported at all.
        val enterTime = pageEnterTimes[currentPage] ?: return
        try {
            val obj = JSONObject()
            val nowTime = System.currentTimeMillis()
            obj.put("platform", 1)
            obj.put("pageName", currentPage)
            // The duration is in milliseconds. For example, an enter at 1000 and an exit at 4500
            // give 3500. The map entry is kept, so the time counts from the most recent enter of
            // that name.
            obj.put("duration", nowTime - enterTime)
            obj.put("recordTime", nowTime)
            obj.put("version", "2.7.81")

            LogUtils.i("new buried", "退出:$currentPage", obj.toString())
            // lastPage is updated only on an exit that gets past the checks above.
            lastPage = currentPage

            postBuriedNew(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike enterPage, this record has no recordTime. The event string is sent in the pageUrl
     * field.
     */
    @JvmOverloads
    fun buriedWithPageUrl(currentPage: String, event: String) {
        if (!AccountManager.isSigned()) {
            LogUtils.i("new buried", "未登录，不埋点")
            return
        }

        try {
            val obj = JSONObject()
            val nowTime = System.currentTimeMillis()
            obj.put("platform", 1)
            obj.put("pageName", currentPage)
            obj.put("pageUrl", event)
            obj.put("version", "2.7.81")

            postBuriedNew(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 新的埋点请求
     */
    fun postBuriedNew(obj: JSONObject) {
        // The JSON is sent as the request body, and a value derived from the same text is passed
        // to the service as a separate argument.
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody =
            obj.toString().toRequestBody(JSON)
        ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
            .repositoryManager().obtainRetrofitService(CommonService::class.java).buriedNew(PasmUtil.buriedNewParam(obj.toString()), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NewBaseResponse<Any?>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: NewBaseResponse<Any?>) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            })
    }

    /**
     * 埋点方法，可附带埋点数据
     */
    @JvmOverloads
    fun buriedWithData(page: String, action: String, buriedDataJson: String? = null) {
        // Unlike the page-tracking methods, this one does not check AccountManager. It depends
        // only on LoginUtil having a user id.
        LogUtils.i("DataCollector", "buried", "page:$page action:$action")
        val randomId = SPUtils.getInstance(Const.SP_NAME).getString(Const.RANDOM_ACCOUNT_ID)
        try {
            val obj = JSONObject()
            val time = System.currentTimeMillis()
            obj.put("operationPage", page)
            obj.put("operationType", action)
            // openAppTime holds the current time in milliseconds as a string, not as a number.
            obj.put("openAppTime", time.toString())
            if (!TextUtils.isEmpty(buriedDataJson)) {
                obj.put("buriedData", buriedDataJson)
            } else {
                // buriedData is always present, and an empty string stands in when no data is
                // given.
                obj.put("buriedData", "")
            }
            val userId = LoginUtil.getUserId()
            if (TextUtils.isEmpty(userId)) {
                LogUtils.e("userId is null")
                // Without a user id the event is dropped, even when a random id exists.
                return
            }
            // A user id that is not numeric makes toInt throw. The catch below then drops the
            // event.
            obj.put("accountId", userId!!.toInt())
            if (!TextUtils.isEmpty(randomId)) {
                obj.put("randomAccountId", randomId)
            }
            postBuried(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun postBuried(obj: JSONObject) {
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = obj.toString().toRequestBody(JSON)
        // This uses the older format: it calls a different service method and a different
        // parameter helper from postBuriedNew.
        ArmsUtils.obtainAppComponentFromContext(Utils.getApp())
            .repositoryManager().obtainRetrofitService(CommonService::class.java).buried(PasmUtil.buriedParam(obj.toString()), body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<NewBaseResponse<String?>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: NewBaseResponse<String?>) {
                    // Only the data field of a successful response is logged. Errors are dropped.
                    LogUtils.i("DataCollector", t.data)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {}
            })
    }

    /**
     * 埋点开始，后面调用buriedEnd才会统计浏览时间
     */
    @JvmOverloads
    fun buriedStart(page: String, action: String) {
        // The start time is stored only after the user id check passes. If that check fails, a
        // later buriedEnd finds no start time and reports nothing.
        LogUtils.i("DataCollector", "buried", "page:$page action:$action")
        val randomId = SPUtils.getInstance(Const.SP_NAME).getString(Const.RANDOM_ACCOUNT_ID)
        try {
            val obj = JSONObject()
            val time = System.currentTimeMillis()
            obj.put("operationPage", page)
            obj.put("operationType", action)
            obj.put("openAppTime", time.toString())
            obj.put("buriedData", "")
            val userId = LoginUtil.getUserId()
            if (TextUtils.isEmpty(userId)) {
                LogUtils.e("userId is null")
                return
            }
            obj.put("accountId", userId!!.toInt())
            if (!TextUtils.isEmpty(randomId)) {
                obj.put("randomAccountId", randomId)
            }

            //埋点时间开始
            buriedStartTimes[page + "_" + action] = time
            postBuried(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmOverloads
    fun buriedEnd(page: String, action: String) {
        LogUtils.i("DataCollector", "buried", "page:$page action:$action")
        // Without a matching buriedStart the end is not reported. The start entry is never
        // removed, so a second end measures from the same start time.
        val startTime = buriedStartTimes[page + "_" + action] ?: return
        val randomId = SPUtils.getInstance(Const.SP_NAME).getString(Const.RANDOM_ACCOUNT_ID)
        try {
            val obj = JSONObject()
            val time = System.currentTimeMillis()
            obj.put("operationPage", page)
            obj.put("operationType", action)
            obj.put("openAppTime", time.toString())

            val buriedDataJson = JSONObject()
            // browseTime is in whole seconds because of integer division. For example, a start at
            // 10000 and an end at 73500 give 63500 / 1000 = 63.
            buriedDataJson.put("browseTime", (time - startTime) / 1000)
            // buriedData holds the nested object as a JSON string, not as an object.
            obj.put("buriedData", buriedDataJson.toString())

            val userId = LoginUtil.getUserId()
            if (TextUtils.isEmpty(userId)) {
                LogUtils.e("userId is null")
                return
            }
            obj.put("accountId", userId!!.toInt())
            if (!TextUtils.isEmpty(randomId)) {
                obj.put("randomAccountId", randomId)
            }
            postBuried(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上报打开APP埋点
     */
    fun buriedOpenApp(isLogin: Boolean) {
        // When logged in, this method reports the account id. Otherwise it makes sure a persistent
        // anonymous id exists and reports that id instead.
        LogUtils.i("DataCollector", "openApp:$isLogin")
        val userId = LoginUtil.getUserId()

        var randomId = SPUtils.getInstance(Const.SP_NAME).getString(Const.RANDOM_ACCOUNT_ID)
        // -1 表示没有登录账号
        var accountId = -1
        // Both inner branches parse the user id the same way, and -1 is kept if the id is not
        // numeric. The only difference is that an empty random id becomes an empty string.
        if (isLogin && !TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(randomId)) {
                randomId = ""
                accountId = userId!!.toIntOrNull() ?: -1
            } else {
                accountId = userId!!.toIntOrNull() ?: -1
            }
        } else {
            if (TextUtils.isEmpty(randomId)) {
                // 生成一个UUID
                randomId = UUID.randomUUID().toString()
                LogUtils.i("lq== random:", randomId)
                SPUtils.getInstance(Const.SP_NAME).put(Const.RANDOM_ACCOUNT_ID, randomId)
            }
        }

        try {
            val obj = JSONObject()
            // Opening the app is reported as page "0" with operation type "4.1".
            obj.put("operationPage", "0")
            obj.put("operationType", "4.1")
            obj.put("openAppTime", System.currentTimeMillis().toString())
            // isLogin is encoded as 1 or 0 inside a JSON string.
            obj.put("buriedData", "{\"isLogin\":" + (if (isLogin) 1 else 0) + "}")
            // accountId is sent only when it was parsed. A logged-out open therefore carries only
            // randomAccountId.
            if (accountId != -1) {
                obj.put("accountId", accountId)
            }
            // On a logged-in open with no stored random id, the id is an empty string and is left
            // out, so only accountId is sent.
            if (!TextUtils.isEmpty(randomId)) {
                obj.put("randomAccountId", randomId)
            }
            postBuried(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
