/*
 * Turns a user profile plus a weight and impedance reading into a ScaleInfo. forType picks a
 * calculator for a device type code and caches it. parse copies height, age and gender into shared
 * fields, validates them, and fills BMI, reference ranges and, when the impedance passes,
 * body-composition values. Every get* helper reads those shared fields, so results reflect
 * whatever the last parse or fillBasicInfo stored. To use a mode, call a prepare or enable method
 * before parse: it installs a fresh result and a flag that parse honours and then clears. Most
 * composition getters here return -10000, the marker markOtherDataInvalid also writes for values
 * that are not available.
 */
package com.quanolin.vtble.body;

import android.text.TextUtils;
import android.util.Log;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;
import com.quanolin.vtble.Logger2;
import com.quanolin.vtble.HexUtils;

public class ScaleCalculator {
    /**
     * Last calculator handed out by forType; unrecognised type codes reuse it until reset clears
     * it.
     */
    public static ScaleCalculator instance;
    /**
     * Inputs of the current calculation, overwritten by parse and fillBasicInfo; weight is in kg
     * and height in cm, as getBmi's weight*10000/height² shows.
     */
    public double weight;
    public double height;
    /**
     * Gender code: isMale treats 0 and 2 as male, isBaby and the two tables use 4 and 5, and parse
     * rejects anything outside 0..5.
     */
    public int gender;
    /**
     * Age in years; below 1 it is fractional, and getStandardTable turns it into a row index as
     * (int)(age*100).
     */
    public double age;
    public double impedance;
    public double secondaryImpedance;
    /**
     * Mode flags set by the prepare and enable methods; parse reads them to decide whether to keep
     * the prepared result and to return early on a preset error, and its finally block clears all
     * six.
     */
    public boolean modeJ;
    public boolean modeK;
    public boolean modeL;
    /**
     * ScaleInfo being built by the current parse; fillDetails and markOtherDataInvalid write into
     * it, so it must be non-null before they run.
     */
    public ScaleInfo result;
    public boolean modeG = false;
    public boolean modeH = false;
    /**
     * Reset at the start of each parse and set by the model bounds or the 0 / 0xFFFF test; a true
     * value makes parse report 4008.
     */
    public boolean invalidImpedance = false;
    public boolean modeM = false;

    /**
     * Maps a device type code to a calculator from its getInstance and remembers it in instance.
     * Codes with no case, such as 1010, 1017 or anything outside 1000..1020, return the remembered
     * calculator if there is one, so forType(1000) followed by forType(5) yields the same
     * BodyCalculator. Only when nothing is remembered is a plain ScaleCalculator created and
     * cached.
     */
    public static ScaleCalculator forType(int type) {
        ScaleCalculator calculator;
        switch (type) {
            case 1000:
                calculator = BodyCalculator.getInstance();
                break;
            case 1001:
                calculator = ChildCalc.getInstance();
                break;
            case 1002:
                calculator = BabyCalc.getInstance();
                break;
            case 1003:
                calculator = ElderCalc.getInstance();
                break;
            case 1004:
                calculator = AthleteCalc.getInstance();
                break;
            case 1005:
                calculator = BodyMetricsFormulaB.getInstance();
                break;
            case 1006:
                calculator = BodyDataParser.getInstance();
                break;
            case 1007:
                calculator = BodyMetricsFormulaA.getInstance();
                break;
            case 1008:
                calculator = PacketDecoder.getInstance();
                break;
            case 1009:
                calculator = BodyMetricsCalculator.getInstance();
                break;
            case 1011:
                calculator = BodyComposition.getInstance();
                break;
            case 1012:
                calculator = BodyComposition2.getInstance();
                break;
            case 1013:
                calculator = BodyCompositionCalculator.getInstance();
                break;
            case 1014:
                calculator = BodyCompositionCalculator2.getInstance();
                break;
            case 1015:
                calculator = BodyCompositionCalculator3.getInstance();
                break;
            case 1016:
                calculator = NutritionCalc.getInstance();
                break;
            case 1018:
                calculator = GroupCalc.getInstance();
                break;
            case 1019:
                calculator = BiasBodyCalculator.getInstance();
                break;
            case 1020:
                calculator = GenericCalc.getInstance();
                break;
            default:
                if (instance != null) {
                    return instance;
                }
                calculator = new ScaleCalculator();
        }
        instance = calculator;
        return calculator;
    }


    /**
     * Forgets the cached calculator so the next unrecognised type code builds a new base
     * ScaleCalculator.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Weight-only path: copies height, age and gender into the shared fields, then builds a
     * separate ScaleInfo with weight, BMI and the 18.5/24-based weight and BMI ranges. Impedance
     * and the result field are left untouched. For 70 kg at 175 cm the BMI is 700000/30625 ≈
     * 22.86.
     */
    public ScaleInfo fillBasicInfo(ScaleUserInfo scaleUserInfo, double weight) {
        this.height = scaleUserInfo.getHeight();
        this.age = scaleUserInfo.getAge();
        this.gender = scaleUserInfo.getGender();
        this.weight = weight;
        // This local shadows the result field, so the ScaleInfo used by parse is not changed.
        ScaleInfo result = new ScaleInfo();
        result.setWeight(weight);
        result.setBmi(getBmi());
        result.setWeightRange(getBmiWeightRange());  //bmi 体重范围  kg
        result.setBmiRange(getStandardBmiRange());  //标准 bmi 参考线
        return result;
    }


    /**
     * 简单测量
     *
     * @param scaleUserInfo 用户信息
     * @param weight        体重 kg
     * @param impedance     阻抗
     * @param model         型号
     * @return 测量结果
     */
    public ScaleInfo parseSimple(ScaleUserInfo scaleUserInfo, double weight, double impedance, String model) {
        // Single-impedance reading: passes 0 as the second impedance, which this class only
        // stores.
        return parse(scaleUserInfo, weight, impedance, 0d, model);
    }

