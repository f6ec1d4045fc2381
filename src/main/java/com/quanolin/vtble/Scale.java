/*
 * Holds the data types of the vtble scale. ScaleUserInfo carries the user profile a calculation
 * needs, and ScaleInfo carries one body-composition result, filled field by field through setters,
 * which it can render as JSON. Measurement carries one raw reading. ScaleInfo.toJson copies every
 * declared field by reflection, then overwrites weight and bmi with rounded values, and adds the
 * app keys from putAppKeys when fat percentage and weight are both positive. Several ScaleInfo
 * fields hold quantities other than their names say, and putAppKeys is where that mapping is
 * applied.
 */
package com.quanolin.vtble;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Data types of the vtble scale SDK: the user a measurement is for, its result, and the measurement itself. */
public class Scale {

    /** Height (cm), age (years) and gender (1 male, 0 female) of the user. */
    public static class ScaleUserInfo {
        private double height;
        private double age;
        private int gender;
        /**
         * Explicit skip flag; isCalculationSkipped can still report true while this is false.
         */
        private boolean calculationSkipped;

        public double getHeight() {
            return height;
        }

        public ScaleUserInfo setHeight(double height) {
            // Each setter returns this so a profile can be built in one chain, e.g. new
            // ScaleUserInfo().setHeight(175).setAge(30).setGender(1).
            this.height = height;
            return this;
        }

        public double getAge() {
            return age;
        }

        public ScaleUserInfo setAge(double age) {
            this.age = age;
            return this;
        }

        public int getGender() {
            return gender;
        }

        public ScaleUserInfo setGender(int gender) {
            this.gender = gender;
            return this;
        }

        /** True when the user's data do not allow a body-composition calculation. */
        public boolean isCalculationSkipped() {
            // A height or age of zero or less also skips: after setHeight(0), this is true even
            // when setCalculationSkipped(false) was called.
            return calculationSkipped || height <= 0 || age <= 0;
        }

        public ScaleUserInfo setCalculationSkipped(boolean skipped) {
            this.calculationSkipped = skipped;
            return this;
        }
    }

    /** The result of one body-composition calculation. */
    public static class ScaleInfo {

        public enum BodyShape {
            /**
             * Values count up from 0 in declaration order, so value equals ordinal() for each
             * constant. ScaleInfo keeps the shape in the int field bodyShape, not as this type, so
             * its JSON holds the number.
             */
            VT_BODY_SHAPE_INVALID(0), VT_BODY_SHAPE_ERROR(1), VT_BODY_SHAPE_HIDDEN_FAT(2), VT_BODY_SHAPE_CHUBBY(3), VT_BODY_SHAPE_BEEFY(4), VT_BODY_SHAPE_SLIM(5), VT_BODY_SHAPE_FIT(6), VT_BODY_SHAPE_ATHLETIC(7), VT_BODY_SHAPE_SLENDER(8), VT_BODY_SHAPE_LEAN(9), VT_BODY_SHAPE_WELL_BUILT(10);

            public final int value;

            BodyShape(int value) {
                this.value = value;
            }
        }

        public enum ObesityLevel {
            /**
             * Same numbering scheme as BodyShape; the level is stored in the int field
             * obesityLevel.
             */
            VT_OBESITY_LEVEL_INVALID(0), VT_OBESITY_LEVEL_LIGHT(1), VT_OBESITY_LEVEL_NORMAL(2), VT_OBESITY_LEVEL_OVERWEIGHT(3), VT_OBESITY_LEVEL_MILD(4), VT_OBESITY_LEVEL_MODERATE(5), VT_OBESITY_LEVEL_SEVERE(6);

            public final int value;

            ObesityLevel(int value) {
                this.value = value;
            }
        }

        public enum NutritionState {
            /**
             * Same numbering scheme; the state is stored in the int field nutritionState and
             * exported as a number.
             */
            VT_NUTRITRUE_STATE_INVALID(0), VT_NUTRITRUE_STATE_ERROR(1), VT_NUTRITRUE_STATE_SEVERELY_MALNUTRITION(2), VT_NUTRITRUE_STATE_MODERATE_MALNUTRITION(3), VT_NUTRITRUE_STATE_MALNUTRITION(4), VT_NUTRITRUE_STATE_NORMAL(5), VT_NUTRITRUE_STATE_OVERNUTRITION(6), VT_NUTRITRUE_STATE_SEVERLY_OVERNUTRITION(7);

            public final int value;

            NutritionState(int value) {
                this.value = value;
            }
        }

