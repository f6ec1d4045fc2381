/*
 * Computes body-composition figures, classifications and reference ranges from the inherited
 * weight, height, age and gender fields and the inherited getBmi(), and serves them through one
 * lazily created shared object. Most results chain off getFatMass: its percentage feeds
 * getMuscleMass, getStatus and getBodyShape, and together with getVisceralFat it yields
 * getBoneMass, which drives the protein, water, bone-rate and visceral-score methods. Range
 * methods build a fresh double array on each call, usually a leading 0 or 1 followed by ascending
 * limits and a last limit 1.5 times the one before it. Nothing is cached, so the inherited fields
 * must hold the subject's data before any getter runs, and every getter recomputes its whole
 * chain.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;

/**
 * Each override replaces the superclass version of a metric; the class adds no instance fields, so
 * all state lives in the inherited fields.
 */
public class ChildCalc extends ScaleCalculator {

    /**
     * Public and non-final, so other code may assign it directly; getInstance only creates a new
     * object while it is null.
     */
    public static ChildCalc instance;

    /**
     * Creates the shared object on the first call and returns that same object afterwards, so
     * every caller works on the same inherited measurement fields.
     */
    public static ChildCalc getInstance() {
        if (instance == null) {
            instance = new ChildCalc();
        }
        return instance;
    }

    @Override
    public ScaleInfo parse(ScaleUserInfo scaleUserInfo, double weight, double height, double resistance, String dataInfo) {
        // Delegates unchanged to the superclass parse; any getter it calls still dispatches to the
        // overrides in this class.
        return super.parse(scaleUserInfo, weight, height, resistance, dataInfo);
    }

    @Override
    public double[] getStandardBmiRange() {
        // BMI cut points 18.5, 24 and 28 between a floor of 0 and a cap of 42; the same 18.5/24/28
        // limits reappear in getNutritionState.
        return new double[]{0, 18.5, 24.0, 28.0, 42.0};
    }

    @Override
    public double[] getBmiRangeAdult() {
        // Same five-slot layout as getStandardBmiRange, but with 25 and 30 as the upper cut points
        // and 45 as the cap.
        return new double[]{0, 18.5, 25.0, 30.0, 45.0};
    }

    @Override
    public double getVisceralFat() {
        double val = -1;
        // 根据男女分别计算
        if (isMale()) {
            // Linear in BMI and age, scaled by weight. For example, the isMale() branch with BMI
            // 20, age 30 and weight 30 gives (170 × 1445 + 1000 × 18800 − 320000) / 40000 × 30 /
            // 11000 ≈ 1.28. Ages below 30 raise the age term and ages above 30 lower it. Both
            // branches assign, so the −1 start value is always replaced.
            val = ((getBmi() * 10 - 30) * 1445 + ((1000 - ((age - 30) * 5)) * 18800) - 320000) / 40000 * weight / 11000;
        } else {
            // The other branch differs only in the age slope (8 instead of 5 per year) and the
            // offset (290000 instead of 320000).
            val = ((getBmi() * 10 - 30) * 1445 + ((1000 - ((age - 30) * 8)) * 18800) - 290000) / 40000 * weight / 11000;
        }
        return val;
    }


    @Override
    public double[] getBmrRange() {

        double bmrLow = -1;
        double bmrHigh = -1;

        // Picks a per-kilogram factor by age band (under 18, under 30, under 50, under 70, rest)
        // and by isMale(); the last two bands use the same factors. For example, isMale() at
        // weight 30 and age 10 gives 30 × 26 = 780 as the low limit and 1170 as the high limit.
        if (this.age < 18) {
            if (this.isMale()) {
                bmrLow = this.weight * 26;
            } else {
                // Literals such as 25.6f are floats widened to double, so the product carries
                // float rounding (25.6f is about 25.6000004).
                bmrLow = this.weight * 25.6f;
            }
        } else if (this.age < 30) {
            if (this.isMale()) {
                bmrLow = this.weight * 24;
            } else {
                bmrLow = this.weight * 23.6f;
            }
        } else if (this.age < 50) {
            if (this.isMale()) {
                bmrLow = this.weight * 22.3f;
            } else {
                bmrLow = this.weight * 21.7f;
            }
        } else if (this.age < 70) {
            if (this.isMale()) {
                bmrLow = this.weight * 21.5f;
            } else {
                bmrLow = this.weight * 20.7f;
            }
        } else {
            if (this.isMale()) {
                bmrLow = this.weight * 21.5f;
            } else {
                bmrLow = this.weight * 20.7f;
            }
        }
        bmrHigh = bmrLow * 1.5f;

        // Only three slots here, {0, low, high}, unlike the four-slot ranges elsewhere in this
        // class.
        double[] rage = {0, bmrLow, bmrHigh};
        return rage;
    }

    @Override
    public double getMuscleMass() {
        // Converts the getFatMass percentage into kilograms of body weight; for example, 20 % at
        // 30 kg gives 6.
        double ret = getFatMass() * weight / 100;
        return ret;
    }

    @Override
    public double[] getMuscleRange() {
        double muscleLow = 0;
        double muscleHigh = 0;

        // Fixed limits chosen by isMale() and a weight band. The first bound is exclusive and the
        // second inclusive, so on the isMale() side both 60 kg and 75 kg land in the middle band.
        if (this.isMale()) {
            if (this.weight < 60) {
                muscleLow = 2.3;
                muscleHigh = 2.7;
            } else if (this.weight <= 75) {
                // Double literals such as 2.6999999999999997 and 3.4000000000000004 are compared
                // and returned exactly as written.
                muscleLow = 2.6999999999999997;
                muscleHigh = 3.1;
            } else {
                muscleLow = 3.0;
                muscleHigh = 3.4000000000000004;
            }
        } else {
            if (this.weight < 45) {
                muscleLow = 1.6;
                muscleHigh = 2.0;
            } else if (this.weight <= 60) {
                muscleLow = 2.0;
                muscleHigh = 2.4000000000000004;
            } else {
                muscleLow = 2.3;
                muscleHigh = 2.7;
            }
        }
        // 1.5f is exactly 1.5 in float, so the top slot is 1.5 times the high limit; for example,
        // 3.1 becomes about 4.65.
        double muscleHighHigh = muscleHigh * 1.5f;

        return new double[]{0, muscleLow, muscleHigh, muscleHighHigh};
    }