    /**
     * 体成分测量
     *
     * @param scaleUserInfo   用户信息  可空
     * @param weight          体重 kg
     * @param impedance       阻抗
     * @param secondImpedance 第二阻抗
     * @param model           型号
     * @return 测量结果
     */
    public ScaleInfo parse(ScaleUserInfo scaleUserInfo, double weight, double impedance, double secondImpedance, String model) {
        // The try/finally makes sure the mode flags are cleared on every exit, including the early
        // 4004, 4013 and baby returns.
        try {
        invalidImpedance = false;
        // For model "fat12" either of these two raw values counts as no reading; model "advxhsic"
        // accepts only 300..4000. The flag is acted on only deep in the adult branch, where it
        // yields 4008.
        if ("fat12".equals(model) && (impedance == 0xFFFFFF || impedance == 0)) {
            invalidImpedance = true;
        }
        if ("advxhsic".equals(model) && (impedance < 300 || impedance > 4000)) {
            invalidImpedance = true;
        }
        // Without a prepared mode a new result is created; modeL is not in this list, so a result
        // set up by enableModeL is replaced here, while the modeL flag itself still applies
        // further down.
        if (!modeH && !modeG && !modeM && !modeJ && !modeK) {
            result = new ScaleInfo();
        }
        // Null user info gives result code 4004 before any field is copied, so the previous
        // height, age and gender stay in place.
        if (scaleUserInfo == null) {
            result.setResultCode(4004);
            return result;
        }
        height = scaleUserInfo.getHeight();
        age = scaleUserInfo.getAge();
        gender = scaleUserInfo.getGender();
        this.weight = weight;
        this.impedance = impedance;
        this.secondaryImpedance = secondImpedance;
        result.setAge(age);
        result.setGender(gender);
        result.setHeight((int) (height));
        result.setWeight(weight);
        // Babies get a fixed BMI of 15 instead of the weight/height formula.
        if (this.isBaby()) {
            result.setBmi(15);
        } else {
            result.setBmi(getBmi());
        }

        // In any prepared mode, an error code already on the result ends the parse early; the
        // returned result still carries the age, gender, height, weight and BMI just set.
        if (modeJ || modeM || modeG || modeH || modeK || modeL) {
            Log.e("0000Calc", "parse: " + result.getErrorCode());
            if (result.getErrorCode() != 0) {
                return result;
            }
        }
        // Together with the inner test this accepts exactly one of two cases: gender below 4 with
        // age outside (0, 0.42], or gender 4 or 5 with age in (0, 0.42]. A gender-0 user aged 0.3
        // fails the inner test and a gender-4 user aged 2 fails the outer one; both get 4006.
        if (gender < 4 || (age * 100 > 0 && age * 100 <= 42)) {
            if (!(gender < 4) || !(age * 100 > 0 && age * 100 <= 42)) {
                // Reference ranges are filled before any weight check, so even a 4013 result
                // carries them.
                this.fillDetails();

                // Children (gender below 4, age over 0.42 up to 10) skip composition and take the
                // branch at the end.
                if (!this.isChild()) {
                    // Accepted weight is 25..180 kg, widened to 250 kg for model "xhtjhw"; modeM
                    // skips both this check and the baby shortcut.
                    int maxWeight = 180; //最大测量体重
                    if (TextUtils.equals("xhtjhw", model)) {
                        maxWeight = 250;
                    }
                    if (!modeM) {
                        // A baby reaching here keeps BMI 15 and its ranges, but every composition
                        // value, nutrition state included, becomes -10000 with error code 0.
                        if (this.isBaby()) {
                            result.setBmi(15);
                            result.setErrorCode(0);
                            markOtherDataInvalid("baby");
                            return result;
                        }
                        if (weight < 25 || weight > maxWeight) { //超出体重范围
                            result.setErrorCode(4013);
                            return result;
                        }
                    }
                    // In modeG or modeM a non-zero error code only refills the ranges. Otherwise
                    // height must be 10..226 cm, age in (0, 150] and gender 0..5, checked in that
                    // order, each failure giving 4006.
                    if ((modeG || modeM) && result.getErrorCode() != 0) {
                        fillDetails();
                    } else if (height < 10 || height > 226) {
                        //身高无效
                        result.setErrorCode(4006);
                    } else if (age <= 0 || age > 150) {
                        //年龄无效
                        result.setErrorCode(4006);
                    } else if (gender > 5 || gender < 0) {
                        result.setErrorCode(4006);
                    } else {
                        // Ideal range depends only on age; see getIdealWeightRange.
                        result.setIdealWeightRange(getIdealWeightRange());
                        result.setImpedance(this.impedance); //阻抗

                        //阻抗无效
                        if (!modeG && (this.impedance == 0 || this.impedance == 0xFFFF)) {
                            // Outside modeG an impedance of 0 or 0xFFFF is also invalid, on top of
                            // the model checks at the top of parse.
                            invalidImpedance = true;
                        }
                        if (!invalidImpedance) {
                            // modeM skips the BMI plausibility test; otherwise a BMI under 10 or
                            // over 60 gives 4007 and no composition values. For 70 kg at 175 cm
                            // (BMI ≈ 22.86) the test passes.
                            if (modeM || !this.isAbnormalBmi(this.getBmi())) {
                                result.setMuscleMassScore(getMuscleMassScore());
                                result.setObesityLevel(getObesityLevel().value);
                                // Composition values are written only when no error is set and
                                // getFatMass is positive; in this class getFatMass returns -10000,
                                // so the block runs only when an overriding getFatMass returns a
                                // positive value.
                                if (result.getErrorCode() == 0 && getFatMass() > 0) {
                                    result.setFatMass(getFatMass());
                                    result.setMuscleMass(getMuscleMass());
                                    result.setBoneScore(getBoneScore());
                                    result.setMineralRatio(getMineralRatio());
                                    result.setVisceralFat(getVisceralFat());
                                    result.setBoneMassRate(getBoneMassRate());
                                    result.setBoneMass(getBoneMass());
                                    result.setSubcutaneousFat(getSubcutaneousFat());
                                    result.setBoneMassFactor(getBoneMassFactor());
                                    result.setBodyType(getBodyType());
                                    result.setBodyAge(getBodyAge());
                                    result.setStatus(getStatus());
                                    result.setWaterScore(getWaterScore());
                                    result.setBodyScore(getBodyScore());
                                    result.setBodyAgeScore(getBodyAgeScore());
                                    result.setMuscleScore(getMuscleScore());
                                    result.setProteinRatio(getProteinRatio());
                                    result.setSubcutaneousFatScore(getSubcutaneousFatScore());
                                    result.setBmiScore(getBmiScore());
                                    result.setVisceralScore(getVisceralScore());

                                    // The enum getters contribute their value field; in this class
                                    // they return the INVALID constants.
                                    result.setBodyShape(getBodyShape().value);
                                    result.setNutritionState(getNutritionState().value);
                                    result.setBodyAgeValue(getBodyAgeValue());
                                }

                            } else {
                                result.setErrorCode(4007);
                            }
                        } else {
                            // 4008 means the impedance was rejected by a model check or by the 0 /
                            // 0xFFFF test.
                            result.setErrorCode(4008);
                        }
                    }
                } else {
                    // Child path: only BMI and nutrition state are reported. The error code is
                    // reset to 0 and becomes 4007 for a BMI outside 10..60, and every other
                    // composition value is overwritten with -10000 while nutrition state is kept.
                    result.setBmi(getBmi());
                    result.setNutritionState(getNutritionState().value);

                    result.setErrorCode(0);
                    if (this.isAbnormalBmi(this.getBmi())) {
                        result.setErrorCode(4007);
                    }
                    markOtherDataInvalid("child");
                }
            } else {
                result.setErrorCode(4006);
            }
        } else {
            result.setErrorCode(4006);
        }
        return result;

        } finally {
            // Modes last for a single parse call; the next parse without a prepare or enable call
            // starts from a fresh result.
            modeG = modeH = modeJ = modeK = modeL = modeM = false;
        }
    }

