/*
 * Computes body-composition figures for one scale reading from inherited state: weight, height,
 * age, gender, isMale() and the BMI from getBmi(). Most values chain from getFatMass.
 * getMuscleMass turns that percentage into kilograms, and getBoneMass subtracts it and
 * getVisceralFat from weight. Protein, water, body-age score, visceral score and muscle-mass score
 * all build on getBoneMass, so changing one base formula shifts several outputs. Nothing is
 * cached: each getter recomputes from the fields as they are when it is called. The range methods
 * return new ascending threshold arrays, most ending with the last threshold times 1.5.
 */
package com.quanolin.vtble.body;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;

/**
 * One shared object serves every caller of getInstance, so each caller sees the field values left
 * by the latest reading.
 */
public class BodyCompositionCalculator2 extends ScaleCalculator {
    /**
     * Null until the first getInstance call, then holds the object that call created.
     */
    public static BodyCompositionCalculator2 instance;

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static BodyCompositionCalculator2 getInstance() {
        if(instance==null){
            instance=new BodyCompositionCalculator2();
        }
        return instance;
    }
    @Override
    public ScaleInfo parse(ScaleUserInfo uInfo, double weight, double height, double heartRate, String bName) {
        // Delegates unchanged, so parsing is done entirely by ScaleCalculator.parse.
        return super.parse(uInfo, weight, height, heartRate, bName);
    }

    @Override
    public double[] getStandardBmiRange() {
        // Five ascending BMI boundaries, built as a new array on every call so a caller that edits
        // it cannot affect later calls.
        double[] bmiRanges = {0, 18.5, 25, 30, 45};
        return bmiRanges;
    }

    @Override
    public double[] getBmiRangeAdult() {
        // The adult BMI range is identical to the standard one.
        return getStandardBmiRange();
    }

    @Override
    public double getVisceralFat() {
        // k scales how fast the age term falls per year over 30, and b is a constant offset; both
        // depend only on sex.
        int k, b;
        if (isMale()) {
            k = 5;
            b = 320000;
        } else {
            k = 8;
            b = 290000;
        }

        // Worked example for a male with BMI 22 and age 30: (220 - 30) * 1445 = 274550, plus 1000
        // * 18800 = 18800000, minus 320000, gives 18754550, and dividing by 40000 gives about
        // 468.86. For a male, each year above 30 removes 5 * 18800 / 40000 = 2.35 from this
        // intermediate.
        double vFat = ((getBmi()*10 - 30) * 1445 + (1000 - (age - 30) * k)*18800 - b)/40000;
        // The intermediate is scaled by weight, so 468.86 at 70 kg becomes about 2.98. A heavier
        // reading with the same BMI and age gives a proportionally larger value.
        return vFat * weight/11000;

    }



    @Override
    public double[] getBmrRange() {
        // Per-kilogram factors chosen by age band and sex. The literals with an f suffix are
        // floats widened to double, so 25.6f is not exactly 25.6.
        double val;
        if (age < 18) {
            if (isMale()) {
                val = 26;
            } else {
                val = 25.6f;
            }
        } else if (age < 30) {
            if (isMale()) {
                val = 24;
            } else {
                val = 23.6f;
            }
        } else if (age < 50) {
            if (isMale()) {
                val = 22.3f;
            } else {
                val = 21.7f;
            }
        } else if (age < 70) {
            if (isMale()) {
                val = 21.5f;
            } else {
                val = 20.7f;
            }
        } else {
            if (isMale()) {
                val = 21.5f;
            } else {
                val = 20.7f;
            }
        }
        // Example: a 25-year-old male at 70 kg gives 24 * 70 = 1680.
        val = val*weight;
        // Three entries: zero, the weight-scaled value, and 1.5 times it, so the example gives {0,
        // 1680, 2520}.
        double[] bmrRange = {0, val, val*1.5};
        return bmrRange;
    }

    @Override
    public double getMuscleMass() {
        // Applies the fat percentage from getFatMass to weight, giving kilograms. A fat percentage
        // of 20 at 70 kg gives 14.
        double smm = getFatMass() * weight/100;
        return smm;
    }

    @Override
    public double[] getMuscleRange() {
        double val1=0;
        double val2=0;

        // For males the weight bands are under 60, over 75, and 60 to 75 inclusive. For females
        // they are under 45, over 60, and 45 to 60 inclusive.
        if (isMale()) {
            if (weight < 60) {
                val1 = 2.3;
                val2 = 2.7;
            } else if (weight > 75) {
                val1 = 3.0;
                val2 = 3.4000000000000004;
            } else {
                val1 = 2.6999999999999997;
                val2 = 3.1;
            }
        } else {
            if (weight < 45) {
                val1 = 1.6;
                val2 = 2.0;
            } else if (weight > 60) {
                val1 = 2.3;
                val2 = 2.7;
            } else {
                val1 = 2.0;
                val2 = 2.4000000000000004;
            }
        }
        // Returns {0, val1, val2, val2 * 1.5}. A male at 80 kg gets {0, 3.0, about 3.4, about
        // 5.1}.
        double[] muscleRange = {0, val1, val2, val2*1.5};
        return muscleRange;
    }

