/*
 * Static helpers for a star rating bar: turn a touch x-coordinate over one star view into a rating
 * snapped to the step size, clamp a rating, and tell a tap from a drag, all sharing one
 * two-decimal formatter.
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HHRatingBarUtils {

	public static DecimalFormat formatter;

	/**
	 * 计算触摸时的评分
	 */
	public static float calculateRatingFromTouch(HHPartialView view, float stepSize, float touchx) {
        // Example: star tag 3, left 200, width 100, touch at 250 and step 0.5 give ratio 0.5,
        // snapped to 0.5, then rating 3 - (1 - 0.5) = 2.5; the view's tag must be an Integer.
        DecimalFormat format = getFormatter();
		// 得到评分比例，保留2位小数点
        float ratio = Float.parseFloat(format.format((touchx - (float) view.getLeft()) / (float) view.getWidth()));
        // 得到满足最小间隔的精确值
		ratio = (float) Math.round(ratio / stepSize) * stepSize;
		// 得到星序号对应的评分，保留2位小数点
		return Float.parseFloat(format.format((float) ((Integer) view.getTag()).intValue() - (1.0F - ratio)));
	}

	/**
	 * 获得评分精度，保留小数点两位
	 */
	public static DecimalFormat getFormatter() {
		if (formatter == null) {
			// English symbols with '.' keep the formatted text parseable by Float.parseFloat
			// whatever the device locale is.
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
			symbols.setDecimalSeparator('.');
			formatter = new DecimalFormat("#.##",
					symbols);
		}
		return formatter;
	}

	/**
	 * 得到满足间隔的评分，不满足间隔时返回间隔值
	 */
	public static float roundToStep(float rating, int numStars, float stepSize) {
		if (rating < 0f) {
			rating = 0f;
		}

		if (rating > numStars) {
			rating = numStars;
		}

		// 取余等于0时，说明rating是满足指定间隔的。
		if (rating%stepSize == 0) {
			return rating;
		} else {
			return stepSize;
		}
	}

	/**
	 * 是否是点击
	 */
	public static boolean isTapEvent(float downX, float downY, MotionEvent event) {

		//按下到抬起不超过200ms时，滑动超过5个单位才算滑动，否则为点击，不滑动。
		if (event.getEventTime() - event.getDownTime() > 200.0F) {
			return false;
		} else {
			float dx = Math.abs(downX - event.getX());
			float dy = Math.abs(downY - event.getY());
			return !(dx > 5.0F) && !(dy > 5.0F);
		}
	}
}
