/*
 * Turns report views into JPEG files. captureBitmap draws a laid-out View into a new bitmap, and
 * mergeBitmaps stacks several such bitmaps into one tall image. saveBitmap writes the result to
 * the app's picture folder and, on request, also to the shared image collection through
 * MediaStore. No state is kept between calls; each call allocates a fresh bitmap or file.
 */
package com.welsanex.lepucare.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 报告截图：截取 View、竖向拼接多张图、保存为 jpg（可同时存入系统相册）
 */
public class O2UIHelper {

    /**
     * 截取 View 当前的绘制内容；View 还没有宽高时返回 null
     */
    public static Bitmap captureBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 5000 view needs about 21.6 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 按顺序自上而下拼接，宽度取最宽的一张，空白处填 bgColor；null 的图跳过
     */
    public static Bitmap mergeBitmaps(int bgColor, List<Bitmap> bitmaps) {
        int width = 0;
        int height = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            width = Math.max(width, b.getWidth());
            height += b.getHeight();
        }
        // With an empty list or only nulls, both sizes stay 0. The 1-pixel minimum keeps
        // createBitmap from throwing on a zero size.
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(bgColor);
        int top = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            // Example: inputs of 100x50 then 80x30 give a 100x80 image. The second input starts at
            // top 50, and the 20 pixels to its right show bgColor.
            canvas.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
        return result;
    }

    /**
     * 存到应用的图片目录并返回文件路径；saveToAlbum 为 true 时再插入系统相册。写入失败返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName, boolean saveToAlbum) {
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            LogUtils.e("saveBitmap failed: " + e.getMessage());
            return null;
        }
        // The album copy is written separately. If it fails, only a log line records it and the
        // private file's path is still returned.
        if (saveToAlbum) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    LogUtils.e("save to album failed: " + e.getMessage());
                }
            }
        }
        return file.getAbsolutePath();
    }
}
