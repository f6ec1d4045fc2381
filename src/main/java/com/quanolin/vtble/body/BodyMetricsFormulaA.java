/*
 * Computes body-composition values as linear coefficient formulas of height, age, weight,
 * impedance and BMI, and every method picks its coefficient set with isMale(). Each override reads
 * fields and getBmi() inherited from BodyCompositionCalculator4, so those inputs must be set on
 * the shared instance before any getter is called. The getters do not call one another.
 */
package com.quanolin.vtble.body;

/**
 * 按身高、年龄、体重、阻抗和BMI计算身体成分的系数公式
 */
public class BodyMetricsFormulaA extends BodyCompositionCalculator4 {

    public static BodyMetricsFormulaA instance;

    /**
     * Creates the object on the first call and returns the same one afterwards, so every caller
     * shares one set of inherited inputs.
     */
    public static BodyMetricsFormulaA getInstance() {
        if (instance == null) {
            instance = new BodyMetricsFormulaA();
        }
        return instance;
    }

    @Override
    public double getVisceralFat() {

        // Several terms divide by BMI, and a zero BMI makes the double division give an infinite
        // or NaN result rather than throw.
        double bmi = getBmi();
        double visceralFat;
        // The impedance term evaluates left to right as (coefficient*impedance)/1000. Example: a
        // male with height 170, age 30, weight 70, impedance 500 and BMI 24.2 gives
        // 1.5458+4.165-0.189+4.508-0.0001+0.0520 ≈ 10.08.
        if (isMale()) {
            //男：=1.5458+0.0245*身高-0.0063*年龄+0.0644*体重-0.0002*阻抗/1000+1.2573/BMI
            visceralFat = 1.5458 + 0.0245 * height - 0.0063 * age + 0.0644 * weight - 0.0002 * impedance / 1000 + 1.2573 / bmi;
        } else {

            //女：=0.8935+0.032*身高-0.0064*年龄+0.0445*体重-0.0029*阻抗/1000-17.995/BMI
            visceralFat = 0.8935 + 0.0320 * height - 0.0064 * age + 0.0445 * weight - 0.0029 * impedance / 1000 - 17.9950 / bmi;
        }

        return visceralFat;
    }

    @Override
    public int getBodyType() {
        double bodyShape;
        if (isMale()) {
            bodyShape = 75.0176 + 5.7460 * height - 7.8251 * age + 15.7620 * weight;
        } else {
            bodyShape = 889.2632 + 2.3919 * height - 6.3097 * age + 12.9041 * weight;
        }
        // The cast truncates toward zero, so 1670.9 becomes 1670.
        return (int) bodyShape;
    }

    @Override
    public double getFatMass() {

        double bmi = getBmi();
        double muscleMass;
        if (isMale()) {
            //男：=74.2077-0.1130*身高+0.1204*年龄+0.0113*体重+0.0191*阻抗/1000-664.2170/BMI
            muscleMass = 74.2077 - 0.1130 * height + 0.1204 * age + 0.0113 * weight + 0.0191 * impedance / 1000;
            muscleMass -= 664.2170 / bmi;

        } else {
            //女：=88.1858-0.2010*身高+0.1515*年龄+0.0061*体重+0.0232*阻抗/1000-551.2267/BMI
            muscleMass = 88.1858 - 0.2010 * height + 0.1515 * age + 0.0061 * weight + 0.0232 * impedance / 1000;
            muscleMass -= 551.2267 / bmi;
        }
        // Only the lower end is clamped: a negative result is reported as 0, while large values
        // pass through unchanged.
        return muscleMass > 0 ? muscleMass : 0d;

    }

    @Override
    public double getBoneMassRate() {

        double bmi = getBmi();
        double boneMassRate;
        if (isMale()) {

            //男：=49.7124-0.1129*身高-0.1403*年龄-0.0112*体重+0.0007*阻抗/1000+439.5602/BMI
            boneMassRate = 49.7124 - 0.1129 * height - 0.1403 * age - 0.0112 * weight + 0.0007 * impedance / 1000;
            boneMassRate += 439.5602 / bmi;
        } else {

            //女：=28.4579+0.0723*身高-0.1798*年龄-0.0624*体重-0.0154*阻抗/1000+108.6855/BMI
            boneMassRate = 28.4579 + 0.0723 * height - 0.1798 * age - 0.0624 * weight - 0.0154 * impedance / 1000;
            boneMassRate += 108.6855 / bmi;
        }

        // Returned unclamped, so out-of-range inputs can give negative values. The same holds for
        // getBoneScore.
        return boneMassRate;

    }

    @Override
    public double getBoneScore() {
        double bmi = getBmi();
        double boneScore;
        if (isMale()) {

            //男：=19.0424+0.0835*身高-0.0888*年龄-0.0086*体重-0.0141*阻抗/1000+491.1694/BMI
            boneScore = 19.0424 + 0.0835 * height - 0.0888 * age - 0.0086 * weight - 0.0141 * impedance / 1000;
            boneScore += 491.1694 / bmi;
        } else {

            //女：=8.6017+0.1492*身高-0.1118*年龄-0.0045*体重-0.0170*阻抗/1000+406.9141/BMI
            boneScore = 8.6017 + 0.1492 * height - 0.1118 * age - 0.0045 * weight - 0.0170 * impedance / 1000;
            boneScore += 406.9141 / bmi;

        }
        return boneScore;
    }

}