        /**
         * Every instance field below is exported by toJson under its Java name, so renaming a
         * field changes its JSON key. Primitive fields always appear; arrays and rawData appear
         * only when they are not null.
         */
        private double age;

        public void setAge(double value) {
            this.age = value;
        }

        public double getAge() {
            return age;
        }

        /**
         * Range arrays are stored by reference, not copied, so later changes to the caller's array
         * show up in this result and in its JSON.
         */
        private double[] ageRange;

        public void setAgeRange(double[] value) {
            this.ageRange = value;
        }

        public double[] getAgeRange() {
            return ageRange;
        }

        /**
         * toJson writes bmi a second time, rounded to one decimal, replacing the raw value that
         * reflection put there.
         */
        private double bmi;

        public void setBmi(double value) {
            this.bmi = value;
        }

        public double getBmi() {
            return bmi;
        }

        private double[] bmiRange;

        public void setBmiRange(double[] value) {
            this.bmiRange = value;
        }

        public double[] getBmiRange() {
            return bmiRange;
        }

        private double[] bmiRangeAdult;

        public void setBmiRangeAdult(double[] value) {
            this.bmiRangeAdult = value;
        }

        public double[] getBmiRangeAdult() {
            return bmiRangeAdult;
        }

        private double[] bmiRangeRaw;

        public void setBmiRangeRaw(double[] value) {
            this.bmiRangeRaw = value;
        }

        public double[] getBmiRangeRaw() {
            return bmiRangeRaw;
        }

        private double bmiScore;

        public void setBmiScore(double value) {
            this.bmiScore = value;
        }

        public double getBmiScore() {
            return bmiScore;
        }

        private double[] bmiWeightRangeAdult;

        public void setBmiWeightRangeAdult(double[] value) {
            this.bmiWeightRangeAdult = value;
        }

        public double[] getBmiWeightRangeAdult() {
            return bmiWeightRangeAdult;
        }

        private double[] bmrRange;

        public void setBmrRange(double[] value) {
            this.bmrRange = value;
        }

        public double[] getBmrRange() {
            return bmrRange;
        }

        private double[] bmrRangeAdult;

        public void setBmrRangeAdult(double[] value) {
            this.bmrRangeAdult = value;
        }

        public double[] getBmrRangeAdult() {
            return bmrRangeAdult;
        }

        /**
         * Also exported by putAppKeys as ageOfBody.
         */
        private int bodyAge;

        public void setBodyAge(int value) {
            this.bodyAge = value;
        }

        public int getBodyAge() {
            return bodyAge;
        }

        private double bodyAgeScore;

        public void setBodyAgeScore(double value) {
            this.bodyAgeScore = value;
        }

        public double getBodyAgeScore() {
            return bodyAgeScore;
        }

        private int bodyAgeValue;

        public void setBodyAgeValue(int value) {
            this.bodyAgeValue = value;
        }

        public int getBodyAgeValue() {
            return bodyAgeValue;
        }

        private double[] bodyFatRange;

        public void setBodyFatRange(double[] value) {
            this.bodyFatRange = value;
        }

        public double[] getBodyFatRange() {
            return bodyFatRange;
        }

        /**
         * Exported by putAppKeys as score, but only when it is above 0.
         */
        private double bodyScore;

        public void setBodyScore(double value) {
            this.bodyScore = value;
        }

        public double getBodyScore() {
            return bodyScore;
        }

        private int bodyShape;

        public void setBodyShape(int value) {
            this.bodyShape = value;
        }

        public int getBodyShape() {
            return bodyShape;
        }

        /**
         * Written by putAppKeys unchanged as bmr.
         */
        private int bodyType;

        public void setBodyType(int value) {
            this.bodyType = value;
        }

        public int getBodyType() {
            return bodyType;
        }

        /**
         * putAppKeys reads this as the muscle mass, for weightOfMuscle and, divided by weight,
         * ratioOfMuscle.
         */
        private double boneMass;

        public void setBoneMass(double value) {
            this.boneMass = value;
        }

        public double getBoneMass() {
            return boneMass;
        }

        private double boneMassFactor;

        public void setBoneMassFactor(double value) {
            this.boneMassFactor = value;
        }

        public double getBoneMassFactor() {
            return boneMassFactor;
        }

        private double boneMassRate;

        public void setBoneMassRate(double value) {
            this.boneMassRate = value;
        }

        public double getBoneMassRate() {
            return boneMassRate;
        }

        /**
         * Used by putAppKeys as the water percentage, for ratioOfWater and weightOfWater.
         */
        private double boneScore;

        public void setBoneScore(double value) {
            this.boneScore = value;
        }

