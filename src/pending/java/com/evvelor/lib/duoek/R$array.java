/*
 * Maps four array resource names to integer IDs under type byte 0x03, starting at 0x7F030000
 * (2130903040).
 */
package com.evvelor.lib.duoek;

public final class R$array {
    public static final int WheelArrayDefault = 2130903040;
    public static final int WheelArrayWeek = 2130903041;
    public static final int duoek_report_option = 2130903050;
    public static final int hardware_version = 2130903051;

    private R$array() {
    }
}
