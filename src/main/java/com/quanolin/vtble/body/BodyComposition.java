/*
 * Computes body-composition figures for one person from the inherited fields gender, age, height
 * and weight and from the percentages held in result, using fixed empirical formulas and tables
 * banded by sex and age. A few base values drive the rest: getFatMass and getBmi feed the bone,
 * status, water, body-age, visceral and shape results, while getMuscleMass, getBoneMass and
 * getMineralRatio read result directly. Every getter recomputes from the current fields on each
 * call and caches nothing, so those fields must be set before any getter is used. Callers obtain
 * one shared instance through getInstance.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;

/**
 * 这里包含了具体的计算体成分项目的公式
 */

public class BodyComposition extends ScaleCalculator {
    /**
     * Shared instance handed out by getInstance; it stays null until the first call creates it,
     * and every later call returns that same object.
     */
    public static BodyComposition instance3 = null;
    public  static BodyComposition getInstance(){
        if(instance3 == null){
            instance3 = new BodyComposition();
        }
        return instance3;
    }

    /**
     * Estimates fat percentage from getBmi and age. The gender code selects the BMI offset gc and
     * the subtractor xs, and codes other than 0 to 3 leave both at 0. The raw value is divided by
     * 11 and clamped to 4..50. Values inside that range but at or below the sex threshold are
     * pulled further down, never below 2. The result is then scaled by 1.08.
     */
    @Override
    public double getFatMass() {
        int gc = 0, xs = 0;
        if (gender == 0 || gender == 1) {
            gc = 30;
        }
        if (gender == 0) {
            xs = 100;
        }
        if (gender == 1) {
            xs = 1;
        }
        if (gender == 2) {
            gc = 45;
            xs = 120;
        }
        if (gender == 3) {
            gc = 45;
            xs = 45;
        }
        // Example with gender 0, getBmi 22 and age 35: 1.44 × (220 − 30) − 100 + 10 = 183.6, and
        // 183.6 / 11 ≈ 16.69.
        double e_fat = 1.44f * (getBmi() * 10f - gc) - xs + Math.abs(age - 25f);
        e_fat /= 11f;
        if (e_fat >= 50f) {
            e_fat = 50f;
        } else if (e_fat <= 4f) {
            e_fat = 4f;
        } else {
            // With isMale() true, 16.69 is at or below 22.5, so it drops by (22.5 − 16.69) / 2 ≈
            // 2.91 to about 13.78; women use threshold 32.5 and divisor 4, so the pull is smaller.
            double min = isMale() ? 22.5f : 32.5f;
            int div = isMale() ? 2 : 4;
            if (e_fat <= min) {
                e_fat -= (min - e_fat) / div;
                if (e_fat <= 2f) {
                    e_fat = 2f;
                }
            }

        }
        // 13.78 × 1.08 ≈ 14.89. Every branch above leaves at least 2, so the zero fallback below
        // is reached only when the value is NaN.
        e_fat *= 1.08;
        if (e_fat > 0) {
            return e_fat; //脂肪率
        } else {
            return 0;
        }
    }

    public double getWaterRatio() {
        return -10000.0; // 固定返回 -10000
    }

    /**
     * Reduces fat percentage by 2.67 percent per getStatus level. Example: status 6 and fat 14.89
     * give (1 − 0.1602) × 14.89 ≈ 12.50. getStatus returns at least 1, so the factor never exceeds
     * 0.9733.
     */
    @Override
    public double getWaterScore() {
        return (1f - 0.0267f * getStatus()) * getFatMass();  //水分率
    }

    /**
     * Muscle mass in weight units, taken from result's muscle percentage; weight 70 with 40
     * percent gives 28.
     */
    @Override
    public double getMuscleMass() {
        return weight * result.getMusclePercent() / 100.0f;
    }

