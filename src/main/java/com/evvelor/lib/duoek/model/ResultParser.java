/*
 * Maps an int result code to one of four indicator values, 0 to 3, through one static switch.
 */
package com.evvelor.lib.duoek.model;

public class ResultParser {
    public static final int RESULT_TYPE_REGULAR = 0x00;
    public static final int RESULT_TYPE_FAST_HR = 0x01;
    public static final int RESULT_TYPE_SLOW_HR = 0x02;

    /**
     * All three negative codes share indicator 0 in getIndicator.
     */
    public static final int RESULT_TYPE_POOR_SIGNAL = -1;
    public static final int RESULT_TYPE_LESS_THAN_30S = -2;
    public static final int RESULT_TYPE_ABNORMAL_CONTACT = -3;

    //根据结果类型返回指示值：0代表屏蔽表情，1代表正常结果，2代表心率快或心率慢，3代表其他结果
    public static int getIndicator(int result) {
        switch (result) {
            case RESULT_TYPE_POOR_SIGNAL:
            case RESULT_TYPE_LESS_THAN_30S:
            case RESULT_TYPE_ABNORMAL_CONTACT:
                return 0;
            case RESULT_TYPE_REGULAR:
                return 1;
            case RESULT_TYPE_FAST_HR:
            case RESULT_TYPE_SLOW_HR:
                return 2;
        }
        // Any code outside the six constants, for example 3 or -4, falls through the switch and
        // gets 3.
        return 3;
    }
}
