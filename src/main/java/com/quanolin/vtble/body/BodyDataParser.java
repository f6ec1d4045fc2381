/*
 * Decodes a body-composition packet from a scale and derives further figures from it, building on
 * ScaleCalculator's inherited weight, height, age, gender, isMale() and result. enableModeH must
 * run first: it copies the bytes into values as unsigned numbers, calls the superclass setup and
 * sets invalid when byte 6 or 7 equals 0xff. Getters then read big-endian byte pairs from values,
 * mostly in tenths, and several return 0 while invalid; the rest combine those readings with
 * weight, height, age and sex through fixed tables. One lazily created instance is shared, so
 * values and invalid persist until the next packet.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;

public class BodyDataParser extends ScaleCalculator {

    /**
     * Set by enableModeH when a fat byte reads 0xff; the byte getters then report 0 and getStatus
     * reports 1.
     */
    public boolean invalid = false;
    /**
     * Unsigned copy of the latest packet, null until enableModeH runs; getters index it from 6 to
     * 16, so a shorter packet makes the matching getter throw ArrayIndexOutOfBoundsException.
     */
    public int[] values;
    public static BodyDataParser instance;

    /**
     * Creates the parser on the first call and returns that same object afterwards.
     */
    public static BodyDataParser getInstance() {
        if (instance == null){
            instance = new BodyDataParser();
        }
        return instance;
    }
    /**
     * Bytes 10 and 11 form a big-endian value in tenths: 0x01, 0x2C gives 300, so 30.0. The 1.0
     * factor makes the division floating point, keeping 30.5 from truncating to 30.
     */
    @Override
    public double getVisceralFat() {
        double visceralFat = 1.0 * (values[10] * 256 + values[11]) / 10;
        return invalid ? 0 : visceralFat;
    }

    /**
     * Fat percentage applied to weight: 20.0 at 70 kg gives 14; while invalid the fat reading is
     * 0, so this is 0 too.
     */
    @Override
    public double getMuscleMass() {
        return weight * getFatMass() / 100;
    }

    /**
     * The bone-mass rate from bytes 12 and 13, taken as a percentage of weight.
     */
    @Override
    public double getBoneMass() {
        return weight * getBoneMassRate() / 100.0;
    }

    /**
     * Feeds the decoded fat percentage to estimateAge and truncates the result toward zero.
     */
    @Override
    public int getBodyAge() {
        if (invalid){
            return 0;
        }
        return (int) estimateAge(getFatMass());
    }

    public double getWaterRatio() {
        // 无相关数据，返回无效值
        return -10000;
    }

    /**
     * The 0.71f literal widens to about 0.7099999785, not exactly 0.71.
     */
    @Override
    public double getProteinRatio() {
        return getBoneMass() * 0.71f;
    }

    /**
     * Bytes 15 and 16 as a big-endian whole number, with no division by 10.
     */
    @Override
    public int getBodyType() {
        int bodyType = values[15] *256 + values[16];
        return invalid ? 0 : bodyType;
    }

    /**
     * Bytes 8 and 9, in tenths, taken as a percentage of weight.
     */
    @Override
    public double getMineralRatio() {
        return weight * getBoneScore()/100.0;
    }

    /**
     * The fat level compares the decoded fat percentage with sex- and age-banded bounds (up to 18,
     * 40, 60, then older); the muscle level uses the bone-mass rate, with bands split only at 18.
     * Below the lower bound gives 1, up to and including the upper gives 2, above gives 3; a
     * 30-year-old male with fat 15 and rate 60 gets levels 2 and 3, so ATHLETIC.
     */
    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        double bfr = getFatMass();
        double wa = getBoneMassRate();

        int bodyfatlevel;
        if (isMale()){
            if (age <= 18) {
                if (bfr < 9) {
                    bodyfatlevel = 1;
                } else {
                    if (bfr <= 21) {
                        bodyfatlevel = 2;
                    } else {
                        bodyfatlevel = 3;
                    }
                }
            } else if (age <= 40) {
                if (bfr < 10) {
                    bodyfatlevel = 1;
                } else {
                    if (bfr <= 21) {
                        bodyfatlevel = 2;
                    } else {
                        bodyfatlevel = 3;
                    }
                }
            } else if (age <= 60) {
                if (bfr < 11) {
                    bodyfatlevel = 1;
                } else {
                    if (bfr <= 22) {
                        bodyfatlevel = 2;
                    } else {
                        bodyfatlevel = 3;
                    }
                }
            } else  {
                if (bfr < 13){
                    bodyfatlevel = 1;
                } else {
                    if (bfr <= 24) {
                        bodyfatlevel = 2;
                    } else {
                        bodyfatlevel = 3;
                    }
                }
            }
        } else {
            if (age <= 18) {
                if (bfr < 19) {
                    bodyfatlevel = 1;
                } else {
                    if (bfr <= 33) {
                        bodyfatlevel = 2;
                    } else {
                        bodyfatlevel = 3;
                    }
                }
            } else if (age <= 40) {
                if (bfr < 20) {
                    bodyfatlevel = 1;
                } else {
                    if (bfr <= 34) {
                        bodyfatlevel = 2;
                    } else {
                        bodyfatlevel = 3;
                    }
                }
            } else if (age <= 60) {
                if (bfr < 21) {
                    bodyfatlevel = 1;
                } else if (bfr <= 35) {
                    bodyfatlevel = 2;
                } else {
                    bodyfatlevel = 3;
                }
            } else  {
                if (bfr < 22){
                    bodyfatlevel = 1;
                } else if (bfr <= 36) {
                    bodyfatlevel = 2;
                } else {
                    bodyfatlevel = 3;
                }
            }
        }

        int bonemusclelevel;
        if (isMale()){
            if (age <= 18) {
                if (wa < 30){
                    bonemusclelevel = 1;
                } else if (wa <= 75){
                    bonemusclelevel = 2;
                } else {
                    bonemusclelevel = 3;
                }
            } else {
                if (wa < 25){
                    bonemusclelevel = 1;
                } else if (wa <= 55){
                    bonemusclelevel = 2;
                } else {
                    bonemusclelevel = 3;
                }
            }
        } else {
            if (age <= 18) {
                if (wa < 25){
                    bonemusclelevel = 1;
                } else if (wa <= 65){
                    bonemusclelevel = 2;
                } else {
                    bonemusclelevel = 3;
                }
            } else {
                if (wa < 20){
                    bonemusclelevel = 1;
                } else if (wa <= 55){
                    bonemusclelevel = 2;
                } else {
                    bonemusclelevel = 3;
                }
            }
        }

        // Rows are fat levels and columns muscle levels, the same table as the bias calculator's
        // getBodyShape.
        if (bodyfatlevel == 1 && bonemusclelevel == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
        } else if (bodyfatlevel == 1 && bonemusclelevel == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
        } else if (bodyfatlevel == 1 && bonemusclelevel == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        } else if (bodyfatlevel == 2 && bonemusclelevel == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
        } else if (bodyfatlevel == 2 && bonemusclelevel == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
        } else if (bodyfatlevel == 2 && bonemusclelevel == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        } else if (bodyfatlevel == 3 && bonemusclelevel == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if (bodyfatlevel == 3 && bonemusclelevel == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
        } else if (bodyfatlevel == 3 && bonemusclelevel == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
        } else {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_ERROR;
        }
    }

    /**
     * Weight minus the sex-based reference weight from getBmiScore; negative when lighter than the
     * reference.
     */
    @Override
    public double getSubcutaneousFat() {
        return weight - getBmiScore();
    }

    /**
     * Lean weight: 70 kg at 20 percent fat gives 56.
     */
    @Override
    public double getBodyAgeScore() {
        double lbw = 1.0 * weight * (1 - getFatMass() / 100);
        return invalid ? 0 : lbw;
    }


    /**
     * The reference percentage comes from sex and age bands; any age outside 10 to 60, including
     * under 10, takes the last branch. The result is the muscle figure minus that share of weight,
     * floored at 0: a 35-year-old male at 70 kg has a share of about 12.88, so a muscle figure of
     * 14 leaves about 1.12.
     */
    @Override
    public double getMuscleScore() {
        double amm_l = 0;

        if(isMale()){
            if (age >= 10 && age <= 17) {
                amm_l = 17;
            } else if (age > 17 && age <= 30) {
                amm_l = 18;
            } else if (age > 30 && age <= 40) {
                amm_l = 18.4f;
            } else if (age > 40 && age <= 60) {
                amm_l = 19;
            } else {
                amm_l = 19.4f;
            }
        } else {
            if (age >= 10 && age <= 17) {
                amm_l = 22;
            } else if (age > 17 && age <= 30) {
                amm_l = 23;
            } else if (age > 30 && age <= 40) {
                amm_l = 23.4f;
            } else if (age > 40 && age <= 60) {
                amm_l = 24;
            } else {
                amm_l = 24.4f;
            }
        }
        double bema = amm_l * weight / 100;
        double aam = getMuscleMass() - bema;

        if (aam < 0) {
            aam = 0;
        }

        return aam;
    }

    /**
     * Reference weight from a target BMI of 24.2 for males or 20.0 for females; a 175 male gets
     * about 74.11.
     */
    @Override
    public double getBmiScore() {
        double bc = isMale() ? 24.2f : 20.0f;
        return bc * height * height / 10000;
    }

    /**
     * Percent deviation from the reference weight, with bands including their upper edge: 85 kg
     * against 74.11 gives about 14.7, which is NORMAL. A NaN deviation, as when weight and
     * reference are both 0, fails every test and reaches INVALID.
     */
    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        double po = (weight - getBmiScore()) / getBmiScore() * 100;

        if (po < -15){
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        } else if (po <= 15) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (po <= 32) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (po <= 52) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (po <= 74) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (po > 74) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }

        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }

    /**
     * Reads byte 14 raw; any result below 1, including the 0 used while invalid, becomes 1, so an
     * invalid packet reports 1 whatever byte 14 holds.
     */
    @Override
    public int getStatus() {
        int status = values[14];
        return (invalid ? 0 : status) < 1 ? 1:status;
    }

    /**
     * A weight share chosen by sex and by age under 18; when bone mass is below it, the shortfall
     * is returned as a negative number, otherwise 0. An adult male at 70 kg has a share of 17.5,
     * so bone mass 15 gives -2.5.
     */
    @Override
    public double getVisceralScore() {
        double wml;
        if(isMale()){
            wml = age < 18 ? weight * 0.3f : weight * 0.25f;
        } else {
            wml = age < 18 ? weight * 0.25f : weight * 0.2f;
        }

        return getBoneMass() < wml ? getBoneMass() - wml : 0;
    }

    /**
     * Bytes 6 and 7 in tenths, the same pair that enableModeH checks for 0xff.
     */
    @Override
    public double getFatMass() {
        double bodyFat = 1.0 *  (values[6] * 256 + values[7]) / 10;
        return invalid ? 0 : bodyFat;
    }

    /**
     * Bytes 12 and 13 in tenths.
     */
    @Override
    public double getBoneMassRate() {
        double boneMassRate = 1.0 * (values[12] * 256 + values[13]) / 10;
        return invalid ? 0 : boneMassRate;
    }

    /**
     * Same bytes as getBoneMassRate, scaled by 0.625: 40.0 becomes 25.0.
     */
    @Override
    public double getBoneMassFactor() {
        double bma = 1.0 * (values[12] * 256 + values[13]) / 10;
        return  invalid ? 0 : 0.625 * bma;
    }

    /**
     * Subtracts raw byte 14, the byte getStatus reads, without dividing it by 10.
     */
    @Override
    public double getWaterScore() {
        double ww = getFatMass() - values[14];
        return invalid ? 0 : ww;
    }

    /**
     * Bytes 8 and 9 in tenths.
     */
    @Override
    public double getBoneScore() {
        double boneScore = 1.0 * (values[8] * 256 + values[9]) / 10;
        return invalid ? 0 : boneScore;
    }


    /**
     * Scores the inherited getBmi value and the decoded fat percentage on one piecewise-linear
     * scheme, averages the two, clamps to 10..100 and truncates. Each band sets a base, a gain and
     * two anchors; the score is base plus gain times one minus the distance from the first anchor
     * over the gap between anchors.
     */
    @Override
    public int getBodyAgeValue() {
        double bmi = getBmi();
        double bcs = 50;
        double bmir = 18.5f, bmil = 0;
        double bc = 34;
        if (bmi <= 18.5f) {
            bmir = 18.5f;
            bcs = 50;
            bc = 34;
            bmil = 0;
        } else if (bmi < 25) {
            bmir = 22;
            bcs = 84;
            bc = 16;
            bmil = 18.5f;
        } else {
            bmir = 25;
            bcs = 30;
            bc = 54;
            bmil = 0;
        }

        // BMI 22 scores 84 + 16 = 100; BMI 18.5 scores 50 + 34 = 84; BMI 27 falls in the top band
        // and scores 30 + (1 - 2/25) * 54 = 79.68.
        double bms = bcs + (1 - Math.abs(bmir - bmi) / Math.abs(bmir - bmil)) * bc;

        double fat = getFatMass();
        double arr = 0;
        double bfr = 16;
        double bfrs = 50;
        double bc21 = 34;
        // Ages under 10 fail this test and use the up-to-30 band.
        if (age >= 10 && age <= 17) {
            if (fat <= 12.1) {
                arr = 0;
                bfr = 12.1f;
                bfrs = 50;
                bc21 = 34;
            } else if (fat < 17) {
                arr = 17;
                bfr = 14.5f;
                bfrs = 84;
                bc21 = 16;
            } else {
                arr = 0;
                bfr = 17;
                bfrs = 30;
                bc21 = 54;
            }
        } else if (age <= 30) {
            if (fat <= 12.5f) {
                arr = 0;
                bfr = 12.5f;
                bfrs = 50;
                bc21 = 34;
            } else if (fat < 18) {
                arr = 18;
                bfr = 15;
                bfrs = 84;
                bc21 = 16;
            } else {
                arr = 0;
                bfr = 18;
                bfrs = 30;
                bc21 = 54;
            }
        } else if (age <= 40) {
            if (fat <= 13.1) {
                arr = 0;
                bfr = 13.1f;
                bfrs = 50;
                bc21 = 34;
            } else if (fat < 18.4) {
                arr = 18.4f;
                bfr = 15.5f;
                bfrs = 84;
                bc21 = 16;
            } else {
                arr = 0;
                bfr = 18.4f;
                bfrs = 30;
                bc21 = 54;
            }
        } else if (age <= 60) {
            if (fat <= 13.5f) {
                arr = 0;
                bfr = 13.5f;
                bfrs = 50;
                bc21 = 34;
            } else if (fat < 19) {
                arr = 19;
                bfr = 16;
                bfrs = 84;
                bc21 = 16;
            } else {
                arr = 0;
                bfr = 19;
                bfrs = 30;
                bc21 = 54;
            }
        } else {
            if (fat <= 14.1) {
                arr = 0;
                bfr = 14.1f;
                bfrs = 50;
                bc21 = 34;
            } else if (fat < 19.4) {
                arr = 19.4f;
                bfr = 16.5f;
                bfrs = 84;
                bc21 = 16;
            } else {
                arr = 0;
                bfr = 19.4f;
                bfrs = 30;
                bc21 = 54;
            }
        }

        // At age 25 with fat 20 the top band gives 30 + (1 - 2/18) * 54 = 78, so with BMI 27 the
        // average is 78.84 and the result 78.
        double bfs = bfrs + (1 - Math.abs(bfr - fat) / Math.abs(bfr - arr)) * bc21;
        double bas = bms * 0.5f + bfs * 0.5f;

        if (bas > 100) {
            bas = 100;
        }

        if (bas < 10) {
            bas = 10;
        }

        return (int) bas;
    }

    /**
     * BMI bands include their upper edge: 24.0 is NORMAL and 24.01 OVERNUTRITION.
     */
    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double bmi = getBmi();

        if (bmi <= 16)
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        else if (bmi <= 17.5)
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        else if (bmi <= 18.5)
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        else if (bmi <= 24)
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        else if (bmi <= 28)
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        else
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
    }

    /**
     * Blends the stored age with the mean of two estimates, one from lean weight per body surface
     * area and one from fat percentage; gender 0 and 1 use their own coefficients and blend
     * factor, and any other gender uses fixed estimates of 0.1. With weightCut 0.1, age 30 and a
     * mean estimate of 84 give 27 + 8.4 = 35.4.
     */
    public double estimateAge(double bodyFatPercent) {
        double weightCut = 0.1f;
        double fatAge = 0;
        double compositeAge = 0;
        double datedLeanBodyWeight = weight * (1 - bodyFatPercent / 100);
        switch (gender) {
            case 0:
                weightCut = 0.2f;
                fatAge = (34.668 - datedLeanBodyWeight / calcBodySurfaceArea(weight, height)) / 0.1f;
                compositeAge = (bodyFatPercent - 10.74) / 0.2589;
                break;
            case 1:
                weightCut = 0.1f;
                fatAge = (28.746 - datedLeanBodyWeight / calcBodySurfaceArea(weight, height)) / 0.032f;
                compositeAge = (bodyFatPercent - 21.99) / 0.097;
                break;
            default:
                fatAge = 0.1;
                compositeAge = 0.1;
                weightCut = 0.2;
                break;
        }
        return age * (1 - weightCut) + weightCut * ((fatAge + compositeAge) / 2);
    }


    @Override
    public BodyDataParser enableModeH(ScaleUserInfo userInfo, byte[] data) {
        // Masking with 0xff reads each signed byte as 0 to 255, so byte -1 becomes 255; the copy
        // is made before the superclass setup runs.
        values = new int[data.length];

        for (int i = 0; i < data.length; i++){
            values[i] = data[i] & 0xff;
        }

        super.enableModeH(userInfo, data);

        // Either fat byte at 0xff flags the packet invalid and sets error code 4009 on the result;
        // a good packet clears both, which matters because the shared instance keeps them from the
        // previous packet. Returning this lets calls chain.
        if (values[6] == 0xff || values[7] == 0xff){
            result.setErrorCode(4009);
            invalid = true;
        } else {
            invalid = false;
            result.setErrorCode(0);
        }
        return this;
    }

    /**
     * Raises weight to 0.444 and height to 0.663, multiplies by 88.83 and divides by 10000; 60 and
     * 165 give about 1.62.
     */
    public double calcBodySurfaceArea(double weight, double height){
        return Math.pow(weight, 0.444) * Math.pow(height, 0.663) * 88.83 / 10000.0;
    }

}