    /**
     * Muscle above a standard amount. The standard percentage comes from a table keyed by sex and
     * age band; any shortfall against weight × percent / 100 is reported as 0. Ages below 10 match
     * none of the earlier bands and use the last value.
     */
    @Override
    public double getMuscleScore() {
        double mass = 10f;
        if (isMale()) {
            if (age >= 10f && age <= 17f) {
                mass = 17f;
            } else if (age > 17f && age <= 30f) {
                mass = 18f;
            } else if (age > 30f && age <= 40f) {
                mass = 18.4f;
            } else if (age > 40f && age <= 60f) {
                mass = 19f;
            } else {
                mass = 19.4f;
            }
        } else {
            if (age >= 10f && age <= 17f) {
                mass = 22f;
            } else if (age > 17f && age <= 30f) {
                mass = 23f;
            } else if (age > 30f && age <= 40f) {
                mass = 23.4f;
            } else if (age > 40f && age <= 60f) {
                mass = 24f;
            } else {
                mass = 24.4f;
            }
        }
        // Example: male, age 25, weight 70 gives a standard of 70 × 18 / 100 = 12.6; with muscle
        // mass 28 the score is 15.4.
        double standMass = (weight * mass) / 100f; //标准肌肉量
        double e_muscle;
        double curELec = getMuscleMass();
        double temp = curELec - standMass;
        e_muscle = temp < 0 ? 0 : temp;
        return e_muscle;//肌肉量分数
    }

    /**
     * Derived only from getBoneMass, with no separate protein reading: bone mass 3 gives 2.13.
     */
    @Override
    public double getProteinRatio() {
        double e_np = getBoneMass() * 0.71f;
        return e_np;  //蛋白率
    }

    /**
     * Scales getBoneMassRate by 0.65, so it is 0 whenever that method returns 0, i.e. when the
     * bone score is below 0.01.
     */
    @Override
    public double getBoneMassFactor() {
        return getBoneMassRate() * 0.65f;
    }

    /**
     * Mineral amount in weight units, taken from result's mineral percentage in the same way
     * getBoneMass uses the bone percentage.
     */
    @Override
    public double getMineralRatio() {
        return weight*result.getMineralPercent()/100;
    }

    /**
     * Bone mass in weight units, taken from result's bone percentage; weight 70 with 4.3 percent
     * gives 3.01.
     */
    @Override
    public double getBoneMass() {
        return weight * result.getBonePercent()/100.0f;
    }

    /**
     * Combines getBoneScore with a height-and-weight term and a sex factor (0.188 male, 0.25
     * female). getBodyShape and getBoneMassFactor both read this value.
     */
    @Override
    public double getBoneMassRate() {
        double boneRate, boneTmp;
        if (getBoneScore() < 0.01) {
            boneRate = 0;
        } else {
            // Example height 175, weight 70: (22750 + 2800 − 14700) / 700 = 15.5. With bone score
            // 59.85 and isMale() true, (59.85 − 15.5) / 1.05 − 40.15 × 0.188 ≈ 42.24 − 7.55 =
            // 34.69. The float arithmetic means a weight of 0 yields infinity or NaN here instead
            // of an exception.
            boneTmp = (130.0f * height + 40 * weight - 14700.0f) /(10.0f * weight);
            double sex_bone_xs =  isMale()? 0.188f : 0.25f;
            boneRate = (getBoneScore() - boneTmp) / 1.05f - (100.0f - getBoneScore()) * sex_bone_xs;
        } //骨骼量率
        return boneRate;
    }

    /**
     * Starts from a sex base (725 male, 772 female, with the other base zeroed), adds 0.289 × (10
     * × BMI − 30), subtracts (age + 30) / 2, divides by 10 and subtracts getFatMass. Example male,
     * getBmi 22, age 35, fat 14.89: (725 + 54.91 − 32.5) / 10 − 14.89 ≈ 59.85.
     */
    @Override
    public double getBoneScore() {
        int bone_base_math = isMale() ? 725 : 0;
        int bone_base_femath = !isMale() ? 772 : 0;
        double temp_rate = getFatMass() > 0.01 ? getFatMass() : getFatMass();
        double boneR = (bone_base_math + bone_base_femath + (0.289f * (10 * getBmi() - 30f)) - (age + 30.0f) / 2.0f) / 10.0f - temp_rate; //骨骼量分数
        return boneR;        //骨骼量分数
    }

