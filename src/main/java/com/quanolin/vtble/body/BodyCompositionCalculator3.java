/*
 * Runs an external body-composition routine on the user's profile, weight and resistance, and
 * exposes its outputs plus reference ranges to the shared ScaleCalculator interface. enableModeK
 * builds the input object, runs BodyResult, stores it in result2 and turns the routine's return
 * code into an error code on the inherited result. The value getters only read fields of result2,
 * so they need a prior enableModeK call whose calculation was not skipped; before that result2 is
 * null and they throw. The range getters pick fixed boundary tables by gender, age, weight or
 * height, and some turn percentages into masses through scaleByWeight2.
 */
package com.quanolin.vtble.body;

import com.senhe.fat.BodyResult;
import com.senhe.fat.a;
import com.quanolin.vtble.Logger2;
import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;

public class BodyCompositionCalculator3 extends ScaleCalculator {

    /**
     * Shared instance, created on first getInstance call and reused afterwards.
     */
    public static BodyCompositionCalculator3 instance6;
    /**
     * Output of the latest non-skipped enableModeK call; a skipped call leaves the previous
     * object, or null, in place.
     */
    public BodyResult result2;
    /**
     * Creates the instance once and then returns the same object; the local copy makes the
     * returned value the one that was checked or just created.
     */
    public static BodyCompositionCalculator3 getInstance() {
        BodyCompositionCalculator3 localInstance = instance6;
        if (localInstance == null) {
            localInstance = new BodyCompositionCalculator3();
            instance6 = localInstance;
        }
        return localInstance;
    }

    @Override
    public BodyCompositionCalculator3 enableModeK(ScaleUserInfo scaleUserInfo, double weightKg, double resistanceValue) {
        // The parent call runs before the skip check, so its work happens even when this
        // calculation is skipped.
        super.enableModeK(scaleUserInfo, weightKg, resistanceValue);
        if (scaleUserInfo.isCalculationSkipped()) {
            return this;
        }
        // Only the parity of the gender code is passed on, e.g. 3 gives 1 and 2 gives 0; a
        // negative odd code gives -1 under Java's remainder rules.
        int isMale = scaleUserInfo.getGender() % 2;
        // Age and resistance are truncated toward zero, e.g. age 34.7 becomes 34.
        int age2 = (int) scaleUserInfo.getAge();
        a senheInput = new a(scaleUserInfo.getHeight(), weightKg, age2, (int) resistanceValue, isMale);
        // A fresh BodyResult per call keeps no values from an earlier measurement.
        result2 = new BodyResult();
        // The int returned here is a status code, logged and then mapped below.
        int getError1 = result2.a(senheInput);
        Logger2.log("1019Calc", "execueSenhe:getError1 " + getError1);
        // map the library's result code to the scale's error code
        ScaleInfo scaleInfo;
        // Mapping: 0 gives 0; 1, 2 and 4 give 4006; 3 gives 4013; 5 gives 4008.
        if (getError1 != 0) {
            if (getError1 != 1 && getError1 != 2) {
                if (getError1 == 3) {
                    scaleInfo = result;
                    getError1 = 4013;
                } else if (getError1 != 4) {
                    if (getError1 == 5) {
                        scaleInfo = result;
                        getError1 = 4008;
                    } else {
                        // Any other code returns without touching the error code, though result2
                        // already holds the new output.
                        return this;
                    }
                } else {
                    scaleInfo = result;
                    getError1 = 4006;
                }
            } else {
                scaleInfo = result;
                getError1 = 4006;
            }
        } else {
            scaleInfo = result;
            getError1 = 0;
        }
        // Each branch that reaches here has set scaleInfo to the inherited result, so the code
        // always lands on that object.
        scaleInfo.setErrorCode(getError1);
        return this;

    }

    // converts percentage boundaries into masses for the current weight
    public final double[] scaleByWeight2(double[] basePercentageArray) {
        // Output keeps the input length, so an empty array yields an empty array; e.g. 20 at a
        // weight of 70 gives 14.0.
        double[] array = new double[basePercentageArray.length];
        for (int i = 0; i < basePercentageArray.length; i++) {
            array[i] = basePercentageArray[i] * this.weight / 100;
        }
        return array;
    }

    @Override
    public double[] getFatRangeAlt() {
        // Each boundary of getWaterRange times weight / 100, so the values follow the gender and
        // age tables.
        return scaleByWeight2(getWaterRange());
    }

