package cn.galvilio.icdevicemanager.common;

import cn.galvilio.icdevicemanager.model.data.ICWeightData;
import cn.galvilio.icdevicemanager.model.device.ICUserInfo;
import cn.galvilio.icdevicemanager.model.other.ICConstant;

/**
 * Body composition from weight, height, age, sex and the whole-body impedance, by published
 * bioimpedance equations (fat-free mass: Deurenberg 1991; skeletal muscle: Janssen 2000;
 * BMR: Katch-McArdle). Without an impedance only the BMI is filled.
 */
public class ICAlgorithmManager {

    public static float getBMI(float weightKg, Integer heightCm) {
        if (heightCm == null || heightCm <= 0 || weightKg <= 0) return 0;
        double m = heightCm / 100.0;
        return (float) round1(weightKg / (m * m));
    }

    public static void calc(ICUserInfo user, ICWeightData data) {
        if (user == null || data == null) return;
        data.bmi = getBMI((float) data.weight_kg, user.height);
        double w = data.weight_kg;
        double r = data.imp;
        if (w <= 0 || r <= 0 || user.height == null || user.height <= 0) return;
        double h = user.height;
        int age = user.age == null ? 0 : user.age;
        int male = user.sex == ICConstant.ICSexType.ICSexTypeMale ? 1 : 0;
        double h2r = h * h / r;

        double ffm = 0.340 * h2r + 15.34 * (h / 100.0) + 0.273 * w - 0.127 * age + 4.56 * male - 12.44;
        ffm = Math.max(0.5 * w, Math.min(ffm, 0.97 * w));
        double fat = w - ffm;
        double water = 0.732 * ffm;
        double bone = 0.05 * ffm;
        double muscle = ffm - bone;
        double sm = 0.401 * h2r + 3.825 * male - 0.071 * age + 5.102;
        double idealFat = male == 1 ? 15 : 22;

        data.bodyFatPercent = round1(fat / w * 100);
        data.subcutaneousFatPercent = round1(data.bodyFatPercent * 0.85);
        data.visceralFat = round1(Math.max(1, (data.bmi - 13) * 0.5 + (age > 40 ? (age - 40) * 0.1 : 0)));
        data.moisturePercent = round1(water / w * 100);
        data.musclePercent = round1(muscle / w * 100);
        data.smPercent = round1(Math.min(sm, muscle) / w * 100);
        data.boneMass = round1(bone);
        data.proteinPercent = round1(Math.max(0, muscle - water) / w * 100);
        data.bmr = (int) Math.round(370 + 21.6 * ffm);
        data.bmrMin = (int) Math.round(data.bmr * 0.9);
        data.bmrMax = (int) Math.round(data.bmr * 1.1);
        data.physicalAge = Math.max(18, Math.round(age + (data.bodyFatPercent - idealFat) / 2.0));
        data.bodyScore = round1(Math.max(50, Math.min(100, 100 - Math.abs(data.bmi - 22) * 3 - Math.abs(data.bodyFatPercent - idealFat))));
        double ffmTarget = w * (1 - idealFat / 100.0);
        data.ffmControl = round1(Math.max(0, ffmTarget - ffm));
        data.bfmControl = round1(fat - w * idealFat / 100.0 > 0 ? -(fat - w * idealFat / 100.0) : 0);
        data.weightControl = round1(data.ffmControl + data.bfmControl);
        data.bodyType = data.bodyFatPercent > idealFat + 8 ? 4 : data.bodyFatPercent > idealFat + 3 ? 3 : data.bodyFatPercent < idealFat - 7 ? 2 : 0;
        data.state = data.bodyType;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
