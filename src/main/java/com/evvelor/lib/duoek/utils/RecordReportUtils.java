/*
 * Turns stored ECG recordings into report images and PDF files, and hands the result to a caller's
 * Handler as a message. Each report page comes from the duoek_widget_report layout. Text fields
 * are filled from a Record and from the static patient fields, then wave views are added to it,
 * and the view is measured and drawn into a 1260-pixel-wide bitmap. That bitmap is then saved as a
 * JPEG, put on one A4 PDF page, or stacked into a multi-page PDF with one page per minute of
 * recording. Pages are numbered from 1 by the callers and from 0 inside the fill and timing
 * helpers, so callers pass pageNumber - 1 where needed.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.analyse.FragmentListItem;
import com.evvelor.lib.duoek.widget.FilterECGReportWave;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonsdk.http.bean.BeanAIResult;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.jetbrains.annotations.NotNull;

/**
 * Stateless helpers, apart from the static patient fields, reportHeight and pdfImage, which every
 * call shares.
 */
public class RecordReportUtils {

    public static final String TAG = "RecordReportUtils";
    /**
     * The patient fields are shared mutable state: they must be assigned before a fill method
     * runs, or the report shows the empty defaults.
     */
    public static String patientName = "";
    public static String patientGender = "";
    public static String patientHeight = "";
    public static String patientWeight = "";
    public static String patientBirthday = "";

    /**
     * Holds the pixel height last computed by captureViewBitmap; it starts at 1782, which is the
     * height a page gets when it is scaled to a width of 1260.
     */
    public static int reportHeight = 1782;
    /**
     * Overwritten by each addImageToPdf call, so it only ever refers to the last image added to
     * any document.
     */
    public static Image pdfImage;

    /**
     * Inflates without a parent, so the layout's root layout params are not applied; the caller
     * measures the view itself. A null context is logged and gives null.
     */
    public static View inflateReportView(Context context) {
        if (context == null) {
            Logger.error(TAG,"context为空");
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.duoek_widget_report, null);
    }

    /**
     * Shows "current/max" in the page footer, for example "3/15".
     */
    public static void setPageNumber(View view, String pageNumberText, int maxPageNumber) {
        TextView textView = view.findViewById(R.id.tv_report_page);
        textView.setText(pageNumberText.concat("/").concat(String.valueOf(maxPageNumber)));
    }

    public static void setTextById(View view, int resId, String text) {
        TextView textView = view.findViewById(resId);
        textView.setText(text);
    }

    /**
     * Builds one PDF page: i is the 1-based minute, used as-is for slicing the samples and passed
     * as i - 1 to fillReportView, whose page numbers start at 0.
     */
    public static View createReportPage(Context context, Realm mRealm, Record record, short[] data, int i) {
        View pdfView = inflateReportView(context);
        short[] currentData = getPageData(record, data, i);
        fillReportView(context, pdfView, record, i - 1);
        if (currentData != null && currentData.length > 0) {
            addWaveViews(context, pdfView.findViewById(R.id.rl_wave), currentData);
        }
        return pdfView;
    }

    /**
     * Returns the samples of the 1-based minute i, at 125 samples per second (7500 per minute).
     * The minute count is rounded up, so a partial last minute still gets a page.
     */
    public static short[] getPageData(Record record, short[] data, int i) {
        int fullMins;
        short[] currentData;
        Logger.debug(RecordReportUtils.class, "getCurrentData");
        Logger.debug(RecordReportUtils.class, "minuteNum == " + i);
        if (data == null) {
            return new short[0];
        }
        if (data.length == 0) {
            return new short[0];
        }
        // Example: 150 s gives fullMins 2 and mod 30, so fullMins becomes 3; i = 1 copies 0..7500,
        // i = 3 copies 15000..18750, and i = 4 returns an empty array.
        int totalSeconds = record.getRecordingTime();
        fullMins = totalSeconds / 60;
        int mod = totalSeconds % 60;
        if (mod != 0) {
            fullMins++;
        }
        if (i > fullMins) {
            currentData = new short[0];
        } else if (i == fullMins) {
            // On the last page, a partial minute ends mod seconds past the page start; an exact
            // last minute ends at i * 7500.
            int i3 = mod != 0 ? ((i - 1) * 60 * 125) + (mod * 125) : i * 60 * 125;
            // Clamping keeps a last page within the array when the device delivered fewer samples
            // than the recording time implies.
            if (i3 > data.length) {
                i3 = data.length;
            }
            Logger.debug(RecordReportUtils.class, "data length == " + (i3 - ((i - 1) * 60 * 125)));
            currentData = Arrays.copyOfRange(data, (i - 1) * 60 * 125, i3);
        } else {
            int i4 = i * 60 * 125;
            Logger.debug(RecordReportUtils.class, "data length == " + (i4 - ((i - 1) * 60 * 125)));
            currentData = Arrays.copyOfRange(data, (i - 1) * 60 * 125, i4);
        }
        return currentData;
    }

