/*
 * Holds the record's photo list and its upload state, and tells registered views when either
 * changes. RecordHelper changes the list and the state fields directly and then calls
 * notifyChanged. Listeners are transient, so they are not serialized with the record.
 */
package com.galmenix.android.sdk.module.medicRecord;

import com.galmenix.android.sdk.model.HHCaseImageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos and videos of the call's medical record with the state of their upload; the views
 * that show it listen for changes.
 */
public class MRecordInfo implements Serializable {

    public interface OnRecordChanged {
        void onChanged();
    }

    /**
     * final keeps one list for the record's whole life; RecordHelper adds to it in place.
     */
    public final List<HHCaseImageModel> photos = new ArrayList<>();
    /** Upload progress of the record, 0 to 100. */
    public int uploadProgress;
    /**
     * Set when the last upload failed; a new upload clears it.
     */
    public boolean error;
    /**
     * Being transient, this list is null after deserialization. That is why addListener and
     * notifyChanged check it for null.
     */
    public transient List<OnRecordChanged> listeners = new ArrayList<>();

    public List<HHCaseImageModel> getPhotos() {
        return photos;
    }

    /**
     * The newest photo, or null while the record holds none.
     */
    public HHCaseImageModel getLastPhoto() {
        // The newest photo is the last one added. With 3 photos this returns index 2.
        return photos.isEmpty() ? null : photos.get(photos.size() - 1);
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public boolean isError() {
        return error;
    }

    public void addListener(OnRecordChanged listener) {
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    /**
     * Tells every listener that the photos or the upload state changed.
     */
    public void notifyChanged() {
        if (listeners == null) return;
        // Iterates over a copy, so a listener can add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (OnRecordChanged listener : new ArrayList<>(listeners)) {
            listener.onChanged();
        }
    }

    /**
     * Forgets the listeners, so views of a finished call no longer redraw.
     */
    public void release() {
        if (listeners != null) listeners.clear();
    }
}
