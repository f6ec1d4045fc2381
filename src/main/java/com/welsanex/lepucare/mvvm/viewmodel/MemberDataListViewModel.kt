/*
 * Loads a family member's health records through MemberAllDataRepository and exposes each kind as
 * read-only LiveData for observers. Blood pressure arrives in one call. Oxygen and body fat page
 * by counting down from the page total that the first response reports. Watch fatigue, heart rate
 * and sleep page upward from 1 until a page comes back empty. Each paged query calls itself from
 * inside its coroutine to get the next page and keeps its page counter in a shared field. Sleep
 * pages are also saved through the repository and re-sorted so the latest end time comes first.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.lepucare.ble.bean.data.CustomSleepData
import com.welsanex.lepucare.ble.bean.data.MemberBodyFatBean
import com.welsanex.lepucare.mvp.model.entity.SyncedOxyBean
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.base.Results
import com.welsanex.lepucare.mvvm.data.BpCustomBean
import com.welsanex.lepucare.mvvm.data.HealthCustomBean
import com.welsanex.lepucare.mvvm.data.HealthHrCustomBean
import com.welsanex.lepucare.mvvm.data.OxyCustomBean
import com.welsanex.lepucare.mvvm.data.ServerBFBean
import com.welsanex.lepucare.mvvm.data.SynceWatchFatigueBean
import com.welsanex.lepucare.mvvm.data.SynceWatchHrBean
import com.welsanex.lepucare.mvvm.data.SynceWatchSleepBean
import com.welsanex.lepucare.mvvm.repository.MemberAllDataRepository
import com.welsanex.lepucare.mvvm.util.DataIsolationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * @Description 家庭成员基础数据
 **/
@HiltViewModel
class MemberDataListViewModel @Inject constructor(private val repo: MemberAllDataRepository) : BaseViewModel() {
    /**
     * Page countdown for queryMemberOxyData: the page-0 response sets it to the server's page
     * total, and each later response lowers it by one.
     */
    var mPageIndex = 0
    /**
     * The same countdown, used by queryMemberBodyFatWeightData.
     */
    var bodyFatPageIndex = 0

    /**
     * Blood pressure list, replaced whole by each queryMemberBpData result. Like every list here,
     * it starts as an empty list, not null.
     */
    private val mutableBpData = MutableLiveData<List<BpCustomBean>>(arrayListOf())
    val bpData: LiveData<List<BpCustomBean>> = mutableBpData
    private val mutableOxyData = MutableLiveData<List<OxyCustomBean>>(arrayListOf())
    val oxyData: LiveData<List<OxyCustomBean>> = mutableOxyData
    /**
     * Page number used by the latest watch heart-rate, fatigue and sleep requests. Each starts at
     * 1 and grows by one for every non-empty page.
     */
    var watchHrIndex = 1
    var watchFatigueIndex = 1
    var watchSleepIndex = 1

    private val mutableSleepData = MutableLiveData<List<CustomSleepData>>(arrayListOf())
    val sleepData: LiveData<List<CustomSleepData>> = mutableSleepData

    private val mutableBodyFatData = MutableLiveData<List<MemberBodyFatBean>>(arrayListOf())
    val bodyFatData: LiveData<List<MemberBodyFatBean>> = mutableBodyFatData

    private val mutableHrData = MutableLiveData<List<HealthHrCustomBean>>(arrayListOf())
    val hrData: LiveData<List<HealthHrCustomBean>> = mutableHrData

    private val mutableFatigueData = MutableLiveData<List<HealthCustomBean>>(arrayListOf())
    val fatigueData: LiveData<List<HealthCustomBean>> = mutableFatigueData


    /**
     * 查询成员血压列表
     */
    fun queryMemberBpData(userId: Int, memberId: Int) {
        viewModelScope.launch {
            val response = repo.queryMemberBpData(userId, memberId)
            when (response) {
                is Results.Success -> {
                    // Throws NullPointerException if the LiveData holds no value; the empty
                    // initial list normally keeps a value present.
                    val bpList = mutableBpData.value
                        ?: throw NullPointerException("MutableLiveData<${List::class.java}> not contain value.")
                    // The server payload is mapped to display beans and posted in one piece. A
                    // Failure or any other result leaves bpData as it was.
                    val serviceBpData = response.data.data
                    val list = DataIsolationManager.toBpCustomBeans(serviceBpData)
                    mutableBpData.postValue(list)
                }
                is Results.Failure -> {

                }
                else -> {}
            }
        }
    }

