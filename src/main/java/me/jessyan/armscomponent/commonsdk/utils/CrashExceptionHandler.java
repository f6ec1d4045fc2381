/*
 * Uncaught-exception handler that writes the throwable to a timestamped log file under the app's
 * external files directory and then kills the process. The constructor fixes the directories once:
 * the crash directory, named or DefaultCrash, and inside it the log directory, named or Log. On a
 * crash, handleException writes the log and then calls onCrash. The handler then waits three
 * seconds before killing its own process.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 崩溃统计
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    public Context                           context;
    public File                              crashDir;
    public File                              logDir;
    public static final SimpleDateFormat DATE_FORMAT =
                                                              new SimpleDateFormat("yyyyMMddHHmmss");
    public CrashExceptionHandler(Context context, String crashDirName,
                                 String logDirName) {
        // It stores the application context rather than the context passed in.
        this.context = context.getApplicationContext();
        File cacheDir = context.getExternalFilesDir(null);
        if (!TextUtils.isEmpty(crashDirName))
            crashDir = new File(cacheDir, crashDirName);
        else {
            crashDir = new File(cacheDir, "DefaultCrash");
        }
        // The log directory always sits inside the crash directory, for example DefaultCrash/Log
        // when both names are null or empty.
        if (!TextUtils.isEmpty(logDirName))
            logDir = new File(crashDir, logDirName);
        else {
            logDir = new File(crashDir, "Log");
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        handleException(e);
        // 处理完之后，等待片刻再结束进程
        try {
            // The three-second pause comes before killProcess; an interrupt cuts the wait short,
            // and the process is still killed.
            Thread.sleep(3 * 1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public final void handleException(Throwable e) {
        if (e == null) {
            return;
        }
        writeCrashLog(e);
        // onCrash runs only after the log file has been closed.
        onCrash(e);
    }

    public final void writeCrashLog(Throwable e) {
        // Nothing is written unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                if(!crashDir.exists()){
                    crashDir.mkdirs();
                }
                if(!logDir.exists()){
                    logDir.mkdirs();
                }
                // 创建文件
                String fileName = DATE_FORMAT.format(new Date()) + ".log";
                File file = new File(logDir, fileName);
                // Two crashes in the same second share a file name. createNewFile then leaves the
                // existing file in place, and the header writes below start again from its
                // beginning.
                file.createNewFile();
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                StringBuilder sb = new StringBuilder();
                sb.append("------------Crash Environment Info------------\n");
                // writeChars stores each char as two bytes, so this header is not in the same
                // encoding as the stack trace that is appended below through the default charset.
                raf.writeChars(sb.toString());
                sb = new StringBuilder();
                sb.append("------------Crash Environment Info------------\n");
                raf.writeChars(sb.toString());
                sb = new StringBuilder();
                sb.append("\n");
                raf.writeChars(sb.toString());
                // The file is closed before the append stream opens, so the header is on disk
                // first.
                raf.close();
                // 保存文件
                FileOutputStream fos = new FileOutputStream(file.getAbsolutePath(), true);
                OutputStreamWriter osw = new OutputStreamWriter(fos);
                PrintWriter pw = new PrintWriter(osw, true);
                e.printStackTrace(pw);
                pw.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public final void onCrash(Throwable e) {
    }
}
