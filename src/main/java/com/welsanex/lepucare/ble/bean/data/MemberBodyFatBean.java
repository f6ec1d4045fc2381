/*
 * Holds one body-fat report as public fields and fills most of them from a device JSON string
 * through parserOriginalData. The raw string is kept in originalData, then values are read from
 * its "details" object: each reading with optDouble and its matching range text with
 * BodyFatDataParser.joinJsonArray. The current user's birth date, taken from
 * BodyFatDataParser.getCurrentUserBean, decides whether only the weight is kept. The device name
 * comes from the currently bound device rather than from the JSON, and the account, report and
 * time fields are left as they are by the parser.
 */
package com.welsanex.lepucare.ble.bean.data;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvvm.data.ServerBFBean;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DateUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 功能:保存该报告内容（历史记录） 包含其中的文本
 */
public class MemberBodyFatBean implements Serializable {
    public String masterUserId = ""; //账户ID
    public String BFatID = ""; // 报告ID
    public String MeasureTime = "";
    /**
     * Not written by parserOriginalData, so it stays 0 unless set directly.
     */
    public long timeStamp;

    // 数据
    public double ageOfBody;
    /**
     * Each reading starts at 0, and the parser writes 0 when its key is missing or not a number,
     * so 0 cannot tell a missing reading from a real zero.
     */
    public double bmi;
    public double bmr;
    public double bodyShape;
    public double desirableWeight;
    public double fatFreeBodyWeight;
    public double idealWeight;
    public double levelOfVisceralFat;
    public double ratioOfFat;
    public double ratioOfMuscle;
    public double ratioOfProtein;
    public double ratioOfSkeletalMuscle;
    public double ratioOfSubcutaneousFat;
    public double ratioOfWater;
    public double score;
    public double stateOfNutrition;
    public double weight;
    public double weightOfBone;
    public double weightOfFat;
    public double weightOfMuscle;
    /**
     * weightOfProtein and weightOfSkeletalMuscle are never read by parserOriginalData and stay 0
     * unless set directly.
     */
    public double weightOfProtein;
    public double weightOfSkeletalMuscle;
    public double weightOfWater;

    // 区间
    public String ageOfBodyRange = "";
    public String bmiRange = "";
    /**
     * bmiWHORange is not filled by the parser and stays empty unless set directly.
     */
    public String bmiWHORange = "";
    public String bmrRange = "";
    public String levelOfVisceralFatRange = "";
    public String ratioOfFatRange = "";
    public String ratioOfMuscleRange = "";
    public String ratioOfProteinRange = "";
    public String ratioOfWaterRange = "";
    public String weightRange = "";
    public String weightOfBoneRange = "";
    public String weightOfWaterRange = "";
    public String ratioOfSkeletalMuscleRange = "";
    public String ratioOfSubcutaneousFatRange = "";
    /**
     * Text of the "max" and "min" entries of the "rateOfBurnFat" object, or empty when that object
     * is absent.
     */
    public String rateOfBurnFat_Max = "";
    public String rateOfBurnFat_Min = "";
    /**
     * Age text taken from details.user.age, not worked out from the birth date used for the
     * under-14 check.
     */
    public String age = "";
    /**
     * Java serialization of this bean also needs ServerBFBean to be Serializable whenever this
     * field is non-null; the parser never sets it.
     */
    public ServerBFBean serverBFBean;

    public String fatLable = "";

    /**
     * Unlike the other range strings these three start as null, not "", until the parser reaches
     * them.
     */
    public String weightOfFatRange;
    public String weightOfMuscleRange;
    public String weightOfProteinRange;
    /**
     * Limb values are kept as raw text, empty when the key is missing.
     */
    public String leftArmRatioOfFat = "";
    public String rightArmRatioOfFat = "";
    public String leftLegRatioOfFat = "";
    public String rightLegRatioOfFat = "";
    public String leftArmRatioOfMuscle = "";
    public String rightArmRatioOfMuscle = "";
    public String leftLegRatioOfMuscle = "";
    public String rightLegRatioOfMuscle = "";
    /**
     * Raw JSON last passed to parserOriginalData.
     */
    public String originalData = "";
    /**
     * The device fields are filled from details.deviceInfo only when that object is present;
     * localDeviceType is never set by the parser.
     */
    public String deviceType = "";
    public String deviceSubType = "";
    public String deviceVendor = "";
    public String deviceMac = "";
    public String deviceName = "";
    public String fwVer = "";
    public String localDeviceType = "";

