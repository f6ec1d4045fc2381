// Stand-in for the Chipsea body-fat algorithm (chipsea.bias.v235), whose native code is not in the tree: body composition
// from sex, age, height, weight and impedance with published regressions (Sun et al. 2003 NHANES III BIA equations for
// fat-free mass and body water, Janssen et al. 2000 for skeletal muscle, Katch-McArdle BMR, Mifflin-St Jeor for
// metabolic age, BMI 22 for standard weight).
package chipsea.bias.v235;

public class CSBiasAPI {
    public static final int OK = 0;
    public static final int ERR_HEIGHT = 1, ERR_WEIGHT = 2, ERR_AGE = 3, ERR_SEX = 4, ERR_IMPEDANCE = 5;

    public static class CSBiasV235Resp {
        public int result;
        public double bmi, fatRate, fatMass, fatFreeMass, waterRate, waterMass, muscleMass, muscleRate;
        public double skeletalMuscle, boneMass, proteinRate, bmr, visceralFat, standardWeight;
        public int metabolicAge;
        /** 1 low, 2 normal, 3 high. */
        public int fatLevel, muscleLevel;
    }

    /**
     * @param type      algorithm variant (unused; one set of equations)
     * @param sex       1 male, 0 female
     * @param weightX10 weight in 0.1 kg
     * @param impX10    impedance in 0.1 ohm
     * @param version   algorithm year (unused)
     */
    public static CSBiasV235Resp cs_bias_v235(int type, int sex, int age, double heightCm, int weightX10, int impX10, int version) {
        return compute(sex == 1, age, heightCm, weightX10 / 10.0, impX10 / 10.0);
    }

    public static CSBiasV235Resp compute(boolean male, int age, double h, double w, double r) {
        CSBiasV235Resp o = new CSBiasV235Resp();
        double hm = h / 100.0;
        o.bmi = hm > 0 ? w / (hm * hm) : 0;
        o.standardWeight = 22.0 * hm * hm;
        if (h < 90 || h > 220) o.result = ERR_HEIGHT;
        else if (w < 10 || w > 250) o.result = ERR_WEIGHT;
        else if (age < 6 || age > 99) o.result = ERR_AGE;
        else if (r < 150 || r > 1500) o.result = ERR_IMPEDANCE;
        if (o.result != OK) return o;
        double ri = h * h / r;
        double ffm = male ? -10.68 + 0.65 * ri + 0.26 * w + 0.02 * r : -9.53 + 0.69 * ri + 0.17 * w + 0.02 * r;
        ffm = Math.max(0.3 * w, Math.min(0.97 * w, ffm));
        double tbw = male ? 1.20 + 0.45 * ri + 0.18 * w : 3.75 + 0.45 * ri + 0.11 * w;
        tbw = Math.min(tbw, 0.85 * ffm);
        o.fatFreeMass = ffm;
        o.fatMass = w - ffm;
        o.fatRate = 100.0 * o.fatMass / w;
        o.waterMass = tbw;
        o.waterRate = 100.0 * tbw / w;
        o.skeletalMuscle = Math.max(0, 0.401 * ri + (male ? 3.825 : 0) - 0.071 * age + 5.102);
        o.boneMass = 0.05 * ffm;                  // bone mineral about 5% of fat-free mass
        o.muscleMass = ffm - o.boneMass;          // soft lean mass
        o.muscleRate = 100.0 * o.muscleMass / w;
        o.proteinRate = Math.max(0, 100.0 * (ffm - tbw - o.boneMass) / w);
        o.bmr = 370 + 21.6 * ffm;
        double mifflinAge = (10 * w + 6.25 * h + (male ? 5 : -161) - o.bmr) / 5.0;
        o.metabolicAge = (int) Math.round(Math.max(18, Math.min(80, (mifflinAge + age) / 2.0)));
        double[] fatBand = male ? new double[]{10, 20} : new double[]{20, 30};
        o.fatLevel = o.fatRate < fatBand[0] ? 1 : o.fatRate <= fatBand[1] ? 2 : 3;
        double smmRate = 100.0 * o.skeletalMuscle / w;
        double[] smmBand = male ? new double[]{33.3, 39.3} : new double[]{24.4, 30.2};
        o.muscleLevel = smmRate < smmBand[0] ? 1 : smmRate <= smmBand[1] ? 2 : 3;
        // visceral fat rating 1..59 grows with fat above the healthy band and with age
        double excess = Math.max(0, o.fatRate - fatBand[0]);
        o.visceralFat = Math.max(1, Math.min(59, Math.round(excess * (male ? 0.6 : 0.4) + Math.max(0, age - 20) * 0.1)));
        return o;
    }
}
