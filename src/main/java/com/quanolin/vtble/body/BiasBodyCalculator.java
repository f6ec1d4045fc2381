/*
 * Turns a user's profile plus a weight and impedance reading into body-composition figures and
 * reference ranges, building on ScaleCalculator's inherited weight, height, age and isMale().
 * enableModeL hands sex, age, height and the scaled readings to CSBiasAPI.cs_bias_v235, and the
 * other getters combine each other's results with the inherited values. Range builders return
 * arrays whose entry 0 is 0, followed by cut points and usually a cap of 1.5 times the last cut
 * point. classifyLevel places a value below, inside or above two cut points, and getBodyShape
 * crosses the fat and muscle levels into one of nine shapes. One lazily created instance is shared
 * through getInstance.
 */
package com.quanolin.vtble.body;

import chipsea.bias.v235.CSBiasAPI;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;

public class BiasBodyCalculator extends ScaleCalculator {

    /**
     * Holds the object handed out by getInstance; being public and static, any code can read or
     * replace it.
     */
    public static BiasBodyCalculator instance;

    /**
     * Creates the calculator on the first call and returns that same object afterwards, so every
     * caller shares one set of inherited weight, height and age values.
     */
    public static BiasBodyCalculator getInstance() {
        if (instance == null){
            instance = new BiasBodyCalculator();
        }
        return instance;
    }

    /**
     * Runs the superclass setup with the same arguments, then calls the native API with age cast
     * to int; weight and impedance are truncated, not rounded, after scaling, so 65.37 becomes 653
     * and 500.96 becomes 5009.
     */
    @Override
    public BiasBodyCalculator enableModeL(ScaleUserInfo userInfo, double weight, double impedance) {
        super.enableModeL(userInfo, weight, impedance);
        // Gender 0 and 2 map to 1, gender 1 maps to 0, and any other value keeps the default 0.
        int genderParam = 0;
        int sex = userInfo.getGender();
        if (sex == 0) {
            genderParam = 1;
        } else if (sex == 1) {
            genderParam = 0;
        } else if (sex == 2) {
            genderParam = 1;
        }

        // Weight and impedance are passed multiplied by 10
        CSBiasAPI.cs_bias_v235(0,
                genderParam, (int)userInfo.getAge(), userInfo.getHeight(),
                (int)(weight * 10),(int)(impedance *10),2018);
        throw null;
    }

    @Override
    public double getVisceralFat() {
        throw null;
    }

    @Override
    public double getMuscleMass() {
        // Applies the fat-mass figure as a percentage of body weight: 20 at 70 kg gives 14.
        return weight * getFatMass() / 100;
    }

    @Override
    public double getBoneMass() {
        throw null;
    }

    @Override
    public int getBodyAge() {
        throw null;
    }

    public double getWaterRatio() {
        // Applies the bone-mass factor as a percentage of weight: a factor of 25 at 80 kg gives
        // 20.
        return getBoneMassFactor() * weight / 100;
    }

    @Override
    public double getBmi() {
        throw null;
    }

    @Override
    public double getProteinRatio() {
        throw null;
    }

    @Override
    public int getBodyType() {
        throw null;
    }