    @Override
    public double getBoneMass() {
        // Weight minus fat kilograms minus getVisceralFat. For example, 30 kg at 20 % fat with
        // visceral fat 1.28 gives 30 − 6 − 1.28 = 22.72. Both getFatMass and getVisceralFat read
        // getBmi, so every method built on this one depends on the BMI as well.
        double ret = weight - ((getFatMass() * weight) / 100) - getVisceralFat();
        return ret;
    }

    @Override
    public int getBodyAge() {
        int val = -1;
        // 先计算标准体重
        double standard_weight = weight * 0.444;
        standard_weight = standard_weight * height;
        standard_weight = standard_weight * 0.663;
        standard_weight = standard_weight * 88.83;
        standard_weight = standard_weight / 10000;

        // Uses getMuscleMass, which is fat kilograms, as the ratio term. For example, 6 at 30 kg
        // gives wMassRatio = (1 − 6/80) × 30 = 27.75.
        double musMassRatio = getMuscleMass();
        double wMassRatio = (1 - musMassRatio / 80) * weight;

        // Continuing the example at age 10: 7 + ((27.75 / 10.20 + 6 / 0.2) × 0.3) / 2 ≈ 11.9, and
        // the int cast truncates this to 11.
        val = (int) (age * 0.7 + ((wMassRatio / standard_weight + musMassRatio / 0.2f) * 0.3) / 2);
        return val;
    }

    public double getWaterRatio() {
        double water = 0;
        // getBoneMassFactor is 0.35 times bone mass, so this is 0.35 × bone × weight / 100; for
        // example, bone 22.72 at 30 kg gives about 2.39.
        water = getBoneMassFactor() * weight / 100;
        return water;
    }

    @Override
    public double getProteinRatio() {
        // 68 % of the getBoneMass figure; the 0.68f literal carries float rounding.
        double protein = getBoneMass() * 0.68f;
        return protein;
    }

    @Override
    public int getBodyType() {
        double factor = 0;
        // 根据男女分别计算
        if (isMale()) {
            // Weight, height and age terms with sex-specific coefficients. For example, the
            // isMale() branch at 30 kg, height 130 and age 10 gives 66 + 411 + 650 − 68 = 1059.
            factor = 66 + weight * 13.7 + height * 5 - age * 6.8;
        } else {
            factor = 655 + weight * 9.6 + height * 1.7 - age * 4.7;
        }
        // The int cast truncates toward zero, so 1059.9 becomes 1059, and a negative total is also
        // truncated toward zero.
        return (int) factor;
    }

    @Override
    public double getMineralRatio() {
        // Scales getBoneScore by weight / 100; for example, a score of 43.08 at 30 kg gives about
        // 12.92.
        return weight * getBoneScore() / 100;
    }

    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        int ageClass = 0;
        int boneClass = 0;
        double fat = getFatMass();
        double bone = getBoneMass();
        // The first class comes from the fat percentage: below the band's lower limit gives 1,
        // inside the half-open band [lower, upper) gives 2, and at or above the upper limit gives
        // 3. For example, isMale() at age 10 uses [7, 26), so 20.9 % is class 2 and 26 % is class
        // 3. These limits repeat slots 0 and 2 of getAgeFatRanges, so a change to one table needs
        // the same change in the other.
        if (isMale()) {
            if (age <= 7) {
                ageClass = (fat >= 7 && fat < 25) ? 2 : ((fat < 7) ? 1 : 3);
            } else if (age <= 11) {
                ageClass = (fat >= 7 && fat < 26) ? 2 : ((fat < 7) ? 1 : 3);
            } else if (age <= 14) {
                ageClass = (fat >= 7 && fat < 25) ? 2 : ((fat < 7) ? 1 : 3);
            } else if (age <= 16) {
                ageClass = (fat >= 8 && fat < 24) ? 2 : ((fat < 8) ? 1 : 3);
            } else if (age <= 17) {
                ageClass = (fat >= 9 && fat < 23) ? 2 : ((fat < 9) ? 1 : 3);
            } else if (age < 40) {
                ageClass = (fat >= 11 && fat < 22) ? 2 : ((fat < 11) ? 1 : 3);
            } else if (age < 60) {
                ageClass = (fat >= 12 && fat < 23) ? 2 : ((fat < 12) ? 1 : 3);
            } else {
                ageClass = (fat >= 14 && fat < 25) ? 2 : ((fat < 14) ? 1 : 3);
            }
        } else {
            if (age <= 6) {
                ageClass = (fat >= 8 && fat < 25) ? 2 : ((fat < 8) ? 1 : 3);
            } else if (age == 7) {
                ageClass = (fat >= 9 && fat < 25) ? 2 : ((fat < 9) ? 1 : 3);
            } else if (age == 8) {
                ageClass = (fat >= 10 && fat < 26) ? 2 : ((fat < 10) ? 1 : 3);
            } else if (age == 9) {
                ageClass = (fat >= 10 && fat < 28) ? 2 : ((fat < 10) ? 1 : 3);
            } else if (age == 10) {
                ageClass = (fat >= 11 && fat < 29) ? 2 : ((fat < 11) ? 1 : 3);
            } else if (age == 11) {
                ageClass = (fat >= 13 && fat < 31) ? 2 : ((fat < 13) ? 1 : 3);
            } else if (age == 12) {
                ageClass = (fat >= 14 && fat < 32) ? 2 : ((fat < 14) ? 1 : 3);
            } else if (age == 13) {
                ageClass = (fat >= 15 && fat < 34) ? 2 : ((fat < 15) ? 1 : 3);
            } else if (age == 14) {
                ageClass = (fat >= 17 && fat < 35) ? 2 : ((fat < 17) ? 1 : 3);
            } else if (age == 15) {
                ageClass = (fat >= 18 && fat < 36) ? 2 : ((fat < 18) ? 1 : 3);
            } else if (age == 16) {
                ageClass = (fat >= 19 && fat < 37) ? 2 : ((fat < 19) ? 1 : 3);
            } else if (age == 17) {
                ageClass = (fat >= 20 && fat < 37) ? 2 : ((fat < 20) ? 1 : 3);
            } else if (age > 18 && age <= 39) {
                ageClass = (fat >= 21 && fat < 35) ? 2 : ((fat < 21) ? 1 : 3);
            } else if (age <= 59) {
                ageClass = (fat >= 22 && fat < 36) ? 2 : ((fat < 22) ? 1 : 3);
            } else {
                ageClass = (fat >= 23 && fat < 37) ? 2 : ((fat < 23) ? 1 : 3);
            }
        }