    /**
     * Fills a report view for a device record that is first converted to a Record; time is the
     * start of the one-minute window in epoch seconds, pageNumber is 0-based, and er2Type chooses
     * the header icon.
     */
    public static void fillEr2ReportView(Context context, View view, Er2Record er2, long time, int pageNumber, int er2Type) {
        Record record = RecordBeanChangeXUtil.convertToRecord(er2);
        if (record == null) {
            Logger.error(TAG,"record或itemResult为空");
            return;
        }
        TextView tv_value_recording_duration = view.findViewById(R.id.val_start_time);
        // val_start_time is set again further down from record.getDateStr, so the later text is
        // the one that stays in the view.
        tv_value_recording_duration.setText(formatPageTime(record, pageNumber, "yyyy-MM-dd HH:mm:ss"));

        int pageDuration = getPageDuration(record, pageNumber);

        tv_value_recording_duration = view.findViewById(R.id.tv_value_recording_duration);
        // Example: with 150 recorded seconds, page 2 shows "30s" and pages 0 and 1 show "60s".
        tv_value_recording_duration.setText("".concat(String.valueOf(pageDuration)).concat("s"));

        TextView tv_label_record_hr = view.findViewById(R.id.tv_label_record_hr);
        tv_label_record_hr = view.findViewById(R.id.tv_label_record_hr);
        // The heart rate is shown only when it lies between 31 and 299; other numbers show "--",
        // and an empty value leaves the layout's text unchanged.
        if (!TextUtils.isEmpty(record.getHR())) {
            int hr = Integer.parseInt(record.getHR());
            if (hr > 30 && hr < 300) {
                tv_label_record_hr.setText(String.valueOf(hr).concat(" bpm"));
            } else {
                tv_label_record_hr.setText("--");
            }
        }

        // 供报告使用
        TextView val_status = view.findViewById(R.id.val_status);
        TextView ai_result = view.findViewById(R.id.ai_result);
        if (!TextUtils.isEmpty(record.getTagsName())) {
            // Replacing "|" with "," keeps the length, so the substring keeps the whole tag
            // string.
            val_status.setText("".concat(record.getTagsName()).replace("|", ",").substring(0, record.getTagsName().length()));
        }
        setTextById(view, R.id.total_time, "".concat(formatRecordTime(context, record.getRecordTime())));
        setTextById(view, R.id.val_start_time, record.getDateStr("yyyy-M-d HH:mm:ss"));
        setTextById(view, R.id.val_end_time, record.getEndTimeStr("yyyy-M-d HH:mm:ss"));

        ImageView icon = view.findViewById(R.id.icon_report);
        // The default icon is set first; types 12 and 13 and type 14 then replace it with their
        // own drawables.
        icon.setImageResource(R.drawable.er2_icon_report);
        if (er2Type == 12 || er2Type == 13) {
            icon.setImageResource(R.drawable.bp2_result);
        } else if (er2Type == 14) {
            icon.setImageResource(R.drawable.iv_pc80b);
        }
        if (!TextUtils.isEmpty(record.getSendTime())) {
            // Keeps at most the first 10 characters of the send time, so a shorter value is shown
            // whole.
            setTextById(view, R.id.val_ai_get_time, record.getSendTime().substring(0, Math.min(10, record.getSendTime().length())));
        }
        long startMillis = TimeUnit.SECONDS.toMillis(time);
        // The report window is always 60 s long, matching the fixed "1 minute" label built below.
        long endMillis = startMillis + TimeUnit.SECONDS.toMillis(60);

        String reportTime = "*".concat(context.getString(R.string.public_report_ecg_time)).concat(": ").concat("1").concat(context.getString(R.string.public_public_minute)).concat(" (").concat(DateFormatUtils.format(new Date(startMillis), "yyyy-M-d HH:mm:ss")).concat(" - ").concat(DateFormatUtils.format(new Date(endMillis), "yyyy-M-d HH:mm:ss")).concat(")");
        setTextById(view, R.id.report_time, reportTime);

        setTextById(view, R.id.val_name, patientName);
        setTextById(view, R.id.val_gender, patientGender);
        // Like the send time, the birthday is cut to at most 10 characters, and an empty value
        // stays empty.
        setTextById(view, R.id.val_birthday, patientBirthday.substring(0, Math.min(10, patientBirthday.length())));
        setTextById(view, R.id.val_height, patientHeight);
        setTextById(view, R.id.val_weight, patientWeight);

        //ai
        if (record.hasAiResult()) {
            view.findViewById(R.id.ai_group).setVisibility(View.VISIBLE);
            String time2 = "";
            if (record.getRecordingTime() < 300) {
                time2 = "".concat(formatRecordTime(context, record.getRecordTime()));
            } else {
                time2 = context.getString(R.string.public_five_min);
            }
            TextView tv = view.findViewById(R.id.ai_time);
            tv.setText(time2);
            setTextById(view, R.id.total_time, time2);
            setTextById(view, R.id.report_time, reportTime);

            ai_result.setText(record.getAiDiagnosis());
            if (record.getAiResultList() != null) {
                StringBuilder diagnosis = new StringBuilder();
                // Each AI entry adds its diagnosis, then its phone content with literal
                // backslash-n pairs made into real line breaks, and then a blank line; the joined
                // text replaces the single diagnosis set just before.
                for (BeanAIResult aiResult : record.getAiResultList()) {
                    diagnosis.append(aiResult.getAiDiagnosis());
                    diagnosis.append("\n");
                    String phoneContent = aiResult.getPhoneContent();
                    phoneContent = phoneContent.replace("\\n", "\n");
                    diagnosis.append(phoneContent);
                    diagnosis.append("\n\n");
                }
                ai_result.setText(diagnosis.toString());
            }


        }
    }