    /**
     * 查询成员血氧列表
     */
    fun queryMemberOxyData(userId: Int, memberId: Int, page: Int = 0) {
        viewModelScope.launch {
            val response = repo.queryMemberOxyData(userId, memberId, page)
            when (response) {
                is Results.Success -> {
                    val bpList = mutableOxyData.value
                        ?: throw NullPointerException("MutableLiveData<${List::class.java}> not contain value.")
                    // The payload is cast to SyncedOxyBean, so a payload of any other type throws
                    // ClassCastException here.
                    val syncedOxyBean = response.data.data as SyncedOxyBean
                    val list = DataIsolationManager.toOxyCustomBeans(syncedOxyBean.records)
                    // Page 0 starts the countdown at the server's page total, and any other page
                    // lowers it by one. With pages = 3: page 0 sets 3 and requests page 3; page 3
                    // sets 2 and requests page 2; page 2 sets 1, and no further page is requested.
                    if (page == 0) {
                        mPageIndex = (response.data.data as SyncedOxyBean).pages.toInt()
                    } else {
                        mPageIndex--
                    }

                    // After the first page reports N pages, pages N, N-1, ... 2 are each requested
                    // once in turn (page 0 is answered with page 1, so page 1 is not asked again);
                    // the shared mPageIndex is decremented per response, so a second query started
                    // before the chain ends would disturb the countdown.
                    if (mPageIndex > 1) {
                        queryMemberOxyData(userId, memberId, mPageIndex)
                    }

                    // Each response appends its page to the earlier ones, so observers end with
                    // the records of all pages.
                    mutableOxyData.value = if (page == 0) list else bpList + list
                }
                is Results.Failure -> {

                }
                else -> {}
            }
        }
    }

    /**
     * 查询成员手表亚健康数据
     */
    fun queryMemberWatchFatigueData(userId: Int, memberId: Int, current: Int = 1) {
        // The requested page is stored first, because both the repository call and the next-page
        // request read it from the shared field.
        watchFatigueIndex = current
        viewModelScope.launch {
            // A Failure or any other result adds nothing and requests no further page, so the
            // chain ends there.
            when (val response = repo.queryMemberWatchFatigueData(userId, memberId, watchFatigueIndex)) {
                is Results.Success -> {
                    val watchHrList = mutableFatigueData.value
                        ?: throw NullPointerException("MutableLiveData<${List::class.java}> not contain value.")
                    val fatigueList = response.data.data as SynceWatchFatigueBean
                    val records = fatigueList.records
                    // Page 1 starts a fresh list. Later pages copy the list already set, so
                    // results build up across the chain.
                    val newList = if (current == 1) ArrayList<HealthCustomBean>() else ArrayList(watchHrList)
                    // A non-empty page triggers a request for the next page, so paging ends only
                    // when the server returns an empty record list; each page is appended to the
                    // earlier ones and set (set, not posted, as for heart rate).
                    if (records.size > 0) {
                        watchFatigueIndex++
                        queryMemberWatchFatigueData(userId, memberId, watchFatigueIndex)
                    }

                    for (bpBean in records) {
                        // The fatigue value fills the three text slots of HealthCustomBean as
                        // strings and the last slot unconverted.
                        var healthCustomBean = HealthCustomBean(
                            bpBean.testTime,
                            bpBean.fatigue.toString(),
                            bpBean.fatigue.toString(),
                            bpBean.fatigue.toString(),
                            bpBean.fatigue
                        )
                        newList.add(healthCustomBean)
                    }
                    mutableFatigueData.value = newList
                }
                is Results.Failure -> {

                }
                else -> {}
            }
        }
    }

    /**
     * 查询成员手表心率数据
     */
    fun queryMemberWatchHrData(userId: Int, memberId: Int, current: Int = 1) {
        watchHrIndex = current
        viewModelScope.launch {
            // As with fatigue, a Failure or any other result stops the chain and leaves hrData
            // unchanged.
            when (val response = repo.queryMemberWatchHrData(userId, memberId, watchHrIndex)) {
                is Results.Success -> {
                    val watchHrList = mutableHrData.value
                        ?: throw NullPointerException("MutableLiveData<${List::class.java}> not contain value.")
                    // Cast of the payload; a payload that is not a SynceWatchHrBean throws
                    // ClassCastException.
                    val synceWatchHrBean = response.data.data as SynceWatchHrBean
                    val records = synceWatchHrBean.records
                    val newList = if (current == 1) ArrayList<HealthHrCustomBean>() else ArrayList(watchHrList)
                    // Paging continues until an empty page comes back; every page is appended to the
                    // earlier ones and set in turn, so observers end with all pages. Set, not
                    // posted (this runs on the main thread): the next page's answer may come back
                    // before a posted page is delivered, and its post would drop this page.
                    if (records.size > 0) {
                        watchHrIndex++
                        queryMemberWatchHrData(userId, memberId, watchHrIndex)
                    }

                    for (bpBean in records) {
                        // Average, minimum and maximum bpm become strings in that order, and the
                        // last slot is always 0f.
                        var healthHrCustomBean = HealthHrCustomBean(
                            bpBean.testTime,
                            bpBean.avgBpm.toString(),
                            bpBean.minBpm.toString(),
                            bpBean.maxBpm.toString(),
                            0f
                        )
                        newList.add(healthHrCustomBean)
                    }
                    mutableHrData.value = newList
                }
                is Results.Failure -> {

                }
                else -> {}
            }
        }
    }

