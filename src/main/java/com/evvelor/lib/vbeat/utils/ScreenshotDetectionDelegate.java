/*
 * While started, a content observer on the external images table runs on the main thread for every
 * change. For each changed uri the delegate checks read permission and looks up the row's file
 * path. It reports the path when the lower-cased path contains "screenshot". The activity is held
 * weakly, so a destroyed activity ends detection quietly instead of being kept alive. A second
 * start while observing does nothing, and stop clears the observer even when the activity is gone.
 */
package com.evvelor.lib.vbeat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * Watches the media store while started and tells the listener when a new image whose path names
 * a screenshot appears, or that one appeared but the storage permission to read it is missing.
 */
public class ScreenshotDetectionDelegate {
    public interface ScreenshotDetectionListener {
        void onScreenCaptured(String path, Uri uri);

        void onScreenCapturedWithDeniedPermission();
    }

    private final WeakReference<Activity> activityRef;
    private final ScreenshotDetectionListener listener;
    private ContentObserver observer;

    public ScreenshotDetectionDelegate(Activity activity, ScreenshotDetectionListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    public void startScreenshotDetection() {
        Activity activity = activityRef.get();
        if (activity == null || observer != null) {
            return;
        }
        // A main-looper handler, so onChange, the query below and the listener callbacks all run
        // on the main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                onImageChanged(uri);
            }
        };
        // true also reports changes to descendant uris, so a single new image row arrives with
        // that row's uri.
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopScreenshotDetection() {
        Activity activity = activityRef.get();
        if (activity != null && observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        observer = null;
    }

    private void onImageChanged(Uri uri) {
        Activity activity = activityRef.get();
        if (activity == null || uri == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Reported for every image change, not only screenshots, since without permission the
            // path isn't read to tell them apart.
            listener.onScreenCapturedWithDeniedPermission();
            return;
        }
        String path = null;
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // DATA holds the image's file path; it is the only column in the projection, so
                // its index is 0.
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // A failed query drops this change without telling the listener.
            return;
        }
        // Case-insensitive match anywhere in the path. toLowerCase uses the default locale.
        if (path != null && path.toLowerCase().contains("screenshot")) {
            listener.onScreenCaptured(path, uri);
        }
    }
}
