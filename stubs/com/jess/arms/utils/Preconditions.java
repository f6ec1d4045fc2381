// Stand-in for MVPArms (com.jess.arms.utils.Preconditions): argument and state checks.
package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    /**
     * Uses String.format; the library fills only %s slots and appends unused arguments.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        return reference;
    }
}