    /**
     * Returns the time text unchanged; context is not read.
     */
    public static String formatRecordTime(Context context, String time) {
        return time;
    }

    /**
     * pageNumber is 0-based here: the page lasts 60 s, except the page at index fullMins, which
     * lasts the leftover mod seconds. Example: 150 s gives 60, 60 and 30 for pages 0, 1 and 2.
     */
    public static int getPageDuration(Record record, int pageNumber) {
        int totalSeconds = record.getRecordingTime();
        int fullMins = totalSeconds / 60;
        int mod = totalSeconds % 60;
        int startSecondNumber = pageNumber * 60;
        int i;
        if (pageNumber == fullMins && mod != 0) {
            i = startSecondNumber + mod;
        } else {
            i = (pageNumber + 1) * 60;
        }
        return i - startSecondNumber;
    }

    /**
     * Draws the view at a fixed width, saves it as a timestamped JPEG under the app's external
     * "pics" folder, and posts a what = 4132 message whose obj is a content Uri. The FileProvider
     * authority here is the bare package name.
     */
    public static void sendViewImage(Context context, View view, Handler handler) {
        if (context == null) {
            return;
        }
        Bitmap bitmap = captureFixedWidthBitmap(view);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // A name stamped to the second means two captures within the same second share a file
        // name, and the second overwrites the first.
        String fileName = sdf.format(new Date(System.currentTimeMillis()));
        File file = saveBitmapAsJpg(context, context.getExternalFilesDir("pics"), fileName,
                bitmap);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
        Message message = handler.obtainMessage();
        message.what = 4132;
        message.obj = uri;
        handler.sendMessage(message);
    }

