/*
 * Receives callbacks from the scale SDK's device manager and turns them into app state: connection
 * status, live weight frames, battery level and a full body-composition record. Status goes out in
 * three ways at once: the shared connectionState field in the companion, the LiveData fields
 * observed through this ViewModel, and LiveEventBus keys that other screens can observe without
 * holding the ViewModel. Weight frames come from onReceiveWeightData or from the weight step of
 * onReceiveMeasureStepData and go to weightLiveData and the dashboard key, and stabilized frames
 * also go to stabilizedWeightLiveData and relWeightDataKey. On the measure-over step, the weight
 * is recalculated with the default member's height, age and sex, most metrics are rounded to one
 * decimal and paired with a comma-separated range string, and the record is saved and announced
 * for upload. Most other delegate callbacks have empty bodies.
 */
package com.welsanex.lepucare.mvvm.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.galvilio.icdevicemanager.ICDeviceManagerDelegate
import cn.galvilio.icdevicemanager.manager.algorithms.ICBodyFatAlgorithmsImpl
import cn.galvilio.icdevicemanager.model.data.ICCoordData
import cn.galvilio.icdevicemanager.model.data.ICKitchenScaleData
import cn.galvilio.icdevicemanager.model.data.ICRulerData
import cn.galvilio.icdevicemanager.model.data.ICSkipData
import cn.galvilio.icdevicemanager.model.data.ICWeightCenterData
import cn.galvilio.icdevicemanager.model.data.ICWeightData
import cn.galvilio.icdevicemanager.model.data.ICWeightHistoryData
import cn.galvilio.icdevicemanager.model.device.ICDevice
import cn.galvilio.icdevicemanager.model.device.ICDeviceInfo
import cn.galvilio.icdevicemanager.model.device.ICUserInfo
import cn.galvilio.icdevicemanager.model.other.ICConstant

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem
import com.welsanex.lepucare.mvp.model.entity.LivenEventDevice
import com.welsanex.lepucare.mvvm.base.BaseViewModel
import com.welsanex.lepucare.mvvm.data.WeightData
import com.welsanex.lepucare.util.BindDeviceUtils
import com.welsanex.lepucare.util.CustomUtils
import com.welsanex.lepucare.util.LescaleBleUtils
import com.welsanex.lepucare.util.MemberUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Hilt creates the instance. Nothing shown here registers it with the device manager, so it
 * receives SDK events only after other code sets it as the delegate.
 */
@HiltViewModel
class WlbLEViewModel @Inject constructor() : BaseViewModel(), ICDeviceManagerDelegate {

    fun roundToOneDecimal(value: Double): Double {
        return String.format(Locale.US, "%.1f", value).toDouble()
    }

    companion object {
        /**
         * Event-bus keys. bluetoothStateKey carries the same 1 and 2 codes as connectionState,
         * dashboardDataKey carries every WeightData frame, and relWeightDataKey carries stabilized
         * weights and the finished BodyFatItem.
         */
        val bluetoothStateKey = "bluetooth_state"
        val dashboardDataKey = "f2_pro_dashboard_data"
        val relWeightDataKey = "f2_pro_rel_weight_data"
        /**
         * Lives in the companion, so all instances share it and callers can read it without one.
         * It is 0 until an event arrives, 1 after Bluetooth powers off or the device disconnects,
         * and 2 after a connect or any weight frame.
         */
        var connectionState = 0
    }

    /**
     * Starts at 0 and is only ever set to 1 here: on power-off, on weight frames, and on ADC or
     * heart-rate start. On its own it does not tell a powered-off adapter apart from a running
     * measurement.
     */
    var stateLiveData = MutableLiveData<Int>(0)

    val weightLiveData = MutableLiveData<WeightData>()
    /**
     * Read-only view of weightLiveData, for observers that must not push values.
     */
    val weightDataSource: LiveData<WeightData> = weightLiveData
    /**
     * Gets stabilized frames and, on measure-over, the final weight, by postValue or setValue
     * depending on which callback delivers it.
     */
    val stabilizedWeightLiveData: MutableLiveData<WeightData> = MutableLiveData()
    val batteryLiveData = MutableLiveData<Int>()

