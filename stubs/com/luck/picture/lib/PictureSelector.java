// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelector: the 2.x entry point, run through the served v3.11.1 basic.PictureSelector.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;



public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) { this.context = context; }

    public static PictureSelector create(Activity activity) { return new PictureSelector(activity); }

    /**
     * Keeps only the fragment's activity; the library also keeps the fragment, by weak reference.
     */
    public static PictureSelector create(Fragment fragment) { return new PictureSelector(fragment.requireActivity()); }

    public PictureSelectionModel openGallery(int chooseMode) { return new PictureSelectionModel(context, chooseMode, false); }

    public PictureSelectionModel openCamera(int chooseMode) { return new PictureSelectionModel(context, chooseMode, true); }
}
