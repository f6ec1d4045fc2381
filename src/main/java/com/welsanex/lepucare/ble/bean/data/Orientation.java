/*
 * Two-value choice between a vertical and a horizontal direction.
 */
package com.welsanex.lepucare.ble.bean.data;

public enum Orientation {
    VERTICAL, HORIZONTAL
}
