/*
 * Carries the results of SicBiaSdk.calculate. Its scalar values are rates, masses, bmr, bmi, a
 * score, age and gender. Its arrays hold per-component series and raw resistance, reactance and
 * phase readings. Every field is public, and each getter only returns its field. The array getters
 * hand back the stored array itself, so a caller's changes to it show up in this object. Nothing
 * here fills or checks the values: unset doubles read 0.0 and unset arrays read null.
 */
package com.app.sicbiaalg;

//人体测量算法运算功能总输出结构体类
public class SicBiaOut
{
    public double proteinRate;
    public double boneMass;
    public double fatFreeMass;
    public double bmr;
    public int gender;
    public int age;
    public double waterRate;
    public double visceralFat;
    public double metabolicAge;
    public double skeletalMuscle;
    public double subcutaneousFat;

    public double height;
    public double weight;
    public double muscleRate;
    public double bmi;
    public double bodyScore;

    public double idealWeight;


    public double getVisceralFat() {
        return visceralFat;
    }

    /**
     * This returns a field that is declared further down; Java allows a method to read a field
     * declared after it.
     */
    public double[] getRawReactances() {
        return rawReactances;
    }

    public double getIdealWeight() {
        return idealWeight;
    }

    public double getHeight() {
        return height;
    }

    public double getMuscleRate() {
        return muscleRate;
    }

    public double getWeight() {
        return weight;
    }

    public double getMetabolicAge() {
        return metabolicAge;
    }

    public double getBmr() {
        return bmr;
    }

    public double getBodyFatRate() {
        return bodyFatRate;
    }

    public double[] getWaterSeries() {
        return waterSeries;
    }

    public double[] getFatSeries() {
        return fatSeries;
    }

    public double[] getProteinSeries() {
        return proteinSeries;
    }

    public double[] getMuscleSeries() {
        return muscleSeries;
    }

    public double[] getRawPhases() {
        return rawPhases;
    }

    public int getAge() {
        return age;
    }

    public double[] getRawResistances() {
        return rawResistances;
    }

    public double[] getBoneSeries() {
        return boneSeries;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public double getFatFreeMass() {
        return fatFreeMass;
    }

    public double getBmi() {
        return bmi;
    }

    public int getGender() {
        return gender;
    }

    public double getBodyScore() {
        return bodyScore;
    }

    public double getSubcutaneousFat() {
        return subcutaneousFat;
    }

    public double getProteinRate() {
        return proteinRate;
    }

    public double getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public double getWaterRate() {
        return waterRate;
    }

    public double[] getImpedanceSeries() {
        return impedanceSeries;
    }

    public double[] getPhaseSeries() {
        return phaseSeries;
    }


    /**
     * These fields are declared after the getters that read them, which is allowed because field
     * order has no effect on methods.
     */
    public double bodyFatRate;
    public double muscleSeries[];
    public double proteinSeries[];
    public double fatSeries[];
    public double waterSeries[];
    public double boneSeries[];
    public double impedanceSeries[];
    public double phaseSeries[];
    public  double rawResistances[];
    public  double rawReactances[];
    public double rawPhases[];


    /**
     * No code here ties sampleCount to the lengths of the arrays above.
     */
    public int sampleCount;
}