    public MemberBodyFatBean() {
    }


    /**
     * If anything throws, for example text that is not JSON or a missing "details" object, the
     * exception is swallowed. Fields assigned before the failure keep their new values and the
     * rest keep what they had, so a failed call can leave a half-filled bean.
     */
    public void parserOriginalData(String originalData) {
        // Stored before parsing, so the raw text is kept even when the parsing below throws.
        this.originalData = originalData;
        try {
            BodyFatDataParser dataParser = new BodyFatDataParser();
            // optJSONObject gives null when "details" is absent; the next use then throws, and the
            // catch ends the parse.
            JSONObject jsonObject_details = new JSONObject(originalData).optJSONObject("details");

            String dateOfBirth = BodyFatDataParser.getCurrentUserBean().DateBirth;
            // A bare yyyy-MM-dd date has length 10, so midnight is appended to fit the yyyy-MM-dd
            // HH:mm:ss pattern used next; longer strings are passed through as they are.
            if (!StringUtils.isEmpty(dateOfBirth) && dateOfBirth.length() <= 10) {
                dateOfBirth = dateOfBirth + " " + "00:00:00";
            }


            // The log below marks this as the under-14 case; DateUtil.isDateWithinYears makes that
            // decision from the birth date.
            boolean withinYears = DateUtil.isDateWithinYears(TimeUtils.millis2Date(TimeUtils.string2Millis(dateOfBirth, CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss"))));
            if (withinYears) {
                // 年龄低于14岁
                LogUtils.i("体重体脂解析：年龄低于14岁");
                weight = jsonObject_details.optDouble("weight", 0);
                weightRange = dataParser.joinJsonArray(jsonObject_details, "weightRange");
                // Returning here leaves every other reading, range and device field at its
                // previous value, so such a report carries only weight and weightRange.
                return;
            }

            if (jsonObject_details.optJSONObject("deviceInfo") != null) {

                JSONObject deviceInfo = jsonObject_details.optJSONObject("deviceInfo");

                deviceType = deviceInfo.optString("deviceType", "");
                deviceSubType = deviceInfo.optString("deviceSubType", "");
                deviceVendor = deviceInfo.optString("deviceVendor", "");
                deviceMac = deviceInfo.optString("deviceMac", "");
                fwVer = deviceInfo.optString("fwVer", "");


                // deviceName is the serial number of the currently bound device, not a value from
                // the JSON, and it stays unchanged when no device is found.
                MyDevice device = BindDeviceUtils.findCurrentDevice();

                if (device != null)
                    deviceName = device.getSerialNumber();

            }

            if (jsonObject_details.optJSONObject("rateOfBurnFat") != null) {

                JSONObject rateOfBurnFat = jsonObject_details.optJSONObject("rateOfBurnFat");

                rateOfBurnFat_Max = rateOfBurnFat.optString("max", "");
                rateOfBurnFat_Min = rateOfBurnFat.optString("min", "");
            }


            if (jsonObject_details.optJSONObject("rateOfBurnFat") != null) {

                JSONObject rateOfBurnFat = jsonObject_details.optJSONObject("rateOfBurnFat");

                rateOfBurnFat_Max = rateOfBurnFat.optString("max", "");
                rateOfBurnFat_Min = rateOfBurnFat.optString("min", "");
            }


            // getJSONObject cannot throw here because the check above already found "user" as an
            // object.
            if (jsonObject_details.optJSONObject("user") != null) {

                age = jsonObject_details.getJSONObject("user").optString("age", "");

            }



            // From here each reading uses optDouble with a default of 0, which also covers values
            // that are present but not numeric. Each range comes from joinJsonArray on the same
            // key with a Range suffix.
            ageOfBody = jsonObject_details.optDouble("ageOfBody", 0);
            ageOfBodyRange = dataParser.joinJsonArray(jsonObject_details, "ageOfBodyRange");

            bmi = jsonObject_details.optDouble("bmi", 0);
            bmiRange = dataParser.joinJsonArray(jsonObject_details, "bmiRange");

            bmr = jsonObject_details.optDouble("bmr", 0);
            bmrRange = dataParser.joinJsonArray(jsonObject_details, "bmrRange");

            bodyShape = jsonObject_details.optDouble("bodyShape", 0);

            desirableWeight = jsonObject_details.optDouble("desirableWeight", 0);
            fatFreeBodyWeight = jsonObject_details.optDouble("fatFreeBodyWeight", 0);
            idealWeight = jsonObject_details.optDouble("idealWeight", 0);
            levelOfVisceralFat = jsonObject_details.optDouble("levelOfVisceralFat", 0);
            levelOfVisceralFatRange = dataParser.joinJsonArray(jsonObject_details, "levelOfVisceralFatRange");

            ratioOfFat = jsonObject_details.optDouble("ratioOfFat", 0);
            ratioOfFatRange = dataParser.joinJsonArray(jsonObject_details, "ratioOfFatRange");

            ratioOfMuscle = jsonObject_details.optDouble("ratioOfMuscle", 0);
            ratioOfMuscleRange = dataParser.joinJsonArray(jsonObject_details, "ratioOfMuscleRange");

            ratioOfProtein = jsonObject_details.optDouble("ratioOfProtein", 0);
            ratioOfProteinRange = dataParser.joinJsonArray(jsonObject_details, "ratioOfProteinRange");

            ratioOfWater = jsonObject_details.optDouble("ratioOfWater", 0);
            ratioOfWaterRange = dataParser.joinJsonArray(jsonObject_details, "ratioOfWaterRange");

            score = jsonObject_details.optDouble("score", 0);
            // Read without a default, so org.json gives NaN when the key is missing or not
            // numeric; test it with Double.isNaN, not against 0.
            stateOfNutrition = jsonObject_details.optDouble("stateOfNutrition");

            weight = jsonObject_details.optDouble("weight", 0);
            weightRange = dataParser.joinJsonArray(jsonObject_details, "weightRange");

            weightOfBone = jsonObject_details.optDouble("weightOfBone", 0);
            weightOfBoneRange = dataParser.joinJsonArray(jsonObject_details, "weightOfBoneRange");

            weightOfFat = jsonObject_details.optDouble("weightOfFat", 0);
            weightOfFatRange = dataParser.joinJsonArray(jsonObject_details, "weightOfFatRange");

            weightOfMuscle = jsonObject_details.optDouble("weightOfMuscle", 0);
            weightOfMuscleRange = dataParser.joinJsonArray(jsonObject_details, "weightOfMuscleRange");

            weightOfWater = jsonObject_details.optDouble("weightOfWater", 0);
            weightOfWaterRange = dataParser.joinJsonArray(jsonObject_details, "weightOfWaterRange");

            ratioOfSkeletalMuscle = jsonObject_details.optDouble("ratioOfSkeletalMuscle", 0);
            ratioOfSkeletalMuscleRange = dataParser.joinJsonArray(jsonObject_details, "ratioOfSkeletalMuscleRange");

            ratioOfSubcutaneousFat = jsonObject_details.optDouble("ratioOfSubcutaneousFat", 0);
            ratioOfSubcutaneousFatRange = dataParser.joinJsonArray(jsonObject_details, "ratioOfSubcutaneousFatRange");


            // optString turns a JSON number into its text form and gives "" for a missing key.
            leftArmRatioOfFat = jsonObject_details.optString("leftArmRatioOfFat", "");
            rightArmRatioOfFat = jsonObject_details.optString("rightArmRatioOfFat", "");
            leftLegRatioOfFat = jsonObject_details.optString("leftLegRatioOfFat", "");
            rightLegRatioOfFat = jsonObject_details.optString("rightLegRatioOfFat", "");

            leftArmRatioOfMuscle = jsonObject_details.optString("leftArmRatioOfMuscle", "");
            rightArmRatioOfMuscle = jsonObject_details.optString("rightArmRatioOfMuscle", "");
            leftLegRatioOfMuscle = jsonObject_details.optString("leftLegRatioOfMuscle", "");
            rightLegRatioOfMuscle = jsonObject_details.optString("rightLegRatioOfMuscle", "");

        } catch (Exception e) {
        }
    }
}
