/*
 * Runs a two-step image flow from one singleton. pickFromAlbum starts the picker, and handleResult
 * passes a picked image to cropPhoto. The crop screen's result then comes back through
 * handleResult to the CropHandler. cropType and outputUri are state shared by every caller, so
 * setCropType must be called before picking, and a second flow started before the first returns
 * overwrites both values.
 */
package com.welsanex.lepucare.mvvm.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * Picks a picture from the album or takes a captured one and crops it with the system crop screen.
 * The results come back to the calling activity's onActivityResult, which passes them to
 * handleResult.
 */
object PicCrop {
    /**
     * The two codes differ so that handleResult can tell the picker's result from the crop
     * screen's. The activity must pass its request code through unchanged.
     */
    const val REQUEST_CODE_PICK = 0x3101
    const val REQUEST_CODE_CROP = 0x3102

    /** Crop frame: aspect ratio and size in pixels of the cropped picture. */
    class CropConfig(
        var aspectX: Int = 1,
        var aspectY: Int = 1,
        var outputX: Int = 240,
        var outputY: Int = 240
    )

    /**
     * Receives the outcome of the whole flow, and a failure in either step goes to onCropFailed.
     */
    interface CropHandler {
        /** outPut is the cropped picture; ins is the crop type set before picking. */
        fun onCropSuccess(outPut: Uri, ins: Int)

        /**
         * error is the result intent of the step that failed and may be null.
         */
        fun onCropFailed(error: Intent?)
    }

    /**
     * Read only when cropPhoto builds the intent, so a change applies to the next crop started.
     */
    var cropConfig = CropConfig()
    private var cropType = 0
    /**
     * Set by cropPhoto and read when the crop result arrives. It stays null until a crop has
     * started, and a null value makes a crop result count as a failure.
     */
    private var outputUri: Uri? = null

    fun setCropType(type: Int) {
        cropType = type
    }

    /**
     * With a null activity nothing starts and no callback follows.
     */
    fun pickFromAlbum(activity: Activity?) {
        val intent = Intent(Intent.ACTION_PICK).setType("image/*")
        activity?.startActivityForResult(intent, REQUEST_CODE_PICK)
    }

    fun cropPhoto(activity: Activity?, uri: Uri?) {
        // If either argument is null, nothing starts and the handler is never called.
        if (activity == null || uri == null) return
        // Falls back to the internal cache when the external cache is unavailable. The millisecond
        // timestamp gives each crop its own file.
        val out = File(activity.externalCacheDir ?: activity.cacheDir, "crop_${System.currentTimeMillis()}.jpg")
        outputUri = Uri.fromFile(out)
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(uri, "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("crop", "true")
            .putExtra("aspectX", cropConfig.aspectX)
            .putExtra("aspectY", cropConfig.aspectY)
            .putExtra("outputX", cropConfig.outputX)
            .putExtra("outputY", cropConfig.outputY)
            .putExtra("scale", true)
            .putExtra("return-data", false)
            .putExtra("outputFormat", "JPEG")
            .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri)
        activity.startActivityForResult(intent, REQUEST_CODE_CROP)
    }

    /** Handles the album and crop results; other request codes are left to the caller. */
    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, handler: CropHandler) {
        when (requestCode) {
            REQUEST_CODE_PICK -> {
                val picked = data?.data
                // A good pick does not report success yet. It starts the crop step, whose result
                // returns under REQUEST_CODE_CROP.
                if (resultCode == Activity.RESULT_OK && picked != null) cropPhoto(activity, picked)
                else handler.onCropFailed(data)
            }
            REQUEST_CODE_CROP -> {
                val out = outputUri
                // Success hands back the URI chosen in cropPhoto, not anything from data, together
                // with the crop type last set.
                if (resultCode == Activity.RESULT_OK && out != null) handler.onCropSuccess(out, cropType)
                else handler.onCropFailed(data)
            }
        }
    }
}
