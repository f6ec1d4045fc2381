/*
 * Derives body-composition figures and category labels from the inherited weight, height, age,
 * gender and getBmi value, through one lazily created shared instance. Most results build on
 * getFatMass, whose percentage feeds body age, bone score, status, water score, lean mass and the
 * score methods. getBmiScore gives a height-based reference weight that subcutaneous fat and
 * obesity level compare against. Mass figures read percentages from the inherited result object.
 * No method writes a field, so each call recomputes from the inherited values current at that
 * moment, and calls may come in any order.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;

public class BodyCalculator extends ScaleCalculator{
    /**
     * Shared instance, created on the first getInstance call and returned on every later one.
     */
    public static BodyCalculator instance2;
    public static BodyCalculator getInstance() {
        if (null == instance2) {
            instance2 = new BodyCalculator();
        }
        return instance2;
    }

    @Override
    public double getMuscleMass() {
        // Applies the result object's muscle percentage to weight, e.g. weight 70 at 40 percent
        // gives 28.0.
        return (weight * this.result.getMusclePercent()) / 100.0d;
    }

    @Override
    public double getBoneMass() {
        // Same share-of-weight rule as muscle mass, using the result object's bone percentage.
        return (weight * this.result.getBonePercent()) / 100.0d;
    }

    /** 身体年龄: 由体表面积、去脂体重和脂肪率估算 */
    @Override
    public int getBodyAge() {
        // 体表面积
        double bodySurfaceArea = Math.pow(weight, 0.444f) * Math.pow(height, 0.663f) * 88.83f / 10000.0;
        // getFatMass's value is used as a percentage here, so lean mass is the rest of the weight.
        double fatRate = getFatMass();
        double leanMass = (1.0 - fatRate / 100.0) * weight;
        boolean male = isMale();
        // Weight given to the lean and fat age estimates: 0.2 for males, 0.1 otherwise, with the
        // remainder taken from the actual age.
        double ratio = 0.1f;
        double leanIndex = leanMass / bodySurfaceArea;
        double leanAge;
        double fatAge;
        if (male) {
            leanAge = (34.668f - leanIndex) / 0.1f;
            fatAge = (fatRate - 10.74f) / 0.2589f;
            ratio = 0.2f;
        } else {
            leanAge = (28.746f - leanIndex) / 0.032f;
            fatAge = (fatRate - 21.99f) / 0.097f;
        }
        // Blends the actual age with the mean of the two estimates, then truncates toward zero.
        return (int) ((1.0 - ratio) * age + ratio * (leanAge + fatAge) / 2.0);
    }

    /** 基础代谢, 系数按性别和年龄段选择 */
    public int getBasalMetabolism() {
        boolean male = isMale();
        int weightFactor;
        int heightFactor;
        int offset;
        int divisor;
        // Coefficients depend on sex and on age brackets up to 17, 18 to 29, 30 to 59 and 60 or
        // more; the divisor is 108 for males and 93 otherwise.
        if (male) {
            if (age <= 17) {
                weightFactor = 166;
                heightFactor = 77;
                offset = 57200;
            } else if (age > 17 && age <= 29) {
                weightFactor = 154;
                heightFactor = 27;
                offset = 71700;
            } else if (age > 29 && age <= 59) {
                weightFactor = 113;
                heightFactor = 16;
                offset = 90100;
            } else {
                weightFactor = 88;
                heightFactor = 1128;
                offset = 107100;
            }
            divisor = 108;
        } else {
            if (age <= 17) {
                weightFactor = 74;
                heightFactor = 482;
                offset = 21700;
            } else if (age > 17 && age <= 29) {
                weightFactor = 133;
                heightFactor = 334;
                offset = 3500;
            } else if (age > 29 && age <= 59) {
                weightFactor = 87;
                heightFactor = 25;
                offset = 86500;
            } else {
                weightFactor = 92;
                heightFactor = 637;
                offset = 30200;
            }
            divisor = 93;
        }
        double sum = weightFactor * 10 * weight + height * heightFactor;
        // Under 60 the offset is added and from 60 on it is subtracted. For example, a male aged
        // 25 weighing 70 at height 175 gives 107800 + 4725 + 71700 = 184225, and 184225 / 108
        // truncates to 1705.
        return (int) ((age < 60 ? sum + offset : sum - offset) / divisor);
    }

    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        // The fat percentage is ranked 1 below the band, 2 inside it with inclusive bounds, or 3
        // above it; the bands rise with age and sit higher for non-males.
        double fatMass = getFatMass();
        double boneMassRate = getBoneMassRate();
        // fatMeterItem picks the row and boneMeterItem the column of the 3x3 shape table below,
        // e.g. fat 2 with bone 2 gives FIT, and fat 3 with bone 1 gives HIDDEN_FAT.
        int fatMeterItem;
        int boneMeterItem;
        if (isMale()) {
            if (age <= 18) {
                if (fatMass < 9) {
                    fatMeterItem = 1;
                } else if (9 <= fatMass && fatMass <= 21) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            } else if (age > 18 && age <= 40) {
                if (fatMass < 10) {
                    fatMeterItem = 1;
                } else if (10 <= fatMass && fatMass <= 21) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            } else if (age > 40 && age <= 60) {
                if (fatMass < 11) {
                    fatMeterItem = 1;
                } else if (11 <= fatMass && fatMass <= 22) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            } else {
                if (fatMass < 13) {
                    fatMeterItem = 1;
                } else if (13 <= fatMass && fatMass <= 24) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            }
        } else {
            if (age <= 18) {
                if (fatMass < 19) {
                    fatMeterItem = 1;
                } else if (19 <= fatMass && fatMass <= 33) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            } else if (age > 18 && age <= 40) {
                if (fatMass < 20) {
                    fatMeterItem = 1;
                } else if (20 <= fatMass && fatMass <= 34) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            } else if (age > 40 && age <= 60) {
                if (fatMass < 21) {
                    fatMeterItem = 1;
                } else if (21 <= fatMass && fatMass <= 35) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            } else {
                if (fatMass < 22) {
                    fatMeterItem = 1;
                } else if (22 <= fatMass && fatMass <= 36) {
                    fatMeterItem = 2;
                } else {
                    fatMeterItem = 3;
                }
            }
        }

        // 判断骨量区间标记
    /*
    # 骨量值区间    1 2 3
    # male
    # age<=18       < 30, 30-75 , >75
    # age>18                <25, 25-55, >55
    # female
    # age <=18      <25, 25-65, >65
    # age >18               <20, 20-55, >55
     */
        boolean isMale = isMale();
        // Bone bands split only at age 18, e.g. a male of 30 with rate 40 gets item 2.
        if (isMale) {
            if (age <= 18) {
                if (boneMassRate < 30) {
                    boneMeterItem = 1;
                } else if (30 <= boneMassRate && boneMassRate <= 75) {
                    boneMeterItem = 2;
                } else {
                    boneMeterItem = 3;
                }
            } else {
                if (boneMassRate < 25) {
                    boneMeterItem = 1;
                } else if (25 <= boneMassRate && boneMassRate <= 55) {
                    boneMeterItem = 2;
                } else {
                    boneMeterItem = 3;
                }
            }
        } else {
            if (age <= 18) {
                if (boneMassRate < 25) {
                    boneMeterItem = 1;
                } else if (25 <= boneMassRate && boneMassRate <= 65) {
                    boneMeterItem = 2;
                } else {
                    boneMeterItem = 3;
                }
            } else {
                if (boneMassRate < 20) {
                    boneMeterItem = 1;
                } else if (20 <= boneMassRate && boneMassRate <= 55) {
                    boneMeterItem = 2;
                } else {
                    boneMeterItem = 3;
                }
            }
        }

        //判断
        if (fatMeterItem == 1 && boneMeterItem == 1) {
            //以上两组数据都合适 体征是：
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;// 纤瘦
        } else if (fatMeterItem == 1 && boneMeterItem == 2) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;// 偏瘦
        } else if (fatMeterItem == 1 && boneMeterItem == 3) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;// 结实
        } else if (fatMeterItem == 2 && boneMeterItem == 1) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;// 偏苗条
        } else if (fatMeterItem == 2 && boneMeterItem == 2) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;// 标准
        } else if (fatMeterItem == 2 && boneMeterItem == 3) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;// 壮健
        } else if (fatMeterItem == 3 && boneMeterItem == 1) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;// 隐形肥胖
        } else if (fatMeterItem == 3 && boneMeterItem == 2) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;// 虚胖
        } else if (fatMeterItem == 3 && boneMeterItem == 3) {
            //以上两组数据都合适 体征是:
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;// 高大威猛
        }
        return ScaleInfo.BodyShape.VT_BODY_SHAPE_ERROR;
    }
    @Override
    public double getBoneMassFactor() {
        // Scales the bone mass rate by 0.65, so a rate of 20 gives about 13.
        return getBoneMassRate() * 0.65f;
    }

    @Override
    public double getBoneMassRate() {
        // A score below 0.01, including any negative score, returns 0 instead of using the
        // formula.
        if (getBoneScore() < 0.01) {
            return 0;
        }
        // Takes a weight and height term off the bone score, e.g. weight 70 and height 175 give
        // (2800 + 22750 - 14700) / 700 = 15.5.
        double boneMass = getBoneScore() - (weight * 40.0 + height * 130.0 - 14700) / (weight * 10.0);
        double factor1 = isMale() ? 0.188f : 0;
        double factor2 = !isMale() ? 0.25 : factor1;
        // The penalty on the shortfall from 100 uses 0.188 for males and 0.25 otherwise.
        return boneMass / 1.05f - (100 - getBoneScore()) * (factor2);
    }

    @Override
    public double getBoneScore() {
        int base = isMale() ? 725 : 0;
        // Base value is 725 for males and 772 otherwise.
        int baseValue = !isMale() ? 772 : base;
        double fatMass = getFatMass();
        double fat = !(fatMass > 0.01) ? getFatMass() : fatMass;
        // Scales BMI, adds the base, takes off half of age plus 30, divides by 10 and then
        // subtracts the fat percentage.
        return ((getBmi() * 10 - 30) * 0.289f + baseValue - (age + 30) / 2.0) / 10.0 - fat;
    }

    @Override
    public double getFatMass() {
        // k1 is 30 for gender 0 or 1, 45 for gender 2 or 3, and 0 for any other code.
        int k1 = gender != 0 && gender != 1 ? 0 : 30;
        if (gender == 2 || gender == 3) {
            k1 = 45;
        }
        // k2 is 100 for gender 0, 1 for gender 1, 120 for gender 2, 45 for gender 3, and 0
        // otherwise.
        int k2 = 1;
        if (gender == 0) {
            k2 = 100;
        } else if (gender != 1) {
            k2 = gender == 2 ? 120 : gender == 3 ? 45 : 0;
        }
        double baseFatRate;
        int divisor = 2;
        // Males use a baseline of 22.5 and halve the gap below it; others use 32.5 and a quarter.
        if (isMale()) {
            baseFatRate = 22.5;
        } else {
            baseFatRate = 32.5;
            divisor = 4;
        }
        // For example, BMI 22, gender 0 and age 25 give ((220 - 30) * 1.44 - 100 + 0) / 11, about
        // 15.78.
        double fatMass = ((getBmi() * 10 - k1) * 1.44f - k2 + Math.abs(age - 25.0)) / 11.0;
        // 非标准脂肪上下限解决方法
        if (fatMass >= 50) {
            fatMass = 50;
        } else if (fatMass <= 4) {
            fatMass = 4;
        } else if (fatMass < baseFatRate) {
            // Values under the baseline are pulled further down, e.g. 15.78 for a male becomes
            // 15.78 - 6.72 / 2, about 12.42, with a floor of 2.
            fatMass = fatMass - (baseFatRate - fatMass) / divisor;
            if (fatMass <= 2) {
                fatMass = 2;
            }
        }
        // Final guard keeps the result from going negative.
        return fatMass > 0 ? fatMass : 0;
    }
    @Override
    public double getWaterScore() {
        // Reduces the fat percentage by 2.67 percent for each status step.
        return (1.0f - getStatus() * 0.0267f) * getFatMass();
    }

    /** 体水分比例 */
    public double getWaterRatio() {
        return -10000.0;
    }

    /** 蛋白质比例 */
    @Override
    public double getProteinRatio() {
        // Derived from bone mass, not from a percentage in the result object.
        return getBoneMass() * 0.71f;
    }

    @Override
    public int getStatus() {
        int weight_db;
        int imp;
        if (isMale()) {
            imp = 90000;
            weight_db = 15;
        } else {
            imp = 0;
            weight_db = 18;
        }
        // The BMI term is truncated to an int before age * 1500 is added and the male offset of
        // 90000 is taken off. For example, a male with BMI 22 and age 30 gets 726000 + 45000 -
        // 90000 = 681000, which gives 6.81.
        double _q = (int) (getBmi() * 100 * getBmi() * weight_db) + age * 1500.0 - imp;
        double qStatus = 0;
        if (_q >= 0) {
            // A negative sum leaves the status at 0.
            qStatus = _q / 100000.0;
        }

        double fatMass = getFatMass();
        double temp = fatMass * 10 - qStatus * 10;
        // Adjustments apply only when the fat percentage is below 25.6.
        if (!(fatMass >= 25.6)) {
            if (temp >= 0 && temp <= 10) {
                // A fat percentage 0 to 1 point above the status lowers the status by one.
                qStatus = qStatus - 1;
            } else if (!(temp > 10)) {
                // A fat percentage below the status replaces it with the floored fat percentage
                // minus one.
                qStatus = Math.floor(fatMass) - 1;
            }
        }
        int queryStatus = (int) qStatus;
        if (queryStatus < 1) {
            // Truncated status is clamped to at least 1, so the method never returns 0 or a
            // negative value.
            queryStatus = 1;
        }
        return queryStatus;
    }

    @Override
    public double getMineralRatio() {
        // Same share-of-weight rule, using the result object's mineral percentage.
        return (weight * this.result.getMineralPercent()) / 100.0d;
    }

    /**
     * 皮下脂肪重(Kg) (特例 一行代码搞定)
     */
    @Override
    public double getSubcutaneousFat() {
        // Weight minus the reference weight, so the result is negative for anyone lighter than the
        // reference.
        return weight - getBmiScore();
    }

    @Override
    public double getBmiScore() {
        double h = 0;
        if (isMale()) {
            // Reference BMI is 24.2 for males and 20 otherwise.
            h = 24.2f;
        }
        if (!isMale()) {
            h = 20;
        }
        // For example, a male of height 175 gets 24.2 * 30625 / 10000, about 74.1.
        return h * height * height / 10000.0;
    }

    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        // Percent deviation from the reference weight, e.g. weight 85 against 74.1 gives about
        // 14.7, which is NORMAL.
        double vBodyScore = (weight - getBmiScore()) / getBmiScore() * 100.0;
        if (vBodyScore < -15) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        } else if (vBodyScore <= 15) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (vBodyScore <= 32) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (vBodyScore <= 52) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (vBodyScore <= 74) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (vBodyScore > 74) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }
        // Reached only if the deviation is NaN, as when weight and height are both 0.
        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }

    @Override
    public double getBodyAgeScore() {
        // Lean mass: the weight left after the fat percentage is removed.
        return weight * (100 - getFatMass()) / 100;
    }

    @Override
    public double getMuscleScore() {
        //addFactor对应年龄
        double addFactor = 0;
        // Ages under 10 match no earlier bracket and take the last branch's factor.
        if (isMale()) {
            if (age >= 10 && age <= 17) {
                addFactor = 17;
            } else if (age > 17 && age <= 30) {
                addFactor = 18;
            } else if (age > 30 && age <= 40) {
                addFactor = 18.4f;
            } else if (age > 40 && age <= 60) {
                addFactor = 19f;
            } else {
                addFactor = 19.4f;
            }
        } else {
            if (age >= 10 && age <= 17) {
                addFactor = 22;
            } else if (age > 17 && age <= 30) {
                addFactor = 23;
            } else if (age > 30 && age <= 40) {
                addFactor = 23.4f;
            } else if (age > 40 && age <= 60) {
                addFactor = 24f;
            } else {
                addFactor = 24.4f;
            }
        }
        double standardMuscleMass = (addFactor * weight) / 100f;
        double mScore = getMuscleMass() - standardMuscleMass;
        // Muscle mass above the age standard, clamped at 0.
        return mScore < 0 ? 0 : mScore;
    }

    /** 骨量低于标准值时返回差值(负数), 否则返回 0 */
    public double getBoneMassDeficit() {
        double fatMass = getFatMass();
        // A fat percentage of exactly 0 short-circuits to 0.
        if (fatMass == 0.0) {
            return 0.0;
        }
        double factor;
        if (isMale()) {
            // Standard bone share is 0.3 or 0.25 for males and 0.25 or 0.2 otherwise, with the
            // higher value used under 18.
            factor = age < 18 ? 0.3 : 0.25;
        } else {
            factor = age < 18 ? 0.25 : 0.2;
        }
        double standard = weight * factor;
        // Returns the negative shortfall, e.g. bone mass 15 against a standard of 17.5 gives -2.5.
        return getBoneMass() < standard ? getBoneMass() - standard : 0.0;
    }

    @Override
    public int getBodyAgeValue() {
        int bmi54;
        int bmi16 = 34;
        double fat14 = 16;
        double bmiScore = getBmi();
        double fat14s = 0;
        double bmi54s;
        double fat16s;
        double bmiDown = 18.5;
        double bmiUp;
        // Each band interpolates a sub-score from its reference point, so BMI 22 gives 84 + 16 =
        // 100 and BMI 18.5 gives 50 + 34 = 84.
        if (bmiScore <= 18.5) {
            bmiDown = 18.5;//基准点.5
            bmiUp = 0;
            bmi54s = 50;
            bmi54 = 34;
        } else if (bmiScore < 25) {
            bmiDown = 22;
            bmiUp = 18.5;
            bmi54s = 84;
            bmi54 = 16;
        } else {
            bmiDown = 25;
            bmiUp = 0;
            bmi54s = 30;
            bmi54 = 54;
        }
        bmiScore = bmi54s + (1 - Math.abs(bmiScore - bmiDown) / Math.abs(bmiDown - bmiUp)) * bmi54;
        double bodyAgeScore = getFatMass();
        // Ages under 10 take the last branch. Outside the middle bands fat14s stays 0, and the
        // middle band for ages 41 to 60 keeps the fat14 value of 16.
        if (age >= 10 && age <= 17) {
            if (bodyAgeScore <= 12.1) {
                fat14 = 12.1f;
                fat16s = 50;
            } else if (bodyAgeScore < 17) {
                bmi16 = 16;
                fat14s = 17;
                fat14 = 14.5;
                fat16s = 84;
            } else {
                fat16s = 30;
                bmi16 = 54;
                fat14 = 17;
            }
        } else if (age > 17 && age <= 30) {
            if (bodyAgeScore <= 12.5) {
                fat14 = 12.5;
                fat16s = 50;
            } else if (bodyAgeScore < 18) {
                fat14s = 18;
                fat16s = 84;
                bmi16 = 16;
                fat14 = 15;
            } else {
                fat14 = 18;
                fat16s = 30;
                bmi16 = 54;
            }
        } else if (age > 30 && age <= 40) {
            if (bodyAgeScore <= 13.1) {
                fat14 = 13.1f;
                fat16s = 50;
            } else if (bodyAgeScore < 18.4) {
                fat14 = 15.5;
                bmi16 = 16;
                fat14s = 18.4f;
                fat16s = 84;
            } else {
                fat14 = 18.4f;
                fat16s = 30;
                bmi16 = 54;
            }
        } else if (age > 40 && age <= 60) {
            if (bodyAgeScore <= 13.5) {
                fat14 = 13.5;
                fat16s = 50;
            } else if (bodyAgeScore < 19) {
                fat14s = 19;
                fat16s = 84;
                bmi16 = 16;
            } else {
                fat14 = 19;
                fat16s = 30;
                bmi16 = 54;
            }
        } else {
            if (bodyAgeScore <= 14.1) {
                fat14 = 14.1f;
                fat16s = 50;
            } else if (bodyAgeScore < 19.4) {
                fat14 = 16.5;
                bmi16 = 16;
                fat14s = 19.4f;
                fat16s = 84;
            } else {
                fat14 = 19.4f;
                fat16s = 30;
                bmi16 = 54;
            }
        }
        // For example, age 25 with fat 15 gives 84 + (1 - 0 / 3) * 16 = 100.
        bodyAgeScore = fat16s + (1 - Math.abs(bodyAgeScore - fat14) / Math.abs(fat14 - fat14s)) * bmi16;
        // Averages the fat and BMI sub-scores, then clamps the result to 10 through 100 before
        // truncating.
        double resultBodyScore = bodyAgeScore * 0.5 + bmiScore * 0.5;
        if (resultBodyScore > 100) {
            resultBodyScore = 100;
        }
        if (resultBodyScore < 10) {
            resultBodyScore = 10;
        }
        return (int) resultBodyScore;
    }

    @Override
    public double getVisceralFat() {
        int k = 0;
        int k1 = 0;
        if (isMale()) {
            k = 5;
            k1 = 320000;
        } else {
            k = 8;
            k1 = 290000;
        }
        // Each year away from 30 lowers the value, by a factor of 5 for males and 8 otherwise, and
        // the sex offset is 320000 for males and 290000 otherwise.
        double visceral = (1000 - Math.abs(age - 30.0) * k) * 18800.0 + (getBmi() * 10 - 30) * 1445.0 - k1;
        // Scales by weight, then by 1 / 40000 and 1 / 10000.
        visceral = visceral / 40000 * weight;
        visceral /= 10000f;
        return visceral;
    }

    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double bmiScore = getBmi();
        // BMI bands have inclusive upper bounds: 16, 17.5, 18.5, 24 and 28.
        if (bmiScore <= 16) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmiScore > 16 && bmiScore <= 17.5) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;//中度营养不良
        } else if (bmiScore > 17.5 && bmiScore <= 18.5) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;//营养不良
        } else if (bmiScore > 18.5 && bmiScore <= 24) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;//标准
        } else if (bmiScore > 24 && bmiScore <= 28) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;//营养过剩
        } else if (bmiScore > 28) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;//重度营养过剩
        }
        // Reached only for a NaN BMI, which fails every comparison above.
        return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_ERROR;
    }

}
