// Stand-in for the Senhe body-fat algorithm (com.senhe.fat, obfuscated vendor jar; name kept as called): the input record.
package com.senhe.fat;

public class a {
    public final double height;
    public final double weight;
    public final int age;
    public final int impedance;
    /** 1 male, 0 female. */
    public final int sex;

    public a(double heightCm, double weightKg, int age, int impedance, int sex) {
        this.height = heightCm;
        this.weight = weightKg;
        this.age = age;
        this.impedance = impedance;
        this.sex = sex;
    }
}
