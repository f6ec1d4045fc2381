/*
 * Computes body-composition values from height, age, weight, impedance and BMI with sex-specific
 * coefficient formulas, and supplies reference range arrays banded by sex, age, height or weight.
 * Several getters build on others: visceral fat uses fat mass and bone score, bone mass uses fat
 * mass and visceral fat, and the water score, status and bone mass factor reuse fat mass. The
 * by-weight ranges rescale getWaterRange and getBmrRangeAdult. Several formula getters return a
 * negative sentinel when age is outside 10 to 99 inclusive, and many results are clamped to fixed
 * bounds.
 */
package com.quanolin.vtble.body;

/**
 * 按身高、年龄、体重、阻抗和BMI计算身体成分的系数公式，年龄须在10-99岁之间
 */
public class BodyMetricsFormulaB extends BodyCompositionCalculator4 {

    public static BodyMetricsFormulaB instance;

    /**
     * Creates the shared object lazily, so callers that set inputs on it affect each other.
     */
    public static BodyMetricsFormulaB getInstance() {
        if (instance == null) {
            instance = new BodyMetricsFormulaB();
        }
        return instance;
    }

    @Override
    public double getFatMass() {
        /*
       = 63.35760-0.49 *身高+0.95830*年龄+0.51590*体重+0.01150*阻抗值+0.35580*BMI-1.52710*体重*年龄/身高-8.1461*身高*年龄/体重/体重
        */

        if (age < 10 || age > 99) {
            // Ages below 10 or above 99 return -1E8 instead of a percentage. Other methods here
            // use -10000 for the same case, so callers must check each sentinel separately.
            return -1E8;
        }

        double bmi = getBmi();
        double fatMass;
        if (isMale()) {
            fatMass = 68.9220 - 0.4798 * height + 1.3667 * age + 0.3283 * weight + 0.0115 * impedance + 0.1543 * bmi - 1.7205 * weight * age / height - 18.3084 * height * age / weight / weight;

        } else {
            fatMass = 63.3576 - 0.4900 * height + 0.9583 * age + 0.5159 * weight + 0.0115 * impedance + 0.3558 * bmi - 1.5271 * weight * age / height - 8.1461 * height * age / weight / weight;

        }
        // Clamped to 5..45. getBoneMass relies on this cap when it tests fat >= 45.
        if (fatMass < 5) {
            fatMass = 5;
        } else if (fatMass > 45) {
            fatMass = 45;
        }

        return fatMass;
    }

    @Override
    public double[] getFatRange2() {
        // Fixed thresholds that do not depend on sex or age.
        return new double[]{0, 16d, 20d, 30d};
    }

    public double[] getSupplementaryRange() {
        // Empty array, so a caller that iterates over it does nothing.
        return new double[0];
    }

    @Override
    public double getVisceralFat() {
        if (age < 10 || age > 99) {
            return -10000;
        }

        double bmi = getBmi();
        // The male estimate uses the clamped fat mass and the bone score, while the female branch
        // ignores both and uses BMI terms instead. Both inner calls share this age guard, so their
        // sentinels cannot reach here.
        double fmi = getFatMass();
        double bms = getBoneScore();
        double vAT;
        if (isMale()) {
            vAT = -4.9235 + 0.0067 * height + 0.0131 * age + 0.0324 * weight + 0.0033 * impedance + 0.0419 * bms - 0.0008 * fmi;

        } else {
            vAT = -6.2108 + 0.0308 * height + 0.0302 * age + 0.0109 * weight + 0.0023 * impedance + 0.0832 * bmi - 0.0575 * weight * age / height - 0.2696 * height * age / weight / weight;
        }
        // Clamped to 1..4 in both branches.
        if (vAT < 1d) {
            vAT = 1d;
        } else if (vAT > 4d) {
            vAT = 4d;
        }

        return vAT;
    }


