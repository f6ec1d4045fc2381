/*
 * Serializable wrapper that carries a list of photos through an intent extra.
 */
package com.galmenix.android.sdk.module.medicRecord;

import com.galmenix.android.sdk.model.HHCaseImageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos of the call's record that UploadListAct shows ("images" extra).
 */
public class UploadList implements Serializable {
    public final ArrayList<HHCaseImageModel> images;

    public UploadList(List<HHCaseImageModel> images) {
        // Copies into its own ArrayList, so later changes to the record's list don't change it. A
        // null input gives an empty list.
        this.images = images != null ? new ArrayList<>(images) : new ArrayList<>();
    }
}
