/*
 * Builds a one-page A4 PDF report for one minute of an ECG record and hands its content Uri to a
 * Handler. generateReportPdf loads the record and its analysis result from Realm and inflates the
 * report layout at 1260 by 1782 pixels. It fills in the start time, duration and note for the
 * chosen minute, draws the view into a bitmap and embeds that bitmap as a PNG in the PDF.
 * getMinuteSegment takes 1-based minutes, while the formatting and filling helpers take 0-based
 * ones, which is why the caller subtracts one. The two early failures show a toast on the
 * handler's thread instead of sending a message.
 */
package com.evvelor.lib.vbeat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordReportUtils;
import com.evvelor.lib.duoek.utils.ToastUtils;
import com.evvelor.lib.vbeat.model.VbEcgItemResult;
import com.evvelor.lib.vbeat.model.VbEcgRecord;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class VbEcgReportUtil {
    public static final String logTag = RecordReportUtils.class.getSimpleName();
    /**
     * Holds the image most recently added by addImageToDocument.
     */
    public static Image pdfImage;

    public static void generateReportPdf(Context context, long recordItemId, int minuteFilterIndex,
                                         short[] filterData, String vbAnalysisId, Handler handler) {
        // Toasts are posted to the handler so they run on its thread rather than the calling one.
        if (context == null || TextUtils.isEmpty(vbAnalysisId)) {
            Logger.debug(logTag, "contex或userInfo或dlcItem为空");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(context, "generate pdf file error.");
                }
            });
            return;
        }
        // get records
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(32)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .build());
        VbEcgRecord recordItem = realm.where(VbEcgRecord.class).equalTo("id", recordItemId).findFirst();
        if (recordItem == null) {
            Logger.debug(logTag, "record为空");
            realm.close();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(context, "generate pdf file error.");
                }
            });
            return;
        }
        getMinuteSegment(recordItem, filterData, minuteFilterIndex);
        // The analysis result may be absent. fillReportView then leaves the layout unfilled rather
        // than failing.
        VbEcgItemResult vbEcgItemResult = realm.where(VbEcgItemResult.class).equalTo("id", vbAnalysisId).findFirst();

        View reportView = createReportView(context);
        // Minute 1 becomes index 0, so its start time is the record's own start time.
        fillReportView(context, reportView, recordItem, vbEcgItemResult, minuteFilterIndex - 1);

        //view转bitmap
        Bitmap reportBitmap = renderViewToBitmap(reportView);

        String exportTime = formatRecordTime(recordItem, minuteFilterIndex - 1, "yyyyMMddHHmmss");
        // Closing waits until formatRecordTime has read the record, since a managed Realm object
        // cannot be read after its Realm closes.
        realm.close();
        File sharePath = saveBitmapToPdf(context, Constant.picsDir,
                "VisualBeat_" + exportTime + "_ECGRecord", reportBitmap);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".com.evvelor.lib.duoek.fileprovider", sharePath);
        // send pdf uri
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = uri;
        handler.sendMessage(msg);
    }

    public static void addImageToDocument(Document document, byte[] bytes) throws DocumentException, IOException {
        // At 47 percent, the 1260 by 1782 bitmap becomes about 592 by 838 points, which fits the
        // 595 by 842 point A4 page opened with zero margins.
        pdfImage = Image.getInstance(bytes);
        pdfImage.scalePercent(47.0f);
        document.add(pdfImage);
    }

    public static Bitmap renderViewToBitmap(View reportView) {
        // Exact measure specs fix the bitmap at 1260 by 1782 pixels, whatever the content.
        reportView.measure(View.MeasureSpec.makeMeasureSpec(1260,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1782,
                        View.MeasureSpec.EXACTLY));
        Bitmap viewBitmap = Bitmap.createBitmap(reportView.getMeasuredWidth(),
                reportView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);  //创建一个空白位图
        Canvas canvas = new Canvas(viewBitmap);
        // Layout takes its width and height from the view's layout params, so the view must come
        // from createReportView, which sets them.
        reportView.layout(0, 0, reportView.getLayoutParams().width, reportView.getLayoutParams().height);
        reportView.draw(canvas);  //将 View 绘入到空白的canvas中
        return viewBitmap;
    }

    /**
     * Returns the slice of currentFilterData for a 1-based minute, at 60*125 = 7500 entries per
     * minute, clamped to the array length. For example, a 150 s record has 3 minutes with
     * remainder 30. Minute 2 gives entries 7500 to 15000. Minute 3, the partial last one, gives
     * 15000 to 18750, since only 30*125 entries belong to it. A minute past the total, null or
     * empty data, or a start at or past the data's end yields an empty array.
     */
    public static short[] getMinuteSegment(VbEcgRecord recordItem, short[] currentFilterData, int minuteGlobal) {
        Logger.debug("EcgDetail", "getCurrentFilterData");
        Logger.debug("EcgDetail", "minuteNum == " + minuteGlobal);
        if (currentFilterData == null) {
            return new short[0];
        }
        if (currentFilterData.length == 0) {
            return new short[0];
        }
        int duration = recordItem.getDurationSeconds();
        int minuteCount = duration / 60;
        int remainder = duration % 60;
        int minuteTotal = minuteCount + (remainder == 0 ? 0 : 1);
        if (minuteGlobal > minuteTotal) {
            return new short[0];
        } else if (minuteGlobal == minuteTotal) {
            int startIndex = (minuteGlobal - 1) * 60 * 125;
            int endIndex = minuteGlobal * 60 * 125;
            if (remainder != 0) {
                endIndex = startIndex + remainder * 125;
            }
            if (startIndex > currentFilterData.length) {
                startIndex = currentFilterData.length;
            }
            if (endIndex > currentFilterData.length) {
                endIndex = currentFilterData.length;
            }
            Logger.debug("EcgDetail", "data length == " + (endIndex - startIndex));
            if (startIndex == endIndex) {
                return new short[0];
            } else {
                return Arrays.copyOfRange(currentFilterData, startIndex, endIndex);
            }
        } else {
            int startIndex = (minuteGlobal - 1) * 60 * 125;
            int endIndex = minuteGlobal * 60 * 125;
            if (startIndex > currentFilterData.length) {
                startIndex = currentFilterData.length;
            }
            if (endIndex > currentFilterData.length) {
                endIndex = currentFilterData.length;
            }
            Logger.debug("EcgDetail", "data length == " + (endIndex - startIndex));
            if (startIndex == endIndex) {
                return new short[0];
            } else {
                return Arrays.copyOfRange(currentFilterData, startIndex, endIndex);
            }
        }
    }

    /**
     * Returns the seconds covered by a 0-based minute index. This is 60, except for the partial
     * last minute, which gets the remainder. For a 150 s record, index 2 gives 30; indices past
     * the end still give 60.
     */
    public static int getMinuteDuration(VbEcgRecord recordItem, int index) {
        int duration = recordItem.getDurationSeconds();
        int minuteCount = duration / 60;
        int remainder = duration % 60;
        int startSecond = index * 60;
        int endSecond;
        if (index == minuteCount && remainder != 0) {
            endSecond = startSecond + remainder;
        } else {
            endSecond = (index + 1) * 60;
        }
        return endSecond - startSecond;
    }

    /**
     * Formats the record start plus index minutes with the given pattern in the US locale. setTime
     * is called before the date and time getters are read. Calendar months are 0-based, hence the
     * minus one. Index 2 on a record starting at 09:00:00 gives 09:02:00.
     */
    public static String formatRecordTime(VbEcgRecord recordItem, int index, String pattern) {
        int duration = recordItem.getDurationSeconds();
        int minuteCount = duration / 60;
        int remainder = duration % 60;
        recordItem.setTime();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, recordItem.getYear());
        calendar.set(Calendar.MONTH, recordItem.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, recordItem.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, recordItem.getHour());
        calendar.set(Calendar.MINUTE, recordItem.getMinute());
        calendar.set(Calendar.SECOND, recordItem.getSecond());
        calendar.add(Calendar.SECOND, index * 60);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        return formatter.format(calendar.getTime());
    }

    /**
     * Inflates the report layout with no parent, so it sets the 1260 by 1782 layout params itself
     * for renderViewToBitmap to read. Returns null when context is null.
     */
    public static View createReportView(Context context) {
        if (context == null) {
            Logger.debug(logTag, "context为空");
            return null;
        }
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.duoek_widget_report, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(1260, 1782));
        return view;
    }

    /**
     * Fills the start time, the duration in seconds, the heart-rate label and the note for a
     * 0-based minute. If either the record or the result is null, nothing is set and the layout
     * keeps its defaults.
     */
    public static void fillReportView(Context context, View reportView, VbEcgRecord recordItem, VbEcgItemResult vbEcgItemResult, int minute) {
        if (recordItem == null || vbEcgItemResult == null) {
            Logger.debug(logTag, "record或itemResult为空");
            return;
        }

        TextView tvValueStartTime = reportView.findViewById(R.id.val_start_time);
        tvValueStartTime.setText(formatRecordTime(recordItem, minute, "HH:mm:ss MMM dd, yyyy"));

        TextView tv_value_recording_duration = reportView.findViewById(R.id.tv_value_recording_duration);
        tv_value_recording_duration.setText(getMinuteDuration(recordItem, minute) + "s");

        TextView textView = reportView.findViewById(R.id.tv_label_record_hr);
        // The label is set only when the layout contains this view.
        if (textView != null) {
            textView.setText(R.string.duoek_vb_ecg_detail_avg_hr_label);
        }

        TextView valStatus = reportView.findViewById(R.id.val_status);
        // The note label is drawn bold and black over its whole length. The note itself follows
        // with a normal-style span and is skipped when null or empty.
        SpannableString spannableString = new SpannableString(context.getString(R.string.tv_label_record_note));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.Black));
        StyleSpan styleSpanBold = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpanBold, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        valStatus.setText(spannableString);
        String note = vbEcgItemResult.getNote();
        if (!TextUtils.isEmpty(note)) {
            SpannableString details = new SpannableString(note);
            StyleSpan styleSpanNormal = new StyleSpan(Typeface.NORMAL);
            details.setSpan(styleSpanNormal, 0, details.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            valStatus.append(details);
        }
    }

    /**
     * Writes the bitmap as a single PNG image on an A4 page with zero margins into prefixName.pdf,
     * creating the last folder level and the file if needed. Document and IO errors are printed,
     * and the File is returned in every case.
     */
    public static File saveBitmapToPdf(Context context, File folder, String prefixName, Bitmap bitmap) {
        Logger.debug(logTag, "RecordReportUtils saveBitmap2Pdf ");
        if (bitmap == null) {
            Logger.debug(logTag, "bitmap为空");
        }
        if (!folder.exists()) {
            folder.mkdir();
        }
        File file = new File(folder, prefixName + ".pdf");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Document doc = new Document(PageSize.A4, 0, 0, 0, 0);
        try {
            PdfWriter.getInstance(doc, new FileOutputStream(file));
            doc.open();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] pdfByteArray = stream.toByteArray();
            addImageToDocument(doc, pdfByteArray);
            doc.close();
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
