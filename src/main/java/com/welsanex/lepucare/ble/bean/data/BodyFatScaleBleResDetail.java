/*
 * Gson target with a single field; a message without the weight key leaves it at 0.0.
 */
package com.welsanex.lepucare.ble.bean.data;

/**
 * "details" of a body-fat scale module message (JSON, read with Gson): the interim weight in kg.
 */
public class BodyFatScaleBleResDetail {
    private double weight;

    public double getWeight() {
        return this.weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
