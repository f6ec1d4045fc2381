/*
 * File helpers for app storage. They create files and folders under the external app files path,
 * copy a content Uri into the cache, write bytes or text lines, and stream an OkHttp ResponseBody
 * to disk. Only createFile throws; the others report failure as null, false, or a printed stack
 * trace. writeTextFile relies on createDir and createFile, so it follows the same path rule.
 */
package com.welsanex.lepucare.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

import okhttp3.ResponseBody;

public class FileUtil {

    /**
     * path is appended directly to PathUtils.getExternalAppFilesPath() with no separator, so it must carry its own
     * leading slash. An existing file is returned untouched.
     */
    public static File createFile(String path) throws IOException {
        File rootFile = new File(PathUtils.getExternalAppFilesPath() + path);
        if (!rootFile.exists()) {
            rootFile.createNewFile();
        }
        return rootFile;
    }

    public static File createDir(String path) {
        // Uses the same no-separator join as createFile. mkdirs also creates missing parents; its
        // result is not checked, so the returned dir may not exist.
        File dir = new File(PathUtils.getExternalAppFilesPath() + path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The content is copied to a cache file named by the provider's display name. Returns null when
     * the query gives no row or the copy fails. The cursor is closed on every route out.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        String fileName;
        String[] projection = {OpenableColumns.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                fileName = cursor.getString(nameIndex);
                File file = new File(context.getCacheDir(), fileName);
                try {
                    InputStream is = context.getContentResolver().openInputStream(uri);
                    // The file is returned only when the stream opened, the copy reported success,
                    // and the file exists. Anything else ends in null.
                    if (is != null && FileIOUtils.writeFileFromIS(file, is) && file.exists()) {
                        return file;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Writes to the root of getExternalFilesDir(null), not the path helpers' tree. The stream is
     * not in append mode, so existing content is replaced. Errors are printed and swallowed, so
     * the caller gets no signal.
     */
    public static void saveBytesToExternal(Context context, byte[] data, String filename) {
        File path = new File(context.getExternalFilesDir(null).getAbsolutePath());
        File file = new File(path, filename);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * path names the folder and is also the prefix of the file path, so filename needs its own
     * leading slash. For example, "/logs" and "/a.txt" give root + "/logs/a.txt". Each call writes
     * content followed by CRLF. isAppending true adds to the end; false replaces the file.
     */
    public static File writeTextFile(String path, String filename, String content, boolean isAppending) {
        Writer writer = null;
        File file = null;
        try {
            createDir(path);
            file = createFile(path + filename);
            writer = new FileWriter(file, isAppending);
            writer.write(content);
            writer.write("\r\n");
            writer.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // This may be null if createFile threw, or a file without the new text if the write
            // failed.
            return file;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Copies the body in 4 KB chunks and replaces any existing content. Returns true only when the
     * whole stream was copied. contentLength is used only for logging and is -1 when unknown.
     */
    public static boolean downloadToFile(ResponseBody body, File file) {
        try {
            if (!file.exists()) {
                FileUtils.createOrExistsFile(file);
            }
            InputStream is = null;
            byte[] buf = new byte[4096];
            int len;
            FileOutputStream fos = null;
            try {
                long total = 0;
                long contentLength = body.contentLength();
                is = body.byteStream();
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    total += len;
                    LogUtils.e("file download: " + total + " of " + contentLength);
                }
                fos.flush();
            } catch (IOException e) {
                LogUtils.e("io失败");
                e.printStackTrace();
                return false;
            } finally {
                // A failure while closing is caught by the outer catch and turns the result into
                // false.
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("io失败");
            e.printStackTrace();
            return false;
        }
    }
}