    @Override
    public double getBoneMass() {

        // Weight minus the kilograms from the fat percentage minus getVisceralFat. Example: 70 -
        // 14 - 2.98 = 53.02. getBodyShape, getVisceralScore, getProteinRatio and the other
        // bone-based getters all read this value.
        double boneMass = weight - (getFatMass() * weight/100) - getVisceralFat();

        return boneMass;
    }

    @Override
    public int getBodyAge() {

        // A product of weight and height with constant factors, not a power law. At 70 kg and 175
        // cm: 70 * 0.444 * 175 * 0.663 * 88.83 / 10000 is about 32.03.
        double bodySize = weight*0.444*height*0.663*88.83/10000;
        // Shrinks weight by getMuscleMass / 80. With getMuscleMass at 14 and weight 70: (1 -
        // 0.175) * 70 = 57.75.
        double bodyWeightSlim = (1-getMuscleMass()/80)*weight;

        double msmBase, wa;
        if (isMale()) {
            // Both sexes share the same base. Only the weight given to the correction term differs
            // between them.
            msmBase = 0.2f;
            wa=0.1;
        } else {
            msmBase = 0.2f;
            wa=0.05;
        }
        // Blends real age with a correction term. Male at 30 with the values above: 0.9 * 30 = 27,
        // plus 0.1 * (14 / 0.2 + 57.75 / 32.03) / 2, which is about 3.59, giving about 30.59.
        double cbage = (1-wa)*age + wa*((getMuscleMass()/msmBase)+(bodyWeightSlim/bodySize))/2;

        // The cast truncates toward zero, so 30.59 becomes 30.
        return (int)cbage;
    }

    public double getWaterRatio() {
        // getBoneMassFactor is 0.35 times getBoneMass, applied here as a percentage of weight.
        // Example: 53.02 * 0.35 = 18.56, and 18.56 * 70 / 100 is about 12.99.
        double water = getBoneMassFactor() *weight/100 ;
        return water;
    }

    @Override
    public double getProteinRatio() {
        // A fixed share of getBoneMass, so it moves one-for-one with the fat and visceral terms
        // that getBoneMass subtracts.
        double protein = getBoneMass() * 0.68f;
        return protein;
    }

    @Override
    public int getBodyType() {
        double bType;
        if (isMale()) {
            // Linear in weight, height and age, with separate coefficients per sex. A male at 70
            // kg, 175 cm and age 30 gives 66 + 959 + 875 - 204 = 1696.
            bType = 66 + 13.7 * weight + 5.0 * height - 6.8 * age;
        } else {
            bType = 655 + 9.6 * weight + 1.7 * height - 4.7 * age;
        }
        // The cast truncates the fraction rather than rounding it.
        return (int)bType;
    }

    @Override
    public double getMineralRatio() {
        // Applies getBoneScore as a percentage of weight. Example: 70 * 60.29 / 100 is about 42.2.
        return (weight * getBoneScore()/100);
    }

