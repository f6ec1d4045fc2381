// Stand-in for Curtain 2.0 (com.qw.curtain.lib) Padding around a highlighted view.
package com.qw.curtain.lib;

public class Padding {
    final int left, top, right, bottom;

    private Padding(int left, int top, int right, int bottom) {
        this.left = left; this.top = top; this.right = right; this.bottom = bottom;
    }

    public static Padding all(int size) { return new Padding(size, size, size, size); }

    public static Padding only(int left, int top, int right, int bottom) { return new Padding(left, top, right, bottom); }
}