        public double getBoneScore() {
            return boneScore;
        }

        /**
         * A non-zero value takes precedence over resultCode in getCode.
         */
        private int errorCode;

        public void setErrorCode(int value) {
            this.errorCode = value;
        }

        public int getErrorCode() {
            return errorCode;
        }

        /**
         * Gates putAppKeys: at 0 or below, no app keys are added. It is read as a percentage, so
         * it yields weightOfFat and fatFreeBodyWeight.
         */
        private double fatMass;

        public void setFatMass(double value) {
            this.fatMass = value;
        }

        public double getFatMass() {
            return fatMass;
        }

        /**
         * Also exported by putAppKeys as ratioOfFatRange when it is set.
         */
        private double[] fatRange;

        public void setFatRange(double[] value) {
            this.fatRange = value;
        }

        public double[] getFatRange() {
            return fatRange;
        }

        private double[] fatRange2;

        public void setFatRange2(double[] value) {
            this.fatRange2 = value;
        }

        public double[] getFatRange2() {
            return fatRange2;
        }

        private double[] fatRangeAlt;

        public void setFatRangeAlt(double[] value) {
            this.fatRangeAlt = value;
        }

        public double[] getFatRangeAlt() {
            return fatRangeAlt;
        }

        private int gender;

        public void setGender(int value) {
            this.gender = value;
        }

        public int getGender() {
            return gender;
        }

        private double[] genderedRange;

        public void setGenderedRange(double[] value) {
            this.genderedRange = value;
        }

        public double[] getGenderedRange() {
            return genderedRange;
        }

        /**
         * An int here, while ScaleUserInfo keeps height as a double.
         */
        private int height;