    /**
     * These prepare* methods only set the mode flag and a fresh result, so that parse() keeps
     * building on it. Their arguments are not used here. The flags are cleared when parse()
     * returns.
     */
    public ScaleCalculator prepareModeM(ScaleUserInfo scaleUserInfo, double weight, double impedance) {
        modeM = true;
        result = new ScaleInfo();
        return this;
    }

    public ScaleCalculator prepareModeG(ScaleUserInfo scaleUserInfo, double weight, int first, int second, int third, int fourth, int fifth, int sixth, boolean flag) {
        result = new ScaleInfo();
        modeG = true;
        return this;
    }

    /**
     * The enable methods follow the same pattern as the prepare ones and return this so parse can
     * be chained, e.g. enableModeK(info, w, z).parse(info, w, z, 0, model).
     */
    public ScaleCalculator enableModeH(ScaleUserInfo scaleUserInfo, byte[] data) {
        result = new ScaleInfo();
        modeH = true;
        return this;
    }

    public ScaleCalculator enableModeK(ScaleUserInfo scaleUserInfo, double weight, double impedance) {
        modeK = true;
        result = new ScaleInfo();
        return this;
    }

    public ScaleCalculator enableModeL(ScaleUserInfo scaleUserInfo, double weight, double impedance) {
        modeL = true;
        result = new ScaleInfo();
        return this;
    }

    public ScaleCalculator prepareModeJ(ScaleUserInfo scaleUserInfo, double weight, double impedance) {
        modeJ = true;
        result = new ScaleInfo();
        return this;
    }

    /**
     * Writes -10000, the not-available marker, into every composition field of result. For "baby"
     * nutrition state is cleared too, while "child" and any other string keep it. A null type
     * throws NullPointerException from type.equals.
     */
    public final void markOtherDataInvalid(String type) {
        Logger2.debug("0000Calc", "makeOtherDataInvalid: ");
        if (type.equals("baby")) {
            result.setNutritionState(-10000);
        } else if (type.equals("child")) {
            // 儿童保留营养状态
        }
        result.setFatMass(-10000);
        result.setMuscleMass(-10000);
        result.setBoneScore(-10000);
        result.setMineralRatio(-10000);
        result.setVisceralFat(-10000);
        result.setBoneMassRate(-10000);
        result.setBoneMass(-10000);
        result.setSubcutaneousFat(-10000);
        result.setBoneMassFactor(-10000);
        result.setBodyType(-10000);
        result.setBodyAge(-10000);
        result.setStatus(-10000);
        result.setWaterScore(-10000);
        result.setBodyScore(-10000);
        result.setBodyAgeScore(-10000);
        result.setMuscleScore(-10000);
        result.setProteinRatio(-10000);
        result.setSubcutaneousFatScore(-10000);
        result.setBmiScore(-10000);
        result.setVisceralScore(-10000);
        result.setBodyShape(-10000);
        result.setMuscleMassScore(-10000);
        result.setBodyAgeValue(-10000);
    }

    /**
     * Plausible BMI is 10..60 inclusive; a BMI of 0 from a non-positive height counts as abnormal.
     */
    public final boolean isAbnormalBmi(double bmi) {
        return bmi > 60 || bmi < 10;
    }

    /**
     * Fills reference ranges from the current fields, so parse calls it only after copying them
     * in. The adult BMI weight range is always set. Babies then get the table-based BMI row and
     * its kg equivalent, everyone else the full set of adult range arrays.
     */
    public final void fillDetails() {
        result.setBmiWeightRangeAdult(getBmiWeightRangeAdult());
        if (isBaby()) {
            result.setBmiRange(getStandardTable());
            result.setWeightRange(getBabyWeightRange());
        } else {
            result.setBmiRange(getStandardBmiRange());
            result.setWeightRange(getBmiWeightRange());
            result.setBmiRangeAdult(getBmiRangeAdult());
            result.setWaterRange(getWaterRange());
            result.setBodyFatRange(getBodyFatRange());
            result.setBmrRangeAdult(getBmrRangeAdult());
            result.setFatRangeAlt(getFatRangeAlt());
            result.setMuscleRangeAlt(getMuscleRangeAlt());
            result.setVisceralFatRangeRaw(getVisceralFatRangeRaw());
            result.setFatRange2(getFatRange2());
            result.setMuscleRangeRaw(getMuscleRangeRaw());
            result.setMuscleRange(getMuscleRange());
            result.setLevelRange(getLevelRange());
            result.setBmiRangeRaw(getBmiRangeRaw());
            result.setGenderedRange(getGenderedRange());
            result.setWaterRangeRaw(getWaterRangeRaw());
            result.setBmrRange(getBmrRange());
            result.setFatRange(getFatRange());
            result.setAgeRange(calcAgeRange());
            result.setScoreBoundaries(getScoreBoundaries());
        }
    }

