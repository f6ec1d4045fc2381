package com.welsanex.lepucare.util;

public enum SpanUtil$Which {
    FIRST,
    LAST,
    ALL;
}