    @Override
    public double getBoneScore() {
        double boneScore;
        if (age < 10 || age > 99) {
            return -1E8;
        }
        double bmi = getBmi();
        if (isMale()) {
            boneScore = 54.4588 + 0.1051 * height - 0.7050 * age - 0.1254 * weight - 0.0090 * impedance - 0.1459 * bmi + 0.9319 * weight * age / height + 9.2069 * height * age / weight / weight;

        } else {
            boneScore = 42.3525 + 0.1220 * height - 0.4089 * age - 0.1293 * weight - 0.0089 * impedance - 0.0484 * bmi + 0.5081 * weight * age / height + 5.7155 * height * age / weight / weight;
        }

        // Not clamped, so extreme inputs can make it negative.
        return boneScore;
    }

    @Override
    public double getBoneMass() {
        if (age < 10 || age > 99) {
            return -10000;
        }
        double fat = getFatMass();
        double vfat = getVisceralFat();
        if (isMale()) {
            // A fat value at the 45 cap is replaced by 10 before lean weight is computed. Example:
            // weight 70, fat 20 and visceral 2.5 give 70*80/100-2.5 = 53.5. Results are capped at
            // 70 and have no lower bound.
            fat = fat >= 45 ? 10 : fat;
            double kg = weight * (100 - fat) / 100 - vfat;
            return kg > 70 ? 70 : kg;
        } else {
            fat = fat >= 45 ? 10 : fat;
            double kg = weight * (100 - fat) / 100 - vfat;
            return kg > 70 ? 70 : kg;
        }

    }

    @Override
    public int getBodyType() {
        double bodyShape;
        if (isMale()) {
            // Example for a male of 70 kg, 170 cm and 30 years: 959+850-204+66 = 1671, which the
            // cast then truncates.
            bodyShape = 13.7 * weight + 5.0 * height - 6.8 * age + 66.0;
        } else {
            bodyShape = 9.6 * weight + 1.8 * height - 4.7 * age + 655.0;
        }
        return (int) bodyShape;
    }

    @Override
    public double[] getWaterRange() {
        double[] res;
        if (isMale()) {
            // The age bands are 39 and under, 40 to 59, and 60 and over.
            if (age <= 39) {
                res = new double[]{10, 16, 21, 26};
            } else if (age <= 59) {
                res = new double[]{11, 17, 22, 27};
            } else {
                res = new double[]{13, 19, 24, 29};
            }
        } else {
            if (age <= 39) {
                res = new double[]{20, 27, 34, 39};
            } else if (age <= 59) {
                res = new double[]{21, 28, 35, 40};
            } else {
                res = new double[]{22, 29, 36, 41};

            }
        }
        // Six entries: a floor of 5, the four band thresholds, and a top of 1.5 times the last.
        // Example: a male aged 45 gives {5, 11, 17, 22, 27, 40.5}.
        return new double[]{5d, res[0], res[1], res[2], res[3], res[3] * 1.5};
    }

    @Override
    public double[] getBmrRange() {
        int bmr;
        if (isMale()) {
            if (age <= 29) {
                bmr = 1550;
            } else if (age <= 49) {
                bmr = 1500;
            } else if (age <= 69) {
                bmr = 1350;
            } else {
                bmr = 1220;

            }
        } else {

            if (age <= 29) {
                bmr = 1210;
            } else if (age <= 49) {
                bmr = 1170;
            } else if (age <= 69) {
                bmr = 1110;
            } else {
                bmr = 1010;
            }
        }
        // Three entries, from 0 up to 1.5 times the band value. Example: a female aged 35 gives
        // {0, 1170, 1755}.
        return new double[]{0d, bmr, bmr * 1.5};
    }

    @Override
    public double[] getBmrRangeAdult() {
        double[] res;
        if (isMale()) {
            res = new double[]{55, 65};
        } else {
            res = new double[]{45, 60};
        }
        // A male gives {0, 55, 65, 97.5}, and getBmrRangeAdultByWeight scales these by weight.
        return new double[]{0d, res[0], res[1], res[1] * 1.5};
    }


