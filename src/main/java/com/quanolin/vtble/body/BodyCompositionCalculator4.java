/*
 * Derives body-composition estimates and category labels from weight, height, age, impedance and
 * sex, all read from state inherited from ScaleCalculator, so those must be set before any getter
 * is called. No method here writes state; results come from chains of getters, for example
 * getBoneMassRate and getWaterRatio both build on getBoneMass, which subtracts getMuscleMass and
 * getVisceralFat from weight. Classifiers such as getBodyShape, getObesityLevel and
 * getNutritionState sort a computed value into threshold bands and map the band to a ScaleInfo
 * enum. getBmiScore yields a height-based reference weight that getSubcutaneousFat and
 * getObesityLevel measure against, while getBodyAgeValue blends getBmi with getFatMass into one
 * bounded score.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;

public class BodyCompositionCalculator4 extends ScaleCalculator {
    public int decimalPlaces = 2;
    /**
     * Five rows of six values each, written as float literals, so every entry holds float
     * precision widened to double rather than the exact decimal shown.
     */
    public static double[][] coefficients = new double[][]{{1.6620f, 0.0008900f, 0.3900f, 0.0010000f, 3.3000f, 0.0810f}, {2.8770f, 0.0009000f, 0.3920f, 0.0009500f, 4.5000f, 0.0690f}, {4.8260f, 0.0009058f, 0.3900f, 0.0009000f, 6.3110f, 0.0442f}, {6.7710f, 0.0009121f, 0.3920f, 0.0008300f, 8.5000f, 0.0190f}, {10.6590f, 0.0009248f, 0.3900f, 0.0006900f, 12.8900f, 0.0100f}};

    @Override
    public double getVisceralFat() {
        throw null;
    }

    @Override
    public double getWaterScore() {
        return -10000;
    }

    @Override
    public double getBoneMassRate() {
        // Bone mass as a percentage of weight; this is double division, so a zero weight yields
        // Infinity or NaN instead of throwing.
        return 100 * getBoneMass() / weight;
    }

    @Override
    public double getBoneMassFactor() {
        // Percentage of weight taken from getWaterRatio, which itself goes through getBoneMass and
        // getMineralRatio.
        return 100 * getWaterRatio() / weight;
    }

    @Override
    public double getBoneMass() {
        return weight - getMuscleMass() - getVisceralFat();
    }

    @Override
    public int getBodyAge() {

        // Worked example: weight 70 and height 175 give about 6.60 * 30.70 * 88.83 / 10000,
        // roughly 1.80.
        double bodyValue = Math.pow(weight, 0.4440f) * Math.pow(height, 0.6630f) * 88.8300f / 10000.0d;
        double fatMass = getFatMass();
        // getFatMass is treated as a percentage here, so fat 20 with weight 70 gives 56.
        double muscleMass = (1 - fatMass / 100f) * weight;
        boolean male = this.isMale();
        // 0.1 is the weight kept for the female branch; the male branch raises it to 0.2.
        double bl = 0.1000f;
        double ratio = muscleMass / bodyValue;
        double aFM;
        double juFM;
        if (male) {
            aFM = (34.6680f - ratio) / 0.1000f;
            juFM = (fatMass - 10.7400f) / 0.2589f;
            bl = 0.2000f;
        } else {
            aFM = (28.7460f - ratio) / 0.03200f;
            juFM = (fatMass - 21.99f) / 0.09700f;
        }

        double var = (double) age;
        // Blends real age, weighted by 1 - bl, with the mean of aFM and juFM, weighted by bl.
        // Male, age 30, weight 70, height 175, fat 20: ratio is about 31.1, aFM about 35.4, juFM
        // about 35.8, so 24 + 0.2 * 35.6 gives 31.1, and the int cast truncates toward zero to 31.
        return (int) ((1.0f - bl) * var + bl * (aFM + juFM) / 2.0f);
    }

    public double getWaterRatio() {
        // Bone mass minus getMineralRatio, so both getVisceralFat and getBoneScore feed this
        // value.
        return getBoneMass() - getMineralRatio();
    }

    @Override
    public double getProteinRatio() {
        return getBoneMass() * 0.7100f;
    }

    @Override
    public double getMineralRatio() {
        // getBoneScore is read as a percentage of weight.
        return weight * getBoneScore() / 100.0f;
    }

    @Override
    public double getFatMass() {
        throw null;
    }

    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        // rf is banded into rfl and bf into bfl, each 1 to 3, and the pair selects one of nine
        // shapes.
        double rf = this.getFatMass();
        double bf = this.getBoneMassRate();
        int rfl = 0;
        int bfl = 0;
        if (this.isMale()) {
            // Age bands are inclusive at 18, 40 and 60. Within a band, fat below the first bound
            // is level 1, up to and including the second is level 2, anything else is 3; a NaN
            // fails both tests and lands in 3. For a 30-year-old man, rf 21.0 gives 2 and 21.1
            // gives 3.
            if (this.age <= 18.0f) {
                if (rf < 9.0f) rfl = 1;
                else if (rf <= 21.0f) rfl = 2;
                else rfl = 3;
            } else if (age <= 40.0f) {
                if (rf < 10.0f) rfl = 1;
                else if (rf <= 21.0f) rfl = 2;
                else rfl = 3;
            } else if (age <= 60.0f) {
                if (rf < 11.0f) rfl = 1;
                else if (rf <= 22.0f) rfl = 2;
                else rfl = 3;
            } else {
                if (rf < 13.0f) rfl = 1;
                else if (rf <= 24.0f) rfl = 2;
                else rfl = 3;
            }
        } else {
            if (age <= 18.0f) {
                if (rf < 19.0f) rfl = 1;
                else if (rf <= 33.0f) rfl = 2;
                else rfl = 3;
            } else if (age <= 40.0f) {
                if (rf < 20.0f) rfl = 1;
                else if (rf <= 34.0f) rfl = 2;
                else rfl = 3;
            } else if (age <= 60.0f) {
                if (rf < 21.0f) rfl = 1;
                else if (rf <= 35.0f) rfl = 2;
                else rfl = 3;
            } else {
                if (rf < 22.0f) rfl = 1;
                else if (rf <= 36.0f) rfl = 2;
                else rfl = 3;
            }
        }

        if (this.isMale()) {
            // Height bands here put exactly 170 cm (or 160 cm for women) in the middle band. A 170
            // cm man with bf 50 gets the middle band, and 50 <= 52.4 makes bfl 2.
            if (this.height < 160.0f) {
                if (bf < 38.5f) bfl = 1;
                else if (bf <= 46.5f) bfl = 2;
                else bfl = 3;
            } else if (this.height <= 170.0f) {
                if (bf < 44.0f) bfl = 1;
                else if (bf <= 52.4f) bfl = 2;
                else bfl = 3;
            } else {
                if (bf < 49.4f) bfl = 1;
                else if (bf <= 59.4f) bfl = 2;
                else bfl = 3;
            }
        } else {
            if (this.height < 150.0f) {
                if (bf < 21.9f) bfl = 1;
                else if (bf <= 34.7f) bfl = 2;
                else bfl = 3;
            } else if (this.height <= 160.0f) {
                if (bf < 32.9f) bfl = 1;
                else if (bf <= 37.5f) bfl = 2;
                else bfl = 3;
            } else {
                if (bf < 36.5f) bfl = 1;
                else if (bf <= 42.5f) bfl = 2;
                else bfl = 3;
            }
        }

        // rfl picks the row and bfl the column of a 3 by 3 grid; for example rfl 2 with bfl 3
        // returns ATHLETIC.
        if (rfl == 1 && bfl == 1) return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
        if (rfl == 1 && bfl == 2) return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
        if (rfl == 1 && bfl == 3) return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        if (rfl == 2 && bfl == 1) return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
        if (rfl == 2 && bfl == 2) return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
        if (rfl == 2 && bfl == 3) return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        if (rfl == 3 && bfl == 1) return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        if (rfl == 3 && bfl == 2) return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
        if (rfl == 3 && bfl == 3) return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;

        return ScaleInfo.BodyShape.VT_BODY_SHAPE_ERROR;
    }

    @Override
    public double getSubcutaneousFat() {
        // Weight minus the height-based reference from getBmiScore: a 175 cm man at 70 kg gives 70
        // - 67.5 = 2.5, and the result goes negative below the reference.
        double juFM = weight - getBmiScore();
        return juFM;
    }

    @Override
    public double getBoneScore() {
        throw null;
    }

    @Override
    public double getBodyAgeScore() {
        return weight - getMuscleMass();
    }

    @Override
    public double getMuscleScore() {
        // Percentage of weight subtracted from muscle mass, chosen by sex and age. Ages under 10
        // fail the first test and fall into the next band, up to 30.
        double ruleWeight = 0f;
        if (isMale()) {
            if (age >= 10.0f && age <= 17.0f) {
                ruleWeight = 17.0f;
            } else if (age <= 30.0f) {
                ruleWeight = 18.0f;
            } else if (age <= 40.0f) {
                ruleWeight = 18.4f;
            } else if (age <= 60.0f) {
                ruleWeight = 19.0f;
            } else {
                ruleWeight = 19.4f;
            }
        } else {
            if (age >= 10.0f && age <= 17.0f) {
                ruleWeight = 22.0f;
            } else if (age <= 30.0f) {
                ruleWeight = 23.0f;
            } else if (age <= 40.0f) {
                ruleWeight = 23.4f;
            } else if (age <= 60.0f) {
                ruleWeight = 24.0f;
            } else {
                ruleWeight = 24.4f;
            }
        }

        // Male aged 35 at 70 kg: 18.4 * 70 / 100 = 12.88, so muscle mass 55 gives 42.12; results
        // below zero are clamped to 0.
        double muscleScore = getMuscleMass() - ruleWeight * weight / 100.0f;
        if (muscleScore < 0) muscleScore = 0;
        return muscleScore;
    }

    @Override
    public double getBmiScore() {
        if (this.isMale()) {
            // Reference weight from height in cm: a 175 cm man gives 67.5 and a 160 cm woman gives
            // 48; at 100 cm it is 0.
            return (height - 100f) * 0.90f;
        } else {
            return (height - 100f) * 0.8f;
        }
    }

    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        // Percent above the reference weight: a 175 cm man at 80 kg gives 12.5 / 67.5 * 100, about
        // 18.5, which is OVERWEIGHT. Each upper bound is inclusive.
        double ban = (weight - getBmiScore()) / getBmiScore() * 100.0f;
        if (ban < -15.0f) return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        else if (ban <= 15.0f) return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        else if (ban <= 32.0f) return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        else if (ban <= 52.0f) return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        else if (ban <= 74.0f) return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        if (ban > 74.0f) return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        // Reached only when ban is NaN, as with 0/0 when the reference and weight are both 0.
        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }

    public double[] getLeanRange() {
        // Bounds depend on sex and on age bands below 40, below 60, and 60 or more, with 40 and 60
        // starting the next band.
        return isMale() ? (age < 40f ? makeAltRange(72.90f, 82.0f) : age < 60f ? makeAltRange(69.9f, 79.0f) : makeAltRange(66.90f, 77.0f)) :
                (age < 40f ? makeAltRange(67.9f, 77.0f) : age < 60f ? makeAltRange(64.9f, 75.0f) : makeAltRange(61.9f, 72.0f));
    }

    @Override
    public int getStatus() {
        int score = 0;
        if (isMale()) {
            // Linear formula truncated by the int cast. Male, height 175, age 30, weight 70,
            // impedance 500: 17.0282 - 41.475 + 3.777 + 26.39 + 0.7 is about 6.42, giving 6.
            score = (int) (17.0282 - 0.2370 * height + 0.1259 * age + 0.3770 * weight + 0.0014f * impedance);
        } else {
            score = (int) (0.3857 * weight - 0.0671 * height - 0.2806 * age + 0.0043f * impedance - 1.9760);
        }

        // The floor of 1 also catches negative results and the zero that truncation gives for
        // values between -1 and 1.
        if (score < 1) score = 1;

        return score;
    }

    @Override
    public double getVisceralScore() {
        // Compares bone mass with the lower bound of the height band and returns how far below it
        // lies, or 0 when at or above it. A 175 cm man with bw 45 gets 45 - 49.4 = -4.4. Unlike
        // getBodyShape, a height of exactly 170 falls in the top band here.
        double bw = getBoneMass();
        double juFM;
        if (isMale()) {
            double aFM = 0;
            double bl = 0;
            if (height < 160f) {
                aFM = 38.5000f;
                bl = 46.5000f;
            } else if (height < 170f) {
                aFM = 44.0000f;
                bl = 52.4f;
            } else {
                aFM = 49.4000f;
                bl = 59.4f;
            }

            juFM = (bw < aFM) ? (bw - aFM) : 0;
        } else {
            double aFM = 0;
            double bl = 0;
            if (height < 150f) {
                aFM = 21.9000f;
                bl = 34.7000f;
            } else if (height < 160f) {
                aFM = 32.9000f;
                bl = 37.5f;
            } else {
                aFM = 36.5000f;
                bl = 42.5f;
            }

            juFM = (bw < aFM) ? bw - aFM : 0;
        }

        return juFM;
    }

    @Override
    public double[] getVisceralFatRangeRaw() {
        // Same height bands and bounds as getVisceralScore, so the two stay in step; the lower and
        // upper bounds are passed to makeAltRange as a pair.
        double[] vFM = new double[2];
        if (isMale()) {
            double aFM = 0;
            double bl = 0;
            if (height < 160f) {
                aFM = 38.5000f;
                bl = 46.5000f;
            } else if (height < 170f) {
                aFM = 44.0f;
                bl = 52.4f;
            } else {
                aFM = 49.400f;
                bl = 59.4f;
            }

            vFM[0] = aFM;
            vFM[1] = bl;
        } else {
            double aFM = 0;
            double bl = 0;
            if (height < 150f) {
                aFM = 21.9f;
                bl = 34.7f;
            } else if (height < 160f) {
                aFM = 32.9f;
                bl = 37.5f;
            } else {
                aFM = 36.5f;
                bl = 42.5f;
            }

            vFM[0] = aFM;
            vFM[1] = bl;
        }

        return makeAltRange(vFM[0], vFM[1]);
    }

    // Averages a BMI sub-score and a body-fat sub-score, clamped to 10..100.
    @Override
    public int getBodyAgeValue() {
        // BMI sub-score: the middle band peaks at 22 with 100, so BMI 20 gives (1 - 2 / 3.5) * 16
        // + 84, about 90.9. BMI 18.5 takes the first band and scores 84; BMI 30 gives (1 - 5 / 25)
        // * 54 + 30 = 73.2. Far from the band's high value, the factor goes negative and the score
        // drops below the base.
        double bmi = getBmi();
        double bmi_high = 0f;
        double bmi_low = 0f;
        double bmi_range = 50f;
        if (bmi <= 18.5f) {
            bmi_high = 18.5f;
            bmi_low = 0f;
            bmi_range = 34f;
        } else if (bmi < 25f) {
            bmi_high = 22.0f;
            bmi_low = 18.5f;
            bmi_range = 16f;
        } else {
            bmi_high = 25.0f;
            bmi_low = 0f;
            bmi_range = 54f;
        }

        double bmi_score = (1 - Math.abs(bmi_high - bmi) / Math.abs(bmi_high - bmi_low)) * bmi_range + (bmi <= 18.5f ? 50 : bmi < 25f ? 84 : 30);

        double bfr = getFatMass();
        double bfr_high = 0f;
        double bfr_low = 0f;
        double bfr_range = 34f;
        double bfr_base = 50f;
        // Fat bands depend on age only, not sex, and ages under 10 use the band up to 30. In each
        // middle band bfr_high is the peak and bfr_low is the band's upper edge.
        if (age >= 10f && age <= 17f) {
            if (bfr <= 12.1) {
                bfr_high = 12.1f;
                bfr_low = 0f;
                bfr_range = 34f;
                bfr_base = 50f;
            } else if (bfr < 17f) {
                bfr_high = 14.5f;
                bfr_low = 17f;
                bfr_range = 16f;
                bfr_base = 84f;
            } else {
                bfr_high = 17f;
                bfr_low = 0f;
                bfr_range = 54f;
                bfr_base = 30f;
            }

        } else if (age <= 30f) {
            if (bfr <= 12.5f) {
                bfr_high = 12.5f;
                bfr_low = 0f;
                bfr_range = 34f;
                bfr_base = 50f;

            } else if (bfr < 18f) {
                bfr_high = 15f;
                bfr_low = 18f;
                bfr_range = 16f;
                bfr_base = 84f;
            } else {
                bfr_high = 18f;
                bfr_low = 0f;
                bfr_range = 54f;
                bfr_base = 30f;
            }

        } else if (age <= 40f) {
            if (bfr <= 13.1) {
                bfr_high = 13.1f;
                bfr_low = 0f;
                bfr_range = 34f;
                bfr_base = 50f;

            } else if (bfr < 18.4) {
                bfr_high = 15.5f;
                bfr_low = 18.4f;
                bfr_range = 16f;
                bfr_base = 84f;
            } else {
                bfr_high = 18.4f;
                bfr_low = 0f;
                bfr_range = 54f;
                bfr_base = 30f;
            }

        } else if (age <= 60f) {
            if (bfr <= 13.5) {
                bfr_high = 13.5f;
                bfr_low = 0f;
                bfr_range = 34f;
                bfr_base = 50f;

            } else if (bfr < 19f) {
                bfr_high = 16f;
                bfr_low = 19f;
                bfr_range = 16f;
                bfr_base = 84f;
            } else {
                bfr_high = 19f;
                bfr_low = 0f;
                bfr_range = 54f;
                bfr_base = 30f;
            }

        } else {
            if (bfr <= 14.1) {
                bfr_high = 14.1f;
                bfr_low = 0f;
                bfr_range = 34f;
                bfr_base = 50f;

            } else if (bfr < 19.4) {
                bfr_high = 16.5f;
                bfr_low = 19.4f;
                bfr_range = 16f;
                bfr_base = 84f;
            } else {
                bfr_high = 19.4f;
                bfr_low = 0f;
                bfr_range = 54f;
                bfr_base = 30f;
            }

        }

        // Age 25 with fat 16: high 15, low 18, so (1 - 1/3) * 16 + 84, about 94.7; averaged with a
        // BMI score of 90.9 this gives about 92.8, rounded to 93.
        double bfr_score = (1 - Math.abs(bfr_high - bfr) / Math.abs(bfr_high - bfr_low)) * bfr_range + bfr_base;
        double score = bmi_score * 0.5f + bfr_score * 0.5f;
        if (score > 100f) score = 100f;
        if (score < 10f) score = 10f;

        // Math.round returns a long with halves rounded up, and the clamp above keeps it within
        // int range.
        return (int) Math.round(score);
    }

    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double bmi = getBmi();
        // Each upper bound is inclusive: BMI 24.0 is NORMAL and 24.01 is OVERNUTRITION.
        if (bmi <= 16.0f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi <= 17.5f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi <= 18.5f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi <= 24.0f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (bmi <= 28.0f) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
    }

}
