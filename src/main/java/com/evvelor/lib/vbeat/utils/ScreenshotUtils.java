/*
 * Captures a view as a JPEG named after a heart-rate record's date and reports the outcome to a
 * Handler. shareRecordScreenshot reads the record's date from Realm and snapshots the view through
 * its drawing cache. It passes the bitmap to saveBitmapAsJpeg. A null file is reported as what=0;
 * a written file becomes a FileProvider content Uri sent as what=1, with the Uri in obj.
 */
package com.evvelor.lib.vbeat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.vbeat.model.VbHrRecord;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ScreenshotUtils {

    public static void shareRecordScreenshot(Context context, long recordId, View rootView, Handler handler)
    {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(32)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .build());
        VbHrRecord recordItem = realm.where(VbHrRecord.class).equalTo("id", recordId).findFirst();
        // The record date becomes fourteen digits, from year down to second. The US locale keeps
        // the file name independent of the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String exportTime = sdf.format(recordItem.getCurrentDate());
        // The Realm is closed only after the date has been read, because the record is a live
        // Realm object that cannot be read once its Realm is closed.
        realm.close();
        //开启绘图缓存，生成View截图
        rootView.setDrawingCacheEnabled(true);
        Bitmap viewBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        File imagePath = saveBitmapAsJpeg(context,
                Constant.picsDir,
                "ScreenShot_VisualBeat_" + exportTime + "HRRecord", viewBitmap);
        if (imagePath == null) {
            // what=0 tells the handler that no image was written, so it can hide its dialog.
            handler.sendEmptyMessage(0);
            return;
        }
        Uri uri;
        // The authority is the package name plus a fixed suffix, the same one VbEcgReportUtil uses
        // for its PDF.
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".com.evvelor.lib.duoek.fileprovider", imagePath);
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = uri;
        handler.sendMessage(msg);
    }

    /**
     * Writes the bitmap as prefixName.jpg at quality 100 inside folder, creating only the last
     * folder level if it is missing. The file is returned, and the bitmap recycled, only when
     * compress reports success. A failed compress or any exception gives null.
     */
    public static File saveBitmapAsJpeg(Context context, File folder, String prefixName, Bitmap bitmap) {
        if (!folder.exists()) {
            folder.mkdir();
        }
        File imageFile = new File(folder, prefixName + ".jpg");
        boolean success = false;
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
                bitmap.recycle();
                success = true;
            }
            if (success) {
                return imageFile;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
