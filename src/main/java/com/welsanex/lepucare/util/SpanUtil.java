/*
 * Declares only nested types: the Which enum with FIRST, LAST and ALL, and SpanBuilder's
 * DecorCallback, which takes a start and an end index.
 */
package com.welsanex.lepucare.util;

/**
 * Holds the nested types whose first-commit pieces sit in SpanUtil$Which.java and
 * SpanUtil$SpanBuilder$DecorCallback.java.
 */
public class SpanUtil {

    public enum Which {
        FIRST,
        LAST,
        ALL;
    }

    public static class SpanBuilder {

        public interface DecorCallback {
            void decor(int start, int end);
        }
    }
}
