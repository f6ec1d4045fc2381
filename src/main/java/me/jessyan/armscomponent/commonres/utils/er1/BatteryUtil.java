/*
 * Turns a battery percentage into a localized "predicted remaining time" text in days and hours,
 * using either a linear formula or a piecewise quadratic curve.
 */
package me.jessyan.armscomponent.commonres.utils.er1;

import android.content.Context;

import me.jessyan.armscomponent.commonres.R;

public class BatteryUtil {

    /**
     * 获取剩余可使用的时间 (公式计算)
     */
    public static String getRestTime(Context context,int power) {
        // A full battery maps to 220 hours; for example, power 50 gives 110.0, which prints as 4
        // days and 14 hours.
        double value = power / 100.f * 220.0;

        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.public_predict_rest_time));
        // The day part is left out when the estimate is under 24 hours.
        int day = (int) (value / 24);
        sb.append(day == 0
            ? ""
            : day + context.getString(R.string.public_day));
        sb.append((int)value % 24 + context.getString(R.string.public_hours));
        return sb.toString();
    }


    /**
     * 获取剩余可使用的时间 (曲线计算)
     */
    public static String getRestTimeCurve(Context context, int power) {
        // Three quadratic segments split at 0.66, 0.33 and 0.02; at or below 2% the estimate stays
        // 0. For example, power 100 gives 75.03, which prints as 3 days and 3 hours.
        double result = power / 100.f;
        double value = 0;
        if (result > 0.66) {
            value = 50.009 * result * result + 17.487 * result + 7.5327;
        } else if (result > 0.33) {
            value = 107.78 * result * result - 48.475 * result + 25.33;
        } else if (result > 0.02) {
            value = -80.884 * result * result + 85.709 * result - 0.4365;
        }

        if (value < 0) {
            value = 0;
        }
        // Rounds half up: the later int casts drop the fraction, so 12.6 becomes 13.6 and prints
        // as 13 hours.
        double fraction = value % 1;
        if (fraction >= 0.5) {
            value++;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.public_predict_rest_time));

        int day = (int) (value / 24);
        sb.append(day == 0
            ? ""
            : day + context.getString(R.string.public_day));

        sb.append((int) value % 24 + context.getString(R.string.public_hours));


        return sb.toString();
    }




}
