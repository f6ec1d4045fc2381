/*
 * Holds one plotted sample: its screen position in view pixels, its value after clamping at 0, and
 * its slot date. drawCurve rebuilds a list of these on each draw, and the touch, selection and
 * tooltip code read them.
 */
package com.welsanex.lepucare.view.bfchartview;

import android.graphics.Point;

import java.util.Date;

/**
 * 图表周期中的，某个点的具体的信息和位置，被用于chartview中的划分坐标位置
 */

public class PointItem {
    public Point point;
    public double value;
    public Date date;

    public PointItem(Point point, double value, Date date) {
        this.point = point;
        this.value = value;
        this.date = date;
    }

    @Override
    public String toString() {
        return "PointItem{" +
                "point=" + point +
                ", value='" + value + '\'' +
                ", date=" + date +
                '}';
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
}