    @Override
    public double[] getMuscleRangeRaw() {
        // Each boundary of getFatRange2 times weight / 100, e.g. 15.9 at 80 kg gives 12.72.
        return scaleByWeight2(getFatRange2());
    }

    public double[] getProteinRangeRaw() {
        // Fixed boundaries, independent of the user.
        return new double[]{0.0, 5.0, 10.0, 15.0, 60.0};
    }

    @Override
    public double[] getWaterRangeRaw() {
        // Each boundary of getProteinRange times weight / 100, e.g. the male 50 at 70 kg gives
        // 35.0.
        return scaleByWeight2(getProteinRange());
    }

    @Override
    public double[] getStandardBmiRange() {
        // Fixed boundaries, independent of the user.
        return new double[]{0.0, 18.4, 24.9, 29.9, 90.0};
    }

    @Override
    public double getVisceralFat() {
        return this.result2.a;
    }

    @Override
    public double[] getBmrRange() {
        double bmr;
        // Bands use inclusive upper ages, so exactly 12.0 falls in the first band; e.g. a male of
        // 25 gives 23 and the array {0, 23, 34.5}.
        double age = this.age;
        if (age <= 12.0) {
            bmr = isMale() ? 36 : 34;
        } else if (age <= 15.0) {
            bmr = isMale() ? 30 : 29;
        } else if (age <= 17.0) {
            bmr = isMale() ? 26 : 24;
        } else if (age <= 29.0) {
            bmr = isMale() ? 23 : 22;
        } else if (age <= 49.0) {
            bmr = isMale() ? 21 : 20;
        } else {
            bmr = isMale() ? 20 : 19;
        }
        return new double[]{0.0, bmr, bmr * 1.5};
    }

    @Override
    public double getMuscleMass() {
        return this.result2.f;
    }

    @Override
    public double[] getMuscleRange() {
        double d13;
        double d14;
        // Weight cut-offs differ by sex: 60 and 75 for male, 45 and 60 otherwise; e.g. a 70 kg
        // male gives {0, 2.8, 3.0, 4.5}.
        if (isMale()) {
            if (this.weight <= 60.0) {
                d13 = 2.4;
                d14 = 2.6;
            } else if (this.weight <= 75.0) {
                d13 = 2.8;
                d14 = 3.0;
            } else {
                d13 = 3.1;
                d14 = 3.3;
            }
        } else if (this.weight <= 45.0) {
            d13 = 1.7;
            d14 = 1.9;
        } else if (this.weight <= 60.0) {
            d13 = 2.1;
            d14 = 2.3;
        } else {
            d13 = 2.4;
            d14 = 2.6;
        }
        return new double[]{0.0, d13, d14, 1.5 * d14};
    }

    @Override
    public double getBoneMass() {
        return this.result2.b;
    }

    @Override
    public int getBodyAge() {
        // The cast truncates the fractional part.
        return (int) this.result2.t;
    }

    public double getWaterRatio() {
        return this.result2.c;
    }

    @Override
    public double getBmi() {
        return this.result2.j;
    }

    @Override
    public double getProteinRatio() {
        return this.result2.e;
    }

    @Override
    public int getBodyType() {
        return (int) this.result2.h;
    }

    @Override
    public double getMineralRatio() {
        return this.result2.d;
    }

    @Override
    public int[] getScoreBoundaries() {
        // Six boundaries, so five score bands.
        return new int[]{0, 59, 69, 79, 89, 100};
    }

