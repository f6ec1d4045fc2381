/*
 * Three states an order can be in: completed, active or inactive.
 */
package com.welsanex.lepucare.ble.bean.data;

public enum OrderStatus {
    COMPLETED, ACTIVE, INACTIVE
}