    /**
     * Width is forced to exactly 1260 px while height is left unspecified, so the bitmap takes the
     * view's natural height at that width.
     */
    public static Bitmap captureFixedWidthBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1260, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Layout must run after measure and before draw, or the children have no positions and the
        // canvas stays blank.
        view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Measures the view at its natural size, then scales it to a width of 1260 while keeping its
     * aspect ratio, and stores the resulting height in reportHeight.
     */
    public static Bitmap captureViewBitmap(View view) {
        view.measure(0, 0);
        float measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        LogUtils.i("view report", measuredWidth, measuredHeight);

        // measuredWidth is a float, so the division is done in floating point before truncation;
        // for example, 900 x 1273 gives 1273 * 1260 / 900 = 1782.2, which becomes 1782.
        int height = (int) (measuredHeight * 1260 / measuredWidth);
        reportHeight = height;
        // The second measure is exact in both directions, so the children lay out for the scaled
        // size rather than the natural one.
        view.measure(View.MeasureSpec.makeMeasureSpec(1260, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        int width = view.getMeasuredWidth();
        int height1 = view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG and returns the file, or null when compression fails
     * or an exception is thrown. The bitmap is recycled on every path, so callers must not use it
     * afterwards.
     */
    public static File saveBitmapAsJpg(Context context, File directory, String fileName, Bitmap bitmap) {
        if (!directory.exists()) {
            // mkdir makes only the last folder, so the parent of directory must already exist.
            directory.mkdir();
        }
        File file = new File(directory, fileName + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                outputStream.flush();
                outputStream.close();
                bitmap.recycle();
                return file;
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
        return null;
    }

    /**
     * Passes a null record, so no wave view is added by this path.
     */
    public static void addWaveViews(Context context, LinearLayout svWave, short[] data) {
        addFragmentWaves(context, null, svWave, data);
    }

    /**
     * Adds one wave view per fragment of the record. Start and end positions are halved to get
     * sample indices, which suggests they count bytes of 16-bit samples. With a null record, no
     * wave view is added because there is no fragment list to read.
     */
    public static void addFragmentWaves(Context context, Record record, LinearLayout svWave, short[] data) {
        if (context == null || svWave == null) {
            return;
        }
        if (data == null || record == null) {
            return;
        }
        // addWaveViews passes a null record, which returns above without adding waves.
        List<FragmentListItem> fragmentWaves = record.getFragmentList();

        for (FragmentListItem i : fragmentWaves) {
            int startIndex = Integer.valueOf(i.getStartPose()) / 2;
            int endIndex = Integer.valueOf(i.getEndPose()) / 2;
            // Example: poses 1000 and 16000 select samples 500 to 8000, which is 7500 samples, or
            // one minute at the 125-per-second rate used by getPageData.
            short[] data2 = Arrays.copyOfRange(data, startIndex, endIndex);
            // Each fragment adds its own 1170 by 360 wave view, centered horizontally, so n
            // fragments stack n views in svWave.
            FilterECGReportWave filterECGReportView = new FilterECGReportWave(context, record, 1170f, 360f, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            filterECGReportView.setLayoutParams(layoutParams);
            filterECGReportView.invalidate();
            svWave.addView(filterECGReportView);

        }
    }

    //供报告使用
    public static void fillReportView(Context context, View pdfView, Record record, int pageNumber) {
        // Uses the record's start time in epoch seconds as the report window start; a null record
        // passes 0, and fillRecordFields then only logs.
        fillRecordFields(context, pdfView, record, record == null ? 0 : TimeUnit.MILLISECONDS.toSeconds(record.getCurrentDate().getTime()), pageNumber);
    }

    /**
     * Fills a report view the same way as fillEr2ReportView, without the icon; startSeconds starts
     * the 60-second window, and pageNumber is 0-based.
     */
    public static void fillRecordFields(Context context, View pdfView, Record record, long startSeconds, int pageNumber) {
        if (record == null) {
            Logger.error(TAG,"record或itemResult为空");
            return;
        }
        TextView tv_value_recording_duration = pdfView.findViewById(R.id.val_start_time);
        // val_start_time is set again further down from record.getDateStr, which replaces this
        // page-offset time.
        tv_value_recording_duration.setText(formatPageTime(record, pageNumber, "yyyy-MM-dd HH:mm:ss"));

        int pageDuration = getPageDuration(record, pageNumber);

        tv_value_recording_duration = pdfView.findViewById(R.id.tv_value_recording_duration);
        tv_value_recording_duration.setText("".concat(String.valueOf(pageDuration)).concat("s"));

        TextView tv_label_record_hr = pdfView.findViewById(R.id.tv_label_record_hr);
        tv_label_record_hr = pdfView.findViewById(R.id.tv_label_record_hr);
        // Only heart rates from 31 to 299 are shown; other numbers show "--", and an empty value
        // leaves the view untouched.
        if (!TextUtils.isEmpty(record.getHR())) {
            int hr = Integer.parseInt(record.getHR());
            if (hr > 30 && hr < 300) {
                tv_label_record_hr.setText(String.valueOf(hr).concat(" bpm"));
            } else {
                tv_label_record_hr.setText("--");
            }
        }

        // 供报告使用
        TextView val_status = pdfView.findViewById(R.id.val_status);
        TextView ai_result = pdfView.findViewById(R.id.ai_result);
        if (!TextUtils.isEmpty(record.getTagsName())) {
            val_status.setText("".concat(record.getTagsName()).replace("|", ",").substring(0, record.getTagsName().length()));
        }
        setTextById(pdfView, R.id.total_time, "".concat(formatRecordTime(context, record.getRecordTime())));
        setTextById(pdfView, R.id.val_start_time, record.getDateStr("yyyy-M-d HH:mm:ss"));
        setTextById(pdfView, R.id.val_end_time, record.getEndTimeStr("yyyy-M-d HH:mm:ss"));

        if (!TextUtils.isEmpty(record.getSendTime())) {
            setTextById(pdfView, R.id.val_ai_get_time, record.getSendTime().substring(0, Math.min(10, record.getSendTime().length())));
        }
        long startMillis = TimeUnit.SECONDS.toMillis(startSeconds);
        long endMillis = startMillis + TimeUnit.SECONDS.toMillis(60);

        // The window label covers startSeconds to startSeconds + 60, formatted with
        // DateFormatUtils in the default time zone.
        String reportTime = "*".concat(context.getString(R.string.public_report_ecg_time)).concat(": ").concat("1").concat(context.getString(R.string.public_public_minute)).concat(" (").concat(DateFormatUtils.format(new Date(startMillis), "yyyy-M-d HH:mm:ss")).concat(" - ").concat(DateFormatUtils.format(new Date(endMillis), "yyyy-M-d HH:mm:ss")).concat(")");
        setTextById(pdfView, R.id.report_time, reportTime);

        setTextById(pdfView, R.id.val_name, patientName);
        setTextById(pdfView, R.id.val_gender, patientGender);
        setTextById(pdfView, R.id.val_birthday, patientBirthday.substring(0, Math.min(10, patientBirthday.length())));
        setTextById(pdfView, R.id.val_height, patientHeight);
        setTextById(pdfView, R.id.val_weight, patientWeight);

        //ai
        if (record.hasAiResult()) {
            pdfView.findViewById(R.id.ai_group).setVisibility(View.VISIBLE);
            String time2 = "";
            if (record.getRecordingTime() < 300) {
                time2 = "".concat(formatRecordTime(context, record.getRecordTime()));
            } else {
                time2 = context.getString(R.string.public_five_min);
            }
            TextView tv = pdfView.findViewById(R.id.ai_time);
            tv.setText(time2);
            setTextById(pdfView, R.id.total_time, time2);
            setTextById(pdfView, R.id.report_time, reportTime);

            long startMillis1 = TimeUnit.SECONDS.toMillis(startSeconds);
            long endMillis1 = startMillis1 + TimeUnit.SECONDS.toMillis(300);
            String s = DateFormatUtils.format(new Date(endMillis1), "yyyy-M-d HH:mm:ss");
            setTextById(pdfView, R.id.val_end_time, s);

            ai_result.setText(record.getAiDiagnosis());
            if (record.getAiResultList() != null) {
                StringBuilder diagnosis = new StringBuilder();
                // The entries are joined as diagnosis, line break, phone content with literal
                // backslash-n made into line breaks, then a blank line; this joined text replaces
                // the single diagnosis.
                for (BeanAIResult aiResult : record.getAiResultList()) {
                    diagnosis.append(aiResult.getAiDiagnosis());
                    diagnosis.append("\n");
                    String phoneContent = aiResult.getPhoneContent();
                    phoneContent = phoneContent.replace("\\n", "\n");
                    diagnosis.append(phoneContent);
                    diagnosis.append("\n\n");
                }
                ai_result.setText(diagnosis.toString());
            }


        }
    }

    /**
     * Loads the record by id, renders page pageNumber (1-based) with its minute of samples, stores
     * it as a one-page PDF, and posts a what = 1 message holding the file's content Uri.
     */
    public static void sendRecordImage(@NotNull Context context, int recordId, int pageNumber, short[] data, Handler handler) {
        Realm mRealm = Constant.getRealm();
        Record record =
                mRealm.where(Record.class).equalTo("id", recordId).findFirst();
        short[] currentData = getPageData(record, data, pageNumber);
        View pdfView = inflateReportView(context);
        // The page index is shifted to 0-based for the fill and time helpers, while getPageData
        // above takes the 1-based number.
        fillReportView(context, pdfView, record, pageNumber - 1);
        if (currentData != null && currentData.length > 0) {
            addWaveViews(context, pdfView.findViewById(R.id.rl_wave), currentData);
        }
        Bitmap bitmap = captureViewBitmap(pdfView);
        // The file name uses the page's own start time, so each minute of a record gets its own
        // file, and rendering the same page again reuses the name.
        String time = formatPageTime(record, pageNumber - 1, "yyyyMMddHHmmss");
        File file = savePdfFromBitmap(context, Constant.picsDir, "DuoEK_" + time + "_ECGRecord",
                bitmap);
        // This authority is the package name plus a fixed suffix; it differs from the one
        // sendViewImage uses.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"), file);
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = uri;
        handler.sendMessage(message);
    }

    /**
     * Renders a page for an already loaded record with one wave per fragment, saves it as a JPEG,
     * and, when the save succeeds, posts a what = 1 message whose obj is a map of bitmap, path,
     * share_type, uri and fileName.
     */
    public static void sendRecordJpegWithWaves(@NotNull Context context, Record record, int shareType, long startTime, int pageNumber, short[] data, Handler handler) {
        View pdfView = inflateReportView(context);
        fillRecordFields(context, pdfView, record, startTime, pageNumber - 1);
        if (data != null && data.length > 0) {
            addFragmentWaves(context, record, pdfView.findViewById(R.id.rl_wave), data);
        }
        Bitmap bitmap = captureViewBitmap(pdfView);
        String time = formatPageTime(record, pageNumber - 1, "yyyyMMddHHmmss");
        // saveJpegFile only creates an empty file; ImageUtils.save below writes the pixels into
        // it.
        File file = saveJpegFile(context, Constant.picsDir, "DuoEK_" + time + "_ECGRecord",
                bitmap);
        // The last argument is false, so the bitmap is not recycled and can still be put into the
        // message map.
        boolean isSave = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, false);
        if (isSave) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"), file);
            HashMap<String, Object> data2 = new HashMap<String, Object>();
            data2.put("bitmap", bitmap);
            data2.put("path", file.getAbsolutePath());
            data2.put("share_type", shareType);
            data2.put("uri", uri);
            data2.put("fileName", file.getName());

            Message message = handler.obtainMessage();
            message.what = 1;
            message.obj = data2;
            handler.sendMessage(message);
        }
    }

    /**
     * Loads the record, makes a PDF named from its start time and recording time, writes up to 15
     * one-minute pages into it, and posts a what = 1 message with the file's content Uri. An
     * unknown id returns without sending a message.
     */
    public static void sendRecordPdf(@NotNull Context context, int recordId, short[] data, Handler handler) {
        Realm mRealm = Constant.getRealm();
        Record record =
                mRealm.where(Record.class).equalTo("id", recordId).findFirst();
        if (record == null) return;
        int totalSeconds = record.getRecordingTime();
        int fullMins = totalSeconds / 60;
        int mod = totalSeconds % 60;
        int maxPageNumber = mod != 0 ? fullMins + 1 : fullMins;
        // Example: 150 s gives 3 pages, while 1000 s gives 16 full minutes plus 40 s, which is 17
        // pages, capped at 15.
        maxPageNumber = Math.min(15, maxPageNumber);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String time = sdf.format(record.getCurrentDate());

        File file = createPdfFile(Constant.picsDir, "DuoEK_" + time + "_" +
                record.getRecordTime() + "_ECGRecord");
        exportRecordPdf(file, maxPageNumber, context, mRealm, record, data);

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName().concat(".com.evvelor.lib.duoek.fileprovider"), file);
        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = uri;
        handler.sendMessage(message);
    }

    /**
     * Builds an A4 document with no margins and adds one full-page image for each page from 1 to
     * maxPageNumber. Exceptions are printed, and the method returns without closing the document.
     */
    public static void exportRecordPdf(File pdfFile, int maxPageNumber, Context context, Realm mRealm, Record record, short[] data) {
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);

        try {
            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            document.open();

            int i = 0;
            while (i != maxPageNumber) {
                i++;
                View pdfView = createReportPage(context, mRealm, record, data, i);
                // The page number is written into the view before capture, so it appears in the
                // bitmap.
                setPageNumber(pdfView, String.valueOf(i), maxPageNumber);
                Bitmap bitmap = captureViewBitmap(pdfView);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the wave lines keep sharp edges in the PDF; the quality
                // argument has no effect for PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] photoBytes = baos.toByteArray();
                addImageToPdf(document, photoBytes);

                // A new page is started only between images, so no blank page follows the last
                // one.
                if (i != maxPageNumber) {
                    document.newPage();
                }
            }
            document.close();

        } catch (DocumentException de) {
            de.printStackTrace();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public static void addImageToPdf(Document document, byte[] imageData)
            throws DocumentException, IOException {
        // At 47 %, a 1260 by 1782 px page becomes about 592 by 838 points, which fits the 595 by
        // 842 point A4 page.
        pdfImage = Image.getInstance(imageData);
        pdfImage.scalePercent(47f);
        document.add(pdfImage);
    }

    /**
     * Returns the record's start time plus pageNumber * 60 seconds, formatted with pattern in the
     * default locale; pageNumber is 0-based, so page 2 starts two minutes after the record.
     */
    public static String formatPageTime(Record record, int pageNumber, String pattern) {
        int totalSeconds = record.getRecordingTime();
        int fullMins = totalSeconds / 60;
        int mod = totalSeconds % 60;

        // Called before the date getters are read, so their values reflect whatever it sets.
        record.setTime();
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, record.getYear());
        // Calendar months start at 0, so the record's month is reduced by one.
        instance.set(Calendar.MONTH, record.getMonth() - 1);
        instance.set(Calendar.DATE, record.getDate());
        instance.set(Calendar.HOUR_OF_DAY, record.getHour());
        instance.set(Calendar.MINUTE, record.getMinute());
        instance.set(Calendar.SECOND, record.getSecond());

        int startSecondNumber = pageNumber * 60;
        // Calendar.add carries overflow across minutes, hours and days, so a page past midnight
        // gets the next date.
        instance.add(Calendar.SECOND, startSecondNumber);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String time = sdf.format(instance.getTime());
        return time;
    }


    /**
     * Returns the .pdf file under parentDirectory and creates it when absent; a failed creation is
     * printed and the File is returned anyway.
     */
    public static File createPdfFile(File parentDirectory, String childName) {
        if (!parentDirectory.exists()) {
            parentDirectory.mkdir();
        }
        File mPdf = new File(parentDirectory, childName + ".pdf");
        if (!mPdf.exists()) {
            try {
                mPdf.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mPdf;
    }

    /**
     * Puts one bitmap on a single A4 page at 47 % scale and returns the file, with any existing
     * file of that name replaced by the new content. A null bitmap is only logged before the work
     * goes on.
     */
    public static File savePdfFromBitmap(Context context, File parentDirectory, String childName, Bitmap bitmap) {
        Logger.error(TAG, "RecordReportUtils saveBitmap2Pdf ");
        if (bitmap == null) {
            Logger.error(TAG, "bitmap为空");
        }
        if (!parentDirectory.exists()) {
            parentDirectory.mkdir();
        }
        File mPdf = new File(parentDirectory, childName + ".pdf");
        if (!mPdf.exists()) {
            try {
                mPdf.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        try {
            PdfWriter.getInstance(document, new FileOutputStream(mPdf));
            document.open();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] photoBytes = baos.toByteArray();
            addImageToPdf(document, photoBytes);
            document.close();

        } catch (DocumentException de) {
            de.printStackTrace();
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return mPdf;
    }

    /**
     * Only creates an empty .jpeg file and returns it; the caller writes the image data.
     */
    public static File saveJpegFile(Context context, File parentDirectory, String childName, Bitmap bitmap) {
        Logger.error(TAG, "RecordReportUtils saveBitmap2Pdf ");
        if (bitmap == null) {
            Logger.error(TAG, "bitmap为空");
        }
        if (!parentDirectory.exists()) {
            parentDirectory.mkdir();
        }
        File mPdf = new File(parentDirectory, childName + ".jpeg");
        if (!mPdf.exists()) {
            try {
                mPdf.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mPdf;

    }


}
