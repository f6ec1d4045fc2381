package com.welsanex.lepucare.util;

public interface SpanUtil.SpanBuilder$DecorCallback {
    void decor(int start, int end);
}