    @Override
    public double getMineralRatio() {
        throw null;
    }

    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        // Rows are fat levels and columns muscle levels; any level other than 1 or 2 is handled as
        // 3, so fat 2 with muscle 3 yields ATHLETIC and fat 5 with muscle 1 yields HIDDEN_FAT.
        int bodyFatLevel = getFatLevel();
        int boneMuscleLevel = getMuscleLevel();
        if (1 == bodyFatLevel){
            if (1 == boneMuscleLevel){
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
            } else if (2 == boneMuscleLevel) {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
            } else {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
            }
        } else if (2 == bodyFatLevel) {
            if (1 == boneMuscleLevel) {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
            } else if (2 == boneMuscleLevel) {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
            } else {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
            }
        } else {
            if (1 == boneMuscleLevel) {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
            } else if (2 == boneMuscleLevel) {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
            } else {
                return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
            }
        }
    }

    @Override
    public double getSubcutaneousFat() {
        throw null;
    }

    @Override
    public double getBodyScore() {
        throw null;
    }

    @Override
    public double getBodyAgeScore() {
        // Subtracts the muscle-mass figure from the whole weight.
        return weight - getMuscleMass();
    }

    @Override
    public double getMuscleScore() {
        throw null;
    }

    @Override
    public double getBmiScore() {
        // Returns the body score unchanged, so getObesityLevel and this method rest on the same
        // figure.
        return getBodyScore();
    }

    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        // The deviation is a fraction, not a percent, and each band includes its lower edge:
        // weight 66 against a body score of 60 gives exactly 0.1 and lands in OVERWEIGHT, not
        // NORMAL. A zero body score with a positive or zero weight yields infinity or NaN, and
        // both fall through to SEVERE.
        double data = (weight - getBodyScore()) / getBodyScore();
        if (data < -0.1) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        } else if (data < 0.1) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (data < 0.2) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (data < 0.3) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (data < 0.5) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }
    }

    // 百分比转换
    public final double[] toPercentages(double[] raw) {
        // Expresses each entry as a percentage of the current weight, the inverse of
        // scaleByWeight3: 14 at 70 kg becomes 20; a zero weight gives infinite or NaN entries.
        double[] result = new double[raw.length];
        for (int i = 0; i < raw.length; i++) {
            result[i] = raw[i] * 100.0 / weight;
        }
        return result;
    }

    // 按体重折算
    public final double[] scaleByWeight3(double[] raw) {
        // Turns percentages into weight shares in a new array: 20 at 70 kg becomes 14.
        double[] result = new double[raw.length];
        for (int i = 0; i < raw.length; i++) {
            result[i] = raw[i] * weight / 100.0;
        }
        return result;
    }

    // 阈值分三级：1 低 / 2 正常 / 3 高
    public final int getFatLevel() {
        // Bounds are entries 1 and 2 of getWaterRange compared against getFatMass; a male aged 30
        // gets 10 and 21.
        double low = getWaterRange()[1];
        double high = getWaterRange()[2];
        return classifyLevel(getFatMass(), low, high);
    }

    public final int getMuscleLevel() {
        // Bounds are entries 1 and 2 of getVisceralFatRangeRaw, which vary with sex and height,
        // compared against getBoneMass.
        double low = getVisceralFatRangeRaw()[1];
        double high = getVisceralFatRangeRaw()[2];
        return classifyLevel(getBoneMass(), low, high);
    }

    public final int classifyLevel(double value, double low, double high) {
        // The lower bound is exclusive and the upper inclusive: with 10 and 21, 9.9 gives 1, both
        // 10 and 21 give 2, and 21.1 gives 3. If low exceeds high, level 2 cannot occur.
        if (value < low) return 1;
        else if (value <= high) return 2;
        else return 3;
    }

    @Override
    public int getStatus() {
        throw null;
    }

    @Override
    public double getVisceralScore() {
        throw null;
    }

    @Override
    public double getFatMass() {
        throw null;
    }

    @Override
    public double getBoneMassRate() {
        throw null;
    }

    @Override
    public double getBoneMassFactor() {
        throw null;
    }

    @Override
    public int getBodyAgeValue() {
        throw null;
    }

    @Override
    public double[] getStandardBmiRange() {
        // BMI cut points 18.5, 24 and 28 framed by 0 and 42; each float literal is exactly
        // representable, so widening keeps the values. getBmiWeightRange turns them into weights.
        return new double[]{0, 18.5f,24.0f,28.0f, 42 };
    }

    public double[] getProteinRangeRaw() {
        // The last entry, 21.75, is 1.5 times the third cut point, the same cap rule the other
        // range builders follow.
        return new double[]{0, 4.5f,9.5f,14.5f,21.75f };
    }

    @Override
    public double getMuscleMassScore() {
        // The protein figure as a percentage of weight.
        return getProteinRatio() / weight * 100;
    }

    @Override
    public double[] getVisceralFatRangeRaw() {
        // Males split at height below 160, 160 to 170 inclusive and above 170; females at 150 and
        // 160. The array has four entries, ending with 1.5 times the middle value, so a 165 male
        // gets [0, 44, 52.4, 78.6].
        double low = 0, middle = 0;
        if (isMale()) {
            if (height < 160) {
                low = 38.5;
                middle = 46.5;
            } else if(height <= 170) {
                low = 44;
                middle = 52.4;
            } else {
                low = 49.4;
                middle = 59.4;
            }
        } else {
            if (height < 150) {
                low = 21.9;
                middle = 34.7;
            } else if(height <= 160) {
                low = 32.9;
                middle = 37.5;
            } else {
                low = 36.5;
                middle = 42.5;
            }
        }
        return new double[]{0, low,middle, middle * 1.5f};
    }

    @Override
    public double[] getWaterRangeRaw() {
        // Same band layout and cap as getVisceralFatRangeRaw with its own values; a 155 female
        // gets about [0, 18.9, 23.7, 35.55].
        double low = 0, middle = 0;
        if (isMale()) {
            if (height < 160) {
                low = 21.2;
                middle = 26.599999999999998;
            } else if(height <= 170) {
                low = 24.799999999999997;
                middle = 34.6;
            } else {
                low = 29.599999999999998;
                middle = 43.199999999999996;
            }
        } else {
            if (height < 150) {
                low = 16;
                middle = 20.6;
            } else if(height <= 160) {
                low = 18.900000000000002;
                middle = 23.7;
            } else {
                low = 22.1;
                middle = 30.299999999999997;
            }
        }
        return new double[]{0, low,middle, middle * 1.5f};
    }

    @Override
    public double[] getMuscleRangeRaw() {
        // Scales getFatRange2's percentages by weight: 70 kg gives [0, 11.2, 14, 21].
        return scaleByWeight3(getFatRange2());
    }

    @Override
    public double[] getBmiWeightRange() {
        // Solves BMI = weight / (height/100)^2 for weight at each cut point, so a height of 170
        // maps 18.5 to about 53.47 and 24 to 69.36.
        double[] range = getStandardBmiRange();
        double[] result = new double[range.length];
        for (int i = 0; i < range.length; i++) {
            result[i] = range[i] * height * height / 10000.0;
        }
        return result;
    }

    @Override
    public double[] getBmrRangeAdult() {
        if (isMale()) {
            return new double[]{0, 55.0f, 65.0f, 97.5f };
        } else {
            return new double[]{0, 45.0f, 60.0f, 90.0f };
        }
    }

    @Override
    public double getBoneScore() {
        throw null;
    }

    @Override
    public double[] getFatRangeAlt() {
        // A male at 70 kg gets [0, 38.5, 45.5, 68.25].
        return scaleByWeight3(getBmrRangeAdult());
    }

    @Override
    public double[] getFatRange2() {
        // The last entry, 30, is 1.5 times the middle cut point 20.
        return new double[]{0, 16f, 20f, 30f};
    }

    @Override
    public double[] getWaterRange() {
        // Age bands are up to 39, above 39 up to 59, and above 59, each giving three cut points
        // plus a cap of 1.5 times the highest; a male aged 30 gets [0, 10, 21, 26, 39].
        // getFatLevel reads entries 1 and 2.
        double low = 0, middle = 0, high = 0;
        if(isMale()){
            if (age <=39){
                low = 10;
                middle = 21;
                high = 26;
            }else if(age <= 59){
                low = 11;
                middle = 22;
                high = 27;
            }else{
                low = 13;
                middle = 24;
                high = 29;
            }
        }else{
            if(age <= 39){
                low = 20;
                middle = 34;
                high = 39;
            }else if(age <= 59){
                low = 21;
                middle = 35;
                high = 40;
            }else{
                low = 22;
                middle = 36;
                high = 41;
            }
        }
        return new double[]{0, low, middle, high, high * 1.5f };
    }

    @Override
    public double[] getBmrRange() {
        // One sex- and age-based value plus a 1.5 times cap; a male aged 35 gets [0, 1500, 2250].
        double bm = 0;
        if(isMale()){
            if(age <= 29){
                bm = 1550;
            }else if(age <= 49){
                bm = 1500;
            }else if(age <= 69){
                bm = 1350;
            }else{
                bm = 1220;
            }
        }else {
            if(age <= 29){
                bm = 1210;
            }else if(age <= 49){
                bm = 1170;
            }else if(age <= 69){
                bm = 1110;
            }else{
                bm = 1010;
            }
        }
        return new double[]{0, bm, bm *1.5f };
    }

    @Override
    public int[] getScoreBoundaries() {
        return new int[]{0,60,75,85,100 };
    }

    public double[] getLeanRange() {
        // Each entry of getVisceralFatRangeRaw as a percentage of weight; 44 at 70 kg becomes
        // about 62.9.
        return toPercentages(getVisceralFatRangeRaw());
    }

    @Override
    public double[] getMuscleRange() {
        // Weight bands pick a low value, capped at 1.5 times it; a 70 kg male falls in the band
        // above 60 up to 75 and gets [0, 2.9, 4.35].
        double low = 0;
        if (isMale()) {
            if (weight <= 60) {
                low = 2.5;
            } else if(weight <= 75) {
                low = 2.9;
            } else {
                low = 3.2;
            }
        } else {
            if (weight <= 45) {
                low = 1.8;
            } else if(weight <= 60) {
                low = 2.2;
            } else {
                low = 2.5;
            }
        }
        return new double[]{0, low, low * 1.5};
    }

}
