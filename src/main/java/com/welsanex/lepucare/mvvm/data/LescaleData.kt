/*
 * Holds one body-composition scale reading as a flat mutable record: weight in several units,
 * body-fat and muscle results, their standard values and min/max ranges, per-limb fat and muscle,
 * raw impedance values, device and user identity, and upload flags. No property is computed from
 * another. When one unit form of a value changes, the caller has to update its companions too.
 * Fields marked with Realm's @Ignore are kept out of what Realm stores. ceil rounds a float to one
 * decimal place, fix2Int builds on ceil to return that value counted in tenths as an Int, and
 * toString renders the fields as a single line of text.
 */
package com.welsanex.lepucare.mvvm.data

import io.realm.annotations.Ignore

/**
 * Every property is a var with a default value, so an instance can be created with no arguments
 * and filled in field by field. The class is open, so it can be subclassed.
 */
open class LescaleData {
    var time: Long = 0
    var isStabilized = false //256返回数据，判断体脂有没有完全测量
    /**
     * weightG and weightKg are separate stored fields, as are weightLb, weightSt and weightStLb
     * below. Nothing in this class converts between them, so code that sets one unit must set the
     * others to keep them consistent.
     */
    var weightG = 0 //返回体重，单位g
    var weightKg = 0.0 //返回体重，单位公斤kg
    var weightLb //体重，单位LB
            = 0.0
    var weightSt //体重，单位ST
            = 0
    var weightStLb //体重，单位stlb
            = 0.0
    /**
     * The three precision fields and the two ScaleDivision fields that follow carry matching
     * comment text, but they are independent Ints with no link in this class.
     */
    var precisionKg //公斤精确度 1or5or10or50
            = 0
    var precisionLb //磅精确度 1or5or10or50
            = 0
    var precisionStLb //st:lb精确度 1or5or10or50
            = 0
    var kgScaleDivision //公斤精确度 1or5or10or50
            = 0
    var lbScaleDivision //磅精确度 1or5or10or50
            = 0
    var temperature = 0.0 //温度
    var isSupportHR = false //是否支持HR
    var hr = 0 //心率
    var bmi //bmi
            = 0.0
    var bodyFatPercent //体脂率 正常返回1位小数，秤显示0位小数
            = 0.0
    var subcutaneousFatPercent //皮下脂肪率 正常返回1位小数，秤未显示皮下脂肪率
            = 0.0
    var visceralFat //内脏脂肪等级 正常返回1位小数，秤未显示内脏脂肪等级
            = 0.0
    var musclePercent //肌肉率 正常返回1位小数，秤未显示肌肉率
            = 0.0
    var bmr = 0 //（int）基础代谢 秤-30返回-1，小于0不显示。
    var boneMass //骨量 正常返回1位小数，秤返回0表示不显示骨量。
            = 0.0
    var moisturePercent //水分 正常返回1位小数，秤返回0不显示。
            = 0.0
    var physicalAge //身体年龄 正常返回1位小数，当713协议实测体重为0时，秤返回为0时，表示不显示（此处同app同步）。
            = 0.0
    var proteinPercent //蛋白率 正常返回1位小数，秤显示0位小数
            = 0.0
    var smPercent //去骨骼肌 正常返回1位小数，秤未显示
            = 0.0
    var electrode //电极数
            = 4
    var bodyScore //身体评分 正常返回1位小数，当713协议实测体重为0时，秤返回为0时，表示不显示（此处同app同步）。
            = 0.0
    var bodyType //身体类型
            = 0
    var targetBodyfatMass //减脂目标值
            = 0.0
    var targetSMMMass //增肌目标值
            = 0.0
    var state = 0x00 //体重状态值 （0:标准 1：理想 2：偏瘦 3：偏胖 4：肥胖）
    /**
     * imp through imp5 are stored apart from impendences0 through impendences9 further down, and
     * this class copies no value between the two sets.
     */
    var imp //阻抗(初级) 正常返回0位小数, 体脂功能返回数组的第0位（数组为0个，不返回）
            = 0.0
    var imp2 //阻抗(小腿) 正常返回0位小数, 体脂功能返回数组的第1位（数组为0、1个，不返回）
            = 0.0
    var imp3 //阻抗(大腿) 正常返回0位小数, 体脂功能返回数组的第2位（数组为0、1、2个，不返回）
            = 0.0
    var imp4 //阻抗(小臂) 正常返回0位小数, 体脂功能返回数组的第3位（数组为0、1、2、3个，不返回）
            = 0.0
    var imp5 //阻抗(大臂) 正常返回0位小数, 体脂功能返回数组的第4位（数组为0、1、2、3、4个，不返回）
            = 0.0
    var targetWeight //体标值
            = 0.0
    /**
     * The Lb and StLb companions of numeric fields are Strings meant for display. Pound forms
     * default to "0.0" and stone:pound forms to "0:0", a colon-separated pair. None of them is
     * derived from the Double field beside it.
     */
    var targetWeightLb //体标值用于显示
            = "0.0"
    var targetWeightStLb //体标值用于显示
            = "0:0"
    var correctMeasurement //修正测量 1：表示体重有跳动，返回0：表示体重稳定
            = "1"
    var bfmControl //体脂目标值 正常返回1位小数，体脂功能返回0值
            = 0.0
    var bfmControlLb //磅体脂目标值 正常返回1位小数，体脂功能返回0值
            = "0.0"
    var bfmControlStLb //st:lb体脂目标值
            = "0:0"
    var ffmControl = 0.0
    var ffmControlLb //除脂体重目标值 正常返回1位小数，体脂功能返回0值
            = "0.0"
    var ffmControlStLb //st:lb除脂体重目标值
            = "0:0"
    var weightControl //体重控制量
            = 0.0
    var weightControlLb //磅体重控制量(单位不要变)
            = "0.0"
    var weightControlStLb //(ST:LB单位) 体重控制量 (单位不要变)
            = "0:0"
    var weightStandard //标准体重
            = 0.0
    var weightStandardLb //磅标准体重(单位不要变)
            = "0.0"
    var weightStandardStLb //(ST:LB单位) 标准体重 (单位不要变)
            = "0:0"
    var bfmStandard //标准体脂
            = 0.0
    var bfmStandardLb //用于显示标准体脂，磅显示(单位不要变)
            = "0.0"
    var bfmStandardStLb //用于显示标准体脂，st:lb显示 (单位不要变)
            = "0:0"
    var bmiStandard //标准BMI
            = 0.0
    var smmStandard //标准肌肉量
            = 0.0
    var smmStandardLb //磅标准肌肉量(单位不要变)
            = "0.0"
    var smmStandardStLb //(ST:LB单位) 标准肌肉量(单位不要变)
            = "0:0"
    var ffmStandard //标准除脂体重
            = 0.0
    var ffmStandardLb //磅标准除脂体重(单位不要变)
            = "0.0"
    var ffmStandardStLb //(ST:LB单位) 标准除脂体重(单位不要变)
            = "0:0"
    var bfpStandard //标准体脂率
            = 0.0
    var bmrStandard //标准基础代谢能
            = 0
    var bmiMax //体质指数 最大值
            = 0.0
    var bmiMin //体质指数 最小值
            = 0.0
    var bfmMax //体脂 最大值
            = 0.0
    var bfmMin //体脂 最小值
            = 0.0
    var bfpMax //身体成分 体脂肪率最大值
            = 0.0
    var bfpMin //身体成分 体脂肪率最小值
            = 0.0
    var weightMax //体重 （体重控制）最大值 ※接口不支持，但秤的显示效果还是固定的，建议app页面无须显示最大值、最小值
            = 0.0
    var weightMin //体重 （体重控制）最小值
            = 0.0
    var smmMax //骨骼肌最大值
            = 0.0
    var smmMin //骨骼肌最小
            = 0.0
    var boneMax //骨量最大值
            = 0.0
    var boneMin //骨量最小值
            = 0.0
    var bmrMax //（int）基础代谢 最大值
            = 0
    var bmrMin //（int）基础代谢 最小值
            = 0
    var waterMassMax //水分-最大
            = 0.0
    var waterMassMin //水分-最小
            = 0.0
    var proteinMassMax //蛋白质-最大
            = 0.0
    var proteinMassMin //蛋白质-最小
            = 0.0
    var muscleMassMax //肌肉-最大
            = 0.0
    var muscleMassMin //肌肉-最小
            = 0.0
    var smi //四肢肌肉分布值
            = 0.0
    var obesityDegree //肥胖度 正负不影响显示。相对于标准体质的肥胖或偏瘦程度。120% 但标准bmi是18.5，小于18.5类比是-20%
            = 0
    /**
     * leftArm through allBody are kept apart from the matching Kg, Lb and StLb fields that follow,
     * and no code here relates one to the other.
     */
    var leftArm //左手脂肪
            = 0.0
    var rightArm //右手脂肪
            = 0.0
    var leftLeg //左腿脂肪
            = 0.0
    var rightLeg //右腿脂肪
            = 0.0
    var allBody //躯干脂肪
            = 0.0
    var leftArmKg //左手脂肪 kg
            = 0.0
    var leftArmLb //左手脂肪 磅左右手、躯干、左右小腿脂肪释义同身体成分
            = "0.0"
    var leftArmStLb //左手脂肪st:lb 左右手、躯干、左右小腿脂肪释义同身体成分
            = "0:0"
    var rightArmKg //右手脂肪 kg
            = 0.0
    var rightArmLb //右手脂肪 磅
            = "0.0"
    var rightArmStLb //右手脂肪st:lb
            = "0:0"
    var leftLegKg //左腿脂肪 kg
            = 0.0
    var leftLegLb //左腿脂肪 磅
            = "0.0"
    var leftLegStLb //左腿脂肪st:lb
            = "0:0"
    var rightLegKg //右腿脂肪 kg
            = 0.0
    var rightLegLb //右腿脂肪 磅
            = "0.0"
    var rightLegStLb //右腿脂肪st:lb
            = "0:0"
    var allBodyKg //躯干脂肪 kg
            = 0.0
    var allBodyLb //躯干脂肪 磅
            = "0.0"
    var allBodyStLb //躯干脂肪st:lb
            = "0:0"
    /**
     * The muscle fields repeat the fat layout: a plain Double per segment, then a Kg Double plus
     * Lb and StLb display strings. No value is derived from another.
     */
    var leftArmMuscle //左手肌肉
            = 0.0
    var rightArmMuscle //右手肌肉
            = 0.0
    var leftLegMuscle //左腿肌肉
            = 0.0
    var rightLegMuscle //右腿肌肉
            = 0.0
    var allBodyMuscle //躯干肌肉
            = 0.0
    var leftArmMuscleKg //左手肌肉 kg
            = 0.0
    var leftArmMuscleLb //左手肌肉 磅
            = "0.0"
    var leftArmMuscleStLb //左手肌肉 st:lb
            = "0:0"
    var rightArmMuscleKg //右手肌肉 kg
            = 0.0
    var rightArmMuscleLb //右手肌肉 磅
            = "0.0 "
    var rightArmMuscleStLb //右手肌肉 st:lb
            = "0:0"
    var leftLegMuscleKg //左腿肌肉 kg
            = 0.0
    var leftLegMuscleLb //左腿肌肉 磅
            = "0.0"
    var leftLegMuscleStLb //左腿肌肉 st:lb
            = "0:0"
    var rightLegMuscleKg //右腿肌肉 kg
            = 0.0
    var rightLegMuscleLb //右腿肌肉 磅
            = "0.0"
    var rightLegMuscleStLb //右腿肌肉 st:lb用于显示
            = "0:0"
    var allBodyMuscleKg //躯干肌肉 kg
            = 0.0
    var allBodyMuscleLb //躯干肌肉 磅
            = "0.0 "
    var allBodyMuscleStLb //躯干肌肉 st:lb
            = "0:0"
    var dataCalcType //数据计算类型
            = 0
    var bfaType = 6 //根据服务器返回
    var impendenceType //计算阻抗低频高频0:低频1:高频2:...
            = 0
    var impendenceProperty //电极数量
            = 0
    var impendences0 = 0.0
    var impendences1 = 0.0
    var impendences2 = 0.0
    var impendences3 = 0.0
    var impendences4 = 0.0
    var impendences5 = 0.0
    var impendences6 = 0.0
    var impendences7 = 0.0
    var impendences8 = 0.0
    var impendences9 = 0.0
    /**
     * Identity fields are non-null Strings that default to empty, so they never hold null. age and
     * gender are Strings as well, not numbers.
     */
    var deviceName = ""
    var macAddress = ""
    var userId = ""
    var member = ""
    var memberId = ""
    /**
     * Upload, read and delete state are independent Booleans, and this class does not enforce any
     * combination of them.
     */
    var isUploaded = false
    var isUploading = false
    var isRead = false
    var isDelete = false
    var gender = ""
    var age = ""
    var bodyFatId = ""
    var deviceSn = ""
    /**
     * deviceType is the only identity String with a non-empty default.
     */
    var deviceType = "45"
    var isGoogleFitUploaded = false
    var isManuallyAdd = false
    var isFitbitUploaded = false
    var heartIndex = ""
    var babyFlag = 0 //Baby:1 not baby:0 null:-1
    @Ignore
    var isSelect = false
    @Ignore
    var isContraction = true
    @Ignore
    var intentType = false
    @Ignore
    var max = ""
    @Ignore
    var avg = ""
    @Ignore
    var min = ""
    @Ignore
    var startDate = ""
    @Ignore
    var endDate = ""
    @Ignore
    var branchCode = ""


