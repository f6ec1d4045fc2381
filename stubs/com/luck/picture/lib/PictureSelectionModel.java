// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelectionModel: the 2.x option chain, launched through the served v3.11.1 selector.
package com.luck.picture.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class PictureSelectionModel {
    private final Context context;
    private final int chooseMode;
    private final boolean camera;
    private ImageEngine engine;
    private boolean compress;
    private int maxSelectNum = 9;

    PictureSelectionModel(Context context, int chooseMode, boolean camera) {
        this.context = context;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) { this.engine = engine; return this; }

    /**
     * Compression runs only after selection, through compressMedia below, and only for results
     * that have no compress path yet.
     */
    public PictureSelectionModel compress(boolean isCompress) { this.compress = isCompress; return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> bridge =
                new com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (compress && result != null) for (LocalMedia media : result) compressMedia(media);
                        if (listener != null) listener.onResult(result);
                    }

                    @Override
                    public void onCancel() { if (listener != null) listener.onCancel(); }
                };
        com.luck.picture.lib.basic.PictureSelector selector = com.luck.picture.lib.basic.PictureSelector.create(context);
        if (camera) {
            selector.openCamera(chooseMode).forResult(bridge);
        } else {
            com.luck.picture.lib.basic.PictureSelectionModel model = selector.openGallery(chooseMode).setMaxSelectNum(maxSelectNum);
            // The engine and maxSelectNum only reach the gallery; the camera path ignores both.
            if (engine != null) model.setImageEngine(engine);
            model.forResult(bridge);
        }
    }

    private void compressMedia(LocalMedia media) {
        if (media.getCompressPath() != null) return;
        String source = media.getRealPath() != null ? media.getRealPath() : media.getPath();
        if (source == null) return;
        try {
            Bitmap bitmap;
            if (source.startsWith("content://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(source);
            }
            if (bitmap == null) return;
            // Re-encodes the full-size bitmap as a JPEG at quality 80 in the cache directory,
            // whereas PictureSelector 2.x compresses through Luban. Any failure leaves the media
            // uncompressed, with no error reported.
            File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        } catch (Exception ignored) {
        }
    }
}
