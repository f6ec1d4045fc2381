/*
 * Derives body composition figures and reference ranges from the user state inherited from
 * ScaleCalculator: weight, height, age, gender, isMale() and getBmi(). Values are chained.
 * getFatMass turns BMI, age and gender into a fat percentage, getMuscleMass turns that into weight
 * units, and getBoneMass subtracts those units and getVisceralFat from weight. The water, protein,
 * bone-rate, status and shape methods build on these results. Range methods return arrays of band
 * edges, mostly {0, low, high, 1.5 × high}; some carry more edges or begin with 1 or with 1 % of
 * weight. Each method reads the fields when called and stores nothing, and getInstance hands out
 * one lazily created shared instance.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;

public class BodyCompositionCalculator extends ScaleCalculator {
    /**
     * Shared instance, created by the first getInstance call. It is public and non-final, so other
     * code can also replace or clear it.
     */
    public static BodyCompositionCalculator instance4 = null;
    /**
     * The null check creates the instance on first use, and later calls get the same object back.
     */
    public static BodyCompositionCalculator getInstance() {
        if (instance4 == null) {
            instance4 = new BodyCompositionCalculator();
        }
        return instance4;
    }

    /**
     * Passes every argument unchanged to the superclass parse.
     */
    @Override
    public ScaleInfo parse(ScaleUserInfo scaleUserInfo, double weight, double impedance, double impedanceMeasuredAt, String unit) {
        return super.parse(scaleUserInfo, weight, impedance, impedanceMeasuredAt, unit);
    }

    /**
     * Four BMI cut points between a floor of 0 and a ceiling of 45: 0–18.5, 18.5–25, 25–30 and
     * 30–45.
     */
    @Override
    public double[] getStandardBmiRange() {
        return new double[]{0.0d, 18.5d, 25.0d, 30.0d, 45.0d};
    }

    @Override
    public double[] getBmiRangeAdult() {
        return getStandardBmiRange();
    }

    /**
     * Combines BMI, age and weight with sex-specific constants into one figure. Example for a male
     * with BMI 22, age 30 and weight 70: (220 − 30) × 1445 = 274550, plus 1000 × 18800, minus
     * 320000, gives 18754550. Dividing by 40000 gives 468.86; times 70 and divided by 11000 this
     * is about 2.98.
     */
    @Override
    public double getVisceralFat() {
        double gender_value;
        double gender_value2;
        // Sex selects the slope per year of age above 30 (5 or 8) and the constant subtracted
        // (320000 or 290000). Ages under 30 raise the middle term instead of lowering it.
        if (isMale()) {
            gender_value2 = 5.0d;
            gender_value = 320000.0d;
        } else {
            gender_value2 = 8.0d;
            gender_value = 290000.0d;
        }
        return (((getBmi() * 10.0d) - 30.0d) * 1445.0d + (1000.0d - ((this.age - 30.0d) * gender_value2)) * 18800.0d - gender_value) / 40000.0d * this.weight / 11000.0d;
    }

    /**
     * The base is weight times a factor chosen by age band and sex, and the array is {0, base, 1.5
     * × base}. Example: a 25-year-old male at weight 70 gets 70 × 24 = 1680, so {0, 1680, 2520}.
     */
    @Override
    public double[] getBmrRange() {
        double d2;
        double d3;
        double bmr = 0.0d;
        if (this.age < 18.0d) {
            d2 = this.weight;
            // Several factors are float literals, so they widen to double with slight rounding;
            // for example, 25.6f is not exactly 25.6.
            d3 = isMale() ? 26.0d : 25.6f;
        } else if (this.age < 30.0d) {
            d2 = this.weight;
            d3 = isMale() ? 24.0d : 23.6f;
        } else if (this.age < 50.0d) {
            d2 = this.weight;
            d3 = isMale() ? 22.3f : 21.7f;
        } else {
            d2 = this.weight;
            d3 = isMale() ? 21.5d : 20.7f;
        }
        double d4 = d2 * d3;
        double[] rangs = {bmr, d4, 1.5d * d4};
        return rangs;
    }

    /**
     * Turns the fat percentage from getFatMass into weight units. For example, 20 % of 70 is 14.
     * getBoneMass, getBodyAge, getMuscleScore and getBodyAgeScore all start from this value.
     */
    @Override
    public double getMuscleMass() {
        return (getFatMass() * this.weight) / 100.0d;
    }

    /**
     * Edges depend on sex and weight. Males split at 60 and 75 and others at 45 and 60, and the
     * upper limit of each split is inclusive, so a male at exactly 75 stays in the middle band. A
     * male at weight 70 gets {0, 2.7, 3.1, 4.65}.
     */
    @Override
    public double[] getMuscleRange() {
        double sl;
        double zc;
        if (isMale()) {
            if (this.weight < 60.0d) {
                sl = 2.3d;
                zc = 2.7d;
            } else if (this.weight <= 75.0d) {
                sl = 2.6999999999999997d;
                zc = 3.1d;
            } else {
                sl = 3.0d;
                zc = 3.4000000000000004d;
            }
        } else if (this.weight < 45.0d) {
            sl = 1.6d;
            zc = 2.0d;
        } else if (this.weight <= 60.0d) {
            sl = 2.0d;
            zc = 2.4000000000000004d;
        } else {
            sl = 2.3d;
            zc = 2.7d;
        }
        return new double[]{0.0d, sl, zc, zc * 1.5d};
    }


    /**
     * Weight minus the fat portion minus getVisceralFat. With 20 % fat at weight 70 and a visceral
     * value of 3, this is 70 − 14 − 3 = 53. The water, protein, bone-rate and visceral-score
     * methods all scale this result, so changing it moves all of them.
     */
    @Override
    public double getBoneMass() {
        return this.weight - ((getFatMass() * this.weight) / 100.0d) - getVisceralFat();
    }

    @Override
    public int getBodyAge() {
        // Product of weight and height with fixed factors. For weight 70 and height 175, this is
        // about 32.03.
        double val_j = this.weight * 0.444d * this.height * 0.663d * 88.83d / 10000.0d;
        double muscleMass = getMuscleMass();
        // Only the bracketed sum is scaled by 0.3 / 2; 0.7 × age is added unscaled, and the int
        // cast drops the fraction. Example at age 30 with weight 70, height 175 and a muscle value
        // of 14: 57.75 / 32.03 + 70 ≈ 71.8, times 0.15 is 10.77, plus 21 gives 31.77, which
        // becomes 31.
        return (int) ((this.age * 0.7d) + (((this.weight * (1.0d - (muscleMass / 80.0d))) / val_j) + (muscleMass / 0.2f)) * 0.3d / 2.0d);
    }

    /**
     * Works out to 0.35 × getBoneMass(). getBoneMassFactor is 0.35 times bone mass as a percentage
     * of weight, and multiplying by weight / 100 undoes the percentage. With a bone mass of 53,
     * the result is about 18.6.
     */
    public double getWaterRatio() {
        return (getBoneMassFactor() * this.weight) / 100.0d;
    }

    /**
     * 0.6800000071525574 is the exact double value of the float 0.68f, so this uses the same
     * factor as getMuscleMassScore. A bone mass of 53 gives about 36.0.
     */
    @Override
    public double getProteinRatio() {
        return getBoneMass() * 0.6800000071525574d;
    }

    /**
     * Linear in weight, height and age, with sex-specific constants; the cast truncates toward
     * zero. Example for a male with weight 70, height 175 and age 30: 66 + 959 + 875 − 204 = 1696.
     */
    @Override
    public int getBodyType() {
        double bodyType = 0.0d;
        if (isMale()) {
            bodyType = 66.0d + (this.weight * 13.7d) + (this.height * 5.0d) - (this.age * 6.8d);
        } else {
            bodyType = 655.0d + (this.weight * 9.6d) + (this.height * 1.7d) - (this.age * 4.7d);
        }
        return (int) bodyType;
    }

    /**
     * Takes getBoneScore as a percentage of weight. A score of 60.29 at weight 70 gives about
     * 42.2.
     */
    @Override
    public double getMineralRatio() {
        return (this.weight * getBoneScore()) / 100.0d;
    }

    // Combines a fat class and a bone-mass class (1 low, 2 normal, 3 high) into a body shape.
    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        int i;
        int i2;
        // For each row, a fat value below the first threshold is class 1, below the second is
        // class 2, and otherwise class 3.
        double fatMass = getFatMass();
        if (isMale()) {
            // Male age bands use inclusive upper bounds up to 17, then strict bounds at 40 and 60.
            if (this.age <= 7.0d) {
                if (fatMass < 7.0d) {
                    i2 = 1;
                } else if (fatMass < 25.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age <= 11.0d) {
                if (fatMass < 7.0d) {
                    i2 = 1;
                } else if (fatMass < 26.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age <= 14.0d) {
                if (fatMass < 7.0d) {
                    i2 = 1;
                } else if (fatMass < 25.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age <= 16.0d) {
                if (fatMass < 8.0d) {
                    i2 = 1;
                } else if (fatMass < 24.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age <= 17.0d) {
                if (fatMass < 9.0d) {
                    i2 = 1;
                } else if (fatMass < 23.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age < 40.0d) {
                if (fatMass < 11.0d) {
                    i2 = 1;
                } else if (fatMass < 22.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age < 60.0d) {
                if (fatMass < 12.0d) {
                    i2 = 1;
                } else if (fatMass < 23.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else {
                if (fatMass < 14.0d) {
                    i2 = 1;
                } else if (fatMass < 25.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            }
        } else {
            // Female ages 7 through 17 are matched with == on a double, so only whole years select
            // those rows. A fractional age such as 8.5, or exactly 18, matches no equality and
            // fails the > 18 test. Such ages land in the 59-and-under row (22 / 36).
            if (this.age <= 6.0d) {
                if (fatMass < 8.0d) {
                    i2 = 1;
                } else if (fatMass < 25.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 7.0d) {
                if (fatMass < 9.0d) {
                    i2 = 1;
                } else if (fatMass < 25.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 8.0d) {
                if (fatMass < 10.0d) {
                    i2 = 1;
                } else if (fatMass < 26.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 9.0d) {
                if (fatMass < 10.0d) {
                    i2 = 1;
                } else if (fatMass < 28.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 10.0d) {
                if (fatMass < 11.0d) {
                    i2 = 1;
                } else if (fatMass < 29.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 11.0d) {
                if (fatMass < 13.0d) {
                    i2 = 1;
                } else if (fatMass < 31.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 12.0d) {
                if (fatMass < 14.0d) {
                    i2 = 1;
                } else if (fatMass < 32.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 13.0d) {
                if (fatMass < 15.0d) {
                    i2 = 1;
                } else if (fatMass < 34.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 14.0d) {
                if (fatMass < 17.0d) {
                    i2 = 1;
                } else if (fatMass < 35.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 15.0d) {
                if (fatMass < 18.0d) {
                    i2 = 1;
                } else if (fatMass < 36.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 16.0d) {
                if (fatMass < 19.0d) {
                    i2 = 1;
                } else if (fatMass < 37.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age == 17.0d) {
                if (fatMass < 20.0d) {
                    i2 = 1;
                } else if (fatMass < 37.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age > 18.0d && this.age <= 39.0d) {
                if (fatMass < 21.0d) {
                    i2 = 1;
                } else if (fatMass < 35.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else if (this.age <= 59.0d) {
                if (fatMass < 22.0d) {
                    i2 = 1;
                } else if (fatMass < 36.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            } else {
                if (fatMass < 23.0d) {
                    i2 = 1;
                } else if (fatMass < 37.0d) {
                    i2 = 2;
                } else {
                    i2 = 3;
                }
            }
        }
        // The bone-mass class uses fixed thresholds per height band: for males ≤ 160, ≤ 169 and
        // above; for others ≤ 150, ≤ 159 and above. A value equal to the upper threshold still
        // counts as class 2. A height such as 169.5 falls into the top band.
        double boneMass = getBoneMass();
        if (isMale()) {
            if (this.height <= 160.0d) {
                if (boneMass < 38.5d) {
                    i = 1;
                } else if (boneMass <= 46.5d) {
                    i = 2;
                } else {
                    i = 3;
                }
            } else if (this.height <= 169.0d) {
                if (boneMass < 44.0d) {
                    i = 1;
                } else if (boneMass <= 52.400000000000006d) {
                    i = 2;
                } else {
                    i = 3;
                }
            } else {
                if (boneMass < 49.4d) {
                    i = 1;
                } else if (boneMass <= 59.4d) {
                    i = 2;
                } else {
                    i = 3;
                }
            }
        } else if (this.height <= 150.0d) {
            if (boneMass < 29.099999999999998d) {
                i = 1;
            } else if (boneMass <= 34.699999999999996d) {
                i = 2;
            } else {
                i = 3;
            }
        } else if (this.height <= 159.0d) {
            if (boneMass < 32.900000000000006d) {
                i = 1;
            } else if (boneMass <= 37.5d) {
                i = 2;
            } else {
                i = 3;
            }
        } else {
            if (boneMass < 36.5d) {
                i = 1;
            } else if (boneMass <= 42.5d) {
                i = 2;
            } else {
                i = 3;
            }
        }
        // Example: fat class 2 together with a bone mass of 53 in the top male height band
        // (49.4–59.4) gives bone class 2, so FIT is returned.
        if (i2 == 1 && i == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
        }
        if (i2 == 1 && i == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
        }
        if (i2 == 1 && i == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        }
        if (i2 == 2 && i == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
        }
        if (i2 == 2 && i == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
        }
        if (i2 == 2 && i == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        }
        if (i2 == 3 && i == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        }
        if (i2 == 3 && i == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
        }
        if (i2 == 3 && i == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
        }
        return ScaleInfo.BodyShape.VT_BODY_SHAPE_ERROR;
    }

    /**
     * Difference between weight and the reference weight from getBmiScore. The result is negative
     * when the user weighs less than the reference; a male at height 175 and weight 70 gets 70 −
     * 69.825 = 0.175.
     */
    @Override
    public double getSubcutaneousFat() {
        return this.weight - getBmiScore();
    }

    /**
     * getBoneMass already subtracts getVisceralFat, so adding it back leaves weight minus the fat
     * portion. For example, 70 − 14 = 56.
     */
    @Override
    public double getBodyAgeScore() {
        return getBoneMass() + getVisceralFat();
    }

    /**
     * The reference is weight times a percentage chosen by age and sex. The result is how far
     * getMuscleMass exceeds that reference, clamped at 0. Example: a 30-year-old male at weight 70
     * has a reference of 11.83, so a value of 14 gives 2.17.
     */
    @Override
    public double getMuscleScore() {
        double muscleMass = 0.0d;
        if (isMale()) {
            if (this.age <= 13.0d) {
                muscleMass = (this.weight * 15.9f) / 100.0d;
            } else if (this.age == 14.0d || this.age == 15.0d) {
                muscleMass = (this.weight * 14.9f) / 100.0d;
            } else if (this.age == 16.0d || this.age == 17.0d) {
                muscleMass = (this.weight * 15.9f) / 100.0d;
            } else if (this.age <= 39.0d) {
                muscleMass = (this.weight * 16.9f) / 100.0d;
            } else if (this.age <= 59.0d) {
                muscleMass = (this.weight * 17.9f) / 100.0d;
            } else {
                muscleMass = (this.weight * 19.9f) / 100.0d;
            }
        } else if (this.age <= 6.0d) {
            muscleMass = (this.weight * 15.9f) / 100.0d;
        } else if (this.age == 7.0d) {
            muscleMass = (this.weight * 16.9f) / 100.0d;
        } else if (this.age == 8.0d) {
            muscleMass = (this.weight * 17.9f) / 100.0d;
        } else if (this.age == 9.0d) {
            muscleMass = (this.weight * 18.9f) / 100.0d;
        } else if (this.age == 10.0d) {
            muscleMass = (this.weight * 19.9f) / 100.0d;
        } else if (this.age == 11.0d) {
            muscleMass = (this.weight * 21.9f) / 100.0d;
        } else if (this.age == 12.0d) {
            muscleMass = (this.weight * 22.9f) / 100.0d;
        } else if (this.age == 13.0d) {
            muscleMass = (this.weight * 24.9f) / 100.0d;
        } else if (this.age == 14.0d) {
            muscleMass = (this.weight * 25.9f) / 100.0d;
        } else if (this.age == 15.0d) {
            muscleMass = (this.weight * 26.9f) / 100.0d;
        } else if (this.age == 16.0d) {
            muscleMass = (this.weight * 27.9f) / 100.0d;
        } else if (this.age == 17.0d) {
            muscleMass = (this.weight * 25.9f) / 100.0d;
        } else if (this.age <= 39.0d) {
            muscleMass = (this.weight * 27.9f) / 100.0d;
        } else if (this.age <= 59.0d) {
            muscleMass = (this.weight * 28.9f) / 100.0d;
        } else {
            muscleMass = (this.weight * 29.9f) / 100.0d;
        }
        double excess = getMuscleMass() - muscleMass;
        return excess < 0.0d ? 0.0d : excess;
    }

    /**
     * The weight at which the user's BMI would be 22.8 for males or 20 otherwise, at the current
     * height. Height 175 gives 22.8 × 30625 / 10000 = 69.825. getSubcutaneousFat and
     * getObesityLevel compare weight against this value.
     */
    @Override
    public double getBmiScore() {
        return isMale() ? (22.8d * this.height * this.height) / 10000.0d : (20.0d * this.height * this.height) / 10000.0d;
    }

    /**
     * Six entries: a fixed 1.0, the four percentages from getFatStandardValues, and 1.5 times the
     * last. A 30-year-old male gets {1, 11, 17, 22, 27, 40.5}.
     */
    @Override
    public double[] getWaterRange() {
        double[] data = getFatStandardValues();
        return new double[]{1.0d, data[0], data[1], data[2], data[3], data[3] * 1.5d};
    }

    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        // Percentage by which weight departs from the getBmiScore reference. Weight 70 against
        // 69.825 is +0.25 %, which is NORMAL.
        double tmp = (this.weight - getBmiScore()) / getBmiScore() * 100.0d;
        if (tmp < -15.0d) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        }
        if (tmp <= 15.0d) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        }
        if (tmp <= 32.0d) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        }
        if (tmp <= 52.0d) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        }
        if (tmp <= 74.0d) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        }
        if (tmp > 74.0d) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }
        // Reached only when tmp is NaN, since NaN fails every comparison above. This happens, for
        // example, when weight and height are both 0, giving 0 / 0.
        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
    }


    /**
     * Uses the same thresholds as the bone-mass classes in getBodyShape, but height bands have
     * strict bounds (below 160 / 170, below 150 / 160). The edges are expressed as a percentage of
     * weight: a male at height 175 and weight 70 gets {0, 70.57, 84.86, 127.29}. Weight 0 makes
     * every entry after the first infinite.
     */
    public double[] getLeanRange() {
        double sl;
        double zc;
        if (isMale()) {
            if (this.height < 160.0d) {
                sl = 38.5d;
                zc = 46.5d;
            } else if (this.height < 170.0d) {
                sl = 44.0d;
                zc = 52.4f;
            } else {
                sl = 49.4f;
                zc = 59.4f;
            }
        } else if (this.height < 150.0d) {
            sl = 29.1f;
            zc = 34.7f;
        } else if (this.height < 160.0d) {
            sl = 32.9f;
            zc = 37.5d;
        } else {
            sl = 36.5d;
            zc = 42.5d;
        }
        return new double[]{0.0d, (sl / this.weight) * 100.0d, (zc / this.weight) * 100.0d, (zc / this.weight) * 100.0d * 1.5d};
    }

    /**
     * Builds an index from BMI, fat percentage and age, divides it by 100000 and floors it at 0.
     * It then adjusts the index by how far the fat percentage sits above it, rounds the result and
     * keeps it at 1 or more.
     */
    @Override
    public int getStatus() {
        double vp1;
        double vp2;
        double vp3;
        if (isMale()) {
            // Male example: BMI 22, fat 17.1 and age 30 give 376200 + 45000 − 60000 = 361200, so
            // vp2 = 3.612. Fat is at most 25.6, so the result rounds to 4.
            vp1 = (getBmi() * 100.0d * getFatMass() * 10.0d) + (this.age * 1500.0d) - 60000.0d;
            if (vp1 >= 0.0d) {
                vp2 = vp1 / 100000.0d;
            } else {
                vp2 = 0.0d;
            }
        } else {
            vp1 = (getBmi() * 100.0d * getFatMass() * 7.0d) + (this.age * 1500.0d) - 80000.0d;
            if (vp1 >= 0.0d) {
                vp2 = vp1 / 100000.0d;
            } else {
                vp2 = 0.0d;
            }
        }
        if (getFatMass() <= 25.6d) {
            vp3 = vp2;
        } else if (((getFatMass() * 10.0d) - (vp2 * 10.0d) >= 0.0d) && ((getFatMass() * 10.0d) - (vp2 * 10.0d) <= 10.0d)) {
            vp3 = vp2 - 1.0d;
        } else if ((getFatMass() * 10.0d) - (vp2 * 10.0d) > 10.0d) {
            vp3 = vp2;
        } else {
            vp3 = getFatMass() - 1.0d;
        }
        int status = (int) Math.round(vp3);
        // The floor of 1 also applies after the −1 adjustments above, so getWaterScore subtracts
        // at least 0.4.
        if (status < 1) {
            return 1;
        }
        return status;
    }

    /**
     * Fixed percentage band chosen by sex: {0, 16, 18, 27} for males and {0, 14, 16, 24}
     * otherwise.
     */
    @Override
    public double[] getFatRange2() {
        double lower = 0.0d;
        double upper = 0.0d;
        if (isMale()) {
            lower = 16.0d;
            upper = 18.0d;
        } else {
            lower = 14.0d;
            upper = 16.0d;
        }
        return new double[]{0.0d, lower, upper, 1.5d * upper};
    }

    /**
     * Returns 0 when the fat percentage is exactly 0. Otherwise it compares getBoneMass with a
     * share of weight taken from the lower bone-mass thresholds, used here as percentages. Only a
     * shortfall is reported, so the result is 0 or negative.
     */
    @Override
    public double getVisceralScore() {
        double visceralScore = 0;
        if (getFatMass() == 0.0d) {
            return 0.0d;
        }
        if (isMale()) {
            if (this.height <= 160.0d) {
                visceralScore = (this.weight * 38.5d) / 100.0d;
            } else if (this.height <= 169.0d) {
                visceralScore = (this.weight * 44.0d) / 100.0d;
            } else {
                visceralScore = (this.weight * 49.4f) / 100.0d;
            }
        } else if (this.height <= 150.0d) {
            visceralScore = (this.weight * 29.1f) / 100.0d;
        } else if (this.height <= 159.0d) {
            visceralScore = (this.weight * 32.9f) / 100.0d;
        } else {
            visceralScore = (this.weight * 36.5d) / 100.0d;
        }
        // Example: a male at height 175 and weight 70 has a reference of 34.58. A bone mass of 53
        // exceeds it, so 0 is returned.
        double difference = getBoneMass() - visceralScore;
        if (difference > 0.0d) {
            return 0.0d;
        }
        return difference;
    }

    /**
     * Fixed bands that are not scaled by weight: {0, 49, 59, 88.5} for males and {0, 40, 50, 75}
     * otherwise.
     */
    public double[] getProteinRange() {
        double sl;
        double zc;
        if (isMale()) {
            sl = 49.0d;
            zc = 59.0d;
        } else {
            sl = 40.0d;
            zc = 50.0d;
        }
        return new double[]{0.0d, sl, zc, zc * 1.5d};
    }

    @Override
    public double[] getBmrRangeAdult() {
        double sl;
        double zc;
        // The three age branches assign the same numbers, so only sex changes the result: {0, 55,
        // 65, 97.5} or {0, 45, 60, 90}.
        if (this.age < 6.0d) {
            double sl2 = isMale() ? 55.0d : 45.0d;
            double zc2 = isMale() ? 65.0d : 60.0d;
            sl = sl2;
            zc = zc2;
        } else if (this.age <= 80.0d) {
            double sl3 = isMale() ? 55.0d : 45.0d;
            double zc3 = isMale() ? 65.0d : 60.0d;
            sl = sl3;
            zc = zc3;
        } else {
            double sl4 = isMale() ? 55.0d : 45.0d;
            double zc4 = isMale() ? 65.0d : 60.0d;
            sl = sl4;
            zc = zc4;
        }
        return new double[]{0.0d, sl, zc, zc * 1.5d};
    }

    @Override
    public double getFatMass() {
        // (gender + 1) % 2 is 1 for gender 0 and 0 for gender 1, so 10.8 is subtracted only in the
        // first case.
        int gender_tmp = (this.gender + 1) % 2;
        // Example with BMI 22 and age 30: 26.4 + 6.9 − 5.4 = 27.9 for gender 1, and 17.1 for
        // gender 0. A negative result is clamped to 0 on the next line.
        double fatMass = (getBmi() * 1.2f) + (this.age * 0.23d) - (10.8d * ((double) gender_tmp)) - 5.4d;
        return fatMass > 0.0d ? fatMass : 0.0d;
    }

    /**
     * Bone mass as a percentage of weight. Weight 0 gives a non-finite result, which then spreads
     * to getBoneMassFactor and getWaterRatio.
     */
    @Override
    public double getBoneMassRate() {
        return (getBoneMass() / this.weight) * 100.0d;
    }

    /**
     * 0.35 times the bone-mass percentage; getWaterRatio multiplies this back by weight / 100.
     */
    @Override
    public double getBoneMassFactor() {
        return getBoneMassRate() * 0.35f;
    }

    /**
     * Sex picks fixed edges in the {0, low, high, 1.5 × high} layout. The male case gives {0, 8.6,
     * 16.7, 25.05}.
     */
    @Override
    public double[] getBmiRangeRaw() {
        double min = 0.0d;
        double max = 0.0d;
        if (isMale()) {
            min = 8.6d;
            max = 16.7d;
        } else {
            min = 18.5d;
            max = 26.7d;
        }
        return new double[]{0.0d, min, max, max * 1.5d};
    }

    @Override
    public double getMuscleMassScore() {
        // Equals getProteinRatio divided by weight and multiplied by 100, because 0.68f widens to
        // the same double used there.
        return (getBoneMass() / this.weight) * 100.0d * 0.68f;
    }

    /**
     * Fixed five-entry band that does not depend on the user.
     */
    public double[] getProteinRangeRaw() {
        return new double[]{1.0d, 5.0d, 10.0d, 15.0d, 22.5d};
    }

    @Override
    public double getWaterScore() {
        // Fat percentage minus 0.4 per status point; the product is computed in float and then
        // widened. Fat 17.1 with status 4 gives 17.1 − 1.6 = 15.5.
        return getFatMass() - ((double) (((float) getStatus()) * 0.4f));
    }

    /**
     * Turns the percentage thresholds into weight units for the current weight, with 1 % of weight
     * as the first entry. A 30-year-old male at weight 70 gets {0.7, 7.7, 11.9, 15.4, 18.9,
     * 28.35}.
     */
    @Override
    public double[] getBodyFatRange() {
        double[] range = getFatStandardValues();
        return new double[]{(this.weight * 1.0d) / 100.0d, (range[0] * this.weight) / 100.0d, (range[1] * this.weight) / 100.0d, (range[2] * this.weight) / 100.0d, (range[3] * this.weight) / 100.0d, 1.5d * ((range[3] * this.weight) / 100.0d)};
    }

    @Override
    public double getBoneScore() {
        // Height 175, weight 70 and age 30 give 52.24 + 1.396 + 6.93 − 0.27 ≈ 60.29.
        return (this.height * 0.597d / 2.0d) + 1.396d + (this.weight * 0.099d) - (this.age * 0.009d);
    }

    /**
     * Uses the same edges as the bone-mass classes, but height bands have strict bounds (below 160
     * / 170, below 150 / 160). A male at exactly height 160 therefore lands in a different band
     * here than in getBodyShape.
     */
    @Override
    public double[] getVisceralFatRangeRaw() {
        double lowVal = 0.0d;
        double highVal = 0.0d;
        if (isMale()) {
            if (this.height < 160.0d) {
                lowVal = 38.5d;
                highVal = 46.5d;
            } else if (this.height < 170.0d) {
                lowVal = 44.0d;
                highVal = 52.400000000000006d;
            } else {
                lowVal = 49.4d;
                highVal = 59.4d;
            }
        } else if (this.height < 150.0d) {
            lowVal = 29.099999999999998d;
            highVal = 34.699999999999996d;
        } else if (this.height < 160.0d) {
            lowVal = 32.900000000000006d;
            highVal = 37.5d;
        } else {
            lowVal = 36.5d;
            highVal = 42.5d;
        }
        return new double[]{0.0d, lowVal, highVal, highVal * 1.5d};
    }

    // Averages a BMI-based score and a body-fat-based score, each interpolated within its band.
    @Override
    public int getBodyAgeValue() {
        double bmi = getBmi();
        double bmiTarget = 18.5d;
        double fatSpan = 34.0d;
        double fatTarget = 16.0d;
        double fatRef = 0.0d;
        double bmiSpan;
        double bmiRef;
        double bmiBase;
        // Each BMI band interpolates linearly: the score is bmiBase at the reference end and
        // bmiBase + bmiSpan at the target. So 18.5 scores 84, 22 scores 100 and 25 scores 84.
        if (bmi <= 18.5d) {
            bmiSpan = 34.0d;
            bmiRef = 0.0d;
            bmiBase = 50.0d;
        } else if (bmi < 25.0d) {
            bmiBase = 84.0d;
            bmiSpan = 16.0d;
            bmiTarget = 22.0d;
            bmiRef = 18.5d;
        } else {
            bmiBase = 30.0d;
            bmiSpan = 54.0d;
            bmiTarget = 25.0d;
            bmiRef = 0.0d;
        }
        // Example: BMI 24 is 2 away from 22 over a width of 3.5, so the score is 84 + (1 − 0.571)
        // × 16 ≈ 90.9. BMI 30 gives 30 + 0.8 × 54 = 73.2.
        double basebodyage = bmiBase + (1.0d - Math.abs(bmiTarget - bmi) / Math.abs(bmiTarget - bmiRef)) * bmiSpan;
        double fatMass = getFatMass();
        double fatBase;
        // Fat bands depend on age. Ages below 10 pass none of the range tests and share the final
        // row used above 60.
        if (this.age >= 10.0d && this.age <= 17.0d) {
            if (fatMass <= 12.1d) {
                fatTarget = 12.1f;
                fatBase = 50.0d;
            } else if (fatMass < 17.0d) {
                fatSpan = 16.0d;
                fatRef = 17.0d;
                fatTarget = 14.5d;
                fatBase = 84.0d;
            } else {
                fatBase = 30.0d;
                fatSpan = 54.0d;
                fatTarget = 17.0d;
            }
        } else if (this.age > 17.0d && this.age <= 30.0d) {
            if (fatMass <= 12.5d) {
                fatTarget = 12.5d;
                fatBase = 50.0d;
            } else if (fatMass < 18.0d) {
                fatRef = 18.0d;
                fatBase = 84.0d;
                fatSpan = 16.0d;
                fatTarget = 15.0d;
            } else {
                fatTarget = 18.0d;
                fatBase = 30.0d;
                fatSpan = 54.0d;
            }
        } else if (this.age > 30.0d && this.age <= 40.0d) {
            if (fatMass <= 13.1d) {
                fatTarget = 13.1f;
                fatBase = 50.0d;
            } else if (fatMass < 18.4d) {
                fatTarget = 15.5d;
                fatRef = 18.4f;
                fatBase = 84.0d;
                fatSpan = 16.0d;
            } else {
                fatTarget = 18.4f;
                fatBase = 30.0d;
                fatSpan = 54.0d;
            }
        } else if (this.age > 40.0d && this.age <= 60.0d) {
            if (fatMass <= 13.5d) {
                fatTarget = 13.5d;
                fatBase = 50.0d;
            } else if (fatMass < 19.0d) {
                // This middle band does not reassign the target, so the default of 16 set at the
                // top applies.
                fatRef = 19.0d;
                fatBase = 84.0d;
                fatSpan = 16.0d;
            } else {
                fatTarget = 19.0d;
                fatBase = 30.0d;
                fatSpan = 54.0d;
            }
        } else if (fatMass <= 14.1d) {
            fatTarget = 14.1f;
            fatBase = 50.0d;
        } else if (fatMass < 19.4d) {
            fatTarget = 16.5d;
            fatRef = 19.4f;
            fatBase = 84.0d;
            fatSpan = 16.0d;
        } else {
            fatTarget = 19.4f;
            fatBase = 30.0d;
            fatSpan = 54.0d;
        }
        // Example: age 25 with 17.1 % fat is in the middle band (target 15, reference 18), so the
        // score is 84 + (1 − 2.1 / 3) × 16 = 88.8. Averaged with a BMI score of 90.9, this gives
        // 89.8, which rounds to 90.
        double fatBodyAge = fatBase + (1.0d - Math.abs(fatTarget - fatMass) / Math.abs(fatTarget - fatRef)) * fatSpan;
        double variance = basebodyage * 0.5d + fatBodyAge * 0.5d;
        // Scores can fall far below a band's base. BMI 60 scores 30 + (1 − 35 / 25) × 54 = 8.4, so
        // the average is clamped to the range 10–100.
        if (variance > 100.0d) {
            variance = 100.0d;
        }
        if (variance < 10.0d) {
            variance = 10.0d;
        }
        return (int) Math.round(variance);
    }

    /**
     * Band taken as fixed percentages of weight: 16–18 % for males and 14–16 % otherwise. A male
     * at weight 70 gets {0, 11.2, 12.6, 18.9}.
     */
    @Override
    public double[] getMuscleRangeRaw() {
        double lowVal = 0.0d;
        double highVal = 0.0d;
        if (isMale()) {
            lowVal = this.weight * 0.16d;
            highVal = this.weight * 0.18d;
        } else {
            lowVal = this.weight * 0.14d;
            highVal = this.weight * 0.16d;
        }
        return new double[]{0.0d, lowVal, highVal, 1.5d * highVal};
    }

    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double bmi = getBmi();
        // Upper bounds are inclusive, so BMI 24.0 is still NORMAL while 24.01 is OVERNUTRITION.
        if (bmi <= 16.0d) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        }
        if (bmi <= 17.5d) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        }
        if (bmi <= 18.5d) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        }
        if (bmi <= 24.0d) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        }
        if (bmi <= 28.0d) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        }
        return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
    }

    /**
     * The ideal weight comes from height alone. The edges are ±20 % and ±10 % of it, plus 1.5
     * times the top edge. A male at height 175 gets an ideal of 66.5 and {0, 53.2, 59.85, 73.15,
     * 79.8, 119.7}. Heights below 80 (70 otherwise) give negative values.
     */
    @Override
    public double[] getBmiWeightRange() {
        double idealWeight = 0.0d;
        if (isMale()) {
            idealWeight = (this.height - 80.0d) * 0.7f;
        } else {
            idealWeight = (this.height - 70.0d) * 0.6f;
        }
        double lowerBound = idealWeight - (0.2f * idealWeight);
        double lowIdeal = idealWeight - (0.1f * idealWeight);
        double highIdeal = idealWeight + (0.1f * idealWeight);
        double upperedBound = idealWeight + (0.2f * idealWeight);
        return new double[]{0.0d, lowerBound, lowIdeal, highIdeal, upperedBound, upperedBound * 1.5d};
    }

    // Age- and sex-dependent thresholds used for the body fat ranges.
    public double[] getFatStandardValues() {
        // Entries are {low, high1, high2, high3} in percent. getWaterRange and getBodyFatRange
        // read all four by index, so the order and length must stay fixed.
        double lowVal = 0.0d;
        double highVal1 = 0.0d;
        double highVal2 = 0.0d;
        double highVal3 = 0.0d;
        if (this.age <= 6.0d) {
            lowVal = isMale() ? 7.0d : 8.0d;
            highVal1 = 16.0d;
            highVal2 = 25.0d;
            highVal3 = isMale() ? 30.0d : 29.0d;
        } else if (this.age == 7.0d) {
            lowVal = isMale() ? 7.0d : 9.0d;
            highVal1 = isMale() ? 16.0d : 17.0d;
            highVal2 = 25.0d;
            highVal3 = 30.0d;
        } else if (this.age == 8.0d) {
            lowVal = isMale() ? 7.0d : 10.0d;
            highVal1 = isMale() ? 16.0d : 18.0d;
            highVal2 = 26.0d;
            highVal3 = isMale() ? 30.0d : 31.0d;
        } else if (this.age == 9.0d) {
            lowVal = isMale() ? 7.0d : 10.0d;
            highVal1 = isMale() ? 16.0d : 19.0d;
            highVal2 = isMale() ? 26.0d : 28.0d;
            highVal3 = isMale() ? 30.0d : 32.0d;
        } else if (this.age == 10.0d) {
            lowVal = isMale() ? 7.0d : 11.0d;
            highVal1 = isMale() ? 16.0d : 20.0d;
            highVal2 = isMale() ? 26.0d : 29.0d;
            highVal3 = isMale() ? 30.0d : 33.0d;
        } else if (this.age == 11.0d) {
            lowVal = isMale() ? 7.0d : 13.0d;
            highVal1 = isMale() ? 16.0d : 22.0d;
            highVal2 = isMale() ? 26.0d : 31.0d;
            highVal3 = isMale() ? 30.0d : 35.0d;
        } else if (this.age == 12.0d) {
            lowVal = isMale() ? 7.0d : 14.0d;
            highVal1 = isMale() ? 16.0d : 23.0d;
            highVal2 = isMale() ? 25.0d : 32.0d;
            highVal3 = isMale() ? 30.0d : 36.0d;
        } else if (this.age == 13.0d) {
            lowVal = isMale() ? 7.0d : 15.0d;
            highVal1 = isMale() ? 16.0d : 25.0d;
            highVal2 = isMale() ? 25.0d : 34.0d;
            highVal3 = isMale() ? 30.0d : 38.0d;
        } else if (this.age == 14.0d) {
            lowVal = isMale() ? 7.0d : 17.0d;
            highVal1 = isMale() ? 15.0d : 26.0d;
            highVal2 = isMale() ? 25.0d : 35.0d;
            highVal3 = isMale() ? 29.0d : 39.0d;
        } else if (this.age == 15.0d) {
            lowVal = isMale() ? 8.0d : 18.0d;
            highVal1 = isMale() ? 15.0d : 27.0d;
            highVal2 = isMale() ? 24.0d : 36.0d;
            highVal3 = isMale() ? 29.0d : 40.0d;
        } else if (this.age == 16.0d) {
            lowVal = isMale() ? 8.0d : 19.0d;
            highVal1 = isMale() ? 16.0d : 28.0d;
            highVal2 = isMale() ? 24.0d : 37.0d;
            highVal3 = isMale() ? 28.0d : 41.0d;
        } else if (this.age == 17.0d) {
            lowVal = isMale() ? 9.0d : 20.0d;
            highVal1 = isMale() ? 16.0d : 28.0d;
            highVal2 = isMale() ? 23.0d : 37.0d;
            highVal3 = isMale() ? 28.0d : 41.0d;
        } else if (this.age <= 39.0d) {
            lowVal = isMale() ? 11.0d : 21.0d;
            highVal1 = isMale() ? 17.0d : 28.0d;
            highVal2 = isMale() ? 22.0d : 35.0d;
            highVal3 = isMale() ? 27.0d : 40.0d;
        } else if (this.age <= 59.0d) {
            lowVal = isMale() ? 12.0d : 22.0d;
            highVal1 = isMale() ? 18.0d : 29.0d;
            highVal2 = isMale() ? 23.0d : 36.0d;
            highVal3 = isMale() ? 28.0d : 41.0d;
        } else {
            lowVal = isMale() ? 14.0d : 23.0d;
            highVal1 = isMale() ? 20.0d : 30.0d;
            highVal2 = isMale() ? 25.0d : 37.0d;
            highVal3 = isMale() ? 30.0d : 42.0d;
        }
        return new double[]{lowVal, highVal1, highVal2, highVal3};
    }

    @Override
    public double[] getWaterRangeRaw() {
        double lowVal = 0.0d;
        double highVal = 0.0d;
        // Band at 49–59 % of weight for males and 40–50 % otherwise. A male at weight 70 gets {0,
        // 34.3, 41.3, 61.95}.
        if (isMale()) {
            lowVal = 49.0d;
            highVal = 59.0d;
        } else {
            lowVal = 40.0d;
            highVal = 50.0d;
        }
        return new double[]{0.0d, (this.weight / 100.0d) * lowVal, highVal * (this.weight / 100.0d), 1.5d * (highVal * (this.weight / 100.0d))};
    }

    /**
     * Returns exactly the array built by getBmiWeightRange, with the same six-entry layout.
     */
    public double[] getBmiWeightRangeAlt() {
        return getBmiWeightRange();
    }

    @Override
    public double[] getFatRangeAlt() {
        double lowVal = 0.0d;
        double highVal = 0.0d;
        // As in getBmrRangeAdult, the age branches are identical, so only sex matters. The
        // percentages are converted to weight units: a male at weight 70 gets {0, 38.5, 45.5,
        // 68.25}.
        if (this.age < 6.0d) {
            lowVal = isMale() ? 55.0d : 45.0d;
            highVal = isMale() ? 65.0d : 60.0d;
        } else if (this.age <= 80.0d) {
            lowVal = isMale() ? 55.0d : 45.0d;
            highVal = isMale() ? 65.0d : 60.0d;
        } else {
            lowVal = isMale() ? 55.0d : 45.0d;
            highVal = isMale() ? 65.0d : 60.0d;
        }
        return new double[]{0.0d, (lowVal * this.weight) / 100.0d, (highVal * this.weight) / 100.0d, 1.5d * ((highVal * this.weight) / 100.0d)};
    }
}