    /**
     * Body age blends real age with the mean of two estimates: one from lean mass relative to the
     * height-weight factor xat, one from fat percentage. The estimates carry 20 percent weight for
     * men and 10 percent for women, and the int cast truncates toward zero.
     */
    @Override
    public int getBodyAge() {
        double height_xs;
        double weight_xs;
        double sex_xs;
        height_xs = 0.663f;
        weight_xs = 0.444f;
        sex_xs = 88.83f;
        double xat = Math.pow(weight, weight_xs) * Math.pow(height, height_xs) * sex_xs / 10000.0;
        // Lean mass, the same formula getBodyAgeScore returns.
        double lm = weight * (1.0 - getFatMass() / 100.0);
        double bodyAge;
        if (isMale()) {
            double lmda = (34.668f - lm / xat) / 0.1f;
            double bra = (getFatMass() - 10.74f) / 0.2589f;
            bodyAge = (1.0 - 0.2f) * age + 0.2f * (lmda + bra) / 2.0;
        } else {
            double lmda = (28.746f - lm / xat) / 0.032f;
            double bra = (getFatMass() - 21.99f) / 0.097f;
            bodyAge = (1.0 - 0.1f) * age + 0.1f * (lmda + bra) / 2.0;
        } //身体年龄
        return (int) bodyAge;
    }