    @Override
    public double getBoneMassFactor() {
        /*
        * 男骨量系数：=-101.0612 + 0.4110 *身高  - 0.0633 *年龄  - 0.2347 *体重 - 0.0035 *阻抗值 - 0.0845 *BMI + 0.5728 *体脂肪率 + 1.1204 *骨量指数

        女骨量系数：=40.2015  + 0.0366  *身高 - 0.0191 *年龄  - 0.0033 *体重 - 0.0046 *阻抗值 + 0.0856 *BMI - 0.7080 *体脂肪率 - 0.1548 *骨量指数
         * */
        if (age < 10 || age > 99) {
            return -10000;
        }
        double coef;
        double bmi = getBmi();
        // Uses the clamped fat mass and the unclamped bone score as extra inputs.
        double fat = getFatMass();
        double bms = getBoneScore();
        if (isMale()) {
            coef = -101.0612 + 0.4110 * height - 0.0633 * age - 0.2347 * weight - 0.0035 * impedance - 0.0845 * bmi + 0.5728 * fat + 1.1204 * bms;

        } else {
            coef = 40.2015 + 0.0366 * height - 0.0191 * age - 0.0033 * weight - 0.0046 * impedance + 0.0856 * bmi - 0.7080 * fat - 0.1548 * bms;
        }
        // A negative coefficient is replaced by 0.5, not 0, so the result is never negative apart
        // from the age sentinel.
        if (coef < 0) {
            coef = 0.5;
        }
        return coef;
    }

    @Override
    public double[] getLevelRange() {
        // Fixed ascending thresholds that do not depend on the user.
        return new double[]{1d, 5d, 10d, 15d, 22.5d};
    }

    @Override
    public double getWaterScore() {
        double fat = getFatMass();
        if (fat == -1) {
            return -1d;
        }

        double waterScore;
        if (isMale()) {
            //0.9515+0.7620*AAH-0.0002*AAH*AAH*AAH+0.0092*AAH*AAH
            waterScore = 0.9515 + 0.762 * fat + 0.0092 * fat * fat;
            waterScore -= 0.0002 * fat * fat * fat;
        } else {
//            -0.3412+1.0746*AAH-0.0001*AAH*AAH*AAH-0.0014*AAH*AAH
            waterScore = -0.3412 + 1.0746 * fat - 0.0014 * fat * fat - 0.0001 * fat * fat * fat;
        }
        if (waterScore < 3) {
            waterScore = 3;
        } else if (waterScore > 42) {
            waterScore = 42;
        }
        return waterScore;
    }

    @Override
    public double[] getVisceralFatRangeRaw() {
        boolean isMale = isMale();

        double[] cutOff;
        if (isMale) {
            // The height bands use a strict < here, so 170 cm falls in the top male band.
            // getHeightBasedRange uses <= and puts 170 in the middle band.
            if (height < 160) {
                cutOff = new double[]{38.5d, 46.5d};
            } else if (height < 170) {
                cutOff = new double[]{44.0d, 52.4d};
            } else {
                cutOff = new double[]{49.4d, 59.4d};
            }
        } else {
            if (height < 150) {
                cutOff = new double[]{21.9d, 34.7d};
            } else if (height < 160) {
                cutOff = new double[]{32.9d, 37.5d};
            } else {
                cutOff = new double[]{36.5d, 42.5d};
            }
        }

        // Four entries: 0, the two cut-offs, and 1.5 times the upper cut-off.
        return new double[]{0d, cutOff[0], cutOff[1], cutOff[1] * 1.5d};
    }

