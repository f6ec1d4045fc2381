package com.galmenix.android.sdk.uikit.utils.observable;

import java.io.Serializable;

/**
 * Holds a single boolean and can be serialized. No listener is stored or notified.
 */
public class ObservableBoolean implements Serializable {

    private boolean mValue;

    private OnObservable mObservable;

    public interface OnObservable
    {
    }

    /**
     * Creates a new instance with default value of {@code false}.
     */
    public ObservableBoolean() {
    }

    /**
     * Creates a new instance with {@code value}.
     *
     * @param value The initial value stored in this instance.
     */
    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public void addObservable(OnObservable observable) {
    }

    /**
     * Retrieves the stored value for this instance.
     *
     * @return The stored value.
     */
    public boolean get() {
        return mValue;
    }

    /**
     * Sets the value stored in this instance. This does not require synchronization since
     * a boolean is always written or read atomically.
     *
     * @param value The new value.
     */
    public void set(boolean value) {
        // The field is written only when the new value differs from the stored one.
        if (mValue != value) {
            mValue = value;
        }
    }

}
