/*
 * Estimates body-composition figures and reference ranges from inherited height, weight, age,
 * impedance and gender inputs, using fixed regression formulas, sex-specific branches chosen by
 * isMale(), and an extra correction when isAdultGroup() holds. getBmi() returns BMI and also
 * refreshes four cached ratio terms that most regression methods read. After the inputs change,
 * getBmi() has to run before getFatMass(), getBoneMass(), getVisceralFat(), getBoneMassFactor(),
 * getStatus() or getBodyScore(); otherwise those read stale terms, or zeros if getBmi() never ran.
 * Derived metrics chain from there: fat mass feeds muscle weight, protein, water, body age and
 * body shape, and muscle weight is compared with height-band reference weights. Most scalar
 * results are clamped to fixed bounds, and most range methods return an array that starts at 0 and
 * ends at 1.5 times its upper limit.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;

public class BodyComposition2 extends ScaleCalculator {
    /**
     * Created lazily by getInstance() and then reused, so every caller of getInstance() shares one
     * set of cached ratio terms.
     */
    public static BodyComposition2 instance8;
    /**
     * Margin for the comparisons below: a test such as x - 5.0 < tolerance also catches 5.0000005,
     * and x - 70.0 > -tolerance catches 69.9999995, so values a hair inside a bound still snap to
     * it.
     */
    public float tolerance = 1e-6f;
    // Derived terms cached by getBmi() and reused by the regression formulas
    public double heightOverWeight;
    public double heightSquaredOverWeight;
    public double ageWeightOverHeight;
    public double weightSquaredOverAge;

    public static BodyComposition2 getInstance() {
        if (instance8 == null) {
            instance8 = new BodyComposition2();
        }
        return instance8;
    }

    /**
     * Band edges starting at 0; getNutritionState() uses the same 18.5, 24 and 28 cut points.
     */
    public double[] getBmiRange() {
        return new double[]{0.0, 18.5, 24.0, 28.0, 42.0};
    }

    /**
     * The last value is 1.5 times the 30 edge.
     */
    public double[] getBmiRangeAlt() {
        return new double[]{0.0, 18.5, 25.0, 30.0, 45.0};
    }

    @Override
    public double getBmi() {
        // Each call refreshes all four cached terms from the current inputs before returning BMI;
        // the regression methods read these fields directly, so this call must come first after
        // the inputs change.
        heightOverWeight = height / weight;
        heightSquaredOverWeight = (height * height) / weight;
        ageWeightOverHeight = (age * weight) / height;
        weightSquaredOverAge = (weight * weight) / age;
        // Height is in centimetres (getBmiScore() divides it by 100 for metres), hence the 10000
        // factor: 70 kg at 175 cm gives 700000 / 30625 ≈ 22.86.
        return weight * 10000.0 / (height * height);
    }

    @Override
    public double getFatMass() {
        double fatMass;
        if (isMale()) {
            // Linear regression over the inputs and the cached terms; the male branch never calls
            // getBmi(), so the terms must already be current from an earlier call.
            fatMass = age * -0.0215000007301569 + 132.77499389648438 + height * -0.9190000295639038 + weight * 0.49070000648498535 + heightOverWeight * -29.01099967956543 + heightSquaredOverWeight * 0.1784999966621399 + ageWeightOverHeight * 0.3840999901294708 + weightSquaredOverAge * 0.01730000041425228;
        } else {
            fatMass = age * 0.0071000000461936 + 251.07400512695312 + height * -1.712399959564209 + weight * 0.5210999846458435 + heightOverWeight * -63.89699935913086 + heightSquaredOverWeight * 0.41780000925064087 + ageWeightOverHeight * 0.5978999733924866 + weightSquaredOverAge * 0.06080000102519989;
            // Quadratic in BMI; each getBmi() call here recomputes the cached terms, but the
            // female regression above has already read them.
            float coefficient = (float) (1.8680000305175781 - getBmi() * 0.400299996137619 + getBmi() * 0.02167000062763691 * getBmi());
            // Applied only when BMI is 16 or less (within tolerance); above that the regression
            // result is kept.
            if (!(getBmi() - 16.0 > tolerance)) {
                fatMass *= coefficient;
            }
        }

        if (isAdultGroup()) {
            // Applied only when it is 1 or below, so it can only shrink fat mass: 175 cm and 70 kg
            // give 1.145 - 0.204 - 0.142 ≈ 0.799.
            float adultCoefficient = (float) (1.1449999809265137 - height * 0.001167000038549304 - weight * 0.0020310000982135534);
            if (!(adultCoefficient - 1.0 > tolerance)) {
                fatMass *= adultCoefficient;
            }
        }

        // Clamps the result to 5 through 70.
        if (fatMass - 5.0 < tolerance) {
            fatMass = 5.0;
        } else if (fatMass - 70.0 > -tolerance) {
            fatMass = 70.0;
        }

        return fatMass;
    }

    @Override
    public double getBoneMass() {
        double boneMass;
        if (isMale()) {
            // Regression including impedance and an extra height/age term.
            boneMass = 0.16419999301433563 * age + -46.33810043334961 + 0.6129999756813049 * height + 0.12880000472068787 * weight + impedance * 0.0010000000474974513 + height * 0.1517000049352646 / age + heightOverWeight * 9.672200202941895 + heightSquaredOverWeight * -0.10999999940395355 + ageWeightOverHeight * -0.6126999855041504 + weightSquaredOverAge * -0.017500000074505806;

            double coefficient = (float) (0.042089998722076416 * weight + 0.04091000184416771 - 0.00045449999743141234 * weight * weight);
            // Above 40 kg (50 kg for women) the weight quadratic is replaced by 1, so the curve
            // only affects lighter users.
            if (weight - 40.0 > tolerance) {
                coefficient = 1.0;
            }
            boneMass *= coefficient;
        } else {
            boneMass = 0.37139999866485596 * age + -82.7854995727539 + 0.7527999877929688 * height + 0.22859999537467957 * weight + impedance * -0.0007999999797903001 + height * 0.902899980545044 / age + heightOverWeight * 20.803199768066406 + heightSquaredOverWeight * -0.17249999940395355 + ageWeightOverHeight * -1.121399998664856 + weightSquaredOverAge * -0.03889999911189079;

            double coefficient = (float) (0.06724999845027924 * weight + -0.7975000143051147 - 0.0006249999860301614 * weight * weight);
            if (weight - 50.0 > tolerance) {
                coefficient = 1.0;
            }
            boneMass *= coefficient;
        }

        if (isAdultGroup()) {
            // Adult correction that can only enlarge the estimate: values below 1, or any weight
            // of 30 or less, fall back to 1.
            double adultCoefficient = (float) (1.3609999418258667 - 0.00318100000731647 * height + 0.011339999735355377 * weight - 1.3459999561309814 * weight / height);
            if ((adultCoefficient - 1.0 < -tolerance) || (weight - 30.0 < tolerance)) {
                adultCoefficient = 1.0;
            }
            boneMass *= adultCoefficient;
        }

        // Turns the estimate into a percentage of body weight, rounded through float, then clamps
        // it to 20 through 85; getBoneMassRatio() converts it back to a mass.
        boneMass = (float) (boneMass * 100.0 / weight);
        if (boneMass - 20.0 < tolerance) {
            boneMass = 20.0;
        } else if (boneMass - 85.0 > -tolerance) {
            boneMass = 85.0;
        }

        return boneMass;
    }

    @Override
    public double getVisceralFat() {
        float visceralFat;
        if (isMale()) {
            // Separate float regressions for each sex over the inputs and cached terms.
            visceralFat = (float) (age * 0.012199999764561653 + -1.2267999649047852 + height * 0.01899999938905239 + weight * 0.03460000082850456 + heightOverWeight * -0.12200000137090683 + heightSquaredOverWeight * -0.0006000000284984708 + ageWeightOverHeight * -0.047600001096725464 + weightSquaredOverAge * -0.0010999999940395355);
        } else {
            visceralFat = (float) (age * -0.003000000026077032 + -3.234499931335449 + height * 0.06440000236034393 + weight * -0.020500000566244125 + heightOverWeight * 0.8513000011444092 + heightSquaredOverWeight * -0.010999999940395355 + ageWeightOverHeight * -0.020899999886751175 + weightSquaredOverAge * -0.0038999998942017555);
        }

        if (isAdultGroup()) {
            // Adult results are raised by 10% before clamping.
            visceralFat *= 1.1F;
        }

        // Clamped to 1 through 4; between those, the float value is returned unrounded.
        if (visceralFat - 1.0F < tolerance) {
            return 1.0;
        } else if (visceralFat - 4.0F > -tolerance) {
            return 4.0;
        }

        return visceralFat;
    }

    @Override
    public double[] getFatRangeAlt() {
        // Bounds as weight fractions: 70 kg gives 0, 37.87, 46.2 and 69.3, the last being 1.5
        // times the 0.66 bound.
        return new double[]{0.0, weight * 0.541, weight * 0.66, weight * 0.66 * 1.5};
    }

    public double[] getLeanRange() {
        // One-decimal copy of getVisceralFatRangeRaw().
        return roundRange(getVisceralFatRangeRaw());
    }

    public double getMuscleWeight() {
        // Subtracts the clamped fat mass (5 to 70) and visceral figure (1 to 4) from weight;
        // getProteinRatio(), getBoneMassRate(), getVisceralScore() and getBodyShape() build on
        // this value.
        return weight - getFatMass() - getVisceralFat();
    }

    @Override
    public double getProteinRatio() {
        // Fixed share of muscle weight; getProteinRate() expresses it against body weight.
        return 0.71 * getMuscleWeight();
    }

    public double getProteinRate() {
        // Percentage of weight: a protein ratio of 35 at 70 kg gives 50.
        return getProteinRatio() / weight * 100.0;
    }

    public double[] getProteinRange() {
        // One-decimal copy of getWaterRangeRaw().
        return roundRange(getWaterRangeRaw());
    }

    @Override
    public double getBodyAgeScore() {
        return weight - getFatMass();
    }

    @Override
    public double getMuscleScore() {
        // Fat above 20% of weight for men or 28% for women counts as excess: a 70 kg man with fat
        // mass 18 has a limit of 14 and scores 4; at or below the limit the score is 0.
        double muscleLimit = weight * (isMale() ? 0.2 : 0.28);
        double fatWeight = getFatMass();
        return fatWeight > muscleLimit ? fatWeight - muscleLimit : 0.0;
    }

    @Override
    public double getVisceralScore() {
        // Reference weight from the lower height table (plus 0.1 for men), scaled by the same
        // 0.796 or 0.724 factor used by getVisceralFatRangeRaw().
        double boneCoefficientFemale = getBoneMassCoefficientFemale();
        getBoneMassCoefficientMale();

        boneCoefficientFemale *= isMale() ? 0.796 : 0.724;

        double muscleWeight = getMuscleWeight();
        // Negative shortfall when muscle weight is under the reference, otherwise 0, so the result
        // is never positive.
        return muscleWeight < boneCoefficientFemale ? muscleWeight - boneCoefficientFemale : 0.0;
    }

    @Override
    public double getSubcutaneousFat() {
        double weightDiff;
        // Compares weight with a 90% to 110% band around getBmiScore(): at 175 cm, non-adult, the
        // score is 3.0625 × 21.25 ≈ 65.08, so the band is about 58.57 to 71.59; 70 kg returns 0,
        // 75 kg about 3.41 and 55 kg about -3.57.
        if (weight - getBmiScore() * 1.100000023841858 > tolerance) {
            weightDiff = weight - getBmiScore() * 1.100000023841858;
        } else if (weight - getBmiScore() * 0.8999999761581421 < -tolerance) {
            weightDiff = weight - getBmiScore() * 0.8999999761581421;
        } else {
            weightDiff = 0.0;
        }

        return weightDiff;
    }

    @Override
    public double getWaterScore() {
        double fatMass = getFatMass();
        if (fatMass == -1.0) {
            return -1.0;
        }

        // Share of fat mass by sex, reduced by a further 20% for adults, with a floor of 3.
        double waterScore = fatMass * (isMale() ? 0.72 : 0.6);
        if (isAdultGroup()) {
            waterScore *= 0.800000011920929;
        }

        return waterScore - 3.0 < tolerance ? 3.0 : waterScore;
    }

    @Override
    public double[] getWaterRange() {
        double lowerWater;
        double upperWater;
        if (isMale()) {
            lowerWater = 10.0;
            upperWater = 20.0;
        } else {
            lowerWater = 18.0;
            upperWater = 28.0;
        }

        // Fixed bounds by sex; the top entry is 1.5 times the upper bound, 30 for men and 42 for
        // women.
        return new double[]{0.0, lowerWater, upperWater, 1.5 * upperWater};
    }

    @Override
    public double getMineralRatio() {
        // Converts the percentage from getBoneMassFactor() (5 to 32) into a mass: 20 at 70 kg
        // gives 14.
        return getBoneMassFactor() * weight / 100.0;
    }

    @Override
    public double[] getMuscleRange() {
        // Three entries rather than four: a 70 kg man gives 0, 3.15 and 4.725.
        double muscleMax = weight * (isMale() ? 0.045 : 0.044);
        return new double[]{0.0, muscleMax, muscleMax * 1.5};
    }

    @Override
    public double[] getMuscleRangeRaw() {
        // 70 kg gives 0, 9.8, 11.9 and 17.85.
        return new double[]{0.0, weight * 0.14, weight * 0.17, weight * 0.17 * 1.5};
    }

    @Override
    public double[] getBodyFatRange() {
        double lowerFat;
        double upperFat;
        if (isMale()) {
            // Bounds are weight fractions: 10-20% for men and 18-28% for women.
            lowerFat = 0.1 * weight;
            upperFat = 0.2 * weight;
        } else {
            lowerFat = 0.18 * weight;
            upperFat = 0.28 * weight;
        }

        return new double[]{0.0, lowerFat, upperFat, upperFat * 1.5};
    }

    @Override
    public int getBodyAge() {
        // Both threshold tables hold the same 30 values, and each offset table has 31 entries.
        // When fat mass passes every threshold, the search ends at index 30, which is still a
        // valid offset index.
        int[] bodyAgeFemaleMassValues = {0x00000003, 0x00000006, 0x00000009, 0x0000000b, 0x0000000d, 0x0000000f, 0x00000010, 0x00000011, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 33, 35, 37, 39, 41, 44, 47, 50};
        int[] bodyAgeFemaleOffsetValues = {13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 16};
        int[] bodyAgeMaleMassValues = {0x00000003, 0x00000006, 0x00000009, 0x0000000b, 0x0000000d, 0x0000000f, 0x00000010, 0x00000011, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 33, 35, 37, 39, 41, 44, 47, 50};
        int[] bodyAgeMaleOffsetValues = {12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 17};

        double fatMass = getFatMass();

        double bodyAgeCalc;
        int index;
        double offset;
        if (!isMale()) {
            index = 0;
            // Stops at the first threshold that fat mass is below; a fat mass of 50 or more runs
            // past all 30 and ends at index 30.
            while ((index < 30) && !(fatMass < bodyAgeFemaleMassValues[index])) {
                index++;
            }

            offset = age;
            // From index 13 the offset is added to age; below it the offset is subtracted, and 10
            // is used when that would go negative. A woman aged 40 with fat mass 60 gets 40 + 16 =
            // 56.
            if (index >= 13) {
                bodyAgeCalc = offset + bodyAgeFemaleOffsetValues[index];
            } else if (offset < bodyAgeFemaleOffsetValues[index]) {
                bodyAgeCalc = 10.0;
            } else {
                bodyAgeCalc = offset - bodyAgeFemaleOffsetValues[index];
            }
        } else {
            index = 0;
            while ((index < 30) && !(fatMass < bodyAgeMaleMassValues[index])) {
                index++;
            }

            offset = age;
            // Same lookup with the male offsets; a fat mass of 50 or more adds 17.
            if (index >= 13) {
                bodyAgeCalc = offset + bodyAgeMaleOffsetValues[index];
            } else if (offset < bodyAgeMaleOffsetValues[index]) {
                bodyAgeCalc = 10.0;
            } else {
                bodyAgeCalc = offset - bodyAgeMaleOffsetValues[index];
            }
        }

        if (isAdultGroup()) {
            bodyAgeCalc -= 2.0;
        }

        // Ages above 80 are pulled halfway back toward it, so 90 becomes 85; the result is then
        // held to 10 through 99 and truncated.
        double adjustedAge = bodyAgeCalc - 80.0;
        if (adjustedAge > tolerance) {
            bodyAgeCalc -= adjustedAge / 2.0;
        }

        if (bodyAgeCalc < 10.0) {
            bodyAgeCalc = 10.0;
        }

        return (int) (bodyAgeCalc > 99.0 ? 99.0 : bodyAgeCalc);
    }

    @Override
    public double getBoneMassRate() {
        // Muscle weight as a percentage of body weight; getBodyShape() compares it with
        // height-based references.
        return getMuscleWeight() / weight * 100.0;
    }

    @Override
    public double getBmiScore() {
        // Half of 42.5, or 43.5 for adults, gives 21.25 or 21.75 times height in metres squared,
        // the reference weight used by getSubcutaneousFat().
        double heightMeters = height / 100.0;
        double adultFactor = isAdultGroup() ? 1.0 : 0.0;
        return heightMeters * heightMeters * (adultFactor + 42.5) * 0.5;
    }

    @Override
    public double[] getBmiWeightRange() {
        double heightMeters = height / 100.0;
        double adultFactor = isAdultGroup() ? 1.0 : 0.0;
        double heightSquared = heightMeters * heightMeters;
        // Weight bounds for BMI 18.5 and 24 (25 for adults): 1.75 m gives 56.66, 73.5 and 110.25.
        double lowerLimit = 18.5 * heightSquared;
        double upperLimit = heightSquared * (adultFactor + 24.0);

        return new double[]{0.0, lowerLimit, upperLimit, 1.5 * upperLimit};
    }

    @Override
    public double getBoneMassFactor() {
        double calculatedFactor;
        if (isMale()) {
            // The male regression is scaled by a weight quadratic only up to 50 kg; the female
            // branch uses its own quadratic up to 30 kg.
            calculatedFactor = (float) (age * 0.012000000104308128 + -19.845800399780273 + height * 0.22619999945163727 + 9.999999747378752e-05 * weight + heightOverWeight * 5.639800071716309 + heightSquaredOverWeight * -0.049300000071525574 + ageWeightOverHeight * -0.07349999994039536 + weightSquaredOverAge * -0.002099999925121665);

            float limitCoefficient = (float) (0.06564000248908997 * weight + -0.6499999761581421 - 0.0006544999778270721 * weight * weight);
            if (weight - 50.0 > tolerance) {
                limitCoefficient = 1.0F;
            }
            calculatedFactor *= limitCoefficient;
        } else {
            calculatedFactor = (float) (age * -0.004900000058114529 + -19.208999633789062 + height * 0.24729999899864197 + -0.050599999725818634 * weight + heightOverWeight * 4.349400043487549 + heightSquaredOverWeight * -0.04610000178217888 + ageWeightOverHeight * -0.0625 + weightSquaredOverAge * -0.008100000210106373);

            float limitCoefficient = (float) (0.12999999523162842 * weight + -1.100000023841858 - 0.0020000000949949026 * weight * weight);
            if (weight - 30.0 > tolerance) {
                limitCoefficient = 1.0F;
            }
            calculatedFactor *= limitCoefficient;
        }

        // Extra corrections for gender codes 2 and 3 only, each floored at 1 so they can only
        // raise the figure; other codes skip this step, and isAdultGroup() plays no part here.
        if (gender == 2) {
            float genderCoefficient = (float) (1.1430000066757202 - 0.0016759999562054873 * height + 0.00533499987795949 * weight - weight * 0.40849998593330383 / height);
            if (genderCoefficient - 1.0 < -tolerance) {
                genderCoefficient = 1.0F;
            }
            calculatedFactor *= genderCoefficient;
        } else if (gender == 3) {
            float genderCoefficient = (float) (1.3559999465942383 - 0.004188999999314547 * height + 0.013340000063180923 * weight - weight * 1.0210000276565552 / height);
            if (genderCoefficient - 1.0 < -tolerance) {
                genderCoefficient = 1.0F;
            }
            calculatedFactor *= genderCoefficient;
        }

        // Percentage of weight, clamped to 5 through 32.
        calculatedFactor = (float) (calculatedFactor * 100.0 / weight);
        if (calculatedFactor - 5.0 < tolerance) {
            calculatedFactor = 5.0F;
        } else if (calculatedFactor - 32.0 > -tolerance) {
            calculatedFactor = 32.0F;
        }

        return calculatedFactor;
    }

    @Override
    public double[] getBmrRange() {
        int baseBmr;
        if (isMale()) {
            // Age bands with tolerance: up to 18 inclusive, then under 30, under 50, under 70, and
            // 70 or older; each band gets a fixed base value.
            if (age - 18.0 < tolerance) {
                baseBmr = 1620;
            } else if (age - 30.0 < -tolerance) {
                baseBmr = 1560;
            } else if (age - 50.0 < -tolerance) {
                baseBmr = 1561;
            } else if (age - 70.0 < -tolerance) {
                baseBmr = 1501;
            } else {
                baseBmr = 1398;
            }
        } else {
            if (age - 18.0 < tolerance) {
                baseBmr = 1265;
            } else if (age - 30.0 < -tolerance) {
                baseBmr = 1298;
            } else if (age - 50.0 < -tolerance) {
                baseBmr = 1302;
            } else if (age - 70.0 < -tolerance) {
                baseBmr = 1242;
            } else {
                baseBmr = 1035;
            }
        }

        if (isAdultGroup()) {
            // Applied only when it is above 1 and weight exceeds 30; otherwise it is 1.
            double correctionFactor = 1.097000002861023 - 0.0004710000066552311 * height + 0.0015940000303089619 * weight - 0.15940000116825104 * weight / height;
            if (correctionFactor - 1.0 < tolerance || weight - 30.0 < tolerance) {
                correctionFactor = 1.0;
            }
            // Casting to short drops the fraction before the value is stored back as an int.
            baseBmr = (short) (baseBmr * correctionFactor);
        }

        // Three entries: 0, the base and 1.5 times the base.
        return new double[]{0.0, baseBmr, 1.5 * baseBmr};
    }

    @Override
    public double[] getBmrRangeAdult() {
        // Fixed bounds; 99 is 1.5 times 66.
        return new double[]{0.0, 54.1, 66.0, 99.0};
    }

    @Override
    public double[] getBmiRangeRaw() {
        double minBmi;
        double maxBmi;
        if (isMale()) {
            minBmi = 7.0;
            maxBmi = 15.0;
        } else {
            minBmi = 11.0;
            maxBmi = 17.0;
        }

        if (isAdultGroup()) {
            // Adults get both bounds cut by 20%, so a man's 7 to 15 becomes 5.6 to 12.
            minBmi *= 0.800000011920929;
            maxBmi *= 0.800000011920929;
        }

        return new double[]{0.0, minBmi, maxBmi, maxBmi * 1.5};
    }

    public double[] getProteinRangeRaw() {
        // Fixed bounds; 21 is 1.5 times 14.
        return new double[]{0.0, 10.0, 14.0, 21.0};
    }

    @Override
    public double[] getVisceralFatRangeRaw() {
        // Same weight bounds as getBmiWeightRange(), scaled by 0.796 for men or 0.724 for women;
        // the same factors appear in getVisceralScore() and getBodyShape().
        double heightMeters = height / 100.0;
        double adultFactor = isAdultGroup() ? 1.0 : 0.0;
        double upperBound = 24.0;
        double lowerBound = 18.5;
        double heightSquared = heightMeters * heightMeters;
        double lowerLimit = lowerBound * heightSquared;
        double upperLimit = heightSquared * (adultFactor + upperBound);
        double factor = isMale() ? 0.796 : 0.724;
        lowerLimit *= factor;
        upperLimit *= factor;

        return new double[]{0.0, lowerLimit, upperLimit, 1.5 * upperLimit};
    }

    @Override
    public double[] getWaterRangeRaw() {
        double heightMeters = height / 100.0;
        double adultFactor = isAdultGroup() ? 1.0 : 0.0;
        double heightSquared = heightMeters * heightMeters;
        double lowerLimit = 18.5 * heightSquared;
        double upperLimit = heightSquared * (adultFactor + 24.0);
        // Same BMI-based weight bounds scaled by 0.597 or 0.543; a man of 1.75 m gets roughly
        // 33.82 and 43.88.
        double factor = isMale() ? 0.597000002861023 : 0.543;
        lowerLimit *= factor;
        upperLimit *= factor;

        return new double[]{0.0, lowerLimit, upperLimit, 1.5 * upperLimit};
    }

    @Override
    public int getStatus() {
        double statusValue;
        float defaultValue;
        if (isMale()) {
            // The regression reads the cached terms before getBmi() is called in this branch, so
            // they come from whichever getBmi() call ran last.
            statusValue = (age * 0.163100004196167 + 250.72860717773438 + height * -1.2975000143051147 + weight * 0.01140000019222498 + heightOverWeight * -85.59839630126953 + heightSquaredOverWeight * 0.44359999895095825 + ageWeightOverHeight * -0.30070000886917114 + weightSquaredOverAge * 0.008200000040233135);

            // BMI quadratic applied only when BMI is 19 or below; above that the multiplier is 1.
            defaultValue = (float) (0.003073000116273761 - getBmi() * 0.05505000054836273 + getBmi() * 0.0056870002299547195 * getBmi());
            if (getBmi() - 19.0 > tolerance) {
                defaultValue = 1.0F;
            }
        } else {
            statusValue = (age * -0.4336000084877014 + 158.67930603027344 + height * -0.9336000084877014 + weight * 0.4262999892234802 + heightOverWeight * -45.243499755859375 + heightSquaredOverWeight * 0.26499998569488525 + ageWeightOverHeight * 0.7336000204086304 + weightSquaredOverAge * -0.07859999686479568);

            defaultValue = (float) (0.003073000116273761 - getBmi() * 0.05505000054836273 + getBmi() * 0.0056870002299547195 * getBmi());
            if (getBmi() - 19.0 > tolerance) {
                defaultValue = 1.0F;
            }
        }

        double finalValue = statusValue * defaultValue;

        if (isAdultGroup()) {
            // Capped at 1, so it can only lower the value; the result is then clamped to 1 through
            // 45 and truncated.
            float adultFactor = (float) (1.1449999809265137 - height * 0.001167000038549304 - weight * 0.0020310000982135534);
            if (adultFactor - 1.0 > tolerance) {
                adultFactor = 1.0F;
            }
            finalValue *= adultFactor;
        }

        if (finalValue - 1.0 < tolerance) {
            finalValue = 1.0;
        } else if (finalValue - 45.0 > -tolerance) {
            finalValue = 45.0;
        }

        return (int) finalValue;
    }

    public double getBodyScore() {
        double bodyScore;
        if (isMale()) {
            bodyScore = age * 0.0045 + -167.578 + height * 1.3266 + weight * -0.3181 + heightOverWeight * 64.7653 + heightSquaredOverWeight * -0.2659 + ageWeightOverHeight * -0.1536 + weightSquaredOverAge * -0.0374;
        } else {
            bodyScore = age * 0.5228 + -468.02 + height * 3.164 + weight * 0.4896 + heightOverWeight * 168.602 + heightSquaredOverWeight * -0.9829 + ageWeightOverHeight * -2.3712 + weightSquaredOverAge * -0.1629;
        }

        if (isAdultGroup()) {
            // Unlike the cap in getStatus(), this factor is floored at 1 and so can only raise the
            // score.
            double adultFactor = height * 0.001167 + 0.8550000190734863 + weight * 0.002031;
            bodyScore *= adultFactor - 1.0 < -tolerance ? 1.0 : adultFactor;
        }

        if (bodyScore - 45.0 < tolerance) {
            bodyScore = 45.0;
        } else if (bodyScore - 100.0 > -tolerance) {
            bodyScore = 100.0;
        }

        // Adding 0.5 before the cast rounds half up for these positive values; the int is returned
        // widened to double.
        return (int) (bodyScore + 0.5);
    }

    @Override
    public int getBodyType() {
        double bodyType;
        if (isMale()) {
            // Linear in age, height and weight, with a weight/height² term; the sexes differ only
            // in the intercept and that term's coefficient.
            bodyType = (6.7260 - 4.9984 * age + (6.2422 * height) + (10.0129 * weight) - 370.0371 * weight / height / height);
        } else {
            bodyType = (-159.2842 - 4.9984 * age + (6.2422 * height) + (10.0129 * weight) - 403.6723 * weight / height / height);
        }

        if (isAdultGroup()) {
            double adultFactor = 1.097000002861023 - 0.0004710000066552311 * height + 0.0015940000303089619 * weight - 0.15940000116825104 * weight / height;
            // Same correction as in getBmrRange(), floored at 1 and ignored at 30 kg or less.
            if (adultFactor - 1.0 < -tolerance || weight - 30.0 < tolerance) {
                adultFactor = 1.0;
            }
            bodyType *= adultFactor;
        }

        // Clamped to 400 through 3500, then rounded half up.
        if (bodyType < 400.0) {
            bodyType = 400.0;
        } else if (bodyType > 3500.0) {
            bodyType = 3500.0;
        }

        return (int) (bodyType + 0.5);
    }

    @Override
    public ScaleInfo.BodyShape getBodyShape() {
        double fatMass = getFatMass();
        // Muscle weight as a percentage of body weight, compared below with the height-based
        // references turned into percentages.
        double bodyFatRate = getBoneMassRate();

        int fatIndex;
        if (isMale()) {
            // Fat tiers use fixed cut points of 10 and 20 for men and 18 and 28 for women; tier 3
            // starts at the upper one.
            if (fatMass >= 20.0) {
                fatIndex = 3;
            } else {
                fatIndex = (fatMass >= 10.0) ? 2 : 1;
            }
        } else {
            if (fatMass >= 28.0) {
                fatIndex = 3;
            } else {
                fatIndex = (fatMass >= 18.0) ? 2 : 1;
            }
        }

        double lowerMuscle = getBoneMassCoefficientFemale();
        double upperMuscle = getBoneMassCoefficientMale();

        int muscleIndex;
        if (isMale()) {
            // Reaching the upper-table reference (times 0.796 or 0.724) gives tier 3, and
            // exceeding the lower-table reference gives tier 2; for a 175 cm, 70 kg man the cut
            // points are about 83.0% and 67.7%.
            muscleIndex = (bodyFatRate >= upperMuscle * 0.796 / weight * 100.0) ? 3 : ((bodyFatRate > lowerMuscle * 0.796 / weight * 100.0) ? 2 : 1);
        } else {
            muscleIndex = (bodyFatRate >= upperMuscle * 0.724 / weight * 100.0) ? 3 : ((bodyFatRate > lowerMuscle * 0.724 / weight * 100.0) ? 2 : 1);
        }

        // The fat tier picks the row and the muscle tier the column of a three-by-three grid of
        // shapes.
        if (fatIndex == 1 && muscleIndex == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
        } else if (fatIndex == 1 && muscleIndex == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
        } else if (fatIndex == 1 && muscleIndex == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        } else if (fatIndex == 2 && muscleIndex == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
        } else if (fatIndex == 2 && muscleIndex == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
        } else if (fatIndex == 2 && muscleIndex == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        } else if (fatIndex == 3 && muscleIndex == 1) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if (fatIndex == 3 && muscleIndex == 2) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
        } else if (fatIndex == 3 && muscleIndex == 3) {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
        } else {
            return ScaleInfo.BodyShape.VT_BODY_SHAPE_INVALID;
        }
    }

    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        double bmi = getBmi();

        // Checked from the top down, so the first exceeded threshold wins; the severe cut is 42
        // for women and 40 for men, and a BMI of 17.5 or less returns the light level.
        if (!isMale()) {
            if (bmi > 42.0) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
            } else if (bmi > 30.0) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
            } else if (bmi > 23.5) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
            } else if (bmi > 17.5) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
            }
        } else {
            if (bmi > 40.0) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
            } else if (bmi > 30.0) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
            } else if (bmi > 23.5) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
            } else if (bmi > 17.5) {
                return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
            }
        }

        return ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
    }

    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double bmi = getBmi();
        // Each band's upper edge is inclusive: BMI 24.0 is still normal, while 24.01 is over.
        if (bmi <= 16) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (bmi <= 17.5) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (bmi <= 18.5) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (bmi <= 24.0) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (bmi <= 28.0) {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else {
            return ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
    }

    public final double getBoneMassCoefficientMale() {
        // The height band picks a reference BMI, which is multiplied by height in metres squared
        // to give a reference weight: 175 cm uses 23.8 and gives about 72.89, plus 0.1 for men.
        double boneMassMale = (height >= 220.0 ? 28.0 : (height >= 210.0 ? 27.2 : (height >= 200.0 ? 26.4 : (height >= 190.0 ? 25.6 : (height >= 180.0 ? 24.7 : (height >= 170.0 ? 23.8 : (height >= 160.0 ? 22.8 : (height >= 150.0 ? 21.8 : (height >= 140.0 ? 20.9 : (height >= 130.0 ? 19.9 : (height >= 120.0 ? 19.1 : 18.4))))))))))) * height * height / 10000.0;

        if (isMale()) {
            boneMassMale += 0.1;
        }

        return boneMassMale;
    }

    public final double getBoneMassCoefficientFemale() {
        // Same scheme with a lower table: 175 cm uses 19.4 and gives about 59.41, plus 0.1 for
        // men.
        double coefficientFemale = (height >= 220.0 ? 22.9 : (height >= 210.0 ? 22.3 : (height >= 200.0 ? 21.6 : (height >= 190.0 ? 20.9 : (height >= 180.0 ? 20.2 : (height >= 170.0 ? 19.4 : (height >= 160.0 ? 18.7 : (height >= 150.0 ? 17.9 : (height >= 140.0 ? 17.1 : (height >= 130.0 ? 16.3 : (height >= 120.0 ? 15.6 : 15.1))))))))))) * height * height / 10000.0;

        if (isMale()) {
            coefficientFemale += 0.1;
        }

        return coefficientFemale;
    }

    public double getBoneMassRatio() {
        // Turns the percentage from getBoneMass() back into a mass.
        return getBoneMass() * weight / 100.0;
    }

    public double[] getFatRangeThin() {
        // Fixed bounds; 25.5 is 1.5 times 17.
        return new double[]{0.0, 14.0, 17.0, 25.5};
    }

    /** The range with each bound rounded to one decimal. */
    private double[] roundRange(double[] range) {
        // Writes into a new array of the same length, so the argument is left unchanged.
        double[] out = new double[range.length];
        for (int i = 0; i < range.length; i++) out[i] = com.quanolin.vtble.HexUtils.round(range[i], 1);
        return out;
    }
}