    /**
     * Rounds d to one decimal place. It takes the fractional part, scales it to tenths, rounds
     * that, and adds the result back onto floor(d). A tenths value whose remainder is above 0.5
     * rounds up, while exactly 0.5 rounds down. For example, 72.96 gives tenths of about 9.6,
     * which rounds to 10 and carries over, giving 72 + 1.0 = 73.0.
     */
    fun ceil(d: Float): Float {     //小数点后保留1位
        // Kotlin's float % keeps the sign of the dividend, so a negative d yields a negative
        // remainder. Adding 1 shifts it into [0, 1) to match the floor used at the end. For d =
        // -1.25, the remainder -0.25 becomes 0.75.
        var `val` = d % 1.0f
        if (`val` != 0.0f && Math.signum(`val`) != Math.signum(1.0f)) {
            `val` += 1.0f
        }
        val tens = 10.0f
        val mod_ret = `val` * tens
        var fraction = mod_ret % 1.0f
        if (fraction != 0.0f && Math.signum(fraction) != Math.signum(1.0f)) {
            fraction += 1.0f
        }
        val round_ret: Float
        // Rounding uses a strict greater-than. For d = -1.25, the tenths value 7.5 stays at 7,
        // floor gives -2, and the result is -1.3.
        round_ret = if (fraction > 0.5f) {
            (mod_ret + 1).toInt().toFloat()
        } else {
            mod_ret.toInt().toFloat()
        }
        // The integer part comes from flooring d, matching the shifted fraction above, and is then
        // added to the rounded tenths. For example, 72 + 4 / 10 = 72.4.
        return Math.floor(d.toDouble()).toInt() + round_ret / tens
    }

