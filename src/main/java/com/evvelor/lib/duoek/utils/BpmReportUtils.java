/*
 * Renders a view into a bitmap, saves it as a JPEG in Constant.picsDir and posts a content URI for
 * the file to a Handler. sendReportImage runs the chain: captureView, then saveBitmapToFile, then
 * the FileProvider lookup, then the message send. Constant.init must have set picsDir beforehand,
 * and the authority must match a provider declared in the manifest, or getUriForFile throws.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evvelor.lib.duoek.model.BpmRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BpmReportUtils {
    public static Bitmap captureView(View view) {
        // Measures the view off-screen at an exact width of 1260 pixels and whatever height it
        // asks for, so the bitmap covers its full content even when the view is not attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(1260, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        view.draw(canvas);
        return bitmap;
    }

    public static void sendReportImage(Context context, View view, Handler handler, BpmRecord record) {
        if (context == null) return;
        Bitmap bitmap = captureView(view);

        SimpleDateFormat sdf = new SimpleDateFormat("",
                Locale.US);
        String time = sdf.format(record.getDate());
        File f = saveBitmapToFile(context, Constant.picsDir, "" + time, bitmap);

        String authority = context.getPackageName() + ".com.evvelor.lib.duoek.fileprovider";
        Uri uri = FileProvider.getUriForFile(context, authority, f);
        // The receiver gets the URI in msg.obj under what 234.
        Message msg = handler.obtainMessage();
        msg.what = 234;
        msg.obj = uri;
        handler.sendMessage(msg);
    }

    public static File saveBitmapToFile(Context context, File dir, String picName, Bitmap bitmap) {
        if (!dir.exists()) {
            dir.mkdir();
        }
        File f = new File(dir, picName + ".jpg");
        try {
            FileOutputStream fOut = new FileOutputStream(f);
            // Save original bitmap
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                fOut.flush();
                fOut.close();
                bitmap.recycle();
                return f;
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return f;
    }
}