        // The second class comes from getBoneMass compared against a height-banded kilogram
        // window. Here both window ends are inclusive, and the height bands are ≤160, ≤169 and
        // above (≤150, ≤159 and above on the other side), so a height such as 169.5 falls in the
        // top band. For example, isMale() at height 165 with bone 45 gives class 2.
        if (isMale()) {
            if (height <= 160) {
                boneClass = (bone >= 38.5 && bone <= 46.5) ? 2 : ((bone < 38.5) ? 1 : 3);
            } else if (height <= 169) {
                boneClass = (bone >= 44 && bone <= 52.400000000000006) ? 2 : ((bone < 44) ? 1 : 3);
            } else {
                boneClass = (bone >= 49.4 && bone <= 59.4) ? 2 : ((bone < 49.4) ? 1 : 3);
            }
        } else {
            if (height <= 150) {
                boneClass = (bone >= 29.099999999999998 && bone <= 34.699999999999996) ? 2 : ((bone < 29.099999999999998) ? 1 : 3);
            } else if (height <= 159) {
                boneClass = (bone >= 32.900000000000006 && bone <= 37.5) ? 2 : ((bone < 32.900000000000006) ? 1 : 3);
            } else {
                boneClass = (bone >= 36.5 && bone <= 42.5) ? 2 : ((bone < 36.5) ? 1 : 3);
            }
        }
        // The 3 × 3 combination of fat class and bone class selects one of nine shapes. For
        // example, class 2 fat with class 2 bone gives FIT, and class 3 fat with class 1 bone
        // gives HIDDEN_FAT.
        if (ageClass == 1 && boneClass == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER; // 苗条
        } else if (ageClass == 1 && boneClass == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN; // 偏瘦
        } else if (ageClass == 1 && boneClass == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT; // 健壮
        } else if (ageClass == 2 && boneClass == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM; // 瘦
        } else if (ageClass == 2 && boneClass == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT; // 匀称
        } else if (ageClass == 2 && boneClass == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC; // 健壮
        } else if (ageClass == 3 && boneClass == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT; // 隐形肥胖
        } else if (ageClass == 3 && boneClass == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY; // 微胖
        } else if (ageClass == 3 && boneClass == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY; // 壮实
        }

