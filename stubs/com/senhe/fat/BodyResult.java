// Stand-in for the Senhe body-fat algorithm (com.senhe.fat, obfuscated vendor jar; field names kept as read): computes the
// body composition from the input with the published equations of the Chipsea stand-in (chipsea.bias.v235.CSBiasAPI).
package com.senhe.fat;

import chipsea.bias.v235.CSBiasAPI;

public class BodyResult {
    /** visceral fat rating */ public double a;
    /** bone mass kg */ public double b;
    /** body water % */ public double c;
    /** bone (mineral) % of weight */ public double d;
    /** protein % */ public double e;
    /** muscle mass kg */ public double f;
    /** body type, same code as z */ public double h;
    /** status: 0 valid */ public double i;
    /** BMI */ public double j;
    /** standard weight kg */ public double k;
    /** body score 0..100 */ public double l;
    /** basal metabolic rate kcal */ public double m;
    /** bone fraction */ public double o;
    /** protein fraction */ public double p;
    /** fat-free fraction */ public double q;
    /** muscle fraction */ public double r;
    /** fat fraction */ public double s;
    /** metabolic (body) age */ public double t;
    /** water fraction */ public double u;
    /** visceral score 0..100 */ public double v;
    /** muscle score 0..100 */ public double w;
    /** body shape 1..9: 1 hidden fat, 2 chubby, 3 beefy, 4 slim, 5 fit, 6 athletic, 7 slender, 8 lean, 9 well built */
    public int z;

    /** Computes from the input; returns 0, or 1 height, 2 weight, 3 age, 4 sex, 5 impedance out of range. */
    public int a(a in) {
        if (in.sex != 0 && in.sex != 1) return 4;
        CSBiasAPI.CSBiasV235Resp x = CSBiasAPI.compute(in.sex == 1, in.age, in.height, in.weight, in.impedance);
        i = x.result;
        j = x.bmi;
        k = x.standardWeight;
        if (x.result != CSBiasAPI.OK) return x.result;
        double wt = in.weight;
        a = x.visceralFat;
        b = x.boneMass;
        c = x.waterRate;
        d = 100 * x.boneMass / wt;
        e = x.proteinRate;
        f = x.muscleMass;
        m = x.bmr;
        o = x.boneMass / wt;
        p = x.proteinRate / 100;
        q = x.fatFreeMass / wt;
        r = x.muscleMass / wt;
        s = x.fatRate / 100;
        t = x.metabolicAge;
        u = x.waterRate / 100;
        z = (3 - x.fatLevel) * 3 + x.muscleLevel;
        h = z;
        v = Math.max(0, 100 - 4 * (x.visceralFat - 1));
        w = x.muscleLevel == 1 ? 60 : x.muscleLevel == 2 ? 80 : 95;
        l = Math.max(0, Math.min(100, 100 - 2 * Math.abs(x.bmi - 22) - Math.abs(x.fatRate - (in.sex == 1 ? 15 : 25))));
        return 0;
    }
}
