/*
 * Derives body-composition estimates, scores, classifications and reference ranges from the
 * height, weight, age and impedance fields and the isMale test that come from ScaleCalculator.
 * Most estimates are regression formulas chosen by sex, and several methods build on others:
 * getRawBmi feeds getClampedBmi, which drives the water score, status, body age and body shape,
 * while getLowerWeightStandard and getUpperWeightStandard supply the height-banded weight bounds
 * behind the water, protein, lean and visceral ranges. Every range method returns a four-element
 * array of zero, lower bound, upper bound and one and a half times the upper bound. The
 * calculation methods read the current field values on each call and assign no fields, so results
 * follow whatever values are set before the call.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;

public class BodyMetricsCalculator extends ScaleCalculator {

    /**
     * Public and mutable, so any caller can replace or clear the instance that getInstance hands
     * out; a null value makes the next getInstance call build a new one.
     */
    public static BodyMetricsCalculator instance;

    // Lazily created shared instance
    public static BodyMetricsCalculator getInstance() {
        if (instance == null) {
            instance = new BodyMetricsCalculator();
        }
        return instance;
    }

    /**
     * Evaluates a sex-specific regression in height, age and weight with quadratic and ratio
     * terms; age and weight appear as divisors, so a zero age or weight yields an infinite or NaN
     * result rather than an exception, as double arithmetic does not throw.
     */
    @Override
    public double getFatMass() {

        if (isMale()) {
            double height = this.height;
            double age = (double) this.age;
            double weight = this.weight;
            double fat = 1.4561 * height + -0.0286 * age + -0.1315 * weight + -0.1655 * height * height / weight + 0.0834 * age * weight / height + 0.0004 * weight * weight / age + -168.364 + 25.0475 * height / weight;
            // Large results are replaced, not limited: 151 is reported as 130 while 149 passes
            // through as 149.
            if (fat > 150) {
                return 130;
            } else {
                return fat;
            }
        }


        double height2 = this.height;
        double age2 = (double) this.age;
        double weight2 = this.weight;
        double fat2 = 2.6558 * height2 + -0.3088 * age2 + -0.6317 * weight2 + -0.5868 * height2 * height2 / weight2 + 1.0275 * age2 * weight2 / height2 + 0.0259 * weight2 * weight2 / age2 + -314.9836 + 84.8258 * height2 / weight2;
        if (fat2 > 150) {
            return 130;
        } else {
            return fat2;
        }
    }

    /**
     * Expresses getMineralRatio as a percentage of weight: a ratio of 14 at weight 70 gives 20.0.
     */
    public double getFatRate() {
        return (getMineralRatio() / this.weight) * 100.0d;
    }

    /**
     * Bounds scale only with current weight, not sex or height: weight 80 gives 0, 43.28, 52.8 and
     * 79.2.
     */
    @Override
    public double[] getFatRangeAlt() {
        return new double[]{0, this.weight * 0.541d, this.weight * 0.66d, this.weight * 0.66d * 1.5d};
    }

    /**
     * Fixed bounds independent of the measurement; the last element is 17 times 1.5.
     */
    @Override
    public double[] getFatRange2() {
        return new double[]{0, 14, 17, 25.5};
    }

    /**
     * Men get 10 to 20 percent of weight and women 18 to 28 percent; a man weighing 80 gets 0, 8,
     * 16 and 24.
     */
    @Override
    public double[] getBodyFatRange() {
        double fatRangeMin;
        double fatRangeMax;
        if (isMale()) {
            fatRangeMin = this.weight * 0.1d;
            fatRangeMax = this.weight * 0.2d;
        } else {
            fatRangeMin = this.weight * 0.18d;
            fatRangeMax = this.weight * 0.28d;
        }
        return new double[]{0, fatRangeMin, fatRangeMax, fatRangeMax * 1.5d};
    }

    /**
     * Returns weight minus getFatMass, so it carries that method's 130 replacement and turns
     * negative whenever the fat estimate exceeds weight.
     */
    @Override
    public double getSubcutaneousFat() {
        return this.weight - getFatMass();
    }

    /**
     * Selects one of four formulas by sex and by whether getRawBmi exceeds 60: above 60 it is
     * linear in weight, otherwise a polynomial in weight and height with height divisors. The
     * value is then shifted by 5, floored at 1000 and divided by 1000, so for any finite formula
     * value the return is at least 1.0: 1495 gives 1.5, while 700 gives 1.0.
     */
    @Override
    public double getVisceralFat() {
        double visceralFat;
        double bmi = getRawBmi();
        if (isMale()) {
            if (bmi > 60) {
                visceralFat = (this.weight * 22.534982474991) + -49.105517591188d;
            } else {
                double height2 = this.height;
                double weight2 = this.weight;
                visceralFat = (((((((236.342733326017 - (6.64030403153769 * height2)) + (192.851026509674 * weight2)) + (0.144006818746681 * weight2 * weight2)) - ((0.203212043052917 * weight2) * height2)) + (184767.529341193 / height2)) - ((16735.2834366709 * weight2) / height2)) - (((72.9384694859453 * weight2) * weight2) / height2));
            }
        } else if (bmi > 60) {
            visceralFat = (this.weight * 24.752769303642) + -98.290669887422d;
        } else {
            double height3 = this.height;
            double weight3 = this.weight;
            visceralFat = (((((((466.28909818965 - (7.69539388288214 * height3)) + (197.331751165713 * weight3)) + (0.0830071625805276 * weight3 * weight3)) - ((0.171716102108274 * weight3) * height3)) + (213307.282794853 / height3)) - ((18918.390383811 * weight3) / height3)) - (((63.5345981610536 * weight3) * weight3) / height3));
        }
        double shifted = visceralFat + 5.0d;
        // Values not above 1000 (within tolerance) are replaced by 1000
        return (shifted - 1000.0d < 9.999999974752427E-7d ? 1000.0d : shifted) / 1000.0d;
    }

    /**
     * Sex-split regression with the same eight term shapes as getFatMass but no cap on the result;
     * getBoneMassFactor turns it into a percentage of weight.
     */
    public double getWaterRatio() {
        if (isMale()) {
            double height = this.height;
            double age = (double) this.age;
            double weight = this.weight;
            return (0.2262d * height) + (0.012d * age) + (0.0001d * weight) + (-0.0493d * height * height / weight) + (-0.0735d * age * weight / height) + (-0.0021d * weight * weight / age) + -19.8458d + (5.6398d * height / weight);
        }
        double height2 = this.height;
        double age2 = (double) this.age;
        double weight2 = this.weight;
        return (0.2473d * height2) + (-0.0049d * age2) + (-0.0506d * weight2) + (-0.0461d * height2 * height2 / weight2) + (-0.0625d * age2 * weight2 / height2) + (-0.0081d * weight2 * weight2 / age2) + -19.209d + (4.3494d * height2 / weight2);
    }

    /**
     * Multiplies the lower and upper standard weights by 0.597 for men or 0.543 for women, giving
     * absolute amounts; getProteinRange applies the same factors but divides by weight. A man of
     * height 175 has standards 59.5125 and 72.9875, hence about 35.53 and 43.57.
     */
    @Override
    public double[] getWaterRangeRaw() {
        double proteinRangeMin = getLowerWeightStandard();
        double proteinRangeMax = getUpperWeightStandard();
        double factor = isMale() ? 0.597d : 0.543d;
        double proteinRangeMin2 = proteinRangeMin * factor;
        double proteinRangeMax2 = proteinRangeMax * factor;
        return new double[]{0, proteinRangeMin2, proteinRangeMax2, proteinRangeMax2 * 1.5d};
    }

    /**
     * Quadratic in the clamped BMI, so the input is first held between 4 and 60, then scaled down
     * by 100: a man at BMI 20 gets 1441.37 minus 5.64 minus 79.81, about 1355.91, returned as
     * 13.56.
     */
    @Override
    public double getWaterScore() {
        double waterScore;
        double bmi = getClampedBmi();
        if (isMale()) {
            waterScore = ((72.06837463378906d * bmi) - 5.644039630889893d) - ((bmi * bmi) * 0.19953425228595734d);
        } else {
            waterScore = ((72.03131866455078d * bmi) - 4.608469486236572d) - ((bmi * bmi) * 0.19925649464130402d);
        }
        return waterScore / 100.0d;
    }

    /**
     * getBodyShape grades this percentage against the getLeanRange percentages.
     */
    @Override
    public double getBoneMassRate() {
        return (getBoneMass() / this.weight) * 100.0d;
    }

    /**
     * Percentage of weight taken by getWaterRatio, computed the same way as getBoneMassRate.
     */
    @Override
    public double getBoneMassFactor() {
        return (getWaterRatio() / this.weight) * 100.0d;
    }

    /**
     * Sex-split regression with the common eight-term shape; its result feeds getBoneMassRate and
     * getVisceralScore.
     */
    @Override
    public double getBoneMass() {
        if (isMale()) {
            double height = this.height;
            double age = (double) this.age;
            double weight = this.weight;
            return (1.034d * height) + (0.0197d * age) + (-0.021d * weight) + (-0.2204d * height * height / weight) + (-0.2418d * age * weight / height) + (-0.0099d * weight * weight / age) + -87.751d + (24.832d * height / weight);
        }
        double height2 = this.height;
        double age2 = (double) this.age;
        double weight2 = this.weight;
        return (1.1404d * height2) + (-0.0382d * age2) + (-0.2818d * weight2) + (-0.2089d * height2 * height2 / weight2) + (-0.2069d * age2 * weight2 / height2) + (-0.0335d * weight2 * weight2 / age2) + -80.792d + (19.1188d * height2 / weight2);
    }

    /**
     * Bounds are 14 and 17 percent of weight regardless of sex.
     */
    @Override
    public double[] getMuscleRangeRaw() {
        double muscleRangeMin = this.weight * 0.14d;
        double muscleRangeMax = this.weight * 0.17d;
        return new double[]{0, muscleRangeMin, muscleRangeMax, muscleRangeMax * 1.5d};
    }

    /**
     * Picks fixed bounds from weight bands that differ by sex: men below 60, from 60 to under 75,
     * and 75 or more; women below 45, from 45 to under 60, and 60 or more.
     */
    @Override
    public double[] getMuscleRange() {
        double muscleRangeMin;
        double muscleRangeMax;
        // The 0.005 offset lets a weight just under a band edge, such as 74.996 for a man, count
        // as 75.001 and fall into the top band.
        double weight = this.weight + 0.005D;

        if (isMale()) {
            if (weight < 60.0d) {
                muscleRangeMin = 2.4d;
                muscleRangeMax = 2.6d;
            } else if (weight >= 75.0d) {
                muscleRangeMin = 3.1d;
                muscleRangeMax = 3.3d;
            } else {
                muscleRangeMin = 2.8d;
                muscleRangeMax = 3.0d;
            }
        } else if (weight < 45.0d) {
            muscleRangeMin = 1.7d;
            muscleRangeMax = 1.9d;
        } else if (weight >= 60.0d) {
            muscleRangeMin = 2.4d;
            muscleRangeMax = 2.6d;
        } else {
            muscleRangeMin = 2.1d;
            muscleRangeMax = 2.3d;
        }
        return new double[]{0, muscleRangeMin, muscleRangeMax, muscleRangeMax * 1.5d};
    }

    /**
     * Percentage of weight from getProteinRatio.
     */
    @Override
    public double getMuscleMassScore() {
        return (getProteinRatio() / this.weight) * 100.0d;
    }

    /**
     * Reports only the excess of getMuscleMass over a sex-based share of weight, 20 percent for
     * men and 28 percent for women, and 0 otherwise: a man weighing 70 has a threshold of 14, so a
     * muscle mass of 20 gives 6 and 12 gives 0.
     */
    @Override
    public double getMuscleScore() {
        double muscleScore;
        double standardProtein;
        if (isMale()) {
            standardProtein = this.weight * 0.2d;
        } else {
            standardProtein = this.weight * 0.28d;
        }
        double protein = getMuscleMass();
        if (protein > standardProtein) {
            muscleScore = protein - standardProtein;
        } else {
            muscleScore = 0.0d;
        }
        return muscleScore;
    }

    /**
     * Sex-split regression with the common eight-term shape; getMuscleMassScore expresses it as a
     * percentage of weight.
     */
    @Override
    public double getProteinRatio() {
        if (isMale()) {
            double height = this.height;
            double age = (double) this.age;
            double weight = this.weight;
            return (0.7621d * height) + (0.0146d * age) + (-0.033d * weight) + (-0.1634d * height * height / weight) + (-0.1713d * age * weight / height) + (-0.007d * weight * weight / age) + -64.3308d + (18.2628d * height / weight);
        }
        double height2 = this.height;
        double age2 = (double) this.age;
        double weight2 = this.weight;
        return (0.8047d * height2) + (-0.0217d * age2) + (-0.1947d * weight2) + (-0.1476d * height2 * height2 / weight2) + (-0.1646d * age2 * weight2 / height2) + (-0.024d * weight2 * weight2 / age2) + -56.695d + (13.4531d * height2 / weight2);
    }

    /**
     * Chooses among four regressions by sex and by weight above 100, each adding a height-over-age
     * term and an impedance term; a weight of exactly 100 uses the lighter formula. Impedance is
     * subtracted for men over 100 and women up to 100 and added otherwise, so raising it moves the
     * result in different directions per branch.
     */
    @Override
    public double getMineralRatio() {
        if (isMale()) {
            if (this.weight > 100.0d) {
                double height = this.height;
                double age = (double) this.age;
                double weight = this.weight;
                return (413.0168d - (4.5986d * height) + (2.4216d * age) + (2.8999d * weight) + (2.0026d * height * height / weight) + (-4.4406d * age * weight / height) + (-0.0537d * weight * weight / age) + (-253.0163d * height / weight) + ((2.9252d * height) / age)) - (((double) this.impedance) * 0.0215d);
            }
            double height2 = this.height;
            double age2 = (double) this.age;
            double weight2 = this.weight;
            return (0.613d * height2) + (0.1642d * age2) + (0.1288d * weight2) + (-0.11d * height2 * height2 / weight2) + (-0.6127d * age2 * weight2 / height2) + (-0.0175d * weight2 * weight2 / age2) + -46.3381d + (9.6722d * height2 / weight2) + ((0.1517d * height2) / age2) + (((double) this.impedance) * 0.001d);
        }
        if (this.weight > 100.0d) {
            double height3 = this.height;
            double age3 = (double) this.age;
            double weight3 = this.weight;
            return (13.6694d * height3) + (-33.7343d * age3) + (-13.0099d * weight3) + (-2.1709d * height3 * height3 / weight3) + (44.028d * age3 * weight3 / height3) + (0.0651d * weight3 * weight3 / age3) + 0.0d + (0.0d * height3 / weight3) + ((-26.2435d * height3) / age3) + (((double) this.impedance) * 0.0017d);
        }
        double height4 = this.height;
        double age4 = (double) this.age;
        double weight4 = this.weight;
        return (0.7528d * height4) + (0.3714d * age4) + (0.2286d * weight4) + (-0.1725d * height4 * height4 / weight4) + (-1.1214d * age4 * weight4 / height4) + (-0.0389d * weight4 * weight4 / age4) + -82.7855d + (20.8032d * height4 / weight4) + ((0.9029d * height4) / age4) - (((double) this.impedance) * 0.0008d);
    }

    /**
     * Fixed bounds that ignore sex, height and weight.
     */
    @Override
    public double[] getBmrRangeAdult() {
        return new double[]{0, 54.1d, 66.0d, 99.0d};
    }

    /**
     * Evaluates a quadratic in the clamped BMI for men or a line for women, adds 0.5 so the int
     * cast rounds positive values to nearest, and adds 1 for ages 35 through 55 or 77 and up. A
     * man of 40 at BMI 20 gets about 64.89, then 66.39, then 66, and finally 6.
     */
    @Override
    public int getStatus() {
        double bmi = getClampedBmi();
        double y;

        if (isMale()) {
            y = 0.2943492829799652d +
                    (-0.43206900358200073d * bmi) +
                    (0.183098703622818d * bmi * bmi);
        } else {
            y = -4.886061191558838d +
                    3.5235164165496826d * bmi;
        }

        y = y + 0.5;

        if ((age >= 35 && age <= 55) || age >= 77) {
            y += 1;
        }

        int statusScore = (int) y;

        if (statusScore < 0) {
            statusScore = 0;
        } else if (statusScore > 300) {
            statusScore = 300;
        }
        // After holding the integer to 0 through 300, integer division drops the last digit, so 66
        // and 69 both give 6 and the result lies in 0 to 30.
        return statusScore / 10;
    }

    /**
     * Returns how far getBoneMass falls below the lower standard weight times 0.796 for men or
     * 0.724 for women, as a negative number, and 0 once it reaches that threshold. A man of height
     * 175 has a threshold of about 47.37, so a bone mass of 45 gives about -2.37.
     */
    @Override
    public double getVisceralScore() {
        double lowerWeightStandard = getLowerWeightStandard();
        getUpperWeightStandard();
        double proteinRangeMin = lowerWeightStandard * (isMale() ? 0.796d : 0.724d);
        double boneMass = getBoneMass();
        if (boneMass < proteinRangeMin) {
            return boneMass - proteinRangeMin;
        }
        return 0.0d;
    }

    /**
     * Fixed percentage bounds, independent of the measurement.
     */
    public double[] getProteinRangeRaw() {
        return new double[]{0, 9.0d, 14.0d, 21.0d};
    }

    /**
     * Same sex factors as getWaterRangeRaw, but each bound is divided by current weight and
     * multiplied by 100; a man of height 175 weighing 70 gets about 50.76 and 62.25 percent, and a
     * weight of zero gives infinite bounds.
     */
    public double[] getProteinRange() {
        double lowerWeightStandard = getLowerWeightStandard();
        double upperWeightStandard = getUpperWeightStandard();
        double factor = isMale() ? 0.597d : 0.543d;
        double proteinRangeMin = lowerWeightStandard * factor;
        double proteinRangeMax = upperWeightStandard * factor;
        return new double[]{0, proteinRangeMin / this.weight * 100.0d, proteinRangeMax / this.weight * 100.0d, (proteinRangeMax / this.weight * 100.0d) * 1.5d};
    }

    /**
     * Lean bounds as percentages of weight using 0.796 for men and 0.724 for women; getBodyShape
     * recomputes these same two thresholds to grade getBoneMassRate.
     */
    public double[] getLeanRange() {
        double lowerWeightStandard = getLowerWeightStandard();
        double upperWeightStandard = getUpperWeightStandard();
        double factor = isMale() ? 0.796d : 0.724d;
        double proteinRangeMin = lowerWeightStandard * factor;
        double proteinRangeMax = upperWeightStandard * factor;
        return new double[]{0, (proteinRangeMin / this.weight) * 100.0d, (proteinRangeMax / this.weight) * 100.0d, ((proteinRangeMax / this.weight) * 100.0d) * 1.5d};
    }

    /**
     * Absolute counterpart of getLeanRange with the same factors; its lower bound is the threshold
     * getVisceralScore measures against.
     */
    @Override
    public double[] getVisceralFatRangeRaw() {
        double lowerWeightStandard = getLowerWeightStandard();
        double upperWeightStandard = getUpperWeightStandard();
        double factor = isMale() ? 0.796d : 0.724d;
        double proteinRangeMin = lowerWeightStandard * factor;
        double proteinRangeMax = upperWeightStandard * factor;
        return new double[]{0, proteinRangeMin, proteinRangeMax, proteinRangeMax * 1.5d};
    }

    /**
     * Holds getRawBmi between 4 and 60 with a tolerance of about 1e-6: anything below 4.000001
     * becomes 4 and anything above 60.000001 becomes 60. A NaN raw value fails both comparisons
     * and the final positive check, so it comes back as 0.
     */
    public double getClampedBmi() {
        double bmi = getRawBmi();
        if (bmi - 4.0d < 9.999999974752427E-7d) {
            bmi = 4.0d;
        } else if (bmi - 60.0d > 9.999999974752427E-7d) {
            bmi = 60.0d;
        }
        if (bmi > 0.0d) {
            return bmi;
        }
        return 0.0d;
    }

    /**
     * Looks up a height band in steps of 10, from below 120 to 220 and over, multiplies its index
     * by height squared over 10000 and adds 0.1 for men. Height 175 falls in the 170 band, so 23.8
     * times 3.0625 gives 72.8875, or 72.9875 for a man.
     */
    public final double getUpperWeightStandard() {
        double index;
        if (this.height >= 220.0d) {
            index = 28.0d;
        } else if (this.height >= 210.0d) {
            index = 27.2d;
        } else if (this.height >= 200.0d) {
            index = 26.4d;
        } else if (this.height >= 190.0d) {
            index = 25.6d;
        } else if (this.height >= 180.0d) {
            index = 24.7d;
        } else if (this.height >= 170.0d) {
            index = 23.8d;
        } else if (this.height >= 160.0d) {
            index = 22.8d;
        } else if (this.height >= 150.0d) {
            index = 21.8d;
        } else if (this.height >= 140.0d) {
            index = 20.9d;
        } else if (this.height >= 130.0d) {
            index = 19.9d;
        } else if (this.height >= 120.0d) {
            index = 19.1d;
        } else {
            index = 18.4d;
        }
        double standard = index * this.height * this.height / 10000.0d;
        return isMale() ? standard + 0.1d : standard;
    }

    /**
     * Same banding as getUpperWeightStandard with smaller indices, giving 59.4125 at height 175,
     * or 59.5125 for a man; in every band the lower index stays below the upper one, so the pair
     * forms an ordered interval.
     */
    public final double getLowerWeightStandard() {
        double index;
        if (this.height >= 220.0d) {
            index = 22.9d;
        } else if (this.height >= 210.0d) {
            index = 22.3d;
        } else if (this.height >= 200.0d) {
            index = 21.6d;
        } else if (this.height >= 190.0d) {
            index = 20.9d;
        } else if (this.height >= 180.0d) {
            index = 20.2d;
        } else if (this.height >= 170.0d) {
            index = 19.4d;
        } else if (this.height >= 160.0d) {
            index = 18.7d;
        } else if (this.height >= 150.0d) {
            index = 17.9d;
        } else if (this.height >= 140.0d) {
            index = 17.1d;
        } else if (this.height >= 130.0d) {
            index = 16.3d;
        } else if (this.height >= 120.0d) {
            index = 15.6d;
        } else {
            index = 15.1d;
        }
        double standard = index * this.height * this.height / 10000.0d;
        return isMale() ? standard + 0.1d : standard;
    }

    /**
     * Wraps the two height-banded weight standards in the common four-element range form.
     */
    @Override
    public double[] getBmiWeightRange() {
        double lowerWeightStandard = getLowerWeightStandard();
        double upperWeightStandard = getUpperWeightStandard();
        return new double[]{0, lowerWeightStandard, upperWeightStandard, upperWeightStandard * 1.5d};
    }

    /**
     * Fixed bounds by sex; getBodyShape bands the clamped BMI at these same values, 10 and 20 for
     * men and 18 and 28 for women.
     */
    public double[] getBmiScoreRange() {
        double bmiScoreMin;
        double bmiScoreMax;
        if (isMale()) {
            bmiScoreMin = 10.0d;
            bmiScoreMax = 20.0d;
        } else {
            bmiScoreMin = 18.0d;
            bmiScoreMax = 28.0d;
        }
        return new double[]{0, bmiScoreMin, bmiScoreMax, bmiScoreMax * 1.5d};
    }

    /**
     * Uses getBmi rather than the raw or clamped value, with strict greater-than thresholds
     * checked from the top down, so a BMI of exactly 30 is MILD; men and women differ only in the
     * top cut, 40 versus 42.
     */
    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        double bmi = getBmi();
        if (isMale()) {
            if (bmi > 40.0d) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
            }
            if (bmi > 30.0d) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
            }
            if (bmi > 23.5d) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
            }
            if (bmi > 17.5d) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
            }
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        } else if (bmi > 42.0d) {
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        } else {
            if (bmi > 30.0d) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
            }
            if (bmi > 23.5d) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
            }
            if (bmi > 17.5d) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
            }
            return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        }
    }

    /**
     * Buckets getBmi by inclusive upper bounds checked from the lowest up, so exactly 18.5 is
     * MALNUTRITION and exactly 24 is NORMAL; a NaN value fails every test and lands in the last
     * bucket.
     */
    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double bmi = getBmi();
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
     * Fixed bounds matching the NORMAL band of getNutritionState, 18.5 to 24.
     */
    public double[] getBmiRange() {
        return new double[]{0.0d, 18.5d, 24.0d, 24.0d * 1.5d};
    }

    /**
     * Fixed bounds chosen by sex only.
     */
    @Override
    public double[] getBmiRangeRaw() {
        double bmiRangeMin;
        double bmiRangeMax;
        if (isMale()) {
            bmiRangeMin = 7.0d;
            bmiRangeMax = 15.0d;
        } else {
            bmiRangeMin = 11.0d;
            bmiRangeMax = 17.0d;
        }
        return new double[]{0, bmiRangeMin, bmiRangeMax, bmiRangeMax * 1.5d};
    }

    /**
     * Computes a sex-split regression in height and weight with log, inverse and cubic weight
     * terms, then adds impedance over 1000 and the distance of age from 30 over 100, so an age of
     * 45 adds 0.15 and an impedance of 500 adds 0.5. A weight of zero or below makes Math.log
     * return negative infinity or NaN, so the result is not finite.
     */
    public final double getRawBmi() {
        double rawBmi;
        if (isMale()) {
            double height = this.height;
            double weight = this.weight;
            double partial = -0.498390119124715d * height + -689.2084347d + -7.89924635802088d * weight
                    + 0.945125695686575d * weight * weight / height + 28501.6938287363d * weight / height / height
                    + -2.3189284183297d * weight * weight * weight / 100000.0d + height * 0.0188763959463404d * weight
                    + Math.log(weight) * 239.168185117735d;
            rawBmi = partial + 403.299818139663d * height / weight / weight + -2.46477311167064d * height * height * weight / 100000.0d
                    + 0.0113235553128364d * weight * weight + this.impedance / 1000.0d + Math.abs(this.age - 30.0d) / 100.0d;
        } else {
            double height2 = this.height;
            double weight2 = this.weight;
            double partial2 = -0.300571245494834d * height2 + -459.680795817939d + -5.27480670158172d * weight2
                    + 0.563000856524543d * weight2 * weight2 / height2 + 28119.7182378661d * weight2 / height2 / height2
                    + -1.29308729473524d * weight2 * weight2 * weight2 / 100000.0d + height2 * 0.0123627859962689d * weight2
                    + Math.log(weight2) * 157.906925674619d;
            rawBmi = partial2 + 241.251099037496d * height2 / weight2 / weight2 + -1.57557932881544d * height2 * height2 * weight2 / 100000.0d
                    + 0.00711939496190164d * weight2 * weight2 + this.impedance / 1000.0d + Math.abs(this.age - 30.0d) / 100.0d;
        }
        return rawBmi;
    }

    /**
     * Linear in age, height and weight with a sex-specific constant, minus weight times a sex
     * divisor over height squared, truncated toward zero by the cast. A man aged 30, height 175,
     * weight 70 gives about 1650.06 minus 0.85, returned as 1649.
     */
    @Override
    public int getBodyType() {
        boolean male = isMale();
        double ageFactor = this.age * 4.9984d;
        double result;
        double divisor;
        if (male) {
            result = 6.726d - ageFactor + 6.2422d * this.height + 10.0129d * this.weight;
            divisor = 370.0371d;
        } else {
            result = -159.2842d - ageFactor + 6.2422d * this.height + 10.0129d * this.weight;
            divisor = 403.6723d;
        }
        return (int) (result - this.weight * divisor / this.height / this.height);
    }

    /**
     * Adjusts age by clamped BMI: at or below 18 within 1e-6 it adds 0.4 times BMI minus 7.101,
     * above 20 it adds half the BMI minus 10, and in between nothing. Adding 0.5 before the cast
     * rounds positive sums to nearest, and the result is held to 5 through 99. At age 30, BMI 25
     * gives 33, BMI 19 gives 30 and BMI 16 gives 29.
     */
    @Override
    public int getBodyAge() {
        int adjustedBodyAge;
        double bmi = getClampedBmi();
        double adjustment = 0.0d;
        if (bmi - 18.0d < 9.999999974752427E-7d) {
            adjustment = (bmi * 0.4000000059604645d) - 7.10099983215332d;
        } else if (bmi - 20.0d > 9.999999974752427E-7d) {
            adjustment = (bmi * 0.5d) - 10.0d;
        }
        int tmp = (int) (adjustment + ((float) this.age + 0.5f));
        if (tmp < 5) {
            adjustedBodyAge = 5;
        } else if (tmp > 99) {
            adjustedBodyAge = 99;
        } else {
            adjustedBodyAge = tmp;
        }
        return adjustedBodyAge;
    }

    /**
     * Sex-split regression with the common eight-term shape; results below 10 become 10 and
     * results above 100 become 99, then the value is rounded up, so 99.2 gives 100 while 100.5
     * gives 99.
     */
    @Override
    public int getBodyAgeValue() {
        double bodyAge;
        if (isMale()) {
            double height = this.height;
            double age = (double) this.age;
            double weight = this.weight;
            bodyAge = (1.3266d * height) + (0.0045d * age) + (-0.3181d * weight) + (-0.2659d * height * height / weight) + (-0.1536d * age * weight / height) + (-0.0374d * weight * weight / age) + -167.578d + (64.7653d * height / weight);
        } else {
            double height2 = this.height;
            double age2 = (double) this.age;
            double weight2 = this.weight;
            bodyAge = (3.164d * height2) + (0.5228d * age2) + (0.4896d * weight2) + (-0.9829d * height2 * height2 / weight2) + (-2.3712d * age2 * weight2 / height2) + (-0.1629d * weight2 * weight2 / age2) + -468.02d + (168.602d * height2 / weight2);
        }
        if (bodyAge < 10.0d) {
            bodyAge = 10.0d;
        } else if (bodyAge > 100.0d) {
            bodyAge = 99.0d;
        }
        return (int) Math.ceil(bodyAge);
    }

    /**
     * Weight minus getMuscleMass.
     */
    @Override
    public double getBodyAgeScore() {
        return this.weight - getMuscleMass();
    }

    /**
     * Grades two measures from 1 to 3 and maps the pair onto a three-by-three grid of shapes. The
     * first bands the clamped BMI at 10 and 20 for men or 18 and 28 for women, each bound
     * inclusive. The second compares getBoneMassRate with the getLeanRange percentages: at or
     * above the upper one gives 3, strictly above the lower one gives 2, otherwise 1. Grades 2 and
     * 3 give ATHLETIC, and 3 and 1 give HIDDEN_FAT.
     */
    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        int protein1;
        int index1;
        double bmi = getClampedBmi();
        double index = getBoneMassRate();
        if (isMale()) {
            if (bmi >= 20.0d) {
                index1 = 3;
            } else if (bmi >= 10.0d) {
                index1 = 2;
            } else {
                index1 = 1;
            }
        } else {
            if (bmi >= 28.0d) {
                index1 = 3;
            } else if (bmi >= 18.0d) {
                index1 = 2;
            } else {
                index1 = 1;
            }
        }

        double proteinRangeMin = getLowerWeightStandard();
        double upperWeightStandard = getUpperWeightStandard();
        if (isMale()) {
            if (index >= ((0.796d * upperWeightStandard) / this.weight) * 100.0d) {
                protein1 = 3;
            } else if (index > ((0.796d * proteinRangeMin) / this.weight) * 100.0d) {
                protein1 = 2;
            } else {
                protein1 = 1;
            }
        } else {
            if (index >= ((0.724d * upperWeightStandard) / this.weight) * 100.0d) {
                protein1 = 3;
            } else if (index > ((0.724d * proteinRangeMin) / this.weight) * 100.0d) {
                protein1 = 2;
            } else {
                protein1 = 1;
            }
        }
        if (index1 == 1 && protein1 == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
        }
        if (index1 == 1 && protein1 == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
        }
        if (index1 == 1 && protein1 == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        }
        if (index1 == 2 && protein1 == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
        }
        if (index1 == 2 && protein1 == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
        }
        if (index1 == 2 && protein1 == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        }
        if (index1 == 3 && protein1 == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        }
        if (index1 == 3 && protein1 == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
        }
        if (index1 == 3 && protein1 == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
        }
        return ScaleInfo.BodyShape.VT_BODY_SHAPE_INVALID;
    }
}