    /**
     * 查询成员手表睡眠数据
     */
    fun queryMemberWatchSleepData(userId: Int, memberId: Int, current: Int = 1) {
        watchSleepIndex = current
        viewModelScope.launch {
            when (val response = repo.queryMemberWatchSleepData(userId, memberId, watchSleepIndex)) {
                is Results.Success -> {
                    // Read at response time, so it already holds the pages set by earlier
                    // responses in this chain.
                    val watchSleepList = mutableSleepData.value
                        ?: throw NullPointerException("MutableLiveData<${List::class.java}> not contain value.")
                    val synceWatchSleepBean = response.data.data as SynceWatchSleepBean
                    val records = synceWatchSleepBean.records
                    repo.saveUpdateWatchSleep(records)
                    // Records are saved through the repository before paging continues, so every
                    // fetched page is persisted and appended to the posted list.
                    if (records.isNotEmpty()) {
                        watchSleepIndex++
                        queryMemberWatchSleepData(userId, memberId, watchSleepIndex)
                    }
                    val newList = if (current == 1) ArrayList<CustomSleepData>() else ArrayList(watchSleepList)
                    // Start and end times are parsed with this pattern in the default locale and
                    // time zone, then cut to whole seconds by integer division. For example, 12
                    // 345 ms becomes 12 s.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val cal = Calendar.getInstance()
                    for (bpBean in records) {
                        // parse throws ParseException for text that does not match the pattern,
                        // which ends this coroutine with that exception.
                        cal.time = format.parse(bpBean.startTime)
                        val startTime = cal.timeInMillis / 1000

                        cal.time = format.parse(bpBean.endTime)
                        val endTime = cal.timeInMillis / 1000

                        // The account id is stored as text; startTime and endTime are the epoch
                        // seconds computed above.
                        var healthCustomBean = CustomSleepData(
                            bpBean.accountId.toString(),
                            bpBean.testTime,
                            bpBean.duration,
                            bpBean.score,
                            bpBean.dataType,
                            startTime,
                            endTime
                        )
                        newList.add(healthCustomBean)
                    }
                    // The whole accumulated list is re-sorted after each page, so it stays ordered
                    // latest end time first whatever the order of the pages.
                    sortSleepData(newList)
                    mutableSleepData.value = newList
                }
                is Results.Failure -> {

                }
                else -> {}
            }
        }
    }

    /**
     * 查询成员体脂体重数据
     */
    fun queryMemberBodyFatWeightData(userId: Int, memberId: Int, page: Int = 0) {
        viewModelScope.launch {
            when (val response = repo.queryMemberBodyFatWeightData(userId, memberId, page)) {
                is Results.Success -> {
                    val bodyFatList = mutableBodyFatData.value
                        ?: throw NullPointerException("MutableLiveData<${List::class.java}> not contain value.")
                    // Cast of the payload; a payload that is not a ServerBFBean throws
                    // ClassCastException.
                    val serverBf = response.data.data as ServerBFBean
                    val records = serverBf.records

                    // When the server reports pages = 1 (or 0), the counter is set at or below 1
                    // here, so the first response is the only one.
                    if (page == 0) {
                        bodyFatPageIndex = serverBf.pages.toInt()
                    } else {
                        bodyFatPageIndex--
                    }

                    // Same countdown as the oxygen query: page 0 seeds bodyFatPageIndex with the
                    // page total, later pages decrement it, and requests stop once it reaches 1.
                    if (bodyFatPageIndex > 1) {
                        queryMemberBodyFatWeightData(userId, memberId, bodyFatPageIndex)
                    }

                    // Mapping goes through DataIsolationManager, like the blood pressure and
                    // oxygen records.
                    val memberBodyFatBeans = DataIsolationManager.toMemberBodyFatBeans(records)
                    // Page 0 replaces the list, and every later page is added after what is
                    // already set.
                    mutableBodyFatData.value = if (page == 0) memberBodyFatBeans else bodyFatList + memberBodyFatBeans
                }
                is Results.Failure -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Orders sleep sessions by endTime, descending. It returns 1 when o1 ends earlier, -1 when o1
     * ends later, and 0 when they are equal. With end times 100 and 200 it returns 1, so 200 sorts
     * first.
     */
    private fun compareEndTime(o1: CustomSleepData, o2: CustomSleepData): Int {
        var returnVal = 0
        try {
            if (o1.endTime < (o2.endTime)) {
                returnVal = 1
            } else if (o1.endTime > (o2.endTime)) {
                returnVal = -1
            } else if (o1.endTime == (o2.endTime)) {
                returnVal = 0
            }
        } catch (e: Exception) {
            // Any exception is printed, and the pair is then treated as equal (0).
            e.printStackTrace()
        }
        // 按照时间降序
        return returnVal

    }

    // 睡眠排序
    fun sortSleepData(list: MutableList<CustomSleepData>) {
        //使用Collections的静态方法sort()实现排序的功能，并标明排序规则
        Collections.sort(list, object : Comparator<CustomSleepData> {    //匿名内部类
            // Delegates to compareEndTime. Collections.sort is stable, so sessions with equal end
            // times keep their insertion order.
            override fun compare(o1: CustomSleepData, o2: CustomSleepData): Int {
                return compareEndTime(o1, o2)
            }
        })
    }
}
