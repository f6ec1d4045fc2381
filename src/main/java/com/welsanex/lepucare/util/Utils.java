/*
 * Static helpers for the app: two-digit padding, cache clearing, copying a view's drawing into a
 * bitmap, one-decimal rounding, text measures from a Paint, a color resource per temperature band,
 * a check on the first running task, 12-bit byte packing, re-deriving a record's duration and
 * average heart rate from its .dat file, and vibration. vibrate stores the Vibrator it fetches in
 * the static vibrator field, and cancelVibrate later reads that field.
 */
package com.welsanex.lepucare.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.ColorRes;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.R;
import com.evvelor.lib.duoek.model.FhrRecord;

import java.io.File;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.Constants;

public class Utils {

    /**
     * Assigned by vibrate and read by cancelVibrate; it stays null until vibrate has run once.
     */
    public static Vibrator vibrator = null;


    /**
     * Only 0 to 9 gain a leading zero, e.g. 7 gives "07"; negatives and larger values come back as
     * plain text, e.g. -3 gives "-3" and 123 gives "123".
     */
    public static String padZero(int i) {
        String s;
        if (i >= 0 && i < 10) {
            s = "0" + i;
        } else {
            s = "" + i;
        }
        return s;
    }


    /** Empties the app's internal cache directory (temporary files such as compressed images). */
    public static boolean clearCache() {
        return com.blankj.utilcode.util.CleanUtils.cleanInternalCache();
    }

    /**
     * Does nothing when vibrate has never run, because the field is still null.
     */
    public static void cancelVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Returns null when the drawing cache is missing or already recycled, and turns the cache off
     * again afterwards.
     */
    public static Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap cache = view.getDrawingCache();
        // The cache bitmap is copied because destroyDrawingCache on the next line releases it,
        // which would leave the caller with an unusable bitmap.
        Bitmap res = cache != null && !cache.isRecycled() ? Bitmap.createBitmap(cache) : null;
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return res;
    }

    /**
     * Rounds half up through a factor of ten, e.g. 2.46 gives 24.6, which rounds to 25 and then
     * gives 2.5.
     */
    public static float roundToOneDecimal(float value) {
        return value == 0f ? 0 : Math.round(value * 10) / 10f;
    }

    /**
     * FontMetrics.bottom is measured downward from the baseline, so its absolute value is the
     * distance below the baseline.
     */
    public static float getFontDescent(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.bottom);
    }

    /**
     * top is negative above the baseline and bottom is positive below it, so e.g. top -20 and
     * bottom 5 give a height of 25.
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
    }

    public static float getFontAscent(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.abs(fontMetrics.top);
    }

    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * Below 35 gives cold, 35 up to but not including 37.2 gives normal, and 37.2 or more gives
     * hot; NaN fails both tests and also gives hot.
     */
    @ColorRes
    public static int getTemperatureColor(float temperature) {
        if (temperature < 35) {
            return R.color.colorStateCold;
        } else if (temperature >= 35 && temperature < 37.2) {
            return R.color.colorStateNormal;
        } else {
            return R.color.color_state_hot;
        }
    }


    /**
     * Asks for at most one running task and reads that task's base activity, i.e. the activity at
     * its root; the loop returns on its first pass, so the answer depends on that single task
     * alone.
     */
    public static boolean isMainActivityOnTop(Context mContext) {

        //获取ActivityManager
        ActivityManager mAm = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);

        //获得当前运行的task

        List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(1);

        if (taskList != null && taskList.size() > 0) {

            ComponentName topActivity = taskList.get(0).baseActivity;

            for (int i = 0; i < taskList.size(); i++) {

                if (topActivity.getClassName().contains("MainActivity")) {

                    return true;

                } else {

                    return false;

                }

            }


        }

        return false;

    }

    /**
     * Builds a 12-bit value from the low byte b0 and the low nibble of b1 as bits 8 to 11, e.g. b0
     * 0x34 and b1 0xF2 give 0x34 + 0x200 = 564; the result always falls in 0 to 4095.
     */
    public static int combineBytes(byte b0, byte b1) {
        return (b0 & 255) + ((b1 & 15) << 8);
    }


    /**
     * 校验解析fhr数据，时长小于30或者大于300时删除该条记录
     * <p>
     * 计算平均心率和测量时长
     */
    public static void recalculateFhrRecord(FhrRecord fhrRecord) {
        if (fhrRecord == null) {
            return;
        }
        // A record is parsed again only when its average or its duration is still zero; a record
        // with both values set is left alone.
        if (0 == fhrRecord.getAvgHr() || 0 == fhrRecord.getMeasureDuration()) {
            String fullName = Constants.PATH.FHR_HR_DIR + fhrRecord.getFileName() + ".dat";
            File file = new File(fullName);
            if (file.exists()) {
                byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
                int len = bytes.length;
                // Each byte of the file counts as one unit of duration, so the duration equals the
                // file length in bytes.
                fhrRecord.setMeasureDuration(len);

                // The average below is still computed for a record that has just been marked
                // deleted.
                if (len < 30 || len > 300) {
                    fhrRecord.setDeleted(true);
                }
                int sum = 0;
                int count = 0;
                for (byte b : bytes) {
                    // The mask reads the byte as 0 to 255, so a value such as 200 counts and is
                    // not seen as -56; only values from 60 to 240 enter the average.
                    int s = b & 0xFF;
                    if (s >= 60 && s <= 240) {
                        sum += s;
                        count++;
                    }
                }
                // When no byte falls in range, the average stays zero; e.g. bytes 120, 130 and 50
                // drop the 50 and give round(250 / 2) = 125.
                if (0 != sum && 0 != count) {

                    int avg = Math.round(sum * 1.0f / count);
                    fhrRecord.setAvgHr(avg);
                }
            } else {
                LogUtils.e("重解析fhr数据失败，无dat文件");
            }
        }
    }

    /**
     * 震动方法
     *
     * @param mContext   上下文
     * @param repeatable true：一直有规律的震动，直到调用cancelVibrate函数才会取消震动；false：只震动五秒钟
     */
    public static void vibrate(Context mContext, Boolean repeatable) {
        if (vibrator != null) {
            vibrator = null;
        }
        long[] pattern = {500, 500, 500, 500, 500, 500};   // 停止 开启 停止 开启
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (repeatable) {        //一直震动
            // With repeat index 0 the pattern loops back to its first 500 ms entry after each
            // pass.
            vibrator.vibrate(pattern, 0);
        } else {
            // One 5000 ms vibration with no repeat.
            vibrator.vibrate(5000);
        }
    }


}
