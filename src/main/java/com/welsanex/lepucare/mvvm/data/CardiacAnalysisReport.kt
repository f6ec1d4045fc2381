package com.welsanex.lepucare.mvvm.data

//structure of cardiac report.
data class CardiacAnalysisReport(
        val  name:String,
        val  gender:String,//男女
        val  birthday:String,
        val  bloodPressurePiv:String,//血压
        val  systolicBloodPressure:String,//收缩压
        val  isSmoking:Boolean,//false代表不吸烟 true 代表吸烟
        val  isDiabetes:Boolean,//true 代表患过糖尿病\false 代表没患过
        val  measureTime:String,
        val  longTime:Int,
        val  averageOxygen:Int,
        val  minOxy:Int,//最低血氧
        val  averagePulseRate:Int,//平均心率
        val  numberAtrialFibrillations :Int,
        val  height:Int,//身高
        val  weight:Float,//体重
        val  fibrillationTimes:List<FibrillationTime>
)