    /**
     * Returns v counted in tenths as an Int, after rounding with ceil. For example, 72.36 rounds
     * to 72.4, which becomes 724.
     */
    fun fix2Int(v: Float): Int {
        var vv = v
        vv = ceil(vv) * 10
        // toInt truncates, so a float product that lands just below a whole number, such as
        // 723.9999 instead of 724, would lose a unit here.
        var vvv = (vv).toInt()
        val t = vv - vvv
        // This restores that lost unit whenever the dropped fraction is at least 0.99. In the
        // example above, the remainder 0.9999 bumps 723 up to 724.
        if (t >= 0.99f) {
            vvv++
        }
        return vvv
    }



    override fun toString(): String {
        return "LescaleData(" +
                "time=$time, isStabilized=$isStabilized, weightG=$weightG, " +
                "weightKg=$weightKg, weightLb=$weightLb, weightSt=$weightSt, " +
                "weightStLb=$weightStLb, precisionKg=$precisionKg, precisionLb=$precisionLb, " +
                "precisionStLb=$precisionStLb, kgScaleDivision=$kgScaleDivision, " +
                "lbScaleDivision=$lbScaleDivision, temperature=$temperature, " +
                "isSupportHR=$isSupportHR, hr=$hr, bmi=$bmi, bodyFatPercent=$bodyFatPercent, " +
                "subcutaneousFatPercent=$subcutaneousFatPercent, visceralFat=$visceralFat, " +
                "musclePercent=$musclePercent, bmr=$bmr, boneMass=$boneMass, " +
                "moisturePercent=$moisturePercent, physicalAge=$physicalAge, " +
                "proteinPercent=$proteinPercent, smPercent=$smPercent, electrode=$electrode, " +
                "bodyScore=$bodyScore, bodyType=$bodyType, targetBodyfatMass=$targetBodyfatMass, " +
                "targetSMMMass=$targetSMMMass, state=$state, imp=$imp, imp2=$imp2, imp3=$imp3, " +
                "imp4=$imp4, imp5=$imp5, targetWeight=$targetWeight, targetWeightLb='$targetWeightLb', " +
                "targetWeightStLb='$targetWeightStLb', correctMeasurement='$correctMeasurement', " +
                "bfmControl=$bfmControl, bfmControlLb='$bfmControlLb', " +
                "bfmControlStLb='$bfmControlStLb', ffmControl=$ffmControl, " +
                "ffmControlLb='$ffmControlLb', ffmControlStLb='$ffmControlStLb', " +
                "weightControl=$weightControl, weightControlLb='$weightControlLb', " +
                "weightControlStLb='$weightControlStLb', weightStandard=$weightStandard, " +
                "weightStandardLb='$weightStandardLb', weightStandardStLb='$weightStandardStLb', " +
                "bfmStandard=$bfmStandard, bfmStandardLb='$bfmStandardLb', " +
                "bfmStandardStLb='$bfmStandardStLb', bmiStandard=$bmiStandard, " +
                "smmStandard=$smmStandard, smmStandardLb='$smmStandardLb', " +
                "smmStandardStLb='$smmStandardStLb', ffmStandard=$ffmStandard, " +
                "ffmStandardLb='$ffmStandardLb', ffmStandardStLb='$ffmStandardStLb', " +
                "bfpStandard=$bfpStandard, bmrStandard=$bmrStandard, bmiMax=$bmiMax, " +
                "bmiMin=$bmiMin, bfmMax=$bfmMax, bfmMin=$bfmMin, bfpMax=$bfpMax, " +
                "bfpMin=$bfpMin, weightMax=$weightMax, weightMin=$weightMin, smmMax=$smmMax, " +
                "smmMin=$smmMin, boneMax=$boneMax, boneMin=$boneMin, bmrMax=$bmrMax, " +
                "bmrMin=$bmrMin, waterMassMax=$waterMassMax, waterMassMin=$waterMassMin, " +
                "proteinMassMax=$proteinMassMax, proteinMassMin=$proteinMassMin, " +
                "muscleMassMax=$muscleMassMax, muscleMassMin=$muscleMassMin, smi=$smi, " +
                "obesityDegree=$obesityDegree, leftArm=$leftArm, rightArm=$rightArm, " +
                "leftLeg=$leftLeg, rightLeg=$rightLeg, allBody=$allBody, leftArmKg=$leftArmKg, " +
                "leftArmLb='$leftArmLb', leftArmStLb='$leftArmStLb', rightArmKg=$rightArmKg, " +
                "rightArmLb='$rightArmLb', rightArmStLb='$rightArmStLb', leftLegKg=$leftLegKg, " +
                "leftLegLb='$leftLegLb', leftLegStLb='$leftLegStLb', rightLegKg=$rightLegKg, " +
                "rightLegLb='$rightLegLb', rightLegStLb='$rightLegStLb', allBodyKg=$allBodyKg, " +
                "allBodyLb='$allBodyLb', allBodyStLb='$allBodyStLb', leftArmMuscle=$leftArmMuscle, " +
                "rightArmMuscle=$rightArmMuscle, leftLegMuscle=$leftLegMuscle, " +
                "rightLegMuscle=$rightLegMuscle, allBodyMuscle=$allBodyMuscle, " +
                "leftArmMuscleKg=$leftArmMuscleKg, leftArmMuscleLb='$leftArmMuscleLb', " +
                "leftArmMuscleStLb='$leftArmMuscleStLb', rightArmMuscleKg=$rightArmMuscleKg, " +
                "rightArmMuscleLb='$rightArmMuscleLb', rightArmMuscleStLb='$rightArmMuscleStLb', " +
                "leftLegMuscleKg=$leftLegMuscleKg, leftLegMuscleLb='$leftLegMuscleLb', " +
                "leftLegMuscleStLb='$leftLegMuscleStLb', rightLegMuscleKg=$rightLegMuscleKg, " +
                "rightLegMuscleLb='$rightLegMuscleLb', rightLegMuscleStLb='$rightLegMuscleStLb', " +
                "allBodyMuscleKg=$allBodyMuscleKg, allBodyMuscleLb='$allBodyMuscleLb', " +
                "allBodyMuscleStLb='$allBodyMuscleStLb', dataCalcType=$dataCalcType, " +
                "bfaType=$bfaType, impendenceType=$impendenceType, " +
                "impendenceProperty=$impendenceProperty, impendences0=$impendences0, " +
                "impendences1=$impendences1, impendences2=$impendences2, " +
                "impendences3=$impendences3, impendences4=$impendences4, " +
                "impendences5=$impendences5, impendences6=$impendences6, " +
                "impendences7=$impendences7, impendences8=$impendences8, " +
                "impendences9=$impendences9, deviceName='$deviceName', " +
                "macAddress='$macAddress', userId='$userId', member='$member', " +
                "memberId='$memberId', isUploaded=$isUploaded, isUploading=$isUploading, " +
                "isRead=$isRead, isDelete=$isDelete, gender='$gender', age='$age', " +
                "bodyFatId='$bodyFatId', deviceSn='$deviceSn', deviceType='$deviceType', " +
                "isGoogleFitUploaded=$isGoogleFitUploaded, isManuallyAdd=$isManuallyAdd, " +
                "isFitbitUploaded=$isFitbitUploaded, heartIndex='$heartIndex', " +
                "babyFlag=$babyFlag, isSelect=$isSelect, isContraction=$isContraction, " +
                "intentType=$intentType, max='$max', avg='$avg', min='$min', " +
                "startDate='$startDate', endDate='$endDate')"
    }


}