    @Override
    public double[] getBmiRangeRaw() {
        double d13;
        double d14;
        // Age cut-offs at 39 and 59 for both sexes, with the top value 1.5 times the upper one;
        // e.g. a female of 45 gives {0, 19.9, 36, 54}.
        if (isMale()) {
            double age = this.age;
            if (age <= 39.0) {
                d13 = 6.9;
                d14 = 22.0;
            } else if (age <= 59.0) {
                d13 = 8.9;
                d14 = 25.0;
            } else {
                d13 = 10.9;
                d14 = 26.0;
            }
        } else {
            double age2 = this.age;
            if (age2 <= 39.0) {
                d13 = 17.9;
                d14 = 34.0;
            } else if (age2 <= 59.0) {
                d13 = 19.9;
                d14 = 36.0;
            } else {
                d13 = 21.9;
                d14 = 38.0;
            }
        }
        return new double[]{0.0, d13, d14, d14 * 1.5};
    }

    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        ScaleInfo.BodyShape bodyShape;
        // Any code not listed, including 1 and 0, falls through to VT_BODY_SHAPE_HIDDEN_FAT.
        switch (this.result2.z) {
            case 2:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
                break;
            case 3:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
                break;
            case 4:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
                break;
            case 5:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
                break;
            case 6:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
                break;
            case 7:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
                break;
            case 8:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
                break;
            case 9:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
                break;
            default:
                bodyShape = ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
                break;
        }
        return bodyShape;
    }

    @Override
    public double getSubcutaneousFat() {
        return this.weight - getBmiScore();
    }

    @Override
    public double getBodyScore() {
        return this.result2.k;
    }

    @Override
    public double getBodyAgeScore() {
        return this.result2.l;
    }

    @Override
    public double getMuscleScore() {
        return this.result2.w;
    }

    @Override
    public double getBmiScore() {
        return this.result2.k;
    }

    // boundaries by gender (0 or 1) and age; any other gender yields zeros
    @Override
    public double[] getWaterRange() {
        int i2 = this.gender;
        // These three act as defaults that an age band only overrides when it assigns them; d19
        // has no default, so every branch sets it.
        double d17 = 28.9;
        double d14 = 15.9;
        double d18 = 24.9;
        double d19;
        if (i2 == 0) {
            // Age bands are inclusive upper limits checked in order, so 14.0 takes the 14 band
            // rather than the 15 one.
            double d28 = this.age;
            if (d28 <= 7.0) {
                d19 = 6.9;
                d17 = 29.9;
            } else if (d28 <= 11.0) {
                d19 = 6.9;
                d18 = 25.9;
                d17 = 29.9;
            } else if (d28 <= 13.0) {
                d19 = 6.9;
                d17 = 29.9;
            } else if (d28 <= 14.0) {
                d19 = 6.9;
                d14 = 14.9;
            } else if (d28 <= 15.0) {
                d18 = 23.9;
                d14 = 14.9;
                d19 = 7.9;
            } else if (d28 <= 16.0) {
                d18 = 23.9;
                d19 = 7.9;
                d17 = 27.9;
            } else if (d28 <= 17.0) {
                d19 = 8.9;
                d18 = 22.9;
                d17 = 27.9;
            } else if (d28 <= 39.0) {
                d17 = 26.9;
                d19 = 10.9;
                d14 = 16.9;
                d18 = 21.9;
            } else if (d28 <= 59.0) {
                d19 = 11.9;
                d14 = 17.9;
                d18 = 22.9;
                d17 = 27.9;
            } else {
                d19 = 13.9;
                d14 = 19.9;
                d17 = 29.9;
            }
        } else if (i2 != 1) {
            d19 = 0.0;
            d17 = 0.0;
            d14 = 0.0;
            d18 = 0.0;
        } else {
            // Gender code 1 has a finer table with one band per year up to 17, then bands ending
            // at 39, 59 and above.
            double d23 = this.age;
            if (d23 <= 6.0) {
                d19 = 7.9;
            } else if (d23 <= 7.0) {
                d19 = 8.9;
                d14 = 16.9;
                d17 = 29.9;
            } else if (d23 <= 8.0) {
                d19 = 9.9;
                d17 = 30.9;
                d14 = 17.9;
                d18 = 25.9;
            } else if (d23 <= 9.0) {
                d19 = 9.9;
                d17 = 31.9;
                d14 = 18.9;
                d18 = 27.9;
            } else if (d23 <= 10.0) {
                d19 = 10.9;
                d14 = 19.9;
                d18 = 28.9;
                d17 = 32.9;
            } else if (d23 <= 11.0) {
                d17 = 34.9;
                d18 = 30.9;
                d14 = 21.9;
                d19 = 12.9;
            } else if (d23 <= 12.0) {
                d19 = 13.9;
                d18 = 31.9;
                d17 = 35.9;
                d14 = 22.9;
            } else if (d23 <= 13.0) {
                d17 = 37.9;
                d14 = 24.9;
                d18 = 33.9;
                d19 = 14.9;
            } else if (d23 <= 14.0) {
                d17 = 38.9;
                d18 = 34.9;
                d19 = 16.9;
                d14 = 25.9;
            } else if (d23 <= 15.0) {
                d17 = 39.9;
                d18 = 35.9;
                d14 = 26.9;
                d19 = 17.9;
            } else if (d23 <= 16.0) {
                d19 = 18.9;
                d17 = 40.9;
                d18 = 36.9;
                d14 = 27.9;
            } else if (d23 <= 17.0) {
                d19 = 19.9;
                d17 = 40.9;
                d18 = 36.9;
                d14 = 27.9;
            } else if (d23 <= 39.0) {
                d19 = 20.9;
                d17 = 39.9;
                d18 = 34.9;
                d14 = 27.9;
            } else if (d23 <= 59.0) {
                d18 = 35.9;
                d14 = 28.9;
                d19 = 21.9;
                d17 = 40.9;
            } else {
                d17 = 41.9;
                d18 = 36.9;
                d19 = 22.9;
                d14 = 29.9;
            }
        }
        // Order is 0, d19, d14, d18, d17 and 1.5 × d17; e.g. gender 0 aged 30 gives {0, 10.9,
        // 16.9, 21.9, 26.9, 40.35}, and gender 1 aged 5 keeps the defaults: {0, 7.9, 15.9, 24.9,
        // 28.9, 43.35}.
        return new double[]{0.0, d19, d14, d18, d17, d17 * 1.5};
    }

    public double[] getLeanRange() {
        // Sex selects between two fixed four-point tables.
        if (isMale()) {
            double [] canPoints = {0.0, 72.0, 82.0, 100.0} ;
            return canPoints;
        }
        double [] canPoints = {0.0, 65.0, 75.0, 100.0} ;
        return canPoints;
    }

    @Override
    public int getStatus() {
        return (int) this.result2.i;
    }

    @Override
    public double[] getFatRange2() {
        // The last value equals 17.9 × 1.5 in double arithmetic, matching the 1.5 × upper pattern
        // of the other ranges.
        return new double[]{0.0, 15.9, 17.9, 26.849999999999998};
    }

    @Override
    public double getVisceralScore() {
        return this.result2.v;
    }

    public double[] getProteinRange() {
        // Sex selects one of two fixed tables; each top value is 1.5 times the one before it.
        if (isMale()) {
            return new double[]{0, 50, 60, 90};
        }
        return new double[]{0, 40, 50, 75};
    }

    @Override
    public double[] getBmrRangeAdult() {
        if (isMale()) {
            // Top values are 1.5 times the upper boundary: 65 gives 97.5 and 60 gives 90.
            return new double[]{0, 55, 65, 97.5};
        }
        return new double[]{0, 45, 60, 90};
    }

    @Override
    public double getFatMass() {
        // Output field scaled by 100, e.g. 0.25 becomes 25.0; the same scaling applies to the
        // getters below that multiply by 100.
        return this.result2.s * 100.0;
    }

    @Override
    public double getBoneMassRate() {
        return this.result2.o * 100.0;
    }

    @Override
    public double getBoneMassFactor() {
        return this.result2.p * 100.0;
    }

    @Override
    public double getMuscleMassScore() {
        return this.result2.r * 100.0;
    }

    @Override
    public double getWaterScore() {
        return this.result2.u * 100.0;
    }

    @Override
    public double[] getBmiWeightRange() {
        // Bands sit at -20%, -10%, +10% and +20% around result2.k, with the top at 1.5 times the
        // +20% value; e.g. k = 60 gives {0, 48, 54, 66, 72, 108}.
        double d10 = this.result2.k;
        double d13 = 0.1 * d10;
        double d14 = d10 + (0.2 * d10);
        return new double[]{0.0, d10 - (0.2 * d10), d10 - d13, d13 + d10, d14, d14 * 1.5};
    }

    @Override
    public double getBoneScore() {
        return this.result2.q * 100.0;
    }

    @Override
    public double[] getVisceralFatRangeRaw() {
        double d13;
        double d14;
        // Height cut-offs at 159 and 169 for both sexes; e.g. a 175 male gives {0, 49.4, 59.3,
        // 88.95}.
        if (isMale()) {
            if (this.height <= 159) {
                d13 = 38.4;
                d14 = 46.4;
            } else if (this.height <= 169) {
                d13 = 43.9;
                d14 = 52.3;
            } else {
                d13 = 49.4;
                d14 = 59.3;
            }
        } else if (this.height <= 159) {
            d13 = 29.0;
            d14 = 34.6;
        } else if (this.height <= 169) {
            d13 = 32.8;
            d14 = 37.4;
        } else {
            d13 = 36.4;
            d14 = 42.4;
        }
        return new double[]{0.0, d13, d14, 1.5 * d14};
    }

    @Override
    public int getBodyAgeValue() {
        // The cast truncates the fractional part.
        return (int) this.result2.m;
    }

    public double[] getBmiRange() {
        // Scales getBmrRangeAdult by weight / 100; e.g. a male at 80 kg gives {0, 44, 52, 78}.
        return scaleByWeight2(getBmrRangeAdult());
    }
}