    /**
     * Rates fat percentage and getBoneMassRate each as 1 (below), 2 (within) or 3 (above) a range
     * chosen by sex and age, then maps the 3 × 3 pair to nine shapes. Example: a male aged 35 with
     * fat 14.89 (range 10..21) and bone rate 34.69 (range 25..55) rates 2 and 2, giving FIT. Here
     * age 18 still counts in the youngest band.
     */
    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        int fat_index;
        int bone_index;
        double temp_fat = getFatMass(); //脂肪率
        double temp_bone = getBoneMassRate();
        ScaleInfo.BodyShape bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_ERROR;
        if (isMale()) {
            if (age <= 18.f) {
                if (temp_fat < 9.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 9.0f && temp_fat <= 21.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            } else if (age > 18.0f && age <= 40.0f) {
                if (temp_fat < 10.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 10.0f && temp_fat <= 21.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            } else if (age > 40.0f && age <= 60.0f) {
                if (temp_fat < 11.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 11.0f && temp_fat <= 22.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            } else {
                if (temp_fat < 13.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 13.0f && temp_fat <= 24.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            }
        } else {                   //女
            if (age <= 18.f) {
                if (temp_fat < 19.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 19.0f && temp_fat <= 33.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            } else if (age > 18.0f && age <= 40.0f) {
                if (temp_fat < 20.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 20.0f && temp_fat <= 34.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            } else if (age > 40.0f && age <= 60.0f) {
                if (temp_fat < 21.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 21.0f && temp_fat <= 35.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            } else {
                if (temp_fat < 22.0f) {
                    fat_index = 1;
                } else if (temp_fat >= 22.0f && temp_fat <= 36.0f) {
                    fat_index = 2;
                } else {
                    fat_index = 3;
                }
            }
        }
        // The bone ranges split only at age 18, unlike the four fat age bands above.
        if (isMale()) {
            if (age <= 18.f) {
                if (temp_bone < 30.0f) {
                    bone_index = 1;
                } else if (temp_bone >= 30.0f && temp_bone <= 75.0f) {
                    bone_index = 2;
                } else {
                    bone_index = 3;
                }
            } else {
                if (temp_bone < 25.0f) {
                    bone_index = 1;
                } else if (temp_bone >= 25.0f && temp_bone <= 55.0f) {
                    bone_index = 2;
                } else {
                    bone_index = 3;
                }
            }
        } else {
            if (age <= 18.f) {
                if (temp_bone < 25.0f) {
                    bone_index = 1;
                } else if (temp_bone >= 25.0f && temp_bone <= 65.0f) {
                    bone_index = 2;
                } else {
                    bone_index = 3;
                }
            } else {
                if (temp_bone < 20.0f) {
                    bone_index = 1;
                } else if (temp_bone >= 20.0f && temp_bone <= 55.0f) {
                    bone_index = 2;
                } else {
                    bone_index = 3;
                }
            }
        }
        // Every path above sets both indexes to 1, 2 or 3, so exactly one of these nine checks
        // matches and the ERROR start value is always replaced.
        if (fat_index == 1 && bone_index == 1) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
        }
        if (fat_index == 1 && bone_index == 2) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
        }
        if (fat_index == 1 && bone_index == 3) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        }
        if (fat_index == 2 && bone_index == 1) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
        }
        if (fat_index == 2 && bone_index == 2) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
        }
        if (fat_index == 2 && bone_index == 3) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        }
        if (fat_index == 3 && bone_index == 1) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        }
        if (fat_index == 3 && bone_index == 2) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
        }
        if (fat_index == 3 && bone_index == 3) {
            bone_val = ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
        }
        return bone_val;
    }

    /**
     * Daily figure from a linear formula in weight and height chosen by sex and age band. The band
     * offset is added below age 60 and subtracted from 60 on, then the sum is divided by 108 for
     * men or 93 for women and truncated. Example: male, age 25, weight 70, height 175 gives 107800
     * + 4725 + 71700 = 184225, and 184225 / 108 ≈ 1705. An age strictly between 59 and 60 takes
     * the oldest coefficients but still adds the offset.
     */
    @Override
    public int getBodyType() {
        double pal = 0;
        double offset;
        double divisor;
        // 1日基础代谢量
        if (isMale()) {
            if (age <= 17.0f) {
                pal = 10 * 166 * weight + 77 * height;
                offset = 57200.0f;
            } else if (age > 17.0f && age <= 29.0f) {
                pal = 10 * 154 * weight + 27 * height;
                offset = 71700.0f;
            } else if (age > 29.0f && age <= 59.0f) {
                pal = 10 * 113 * weight + 16 * height;
                offset = 90100.0f;
            } else {
                pal = 10 * 88 * weight + 1128 * height;
                offset = 107100.0f;
            }
            divisor = 108.0f;
        } else {
            if (age <= 17.0f) {
                pal = 10 * 74 * weight + 482 * height;
                offset = 21700.0f;
            } else if (age > 17.0f && age <= 29.0f) {
                pal = 10 * 133 * weight + 334 * height;
                offset = 3500.0f;
            } else if (age > 29.0f && age <= 59.0f) {
                pal = 10 * 87 * weight + 25 * height;
                offset = 86500.0f;
            } else {
                pal = 10 * 92 * weight + 637 * height;
                offset = 30200.0f;
            }
            divisor = 93.0f;
        }
        if (age < 60.0) {
            pal += offset;
        } else {
            pal -= offset;
        }

        pal = pal / divisor;
        return (int) pal;
    }

    /**
     * Weight minus the standard weight from getBmiScore; the result is negative when weight is
     * below standard.
     */
    @Override
    public double getSubcutaneousFat() {
        return weight - getBmiScore();
    }

    /**
     * Standard weight from height alone: 24.2 for men or 20.0 for women, times height² / 10000, so
     * a man of height 175 gets about 74.11. getSubcutaneousFat and getObesityLevel build on it.
     */
    @Override
    public double getBmiScore() {
        double ks = 0f;
        if (isMale()) {
            ks = 24.2f;
        }
        if (!isMale()) {
            ks = 20.0f;
        }
        return ks * height * height / 10000.0f;
    }

    /**
     * Protein ratio as a percentage of weight; protein 2.13 at weight 70 gives about 3.04.
     */
    @Override
    public double getMuscleMassScore() {
        double msr = getProteinRatio() / weight * 100;
        return msr;
    }

    /**
     * Score averaging two piecewise-linear ratings, one for getBmi and one for fat percentage.
     * Each rating is the band base plus its span times (1 − |mid − value| / |mid − min|), so the
     * middle band reaches 100 exactly at mid.
     */
    @Override
    public int getBodyAgeValue() {
        double level_bmi;
        double level_body_fat;
        double bl_bmi = getBmi();
        double bl_body_fat = getFatMass();
        double min_bmi;
        double mid_bmi;  //中间值
        double difference_bmi;
        double level_bmi_value;
        double min_body_fat;
        double mid_body_fat;
        double difference_body_fat;
        double level_body_fat_value;
        if (bl_bmi <= 18.5f) {
            min_bmi = 0.0f;
            level_bmi_value = 50.0f;
            mid_bmi = 18.5f;
            difference_bmi = 34.0f;
        } else if (bl_bmi > 18.5f && bl_bmi < 25.0f) {
            min_bmi = 18.5f;
            level_bmi_value = 84.0f;
            mid_bmi = 22.0f;
            difference_bmi = 16.0f;
        } else {
            min_bmi = 0.0f;
            level_bmi_value = 30.0f;
            mid_bmi = 25.0f;
            difference_bmi = 54.0f;
        }
        // Example getBmi 22: middle band at distance 0 gives 84 + 16 = 100, while getBmi 20 gives
        // 84 + (1 − 2 / 3.5) × 16 ≈ 90.86. From 25 upward the rating starts at 84, falls to 30 at
        // 50, and keeps falling beyond that.
        level_bmi = level_bmi_value + (1.0f - Math.abs(mid_bmi - bl_bmi) / Math.abs(mid_bmi - min_bmi)) * difference_bmi;
        // The fat bands depend on age only, not sex, and ages below 10 fall into the last band. In
        // each middle band min is the upper edge, so for age 25 the divisor is |15 − 18| = 3.
        if (age >= 10f && age <= 17f) {
            if (bl_body_fat <= 12.1) {
                min_body_fat = 0.0f;
                level_body_fat_value = 50.0f;
                mid_body_fat = 12.1f;
                difference_body_fat = 34.0f;
            } else if (bl_body_fat > 12.1 && bl_body_fat < 17.0f) {
                min_body_fat = 17.0f;
                level_body_fat_value = 84.0f;
                mid_body_fat = 14.5f;
                difference_body_fat = 16.0f;
            } else {
                min_body_fat = 0.0f;
                level_body_fat_value = 30.0f;
                mid_body_fat = 17.0f;
                difference_body_fat = 54.0f;
            }
        } else if (age > 17.0f && age <= 30.0f) {
            if (bl_body_fat <= 12.5f) {
                min_body_fat = 0.0f;
                level_body_fat_value = 50.0f;
                mid_body_fat = 12.5f;
                difference_body_fat = 34.0f;
            } else if (bl_body_fat > 12.5f && bl_body_fat < 18.0f) {
                min_body_fat = 18.0f;
                level_body_fat_value = 84.0f;
                mid_body_fat = 15.0f;
                difference_body_fat = 16.0f;
            } else {
                min_body_fat = 0.0f;
                level_body_fat_value = 30.0f;
                mid_body_fat = 18.0f;
                difference_body_fat = 54.0f;
            }
        } else if (age > 30.0f && age <= 40.0f) {
            if (bl_body_fat <= 13.1) {
                min_body_fat = 0.0f;
                level_body_fat_value = 50.0f;
                mid_body_fat = 13.1f;
                difference_body_fat = 34.0f;
            } else if (bl_body_fat > 13.1 && bl_body_fat < 18.4) {
                min_body_fat = 18.4f;
                level_body_fat_value = 84.0f;
                mid_body_fat = 15.5f;
                difference_body_fat = 16.0f;
            } else {
                min_body_fat = 0.0f;
                level_body_fat_value = 30.0f;
                mid_body_fat = 18.4f;
                difference_body_fat = 54.0f;
            }
        } else if (age > 40.0f && age <= 60.0f) {
            if (bl_body_fat <= 13.5f) {
                min_body_fat = 0.0f;
                level_body_fat_value = 50.0f;
                mid_body_fat = 13.5f;
                difference_body_fat = 34.0f;
            } else if (bl_body_fat > 13.5f && bl_body_fat < 19.0f) {
                min_body_fat = 19.0f;
                level_body_fat_value = 84.0f;
                mid_body_fat = 16.0f;
                difference_body_fat = 16.0f;
            } else {
                min_body_fat = 0.0f;
                level_body_fat_value = 30.0f;
                mid_body_fat = 19.0f;
                difference_body_fat = 54.0f;
            }
        } else {
            if (bl_body_fat <= 14.1) {
                min_body_fat = 0.0f;
                level_body_fat_value = 50.0f;
                mid_body_fat = 14.1f;
                difference_body_fat = 34.0f;
            } else if (bl_body_fat > 14.1 && bl_body_fat < 19.4) {
                min_body_fat = 19.4f;
                level_body_fat_value = 84.0f;
                mid_body_fat = 16.5f;
                difference_body_fat = 16.0f;
            } else {
                min_body_fat = 0.0f;
                level_body_fat_value = 30.0f;
                mid_body_fat = 19.4f;
                difference_body_fat = 54.0f;
            }
        }
        // Example age 25, fat 14.89: 84 + (1 − 0.11 / 3) × 16 ≈ 99.41. Averaged with a BMI rating
        // of 100, the mean 99.7 truncates to 99.
        level_body_fat = level_body_fat_value + (1.0f - Math.abs(mid_body_fat - bl_body_fat) / Math.abs(mid_body_fat - min_body_fat)) * difference_body_fat;
        double bae = level_bmi * 0.5f + level_body_fat * 0.5f;
        bae = bae > 100.0 ? 100.0 : bae;     // 最大值为100
        // Very high BMI or fat can push a rating below zero; this clamp keeps any finite result at
        // 10 or more.
        bae = bae < 10.0 ? 10.0 : bae;
        return (int) bae;
    }

    /**
     * Lean mass, weight times the non-fat share: weight 70 with fat 14.89 gives about 59.58.
     */
    @Override
    public double getBodyAgeScore() {
        return weight * (100.0 - getFatMass())/100.0;
    }

    /**
     * BMI cut points from 16 to 28 select one of six states. They cover every number, so ERROR is
     * returned only when getBmi yields NaN.
     */
    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double ks_nutri = getBmi();
        if (ks_nutri <= 16.0f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (ks_nutri > 16.0f && ks_nutri <= 17.5f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (ks_nutri > 17.5f && ks_nutri <= 18.5f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (ks_nutri > 18.5f && ks_nutri <= 24.0f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (ks_nutri > 24.0f && ks_nutri <= 28.0f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else if (ks_nutri > 28.0f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
        return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_ERROR;
    }

    /**
     * Percent deviation of weight from the getBmiScore standard weight. Example: 70 against 74.11
     * gives about −5.5, which is NORMAL. Values below −15 give LIGHT, and INVALID is reached only
     * for NaN.
     */
    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        double ks_obesityLevel = ((weight - getBmiScore()) / getBmiScore()) * 100;
        if (ks_obesityLevel < -15.0f) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        } else if (ks_obesityLevel <= 15f) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (ks_obesityLevel <= 32f) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (ks_obesityLevel <= 52f) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (ks_obesityLevel <= 74f) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (ks_obesityLevel > 74f) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }
        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }


    /**
     * Returns 0 when fat percentage is exactly 0. Otherwise it returns the negative shortfall of
     * getBoneMass below a sex- and age-dependent share of weight, or 0 when there is no shortfall.
     * Example: an adult male with weight 70 and bone mass 3 gives 3 − 17.5 = −14.5.
     */
    @Override
    public double getVisceralScore() {
        double ks_vido = 0f;
        double fat_scal = getFatMass();
        if (fat_scal == 0.00f) {
            ks_vido = 0.0f;
            return ks_vido;
        }
        if (isMale()) {
            if (age < 18.0f) {
                ks_vido = getBoneMass() < (weight * 0.3) ? (getBoneMass() - (weight * 0.3)) : 0;
            } else {
                ks_vido = getBoneMass() < (weight * 0.25) ? (getBoneMass() - (weight * 0.25)) : 0;

            }
        } else {
            if (age < 18.0f) {
                ks_vido = getBoneMass() < (weight * 0.25) ? (getBoneMass() - (weight * 0.25)) : 0;
            } else {
                ks_vido = getBoneMass() < (weight * 0.2) ? (getBoneMass() - (weight * 0.2)) : 0;
            }
        }
        return ks_vido;
    }

    /**
     * Linear estimate from the distance of age from 30, getBmi and sex constants, scaled by
     * weight. Example male, age 35, getBmi 22, weight 70: (975 × 18800 + 1445 × 190 − 320000) /
     * 40000 ≈ 457.11, then × 70 / 10000 ≈ 3.20.
     */
    @Override
    public double getVisceralFat() {
        double vfx = 18800f;
        double vfp = 0f;
        int body_age_X = 0;
        body_age_X = isMale() ? 320000 : 290000;
        int age_xs = isMale() ? 5 : 8;
        double body_BMI = getBmi();
        vfp = ((1000f - Math.abs((age - 30.0f)) * age_xs) * vfx + 1445f * (body_BMI * 10.0f - 30.0f) - body_age_X) / 40000.0f;
        vfp = vfp * weight / 10000.0f;
        return vfp;
    }

    /**
     * Integer status level of at least 1, consumed by getWaterScore. A raw value from BMI², age
     * and sex constants is divided by 100000, with a negative raw value becoming 0, and then
     * adjusted against fat percentage.
     */
    @Override
    public int getStatus() {
        double ks_Status;
        int age_xs = 0, body_age_X = 0;
        age_xs = isMale() ? 15 : 18;
        body_age_X = isMale() ? 90000 : 0;
        // Example male, getBmi 22, age 35: (int)(484 × 100 × 15) + 52500 − 90000 = 688500, giving
        // 6.885.
        ks_Status = (int) (getBmi() * 100f * getBmi() * age_xs) + age * 1500f - body_age_X;
        if (ks_Status >= 0) {
            ks_Status = ks_Status / 100000.0f;
        } else {
            ks_Status = 0.0f;
        }
        double fat = getFatMass();
        double data = fat * 10.0;
        double data1 = ks_Status * 10.0f;
        // Fat at or above 25.6 only truncates. Otherwise the gap d = 10 × (fat − raw) decides: 0
        // to 10 subtracts 1 before truncating, above 10 truncates, and a negative gap replaces the
        // value with floor(fat) − 1. Example: fat 14.89 gives d = 148.9 − 68.85 ≈ 80, which is
        // above 10, so the result is 6.
        if (fat >= 25.6) {
            ks_Status = (int) ks_Status;
        } else {
            if ((data - data1) >= 0 && (data - data1) <= 10) {
                ks_Status -= 1.0f;
                ks_Status = (int) ks_Status;
            } else if ((data - data1) > 10) {
                ks_Status = (int) ks_Status;
            } else {
                ks_Status = (int) (Math.floor(fat) - 1.0f);
            }
        }
        // This floor of 1 applies after every path, including the floor(fat) − 1 case.
        if (ks_Status < 1) {
            ks_Status = 1;
        }
        return (int) ks_Status;
    }
}