    // 婴儿: gender 4/5 且年龄小于 1
    public final boolean isBaby() {
        // Age 0 qualifies here, so parse sets BMI 15 for a gender-4 or gender-5 user of age 0
        // before rejecting that age with 4006.
        if (gender == 4 || gender == 5) {
            if (age >= 0 && age < 1) {
                return true;
            }
        }
        return false;
    }

    // 儿童: 非婴儿且年龄在 (0.42, 10] 之间
    public final boolean isChild() {
        // Gender 4 and 5 never count as children, whatever their age; a gender-0 user aged 10
        // qualifies, one aged 10.5 does not.
        if (gender < 4) {
            if (age > 0.42 && age <= 10) {
                return true;
            }
        }
        return false;
    }


    /**
     * BMI from kg and cm as weight*10000/height²: 70 kg at 175 cm gives 22.86. A non-positive
     * height returns 0 instead of dividing by zero.
     */
    public double getBmi() {
        Logger2.info("0000Calc", "calcBmi: Height " + height);
        if (height <= 0) {
            return 0;
        }
        return weight * 10000 / (height * height);
    }


    /**
     * Three-point range [0, age, 1.5*age]; age 30 gives [0, 30, 45].
     */
    public double[] calcAgeRange() {
        double[] range = new double[3];
        range[0] = 0;
        range[1] = age;
        range[2] = 1.5 * range[1];
        return range;
    }


    //评分范围 {0,60,70,80,90,100}
    public int[] getScoreBoundaries() {
        int[] b = new int[6];
        b[0] = 0;
        b[1] = 60;
        b[2] = 70;
        b[3] = 80;
        b[4] = 90;
        b[5] = 100;
        return b;
    }


    /**
     * 中间数为建议值
     *
     * @param min 最小值
     * @param mid 建议值
     * @return [0, min, mid, mid*1.5]
     */
    public double[] makeRangeFromPair(double min, double mid) {
        // Only the top entry passes through HexUtils.round; min and mid are stored as given, so
        // float-literal inputs like 1.8f keep their float error (1.7999999523162842 as a double).
        return new double[]{0, min, mid, HexUtils.round(mid * 1.5, 1)};
    }

    /**
     * @param min 最小值
     * @param mid 建议值
     * @param max 最大值
     * @return [0, min, mid, max, max*1.5]
     */
    public double[] makeRangeFromTriple(double min, double mid, double max) {
        // All four thresholds go through HexUtils.round; callers pass descending as well as
        // ascending values, as getFatRange does.
        return new double[]{0, HexUtils.round(min, 1),
                HexUtils.round(mid, 1),
                HexUtils.round(max, 1),
                HexUtils.round(max * 1.5, 1)};
    }

    /**
     * Builds [0, a, b, 1.5*b] with each value passed through HexUtils.round.
     */
    public double[] makeAltRange(double a, double b) {
        double[] b2 = new double[4];
        b2[0] = 0;
        b2[1] = HexUtils.round(a, 1);
        b2[2] = HexUtils.round(b, 1);
        b2[3] = HexUtils.round(b * 1.5, 1);
        return b2;
    }

    /**
     * Same array layout as makeAltRange: [0, a, b, 1.5*b].
     */
    public double[] makeAltRangeB(double a, double b) {
        double[] b2 = new double[4];
        b2[0] = 0;
        b2[1] = HexUtils.round(a, 1);
        b2[2] = HexUtils.round(b, 1);
        b2[3] = HexUtils.round(b * 1.5, 1);
        return b2;
    }


    /**
     * Fixed thresholds with the top entry 1.5 times the one before it (15 × 1.5 = 22.5).
     */
    public double[] getBmiRangeRaw() {
        double[] b = new double[4];
        b[0] = 0;
        b[1] = 10;
        b[2] = 15;
        b[3] = 22.5;
        return b;
    }

    public double[] getLevelRange() {
        return new double[]{0, 10, 15, 23};
    }

    public double[] getGenderedRange() {
        // Male codes 0 and 2 get 49/59, every other code gets 40/50; the last entry is 1.5 times
        // the middle one (59 × 1.5 = 88.5, 50 × 1.5 = 75).
        return isMale() ? new double[]{0, 49, 59, 88.5} : new double[]{0, 40, 50, 75};
    }

    /**
     * BMI cut points whose top value is 1.5 times the previous one (28 × 1.5 = 42).
     */
    public double[] getStandardBmiRange() {
        double[] b = new double[5];
        b[0] = 0;
        b[1] = 18.5;
        b[2] = 24;
        b[3] = 28;
        b[4] = 42;
        return b;
    }

    /**
     * Same layout as getStandardBmiRange with 25 and 30 as the upper cut points (30 × 1.5 = 45).
     */
    public double[] getBmiRangeAdult() {
        double[] b = new double[5];
        b[0] = 0;
        b[1] = 18.5;
        b[2] = 25;
        b[3] = 30;
        b[4] = 45;
        return b;
    }


    /**
     * Picks the BMI row for the age in hundredths of a year, truncated: age 0.255 gives row 25.
     * Gender 4 reads percentileTableA, gender 5 reads percentileTableB, and any other gender keeps
     * the zero-filled array. Ages outside 0..0.42 return five -10000 markers. Via
     * HexUtils.replaceAt the first entry becomes 0 and the last is scaled by 1.5, so gender 4 at
     * row 0 ends with 18.1 × 1.5 = 27.15.
     */
    public double[] getStandardTable() {
        double[] standardWeight = new double[5];
        int n = (int) (age * 100); //年龄
        if ((n < 0) || (n > 42)) { //非法年龄
            standardWeight[0] = -10000;
            standardWeight[1] = -10000;
            standardWeight[2] = -10000;
            standardWeight[3] = -10000;
            standardWeight[4] = -10000;
            return standardWeight;
        } else {
            double[] table = standardWeight;
            if (gender == 4) {
                table = percentileTableA[n];
            }
            if (gender == 5) {
                table = percentileTableB[n];
            }
            table = HexUtils.replaceAt(table, 0, 0);
            table = HexUtils.replaceAt(table, table.length - 1, table[table.length - 1] * 1.5);

            return table;
        }
    }