    public double[] getHeightBasedRange() {
        boolean isMale = isMale();

        double[] cutOff;
        if (isMale) {
            if (height < 160) {
                cutOff = new double[]{21.2d, 26.599999999999998d};
            } else if (height <= 170) {
                cutOff = new double[]{24.799999999999997d, 34.6d};
            } else {
                cutOff = new double[]{29.599999999999998d, 43.199999999999996d};
            }
        } else {
            if (height < 150) {
                cutOff = new double[]{16.0d, 20.6d};
            } else if (height <= 160) {
                cutOff = new double[]{18.900000000000002d, 23.7d};
            } else {
                cutOff = new double[]{22.1d, 30.299999999999997d};
            }
        }

        return new double[]{0d, cutOff[0], cutOff[1], cutOff[1] * 1.5d};
    }

    @Override
    public int getStatus() {
        // Returns -10000 for ages outside 10 to 99. Callers can tell it apart because normal
        // results are at least 1.
        if (age < 10 || age > 99) {
            return -10000;
        }

        double bmi = getBmi();
        double fat = getFatMass();
        double score;
        if (isMale()) {
//体态  =66.1355-0.5525*身高-0.2179*年龄+0.6154*体重+0.0096*阻抗值-0.8246*BMI+0.0030*体重*年龄+4.5822*身高*年龄/体重/体重+0.1546*体脂肪率
            score = 66.1355 - 0.5525 * height - 0.2179 * age + 0.6154 * weight + 0.0096 * impedance - 0.8246 * bmi + 0.0030 * weight * age + 4.5822 * height * age / weight / weight + 0.1546 * fat;

        } else {
//体态  =-8.6999-0.0401*身高 +0.0530*年龄 +0.1280*体重 +0.0029*阻抗值+0.4721*BMI -0.0707*体脂肪率
            score = -8.6999 - 0.0401 * height + 0.0530 * age + 0.1280 * weight + 0.0029 * impedance + 0.4721 * bmi - 0.0707 * fat;

        }
        // Rounded to the nearest integer and floored at 1, with no upper bound.
        int shape = (int) Math.round(score);
        if (shape < 1) {
            shape = 1;
        }

        return shape;
    }

    @Override
    public double[] getMuscleRange() {
        boolean isMale = isMale();

        double lower;
        double upper;
        if (isMale) {
            // The weight bands are, for males, under 60, 60 to 75 and over 75, and for females,
            // under 45, 45 to 60 and over 60.
            if (weight < 60) {
                lower = 2.3;
                upper = 2.7;
            } else if (weight <= 75) {
                lower = 2.6999999999999997;
                upper = 3.1;
            } else {
                lower = 3.0;
                upper = 3.4000000000000004;
            }
        } else {
            if (weight < 45) {
                lower = 1.6;
                upper = 2.0;
            } else if (weight <= 60) {
                lower = 2.0;
                upper = 2.4000000000000004;
            } else {
                lower = 2.3;
                upper = 2.7;
            }
        }

        return new double[]{0d, lower, upper, upper * 1.5d};

    }

    @Override
    public double[] getBodyFatRange() {

        // Treats each getWaterRange value as a percentage of body weight and keeps all six
        // entries. Example: a male aged 30 weighing 60 gives {3, 6, 9.6, 12.6, 15.6, 23.4}.
        double[] weightRangeRaw = getWaterRange();

        double[] bfRange = new double[weightRangeRaw.length];
        for (int i = 0; i < bfRange.length; i++) {
            bfRange[i] = weight * weightRangeRaw[i] / 100;
        }

        return bfRange;

    }

    public double[] getBmrRangeAdultByWeight() {

        // Applies the same percentage scaling to getBmrRangeAdult. Example: a male weighing 80
        // gives {0, 44, 52, 78}.
        double[] rateRange = getBmrRangeAdult();

        double[] massRange = new double[rateRange.length];
        for (int i = 0; i < massRange.length; i++) {
            massRange[i] = weight * rateRange[i] / 100;
        }

        return massRange;

    }
}