    /**
     * The init result is ignored. Connecting is started from onBleState and
     * onDeviceConnectionChanged instead.
     */
    override fun onInitFinish(bSuccess: Boolean) {
    }

    /**
     * When the adapter powers on, the bound device is reconnected. When it powers off, the
     * disconnected code 1 is published. Other adapter states change nothing.
     */
    override fun onBleState(state: ICConstant.ICBleState) {
        LogUtils.i("LescaleBle DMDelegate onBleState ICBleState ==", state)
        if (state == ICConstant.ICBleState.ICBleStatePoweredOn) {
            val currentDevice = BindDeviceUtils.findCurrentDevice()
            if (currentDevice != null) {
                // Does nothing if no device is bound, so a fresh install with no scale makes no
                // connection attempt.
                LescaleBleUtils.connectByMac(currentDevice.MacAddress)
            }
        } else if (state == ICConstant.ICBleState.ICBleStatePoweredOff) {
            // The bus, the shared field and stateLiveData all get 1, so every kind of observer
            // sees the adapter go down.
            LiveEventBus.get(bluetoothStateKey, Int::class.java).post(1)
            connectionState = 1
            stateLiveData.postValue(1)
        }
    }

    /**
     * Maps the SDK connect and disconnect states to the codes 2 and 1 on the shared field and the
     * bus. Any other state only logs and falls through to the connect request below.
     */
    override fun onDeviceConnectionChanged(device: ICDevice, state: ICConstant.ICDeviceConnectState) {
        LogUtils.i("ICDeviceConnectStateConnected", state)
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            connectionState = 2
            LiveEventBus.get(
                bluetoothStateKey,
                Int::class.java
            ).post(2)
            LogUtils.i("ICDeviceConnectStateConnected")
        } else if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected) {
            connectionState = 1
            LiveEventBus.get(
                bluetoothStateKey,
                Int::class.java
            ).post(1)
            LogUtils.i("ICDeviceConnectStateDisconnected")
        }
        // Runs after either branch and for any other state as well, so a connect by MAC is
        // requested whenever the device reports a change and has a non-null address.
        device.macAddr?.let { LescaleBleUtils.connectByMac(it) }
    }

    override fun onNodeConnectionChanged(
        device: ICDevice,
        nodeId: Int,
        state: ICConstant.ICDeviceConnectState
    ) {
    }

    override fun onReceiveBattery(device: ICDevice, battery: Int, ext: Any) {
        LogUtils.i("LescaleBle onReceiveBattery battery=$battery, ext= $ext")
        // setValue, unlike the postValue used in onReceiveMeasureStepData, requires the SDK to
        // call this on the main thread, because LiveData throws otherwise.
        batteryLiveData.value = battery
    }

    override fun onReceiveConfigWifiResult(device: ICDevice, state: ICConstant.ICConfigWifiState) {
    }

    override fun onReceiveCoordData(device: ICDevice, coordData: ICCoordData) {

    }

    override fun onReceiveDebugData(device: ICDevice, type: Int, obj: Any) {
    }

    override fun onReceiveDeviceInfo(device: ICDevice, deviceInfo: ICDeviceInfo) {
    }

    override fun onReceiveHR(device: ICDevice, hr: Int) {
    }

    override fun onReceiveHistorySkipData(device: ICDevice, skipData: ICSkipData) {
    }

    override fun onReceiveKitchenScaleData(
        device: ICDevice,
        kitchenScaleData: ICKitchenScaleData
    ) {
    }

    override fun onReceiveKitchenScaleUnitChanged(
        device: ICDevice,
        unit: ICConstant.ICKitchenScaleUnit
    ) {
    }

    /**
     * Handles the measurement phases the scale reports. Only the weight-frame and measure-over
     * steps read data, and both expect an ICWeightData. Start steps just set the bar state.
     */
    override fun onReceiveMeasureStepData(
        device: ICDevice,
        step: ICConstant.ICMeasureStep,
        data: Any
    ) {
        LogUtils.i(
            "LescaleBle onReceiveMeasureStepData device=" + device + " ICMeasureStep=" + step
        )
        when (step) {
            ICConstant.ICMeasureStep.ICMeasureStepMeasureWeightData -> {
                // The unchecked cast throws ClassCastException if the SDK sends any other payload
                // type for this step.
                val weightData = WeightData().setData(device, data as ICWeightData);
                LogUtils.i("data======", weightData.icWeightData)
                // Uses postValue, so this path works from a background thread. Several frames
                // posted before the main thread runs may merge into the last one.
                weightLiveData.postValue(weightData)
                LiveEventBus.get(dashboardDataKey, WeightData::class.java).post(weightData)
                stateLiveData.postValue(1)//bar的状态
                connectionState = 2
                LiveEventBus.get(bluetoothStateKey, Int::class.java).post(2)
                // Only stabilized frames reach stabilizedWeightLiveData and relWeightDataKey.
                // Fluctuating frames update only the live weight and the dashboard.
                if (weightData.isStabilized) {
                    LogUtils.i("S5 isStabilized MeasureOver")
                    stabilizedWeightLiveData.postValue(weightData)
                    LiveEventBus.get(relWeightDataKey, WeightData::class.java).post(weightData)
                }
            }
            ICConstant.ICMeasureStep.ICMeasureStepAdcStart -> {
                stateLiveData.postValue(1)//bar的状态
            }
            // ADC and heart-rate results are ignored. Impedance reaches the calculation only
            // through the ICWeightData of the measure-over step.
            ICConstant.ICMeasureStep.ICMeasureStepAdcResult -> {

            }
            ICConstant.ICMeasureStep.ICMeasureStepHrStart -> {
                stateLiveData.postValue(1)//bar的状态
            }
            ICConstant.ICMeasureStep.ICMeasureStepHrResult -> {
            }
            ICConstant.ICMeasureStep.ICMeasureStepMeasureOver -> {
                // The bare cast smart-casts data for the rest of the branch and throws if the
                // payload is not an ICWeightData.
                data as ICWeightData
                LogUtils.i("LescaleBle DMDelegate onReceiveMeasureStepData ICMeasureStepMeasureOver, ffmControl = ${data.ffmControl}")
                val weightData1 = WeightData().setData(device, data)
                LogUtils.i("WlDashboardFragment ICMeasureStepMeasureOver, weightData = ${weightData1.hashCode()}")
                // Posted before the body-fat calculation, so observers get the final weight even
                // if a later step throws.
                stabilizedWeightLiveData.postValue(weightData1)

                val currentUser = MemberUtil.getDefaultMember()
                LogUtils.i("currUser=====" + currentUser)
                var icUserInfo = ICUserInfo()
                // Height, age and sex are taken from the member only when all three are present.
                // Otherwise height and age stay 0, and icUserInfo.sex is left at whatever
                // ICUserInfo holds by default.
                if (currentUser.Height.isNotEmpty() && currentUser.getFatScaleAge() != null) {
                    if (currentUser.Sex != null) {
                        // Height must hold a whole-number string. A value such as "170.5" makes
                        // toInt throw NumberFormatException.
                        icUserInfo.height = currentUser.Height.toInt()
                        icUserInfo.age = currentUser.getFatScaleAge()
                        if (currentUser.Sex == "1") {
                            icUserInfo.sex = ICConstant.ICSexType.ICSexTypeMale
                        } else {
                            icUserInfo.sex =
                                ICConstant.ICSexType.ICSexTypeFemal
                        }
                    } else {
                        icUserInfo.height = 0
                        icUserInfo.age = 0
                        // This writes "1" into the member object itself, not into icUserInfo, so
                        // the sex used for the ranges below still comes from icUserInfo.
                        currentUser.Sex = "1"
                    }
                } else {
                    icUserInfo.height = 0
                    icUserInfo.age = 0
                    currentUser.Sex = "1"
                }

                // Fixed to kilograms, so result.weight_kg and every formula below work in kg
                // whatever unit the scale shows.
                icUserInfo.weightUnit = ICConstant.ICWeightUnit.ICWeightUnitKg
                icUserInfo.peopleType = ICConstant.ICPeopleType.ICPeopleTypeNormal

                LogUtils.i(
                    "icUserInfo======" + icUserInfo.sex,
                    icUserInfo.height.toString(),
                    icUserInfo.age.toString()
                )
                LogUtils.i("result======" + weightData1.weightData)
                // Recomputes all body metrics from the measured weight and impedance in
                // weightData1 with this user profile. Every field of result used below comes from
                // this call.
                val result = ICBodyFatAlgorithmsImpl.shared()
                    .reCalcBodyFatWithWeightData(weightData1.getWeightData(), icUserInfo)

                val bodyFat: BodyFatItem = BodyFatItem()
                // The BMI range is a fixed string that does not depend on sex, age or height.
                bodyFat.bmi = roundToOneDecimal(result.bmi)
                bodyFat.bmiRange =
                    "0,18.5,25,30,42"
                bodyFat.weight = roundToOneDecimal(result.weight_kg)
                bodyFat.score = result.bodyScore
                // Height is rounded to metres first, then each BMI cut-off (18.5, 24, 28) is
                // multiplied by height squared. For 172 cm: 1.7 m gives 2.89, so the range is
                // "0,53.5,69.4,80.9". A height of 0 gives "0,0.0,0.0,0.0".
                val matchHeightM = roundToOneDecimal(icUserInfo.height / 100.0)
                val weightLowRange = roundToOneDecimal(18.5 * matchHeightM * matchHeightM)
                val weightNormalRange = roundToOneDecimal(24 * matchHeightM * matchHeightM)
                val weightHyperRange = roundToOneDecimal(28 * matchHeightM * matchHeightM)
                bodyFat.weightRange =
                    "0,$weightLowRange,$weightNormalRange,$weightHyperRange"
                bodyFat.ageOfBody = result.physicalAge
                // Lean mass is the weight minus its fat share. For example, 70 kg at 20 % fat
                // gives 70 × 0.8 = 56.0.
                bodyFat.fatFreeBodyWeight =
                    roundToOneDecimal(result.weight_kg * (1 - result.bodyFatPercent / 100))
                // The body-age band runs from the member's age to ten years above it. Age 30 gives
                // "0,30,40".
                val rankTwoAge: Int = currentUser.getFatScaleAge() + 10
                bodyFat.ageOfBodyRange =
                    "0," + currentUser.getFatScaleAge() + "," + rankTwoAge
                //到时候把返回的date对象，进行转换，转换成我们需要的
                @SuppressLint("SimpleDateFormat") val simpleDataFormat: SimpleDateFormat =
                    CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss")
                // result.time is treated as seconds and scaled to milliseconds. The formatted
                // string has one-second resolution and also serves as part of the save key below.
                val date = TimeUtils.date2String(Date(result.time * 1000), simpleDataFormat)
                bodyFat.MeasureTime = date
                bodyFat.ratioOfFat = roundToOneDecimal(result.bodyFatPercent)
                // Fat-percentage bands depend on sex and age. Ages 0 to 17 leave ratioOfFatRange
                // unassigned, and any sex other than male, including the missing-profile default,
                // takes the female table.
                if (icUserInfo.sex == ICConstant.ICSexType.ICSexTypeMale) {
                    when (icUserInfo.age) {
                        in 0..17 -> {
                        }
                        in 18..39 -> {
                            bodyFat.ratioOfFatRange =
                                "5,10,16,21,26,100"
                        }
                        in 40..59 -> {
                            bodyFat.ratioOfFatRange =
                                "5,11,17,22,27,100"
                        }
                        else -> {
                            bodyFat.ratioOfFatRange =
                                "5,13,19,24,29,100"
                        }
                    }
                } else {
                    when (icUserInfo.age) {
                        in 0..17 -> {
                        }
                        in 18..39 -> {
                            bodyFat.ratioOfFatRange =
                                "5,20,27,34,39,100"
                        }
                        in 40..59 -> {
                            bodyFat.ratioOfFatRange =
                                "5,21,28,35,40,100"
                        }
                        else -> {
                            bodyFat.ratioOfFatRange =
                                "5,22,29,36,41,100"
                        }
                    }
                }
                bodyFat.ratioOfSubcutaneousFat =
                    roundToOneDecimal(result.subcutaneousFatPercent)
                // Subcutaneous-fat bands depend only on sex. The visceral-fat range below is the
                // same for everyone.
                if (icUserInfo.sex == ICConstant.ICSexType.ICSexTypeMale) {
                    bodyFat.ratioOfSubcutaneousFatRange =
                        "0,7,15,100"
                } else {
                    bodyFat.ratioOfSubcutaneousFatRange =
                        "0,1,17,100"
                }
                bodyFat.levelOfVisceralFat =
                    roundToOneDecimal(result.visceralFat)
                bodyFat.levelOfVisceralFatRange =
                    "1,10,15,100"
                // Muscle weight is derived from the percentage. For example, 70 kg at 40 % gives
                // 28.0. weightOfFat below reuses this rounded value.
                bodyFat.weightOfMuscle =
                    roundToOneDecimal(result.weight_kg * result.musclePercent / 100)


                LogUtils.i("bodyFat.weightOfMuscle=====" + bodyFat.weightOfMuscle)
                if (icUserInfo.sex == ICConstant.ICSexType.ICSexTypeMale) {
                    // Muscle bands are chosen by height in whole centimetres. Males split at 160
                    // and 170, females at 150 and 160, and heights above the last bound take the
                    // else band.
                    if (icUserInfo.height in 0..160) {
                        bodyFat.weightOfMuscleRange = "0,38.5,46.5"

                    } else if (icUserInfo.height in 161..170) {
                        bodyFat.weightOfMuscleRange = "0,44,52.4"
                    } else {
                        bodyFat.weightOfMuscleRange = "0,49.4,59.4"
                    }

                } else {
                    if (icUserInfo.height in 0..150) {
                        bodyFat.weightOfMuscleRange = "0,21.9,34.7"
                    } else if (icUserInfo.height in 151..160) {
                        bodyFat.weightOfMuscleRange = "0,32.9,37.5"
                    } else {
                        bodyFat.weightOfMuscleRange = "0,36.5,42.5"
                    }
                }

                bodyFat.bmr = roundToOneDecimal(result.bmr.toDouble())
                // The middle value of the BMR range is a linear formula in the rounded weight,
                // chosen by sex and age bracket, while the bounds come from the algorithm. A male
                // aged 25 weighing 70.0 kg gets 15.3 × 70 + 679 = 1750.0.
                if (icUserInfo.sex == ICConstant.ICSexType.ICSexTypeMale) {
                    when (icUserInfo.age) {
                        in 0..2 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${(60.9 * bodyFat.weight - 54)},${result.bmrMax}"
                        }
                        in 3..9 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${(22.7 * bodyFat.weight + 495)},${result.bmrMax}"
                        }
                        in 10..17 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${17.5 * bodyFat.weight + 651},${result.bmrMax}"
                        }
                        in 18..29 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${(15.3 * bodyFat.weight + 679)},${result.bmrMax}"
                        }
                        else -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${(11.6 * bodyFat.weight + 879)},${result.bmrMax}"
                        }
                    }
                } else {
                    when (icUserInfo.age) {
                        in 0..2 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${61 * bodyFat.weight - 51},${result.bmrMax}"
                        }
                        in 3..9 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${22.5 * bodyFat.weight + 499},${result.bmrMax}"
                        }
                        in 10..17 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${12.2 * bodyFat.weight + 746},${result.bmrMax}"
                        }
                        in 18..29 -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${14.7 * bodyFat.weight + 496},${result.bmrMax}"
                        }
                        else -> {
                            bodyFat.bmrRange =
                                "${result.bmrMin},${8.7 * bodyFat.weight + 820},${result.bmrMax}"
                        }
                    }
                }
                //解决精度问题,规范为一位小数
                val roundOut = bodyFat.bmrRange.split(",")[1].toDouble()
                // The middle value is parsed back out of the string and rebuilt rounded, which
                // removes floating-point tails such as 1071.0000000000002. The split relies on
                // bmrMin printing without a comma.
                bodyFat.bmrRange =
                    "${result.bmrMin},${roundToOneDecimal(roundOut)},${result.bmrMax}"


                bodyFat.weightOfBone = roundToOneDecimal(result.boneMass)
                if (icUserInfo.sex == ICConstant.ICSexType.ICSexTypeMale) {
                    // Weights up to 59 kg take the lightest band, up to 75 kg the middle band,
                    // and heavier weights fall to else, the heaviest band.
                    when (result.weight_kg) {
                        in 0.0..59.0 -> {
                            // Because when takes the first matching branch, exactly 59.0 kg lands
                            // here and not in the overlapping 59.0..75.0 band. Exactly 75.0 kg
                            // takes the middle band.
                            bodyFat.weightOfBoneRange = "0,2.4,2.6,5"
                        }
                        in 59.0..75.0 -> {
                            bodyFat.weightOfBoneRange = "0,2.8,3.0,5"
                        }
                        else -> {
                            bodyFat.weightOfBoneRange = "0,3.1,3.3,5"
                        }
                    }
                } else {
                    when (result.weight_kg) {
                        in 0.0..59.0 -> {
                            bodyFat.weightOfBoneRange = "0,1.7,1.9,5"
                        }
                        in 59.0..75.0 -> {
                            bodyFat.weightOfBoneRange = "0,2.1,2.3,5"
                        }
                        else -> {
                            bodyFat.weightOfBoneRange = "0,2.4,2.6,5"
                        }
                    }
                }

                // Water bands depend only on sex, and the protein range below is fixed for
                // everyone.
                bodyFat.ratioOfWater = roundToOneDecimal(result.moisturePercent)
                if (icUserInfo.sex == ICConstant.ICSexType.ICSexTypeMale) {
                    bodyFat.ratioOfWaterRange = "0,55,65,110"
                } else {
                    bodyFat.ratioOfWaterRange = "0,45,60,110"
                }

                bodyFat.ratioOfProtein =
                    roundToOneDecimal(result.proteinPercent)
                bodyFat.ratioOfProteinRange =
                    "0,16,20,100"

                bodyFat.ratioOfSkeletalMuscle = roundToOneDecimal(result.smPercent)
                if (icUserInfo.sex == ICConstant.ICSexType.ICSexTypeMale) {
                    // These bands are split with strict less-than, so a 160 cm male takes the
                    // middle band here, while the muscle-weight bands above put 160 cm in the
                    // lowest band.
                    if (icUserInfo.height < 160) {
                        bodyFat.ratioOfSkeletalMuscleRange =
                            "0,21.2,26.6,200"
                    } else if (icUserInfo.height < 170) {
                        bodyFat.ratioOfSkeletalMuscleRange =
                            "0,24.8,34.6,200"
                    } else {
                        bodyFat.ratioOfSkeletalMuscleRange =
                            "0,29.6,43.2,200"
                    }
                } else {
                    if (icUserInfo.height < 150) {
                        bodyFat.ratioOfSkeletalMuscleRange =
                            "0,16,20.6,200"
                    } else if (icUserInfo.height < 160) {
                        bodyFat.ratioOfSkeletalMuscleRange =
                            "0,18,23.7,200"
                    } else {
                        bodyFat.ratioOfSkeletalMuscleRange =
                            "0,22.1,30.3,200"
                    }
                }

                // Fat weight is whatever remains after bone and muscle. For example, 70 - 3.0 -
                // 28.0 gives 39.0.
                bodyFat.weightOfFat =
                    roundToOneDecimal(result.weight_kg - result.boneMass - bodyFat.weightOfMuscle)
                // Milliseconds, matching the Date built for MeasureTime above.
                bodyFat.timeStamp = (result.time * 1000)
                bodyFat.deviceType = "44"
                bodyFat.localDeviceType = "44"
                // The member's family id and user id, together with MeasureTime, form the key that
                // saveOrUpdate matches on. Two measurements by the same member in the same second
                // therefore update one row.
                bodyFat.fatLable = currentUser.FamilyID
                bodyFat.masterUserId = currentUser.UserID
                LogUtils.i("bodyFat=====" + bodyFat)
                //按用户、成员和测量时间确定不重复的数据，保存或者更新数据
                bodyFat.saveOrUpdate(
                    "masterUserId= ? and fatLable=? and MeasureTime=?", currentUser.UserID,
                    currentUser.FamilyID, bodyFat.MeasureTime
                )
                //保存上传
                LiveEventBus.get(relWeightDataKey, BodyFatItem::class.java).post(bodyFat)
                // relWeightDataKey now carries a BodyFatItem, while elsewhere it carries
                // WeightData, so observers of that key can get either type. The upload event uses
                // the same 44 as deviceType.
                LiveEventBus.get<LivenEventDevice>("upload_body_fat_data").post(LivenEventDevice(44))
            }
            else -> {}
        }
    }

    /**
     * These callbacks, down to the end of the class, are empty except onReceiveWeightData, so
     * RSSI, ruler, skip, upgrade, user-info, weight-center, history and unit events from the SDK
     * are dropped.
     */
    override fun onReceiveRSSI(device: ICDevice, rssi: Int) {
    }

    override fun onReceiveRulerData(device: ICDevice, rulerData: ICRulerData) {
    }

    override fun onReceiveRulerHistoryData(device: ICDevice, rulerData: ICRulerData) {
    }

    override fun onReceiveRulerMeasureModeChanged(
        device: ICDevice,
        mode: ICConstant.ICRulerMeasureMode
    ) {
    }

    override fun onReceiveRulerUnitChanged(
        device: ICDevice,
        unit: ICConstant.ICRulerUnit
    ) {
    }

    override fun onReceiveSkipData(device: ICDevice, skipData: ICSkipData) {
    }

    override fun onReceiveUpgradePercent(
        device: ICDevice,
        status: ICConstant.ICUpgradeStatus,
        percent: Int
    ) {
    }


    override fun onReceiveUserInfo(device: ICDevice, userInfo: ICUserInfo) {
    }

    override fun onReceiveWeightCenterData(
        device: ICDevice,
        weightCenterData: ICWeightCenterData
    ) {
    }


    /**
     * Publishes a weight frame to the same streams as the weight step of onReceiveMeasureStepData,
     * but with setValue. It must therefore be called on the main thread, and each frame reaches
     * observers at once without merging.
     */
    override fun onReceiveWeightData(device: ICDevice, weightData: ICWeightData) {
        LogUtils.i("LescaleBle onReceiveWeightData device=$device")
        val data: WeightData = WeightData().setData(device, weightData)
        weightLiveData.value = data
        stateLiveData.value = (1)//bar的状态
        connectionState = 2
        LiveEventBus.get(
            bluetoothStateKey,
            Int::class.java
        ).post(2)
        LiveEventBus.get(dashboardDataKey, WeightData::class.java).post(data)

        // Only a stabilized frame updates stabilizedWeightLiveData and relWeightDataKey. This path
        // never starts the body-fat calculation, which runs only on the measure-over step.
        if (data.isStabilized) {
            LogUtils.i("S5 isStabilized MeasureOver")
            stabilizedWeightLiveData.value = data
            LiveEventBus.get(relWeightDataKey, WeightData::class.java).post(data)
        }

    }

    override fun onReceiveWeightHistoryData(device: ICDevice, data: ICWeightHistoryData) {

    }

    /**
     * A unit change reported by the scale is ignored. The body-fat recalculation always asks for
     * kilograms.
     */
    override fun onReceiveWeightUnitChanged(
        device: ICDevice,
        unit: ICConstant.ICWeightUnit
    ) {


    }

}