    // 婴儿标准 BMI 表换算为体重 kg
    public final double[] getBabyWeightRange() {
        // Converts each BMI threshold to kg as bmi*height²/10000: 15 at 60 cm gives 5.4 kg. The
        // leading 0 stays 0 kg, and out-of-range ages give -10000 markers instead.
        double[] table = getStandardTable();
        double[] weights = new double[table.length];
        int n = (int) (this.age * 100);
        if (n >= 0 && n <= 42) {
            for (int i = 0; i < table.length; i++) {
                weights[i] = table[i] * height * height / 10000;
            }
        } else {
            weights[0] = -10000;
            weights[1] = -10000;
            weights[2] = -10000;
            weights[3] = -10000;
            weights[4] = -10000;
        }
        return weights;
    }


    /**
     * Turns percentages into kg of the current weight: 20 at 70 kg gives 14.
     */
    public double[] scaleByWeight(double[] a) {
        double[] result = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (a[i] * weight) / 100;
        }
        return result;
    }

    /**
     * Inverse of scaleByWeight: 14 kg at 70 kg gives 20. With weight 0 the double division yields
     * Infinity or NaN rather than throwing.
     */
    public double[] scaleToPercentOfWeight(double[] a) {
        double[] result = new double[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (a[i] * 100) / weight;
        }
        return result;
    }

    public boolean isMale() {
        // Codes 1, 3, 4 and 5 all take the non-male branches of every range method.
        if ((gender == 0) || (gender == 2)) { //male
            return true;
        }
        return false;
    }

    public boolean isAdultGroup() {
        // True for codes 2 through 5, which include the baby codes 4 and 5.
        return gender > 1;
    }


    /**
     * Composition getters in this class return the -10000 not-available marker; the non-final ones
     * can be overridden by the calculators forType returns.
     */
    public double getBmiScore() {
        return -10000;
    }

    public double getFatMass() {
        return -10000;
    }

    public double getSubcutaneousFat() {
        return -10000;
    }

    public double getSubcutaneousFatScore() {
        return -10000;
    }

    public double getMuscleMass() {
        return getFatMass() * weight / 100;
    }

    public double getBoneMass() {
        // Converts getBoneMassRate's percentage of body weight to kg: 5 at 70 kg gives 3.5.
        return getBoneMassRate() * weight / 100;
    }

    public double getBodyScore() {
        // Takes its value from getMuscleMassScore.
        return getMuscleMassScore();
    }

    public double getWaterScore() {
        return -10000;
    }

    public double getProteinRatio() {
        return -10000;
    }

    /**
     * Lower and upper bounds as fractions of weight, split at age 19 and by isMale. An adult male
     * at 70 kg gets 0.1775f*70 ≈ 12.4 and 0.3905f*70 ≈ 27.3, then 1.5 times the upper. The f
     * literals are floats widened to double, so the products carry float rounding before
     * HexUtils.round.
     */
    public double[] getWaterRangeRaw() {
        double a;
        double b;
        if (isMale()) {
            if (age < 19) {
                a = 0.213f * weight;
                b = 0.5325f * weight;
            } else {
                a = 0.1775f * weight;
                b = 0.3905f * weight;
            }
        } else {
            if (age < 19) {
                a = 0.1775f * weight;
                b = 0.4615f * weight;
            } else {
                a = 0.142f * weight;
                b = 0.3905f * weight;
            }
        }
        return makeAltRange(a, b);
    }

    /**
     * Fixed thresholds by sex and age band (under 19, under 41, under 61, older); a woman of 30
     * gets [0, 20, 34, 39, 58.5].
     */
    public double[] getWaterRange() {
        double a, b, c;
        if (isMale()) {
            if (age < 19) {
                a = 9;
                b = 20;
                c = 25;
            } else if (age < 41) {
                a = 10;
                b = 21;
                c = 26;
            } else if (age < 61) {
                a = 11;
                b = 22;
                c = 27;
            } else {
                a = 13;
                b = 24;
                c = 29;
            }
        } else {
            if (age < 19) {
                a = 19;
                b = 33;
                c = 38;
            } else if (age < 41) {
                a = 20;
                b = 34;
                c = 39;
            } else if (age < 61) {
                a = 21;
                b = 35;
                c = 40;
            } else {
                a = 22;
                b = 36;
                c = 41;
            }
        }
        return new double[]{0, a, b, c, 1.5 * c};
    }

    /**
     * Three fractions of weight that decrease from a to c, so the array descends after its leading
     * 0 and ends with 1.5 times the smallest. A man under 19 at 70 kg gets about 61.6, 58.1, 54.6
     * and 81.9. Age bands split at 19, 31, 41 and 61.
     */
    public double[] getFatRange() {
        double a, b, c;
        if (isMale()) {
            if (age < 19) {
                a = 0.88f * weight;
                b = 0.83f * weight;
                c = 0.78f * weight;
                return makeRangeFromTriple(a, b, c);
            } else if (age < 31) {
                a = 0.876f * weight;
                b = 0.82f * weight;
                c = 0.77f * weight;
                return makeRangeFromTriple(a, b, c);
            } else if (age < 41) {
                a = 0.87f * weight;
                b = 0.816f * weight;
                c = 0.77f * weight;
                return makeRangeFromTriple(a, b, c);
            } else if (age < 61) {
                a = 0.866f * weight;
                b = 0.81f * weight;
                c = 0.766f * weight;
                return makeRangeFromTriple(a, b, c);
            } else {
                a = 0.86f * weight;
                b = 0.806f * weight;
                c = 0.76f * weight;
                return makeRangeFromTriple(a, b, c);
            }
        } else {
            if (age < 19) {
                a = 0.85f * weight;
                b = 0.78f * weight;
                c = 0.736f * weight;
                return makeRangeFromTriple(a, b, c);
            } else if (age < 31) {
                a = 0.846f * weight;
                b = 0.77f * weight;
                c = 0.73f * weight;
                return makeRangeFromTriple(a, b, c);
            } else if (age < 41) {
                a = 0.84f * weight;
                b = 0.766f * weight;
                c = 0.726f * weight;
                return makeRangeFromTriple(a, b, c);
            } else if (age < 61) {
                a = 0.836f * weight;
                b = 0.76f * weight;
                c = 0.72f * weight;
                return makeRangeFromTriple(a, b, c);
            } else {
                a = 0.83f * weight;
                b = 0.756f * weight;
                c = 0.716f * weight;
                return makeRangeFromTriple(a, b, c);
            }
        }
    }

    /**
     * Two weight fractions per sex and age band (19, 31, 41, 61): a man of 35 at 70 kg gets 39.2
     * and 42.7, then 64.05.
     */
    public double[] getFatRangeAlt() {
        double a, b;
        if (isMale()) {
            if (age < 19) {
                a = 0.57f * weight;
                b = 0.62f * weight;
                return makeAltRangeB(a, b);
            } else if (age < 31) {
                a = 0.565f * weight;
                b = 0.615f * weight;
                return makeAltRangeB(a, b);
            } else if (age < 41) {
                a = 0.56f * weight;
                b = 0.61f * weight;
                return makeAltRangeB(a, b);
            } else if (age < 61) {
                a = 0.555f * weight;
                b = 0.605f * weight;
                return makeAltRangeB(a, b);
            } else {
                a = 0.55f * weight;
                b = 0.60f * weight;
                return makeAltRangeB(a, b);
            }
        } else {
            if (age < 19) {
                a = 0.54f * weight;
                b = 0.60f * weight;
                return makeAltRangeB(a, b);
            } else if (age < 31) {
                a = 0.535f * weight;
                b = 0.595f * weight;
                return makeAltRangeB(a, b);
            } else if (age < 41) {
                a = 0.53f * weight;
                b = 0.59f * weight;
                return makeAltRangeB(a, b);
            } else if (age < 61) {
                a = 0.525f * weight;
                b = 0.585f * weight;
                return makeAltRangeB(a, b);
            } else {
                a = 0.52f * weight;
                b = 0.58f * weight;
                return makeAltRangeB(a, b);
            }
        }
    }

    public double getMuscleMassScore() {
        return -10000;
    }

    public double getMuscleScore() {
        return -10000;
    }

    public double getVisceralFat() {
        return -10000;
    }

    public double getVisceralScore() {
        return -10000;
    }

    public ScaleInfo.ObesityLevel getObesityLevel() {
        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }

    /**
     * Fractions of weight split by sex and at age 19; some factors are float literals and some
     * doubles, which only changes their rounding. A woman of 30 at 60 kg gets about 12 and 33,
     * then 49.5.
     */
    public double[] getVisceralFatRangeRaw() {
        double a, b;
        if (isMale()) {
            if (age < 19) {
                a = 0.3f * weight;
                b = 0.75 * weight;
                return makeAltRange(a, b);
            } else {
                a = 0.25 * weight;
                b = 0.55f * weight;
                return makeAltRange(a, b);
            }
        } else {
            if (age < 19) {
                a = 0.25 * weight;
                b = 0.65f * weight;
                return makeAltRange(a, b);
            } else {
                a = 0.2f * weight;
                b = 0.55f * weight;
                return makeAltRange(a, b);
            }
        }
    }

    public double getBoneScore() {
        return -10000;
    }

    public double getBoneMassRate() {
        return -10000;
    }

    public double getMineralRatio() {
        return -10000;
    }

    /**
     * Uses only age: 0.6 and 0.8 of (220 - age), truncated toward zero by the int casts. Age 20
     * gives 120 and 160; age 25.5 gives 116 and 155.
     */
    public IntPair getIdealWeightRange() {
        double a = 0.6 * (220 - age);
        double b = (220 - age) * 0.8;
        return new IntPair((int) a, (int) b);
    }

    public double getBoneMassFactor() {
        return -10000;
    }

    public int getBodyType() {
        return -10000;
    }

    public ScaleInfo.BodyShape getBodyShape() {
        return ScaleInfo.BodyShape.VT_BODY_SHAPE_INVALID;
    }

    public int getBodyAge() {
        return -10000;
    }

    public int getStatus() {
        return -10000;
    }

    public int getBodyAgeValue() {
        return -10000;
    }

    public ScaleInfo.NutritionState getNutritionState() {
        return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_INVALID;
    }

    public double getBodyAgeScore() {
        return -10000;
    }

    /**
     * Single threshold per sex and age band (19, 30, 50, 70), with the top at 1.5 times it; a man
     * of 40 gets [0, 1561, 2341.5].
     */
    public double[] getBmrRange() {
        double a;
        if (isMale()) {
            if (age < 19) {
                a = 1620;
            } else if (age < 30) {
                a = 1560;
            } else if (age < 50) {
                a = 1561;
            } else if (age < 70) {
                a = 1501;
            } else {
                a = 1398;
            }
        } else {
            if (age < 19) {
                a = 1265;
            } else if (age < 30) {
                a = 1298;
            } else if (age < 50) {
                a = 1302;
            } else if (age < 70) {
                a = 1242;
            } else {
                a = 1035;
            }
        }
        double[] range = new double[3];
        range[0] = 0;
        range[1] = a;
        range[2] = range[1] * 1.5;
        return range;
    }

    /**
     * Fixed pair per sex and age band (19, 31, 41, 61), laid out by makeAltRangeB; a man of 35
     * gets [0, 56, 61, 91.5].
     */
    public double[] getBmrRangeAdult() {
        double a, b;
        if (isMale()) {
            if (age < 19) {
                a = 57;
                b = 62;
            } else if (age < 31) {
                a = 56.5;
                b = 61.5;
            } else if (age < 41) {
                a = 56;
                b = 61;
            } else if (age < 61) {
                a = 55.5;
                b = 60.5;
            } else {
                a = 55;
                b = 60;
            }
        } else {

            if (age < 19) {
                a = 54;
                b = 60;
            } else if (age < 31) {
                a = 53.5;
                b = 59.5;
            } else if (age < 41) {
                a = 53;
                b = 59;
            } else if (age < 61) {
                a = 52.5;
                b = 58.5;
            } else {
                a = 52;
                b = 58;
            }
        }
        return makeAltRangeB(a, b);
    }

    /**
     * Weight fractions split by sex and at age 19; an adult woman at 64 kg gets 0.125*64 = 8 and
     * 0.34375*64 = 22, then 33.
     */
    public double[] getMuscleRangeRaw() {
        double x;
        double y;
        if (isMale()) {
            if (age < 19) {
                x = 0.1075f * weight;
                y = 0.46875 * weight;
                return makeAltRange(x, y);
            } else {
                x = 0.15625 * weight;
                y = 0.34375 * weight;
                return makeAltRange(x, y);
            }
        } else {
            if (age < 19) {
                x = 0.15625 * weight;
                y = 0.40625 * weight;
                return makeAltRange(x, y);
            } else {
                x = 0.125 * weight;
                y = 0.34375 * weight;
                return makeAltRange(x, y);
            }
        }
    }

    /**
     * Chosen by weight, not age: men split at 60 and 75 kg, women at 45 and 60 kg. The middle
     * bands fall through to the final return, the others return inside their branch. A man of 70
     * kg gets [0, 2, 6, 9]. A woman of 50 kg gets 1.8f and 4.2f as floats widened to double, which
     * makeRangeFromPair leaves unrounded.
     */
    public double[] getMuscleRange() {
        double x;
        double y;
        if (isMale()) {
            if (weight < 60) {
                x = 0.5;
                y = 4.5;
                return makeRangeFromPair(x, y);
            } else {
                if (weight < 75) {
                    x = 2;
                    y = 6;
                } else {
                    x = 2.5;
                    y = 7.5;
                    return makeRangeFromPair(x, y);
                }
            }

        } else {
            if (weight < 45) {
                x = 0.5;
                y = 3;
                return makeRangeFromPair(x, y);
            } else {
                if (weight < 60) {
                    x = 1.8f;
                    y = 4.2f;
                } else {
                    x = 2;
                    y = 6.5;
                }
            }
        }
        return makeRangeFromPair(x, y);
    }

    /**
     * Fixed pairs by sex and at age 19; an adult woman gets [0, 20, 55, 82.5].
     */
    public double[] getMuscleRangeAlt() {
        double a, b;
        if (isMale()) {
            if (age < 19) {
                a = 30;
                b = 75;
            } else {
                a = 25;
                b = 55;
            }
        } else {
            if (age < 19) {
                a = 25;
                b = 65;
            } else {
                a = 20;
                b = 55;
            }
        }
        return makeAltRange(a, b);
    }

    /**
     * Uses the same factors as getMuscleRangeRaw times 100, as fixed values; the adult branches
     * fall through to the shared return. An adult man gets 15.625 and 34.375 before rounding.
     */
    public double[] getFatRange2() {
        double x;
        double y;
        if (isMale()) {
            if (age < 19) {
                x = 10.75;
                y = 46.875;
                return makeAltRange(x, y);
            } else {
                x = 15.625;
                y = 34.375;
            }
        } else {
            if (age < 19) {
                x = 15.625;
                y = 40.625;
                return makeAltRange(x, y);
            } else {
                x = 12.5f;
                y = 34.375;
            }
        }
        return makeAltRange(x, y);
    }

    /**
     * Fractions of weight by sex and age band (19, 41, 61), equal to getWaterRange's thresholds
     * divided by 100, passed to makeRangeFromTriple. A woman of 30 at 60 kg gets 12, 20.4, 23.4
     * and 35.1.
     */
    public double[] getBodyFatRange() {
        double x;
        double y;
        double z;
        if (isMale()) {
            if (age < 19) {
                x = 0.09f * weight;
                y = 0.2f * weight;
                z = 0.25f * weight;
            } else if (age < 41) {
                x = 0.1f * weight;
                y = 0.21f * weight;
                z = 0.26f * weight;
            } else if (age < 61) {
                x = 0.11f * weight;
                y = 0.22f * weight;
                z = 0.27f * weight;
            } else {
                x = 0.13f * weight;
                y = 0.23f * weight;
                z = 0.29f * weight;
            }
        } else {
            if (age < 19) {
                x = 0.19f * weight;
                y = 0.33f * weight;
                z = 0.38f * weight;
            } else if (age < 41) {
                x = 0.2f * weight;
                y = 0.34f * weight;
                z = 0.39f * weight;
            } else if (age < 61) {
                x = 0.21f * weight;
                y = 0.35f * weight;
                z = 0.40f * weight;
            } else {
                x = 0.22f * weight;
                y = 0.36f * weight;
                z = 0.41f * weight;
            }
        }
        return makeRangeFromTriple(x, y, z);
    }

    /**
     * Weight in kg at BMI 18.5 and 24 for the current height, with the top at 1.5 times the BMI-24
     * weight. At 170 cm that is 53.465, 69.36 and 104.04 before HexUtils.round; height 0 gives all
     * zeros.
     */
    public double[] getBmiWeightRange() {
        double min = Math.pow(height / 100, 2) * 18.5;
        double mid = Math.pow(height / 100, 2) * 24;
        double max = mid * 1.5;
        return new double[]{0, HexUtils.round(min, 1), HexUtils.round(mid, 1), HexUtils.round(max, 1)};
    }

    /**
     * Same as getBmiWeightRange with 25 as the upper BMI: at 170 cm the middle value is 72.25 and
     * the top 108.375.
     */
    public double[] getBmiWeightRangeAdult() {
        double min = Math.pow(height / 100, 2) * 18.5;
        double mid = Math.pow(height / 100, 2) * 25;
        double max = mid * 1.5;
        return new double[]{0, HexUtils.round(min, 1), HexUtils.round(mid, 1), HexUtils.round(max, 1)};
    }

    /**
     * Pair of ints whose fields keep constructor order; getIdealWeightRange stores the lower bound
     * in first and the upper bound in second.
     */
    public static class IntPair {
        public int first;
        public int second;

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int first() {
            return this.second;
        }

        public int second() {
            return this.first;
        }

    }

    /**
     * BMI thresholds for gender code 4, one row per hundredth of a year from 0 to 0.42. The 43
     * rows match getStandardTable's index limit, with five columns each. getStandardTable replaces
     * column 0 with 0 and scales column 4 by 1.5.
     */
    public double[][] percentileTableA = {
            {10.2, 11.1, 14.8, 16.3, 18.1},
            {11.3, 12.4, 16.3, 17.8, 19.4},
            {12.5, 13.7, 17.8, 19.4, 21.1},
            {13.1, 14.3, 18.4, 20, 21.8},
            {13.4, 14.5, 18.7, 20.3, 22.1},
            {13.5, 14.7, 18.8, 20.5, 22.3},
            {13.6, 14.7, 18.8, 20.5, 22.3},
            {13.7, 14.8, 18.8, 20.5, 22.3},
            {13.6, 14.7, 18.7, 20.4, 22.2},
            {13.6, 14.7, 18.6, 20.3, 22.1},
            {13.5, 14.6, 18.5, 20.1, 22},
            {13.4, 14.5, 18.4, 20, 21.8},
            {13.4, 14.4, 18.2, 19.8, 21.6},
            {13.3, 14.3, 18.1, 19.7, 21.5},
            {13.2, 14.2, 18, 19.6, 21.3},
            {13.1, 14.1, 17.8, 19.4, 21.2},
            {13.1, 14, 17.7, 19.3, 21},
            {13, 13.9, 17.6, 19.1, 20.9},
            {12.9, 13.9, 17.5, 19, 20.8},
            {12.9, 13.8, 17.4, 18.9, 20.7},
            {12.8, 13.7, 17.3, 18.8, 20.6},
            {12.8, 13.7, 17.2, 18.7, 20.5},
            {12.7, 13.6, 17.2, 18.7, 20.4},
            {12.7, 13.6, 17.1, 18.6, 20.3},
            {12.7, 13.6, 17, 18.5, 20.3},
            {12.8, 13.8, 17.3, 18.8, 20.5},
            {12.8, 13.7, 17.3, 18.8, 20.5},
            {12.7, 13.7, 17.2, 18.7, 20.4},
            {12.7, 13.6, 17.2, 18.7, 20.4},
            {12.7, 13.6, 17.1, 18.6, 20.3},
            {12.6, 13.6, 17.1, 18.6, 20.2},
            {12.6, 13.5, 17.1, 18.5, 20.2},
            {12.5, 13.5, 17, 18.5, 20.1},
            {12.5, 13.5, 17, 18.5, 20.1},
            {12.5, 13.4, 17, 18.4, 20},
            {12.4, 13.4, 16.9, 18.4, 20},
            {12.4, 13.4, 16.9, 18.4, 20},
            {12.4, 13.3, 16.9, 18.3, 19.9},
            {12.3, 13.3, 16.8, 18.3, 19.9},
            {12.3, 13.3, 16.8, 18.3, 19.9},
            {12.3, 13.2, 16.8, 18.2, 19.9},
            {12.2, 13.2, 16.8, 18.2, 19.9},
            {12.2, 13.2, 16.8, 18.2, 19.8}
    };

    /**
     * Same layout as percentileTableA, read for gender code 5.
     */
    public double[][] percentileTableB = {
            {10.1, 11.1, 14.6, 16.1, 17.7},
            {10.8, 12, 16, 17.5, 19.1},
            {11.8, 13, 17.3, 19, 20.7},
            {12.4, 13.6, 17.9, 19.7, 21.5},
            {12.7, 13.9, 18.3, 20, 22},
            {12.9, 14.1, 18.4, 20.2, 22.2},
            {13, 14.1, 18.5, 20.3, 22.3},
            {13, 14.2, 18.5, 20.3, 22.3},
            {13, 14.1, 18.4, 20.2, 22.2},
            {12.9, 14.1, 18.3, 20.1, 22.1},
            {12.9, 14, 18.2, 19.9, 21.9},
            {12.8, 13.9, 18, 19.8, 21.8},
            {12.7, 13.8, 17.9, 19.6, 21.6},
            {12.6, 13.7, 17.7, 19.5, 21.4},
            {12.6, 13.6, 17.6, 19.3, 21.3},
            {12.5, 13.5, 17.5, 19.2, 21.1},
            {12.4, 13.5, 17.4, 19.1, 21},
            {12.4, 13.4, 17.3, 18.9, 20.9},
            {12.3, 13.3, 17.2, 18.8, 20.8},
            {12.3, 13.3, 17.1, 18.8, 20.7},
            {12.2, 13.2, 17, 18.7, 20.6},
            {12.2, 13.2, 17, 18.6, 20.5},
            {12.2, 13.1, 16.9, 18.5, 20.4},
            {12.2, 13.1, 16.9, 18.5, 20.4},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.4, 13.3, 17.1, 18.7, 20.6},
            {12.3, 13.3, 17, 18.7, 20.6},
            {12.3, 13.3, 17, 18.6, 20.5},
            {12.3, 13.3, 17, 18.6, 20.5},
            {12.3, 13.2, 17, 18.6, 20.4},
            {12.3, 13.2, 16.9, 18.5, 20.4},
            {12.2, 13.2, 16.9, 18.5, 20.4},
            {12.2, 13.2, 16.9, 18.5, 20.4},
            {12.2, 13.1, 16.9, 18.5, 20.3},
            {12.2, 13.1, 16.8, 18.5, 20.3},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.1, 13.1, 16.8, 18.4, 20.3},
            {12.1, 13, 16.8, 18.4, 20.3},
            {12, 13, 16.8, 18.4, 20.3},
            {12, 13, 16.8, 18.2, 19.9},
            {12, 13, 16.8, 18.4, 20.4},
            {12, 12.9, 16.8, 18.4, 20.4}
    };

}
