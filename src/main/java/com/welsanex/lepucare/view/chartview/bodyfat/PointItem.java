/*
 * Holds one drawn point of the chart: its pixel position, set by drawLineAndFill, along with the
 * plotted value and the sample's date. onTouchEvent, findPointAt and drawTooltip read it to clamp,
 * hit-test and label the cursor.
 */
package com.welsanex.lepucare.view.chartview.bodyfat;

import android.graphics.Point;

import java.util.Date;

public class PointItem {
    public Point point;
    public double value; // 该点对应的数据值
    public Date date;



    public PointItem(Point point, double value, Date date) {
        this.point = point;
        this.value = value;
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public Point getPoint() {
        return point;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PointItem{" +
                "point=" + point +
                ", value='" + value + '\'' +
                ", date=" + date +
                '}';
    }
}