        public void setHeight(int value) {
            this.height = value;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Held as a two-element int array, so toJson writes it as a JSON array.
         */
        private int[] idealWeightRange;

        public void setIdealWeightRange(com.quanolin.vtble.body.ScaleCalculator.IntPair value) {
            // A null pair clears the range; otherwise first and second become elements 0 and 1.
            this.idealWeightRange = value == null ? null : new int[]{value.first(), value.second()};
        }

        public int[] getIdealWeightRange() {
            return idealWeightRange;
        }

        private double impedance;

        public void setImpedance(double value) {
            this.impedance = value;
        }

        public double getImpedance() {
            return impedance;
        }

        private double[] levelRange;

        public void setLevelRange(double[] value) {
            this.levelRange = value;
        }

        public double[] getLevelRange() {
            return levelRange;
        }

        private double mineralRatio;

        public void setMineralRatio(double value) {
            this.mineralRatio = value;
        }

        public double getMineralRatio() {
            return mineralRatio;
        }

        private double muscleMass;

        public void setMuscleMass(double value) {
            this.muscleMass = value;
        }

        public double getMuscleMass() {
            return muscleMass;
        }

        private double muscleMassScore;

        public void setMuscleMassScore(double value) {
            this.muscleMassScore = value;
        }

        public double getMuscleMassScore() {
            return muscleMassScore;
        }

        /**
         * Also exported by putAppKeys as weightOfMuscleRange when it is set.
         */
        private double[] muscleRange;

        public void setMuscleRange(double[] value) {
            this.muscleRange = value;
        }

        public double[] getMuscleRange() {
            return muscleRange;
        }

        private double[] muscleRangeAlt;

        public void setMuscleRangeAlt(double[] value) {
            this.muscleRangeAlt = value;
        }

        public double[] getMuscleRangeAlt() {
            return muscleRangeAlt;
        }

        private double[] muscleRangeRaw;

        public void setMuscleRangeRaw(double[] value) {
            this.muscleRangeRaw = value;
        }

        public double[] getMuscleRangeRaw() {
            return muscleRangeRaw;
        }

        private double muscleScore;

        public void setMuscleScore(double value) {
            this.muscleScore = value;
        }

        public double getMuscleScore() {
            return muscleScore;
        }

        /**
         * Also exported by putAppKeys as stateOfNutrition.
         */
        private int nutritionState;

        public void setNutritionState(int value) {
            this.nutritionState = value;
        }

        public int getNutritionState() {
            return nutritionState;
        }

        private int obesityLevel;

        public void setObesityLevel(int value) {
            this.obesityLevel = value;
        }

        public int getObesityLevel() {
            return obesityLevel;
        }

        /**
         * Read by putAppKeys as a mass; 0 or below leaves ratioOfProtein out. E.g. 11 on 70 kg
         * gives 15.7.
         */
        private double proteinRatio;

        public void setProteinRatio(double value) {
            this.proteinRatio = value;
        }

        public double getProteinRatio() {
            return proteinRatio;
        }

        /**
         * Returned by getCode only while errorCode is 0.
         */
        private int resultCode;

        public void setResultCode(int value) {
            this.resultCode = value;
        }

        public int getResultCode() {
            return resultCode;
        }

        /**
         * Exported as a JSON array of ints when it is set.
         */
        private int[] scoreBoundaries;

        public void setScoreBoundaries(int[] value) {
            this.scoreBoundaries = value;
        }

        public int[] getScoreBoundaries() {
            return scoreBoundaries;
        }

        /**
         * Written by putAppKeys as levelOfVisceralFat.
         */
        private int status;

        public void setStatus(int value) {
            this.status = value;
        }

        public int getStatus() {
            return status;
        }

        private double subcutaneousFat;

        public void setSubcutaneousFat(double value) {
            this.subcutaneousFat = value;
        }

        public double getSubcutaneousFat() {
            return subcutaneousFat;
        }

        private double subcutaneousFatScore;

        public void setSubcutaneousFatScore(double value) {
            this.subcutaneousFatScore = value;
        }

        public double getSubcutaneousFatScore() {
            return subcutaneousFatScore;
        }

        /**
         * Read as bone mass, both by getBonePercent and as weightOfBone in putAppKeys.
         */
        private double visceralFat;

        public void setVisceralFat(double value) {
            this.visceralFat = value;
        }

        public double getVisceralFat() {
            return visceralFat;
        }

        private double[] visceralFatRangeRaw;

        public void setVisceralFatRangeRaw(double[] value) {
            this.visceralFatRangeRaw = value;
        }

        public double[] getVisceralFatRangeRaw() {
            return visceralFatRangeRaw;
        }

        private double visceralScore;

        public void setVisceralScore(double value) {
            this.visceralScore = value;
        }

        public double getVisceralScore() {
            return visceralScore;
        }

        /**
         * Also exported by putAppKeys as ratioOfWaterRange when it is set.
         */
        private double[] waterRange;

        public void setWaterRange(double[] value) {
            this.waterRange = value;
        }

        public double[] getWaterRange() {
            return waterRange;
        }

        private double[] waterRangeRaw;

        public void setWaterRangeRaw(double[] value) {
            this.waterRangeRaw = value;
        }

        public double[] getWaterRangeRaw() {
            return waterRangeRaw;
        }

        private double waterScore;

        public void setWaterScore(double value) {
            this.waterScore = value;
        }

        public double getWaterScore() {
            return waterScore;
        }

        /**
         * The divisor of every percentage here; the getters and putAppKeys divide by it only when
         * it is above 0.
         */
        private double weight;

        public void setWeight(double value) {
            this.weight = value;
        }

        public double getWeight() {
            return weight;
        }

        private double[] weightRange;

        public void setWeightRange(double[] value) {
            this.weightRange = value;
        }

        public double[] getWeightRange() {
            return weightRange;
        }

        /**
         * Exported as a string under rawData, and left out when it is null.
         */
        private String rawData;

        public void setRawData(String value) {
            this.rawData = value;
        }

        public String getRawData() {
            return rawData;
        }

        /** 0 when the calculation succeeded, else the error code, else the result code. */
        public int getCode() {
            // E.g. errorCode 3 with resultCode 1 gives 3, and errorCode 0 with resultCode 1 gives
            // 1.
            return errorCode != 0 ? errorCode : resultCode;
        }

        /** Muscle mass as a percentage of the weight. */
        public double getMusclePercent() {
            // E.g. 35 of 70 gives 50.0; a weight of 0 gives 0 instead of dividing by zero.
            return weight > 0 ? muscleMass / weight * 100 : 0;
        }

        /** Bone mass as a percentage of the weight. */
        public double getBonePercent() {
            return weight > 0 ? visceralFat / weight * 100 : 0;
        }

        /** Mineral share of the body in percent. */
        public double getMineralPercent() {
            // Returns mineralRatio exactly as stored, with no conversion.
            return mineralRatio;
        }

        /**
         * The result as JSON: every field that is set, under its own name, plus "code".
         * The kind is 1 for a full result and 2 for an advertisement result; it and the extra
         * text go into the JSON as "type" and "extra" when given.
         */
        public JSONObject toJson(int kind, String extra) {
            JSONObject json = new JSONObject();
            try {
                // getDeclaredFields lists only this class's own fields, in no guaranteed order, so
                // the key order of the JSON is not fixed; static fields are skipped.
                for (Field f : ScaleInfo.class.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    // Private fields can be read here without setAccessible because the caller is
                    // ScaleInfo itself. Primitives come back boxed and are never null, so only
                    // arrays and rawData can be skipped.
                    Object v = f.get(this);
                    if (v == null) continue;
                    // Arrays become JSONArrays element by element. A NaN or infinite element, like
                    // such a double field in put below, raises JSONException, which surfaces as
                    // IllegalStateException.
                    if (v instanceof int[]) {
                        org.json.JSONArray a = new org.json.JSONArray();
                        for (int i : (int[]) v) a.put(i);
                        v = a;
                    } else if (v instanceof double[]) {
                        org.json.JSONArray a = new org.json.JSONArray();
                        for (double d : (double[]) v) a.put(d);
                        v = a;
                    } else if (v instanceof Enum) {
                        v = ((Enum<?>) v).name();
                    }
                    json.put(f.getName(), v);
                }
                // Replaces the reflected weight with two decimals: 72.3456 gives 72.35.
                json.put("weight", Math.round(weight * 100) / 100.0);  // a scale weighs to 10 g at best
                // One decimal: 22.46 gives 22.5.
                json.put("bmi", Math.round(bmi * 10) / 10.0);
                // Both values must be positive, since putAppKeys divides by weight and derives
                // everything from the fat percentage.
                if (fatMass > 0 && weight > 0) putAppKeys(json);
                json.put("code", getCode());
                // kind is written exactly as passed, with no check of its value.
                json.put("type", kind);
                // A null or empty extra leaves the key out.
                if (extra != null && !extra.isEmpty()) json.put("extra", extra);
            } catch (IllegalAccessException | JSONException e) {
                // Checked exceptions are rethrown unchecked, so callers need no try block; on
                // failure they get no partial object.
                throw new IllegalStateException(e);
            }
            return json;
        }

        /**
         * The body composition under the keys the app reads (ratioOfFat, weightOfMuscle, bmr...). The calculators'
         * setters carry other names: fatMass is the fat percentage, boneScore the body water percentage, visceralFat
         * the bone mass, boneMass the muscle mass, proteinRatio the protein mass (the calculators' own rate divides it
         * by the weight; absent when a calculator gives none), bodyType the basal metabolic rate, status the visceral
         * fat level.
         */
        private void putAppKeys(JSONObject json) throws JSONException {
            // Fat mass comes from the percentage: weight 70 with fatMass 20 gives 14.0, so
            // fatFreeBodyWeight is 56.0.
            double fatKg = weight * fatMass / 100;
            json.put("ratioOfFat", round(fatMass));
            json.put("weightOfFat", round(fatKg));
            json.put("fatFreeBodyWeight", round(weight - fatKg));
            json.put("ratioOfWater", round(boneScore));
            json.put("weightOfWater", round(weight * boneScore / 100));
            json.put("weightOfBone", round(visceralFat));
            json.put("weightOfMuscle", round(boneMass));
            // E.g. 30 kg on 70 kg gives 42.857, rounded to 42.9.
            json.put("ratioOfMuscle", round(boneMass / weight * 100));
            if (proteinRatio > 0) json.put("ratioOfProtein", round(proteinRatio / weight * 100));
            json.put("bmr", bodyType);
            json.put("levelOfVisceralFat", status);
            json.put("ageOfBody", bodyAge);
            if (bodyScore > 0) json.put("score", round(bodyScore));
            json.put("stateOfNutrition", nutritionState);
            // new JSONArray(Object) takes a primitive array and copies its elements into the JSON.
            if (fatRange != null) json.put("ratioOfFatRange", new org.json.JSONArray(fatRange));
            if (waterRange != null) json.put("ratioOfWaterRange", new org.json.JSONArray(waterRange));
            if (muscleRange != null) json.put("weightOfMuscleRange", new org.json.JSONArray(muscleRange));
        }

        private static double round(double v) {
            // One decimal, halves up: 23.46 becomes 234.6, rounds to 235 and gives 23.5.
            return Math.round(v * 10) / 10.0;
        }
    }

    /** One measurement ready for the app: its result, user, raw packet and how it was computed. */
    public static class Measurement {
        /**
         * Package-private fields with getters only, so the values are filled in from inside the
         * vtble package.
         */
        int type;
        double weight;
        double impedance;
        /**
         * getRawData returns this array itself, not a copy.
         */
        byte[] rawData;

        public int getType() {
            return type;
        }

        public double getWeight() {
            return weight;
        }

        public double getImpedance() {
            return impedance;
        }

        public byte[] getRawData() {
            return rawData;
        }
    }
}
