// Stand-in for RecyclerView_Divider 1.0 (com.choices.divider.Divider): colour and size of one divider line.
package com.choices.divider;

public class Divider {
    public final int color;
    public final int size;
    public final int marginStart;
    public final int marginEnd;

    private Divider(Builder builder) {
        this.color = builder.color;
        this.size = builder.size;
        this.marginStart = builder.marginStart;
        this.marginEnd = builder.marginEnd;
    }

    public static class Builder {
        private int color = 0xFFE0E0E0;
        private int size = 1;
        private int marginStart, marginEnd;

        public Builder color(int color) { this.color = color; return this; }
        public Builder size(int size) { this.size = size; return this; }
        public Builder margin(int start, int end) { this.marginStart = start; this.marginEnd = end; return this; }
        public Divider build() { return new Divider(this); }
    }
}