        return ScaleInfo.BodyShape.VT_BODY_SHAPE_ERROR;
    }

    @Override
    public double getSubcutaneousFat() {
        // Weight minus the height-based standard weight from getBmiScore. The value is not
        // clamped, so an underweight subject gives a negative result; for example, 30 − 38.53 =
        // −8.53 at height 130 on the isMale() side.
        return (weight - getBmiScore());
    }

    @Override
    public double getBodyAgeScore() {
        // Sum of getBoneMass and getVisceralFat. Because getBoneMass subtracts the same visceral
        // figure that is added back here, the sum equals weight minus fat kilograms.
        return (getBoneMass() + getVisceralFat());
    }

    @Override
    public double getMuscleScore() {
        double diffMuscleRange = 0;

        // Subtracts a percentage of body weight from getMuscleMass. The percentage is picked by
        // isMale() and age, with single years for ages 14–17 on one side and 7–17 on the other.
        // For example, isMale() at age 10, 30 kg and muscle 6 gives 6 − 4.77 = 1.23.
        if (isMale()) {
            if (age <= 13) {
                diffMuscleRange = getMuscleMass() - (weight * 15.9f / 100f);
            } else if (age == 14 || age == 15) {
                diffMuscleRange = getMuscleMass() - (weight * 14.9f / 100);
            } else if (age == 16 || age == 17) {
                diffMuscleRange = getMuscleMass() - (weight * 15.9f / 100);
            } else if (age <= 39) {
                diffMuscleRange = getMuscleMass() - (weight * 16.9f / 100);
            } else if (age <= 59) {
                diffMuscleRange = getMuscleMass() - (weight * 17.9f / 100);
            } else {
                diffMuscleRange = getMuscleMass() - (weight * 19.9f / 100);
            }
        } else {
            if (age <= 6) {
                diffMuscleRange = getMuscleMass() - (weight * 15.9f / 100);
            } else if (age == 7) {
                diffMuscleRange = getMuscleMass() - (weight * 16.9f / 100);
            } else if (age == 8) {
                diffMuscleRange = getMuscleMass() - (weight * 17.9f / 100);
            } else if (age == 9) {
                diffMuscleRange = getMuscleMass() - (weight * 18.9f / 100);
            } else if (age == 10) {
                diffMuscleRange = getMuscleMass() - (weight * 19.9f / 100);
            } else if (age == 11) {
                diffMuscleRange = getMuscleMass() - (weight * 21.9f / 100);
            } else if (age == 12) {
                diffMuscleRange = getMuscleMass() - (weight * 22.9f / 100);
            } else if (age == 13) {
                diffMuscleRange = getMuscleMass() - (weight * 24.9f / 100);
            } else if (age == 14) {
                diffMuscleRange = getMuscleMass() - (weight * 25.9f / 100);
            } else if (age == 15) {
                diffMuscleRange = getMuscleMass() - (weight * 26.9f / 100);
            } else if (age == 16) {
                diffMuscleRange = getMuscleMass() - (weight * 27.9f / 100);
            } else if (age == 17) {
                diffMuscleRange = getMuscleMass() - (weight * 25.9f / 100);
            } else if (age <= 39) {
                diffMuscleRange = getMuscleMass() - (weight * 27.9f / 100);
            } else if (age <= 59) {
                diffMuscleRange = getMuscleMass() - (weight * 28.9f / 100);
            } else {
                diffMuscleRange = getMuscleMass() - (weight * 29.9f / 100);
            }
        }
        // Negative differences are floored at 0, so the result never goes below 0 and only reports
        // an excess over the threshold.
        if (diffMuscleRange < 0) {
            diffMuscleRange = 0;
        }
        return diffMuscleRange;
    }

    @Override
    public double getBmiScore() {
        double bmiStandard = 0;
        if (this.isMale()) {
            // Standard weight is a fixed BMI (22.8 or 20.0) times height squared, divided by
            // 10000; for example, 22.8 × 130² / 10000 = 38.532.
            bmiStandard = 22.8 * height * height / 10000;
        } else {
            bmiStandard = 20.0 * height * height / 10000;
        }
        return bmiStandard;
    }

    @Override
    public double[] getWaterRange() {
        // Reuses the age-and-sex fat table and lays it out as {1, slot 0, slot 1, slot 2, slot 3,
        // slot 3 × 1.5}. Go by position rather than by the local names. For example, isMale() at
        // age 10 gives {1, 7, 16, 26, 30, 45}.
        double[] waterRangeWithFat = getAgeFatRanges();
        double lowWater_m = waterRangeWithFat[0];
        double lowCriticalWater_m = waterRangeWithFat[1];
        double highCriticalWater_m = waterRangeWithFat[2];
        double lowWater_f = waterRangeWithFat[3];
        double highWater_m = lowWater_f;
        double highWater_f = highWater_m * 1.5;
        return new double[]{1, lowWater_m, lowCriticalWater_m, highCriticalWater_m, lowWater_f, highWater_f};
    }

    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        // Percentage deviation of weight from getBmiScore. For example, 30 kg against 38.53 gives
        // about −22.1, which is below −15, so the level is LIGHT. The upper limits are inclusive:
        // exactly −15 and exactly 15 are NORMAL, and exactly 32 is OVERWEIGHT.
        double obesityVal = (weight - getBmiScore()) / getBmiScore() * 100;
        if (obesityVal < -15) { // 偏瘦
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        } else if (obesityVal <= 15) { // 标准
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (obesityVal <= 32) { // 超重
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (obesityVal <= 52) { // 轻度肥胖
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (obesityVal <= 74) { // 中度肥胖
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (obesityVal > 74) { // 重度肥胖
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }
        // Reached only when obesityVal is NaN, for example when weight and getBmiScore are both 0.
        // Every finite or infinite value matches one of the branches above.
        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID; // 错误
    }

    public double[] getLeanRange() {
        double bfmLow, bfmHigh;
        if (isMale()) {
            // Uses the same kilogram windows as getBodyShape's bone class, but the height bands
            // here are half-open (< 160, < 170), so a height of exactly 160 uses the middle
            // window. Floats such as 52.4f widen to slightly different values (about 52.4000015).
            if (height < 160) {
                bfmLow = 38.5f;
                bfmHigh = 46.5f;
            } else if (height < 170) {
                bfmLow = 44.0f;
                bfmHigh = 52.4f;
            } else {
                bfmLow = 49.4f;
                bfmHigh = 59.4f;
            }
        } else {
            if (height < 150) {
                bfmLow = 29.1f;
                bfmHigh = 34.7f;
            } else if (height < 160) {
                bfmLow = 32.9f;
                bfmHigh = 37.5f;
            } else {
                bfmLow = 36.5f;
                bfmHigh = 42.5f;
            }
        }
        // Expresses the windows as a percentage of body weight. For example, isMale() at height
        // 165 and 50 kg gives 88, about 104.8 and about 157.2. A weight of 0 turns every slot
        // after the leading 0 into Infinity.
        double leanLow = bfmLow / weight * 100;
        double leanHigh = bfmHigh / weight * 100;
        double leanHighHigh = leanHigh * 1.5;
        return new double[]{0, leanLow, leanHigh, leanHighHigh};
    }

    @Override
    public int getStatus() {
        double stu = 0;
        double obesityWithBmi = 0;
        // 根据男女分别计算
        if (isMale()) {
            // A raw score from BMI, fat percentage and age, with a sex-specific multiplier (10 or
            // 7) and offset (60000 or 80000). For example, isMale() with BMI 20, fat 20 and age 10
            // gives 400000 + 15000 − 60000 = 355000, so stu = 3.55.
            obesityWithBmi = (getBmi() * 100) * getFatMass() * 10d + (age * 1500d) - 60000d;
        } else {
            obesityWithBmi = (getBmi() * 100) * getFatMass() * 7d + (age * 1500d) - 80000d;
        }
        // A negative raw score leaves stu at 0, which the final floor raises to level 1.
        if (obesityWithBmi >= 0) {
            stu = obesityWithBmi / 100000;
        }
        double fat = getFatMass();
        double s = fat * 10 - stu * 10;
        // 体脂率超过 25.6 时修正等级
        if (!(fat <= 25.6)) {
            if (s >= 0 && s <= 10) {
                stu--;
            } else if (!(s > 10)) {
                stu = fat - 1;
            }
        }
        // Math.round rounds halves upward, and the result is floored at 1; in the example, 3.55
        // becomes 4.
        int status = (int) Math.round(stu);
        if (status < 1) {
            status = 1;
        }
        return status;
    }

    @Override
    public double[] getFatRange2() {
        double bfmLow;
        double bfmHigh;

        // Fixed percentage limits chosen by isMale() only, independent of weight and age; the top
        // slot is 27 or 24.
        if (this.isMale()) {
            bfmLow = 16.0f;
            bfmHigh = 18f;
        } else {
            bfmLow = 14f;
            bfmHigh = 16f;
        }
        double bfmHighHigh = bfmHigh * 1.5f;
        return new double[]{0, bfmLow, bfmHigh, bfmHighHigh};
    }

    @Override
    public double getVisceralScore() {
        double fat = getFatMass();

        double diffVisceral = 0;
        // getFatMass clamps low inputs to 0, so an exact 0 can occur; it short-circuits to 0
        // before any bone comparison.
        if (fat == 0) {
            diffVisceral = 0;
            return diffVisceral;
        }

        // Uses the same inclusive height bands as getBodyShape's bone class and the same lower
        // kilogram bounds, here applied as a percentage of weight. For example, isMale() at height
        // 165, 50 kg and bone 20 gives 20 − 22 = −2.
        if (isMale()) {
            if (this.height <= 160) {
                diffVisceral = getBoneMass() - (weight * 38.5f / 100);
            } else if (this.height <= 169) {
                diffVisceral = getBoneMass() - (weight * 44f / 100);
            } else {
                diffVisceral = getBoneMass() - (weight * 49.4f / 100);
            }
        } else {
            if (this.height <= 150) {
                diffVisceral = getBoneMass() - (weight * 29.1f / 100);
            } else if (this.height <= 159) {
                diffVisceral = getBoneMass() - (weight * 32.9f / 100);
            } else {
                diffVisceral = getBoneMass() - (weight * 36.5f / 100);
            }
        }

        // Positive differences are capped at 0, so the result is 0 or negative and only reports a
        // shortfall.
        if (diffVisceral > 0) {
            diffVisceral = 0;
        }
        return diffVisceral;
    }

    public double[] getProteinRange() {
        double bfmLow, bfmHigh;
        // Fixed limits chosen by isMale(). The same 49/59 and 40/50 numbers appear in
        // getFatRangeAlt, which scales them by weight.
        if (isMale()) {
            bfmLow = 49f;
            bfmHigh = 59f;
        } else {
            bfmLow = 40f;
            bfmHigh = 50f;
        }

        double bfmHighHigh = bfmHigh * 1.5f;
        return new double[]{0, bfmLow, bfmHigh, bfmHighHigh};
    }

    @Override
    public double[] getBmrRangeAdult() {

        double bmrLow = -1;
        double bmrHigh = -1;

        // All three age branches assign the same numbers, so only isMale() matters: the result is
        // {0, 55, 65, 97.5} on that side and {0, 45, 60, 90} otherwise. The same 45/55 and 60/65
        // pairs appear in getWaterRangeRaw.
        if (this.age < 6) {
            if (!this.isMale()) {
                bmrLow = 45;
            } else {
                bmrLow = 55;
            }
            if (!this.isMale()) {
                bmrHigh = 60;
            } else {
                bmrHigh = 65;
            }
        } else if (this.age <= 80) {
            if (!this.isMale()) {
                bmrLow = 45;
            } else {
                bmrLow = 55;
            }
            if (!this.isMale()) {
                bmrHigh = 60;
            } else {
                bmrHigh = 65;
            }
        } else {
            if (!this.isMale()) {
                bmrLow = 45;
            } else {
                bmrLow = 55;
            }
            if (!this.isMale()) {
                bmrHigh = 60;
            } else {
                bmrHigh = 65;
            }
        }
        double bmrHighHigh = bmrHigh * 1.5;

        return new double[]{0, bmrLow, bmrHigh, bmrHighHigh};
    }

    @Override
    public double getFatMass() {

        double fatRatio = 0;

        int gsex = 1;
        // Maps gender to a 0/1 flag: genders 0 and 2 give 1, and genders 1 and 3 give 0. The
        // flagged case takes 10.8 off the percentage below.
        gsex = (gender + 1) % 2;
        // For example, gender 1 (flag 0) with BMI 20 and age 10 gives 24 + 2.3 − 5.4 = 20.9, while
        // gender 0 gives 20.9 − 10.8 = 10.1. The 1.2f literal widens to about 1.20000005.
        fatRatio = (1.2f * getBmi()) + (0.23 * age) - (gsex * 10.8) - 5.4;

        // Clamping happens before the division below, so the result is never negative.
        if (fatRatio < 0) {
            fatRatio = 0;
        }
        // Genders 2 and 3 get the clamped value divided by 1.07; for example, gender 3 with the
        // inputs above gives 20.9 / 1.07 ≈ 19.53.
        if (gender == 2 || gender == 3) {
            fatRatio = fatRatio / 1.07;
        }

        return fatRatio;
    }

    @Override
    public double getBoneMassRate() {
        // Bone mass as a percentage of weight; for example, 22.72 of 30 is about 75.7.
        return getBoneMass() / weight * 100;
    }

    @Override
    public double getBoneMassFactor() {
        // 35 % of getBoneMass; getWaterRatio builds on this value.
        return getBoneMass() * 0.35f;
    }

    @Override
    public double[] getBmiRangeRaw() {

        double bmiLow, bmiHigh;
        // Fixed values chosen by isMale(); the top slot is 16.7 × 1.5 ≈ 25.05 or 26.7 × 1.5 ≈
        // 40.05.
        if (this.isMale()) {
            bmiLow = 8.6;
            bmiHigh = 16.7;
        } else {
            bmiLow = 18.5;
            bmiHigh = 26.7;
        }
        double bmiHighHigh = bmiHigh * 1.5f;
        return new double[]{0, bmiLow, bmiHigh, bmiHighHigh};
    }

    @Override
    public double getMuscleMassScore() {
        // The getBoneMassRate percentage times 0.68; for example, 75.7 gives about 51.5.
        return getBoneMass() / weight * 100 * 0.68f;

    }

    public double[] getProteinRangeRaw() {
        // A constant five-slot range with a leading 1. All four limits are exact in float, so
        // widening to double adds no rounding.
        return new double[]{1, 5.0f, 10.0f, 15.0f, 22.5f};
    }

    /**
     * Fat percentage minus 0.4 per status level from getStatus; for example, fat 20 at level 4
     * gives 18.4. getFatMass is evaluated again inside getStatus.
     */
    @Override
    public double getWaterScore() {
        // 根据体脂肪率和计算体态级别
        double waterChaZhi = getFatMass() - (getStatus() * 0.4f);
        // 矫正体脂肪率
        return waterChaZhi;
    }

    @Override
    public double[] getBodyFatRange() {

        // Slot 0 is 1 % of body weight.
        double noFatStandard = 1.0f * weight / 100;

        // Converts each age-and-sex percentage from getAgeFatRanges into kilograms and appends
        // slot 3 × 1.5. For example, isMale() at age 10 and 30 kg gives {0.3, 2.1, 4.8, 7.8, 9.0,
        // 13.5}.
        double[] bodyFatRangeRaw = getAgeFatRanges();
        double fatLow = bodyFatRangeRaw[0] * weight / 100;
        double fatCriticalLow = bodyFatRangeRaw[1] * weight / 100;
        double fatHigh = bodyFatRangeRaw[2] * weight / 100;
        double fatHigh_F = bodyFatRangeRaw[3] * weight / 100;
        double fatHigh_M = fatHigh_F * 1.5;
        return new double[]{noFatStandard, fatLow, fatCriticalLow, fatHigh, fatHigh_F, fatHigh_M};
    }

    @Override
    public double getBoneScore() {
        double bmiScoreOfHeight = 0;
        // Linear in height, weight and age; for example, height 130, 30 kg and age 10 give 38.805
        // + 1.396 + 2.97 − 0.09 ≈ 43.08.
        bmiScoreOfHeight = (height * 0.597 / 2) + 1.396 + (weight * 0.099) - (age * 0.009);
        return bmiScoreOfHeight;
    }

    @Override
    public double[] getVisceralFatRangeRaw() {
        double vfmLow, vfmHigh;
        // 内脏脂肪建议范围
        if (this.isMale()) {
            // Uses the same kilogram windows and half-open height bands as getLeanRange, but as
            // double literals returned in kilograms rather than percentages. The top slot is high
            // × 1.5; for example, 46.5 becomes 69.75.
            if (this.height < 160) {
                vfmLow = 38.5;
                vfmHigh = 46.5;
            } else if (this.height < 170) {
                vfmLow = 44;
                vfmHigh = 52.400000000000006;
            } else {
                vfmLow = 49.4;
                vfmHigh = 59.4;
            }
        } else {
            if (this.height < 150) {
                vfmLow = 29.099999999999998;
                vfmHigh = 34.699999999999996;
            } else if (this.height < 160) {
                vfmLow = 32.900000000000006;
                vfmHigh = 37.5;
            } else {
                vfmLow = 36.5;
                vfmHigh = 42.5;
            }
        }
        double vfmHighHigh = vfmHigh * 1.5f;
        return new double[]{0, vfmLow, vfmHigh, vfmHighHigh};
    }

    @Override
    public int getBodyAgeValue() {
        /**第一步，计算出体年龄 begin*/
        //根据公式：体年龄=bmi分数 X 1/2 + BF分数 X 1/2
        double vb = getBmi();
        // The BMI score is piecewise linear around three anchors. At or below 18.5 it rises from
        // 50 at BMI 0 to 84 at 18.5. Between 18.5 and 25 it peaks at 100 for BMI 22. At 25 and
        // above it falls from 84, reaching 30 at BMI 50 and going lower after that. vb is
        // overwritten with the anchor, while by first holds the raw BMI.
        double by = 0.0f;
        int n1 = 0;
        if (vb <= 18.5f) {
            n1 = 34;
            by = vb;
            vb = 18.5F;
            by = 50 + (1 - Math.abs(vb - by) / Math.abs(vb - 0)) * n1;
        } else if (vb < 25.0f) {
            n1 = 16;
            by = vb;
            // For example, BMI 20 gives 84 + (1 − 2 / 3.5) × 16 ≈ 90.86.
            vb = 22;
            by = 84 + (1 - Math.abs(vb - by) / Math.abs(vb - 18.5f)) * n1;
        } else {
            n1 = 54;
            by = vb;
            vb = 25;
            by = 30 + (1 - Math.abs(vb - by) / Math.abs(vb - 0)) * n1;
        }


        double vr = 0.0f;
        double fmr = getFatMass();
        int n2 = 0;
        // n3 starts at 34 and is kept only by the lowest fat band; the other bands set it to 16 or
        // 54. Outside the middle band vr2 stays 0, so the divisor there is vr1 itself.
        int n3 = 34;
        double vr1 = 0.0f;
        double vr2 = 0.0f;
        // Age bands 10–17, 18–30, 31–40 and 41–60 each have their own fat anchors; any other age,
        // including ages under 10, uses the last set. Within a band, the low branch scores from 50
        // up to 84 at vr1, the middle branch scores 84 plus up to 16 with the peak at vr1, and the
        // high branch falls from 84 at vr1.
        if (age >= 10 && age <= 17) {
            //10-17岁
            if (fmr <= 12.1) {
                n2 = 50;
                vr = fmr;
                vr1 = 12.1f;
            } else if (fmr < 17) {
                n2 = 84;
                n3 = 16;
                vr = fmr;
                vr1 = 14.5f;
                vr2 = 17f;
            } else {
                n2 = 30;
                n3 = 54;
                vr = fmr;
                vr1 = 17;
            }
        } else if (age > 17 && age <= 30) {
            //18-30岁
            if (fmr <= 12.5f) {
                n2 = 50;
                vr = fmr;
                vr1 = 12.5f;
            } else if (fmr < 18) {
                n2 = 84;
                n3 = 16;
                vr = fmr;
                vr1 = 15f;
                vr2 = 18f;
            } else {
                n2 = 30;
                n3 = 54;
                vr = fmr;
                vr1 = 18;
            }
        } else if (age > 30 && age <= 40) {
            //31-40岁
            if (fmr <= 13.1) {
                n2 = 50;
                vr = fmr;
                vr1 = 13.1f;
            } else if (fmr < 18.4) {
                n2 = 84;
                n3 = 16;
                vr = fmr;
                vr1 = 15.5f;
                vr2 = 18.4f;
            } else {
                n2 = 30;
                n3 = 54;
                vr = fmr;
                vr1 = 18.4f;
            }
        } else if (age > 40 && age <= 60) {
            //41-60岁
            if (fmr <= 13.5f) {
                n2 = 50;
                vr = fmr;
                vr1 = 13.5f;
            } else if (fmr < 19f) {
                n2 = 84;
                n3 = 16;
                vr = fmr;
                vr1 = 16f;
                vr2 = 19f;
            } else {
                n2 = 30;
                n3 = 54;
                vr = fmr;
                vr1 = 19f;
            }
        } else {
            //其他年龄
            if (fmr <= 14.1) {
                n2 = 50;
                vr = fmr;
                vr1 = 14.1f;
            } else if (fmr < 19.4) {
                n2 = 84;
                n3 = 16;
                vr = fmr;
                vr1 = 16.5f;
                vr2 = 19.4f;
            } else {
                n2 = 30;
                n3 = 54;
                vr = fmr;
                vr1 = 19.4f;
            }
        }
        by = by * 0.5f;
        // Both scores are halved and summed. For example, BMI 20 gives 45.43, and fat 20.9 at age
        // 10 gives (30 + (1 − 3.9 / 17) × 54) × 0.5 ≈ 35.81, so the total is 81.24, which rounds
        // to 81.
        vr = (n2 + (1 - Math.abs(vr - vr1) / Math.abs(vr1 - vr2)) * n3) * 0.5f;
        double bodyAge = by + vr;
        // The total is clamped to 10–100 before rounding, which also keeps a very low score from a
        // high BMI from producing an age below 10.
        if (bodyAge > 100) {
            bodyAge = 100;
        }
        if (bodyAge < 10) {
            bodyAge = 10;
        }
        return (int) Math.round(bodyAge);
    }

    @Override
    public double[] getMuscleRangeRaw() {
        double muscleRangeLowerLimit = 0;
        double muscleRangeUpperLimit = 0;

        // 16–18 % of body weight on the isMale() side and 14–16 % otherwise; for example, 30 kg on
        // the isMale() side gives 4.8, 5.4 and 8.1.
        if (isMale()) {//男性
            muscleRangeLowerLimit = 0.16 * this.weight;//下限、下标为1
            muscleRangeUpperLimit = 0.18 * this.weight;//上限、下标为2
        } else {//女性
            muscleRangeLowerLimit = 0.14 * this.weight;
            muscleRangeUpperLimit = 0.16 * this.weight;
        }
        double muscleHighHigh = muscleRangeUpperLimit * 1.5;//renge_high_height 、下标3
        double[] rage = {0, muscleRangeLowerLimit, muscleRangeUpperLimit, muscleHighHigh};
        return rage;
    }

    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        // Classifies getBmi with inclusive upper limits of 16, 17.5, 18.5, 24 and 28; for example,
        // BMI 24 is NORMAL and 24.01 is OVERNUTRITION. A NaN BMI fails every comparison and lands
        // in the last branch.
        double nutritionVal = getBmi();

        if (nutritionVal <= 16) { // 重度营养不良
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (nutritionVal <= 17.5) { // 中度营养不良
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (nutritionVal <= 18.5) { // 轻度营养不良
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (nutritionVal <= 24) { // 正常
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (nutritionVal <= 28) { // 营养过剩
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else  {// 重度营养过剩
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
    }

    @Override
    public double[] getBmiWeightRange() {
        double standardWeight;
        if (isMale()) {
            // Standard weight comes from height alone: (height − 80) × 0.7 or (height − 70) × 0.6.
            // For example, height 130 on the isMale() side gives about 35, with the 0.7f literal
            // adding float rounding.
            standardWeight = (height - 80) * 0.7f;
        } else {
            standardWeight = (height - 70) * 0.6f;
        }
        // Builds ±10 % and ±20 % bands around the standard weight; the example gives {0, 28, 31.5,
        // 38.5, 42, 63}. Heights below 80 (or 70) make every slot after the leading 0 negative.
        double range20 = 0.2f * standardWeight;
        double range10 = 0.1f * standardWeight;
        double lowLow = standardWeight - range20;
        double low = standardWeight - range10;
        double high = range10 + standardWeight;
        double highHigh = standardWeight + range20;
        return new double[]{0, lowLow, low, high, highHigh, highHigh * 1.5};
    }

    /**
     * Chooses four fat-percentage limits by age and isMale(): one row for ages up to 6, one row
     * per year for ages 7 to 17, then rows for up to 39, up to 59 and older. Every branch assigns
     * all four values, so the −1 defaults never reach the result. Despite the _m and _f suffixes,
     * both sides fill all four values.
     */
    public double[] getAgeFatRanges() {
        double lowFat_m = -1;
        double lowCriticalFat_m = -1;
        double highCriticalFat_m = -1;
        double lowFat_f = -1;

        if (this.age <= 6) {
            if (this.isMale()) {
                lowFat_m = 7;
                lowFat_f = 16;
                lowCriticalFat_m = 25;
                highCriticalFat_m = 30;
            } else {
                lowFat_m = 8;
                lowFat_f = 16;
                lowCriticalFat_m = 25;
                highCriticalFat_m = 29;
            }
        } else {
            if (this.age == 7) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 16;
                    lowCriticalFat_m = 25;
                    highCriticalFat_m = 30;
                } else {
                    lowFat_m = 9;
                    lowFat_f = 17;
                    lowCriticalFat_m = 25;
                    highCriticalFat_m = 30;
                }
            } else if (this.age == 8) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 16;
                    lowCriticalFat_m = 26;
                    highCriticalFat_m = 30;
                } else {
                    lowFat_m = 10;
                    lowFat_f = 18;
                    lowCriticalFat_m = 26;
                    highCriticalFat_m = 31;
                }
            } else if (this.age == 9) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 16;
                    lowCriticalFat_m = 26;
                    highCriticalFat_m = 30;
                } else {
                    lowFat_m = 10;
                    lowFat_f = 19;
                    lowCriticalFat_m = 28;
                    highCriticalFat_m = 32;
                }
            } else if (this.age == 10) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 16;
                    lowCriticalFat_m = 26;
                    highCriticalFat_m = 30;
                } else {
                    lowFat_m = 11;
                    lowFat_f = 20;
                    lowCriticalFat_m = 29;
                    highCriticalFat_m = 33;
                }
            } else if (this.age == 11) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 16;
                    lowCriticalFat_m = 26;
                    highCriticalFat_m = 30;
                } else {
                    lowFat_m = 13;
                    lowFat_f = 22;
                    lowCriticalFat_m = 31;
                    highCriticalFat_m = 35;
                }
            } else if (this.age == 12) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 16;
                    lowCriticalFat_m = 25;
                    highCriticalFat_m = 30;
                } else {
                    lowFat_m = 14;
                    lowFat_f = 23;
                    lowCriticalFat_m = 32;
                    highCriticalFat_m = 36;
                }
            } else if (this.age == 13) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 16;
                    lowCriticalFat_m = 25;
                    highCriticalFat_m = 30;
                } else {
                    lowFat_m = 15;
                    lowFat_f = 25;
                    lowCriticalFat_m = 34;
                    highCriticalFat_m = 38;
                }
            } else if (this.age == 14) {
                if (this.isMale()) {
                    lowFat_m = 7;
                    lowFat_f = 15;
                    lowCriticalFat_m = 25;
                    highCriticalFat_m = 29;
                } else {
                    lowFat_m = 17;
                    lowFat_f = 26;
                    lowCriticalFat_m = 35;
                    highCriticalFat_m = 39;
                }
            } else if (this.age == 15) {
                if (this.isMale()) {
                    lowFat_m = 8;
                    lowFat_f = 15;
                    lowCriticalFat_m = 24;
                    highCriticalFat_m = 29;
                } else {
                    lowFat_m = 18;
                    lowFat_f = 27;
                    lowCriticalFat_m = 36;
                    highCriticalFat_m = 40;
                }
            } else if (this.age == 16) {
                if (this.isMale()) {
                    lowFat_m = 8;
                    lowFat_f = 16;
                    lowCriticalFat_m = 24;
                    highCriticalFat_m = 28;
                } else {
                    lowFat_m = 19;
                    lowFat_f = 28;
                    lowCriticalFat_m = 37;
                    highCriticalFat_m = 41;
                }
            } else if (this.age == 17) {
                if (this.isMale()) {
                    lowFat_m = 9;
                    lowFat_f = 16;
                    lowCriticalFat_m = 23;
                    highCriticalFat_m = 28;
                } else {
                    lowFat_m = 20;
                    lowFat_f = 28;
                    lowCriticalFat_m = 37;
                    highCriticalFat_m = 41;
                }
            } else if (this.age <= 39) {
                if (this.isMale()) {
                    lowFat_m = 11;
                } else {
                    lowFat_m = 21;
                }
                if (this.isMale()) {
                    lowFat_f = 17;
                } else {
                    lowFat_f = 28;
                }
                if (this.isMale()) {
                    lowCriticalFat_m = 22;
                } else {
                    lowCriticalFat_m = 35;
                }
                if (this.isMale()) {
                    highCriticalFat_m = 27;
                } else {
                    highCriticalFat_m = 40;
                }
            } else if (this.age <= 59) {
                if (this.isMale()) {
                    lowFat_m = 12;
                } else {
                    lowFat_m = 22;
                }
                if (this.isMale()) {
                    lowFat_f = 18;
                } else {
                    lowFat_f = 29;
                }
                if (this.isMale()) {
                    lowCriticalFat_m = 23;
                } else {
                    lowCriticalFat_m = 36;
                }
                if (this.isMale()) {
                    highCriticalFat_m = 28;
                } else {
                    highCriticalFat_m = 41;
                }
            } else {
                if (this.isMale()) {
                    lowFat_m = 14;
                } else {
                    lowFat_m = 23;
                }
                if (this.isMale()) {
                    lowFat_f = 20;
                } else {
                    lowFat_f = 30;
                }
                if (this.isMale()) {
                    lowCriticalFat_m = 25;
                } else {
                    lowCriticalFat_m = 37;
                }
                if (this.isMale()) {
                    highCriticalFat_m = 30;
                } else {
                    highCriticalFat_m = 42;
                }
            }
        }
        // The slot order is {lowFat_m, lowFat_f, lowCriticalFat_m, highCriticalFat_m}.
        // getWaterRange and getBodyFatRange both read by position, so reordering here changes both
        // results.
        double[] fatRangeRaw = new double[]{lowFat_m, lowFat_f, lowCriticalFat_m, highCriticalFat_m};
        return fatRangeRaw;
    }

    @Override
    public double[] getFatRangeAlt() {
        double lowfat;
        double highfat;
        if (isMale()) {
            lowfat = 49;
            highfat = 59;
        } else {
            lowfat = 40;
            highfat = 50;
        }

        // ratio is weight divided by 100, so the limits become kilograms; for example, isMale() at
        // 30 kg gives {0, 14.7, 17.7, 26.55}.
        double ratio = weight / 100;
        highfat = highfat * ratio;
        double veryhigh = highfat * 1.5;

        return new double[]{0, lowfat * ratio, highfat, veryhigh};
    }

    public double[] getBmiWeightRangeAlt() {
        // Returns a fresh array from getBmiWeightRange, so the two methods always give the same
        // contents.
        return getBmiWeightRange();
    }

    @Override
    public double[] getWaterRangeRaw() {
        double highWater_m;
        double lowWater_m;
        double lowWater_f;
        // As in getBmrRangeAdult, the three age branches assign identical values, so only isMale()
        // matters: 55 and 65 on that side, and 45 and 60 otherwise.
        if (this.age < 6) {
            if (!this.isMale()) {
                highWater_m = 45;
            } else {
                highWater_m = 55;
            }
            if (!this.isMale()) {
                lowWater_m = 60;
            } else {
                lowWater_m = 65;
            }
        } else if (this.age <= 80) {
            if (!this.isMale()) {
                highWater_m = 45;
            } else {
                highWater_m = 55;
            }
            if (!this.isMale()) {
                lowWater_m = 60;
            } else {
                lowWater_m = 65;
            }
        } else {
            if (!this.isMale()) {
                highWater_m = 45;
            } else {
                highWater_m = 55;
            }
            if (!this.isMale()) {
                lowWater_m = 60;
            } else {
                lowWater_m = 65;
            }
        }
        // The percentages become kilograms, and the last slot is 1.5 times the one before it; for
        // example, isMale() at 30 kg gives {0, 16.5, 19.5, 29.25}.
        lowWater_f = weight * lowWater_m / 100;
        return new double[]{0, highWater_m * weight / 100, lowWater_f, lowWater_f * 1.5};
    }
}
