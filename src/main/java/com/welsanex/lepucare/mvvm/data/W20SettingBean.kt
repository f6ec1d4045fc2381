package com.welsanex.lepucare.mvvm.data

// W20设置项实体类
data class W20SettingBean (
        val autoBpFrequency: Int,
        val autoBpSwitch: Int,
        val autoHrFrequency: Int,
        val autoHrSwitch: Int,
        val autoSpo2Frequency: Int,
        val autoSpo2Switch: Int,
        val cardNum: String,
        val fwVersion: String,
        val handRaiseEndHour: Int,
        val handRaiseEndMin: Int,
        val handRaiseOnOff: Int,
        val handRaiseStartHour: Int,
        val handRaiseStartMin: Int,
        val hrAnalyseFrequency: Int,
        val hrAnalyseSwitch: Int,
        val hrMonitorSwitch: Int,
        val hrThresholdHigh: Int,
        val hrThresholdLow: Int,
        val iccid: String,
        val sportsHrHigh: Int,
        val sportsHrLow: Int
)