    @Override
    public ScaleInfo.BodyShape getBodyShape() {

        // Both type codes are 1, 2 or 3 (low, mid, high). They index a 3 x 3 grid of shapes below.
        int fType; //1-低、2-中、3-高
        int mType; //1-低、2-中、3-高

        double fat = getFatMass();
        double bone = getBoneMass();
        //fat评分
        if (isMale()) {
            // Male fat-percentage bands by age: up to 7, 8 to 11, 12 to 14, 15 to 16, 17, 18 to
            // 39, 40 to 59, and 60 and over. Each upper limit uses <, so a fat value exactly at
            // the upper limit counts as high.
            if (age <= 7) {
                if (fat < 7) {
                    fType = 1;
                } else if (fat < 25) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age <= 11) {
                if (fat < 7) {
                    fType = 1;
                } else if (fat < 26) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age <= 14) {
                if (fat < 7) {
                    fType = 1;
                } else if (fat < 25) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age <= 16) {
                if (fat < 8) {
                    fType = 1;
                } else if (fat < 24) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age <= 17) {
                if (fat < 9) {
                    fType = 1;
                } else if (fat < 23) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age < 40) {
                if (fat < 11) {
                    fType = 1;
                } else if (fat < 22) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age < 60) {
                if (fat < 12) {
                    fType = 1;
                } else if (fat < 23) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else {
                if (fat < 14) {
                    fType = 1;
                } else if (fat < 25) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            }
        } else {
            // Female bands are per single year from 7 to 17, with grouped bands at 6 and under, 18
            // to 39, 40 to 59, and 60 and over.
            if (age <= 6) {
                if (fat < 8) {
                    fType = 1;
                } else if (fat < 25) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 7) {
                if (fat < 9) {
                    fType = 1;
                } else if (fat < 25) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 8) {
                if (fat < 10) {
                    fType = 1;
                } else if (fat < 26) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 9) {
                if (fat < 10) {
                    fType = 1;
                } else if (fat < 28) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 10) {
                if (fat < 11) {
                    fType = 1;
                } else if (fat < 29) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 11) {
                if (fat < 13) {
                    fType = 1;
                } else if (fat < 31) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 12) {
                if (fat < 14) {
                    fType = 1;
                } else if (fat < 32) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 13) {
                if (fat < 15) {
                    fType = 1;
                } else if (fat < 34) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 14) {
                if (fat < 17) {
                    fType = 1;
                } else if (fat < 35) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 15) {
                if (fat < 18) {
                    fType = 1;
                } else if (fat < 36) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 16) {
                if (fat < 19) {
                    fType = 1;
                } else if (fat < 37) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age == 17) {
                if (fat < 20) {
                    fType = 1;
                } else if (fat < 37) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age <= 39) {
                if (fat < 21) {
                    fType = 1;
                } else if (fat < 35) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else if (age <= 59) {
                if (fat < 22) {
                    fType = 1;
                } else if (fat < 36) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            } else {
                if (fat < 23) {
                    fType = 1;
                } else if (fat < 37) {
                    fType = 2;
                } else {
                    fType = 3;
                }
            }
        }

        // Classifies the kilogram value from getBoneMass against height bands. The lower limit
        // uses < and the upper uses <=, so a value equal to the upper limit is still mid. The
        // height bands here use <= 160 and <= 169, whereas getLeanRange uses < 160 and < 170, so a
        // height of exactly 160, or between 169 and 170, lands in different bands in the two
        // methods.
        if (isMale()) {
            if (height <= 160) {
                if (bone < 38.5) {
                    mType = 1;
                } else if (bone <= 46.5) {
                    mType = 2;
                } else {
                    mType = 3;
                }
            } else if (height <= 169) {
                if (bone < 44) {
                    mType = 1;
                } else if (bone <= 52.400000000000006) {
                    mType = 2;
                } else {
                    mType = 3;
                }
            } else {
                if (bone < 49.4) {
                    mType = 1;
                } else if (bone <= 59.4) {
                    mType = 2;
                } else {
                    mType = 3;
                }
            }
        } else {
            if (height <= 150) {
                if (bone < 29.099999999999998) {
                    mType = 1;
                } else if (bone <= 34.699999999999996) {
                    mType = 2;
                } else {
                    mType = 3;
                }
            } else if (height <= 159) {
                if (bone < 32.900000000000006) {
                    mType = 1;
                } else if (bone <= 37.5) {
                    mType = 2;
                } else {
                    mType = 3;
                }
            } else {
                if (bone < 36.5) {
                    mType = 1;
                } else if (bone <= 42.5) {
                    mType = 2;
                } else {
                    mType = 3;
                }
            }
        }

        // Keeps this initial value only when no fType and mType pair matches. Example: male, age
        // 30, fat 20 gives fType 2; height 175 with bone 53.02 gives mType 2; the result is FIT.
        ScaleInfo.BodyShape body = ScaleInfo.BodyShape.VT_BODY_SHAPE_ERROR ;
        if (fType==1 && mType==1) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_SLENDER;
        } else if (fType==1 && mType==2) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_LEAN;
        } else if (fType==1 && mType==3) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_WELL_BUILT;
        } else if (fType==2 && mType==1) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_SLIM;
        } else if (fType==2 && mType==2) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_FIT;
        } else if (fType==2 && mType==3) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_ATHLETIC;
        } else if (fType==3 && mType==1) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_HIDDEN_FAT;
        } else if (fType==3 && mType==2) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_CHUBBY;
        } else if (fType==3 && mType==3) {
            body = ScaleInfo.BodyShape.VT_BODY_SHAPE_BEEFY;
        }

        return body;
    }

    @Override
    public double getSubcutaneousFat() {
        // Weight minus the reference weight from getBmiScore. It is negative when the person
        // weighs less than the reference. Example: 70 - 69.825 = 0.175.
        return weight - getBmiScore();
    }

    @Override
    public double getBodyAgeScore() {
        // Because getBoneMass already subtracts getVisceralFat, this sum reduces to weight minus
        // the fat kilograms from getMuscleMass.
        double bageScore = getBoneMass() + getVisceralFat();

        return bageScore;
    }

    @Override
    public double getMuscleScore() {
        // Base percentage chosen by sex and age. Males use grouped bands, while females from 7 to
        // 17 get one value per year.
        double sceoreMusleBase;
        if (isMale()) {
            if (age <= 13) {
                sceoreMusleBase = 15.9f;
            } else if (age == 14 || age == 15) {
                sceoreMusleBase = 14.9f;
            } else if (age == 16 || age == 17) {
                sceoreMusleBase = 15.9f;
            } else if (age <= 39) {
                sceoreMusleBase = 16.9f;
            } else if (age <= 59) {
                sceoreMusleBase = 17.9f;
            } else {
                sceoreMusleBase = 19.9f;
            }
        } else {
            if (age <= 6) {
                sceoreMusleBase = 15.9f;
            } else if (age == 7) {
                sceoreMusleBase = 16.9f;
            } else if (age == 8) {
                sceoreMusleBase = 17.9f;
            } else if (age == 9) {
                sceoreMusleBase = 18.9f;
            } else if (age == 10) {
                sceoreMusleBase = 19.9f;
            } else if (age == 11) {
                sceoreMusleBase = 21.9f;
            } else if (age == 12) {
                sceoreMusleBase = 22.9f;
            } else if (age == 13) {
                sceoreMusleBase = 24.9f;
            } else if (age == 14) {
                sceoreMusleBase = 25.9f;
            } else if (age == 15) {
                sceoreMusleBase = 26.9f;
            } else if (age == 16) {
                sceoreMusleBase = 27.9f;
            } else if (age == 17) {
                sceoreMusleBase = 25.9f;
            } else if (age <= 39) {
                sceoreMusleBase = 27.9f;
            } else if (age <= 59) {
                sceoreMusleBase = 28.9f;
            } else {
                sceoreMusleBase = 29.9f;
            }
        }

        // Excess of getMuscleMass over the base share of weight. Male at 30, 70 kg, 14 kg: 16.9 *
        // 70 / 100 = 11.83, and 14 - 11.83 = 2.17.
        double msm = getMuscleMass() - (sceoreMusleBase*weight/100);
        // Clamped so a value under the base reads as zero, never negative.
        if (msm < 0) {
            msm = 0;
        }
        return msm;
    }

    @Override
    public double getBmiScore() {
        // Reference BMI per sex. Multiplying by height squared turns it into a reference weight.
        double bmiBase = isMale() ? 22.8 : 20 ;
        // Height is in centimetres, so dividing by 10000 converts cm² to m². Male at 175 cm: 22.8
        // * 30625 / 10000 = 69.825.
        return bmiBase * height * height / 10000;
    }

    @Override
    public double[] getWaterRange() {
        double w1 = 1;
        double w2;
        double w3;
        double w4;
        double w5;
        // Reuses the four age- and sex-based thresholds directly as percentages, without scaling
        // by weight.
        double[] visFats = getVisceralFatThresholds();
        w2 = visFats[0];
        w3 = visFats[1];
        w4 = visFats[2];
        w5 = visFats[3];
        // Six entries: a fixed 1, the four thresholds, and the last threshold times 1.5. A male
        // aged 30 gets {1, 11, 17, 22, 27, 40.5}.
        double[] waterRange = {w1, w2, w3, w4, w5, w5*1.5};
        return waterRange;
    }

    @Override
    public ScaleInfo.ObesityLevel getObesityLevel() {
        ScaleInfo.ObesityLevel obesityLevel = ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_INVALID;
        // Percentage by which weight exceeds the reference weight from getBmiScore. Example: (70 -
        // 69.825) / 69.825 * 100 is about 0.25, which is NORMAL. With a zero reference and zero
        // weight the result is NaN, no branch matches, and INVALID is returned.
        double fatDegree =(weight - getBmiScore())/getBmiScore()*100;
        // The cut-offs are -15, 15, 32, 52 and 74. Every upper limit except the first is
        // inclusive.
        if (fatDegree < -15) {
            obesityLevel = ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_LIGHT;
        } else if (fatDegree <= 15) {
            obesityLevel = ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_NORMAL;
        } else if (fatDegree <= 32) {
            obesityLevel = ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_OVERWEIGHT;
        } else if (fatDegree <= 52) {
            obesityLevel = ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MILD;
        } else if (fatDegree <= 74) {
            obesityLevel = ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_MODERATE;
        } else if (fatDegree > 74) {
            obesityLevel = ScaleInfo.ObesityLevel.VT_OBESITY_LEVEL_SEVERE;
        }
        return obesityLevel;
    }


    public double[] getLeanRange() {
        double msmRaw1=0;
        double msmRaw2=0;

        // Kilogram limits by height band and sex, using the same limits as getBodyShape but with
        // strict < height boundaries.
        if (isMale()) {
            if (height < 160) {
                msmRaw1 = 38.5f;
                msmRaw2 = 46.5f;
            } else if (height < 170) {
                msmRaw1 = 44f;
                msmRaw2 = 52.4f;
            } else {
                msmRaw1 = 49.4f;
                msmRaw2 = 59.4f;
            }
        } else {
            if (height < 150) {
                msmRaw1 = 29.1f;
                msmRaw2 = 34.7f;
            } else if (height < 160) {
                msmRaw1 = 32.9f;
                msmRaw2 = 37.5f;
            } else {
                msmRaw1 = 36.5f;
                msmRaw2 = 42.5f;
            }
        }

        // Converts the kilogram limits into percentages of weight. A male at 175 cm and 70 kg gets
        // about {0, 70.57, 84.86, 127.29}. A zero weight yields infinite entries.
        double[] leanRange = {0, msmRaw1/weight*100, msmRaw2/weight*100, msmRaw2/weight*100*1.5};
        return leanRange;
    }

    @Override
    public int getStatus() {
        double status;
        if (isMale()) {
            // Regression on height, age and weight with separate coefficients per sex. Age appears
            // as a divisor in the weight-squared term.
            status = 250.7286 - 1.2975 * height + 0.1631 * age + 0.0114 * weight + 0.4436 * height * height/ weight - 0.3007 * weight * age /height + 0.0082 * weight * weight/ age - 85.5984 * height/ weight;
        } else {
            status = 158.6793 - 0.9336 * height - 0.4336 * age + 0.4263 * weight + 0.265 * height * height/ weight + 0.7336 * weight * age /height - 0.0786 * weight * weight/ age - 45.2435 * height/ weight;
        }
        // A result above 50 is replaced by 45. A result from 45 up to 50 passes through floor as
        // 45 to 50.
        if (status > 50) {
            return 45;
        }
        // Floors the value, then raises anything below 1 to 1, so the result is always between 1
        // and 50.
        int statusValue = (int) Math.floor(status);
        return statusValue>=1?statusValue:1;
    }

    @Override
    public double[] getFatRange2() {
        // Fixed per-sex limits with no age or weight input. The float literals widen to exact
        // whole values.
        double bodyFatW, bodyFatCBase;
        if (isMale()) {
            bodyFatW = 18.0f;
            bodyFatCBase = 16.0f;
        } else {
            bodyFatW = 16;
            bodyFatCBase = 14.0f;
        }
        // Male gives {0, 16, 18, 27}; female gives {0, 14, 16, 24}.
        double[] fatRange2 = {
                0,
                bodyFatCBase,
                bodyFatW,
                bodyFatW*1.5
        };
        return fatRange2;
    }

    @Override
    public double getVisceralScore() {
        double vis = 0;
        // Relies on getFatMass clamping to 0. A zero percentage short-circuits to 0 without
        // computing bone thresholds.
        if (getFatMass() == 0) {
            return 0;
        } else {
            double msmRaw2;
            // Takes only the lower kilogram limit of each height band, with the same <= boundaries
            // as getBodyShape.
            if (isMale()) {
                if (height <= 160) {
                    msmRaw2 = 38.5f;
                } else if (height <= 169) {
                    msmRaw2 = 44f;
                } else {
                    msmRaw2 = 49.4f;
                }
            } else {
                if (height <= 150) {
                    msmRaw2 = 29.1f;
                } else if (height <= 159) {
                    msmRaw2 = 32.9f;
                } else {
                    msmRaw2 = 36.5f;
                }
            }
            // Subtracts that limit, taken as a percentage of weight, from getBoneMass. Example:
            // 53.02 - 49.4 * 70 / 100 = 53.02 - 34.58 = 18.44.
            vis = getBoneMass() - (msmRaw2*weight/100);
            // Positive results are clamped to 0, so this method never returns a value above zero.
            // The example above yields 0.
            if (vis>0) {
                vis = 0;
            }
        }
        return vis;
    }

    @Override
    public double[] getBmrRangeAdult() {
        double bmrRangeB;
        double bmrRangeC;
        if (isMale()) {
            bmrRangeB = 49;
            bmrRangeC = 59;
        } else {
            bmrRangeB = 40;
            bmrRangeC = 50;
        }

        // Male gives {0, 49, 59, 88.5}; female gives {0, 40, 50, 75}.
        double bmrRange[] = {
                0,
                bmrRangeB,
                bmrRangeC,
                bmrRangeC*1.5
        };
        return bmrRange;
    }

    @Override
    public double[] getBmiRangeRaw() {
        double bmiw3, bmiw4;
        // All three age branches assign the same values, so the result depends only on sex.
        if (age < 6) {
            if (isMale()) {
                bmiw3 = 55;
                bmiw4 = 65;
            } else {
                bmiw3 = 45;
                bmiw4 = 60;
            }
        } else if (age <= 80) {
            if (isMale()) {
                bmiw3 = 55;
                bmiw4 = 65;
            } else {
                bmiw3 = 45;
                bmiw4 = 60;
            }
        } else {
            if (isMale()) {
                bmiw3 = 55;
                bmiw4 = 65;
            } else {
                bmiw3 = 45;
                bmiw4 = 60;
            }
        }
        // Male gives {0, 55, 65, 97.5}; female gives {0, 45, 60, 90}.
        double bmiRangeR[] = {
                0,
                bmiw3,
                bmiw4,
                bmiw4*1.5,
        };
        return bmiRangeR;
    }

    @Override
    public double getFatMass() {
        // Gender 0 yields factor 1 and gender 1 yields factor 0, so only gender 0 receives the
        // 10.8 reduction.
        int gendorFactor = (gender + 1) % 2;
        // Example with BMI 22.857, age 30 and factor 0: 27.43 + 6.9 - 5.4 is about 28.93. The 1.2f
        // literal is a float widened to double.
        double bodyFat = 1.2f * getBmi() + 0.23 * age - 10.8 * gendorFactor - 5.4;
        // Any non-positive result becomes 0. getVisceralScore depends on this exact zero.
        if (bodyFat > 0) {
            return bodyFat;
        } else {
            return 0;
        }
    }

    @Override
    public double getBoneMassRate() {
        // getBoneMass as a percentage of weight. A zero weight gives an infinite or NaN result.
        return getBoneMass()/weight * 100;
    }

    @Override
    public double getBoneMassFactor() {
        // getWaterRatio reads this factor and scales it by weight.
        return getBoneMass()*0.35f;
    }

    public double[] getBmiRangeRaw2() {
        double w1, w2;
        // Fixed per sex with no age input.
        if (isMale()) {
            w1 = 8.6;
            w2 = 16.7;
        } else {
            w1 = 18.5;
            w2 = 26.7;
        }
        // Male gives {0, 8.6, 16.7, about 25.05}.
        double[] bmiRaw2 = {0, w1, w2, w2*1.5};
        return bmiRaw2;
    }

    @Override
    public double getMuscleMassScore() {
        // Equals getBoneMassRate times 0.68f. Example: 53.02 / 70 * 100 is about 75.74, and times
        // 0.68 is about 51.5.
        double MU = getBoneMass()/weight * 100 * 0.68f;
        return MU;
    }

    public double[] getProteinRangeRaw() {
        // Constant five-entry array. The last entry is 15 * 1.5.
        double [] proteinRaw = {1, 5, 10, 15, 22.5};
        return proteinRaw;
    }

    @Override
    public double getWaterScore() {
        // getStatus is an int between 1 and 50 and is promoted to double here. Example: 28.93 - 30
        // * 0.4 is about 16.93.
        return getFatMass() - getStatus() * 0.4f;
    }

    @Override
    public double[] getBodyFatRange() {
        double p1, p2, p3, p4, p5;
        // The same four thresholds as getWaterRange, converted here from percentages to kilograms
        // of the current weight.
        double visScoreRange[] = getVisceralFatThresholds();
        // The first entry is 1 percent of weight, in place of the fixed 1 used by getWaterRange.
        p1 = 1*weight/100;
        p2 = visScoreRange[0]*weight/100;
        p3 = visScoreRange[1]*weight/100;
        p4 = visScoreRange[2]*weight/100;
        p5 = visScoreRange[3]*weight/100;

        // Male aged 30 at 70 kg gives {0.7, 7.7, 11.9, 15.4, 18.9, 28.35}.
        double fatRange[] = {p1, p2, p3, p4, p5, p5*1.5};
        return fatRange;
    }

    @Override
    public double getBoneScore() {
        // Height is halved before its coefficient is applied. At 175 cm, 70 kg and age 30: 52.24 +
        // 1.396 + 6.93 - 0.27 is about 60.29.
        double score = 0.597 * height /2 + 1.396 + 0.099 * weight - 0.009 * age;
        return score;
    }

    @Override
    public double[] getVisceralFatRangeRaw() {
        // The same height bands and kilogram limits as getLeanRange, returned in kilograms without
        // conversion to percentages.
        double msmRaw1, msmRaw2;
        if (isMale()) {
            if (height < 160) {
                msmRaw1 = 38.5;
                msmRaw2 = 46.5;
            } else if (height < 170) {
                msmRaw1 = 44;
                msmRaw2 = 52.400000000000006;
            } else {
                msmRaw1 = 49.4;
                msmRaw2 = 59.4;
            }
        } else {
            if (height < 150) {
                msmRaw1 = 29.099999999999998;
                msmRaw2 = 34.699999999999996;
            } else if (height < 160) {
                msmRaw1 = 32.900000000000006;
                msmRaw2 = 37.5;
            } else {
                msmRaw1 = 36.5;
                msmRaw2 = 42.5;
            }
        }
        // The last entry is the upper limit times 1.5. A male at 175 cm gets {0, 49.4, 59.4, about
        // 89.1}.
        double[] visScoreRange = {0, msmRaw1, msmRaw2, msmRaw2*1.5};
        return visScoreRange;
    }

    @Override
    public int getBodyAgeValue() {
        double bmia,bmia1,bmib1,bmni1;
        double fata,fata1,fatb1,fatni1;
        double bmis,fats;

        // Each of three BMI bands sets an anchor (bmia), a span reference (bmia1), a base score
        // (bmib1) and a score width (bmni1).
        double bmi = getBmi();
        if (bmi <= 18.5) {
            bmia  = 18.5;
            bmia1 = 0;
            bmib1 = 50;
            bmni1 = 34;
        } else if (bmi<25.0) {
            bmia  = 22.0;
            bmia1 = 18.5;
            bmib1 = 84;
            bmni1 = 16;
        } else {
            bmia  = 25.0;
            bmia1 = 0;
            bmib1 = 30;
            bmni1 = 54;
        }
        // Piecewise linear score. In the middle band, BMI 22 scores 84 + 16 = 100, and BMI 24.9
        // scores 84 + (1 - 2.9 / 3.5) * 16, about 86.7. In the low band, BMI 18.5 scores 84. In
        // the high band, BMI 25 scores 84 and BMI 50 scores 30, and the score keeps falling past
        // that.
        bmis = bmib1 + (1 - Math.abs((bmia-bmi))/Math.abs((bmia - bmia1))) * bmni1;

        double fatMass = getFatMass();
        // Fat bands depend on age. Ages under 10 share the last branch with ages over 60.
        if (age >= 10 && age <= 17) {
            if (fatMass <= 12.1) {
                fata  = 12.1f;
                fata1 = 0;
                fatb1 = 50;
                fatni1 = 34;
            } else if (fatMass < 17.0) {
                fata  = 14.5;
                fata1 = 17.0;
                fatb1 = 84;
                fatni1 = 16;
            } else {
                fata  = 17.0;
                fata1 = 0;
                fatb1 = 30;
                fatni1 = 54;
            }
        } else if (age > 17 && age <= 30) {
            if (fatMass <= 12.5) {
                fata  = 12.5;
                fata1 = 0;
                fatb1 = 50;
                fatni1 = 34;
            } else if (fatMass < 18.0) {
                fata  = 15.0;
                fata1 = 18.0;
                fatb1 = 84;
                fatni1 = 16;
            } else {
                fata  = 18.0;
                fata1 = 0;
                fatb1 = 30;
                fatni1 = 54;
            }
        } else if (age > 30 && age <= 40) {
            if (fatMass <= 13.1) {
                fata  = 13.1f;
                fata1 = 0;
                fatb1 = 50;
                fatni1 = 34;
            } else if (fatMass < 18.4) {
                fata  = 15.5;
                fata1 = 18.4f;
                fatb1 = 84;
                fatni1 = 16;
            } else {
                fata  = 18.4f;
                fata1 = 0;
                fatb1 = 30;
                fatni1 = 54;
            }
        } else if (age > 40 && age <= 60) {
            if (fatMass <= 13.5) {
                fata  = 13.5;
                fata1 = 0;
                fatb1 = 50;
                fatni1 = 34;
            } else if (fatMass < 19.0) {
                fata  = 16.0;
                fata1 = 19.0;
                fatb1 = 84;
                fatni1 = 16;
            } else {
                fata  = 19.0;
                fata1 = 0;
                fatb1 = 30;
                fatni1 = 54;
            }
        } else {
            if (fatMass <= 14.1) {
                fata  = 14.1f;
                fata1 = 0;
                fatb1 = 50;
                fatni1 = 34;
            } else if (fatMass < 19.4) {
                fata  = 16.5;
                fata1 = 19.4f;
                fatb1 = 84;
                fatni1 = 16;
            } else {
                fata  = 19.4f;
                fata1 = 0;
                fatb1 = 30;
                fatni1 = 54;
            }
        }
        // Same shape as the BMI score, using fat percentage. Age 30 with fat 15 uses the middle
        // band: 84 + (1 - 0 / 3) * 16 = 100. Fat 20 uses the high band: 30 + (1 - 2 / 18) * 54 =
        // 78.
        fats = fatb1 + (1 - Math.abs((fata - fatMass))/Math.abs((fata - fata1))) * fatni1;

        // Equal-weight average. BMI score 100 with fat score 78 gives 89.
        double val = bmis*0.5 + fats*0.5;
        if (val < 10) {
            val = 10;
        } else if (val > 100) {
            val = 100;
        }
        // Math.round returns a long, which is cast back to int. The clamp keeps the result between
        // 10 and 100.
        return (int)Math.round(val);
    }

    @Override
    public double[] getMuscleRangeRaw() {
        double msmRaw1, msmRaw2;
        // Percentages of weight: males 16 to 18 percent, females 14 to 16 percent. At 70 kg a male
        // gets 11.2 and 12.6.
        if (isMale()) {
            msmRaw1 = weight*0.16;
            msmRaw2 = weight*0.18;
        } else {
            msmRaw1 = weight*0.14;
            msmRaw2 = weight*0.16;
        }
        // Result is {0, low, high, high * 1.5}.
        double rang[] = {0, msmRaw1, msmRaw2, msmRaw2*1.5};
        return rang;
    }

    @Override
    public ScaleInfo.NutritionState getNutritionState() {
        double nutrit = getBmi();
        ScaleInfo.NutritionState state = ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        // BMI bands with inclusive upper limits at 16, 17.5, 18.5, 24 and 28. Anything above 28 is
        // the most severe overnutrition.
        if (nutrit <= 16) {
            state = ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION;
        } else if (nutrit <= 17.5) {
            state = ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION;
        } else if (nutrit <= 18.5) {
            state = ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_MALNUTRITION;
        } else if (nutrit <= 24.0) {
            state = ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_NORMAL;
        } else if (nutrit <= 28.0) {
            state = ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_OVERNUTRITION;
        } else {
            state = ScaleInfo.NutritionState.VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION;
        }
        return state;
    }

    @Override
    public double[] getBmiWeightRange() {
        double rang1;
        double rang2;
        double rang3;
        double rang4;
        double rang5;
        double basisWeight;
        if (isMale()) {
            // Reference weight from height in centimetres. A male at 175 cm gets 0.7 * 95 = 66.5.
            // A height under the offset makes it negative and the array descending.
            basisWeight = 0.7f * (height - 80);
        } else {
            basisWeight = 0.6f * (height - 70);
        }

        // Plus and minus 10 and 20 percent around the reference. For 66.5 this gives about 53.2,
        // 59.85, 73.15 and 79.8.
        rang1 = basisWeight - basisWeight*0.2f;
        rang2 = basisWeight - basisWeight*0.1f;
        rang3 = basisWeight*0.1f + basisWeight;
        rang4 = basisWeight + basisWeight*0.2f;
        // The top entry is 1.5 times the +20 percent value, about 119.7 in the example. The float
        // factors add small rounding drift.
        rang5 = rang4*1.5f;
        double []bmiWeight = {0, rang1, rang2, rang3, rang4, rang5};
        return bmiWeight;
    }

    // Age- and gender-dependent thresholds, used in percent by getWaterRange and in kg by getBodyFatRange
    public double[] getVisceralFatThresholds() {
        double range1,range2,range3,range4;
        // Returns four ascending limits. Ages 6 and under are grouped, each year from 7 to 17 has
        // its own row, and adults fall into 18 to 39, 40 to 59, and 60 and over. A male aged 30
        // gets {11, 17, 22, 27}.
        if (age<=6) {
            if (isMale()) {
                range1 = 7;
            } else {
                range1 = 8;
            }
            range2 = 16;
            if (isMale()) {
                range3 = 25f;
                range4 = 30;
            } else {
                range3 = 25f;
                range4 = 29;
            }
        } else if (age == 7) {
            if (isMale()) {
                range1 = 7.0f;
            } else {
                range1 = 9.0f;
            }
            if (isMale()) {
                range2 = 16f;
            } else {
                range2 = 17;
            }
            if (isMale()) {
                range3 = 25f;
                range4 = 30;
            } else {
                range3 = 25f;
                range4 = 30;
            }
        } else if (age == 8) {
            if (isMale()) {
                range1 = 7f;
                range2 = 16;
                range3 = 26f;
                range4 = 30;
            } else {
                range1 = 10f;
                range2 = 18;
                range3 = 26f;
                range4 = 31;
            }
        } else if (age == 9) {
            if (isMale()) {
                range1 = 7f;
                range2 = 16;
                range3 = 26f;
                range4 = 30;
            } else {
                range1 = 10;
                range2 = 19;
                range3 = 28f;
                range4 = 32;
            }
        } else if (age == 10) {
            if (isMale()) {
                range1 = 7f;
                range2 = 16;
                range3 = 26f;
                range4 = 30;
            } else {
                range1 = 11;
                range2 = 20;
                range3 = 29f;
                range4 = 33;
            }
        } else if (age == 11) {
            if (isMale()) {
                range1 = 7f;
                range2 = 16;
                range3 = 26f;
                range4 = 30;
            } else {
                range1 = 13;
                range2 = 22;
                range3 = 31f;
                range4 = 35;
            }
        } else if (age == 12) {
            if (isMale()) {
                range1 = 7f;
                range2 = 16;
                range3 = 25f;
                range4 = 30;
            } else {
                range1 = 14;
                range2 = 23;
                range3 = 32f;
                range4 = 36;
            }
        } else if (age == 13) {
            if (isMale()) {
                range1 = 7f;
                range2 = 16;
                range3 = 25f;
                range4 = 30;
            } else {
                range1 = 15;
                range2 = 25;
                range3 = 34f;
                range4 = 38;
            }
        } else if (age == 14) {
            if (isMale()) {
                range1 = 7f;
                range2 = 15;
                range3 = 25f;
                range4 = 29;
            } else {
                range1 = 17;
                range2 = 26;
                range3 = 35f;
                range4 = 39;
            }
        } else if (age == 15) {
            if (isMale()) {
                range1 = 8f;
                range2 = 15;
                range3 = 24f;
                range4 = 29;
            } else {
                range1 = 18;
                range2 = 27;
                range3 = 36f;
                range4 = 40;
            }
        } else if (age == 16) {
            if (isMale()) {
                range1 = 8f;
                range2 = 16;
                range3 = 24f;
                range4 = 28;
            } else {
                range1 = 19;
                range2 = 28;
                range3 = 37f;
                range4 = 41;
            }
        } else if (age == 17) {
            if (isMale()) {
                range1 = 9f;
                range2 = 16;
                range3 = 23f;
                range4 =28;
            } else {
                range1 = 20;
                range2 = 28;
                range3 = 37f;
                range4 =41;
            }
        } else if (age <= 39) {
            if (isMale()) {
                range1 = 11f;
                range2 = 17;
                range3 = 22f;
                range4 =27;
            } else {
                range1 = 21;
                range2 = 28;
                range3 = 35f;
                range4 =40;
            }
        } else if (age <= 59) {
            if (isMale()) {
                range1 = 12f;
                range2 = 18;
                range3 = 23f;
                range4 =28;
            } else {
                range1 = 22;
                range2 = 29;
                range3 = 36f;
                range4 =41;
            }
        } else {
            if (isMale()) {
                range1 = 14f;
                range2 = 20;
                range3 = 25f;
                range4 =30;
            } else {
                range1 = 23;
                range2 = 30;
                range3 = 37f;
                range4 =42;
            }
        }
        // Callers index exactly four entries, so the length must stay four.
        double []visScoreRange = {range1, range2, range3, range4};
        return visScoreRange;
    }

    public double[] getBodyAgeValueRange() {
        double rang1;
        double rang2;
        if (isMale()) {
            rang1 = 49;
            rang2 = 59;
        } else {
            rang1 = 40;
            rang2 = 50;
        }
        // Converts the fixed percentage limits into kilograms of the current weight.
        double ratio = weight/100;
        // A male at 70 kg gets {0, 34.3, 41.3, 61.95}.
        double[] ageVaRange = {0, rang1*ratio, rang2*ratio, rang2*ratio*1.5};

        return ageVaRange;
    }

    public double[] getBmiWeightRangeAlt() {
        // Returns a new array identical to getBmiWeightRange.
        return getBmiWeightRange();
    }

    @Override
    public double[] getFatRangeAlt() {
        double g,nf2;
        // All three age branches assign the same values, so only sex changes the percentages.
        if (age < 6) {
            if (isMale()) {
                g = 55;
                nf2 = 65;
            } else {
                g = 45;
                nf2 = 60;
            }
        } else if (age <= 80) {
            if (isMale()) {
                g = 55;
                nf2 = 65;
            } else {
                g = 45;
                nf2 = 60;
            }
        } else {
            if (isMale()) {
                g = 55;
                nf2 = 65;
            } else {
                g = 45;
                nf2 = 60;
            }
        }
        // Like getBmiRangeRaw but scaled to kilograms. A female at 60 kg gets {0, 27, 36, 54}.
        double []fatRangeAlt = {
                0,
                g*weight/100,
                nf2*weight/100,
                nf2*weight/100*1.5
        };
        return fatRangeAlt;
    }
}
