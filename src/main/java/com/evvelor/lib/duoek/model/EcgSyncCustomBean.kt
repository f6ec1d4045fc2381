package com.evvelor.lib.duoek.model

/**
 * Plain mutable holder for one synced ECG record. Integer fields default to -1 and strings to "",
 * so an unset value can be told apart from a real 0.
 */
class EcgSyncCustomBean {
    //userId:int ,Application user ID
    var userId: Int = 0

    //memberId:int ,application member ID
    var memberId: Int = 0

    //fileId:long ,File id ,unique within each sub account ,type>3 record none
    var fileId: Long = 0

    //testFileName:String ,File name ,type>3 record none
    var testFileName: String = ""

    //originalFileName:String ,original name of file ,type>3 record none
    var originalFileName: String = ""

    //testFilePath:String ,Test file path ,type>3 record none
    var testFilePath: String = ""

    //originalFilePath:String ,original file path ,type>3 record none
    var originalFilePath: String = ""

    //ecgDataType:int ,ecg type
    //0: ecg_device_default ,Default mode
    //1: ecg_device_one_lead ,Single lead  ECG recordings
    //2: ecg_device_twelve_lead ,12 lead ECG recordings
    //3: ecg_device_fetal ,fetal
    //4: ecg_device_ambulatory ,Dynamic ECG recordings
    //5: ecg_device_ventricular_lead ,Chest lead ECG recordings
    var ecgDataType: Int = -1

    //serialNumber:string ,ECG test equipment serial number ,type>3 record none
    var serialNumber: String = ""

    //measureTime:String ,Test time ,type>3 record none
    var measureTime: String = ""

    //ecgTime:int ,ECG test duration (s) ,type>3 record none
    var ecgTime: Int = -1

    //heartRate:String ,Heart rate value ,type>3 record none
    var heartRate: String = ""

    //symptoms:String ,symptom ,type>3 record none
    var symptoms: String = ""

    //aiResultCode:int ,AI result code ,type>3 record none
    var aiResultCode: Int = -1

    //diagnoseInfos:String ,Diagnostic information ,type>3 record none
    var diagnoseInfos: String = ""

    //suggestion:String ,Seggestion ,type>3 record none
    var suggestion: String = ""

    //reviewSate:int ,Review state
    //0: none
    //1: has reviewed completed
    //-1: review failed
    //2: Under review
    var reviewSate: Int = -1

    //reviewResult:String ,Manual confirmation of results ,type>3 record none
    var reviewResult: String = ""

    //reviewReportPath:String ,Manual review report path ,type>3 record none
    var reviewReportPath: String = ""

    //isDeleted:int ,Is deleted
    //1: Deleted
    //0: original
    var isDeleted: Int = -1

    /**
     * No code range is given for this flag. Like the other int flags it starts at -1 until
     * assigned.
     */
    var isOld: Int = -1

    //aiIsAnalysis:int ,Is the AI analysis completed
    //
    //1: after completion
    //- 1: Failed
    //2: Under the analysis
    var aiIsAnalysis: Int = -1

    //aiReportPath:String ,AI Analysis Report path ,type>3 record none
    var aiReportPath: String = ""

    //dataLengthType:int ,Test durationtype
    //-1: invalid
    //0: 30S
    //1: 5min
    var dataLengthType: Int = -1
    /**
     * Kept as a string, so no date format is checked or parsed here.
     */
    var createAt: String = ""

    /**
     * Lists every field except isShowAiResult, so that flag never shows up in log output.
     */
    override fun toString(): String {
        return "EcgSyncCustomBean(userId=$userId, memberId=$memberId, fileId=$fileId, testFileName='$testFileName'," +
                " originalFileName='$originalFileName', testFilePath='$testFilePath', originalFilePath='$originalFilePath'," +
                " ecgDataType=$ecgDataType, serialNumber='$serialNumber', measureTime='$measureTime', ecgTime=$ecgTime," +
                " heartRate='$heartRate', symptoms='$symptoms', aiResultCode=$aiResultCode, diagnoseInfos='$diagnoseInfos'," +
                " suggestion='$suggestion', reviewSate=$reviewSate, reviewResult='$reviewResult', reviewReportPath='$reviewReportPath'," +
                " isDeleted=$isDeleted, isOld=$isOld, aiIsAnalysis=$aiIsAnalysis, aiReportPath='$aiReportPath', dataLengthType=$dataLengthType, " +
                "createAt='$createAt', aiOverrunFlag=$aiOverrunFlag, reviewOverrunFlag=$reviewOverrunFlag)"
    }

    /**
     * Both overrun flags start false, unlike the -1 defaults above, so an unset flag reads the
     * same as a real false.
     */
    var aiOverrunFlag:Boolean=false
    var reviewOverrunFlag:Boolean=false

    /**
     * Stored as the string "0" rather than an int or boolean, so any check on it has to compare
     * text.
     */
    var isShowAiResult="0"//是否展示AI
}
