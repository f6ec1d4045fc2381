/*
 * Holds one body-composition measurement that can be stored locally through LitePal and passed
 * between Android components as a Parcelable. A record is built in one of three ways: from a
 * server record (dataStatus 1), from a raw JSON measurement stamped with the current time
 * (dataStatus 0), or from a weight-only realtime reading. The first two pass the JSON through
 * parserOriginalData. That method fills the numeric fields and joined range strings from the
 * "details" object, or only weight and weightRange when the current user's birth date passes the
 * DateUtil check. saveMySelf inserts or updates the row keyed by user, member and measure time,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.welsanex.lepucare.ble.bean.sql;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.welsanex.lepucare.ble.data.BleBfsRealtimeMeasureBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.model.entity.BodyFatListResponse;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.LoginUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.crud.LitePalSupport;

public class BodyFatItem extends LitePalSupport implements Parcelable {
    /**
     * Set from the server record's member ID or from BodyFatDataParser's current family ID;
     * together with masterUserId and MeasureTime it forms the key that saveMySelf matches on.
     */
    public String fatLable = "";// 体重体脂 成员ID 在数据库中区分开
    public String masterUserId = "";// 体重体脂 主用户ID 在数据库中区分开
    public String BFatID = ""; //服务器返回的数据生成的ID
    /**
     * Always written in the "yyyy-MM-dd HH:mm:ss" pattern by the builders here; because saveMySelf
     * compares this string exactly, two values must match character for character to hit the same
     * row.
     */
    public String MeasureTime = ""; //测量时间
    /**
     * Derived by parsing MeasureTime, so it has whole-second precision: a local reading at
     * 12:00:00.789 gives MeasureTime "…12:00:00" and a timeStamp ending in .000.
     */
    public long timeStamp; //时间戳

    public double ageOfBody;// 身体体龄(岁)
    public String ageOfBodyRange = ""; //身体体龄显示范围值
    public double bmi;//体质指数 Kg/(m*m)
    public String bmiRange = ""; //显示范围值
    public String bmiWHORange = ""; //BMI WHO标准范围值
    public double bmr;//基础代谢(kcal)
    public String bmrRange = ""; //基础代谢显示范围值
    public double bodyShape;//体形
    public double desirableWeight;// 标准体重(千克)
    public double fatFreeBodyWeight;// 去脂体重(千克)
    public double idealWeight;// 理想体重(千克)
    public double levelOfVisceralFat;//内脏脂肪等级(阶)
    public String levelOfVisceralFatRange = ""; //内脏脂肪等级显示范围值
    public double ratioOfFat;//脂肪率(%)
    public String ratioOfFatRange = ""; //脂肪率显示范围值
    public double ratioOfMuscle;// 肌肉率(%)
    public String ratioOfMuscleRange = ""; //肌肉率显示范围值
    public double ratioOfProtein;// 蛋白率(%)
    public String ratioOfProteinRange = ""; //蛋白率显示范围值
    public double ratioOfWater;// 含水率(%)
    public String ratioOfWaterRange = ""; //含水率显示范围值
    public double score;//得分(分)
    public double stateOfNutrition;// 营养状态标识
    public double weight;//体重(千克)
    public String weightRange = ""; //体重范围值
    public double weightOfBone;// 骨骼质量(千克)
    public String weightOfBoneRange = ""; //骨骼重量范围值
    public double weightOfFat;// 脂肪量重量
    /**
     * Unlike most range fields, this one and the two below have no "" default, so they stay null
     * unless the full branch of parserOriginalData runs; Parcel writeString/readString carry the
     * null through.
     */
    public String weightOfFatRange; //脂肪量范围值
    public double weightOfMuscle;// 肌肉量重量
    public String weightOfMuscleRange; //肌肉量范围值
    public double weightOfProtein;// 蛋白质重量(千克)
    public String weightOfProteinRange; //蛋白质重量范围值
    public double weightOfSkeletalMuscle;// 骨骼肌重量
    public double weightOfWater;// 水分重量
    public String weightOfWaterRange = ""; //水分重量范围值
    public double ratioOfSkeletalMuscle;// 骨骼肌率
    public String ratioOfSkeletalMuscleRange = ""; //骨骼肌率显示范围值
    public double ratioOfSubcutaneousFat;// 皮下脂肪率
    public String ratioOfSubcutaneousFatRange = ""; //皮下脂肪率显示范围值

    /**
     * Both kept as text, taken from the "max" and "min" keys of the "rateOfBurnFat" object when
     * that object is present.
     */
    public String rateOfBurnFat_Max = ""; //脂肪燃烧最大心率
    public String rateOfBurnFat_Min = ""; //脂肪燃烧最小心率
    // 平衡度
    public String leftArmRatioOfFat = "";
    public String rightArmRatioOfFat = "";
    public String leftLegRatioOfFat = "";
    public String rightLegRatioOfFat = "";
    public String leftArmRatioOfMuscle = "";
    public String rightArmRatioOfMuscle = "";
    public String leftLegRatioOfMuscle = "";
    public String rightLegRatioOfMuscle = "";

    /**
     * Holds the JSON exactly as received, or the Gson-built JSON in the weight-only path; it is
     * assigned before parsing starts, so it survives even when parsing throws.
     */
    public String originalData = "";
    public String deviceType = ""; //设备类型
    public String deviceSubType = ""; //设备子类型
    public String deviceVendor = ""; //厂商信息
    public String deviceMac = ""; //MAC地址
    public String deviceName = ""; //设备名称(设备序列号)
    public String fwVer = "";

    public int dataStatus;       //数据状态 0:本地测量 1:服务器记录

    /**
     * Only the server-record constructor and the Parcel constructor set this; the server
     * constructor compares it with "36" to decide whether to take weight from the record itself.
     */
    public String localDeviceType = "";  // 数据类型, 36 为体重体脂

    /**
     * Parcelable factory; createFromParcel delegates to the Parcel constructor, so both depend on
     * the field order used in writeToParcel.
     */
    public static final Creator<BodyFatItem> CREATOR = new Creator<BodyFatItem>() {
        @Override
        public BodyFatItem createFromParcel(Parcel in) {
            return new BodyFatItem(in);
        }

        @Override
        public BodyFatItem[] newArray(int size) {
            return new BodyFatItem[size];
        }
    };


    /**
     * Leaves every field at its declared default: most strings "", three range strings null,
     * numbers 0 and dataStatus 0.
     */
    public BodyFatItem() {

    }


    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Identity is set first, then the body-fat JSON is parsed, and only afterwards are
     * MeasureTime, dataStatus, BFatID and localDeviceType assigned, so the record's own weight can
     * replace the parsed one.
     */
    public BodyFatItem(BodyFatListResponse.Record bodyFatItem) {
        // 由服务器记录创建
        fatLable = bodyFatItem.getMemberId() + "";
        masterUserId = bodyFatItem.getAccountId() + "";

        parserOriginalData(bodyFatItem.getBodyFatList());
        MeasureTime = bodyFatItem.getMeasureTime();

        dataStatus = 1;// 服务器数据
        BFatID = bodyFatItem.getId() + "";
        localDeviceType = bodyFatItem.getBodyFatDataType();
        // 体重体脂类型时单独取体重
        if (localDeviceType.equals("36")) {
            // For type "36" this overwrites whatever weight parserOriginalData produced; it sits
            // outside any try block, so a non-numeric weight string makes the constructor throw
            // NumberFormatException.
            weight = Double.parseDouble(bodyFatItem.getWeight());
        }
        LogUtils.i("localDeviceType====" + localDeviceType);
        // Parsed with the same pattern the local builders use, so server and local records compare
        // on the same millisecond scale.
        timeStamp = TimeUtils.string2Millis(bodyFatItem.getMeasureTime(), CustomUtils.getDateFormat(
                "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Creates a locally measured record stamped with the current time; all work happens in
     * setTestData.
     */
    public BodyFatItem(String testData) {
        setTestData(testData);
    }

    /**
     * Builds {"details":{"weight":…,"deviceInfo":{…}}}, the same shape parserOriginalData reads,
     * so a stored weight-only record can be parsed later like any other. Every value is made a
     * string with + "", so weight 65.3 becomes "65.3", a null getter result becomes "null", and
     * deviceType is always empty.
     */
    private String createPriginalData(BleBfsRealtimeMeasureBean bean) {
        Map<String, Object> total = new HashMap<>();
        Map<String, Object> details = new HashMap<>();
        details.put("weight", bean.getWeight() + "");
        // 创建Map
        Map<String, Object> deviceInfo = new HashMap<>();
        //放参数
        deviceInfo.put("deviceType", "");
        deviceInfo.put("deviceSubType", bean.getDeviceSubType() + "");
        deviceInfo.put("deviceVendor", bean.getDeviceVendor() + "");
        deviceInfo.put("deviceMac", bean.getDeviceMac() + "");
        deviceInfo.put("fwVer", bean.getFirmWareVersion() + "");

        details.put("deviceInfo", deviceInfo);

        total.put("details", details);

        return new Gson().toJson(total);
    }

    /**
     * Any exception, such as malformed JSON or a missing "details" object, is caught and logged.
     * Fields assigned before the failure keep their new values, and the rest keep their old ones.
     */
    private void parserOriginalData(String testData) {
        LogUtils.i("体重体脂解析：" + testData);
        originalData = testData;

        try {
            BodyFatDataParser parser = new BodyFatDataParser();
            JSONObject jb2 = new JSONObject(testData);

            // optJSONObject returns null when "details" is missing or not an object; the first jb
            // access then throws a NullPointerException, which the catch below absorbs.
            JSONObject jb = jb2.optJSONObject("details");

            // The birth date comes from BodyFatDataParser's current user bean, not from the record
            // being parsed, so the branch taken depends on who is current at parse time.
            String birth = BodyFatDataParser.getCurrentUserBean().DateBirth;

            // The birth string must be non-empty and at most 10 characters, like "2015-06-01"; "
            // 00:00:00" is appended so it fits the full pattern before being turned into a Date
            // for DateUtil.isDateWithinYears. A longer string, for example one that already
            // includes a time, skips the check and takes the full branch.
            if (birth != null && !StringUtils.isEmpty(birth) && birth.length() <= 10 && DateUtil.isDateWithinYears(TimeUtils.millis2Date(TimeUtils.string2Millis(birth
                    + " 00:00:00", CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss"))))) {
                // 14岁以下只解析体重
                LogUtils.i("体重体脂解析：" + "年龄低于14岁");

                // Only weight and its range are read here, so device info, burn-fat rates, balance
                // values and every other measurement keep their previous values.
                weight = jb.optDouble("weight", 0);
                weightRange = parser.joinJsonArray(jb, "weightRange");
            } else {
                // Device fields are filled only when "deviceInfo" is an object; optString with ""
                // means missing keys clear a field rather than leaving it untouched.
                if (jb.optJSONObject("deviceInfo") != null) {
                    JSONObject info = jb.optJSONObject("deviceInfo");
                    deviceType = info.optString("deviceType", "");
                    deviceSubType = info.optString("deviceSubType", "");
                    deviceVendor = info.optString("deviceVendor", "");
                    deviceMac = info.optString("deviceMac", "");
                    fwVer = info.optString("fwVer", "");

                    // 使用当前设备的序列号作为设备名称
                    MyDevice device = BindDeviceUtils.findCurrentDevice();
                    if (device != null) {
                        deviceName = device.getSerialNumber();
                    }
                }
                // 脂肪燃烧中靶心率处理
                if (jb.optJSONObject("rateOfBurnFat") != null) {
                    JSONObject detailsData = jb.optJSONObject("rateOfBurnFat");
                    rateOfBurnFat_Max = detailsData.optString("max", "");
                    rateOfBurnFat_Min = detailsData.optString("min", "");
                }

                // Each optDouble with default 0 turns a missing or non-numeric key into 0, so a
                // missing value and a real zero look the same afterwards.
                ageOfBody = jb.optDouble("ageOfBody", 0);//身体体龄
                ageOfBodyRange = parser.joinJsonArray(jb, "ageOfBodyRange");// 体龄值的范围
                bmi = jb.optDouble("bmi", 0); //体质指数 Kg/(m*m)
                bmiRange = parser.joinJsonArray(jb, "bmiRange");// 范围
                bmr = jb.optDouble("bmr", 0);//基础代谢 (kcal)
                bmrRange = parser.joinJsonArray(jb, "bmrRange");
                bodyShape = jb.optDouble("bodyShape", 0);// 体形

                desirableWeight = jb.optDouble("desirableWeight", 0);//标准体重 (千克)
                fatFreeBodyWeight = jb.optDouble("fatFreeBodyWeight", 0);// 去脂体重 (千克)
                idealWeight = jb.optDouble("idealWeight", 0);//理想体重/kg
                levelOfVisceralFat = jb.optDouble("levelOfVisceralFat", 0);//内脏脂肪等级 阶
                levelOfVisceralFatRange = parser.joinJsonArray(jb, "levelOfVisceralFatRange");

                ratioOfFat = jb.optDouble("ratioOfFat", 0); //脂肪率 %
                ratioOfFatRange = parser.joinJsonArray(jb, "ratioOfFatRange");
                ratioOfMuscle = jb.optDouble("ratioOfMuscle", 0);//肌肉率 %
                ratioOfMuscleRange = parser.joinJsonArray(jb, "ratioOfMuscleRange");
                ratioOfProtein = jb.optDouble("ratioOfProtein", 0);//蛋白率 %
                ratioOfProteinRange = parser.joinJsonArray(jb, "ratioOfProteinRange");
                ratioOfWater = jb.optDouble("ratioOfWater", 0);//含水率 %
                ratioOfWaterRange = parser.joinJsonArray(jb, "ratioOfWaterRange");
                score = jb.optDouble("score", 0);//得分 分
                // No fallback is passed here, so org.json returns NaN when the key is missing;
                // that NaN is then carried by the Parcel and shown by toString.
                stateOfNutrition = jb.optDouble("stateOfNutrition"); // 营养状态标识
                weight = jb.optDouble("weight", 0);
                weightRange = parser.joinJsonArray(jb, "weightRange");
                weightOfBone = jb.optDouble("weightOfBone", 0); // 骨骼质量(千克)
                weightOfBoneRange = parser.joinJsonArray(jb, "weightOfBoneRange");
                weightOfFat = jb.optDouble("weightOfFat", 0);//  脂肪量重量
                weightOfFatRange = parser.joinJsonArray(jb, "weightOfFatRange");
                weightOfMuscle = jb.optDouble("weightOfMuscle", 0);//  肌肉量重量
                weightOfMuscleRange = parser.joinJsonArray(jb, "weightOfMuscleRange");
                weightOfWater = jb.optDouble("weightOfWater", 0);//  水分重量
                weightOfWaterRange = parser.joinJsonArray(jb, "weightOfWaterRange");
                ratioOfSkeletalMuscle = jb.optDouble("ratioOfSkeletalMuscle",
                        0);//  骨骼肌率
                ratioOfSkeletalMuscleRange = parser.joinJsonArray(jb, "ratioOfSkeletalMuscleRange");
                ratioOfSubcutaneousFat = jb.optDouble("ratioOfSubcutaneousFat", 0);//  皮下脂肪率
                ratioOfSubcutaneousFatRange = parser.joinJsonArray(jb, "ratioOfSubcutaneousFatRange");//  皮下脂肪率

                //平衡度
                leftArmRatioOfFat = jb.optString("leftArmRatioOfFat", "");
                rightArmRatioOfFat = jb.optString("rightArmRatioOfFat", "");
                leftLegRatioOfFat = jb.optString("leftLegRatioOfFat", "");
                rightLegRatioOfFat = jb.optString("rightLegRatioOfFat", "");

                leftArmRatioOfMuscle = jb.optString("leftArmRatioOfMuscle", "");
                rightArmRatioOfMuscle = jb.optString("rightArmRatioOfMuscle", "");
                leftLegRatioOfMuscle = jb.optString("leftLegRatioOfMuscle", "");
                rightLegRatioOfMuscle = jb.optString("rightLegRatioOfMuscle", "");
            }
        } catch (Exception e) {
            LogUtils.e("Exception======", e.getMessage());
        }
    }

    private void setTestData(String testData) {
        // Identity comes from the logged-in user and the current family member, so this must run
        // while the session and family selection match the person who was measured.
        masterUserId = LoginUtil.getUserId();
        fatLable = BodyFatDataParser.getCurrentFamilyId();// 取 体重体脂 成员ID
        originalData = testData;
        dataStatus = 0;

        // MeasureTime is formatted from now and then parsed back, so MeasureTime and timeStamp
        // always agree to the second.
        SimpleDateFormat format = CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss");
        MeasureTime = TimeUtils.date2String(new Date(), format);
        timeStamp = TimeUtils.string2Millis(MeasureTime, format);

        // Parsing comes last; because it catches its own exceptions, identity, time and
        // originalData stay set even if the JSON is bad.
        parserOriginalData(testData);
    }

    /**
     * 只含体重的数据生成
     */
    public void createOnlyWeightData(BleBfsRealtimeMeasureBean bfsRealtimeMeasureBean) {
        masterUserId = LoginUtil.getUserId();
        fatLable = BodyFatDataParser.getCurrentFamilyId();// 取 体重体脂 成员ID

        dataStatus = 0;
        originalData = createPriginalData(bfsRealtimeMeasureBean);
        weight = bfsRealtimeMeasureBean.getWeight();

        SimpleDateFormat format = CustomUtils.getDateFormat("yyyy-MM-dd HH:mm:ss");
        MeasureTime = TimeUtils.date2String(new Date(), format);
        timeStamp = TimeUtils.string2Millis(MeasureTime, format);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * 以三个字段为条件保存到本地 重复的话更新
     */
    public boolean saveMySelf() {
        return saveOrUpdate("masterUserId= ? and fatLable = ? and " +
                "MeasureTime  =  ?", masterUserId, fatLable, MeasureTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fatLable);
        dest.writeString(masterUserId);
        dest.writeString(BFatID);
        dest.writeString(MeasureTime);
        dest.writeLong(timeStamp);
        dest.writeDouble(ageOfBody);
        dest.writeString(ageOfBodyRange);
        dest.writeDouble(bmi);
        dest.writeString(bmiRange);
        dest.writeString(bmiWHORange);
        dest.writeDouble(bmr);
        dest.writeString(bmrRange);
        dest.writeDouble(bodyShape);
        dest.writeDouble(desirableWeight);
        dest.writeDouble(fatFreeBodyWeight);
        dest.writeDouble(idealWeight);
        dest.writeDouble(levelOfVisceralFat);
        dest.writeString(levelOfVisceralFatRange);
        dest.writeDouble(ratioOfFat);
        dest.writeString(ratioOfFatRange);
        dest.writeDouble(ratioOfMuscle);
        dest.writeString(ratioOfMuscleRange);
        dest.writeDouble(ratioOfProtein);
        dest.writeString(ratioOfProteinRange);
        dest.writeDouble(ratioOfWater);
        dest.writeString(ratioOfWaterRange);
        dest.writeDouble(score);
        dest.writeDouble(stateOfNutrition);
        dest.writeDouble(weight);
        dest.writeString(weightRange);
        dest.writeDouble(weightOfBone);
        dest.writeString(weightOfBoneRange);
        dest.writeDouble(weightOfFat);
        dest.writeString(weightOfFatRange);
        dest.writeDouble(weightOfMuscle);
        dest.writeString(weightOfMuscleRange);
        dest.writeDouble(weightOfProtein);
        dest.writeString(weightOfProteinRange);
        dest.writeDouble(weightOfSkeletalMuscle);
        dest.writeDouble(weightOfWater);
        dest.writeString(weightOfWaterRange);
        dest.writeDouble(ratioOfSkeletalMuscle);
        dest.writeString(ratioOfSkeletalMuscleRange);
        dest.writeDouble(ratioOfSubcutaneousFat);
        dest.writeString(ratioOfSubcutaneousFatRange);

        // Device info, dataStatus and the burn-fat strings follow the measurements, and
        // localDeviceType is written last; the constructor reads them in this same sequence.
        dest.writeString(originalData);
        dest.writeString(deviceType);
        dest.writeString(deviceSubType);
        dest.writeString(deviceVendor);
        dest.writeString(deviceMac);
        dest.writeString(deviceName);
        dest.writeString(fwVer);
        dest.writeInt(dataStatus);
        dest.writeString(rateOfBurnFat_Max);
        dest.writeString(rateOfBurnFat_Min);
        //平衡度
        dest.writeString(leftArmRatioOfFat);
        dest.writeString(rightArmRatioOfFat);
        dest.writeString(leftLegRatioOfFat);
        dest.writeString(rightLegRatioOfFat);
        dest.writeString(leftArmRatioOfMuscle);
        dest.writeString(rightArmRatioOfMuscle);
        dest.writeString(leftLegRatioOfMuscle);
        dest.writeString(rightLegRatioOfMuscle);
        dest.writeString(localDeviceType);
    }

    /**
     * Reads in exactly the order writeToParcel writes; for example timeStamp is the fifth value
     * and is read with readLong to match writeLong.
     */
    public BodyFatItem(Parcel in) {
        fatLable = in.readString();
        masterUserId = in.readString();
        BFatID = in.readString();
        MeasureTime = in.readString();
        timeStamp = in.readLong();

        ageOfBody = in.readDouble();
        ageOfBodyRange = in.readString();
        bmi = in.readDouble();
        bmiRange = in.readString();
        bmiWHORange = in.readString();
        bmr = in.readDouble();
        bmrRange = in.readString();
        bodyShape = in.readDouble();
        desirableWeight = in.readDouble();
        fatFreeBodyWeight = in.readDouble();
        idealWeight = in.readDouble();
        levelOfVisceralFat = in.readDouble();
        levelOfVisceralFatRange = in.readString();
        ratioOfFat = in.readDouble();
        ratioOfFatRange = in.readString();
        ratioOfMuscle = in.readDouble();
        ratioOfMuscleRange = in.readString();
        ratioOfProtein = in.readDouble();
        ratioOfProteinRange = in.readString();
        ratioOfWater = in.readDouble();
        ratioOfWaterRange = in.readString();
        score = in.readDouble();
        stateOfNutrition = in.readDouble();
        weight = in.readDouble();
        weightRange = in.readString();
        weightOfBone = in.readDouble();
        weightOfBoneRange = in.readString();
        weightOfFat = in.readDouble();
        weightOfFatRange = in.readString();
        weightOfMuscle = in.readDouble();
        weightOfMuscleRange = in.readString();
        weightOfProtein = in.readDouble();
        weightOfProteinRange = in.readString();
        weightOfSkeletalMuscle = in.readDouble();
        weightOfWater = in.readDouble();
        weightOfWaterRange = in.readString();
        ratioOfSkeletalMuscle = in.readDouble();
        ratioOfSkeletalMuscleRange = in.readString();
        ratioOfSubcutaneousFat = in.readDouble();
        ratioOfSubcutaneousFatRange = in.readString();

        // After the measurements, readInt for dataStatus must line up with the single writeInt; a
        // string misread here would corrupt every field after it.
        originalData = in.readString();
        deviceType = in.readString();
        deviceSubType = in.readString();
        deviceVendor = in.readString();
        deviceMac = in.readString();
        deviceName = in.readString();
        fwVer = in.readString();
        dataStatus = in.readInt();

        rateOfBurnFat_Max = in.readString(); //脂肪燃烧最大心率
        rateOfBurnFat_Min = in.readString(); //脂肪燃烧最小心率
        //平衡度
        leftArmRatioOfFat = in.readString();
        rightArmRatioOfFat = in.readString();
        leftLegRatioOfFat = in.readString();
        rightLegRatioOfFat = in.readString();
        leftArmRatioOfMuscle = in.readString();
        rightArmRatioOfMuscle = in.readString();
        leftLegRatioOfMuscle = in.readString();
        rightLegRatioOfMuscle = in.readString();
        localDeviceType = in.readString();
    }

    @Override
    public String toString() {
        // Includes every field, among them the full originalData JSON, so the output grows with
        // the size of the raw measurement.
        return "BodyFatItem{" +
                "fatLable='" + fatLable + '\'' +
                ", masterUserId='" + masterUserId + '\'' +
                ", BFatID='" + BFatID + '\'' +
                ", MeasureTime='" + MeasureTime + '\'' +
                ", timeStamp=" + timeStamp +
                ", ageOfBody=" + ageOfBody +
                ", ageOfBodyRange='" + ageOfBodyRange + '\'' +
                ", bmi=" + bmi +
                ", bmiRange='" + bmiRange + '\'' +
                ", bmiWHORange='" + bmiWHORange + '\'' +
                ", bmr=" + bmr +
                ", bmrRange='" + bmrRange + '\'' +
                ", bodyShape=" + bodyShape +
                ", desirableWeight=" + desirableWeight +
                ", fatFreeBodyWeight=" + fatFreeBodyWeight +
                ", idealWeight=" + idealWeight +
                ", levelOfVisceralFat=" + levelOfVisceralFat +
                ", levelOfVisceralFatRange='" + levelOfVisceralFatRange + '\'' +
                ", ratioOfFat=" + ratioOfFat +
                ", ratioOfFatRange='" + ratioOfFatRange + '\'' +
                ", ratioOfMuscle=" + ratioOfMuscle +
                ", ratioOfMuscleRange='" + ratioOfMuscleRange + '\'' +
                ", ratioOfProtein=" + ratioOfProtein +
                ", ratioOfProteinRange='" + ratioOfProteinRange + '\'' +
                ", ratioOfWater=" + ratioOfWater +
                ", ratioOfWaterRange='" + ratioOfWaterRange + '\'' +
                ", score=" + score +
                ", stateOfNutrition=" + stateOfNutrition +
                ", weight=" + weight +
                ", weightRange='" + weightRange + '\'' +
                ", weightOfBone=" + weightOfBone +
                ", weightOfBoneRange='" + weightOfBoneRange + '\'' +
                ", weightOfFat=" + weightOfFat +
                ", weightOfFatRange='" + weightOfFatRange + '\'' +
                ", weightOfMuscle=" + weightOfMuscle +
                ", weightOfMuscleRange='" + weightOfMuscleRange + '\'' +
                ", weightOfProtein=" + weightOfProtein +
                ", weightOfProteinRange='" + weightOfProteinRange + '\'' +
                ", weightOfSkeletalMuscle=" + weightOfSkeletalMuscle +
                ", weightOfWater=" + weightOfWater +
                ", weightOfWaterRange='" + weightOfWaterRange + '\'' +
                ", ratioOfSkeletalMuscle=" + ratioOfSkeletalMuscle +
                ", ratioOfSkeletalMuscleRange='" + ratioOfSkeletalMuscleRange + '\'' +
                ", ratioOfSubcutaneousFat=" + ratioOfSubcutaneousFat +
                ", ratioOfSubcutaneousFatRange='" + ratioOfSubcutaneousFatRange + '\'' +
                ", rateOfBurnFat_Max='" + rateOfBurnFat_Max + '\'' +
                ", rateOfBurnFat_Min='" + rateOfBurnFat_Min + '\'' +
                ", leftArmRatioOfFat='" + leftArmRatioOfFat + '\'' +
                ", rightArmRatioOfFat='" + rightArmRatioOfFat + '\'' +
                ", leftLegRatioOfFat='" + leftLegRatioOfFat + '\'' +
                ", rightLegRatioOfFat='" + rightLegRatioOfFat + '\'' +
                ", leftArmRatioOfMuscle='" + leftArmRatioOfMuscle + '\'' +
                ", rightArmRatioOfMuscle='" + rightArmRatioOfMuscle + '\'' +
                ", leftLegRatioOfMuscle='" + leftLegRatioOfMuscle + '\'' +
                ", rightLegRatioOfMuscle='" + rightLegRatioOfMuscle + '\'' +
                ", originalData='" + originalData + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceSubType='" + deviceSubType + '\'' +
                ", deviceVendor='" + deviceVendor + '\'' +
                ", deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", fwVer='" + fwVer + '\'' +
                ", dataStatus=" + dataStatus +
                ", localDeviceType='" + localDeviceType + '\'' +
                '}';
    }
}
